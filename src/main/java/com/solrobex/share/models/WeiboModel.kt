/*
 * Holds one shared Weibo SDK client. register creates wbApi and registers the app key with it, and
 * share then sends a bitmap as an image message from the given activity.
 */
package com.solrobex.share.models

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

class WeiboModel {
    var wbApi: IWBAPI ? = null

    companion object {
        val instance : WeiboModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WeiboModel()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    fun register(context: Context) {

        wbApi = WBAPIFactory.createWBAPI(context)

        // 注册第三方应用到微博客户端中。
        val authInfo = AuthInfo(context, "YOUR_WEIBO_APP_KEY", "", "")
        wbApi?.registerApp(context, authInfo)
    }

    fun share(activty: Activity, bitmap: Bitmap) {
        // 创建微博图片消息对象。
        val imageObj = ImageObject()
        // 设置图片。
        imageObj.setImageData(bitmap)
        // 初始化微博的分享消息。
        val weiboMessage = WeiboMultiMessage()
        weiboMessage.imageObject = imageObj
        // If register has not run yet, wbApi is null and the share is silently dropped.
        wbApi?.shareMessage(activty, weiboMessage, true)

    }
}
