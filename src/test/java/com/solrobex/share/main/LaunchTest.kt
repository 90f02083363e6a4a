/*
 * Robolectric tests of first launch. The splash screen hands off to MainActivity, which shows the
 * privacy agreement. Accepting it sets agreementStatus, registers the WeChat API and lets
 * auto-login, the first-install logout and the feed's first dates reach the TestServer. Unlike the
 * other tests, setUp leaves the agreement unset, so the dialog is expected. A second test checks
 * that a Hong Kong locale starts out in traditional Chinese.
 */
package com.solrobex.share.main

import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.models.WechatModel
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.splash.SplashActivity
import com.solrobex.share.utils.LanguageUtil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun splashOpensMainWhereAgreementStartsSdksAndLogsIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The main looper is advanced one second at a time. Nothing has started after the first
        // second, and MainActivity has started after the second, so the hand-off falls between
        // those two points.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertTrue(splash.isFinishing)

        // The main page is built from the splash's own intent, as the system would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The flag stays false while the dialog shows; only the OK button sets it.
        assertFalse(ValueStorageModel.getInstance().agreementStatus)
        dialog.findViewById<android.view.View>(R.id.btn_ok)!!.performClick()

        assertTrue(ValueStorageModel.getInstance().agreementStatus)
        assertTrue(WechatModel.getInstance().wxApi != null)
        // Auto-login, the first-install logout and the feed's first dates all reach the server.
        TestServer.waitFor { !ValueStorageModel.getInstance().isFitstInstall && SayingModel.getInstance().homeList.isNotEmpty() }
        // nonFirstLogin is set, but the user ends logged out because the first-install logout runs
        // after auto-login.
        assertTrue(ValueStorageModel.getInstance().nonFirstLogin)
        assertFalse(UserModel.getInstance().isLogined)
        val permissions = shadowOf(main).lastRequestedPermission
        // The main page asks for the notification permission once the agreement is accepted.
        assertTrue(permissions?.requestedPermissions?.contains(android.Manifest.permission.POST_NOTIFICATIONS) == true)
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    fun firstLaunchInHongKongChoosesTraditionalChinese() {
        // With a zh-rHK configuration and no stored choice, the language is zh-Hant, and
        // LanguageUtil returns the traditional form of a simplified label.
        assertEquals("zh-Hant", ValueStorageModel.getInstance().language)
        assertEquals("簡體中文", LanguageUtil.getStr("简体中文"))
    }
}
