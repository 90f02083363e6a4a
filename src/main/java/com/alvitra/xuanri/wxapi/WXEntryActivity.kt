/*
 * Screen that receives WeChat SDK callbacks. On creation it registers with WechatModel and passes
 * its launching intent, with itself as the handler, to WechatModel.handleIntent. Requests and
 * responses are logged as JSON. An auth response has its code posted on the default EventBus as a
 * WechatLoginEvent for whichever subscriber handles login.
 */
package com.alvitra.xuanri.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.solrobex.share.entitys.WechatLoginEvent
import com.solrobex.share.models.WechatModel
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(),IWXAPIEventHandler {

   private val TAG = "WXEntryActivity"

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      WechatModel.getInstance().register(this)
      WechatModel.getInstance().handleIntent(intent,this)
   }

   override fun onReq(baseReq: BaseReq) {
      Log.e(TAG,Gson().toJson(baseReq))
   }

   override fun onResp(baseResp: BaseResp) {
      Log.e(TAG,Gson().toJson(baseResp))
      when(baseResp){
         is SendAuth.Resp -> {
            // The auth code is forwarded as it is; no errCode check is made here.
            EventBus.getDefault().post(WechatLoginEvent(baseResp.code))
         }
         is SendMessageToWX.Resp -> {
            val errCode = baseResp.errCode
         }
         is WXOpenBusinessWebview.Resp -> {

         }
         else -> {

         }
      }
      // This runs for every response type, including the empty branches, so the activity closes
      // after any callback.
      finish()
   }
}
