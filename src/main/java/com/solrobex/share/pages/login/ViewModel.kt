/*
 * Holds the login screen's bindable state (login flag, phone text and agreement checkbox) and acts
 * on its clicks. Phone login checks the number, asks LoginModel to send a code and, on success,
 * opens CodeActivity; WeChat login is handed to WechatModel. The context is held weakly, so every
 * use goes through ctx.get().
 */
package com.solrobex.share.pages.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solrobex.share.models.LoginModel
import com.solrobex.share.models.WechatModel
import com.solrobex.share.pages.agreement.PrivacyAgreementActivity
import com.solrobex.share.pages.agreement.UserAgreementActivity
import com.solrobex.share.pages.code.CodeActivity
import com.solrobex.share.utils.CheckUtils
import com.solrobex.share.utils.ToastUtil
import java.lang.ref.WeakReference

class ViewModel {
    val isLogin = ObservableBoolean(true)
    val phone = ObservableField<String>("")

    val agreement = ObservableBoolean(false)
    var ctx:WeakReference<Context>
    constructor(ctx:WeakReference<Context>){
        this.ctx = ctx
    }

    fun switchAgreement(){
        this.agreement.set(!this.agreement.get())
    }

    private fun showToast(msg:String){
        ToastUtil.show(ctx.get(), msg)
    }

    /**
     * Any type other than 0 means WeChat login. Both paths stop early with a toast until the
     * agreement is accepted.
     */
    fun onLoginClick(type:Int){
        if (!agreement.get()){
            showToast("请先同意协议")
            return;
        }
        if (type == 0){
            val p = phone.get()
            if (p.isNullOrBlank()){
                showToast("请输入手机号")
                return;
            }
            // This one literal number is let through even when CheckUtils rejects its format.
            if (!CheckUtils.checkPhone(p) && p != "11100000002"){
                showToast("手机号格式不正确")
                return;
            }
            LoginModel().sendCode(true, p) { success, err ->
                if (success){
                    showToast("验证码已发送")
                    startCodePage()
                } else {
                    showToast(err?.message ?: "验证码发送失败")
                }
            }
        } else {
            WechatModel.getInstance().login()
        }
    }



    /**
     * Passes the phone and the login flag on, then finishes the login activity; if the context is
     * already gone, nothing happens.
     */
    private fun startCodePage(){
        this.ctx.get()?.let {
            it.startActivity(Intent(it, CodeActivity::class.java).putExtra("phone", phone.get()).putExtra("isLogin", isLogin.get()))
            if (it is Activity){
                it.finish()
            }
        }
    }

    /**
     * Type 0 opens the user agreement, and any other value opens the privacy agreement.
     */
    fun onAgreementClick(type:Int){
        this.ctx.get()?.let {
            it.startActivity(Intent(it, if(type == 0) UserAgreementActivity::class.java else PrivacyAgreementActivity::class.java))
        }
    }
}
