/*
 * Starts an Alipay payment in one of two ways: it opens an alipays URI in another app, or it runs
 * the SDK's PayTask on a worker thread and posts the result back to a main-looper handler. When
 * that result reports status "9000", the handler runs auto login again. If the user is then VIP,
 * it posts PaySuccessEvent on the default EventBus.
 */
package com.solrobex.share.models

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.alipay.sdk.app.PayTask
import com.solrobex.share.entitys.PaySuccessEvent

import org.greenrobot.eventbus.EventBus

class AlipayModel {
    /**
     * The handler runs on the main looper, so checkVip and the EventBus post happen on the main
     * thread. It does not check msg.what.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            print(msg.toString())
            //需要验证充值状态！
            if (msg.obj is Map<*, *>) {
                val payResult: Map<String, String> = msg.obj as Map<String, String>
                if (payResult["resultStatus"].equals("9000")) {
                    checkVip {

                    }
                }
            }
        }
    }

    fun checkVip(cb: (Boolean) ->Unit) {
        // The callback reports isVip as read after autoLogin answers, and it ignores autoLogin's
        // own result and error.
        UserModel.instance.autoLogin { bool, error ->
            val state = UserModel.instance.isVip
            if (state) {
                noticePaySuccess()
            }
            cb(state)
        }
    }

    private fun noticePaySuccess() {
        EventBus.getDefault().post(PaySuccessEvent())
    }

    @Throws(Exception::class)
    fun startAliPay(context: Context, alipayInfo: String) {
        if (alipayInfo.isEmpty())
            throw Exception("alipayInfo null")
        if (alipayInfo.startsWith("alipays")) { //支付宝app
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(alipayInfo)))
        } else {
            startPlayWithSDK(context, alipayInfo)
        }
    }

    /**
     * 通过SDK调用支付宝
     */
    fun startPlayWithSDK(context: Context, alipayInfo: String) {
        val payRunnable = Runnable {
            // context must be an Activity, otherwise the cast fails on this worker thread.
            val alipay = PayTask(context as Activity)
            val result: Map<String, String> = alipay.payV2(alipayInfo, true)
            val msg = Message()
            msg.what = 100
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }



    companion object {
        val instance : AlipayModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AlipayModel() }
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
