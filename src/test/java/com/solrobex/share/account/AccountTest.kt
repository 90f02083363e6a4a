/*
 * Checks the account settings page end to end against the local server: showing and changing the
 * phone and WeChat bindings, logging out and deleting the account. Each test logs in through
 * TestServer first, and openAccount waits for the phone row to load before rows are read by index:
 * 0 phone, 1 WeChat, 2 logout, 3 delete. The class subscribes to the default EventBus to count
 * logout events. Other results are read from the latest toast, the next started intent and the row
 * texts.
 */
package com.solrobex.share.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.entitys.LogoutSuccessEvent
import com.solrobex.share.entitys.WechatLoginEvent
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.code.CodeActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.setting.account.AccountSettingActivity
import com.solrobex.share.pages.setting.writeoff.DeleteAccountActivity
import com.solrobex.share.widget.RoundView
import com.solrobex.share.widget.SelectItemView
import com.solrobex.share.widget.StateImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: TestServer
    private var logouts = 0

    @Before
    fun setUp() {
        // The server starts first so its proxy settings are in place before the app makes
        // requests; the stored user is cleared so each test begins signed out.
        server = TestServer()
        ValueStorageModel.getInstance().agreementStatus = true
        ValueStorageModel.getInstance().nonFirstLogin = true
        UserModel.getInstance().cleanUserInfo()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering comes before server.stop, which replaces the default bus.
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    @Subscribe
    fun onLogout(ev: LogoutSuccessEvent) {
        logouts++
    }

    private inline fun <reified T : View> Activity.views(): List<T> = TestServer.views(window.decorView).filterIsInstance<T>()

    private fun SelectItemView.texts() = TestServer.views(this).filterIsInstance<TextView>().map { it.text.toString() }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun openAccount(): AccountSettingActivity {
        val account = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        // A phone row text that starts with 1 shows that the account data has arrived, since every
        // test number begins with 1.
        TestServer.waitFor { account.views<SelectItemView>()[0].texts().any { it.startsWith("1") } }
        return account
    }

    private fun confirmAlert() {
        // Presses the OK button of the latest dialog, then runs what the click posted.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun accountShowsBindingsAndBindsOrUnbindsWechat() {
        server.login("13800138001")
        var rows = openAccount().views<SelectItemView>()
        assertTrue(rows[0].texts().contains("13800138001"))
        // Before binding, no text in the WeChat row starts with the prefix a bound row shows
        // later.
        assertFalse(rows[1].texts().any { it.startsWith("微信用户") })

        // The tap opens a confirmation dialog, which confirmAlert accepts.
        rows[1].performClick()
        confirmAlert()
        // WeChat answers through WXEntryActivity, which posts the code.
        EventBus.getDefault().post(WechatLoginEvent("wx-bind-112233"))
        TestServer.waitFor { toast() == "绑定成功" }

        // The same page shows the new binding, so its next tap offers to unbind.
        TestServer.waitFor { rows[1].texts().contains("微信用户112233") }
        rows[1].performClick()
        // With a binding in place, the tap opens a dialog about unbinding, checked here by its
        // exact text.
        assertTrue(TestServer.views(ShadowDialog.getLatestDialog().window!!.decorView)
            .any { it is TextView && it.text.toString() == "是否解绑微信" })
        confirmAlert()
        TestServer.waitFor { toast() == "解绑成功" }
        TestServer.waitFor { !rows[1].texts().contains("微信用户112233") }
        // Reopening the page checks that the unbinding holds on a fresh load, not only in the page
        // that made it.
        rows = openAccount().views<SelectItemView>()
        assertFalse(rows[1].texts().contains("微信用户112233"))
    }

    @Test
    fun changePhoneOpensTheLoginPageInChangeModeAndSendsTheCodeToSmsChange() {
        server.login("13800138002")
        val account = openAccount()
        account.views<SelectItemView>()[0].performClick()
        val intent = shadowOf(account).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        // isLogin false opens the login page in change mode, which the page's title then confirms.
        assertFalse(intent.getBooleanExtra("isLogin", true))

        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        assertTrue(login.views<TextView>().any { it.text == "更换手机号" })
        // Types the new number, presses the first StateImageView and then the first RoundView on
        // the page to request the code.
        login.views<EditText>().first().setText("13900139002")
        login.views<StateImageView>().first().performClick()
        login.views<RoundView>().first().performClick()
        TestServer.waitFor { toast() == "验证码已发送" }
        val codeIntent = shadowOf(login).nextStartedActivity
        assertFalse(codeIntent.getBooleanExtra("isLogin", true))

        val code = Robolectric.buildActivity(CodeActivity::class.java, codeIntent).setup().get()
        // Entering the code is the only input: the page submits it with no button press and
        // finishes once the binding succeeds.
        TestServer.views(code.findViewById(R.id.code_view)!!).filterIsInstance<EditText>().first()
            .setText(server.call("lastSmsCode", "13900139002") as String)
        TestServer.waitFor { toast() == "绑定成功" }
        assertTrue(code.isFinishing)
        // A freshly opened account page shows the new number.
        assertTrue(openAccount().views<SelectItemView>()[0].texts().contains("13900139002"))
    }

    @Test
    fun logoutClearsTheUserAndReturnsToMain() {
        server.login("13800138003")
        val account = openAccount()
        account.views<SelectItemView>()[2].performClick()
        // Logout is confirmed three ways: the posted LogoutSuccessEvent, the cleared login state
        // and a new MainActivity that clears the task.
        TestServer.waitFor { logouts == 1 }
        assertFalse(UserModel.getInstance().isLogined)
        val intent = shadowOf(account).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun deleteAccountWritesOffUnlessTheServerRefuses() {
        // A device guest has no account to delete: the server refuses and the user stays.
        var guest = false
        // autoLogin gives the guest a token, which the refused deletion must leave in place.
        UserModel.getInstance().autoLogin { ok, _ -> guest = ok }
        TestServer.waitFor { guest }
        var page = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()
        page.findViewById<View>(R.id.ok_btn)!!.performClick()
        TestServer.waitFor { toast() == "游客账号无法注销" }
        assertTrue(UserModel.getInstance().token != null)
        assertEquals(0, logouts)

        server.login("13800138004")
        val account = openAccount()
        // The fourth row only opens DeleteAccountActivity; the deletion happens on that page's OK
        // button.
        account.views<SelectItemView>()[3].performClick()
        val intent = shadowOf(account).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, intent.component?.className)
        page = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.ok_btn)!!.performClick()
        TestServer.waitFor { logouts == 1 }
        assertFalse(UserModel.getInstance().isLogined)
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }
}
