/*
 * Robolectric tests of the settings screens against a local TestServer: the settings page's
 * counts, its rows opening pages or login, the rate row's choice of link, the push reminder kept
 * in step with the server's remind type, the language switch converting shown text, and the web
 * pages loading their HTML. setUp resets the shared singletons (ValueStorageModel, UserModel,
 * SayingModel) and waits for a guest token, so every test starts logged out but holding a token.
 * Results arrive on other threads and are posted to the main looper, so checks go through waitFor,
 * which runs that looper between polls. The helpers find rows by their visible Chinese titles, so
 * a changed string breaks the lookup rather than the assertion.
 */
package com.solrobex.share.setting

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.TestServer.Companion.views
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.models.CustomModel
import com.solrobex.share.models.LikeModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.agreement.PrivacyAgreementActivity
import com.solrobex.share.pages.agreement.RenewAgreementActivity
import com.solrobex.share.pages.agreement.UserAgreementActivity
import com.solrobex.share.pages.agreement.VipAgreementActivity
import com.solrobex.share.pages.base.BaseWebViewActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.setting.SettingActivity
import com.solrobex.share.pages.setting.account.AccountSettingActivity
import com.solrobex.share.pages.setting.custom.CustomActivity
import com.solrobex.share.pages.setting.favorite.FavoriteActivity
import com.solrobex.share.pages.setting.feedback.FeedbackActivity
import com.solrobex.share.pages.setting.help.WidgetHelpActivity
import com.solrobex.share.pages.setting.language.LanguageSettingActivity
import com.solrobex.share.pages.setting.push.PushSettingActivity
import com.solrobex.share.utils.LanguageUtil
import com.solrobex.share.utils.ToastUtil
import com.solrobex.share.widget.PlainTitleBar
import com.solrobex.share.widget.SelectItemView
import com.solrobex.share.widget.VerticalText
import com.zyyoona7.picker.LinkagePickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer()
        // The singletons outlive a test, so every field a test relies on is set here rather than
        // taken from the test before.
        ValueStorageModel.getInstance().agreementStatus = true
        // Needed because languageConversionFollowsTheStoredLanguage leaves the language at
        // "zh-Hant"; without this reset, later tests would see traditional text where they expect
        // simplified.
        ValueStorageModel.getInstance().language = "zh"
        SayingModel.getInstance().curDate = Date()
        // A guest of this device, as the app's start leaves it.
        ValueStorageModel.getInstance().nonFirstLogin = true
        // Clearing comes before autoLogin so the new token belongs to a fresh guest; the callback
        // is ignored and the wait on the token is what confirms the login.
        UserModel.getInstance().cleanUserInfo()
        UserModel.getInstance().autoLogin { _, _ -> }
        TestServer.waitFor { UserModel.getInstance().token != null }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Runs the main looper with the clock moving, so bound fields reach their views. */
    private fun waitFor(done: () -> Boolean) = TestServer.waitFor {
        // Advancing the clock 20 ms on each poll lets delayed posts fire as well as queued ones;
        // with a paused looper, callbacks posted to the main thread would otherwise never run.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        done()
    }

    /**
     * Hidden TextViews are dropped so assertions see only what is shown; a VerticalText's text is
     * taken whatever its visibility, and only when it is not itself a TextView, since that branch
     * is checked first.
     */
    private fun texts(v: View): List<String> = views(v).mapNotNull {
        when (it) {
            is TextView -> if (it.visibility == View.VISIBLE) it.text.toString() else null
            is VerticalText -> it.text
            else -> null
        }
    }

    /**
     * Matches the row whose R.id.text_title equals the title exactly; first() throws when no row
     * matches, which fails the test at the lookup.
     */
    private fun item(activity: Activity, title: String): SelectItemView =
        views(activity.window.decorView).filterIsInstance<SelectItemView>()
            .first { it.findViewById<TextView>(R.id.text_title)!!.text == title }

    /**
     * The row's right-hand text, where the counts and the reminder time appear; null when that
     * view holds no text.
     */
    private fun right(activity: Activity, title: String) =
        item(activity, title).findViewById<TextView>(R.id.text_right)!!.text?.toString()

    /**
     * The parent of the first TextView with this text, that is, the clickable row for entries that
     * are not SelectItemViews.
     */
    private fun row(activity: Activity, text: String): View =
        views(activity.window.decorView).first { it is TextView && it.text == text }.parent as View

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one; null when
     * nothing was started.
     */
    private fun opened(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    private fun remindTypeOnServer(): Int {
        var type: Int? = null
        // Reads the type back from the server rather than from the page; callers poll it inside
        // waitFor until the switch's update has arrived.
        UserModel.getInstance().fetchUserInfo(false) { _, user, _ -> type = user?.remindType }
        TestServer.waitFor { type != null }
        return type!!
    }

    @Test
    fun settingsShowCountsVersionAndVipStateAndOpenTheirPagesOrLogin() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = controller.get()
        // The fresh guest from setUp has no favourites or customs, so both counts must show "0".
        waitFor { right(settings, "我的收藏") == "0" && right(settings, "我的自定义") == "0" }
        val shown = texts(settings.window.decorView)
        assertTrue(shown.containsAll(listOf("v1.0.0", "联系我们：请在「意见反馈」中留言", "立即开通", "解锁全部功能，拥抱更多可能")))

        // Logged out, the account pages and the VIP entry open the login page.
        for (title in listOf("账号设置", "我的收藏", "我的自定义", "推送设置", "意见反馈")) {
            item(settings, title).performClick()
            // The title is the failure message, so a failing row names itself; opened() consumes
            // each intent, so every click is checked on its own.
            assertEquals(title, LoginActivity::class.java.name, opened(settings))
        }
        (row(settings, "立即开通").parent as View).performClick()
        assertEquals(LoginActivity::class.java.name, opened(settings))
        // These pages need no login and open even for the guest.
        for ((title, page) in listOf("添加小组件" to WidgetHelpActivity::class, "语言设置" to LanguageSettingActivity::class,
                "隐私政策" to PrivacyAgreementActivity::class, "用户协议" to UserAgreementActivity::class)) {
            item(settings, title).performClick()
            assertEquals(page.java.name, opened(settings))
        }

        // Logged in with a like and a custom text, coming back to the page shows the new counts.
        server.login("13800000002")
        // done counts successful callbacks; waiting for 2 means both writes reached the server
        // before the page is brought back.
        var done = 0
        LikeModel().like(false, "101") { ok, _ -> if (ok) done++ }
        CustomModel().addCustom(false, "101", "自己写的一句", "STYLE_1") { ok, _ -> if (ok) done++ }
        TestServer.waitFor { done == 2 }
        // Stopping and restarting the same instance, rather than building a new one, checks that
        // the page re-reads its counts when it comes back to the front.
        controller.pause().stop().restart().start().resume()
        waitFor { right(settings, "我的收藏") == "1" && right(settings, "我的自定义") == "1" }
        for ((title, page) in listOf("账号设置" to AccountSettingActivity::class, "我的收藏" to FavoriteActivity::class,
                "我的自定义" to CustomActivity::class, "推送设置" to PushSettingActivity::class, "意见反馈" to FeedbackActivity::class)) {
            item(settings, title).performClick()
            assertEquals(page.java.name, opened(settings))
        }
        (row(settings, "立即开通").parent as View).performClick()
        // Once logged in, the same entry shows VipDialog instead of opening login.
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun rateOpensTheMarketOrElseTheWebPage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val pm = shadowOf(settings.packageManager)
        // Registers an activity that resolves a VIEW intent for this exact uri, so the page's
        // lookup finds a handler for it.
        fun answer(uri: String) = pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "app"; name = "app.Main" } })
        answer("https://play.google.com/store/apps/details?id=com.alvitra.xuanri")
        // With only the https page resolvable, the click opens that page.
        item(settings, "给个好评").performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.alvitra.xuanri", shadowOf(settings).nextStartedActivity.dataString)
        answer("market://details?id=com.alvitra.xuanri")
        // Once the market: link also resolves, it wins over the https page: the first click gave
        // https, this one gives market.
        item(settings, "给个好评").performClick()
        val market = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.alvitra.xuanri", market.dataString)
    }

    @Test
    fun pushReminderShowsTheServerTypeAndSendsEachChange() {
        server.login("13800000003")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        item(settings, "推送设置").performClick()
        // Built from the intent the settings page started, so the push page gets exactly what it
        // was sent.
        val push = Robolectric.buildActivity(PushSettingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // single() also asserts that the page has exactly one Switch.
        val switch = views(push.window.decorView).filterIsInstance<Switch>().single()
        // Server type 0 maps to the switch off and the no-reminder text; type 1 to on and the
        // 11:11 morning time; type 2 to on and the 11:11 evening time.
        waitFor { !switch.isChecked }
        assertEquals("不提醒", right(push, "提醒时间"))

        // Turning the switch on sends type 1, the morning time.
        switch.performClick()
        waitFor { remindTypeOnServer() == 1 }
        assertEquals("每天上午11:11", right(push, "提醒时间"))

        item(push, "提醒时间").performClick()
        // Lets the click's posted work show the picker before the latest dialog is read.
        ShadowLooper.idleMainLooper()
        val picker = ShadowDialog.getLatestDialog()
        // Position 1 on the first wheel is the evening entry, which is sent as type 2.
        picker.findViewById<LinkagePickerView>(R.id.picker_view)!!.linkage1WheelView.setSelectedPosition(1)
        picker.findViewById<View>(R.id.text_ok)!!.performClick()
        waitFor { remindTypeOnServer() == 2 }
        assertEquals("每天晚上11:11", right(push, "提醒时间"))
        // Picking a time keeps the switch on.
        assertTrue(switch.isChecked)

        switch.performClick()
        waitFor { remindTypeOnServer() == 0 }
        assertEquals("不提醒", right(push, "提醒时间"))
    }

    @Test
    fun aFailedFetchShowsNoReminderAndSendsNoType() {
        val paths = CopyOnWriteArrayList<String>()
        // Every request gets a 500 with an empty body and its path is recorded, so the test can
        // check what the page asked for.
        val http = server.divert { paths.add(it); 500 to "" }
        val push = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        val switch = views(push.window.decorView).filterIsInstance<Switch>().single()
        // Waits both for the page to settle with the switch off and for the login-info request to
        // have been made, so the failure is the cause of that state.
        waitFor { !switch.isChecked && paths.any { it.endsWith("/getLoginInfo") } }
        // A grace period for a late response and its posted work; the check below cannot prove
        // that nothing would be sent later.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        http.stop(0)
        assertEquals("不提醒", right(push, "提醒时间"))
        // A failed fetch must not send a default type back to the server.
        assertTrue(paths.none { it.endsWith("/remind-type") })
    }

    @Test
    fun remindTypesMapToSwitchAndTimeBothWays() {
        server.login("13800000004")
        var set = false
        // Set through UserModel before the page opens, so the page must take type 2 from the
        // server.
        UserModel.getInstance().updateRemindType(false, 2) { ok, _, _ -> set = ok }
        TestServer.waitFor { set }
        val push = Robolectric.buildActivity(PushSettingActivity::class.java).setup().get()
        val switch = views(push.window.decorView).filterIsInstance<Switch>().single()
        waitFor { right(push, "提醒时间") == "每天晚上11:11" }
        assertTrue(switch.isChecked)

        // Turning off from type 2 sends 0, not a different time.
        switch.performClick()
        waitFor { remindTypeOnServer() == 0 }
    }

    @Test
    fun languageTraditionalConvertsSayingsToastsAndPagesAndSimplifiedReturnsThem() {
        val page = Robolectric.buildActivity(LanguageSettingActivity::class.java).setup().get()
        row(page, "繁體中文").performClick()
        // The option is stored at once, before the restart.
        assertEquals("zh-Hant", ValueStorageModel.getInstance().language)
        val restart = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        // assertEquals on the whole flag set: MainActivity must be started with exactly NEW_TASK
        // and CLEAR_TASK and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        waitFor { texts(pager).contains("明天會怎樣不知道，但今天可以很好。") }
        // Passed simplified text, ToastUtil shows its traditional form while the stored language
        // is "zh-Hant".
        ToastUtil.show(main, "设置成功")
        assertEquals("設置成功", ShadowToast.getTextOfLatestToast())
        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java).setup().get()
        val web = shadowOf(agreement.findViewById<WebView>(R.id.webview)!!)
        waitFor { web.lastLoadDataWithBaseURL != null }
        // The agreement HTML is converted too, heading included.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("<h3>用戶協議</h3>"))

        val again = Robolectric.buildActivity(LanguageSettingActivity::class.java).setup().get()
        row(again, "简体中文").performClick()
        assertEquals("zh", ValueStorageModel.getInstance().language)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        // Back under "zh", the same toast text passes through unchanged.
        ToastUtil.show(main, "设置成功")
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun languageConversionFollowsTheStoredLanguage() {
        val spanned = android.text.SpannableString("简体中文")
        // Under the "zh" set in setUp, a SpannableString comes back as the very same object, not a
        // copy.
        assertSame(spanned, LanguageUtil.getStr(spanned))
        ValueStorageModel.getInstance().language = "zh-Hant"
        // Under "zh-Hant", simplified characters are converted and punctuation is kept; text that
        // is already traditional stays as it is, and null stays null.
        assertEquals("簡體中文，謝謝", LanguageUtil.getStr("简体中文，谢谢"))
        assertEquals("繁體中文", LanguageUtil.getStr("繁體中文"))
        assertNull(LanguageUtil.getStr(null))
        assertEquals("", LanguageUtil.getStr(""))
    }

    @Test
    fun agreementAndWidgetHelpPagesLoadTheirHtmlUnderTheirTitle() {
        // Each entry gives the page, its title-bar text and the heading expected in its HTML; the
        // title and heading differ only for the privacy page.
        for ((page, title, heading) in listOf(Triple(UserAgreementActivity::class, "用户协议", "用户协议"),
                Triple(PrivacyAgreementActivity::class, "隐私协议", "隐私政策"),
                Triple(RenewAgreementActivity::class, "自动续费服务协议", "自动续费服务协议"),
                Triple(VipAgreementActivity::class, "会员服务协议", "会员服务协议"),
                Triple(WidgetHelpActivity::class, "添加小组件", "添加小组件"))) {
            // The declared type means every listed page must extend BaseWebViewActivity, or the
            // assignment fails.
            val activity: BaseWebViewActivity = Robolectric.buildActivity(page.java).setup().get()
            val web = shadowOf(activity.findViewById<WebView>(R.id.webview)!!)
            // The HTML goes through loadDataWithBaseURL, and the test waits until that call has
            // been made.
            waitFor { web.lastLoadDataWithBaseURL != null }
            assertTrue(web.lastLoadDataWithBaseURL.data.contains("<h3>$heading</h3>"))
            assertEquals(title, activity.findViewById<PlainTitleBar>(R.id.title_bar)!!.text)
        }
    }
}
