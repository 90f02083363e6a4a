/*
 * Returns one device identifier, cached in the default MMKV store under "uuid" so later calls get
 * the stored value. On a first call it tries, in order, the OAID where supported, the IMEI below
 * Android 10, the Android ID, the library GUID and then a random UUID. It keeps the first
 * non-empty result.
 */
package com.solrobex.share.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.tencent.mmkv.MMKV

import java.util.UUID

object UUIDUtil {

    @SuppressLint("HardwareIds")
    fun getUniqueId(context: Context): String {
        var aid = MMKV.defaultMMKV().decodeString("uuid")
        if (!aid.isNullOrEmpty()) return aid

        if (DeviceID.supportedOAID(context))
            aid = DeviceIdentifier.getOAID(context)

        if (aid.isNullOrEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) // 小于 Android 10（AndroidQ）
            aid = DeviceIdentifier.getIMEI(context)

        if (aid.isNullOrEmpty())
            aid = DeviceIdentifier.getAndroidID(context)

        if (aid.isNullOrEmpty())
            aid = DeviceIdentifier.getGUID(context)

        if (aid.isNullOrEmpty())
            aid = UUID.randomUUID().toString()

        // Stored even when it came from the random fallback, so later calls return this same
        // value.
        MMKV.defaultMMKV().encode("uuid", aid)

        return aid
    }
}
