/*
 * Tests the sign-in flows against TestServer. These are phone number plus SMS code from
 * LoginActivity through CodeActivity, the login page's input checks, the code-resend countdown,
 * and WeChat authorisation coming back through WXEntryActivity. setUp clears the stored user and
 * sets the agreement, first-login and first-install flags. Each test therefore starts logged out,
 * past those one-time steps. Views are found by type from the decor view rather than by id, and
 * view() takes the first match, so layout order decides which widget is meant. Server-side values
 * such as the last SMS code sent to a number are read through server.call.
 */
package com.solrobex.share.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvitra.xuanri.wxapi.WXEntryActivity
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.databinding.ActivityCodeBinding
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.models.WechatModel
import com.solrobex.share.pages.code.CodeActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.utils.CheckUtils
import com.solrobex.share.widget.RoundView
import com.solrobex.share.widget.StateImageView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer()
        ValueStorageModel.getInstance().agreementStatus = true
        ValueStorageModel.getInstance().nonFirstLogin = true
        ValueStorageModel.getInstance().isFitstInstall = false
        UserModel.getInstance().cleanUserInfo()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private inline fun <reified T : View> views(v: View): List<T> = TestServer.views(v).filterIsInstance<T>()

    /**
     * Depends on layout order: the phone field, the agreement toggle and the send button are each
     * the first view of their type.
     */
    private inline fun <reified T : View> Activity.view(): T = views<T>(window.decorView).first()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun openLogin(phone: String, agree: Boolean): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<EditText>().setText(phone)
        // The agreement toggle starts off, so one click agrees.
        if (agree) login.view<StateImageView>().performClick()
        login.view<RoundView>().performClick()
        ShadowLooper.idleMainLooper()
        return login
    }

    private fun enterCode(code: CodeActivity, digits: String) {
        // The code_view holds a single EditText. Setting all six digits at once is enough to
        // trigger verification.
        val input = views<EditText>(code.findViewById<View>(R.id.code_view)!!).first()
        input.setText(digits)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun phoneCodeLogsInClosesTheLoginScreensAndRefreshesMain() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val model = SayingModel.getInstance()
        // Main must hold a token, even logged out, and have loaded sayings before the login flow
        // starts.
        TestServer.waitFor { UserModel.getInstance().token != null && model.homeList.isNotEmpty() && !model.isLoading }

        val login = openLogin("13800138000", true)
        TestServer.waitFor { toast() == "验证码已发送" }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(CodeActivity::class.java.name, intent.component?.className)
        // The login page closes itself once it has opened CodeActivity.
        assertTrue(login.isFinishing)

        val code = Robolectric.buildActivity(CodeActivity::class.java, intent).setup().get()
        // The send button shows the countdown as soon as the code page opens.
        TestServer.waitFor { code.view<RoundView>().let { views<TextView>(it).first().text.startsWith("重新发送(") } }

        enterCode(code, "000000")
        TestServer.waitFor { toast() == "验证码错误" }
        assertFalse(UserModel.getInstance().isLogined)
        // A wrong code keeps the user logged out and leaves the page open for another try.
        assertFalse(code.isFinishing)

        // Clearing the list lets the later wait tell a fresh reload apart from the earlier one.
        model.homeList.clear()
        // Reads the code the server actually sent to this number.
        enterCode(code, server.call("lastSmsCode", "13800138000") as String)
        TestServer.waitFor { toast() == "登录成功" }
        assertTrue(UserModel.getInstance().isLogined)
        assertTrue(code.isFinishing)
        // LoginSuccessEvent makes the main screen sign in again and reload its sayings.
        TestServer.waitFor { model.homeList.isNotEmpty() && !model.isLoading }
        assertTrue(UserModel.getInstance().isLogined)
    }

    @Test
    fun loginPageNeedsTheAgreementAndAMainlandMobileNumber() {
        // Each case must stop with its toast, start no activity and keep the page open. A 10-digit
        // number and one whose second digit is 2 are both rejected.
        for ((phone, agree, message) in listOf(
            Triple("13800138000", false, "请先同意协议"),
            Triple("", true, "请输入手机号"),
            Triple("1380013800", true, "手机号格式不正确"),
            Triple("12800138000", true, "手机号格式不正确"))) {
            val login = openLogin(phone, agree)
            assertEquals(message, toast())
            assertNull(shadowOf(login).nextStartedActivity)
            assertFalse(login.isFinishing)
        }
        // Only 11 digits with an accepted prefix pass. Letters, 12 digits and null do not.
        assertTrue(CheckUtils.checkPhone("19912345678"))
        assertFalse(CheckUtils.checkPhone("2380013800a"))
        assertFalse(CheckUtils.checkPhone("138001380001"))
        assertFalse(CheckUtils.checkPhone(null))
    }

    @Test
    fun codeCountdownEndsAndThenResends() {
        val code = Robolectric.buildActivity(CodeActivity::class.java,
            Intent().putExtra("phone", "13800138000")).setup().get()
        // The view model is taken from the data binding on the content view's first child.
        val vm = androidx.databinding.DataBindingUtil.getBinding<ActivityCodeBinding>(
            code.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.viewModel!!
        // The countdown starts on its own when the page opens.
        TestServer.waitFor { vm.codeText.get()!!.startsWith("重新发送(") }
        assertTrue(vm.isTimerStart.get())
        // While it runs, a tap sends nothing.
        code.view<RoundView>().performClick()
        // Still null: no code has gone to this number, either when the page opened or on the tap
        // during the countdown.
        assertNull(server.call("lastSmsCode", "13800138000"))

        // Cuts the count to 2 seconds so the wait sees it finish.
        vm.second.set(2)
        TestServer.waitFor { !vm.isTimerStart.get() }
        assertEquals("发送验证码", vm.codeText.get())
        assertEquals(0, vm.second.get())

        code.view<RoundView>().performClick()
        TestServer.waitFor { toast() == "验证码已发送" }
        assertTrue(server.call("lastSmsCode", "13800138000") != null)
        // A count above 50 shows the timer restarted from the top after the resend.
        TestServer.waitFor { vm.isTimerStart.get() && vm.codeText.get()!!.startsWith("重新发送(") && vm.second.get() > 50 }
    }

    @Test
    fun wechatAuthResponseToTheEntryActivityLogsInFromTheLoginPage() {
        val app = RuntimeEnvironment.getApplication()
        // Registers the app with the WeChat SDK before any request is made.
        WechatModel.getInstance().register(app)
        // WeChat is installed (its package signed as the SDK expects), so the SDK hands it the request.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(signature))
        })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<StateImageView>().performClick()
        // The last ImageView on the login page is the WeChat button.
        views<ImageView>(login.window.decorView).last().performClick()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", sent.component?.packageName)
        assertEquals("snsapi_userinfo", SendAuth.Req(sent.extras!!).scope)

        // WeChat answers the app's entry activity with the auth code.
        val resp = SendAuth.Resp().apply { code = "wx-auth-654321"; state = "wechat_login" }
        val bundle = Bundle().also { resp.toBundle(it) }
        // Marks the bundle as a WeChat SDK message, so the receiving side will handle it.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // Sends the response to the app's own entry activity, the way WeChat would, and checks
        // that the send was accepted.
        assertTrue(MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "com.alvitra.xuanri.wxapi.WXEntryActivity"
            content = "weixin://sendresp?appid=" + app.packageName
            this.bundle = bundle
        }))
        val delivered = shadowOf(app).nextStartedActivity
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, delivered).setup().get()
        // The entry activity finishes as soon as it has handled the response. The login continues
        // without it, and it closes the login page.
        assertTrue(entry.isFinishing)
        TestServer.waitFor { UserModel.getInstance().isLogined }
        assertTrue(login.isFinishing)
    }
}
