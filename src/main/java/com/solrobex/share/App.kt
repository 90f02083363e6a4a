/*
 * Application that sets up process-wide state. It keeps the application context, the current
 * activity (through AppLifecycleCallback) and a single loading dialog in companion fields.
 * onCreate initializes MMKV, registers with EventBus and sets the app language. Third-party SDKs
 * (device identifier, WeChat, Weibo, Umeng push) start only after agreement: at startup if
 * ValueStorageModel already records it, otherwise when an AgreeAgreementEvent is posted. When the
 * app goes to the background, both home-screen widget providers are told to refresh.
 */
package com.solrobex.share

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.LocaleList
import android.util.Log
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.solrobex.share.alarm.BigAppWidgetAlarm
import com.solrobex.share.alarm.MiddleAppWidgetAlarm
import com.solrobex.share.app_widget.BigWidgetProvider
import com.solrobex.share.app_widget.MiddleWidgetProvider
import com.solrobex.share.dialogs.LoadingDialog
import com.solrobex.share.entitys.AgreeAgreementEvent
import com.solrobex.share.models.PushHelper
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.models.WechatModel
import com.solrobex.share.models.WeiboModel
import com.solrobex.share.utils.ForegroundCallbacks
import com.solrobex.share.utils.LanguageUtil
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The companion object holds a Context and a dialog in static fields, which this annotation
 * silences.
 */
@SuppressLint("StaticFieldLeak")
class App:Application() {
    companion object{
        /**
         * This is a weak reference, so holding it does not keep a closed activity alive; get() may
         * return null.
         */
        var sCurActivity:WeakReference<Activity>? = null
        var sContext:Context? = null
        var loading:LoadingDialog? = null
        /**
         * Any earlier dialog is dismissed first, so at most one is referenced. If there is no live
         * current activity, nothing is shown and loading stays null.
         */
        fun showLoading(){
            dismissLoading()
            sCurActivity?.get()?.let {
                loading = LoadingDialog(it)
                loading?.show()
            }
        }
        /**
         * Exceptions from dismiss are swallowed, for example when the dialog's window is already
         * gone.
         */
        fun dismissLoading(){
            try {
                loading?.dismiss()
                loading = null
            }catch (e:java.lang.Exception){

            }
        }
    }
    private val lifecycleCallBack = AppLifecycleCallback()
    override fun onCreate(){
        super.onCreate()
        sContext = applicationContext
        registerActivityLifecycleCallbacks(lifecycleCallBack)
        // This runs before initLanguage and the agreement check read ValueStorageModel.
        MMKV.initialize(this)
        // Registration is needed for onAgreeAgreement to receive AgreeAgreementEvent.
        EventBus.getDefault().register(this)
        addListener()
        initLanguage()
        if (ValueStorageModel.getInstance().agreementStatus){
            initSDK()
        }
    }

    /**
     * This starts the SDKs once the user accepts the agreement during this run.
     */
    @Subscribe
    fun onAgreeAgreement(ev:AgreeAgreementEvent){
        initSDK()
    }
    private fun initSDK(){
        DeviceIdentifier.register(this)
        WechatModel.getInstance().register(applicationContext)
        WeiboModel.getInstance().register(applicationContext)
        UMConfigure.setLogEnabled(true)
        PushHelper.preInit(this)
        PushHelper.init(applicationContext)
    }
    private fun initLanguage(){
        var language = ValueStorageModel.getInstance().language
        // No saved language: derive one from the system locale's country and save it
        if (language == null){
            val localeList: LocaleList = resources.configuration.locales
            // Only the first locale's country is checked. For example, "TW" gives "zh-Hant", while
            // "CN" or any other country, such as "US", gives "zh".
            language = when(localeList[0].country){
                "CN" -> "zh"
                "HK","MO","TW" -> "zh-Hant"
                else -> "zh"
            }
            ValueStorageModel.getInstance().language = language
        }
        LanguageUtil.initAppLanguage(applicationContext,language)
    }
    private fun addListener() {
        val foregroundCallbacks = ForegroundCallbacks.init(this)
        foregroundCallbacks?.addListener(object : ForegroundCallbacks.Listener {
            override fun onBecameForeground() {
                Log.d("App", "前台")
            }
            override fun onBecameBackground() {
                Log.d("App", "后台")
                // These are explicit intents, so each broadcast goes only to its own widget
                // provider, carrying that provider's auto-update action.
                val middleIntent = Intent(applicationContext,MiddleWidgetProvider::class.java)
                val bigIntent = Intent(applicationContext,BigWidgetProvider::class.java)
                middleIntent.action = MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE
                bigIntent.action = BigAppWidgetAlarm.ACTION_AUTO_UPDATE
                sendBroadcast(middleIntent)
                sendBroadcast(bigIntent)
            }
        })
    }
}
