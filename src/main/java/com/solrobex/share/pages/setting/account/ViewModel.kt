/*
 * Drives the account settings page. user holds the bind info loaded by fetchData. onItemClick
 * sends row 0 to the login page with isLogin false, row 1 to WeChat bind or unbind, row 2 to
 * logout and row 3 to account deletion. Bind and unbind reload user on success and show a toast
 * with the error message otherwise.
 */
package com.solrobex.share.pages.setting.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableField
import com.solrobex.share.dialogs.AlertDialog
import com.solrobex.share.entitys.LogoutSuccessEvent
import com.solrobex.share.entitys.UserEntity
import com.solrobex.share.models.BindModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.WechatModel
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.setting.writeoff.DeleteAccountActivity
import com.solrobex.share.utils.ToastUtil
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class ViewModel (
    var ctx: WeakReference<Context>
){
    val user = ObservableField<UserEntity>()

    val model = BindModel()

    fun fetchData() {
        UserModel.getInstance().fetchBindInfo(true, cb = { _, u, _ ->
            user.set(u)
        })
    }

    fun onItemClick(idx: Int) {
        when (idx) {
            0 -> {
                ctx.get()?.let {
                    it.startActivity(Intent(it, LoginActivity::class.java)
                        .putExtra("isLogin", false))
                }
            }
            1 -> {
                // Missing user or wx data counts as unbound, so confirming the dialog starts a
                // WeChat login rather than an unbind.
                val bind = user.get()?.wx?.bind ?: false
                showAlert("微信", bind) {
                    if (bind) {
                        model.unBindWechat(true) { success, error ->
                            if (success) {
                                ToastUtil.show(ctx.get(), "解绑成功")
                                fetchData()
                            } else {
                                ToastUtil.show(ctx.get(), error?.message?:"解绑失败")
                            }
                        }
                    } else {
                        WechatModel.getInstance().login()
                    }
                }
            }
            2 -> {
                logout()
            }

            3 -> {
                ctx.get()?.let {
                    it.startActivity(Intent(it, DeleteAccountActivity::class.java))
                }
            }
        }
    }

    // Runs cb only when the dialog is confirmed (type 1)
    private fun showAlert(name: String, bind: Boolean, cb: () -> Unit ) {
        ctx.get()?.let {
            // The same action word fills both title and message, so a bound account gets unbind
            // wording and an unbound one gets bind wording.
            val s = if (bind) "解绑" else "绑定"
            AlertDialog(it, "${s}提示", "是否${s}${name}").setCallBack { type, _ ->
                if (type == 1) {
                    cb()
                }
            }.show()
        }
    }

    private fun logout() {
        UserModel.getInstance().logout(true) { success, error ->
            if (success) {
                // The event is posted before backToHome replaces the task.
                EventBus.getDefault().post(LogoutSuccessEvent())
                backToHome()
            } else {
                ToastUtil.show(ctx.get(), error?.message?:"退出失败")
            }
        }
    }

    fun onWechatCode(code: String) {
        model.bindWechat(true, code) { success, error ->
            if (success) {
                ToastUtil.show(ctx.get(), "绑定成功")
                fetchData()
            } else {
                ToastUtil.show(ctx.get(), error?.message?:"绑定失败")
            }
        }
    }

    private fun backToHome() {
        // Requires an Activity; otherwise a successful logout does not navigate anywhere.
        val act = ctx.get() as? Activity ?: return
        val intent = Intent(act, MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the task, this one
        // included, and leaves MainActivity as the only one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        act.startActivity(intent)
        // Zero animation resources make the switch happen without a transition.
        act.overridePendingTransition(0, 0);
    }

}
