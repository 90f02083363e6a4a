/*
 * Stand-in for the Weibo SDK's WBAPIFactory (com.sina.weibo.sdk.openapi). The Weibo client is an
 * outside app: a share is sent to it as an ACTION_SEND of the picture when it is installed, and is
 * dropped when it is not or the app was never registered.
 */
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public class WBAPIFactory {
    static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;

            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
                this.authInfo = authInfo;
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                if (authInfo == null || message.imageObject == null) return;
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("image/png")
                        .putExtra("appKey", authInfo.getAppKey())
                        .putExtra("imageData", message.imageObject.imageData);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        };
    }
}
