/*
 * Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid.DeviceID): not served. No OAID
 * provider exists here, so OAID is never supported.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
