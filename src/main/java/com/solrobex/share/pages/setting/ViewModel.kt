/*
 * Backs the settings screen with observable fields that the layout binds to, plus click handlers.
 * fetchData fills the like and custom counts, the email switch and the VIP flag from model
 * callbacks. onItemClicke maps a row index to a page. startPage and onVipClick gate some targets
 * behind checkLogin, which opens the login page instead when the user is not logged in.
 */
package com.solrobex.share.pages.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.models.AboutModel
import com.solrobex.share.models.CustomModel
import com.solrobex.share.models.LikeModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.pages.agreement.PrivacyAgreementActivity
import com.solrobex.share.pages.agreement.UserAgreementActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.setting.account.AccountSettingActivity
import com.solrobex.share.pages.setting.custom.CustomActivity
import com.solrobex.share.pages.setting.favorite.FavoriteActivity
import com.solrobex.share.pages.setting.feedback.FeedbackActivity
import com.solrobex.share.pages.setting.help.WidgetHelpActivity
import com.solrobex.share.pages.setting.language.LanguageSettingActivity
import com.solrobex.share.pages.setting.push.PushSettingActivity
import com.solrobex.share.utils.getVersionName
import java.lang.ref.WeakReference

class ViewModel (
    var ctx: WeakReference<Context>
){
    val likeCount = ObservableField<String>("")

    val customCount = ObservableField<String>("")

    /**
     * Set once when the object is built, for example "v1.2.0" for version 1.2.0. If the context is
     * already gone, the template gives "vnull", because a null inside a string template prints as
     * null.
     */
    val info = ObservableField("").also {
        it.set("v${ctx.get()?.getVersionName()}")
    }

    /**
     * Holds the switch value returned by fetchSwitch; a null result is stored as 0.
     */
    val showEmail = ObservableInt(0)
    var isVip = ObservableBoolean(false)

    /**
     * Indices 0 to 9 are row positions and any other value does nothing. Rows 0, 1, 2, 3 and 6
     * require login, and row 7 starts the store rating flow instead of a page.
     */
    fun onItemClicke(idx: Int) {
        when (idx) {
            0 -> startPage(AccountSettingActivity::class.java, true)
            1 -> startPage(FavoriteActivity::class.java, true)
            2 -> startPage(CustomActivity::class.java, true)
            3 -> startPage(PushSettingActivity::class.java, true)
            4 -> startPage(WidgetHelpActivity::class.java, false)
            5 -> startPage(LanguageSettingActivity::class.java, false)
            6 -> startPage(FeedbackActivity::class.java, true)
            7 -> startAppraise()
            8 -> startPage(PrivacyAgreementActivity::class.java, false)
            9 -> startPage(UserAgreementActivity::class.java, false)
        }
    }

    /**
     * With needLogin false, the login check is skipped. Otherwise checkLogin must pass; a failed
     * check has already launched LoginActivity, so the requested page is not opened.
     */
    private fun <T>startPage(clazz: Class<T>, needLogin: Boolean) {
        if (!needLogin || checkLogin()) {
            ctx.get()?.let {
                it.startActivity(Intent(it, clazz))
            }
        }
    }

    // Opens the store app, falling back to the store web page
    private fun startAppraise() {
        // Requires an Activity context; a plain Context or a collected reference makes this return
        // without doing anything.
        val ctx = ctx.get() as? Activity ?: return

        val uri: Uri = Uri.parse("market://details?id=${ctx.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app handles market links, which selects
        // the web fallback. If neither intent resolves, nothing is started.
        if (goToMarket.resolveActivity(ctx.packageManager) != null) {
            ctx.startActivity(goToMarket)
        } else {
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=${ctx.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            if (goToMarket.resolveActivity(ctx.packageManager) != null) {
                ctx.startActivity(goToMarket)
            }
        }
    }

    /**
     * Returns the login state and, when the user is logged out, also opens LoginActivity as a side
     * effect; callers treat false as a signal to stop.
     */
    private fun checkLogin() : Boolean {
        if (!UserModel.getInstance().isLogined) {
            ctx.get()?.let {
                it.startActivity(Intent(it, LoginActivity::class.java))
            }
            return false
        }
        return true
    }

    /**
     * The three requests are started without waiting. Each callback writes only its own field, so
     * they may finish in any order. A null count leaves the previous text in place.
     */
    fun fetchData() {
        LikeModel().fetchCount(false, cb = {
            _, data, _ ->
            data?.let {
                likeCount.set(it.toString())
            }
        })

        CustomModel().fetchCount(false, cb = {
                _, data, _ ->
            data?.let {
                customCount.set(it.toString())
            }
        })

        // Sends an empty version string when the context is gone.
        AboutModel().fetchSwitch(ctx.get()?.getVersionName() ?:"", cb = { _, show, _ ->
            showEmail.set(show ?: 0)
        })

        // Read directly from the UserModel singleton, not through a request callback.
        isVip.set(UserModel.getInstance().isVip)
    }

    fun onVipClick() {
        if (checkLogin()) {
            ctx.get()?.let {
                VipDialog(it).show()
            }
        }

    }


}
