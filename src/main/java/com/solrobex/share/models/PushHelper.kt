/*
 * Configures UMConfigure in two steps, preInit and then init, both with the same key and channel;
 * init also passes the message secret.
 */
package com.solrobex.share.models

import android.content.Context
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent

/**
 * 友盟初始化与推送注册
 */
object PushHelper {
    private const val TAG = "PushHelper"
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val CHANNEL = "Umeng"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"

    /**
     * 预初始化, 不采集设备信息
     */
    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    /**
     * 正式初始化, 并注册推送, 注册后设备 token 可从 PushAgent 读取
     */
    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET)
        val pushAgent = PushAgent.getInstance(context)
        // Logs whatever registrationId PushAgent holds now; LoginModel later sends the same value,
        // or an empty string when it is null.
        Log.d(TAG, "deviceToken: ${pushAgent.registrationId}")
    }
}
