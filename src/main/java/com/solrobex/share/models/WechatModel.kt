/*
 * Wraps the WeChat open SDK as one shared object. register must run first to create wxApi; login,
 * share and handleIntent then send requests and replies through it. Every call uses a safe call on
 * wxApi, so before registration they do nothing and the install check returns false. Replies to
 * login and share arrive later through handleIntent, which passes them to the handler it is given.
 */
package com.solrobex.share.models

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatModel {

    var wxApi: IWXAPI? = null

    companion object {

        val instance: WechatModel by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            WechatModel()
        }

        /**
         * Kotlin already generates a getInstance getter for the instance property, so this
         * function needs its own JVM name; Java callers use instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    fun register(context: Context)
    {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    fun isWechatInstall(): Boolean {
        return this.wxApi?.isWXAppInstalled ?: false
    }
    fun login() {
        Log.d("WechatModel","微信登录")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        wxApi?.sendReq(req)
    }

    fun share(type: Int, bitmap: Bitmap) {
        val imgObj = WXImageObject(bitmap) // 设置分享图片
        val msg = WXMediaMessage(imgObj)
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true)// 设置缩略图
        msg.setThumbImage(thumbBmp)

        val req = SendMessageToWX.Req() // 发送请求
        req.message = msg
        // Type 0 sends to a chat session; any other value, for example 1, posts to the timeline.
        req.scene = if (type == 0) {
            SendMessageToWX.Req.WXSceneSession
        } else {
            SendMessageToWX.Req.WXSceneTimeline
        }
        wxApi?.sendReq(req)
    }

    fun handleIntent(intent: Intent, handle: IWXAPIEventHandler) {
        wxApi?.handleIntent(intent, handle)
    }
}
