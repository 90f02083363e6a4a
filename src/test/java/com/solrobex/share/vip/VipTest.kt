/*
 * Robolectric tests of buying VIP through VipDialog against a local TestServer: product choice,
 * agreement links, the login and agreement gates, and how the pay app's answer together with the
 * server's order state decides whether the user becomes VIP. setUp logs the user out, makes
 * PayTask answer cancelled and registers the test on EventBus, so each PaySuccessEvent increments
 * paid. openDialog shows the dialog over a settings page and waits for the server's three
 * products; pay clicks the buy button and waits for a new order and its follow-ups. server.call
 * reads an order's id and product and marks orders paid, and the tests compare those values with
 * what the app shows.
 */
package com.solrobex.share.vip

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.TestServer.Companion.views
import com.solrobex.share.databinding.ItemVipBinding
import com.solrobex.share.dialogs.LoadingDialog
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.entitys.PaySuccessEvent
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.agreement.PrivacyAgreementActivity
import com.solrobex.share.pages.agreement.RenewAgreementActivity
import com.solrobex.share.pages.agreement.UserAgreementActivity
import com.solrobex.share.pages.agreement.VipAgreementActivity
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.setting.SettingActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class VipTest {
    private lateinit var server: TestServer
    private lateinit var settings: SettingActivity
    /**
     * JUnit builds a new instance for each test, so the count starts at 0 each time.
     */
    private var paid = 0

    /**
     * EventBus's default thread mode calls this on the thread that posts the event.
     */
    @Subscribe
    fun onPaySuccess(event: PaySuccessEvent) {
        paid++
    }

    @Before
    fun setUp() {
        server = TestServer()
        ValueStorageModel.getInstance().agreementStatus = true
        ValueStorageModel.getInstance().nonFirstLogin = true
        UserModel.getInstance().cleanUserInfo()
        // The flag is static and outlives a test, so each test starts with a cancelled answer.
        PayTask.setPaidForTest(false)
        // EventBus requires a subscriber to have at least one @Subscribe method, here
        // onPaySuccess.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering first means events from later tests never reach this instance.
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    private fun withText(root: View, text: String) =
        views(root).first { it is TextView && it.text.toString() == text }

    /**
     * Runs everything queued on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Pays in the dialog and waits for the order, the pay app's answer and what follows it. */
    private fun pay(dialog: VipDialog, settle: Boolean = true) {
        // The last order id before the click; a different id afterwards means this click made an
        // order.
        val before = server.call("lastOrderId")
        (withText(dialog.window!!.decorView, "立即开通").parent as View).performClick()
        // Callers pass false when no order is expected (login, missing agreement) or when they
        // wait on something else themselves.
        if (!settle) return
        TestServer.waitFor { server.call("lastOrderId") != before }
        // Ten rounds of 50 ms sleep and idle, about half a second, let the pay call's background
        // answer arrive and its main-thread work run.
        repeat(10) { Thread.sleep(50); idle() }
    }

    /** Opens the VIP dialog on the settings page and waits for the server's products. */
    private fun openDialog(): Pair<VipDialog, RecyclerView> {
        // Kept in the field because pages the dialog opens are started from, and checked on, this
        // activity.
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val dialog = VipDialog(settings).apply { show() }
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        TestServer.waitFor { list.childCount == 3 }
        return dialog to list
    }

    private fun selected(list: RecyclerView) = (0 until list.childCount).filter {
        // Indexes of the rows whose bound item is selected, read through data binding rather than
        // from the views.
        DataBindingUtil.getBinding<ItemVipBinding>(list.getChildAt(it))!!.item!!.selected
    }

    /**
     * Relies on the agreement tick box being the dialog's first StateImageView.
     */
    private fun agree(dialog: VipDialog) = views(dialog.window!!.decorView).first { it is StateImageView }.performClick()

    @Test
    fun vipDialogSellsTheChosenProductButTheUnpaidOrderUnlocksNothing() {
        val (dialog, list) = openDialog()
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), (0 until 3).map {
            (views(list.getChildAt(it)).first { v -> v is TextView && v.text.endsWith("会员") } as TextView).text.toString()
        })
        // The first product is selected by default; clicking the third moves the selection rather
        // than adding to it.
        assertEquals(listOf(0), selected(list))
        list.getChildAt(2).performClick()
        idle()
        assertEquals(listOf(2), selected(list))

        val root = dialog.window!!.decorView
        val pages = listOf("《用户协议》" to UserAgreementActivity::class, "《隐私政策》" to PrivacyAgreementActivity::class,
            "《自动续费协议》" to RenewAgreementActivity::class, "《会员服务协议》" to VipAgreementActivity::class)
        for ((text, page) in pages) {
            withText(root, text).performClick()
            // The links are started from the settings page the dialog was built on.
            assertEquals(page.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        }

        // Logged out, paying opens login; logged in, it needs the agreement ticked.
        pay(dialog, false)
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        server.login(PHONE)
        // Logging in leaves the dialog open, so the same dialog is used from here on.
        assertTrue(dialog.isShowing)
        pay(dialog, false)
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        idle()
        // Without the tick, no order is created at all: lastOrderId is still null.
        assertEquals(null, server.call("lastOrderId"))

        // The order is for the chosen product; the pay app answers that the user cancelled.
        agree(dialog)
        pay(dialog)
        // Row 2 orders product "3"; the monthly test shows row 0 ordering "1".
        assertEquals("3", server.call("orderProduct", server.call("lastOrderId")))
        // The cancelled answer unlocks nothing: not VIP, no event and the dialog stays open.
        assertFalse(UserModel.getInstance().isVip)
        assertEquals(0, paid)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun onlyThePayAppsSuccessRechecksVipAndOnlyAPaidOrderMakesTheUserVip() {
        server.login(PHONE)
        val (dialog, list) = openDialog()
        list.getChildAt(2).performClick()
        agree(dialog)

        // The lifetime product is paid through the SDK. Success reported for an order the server
        // has not seen paid: the re-check says not VIP.
        PayTask.setPaidForTest(true)
        val token = UserModel.getInstance().token
        pay(dialog)
        assertEquals("3", server.call("orderProduct", server.call("lastOrderId")))
        // A new token shows that the VIP re-check ran; since the server says not paid, the user
        // stays non-VIP.
        TestServer.waitFor { UserModel.getInstance().token != token }
        assertFalse(UserModel.getInstance().isVip)
        assertEquals(0, paid)
        assertTrue(dialog.isShowing)

        // Cancelled in the pay app: no re-check, even though the server now counts the user VIP.
        server.call("markOrderPaid", server.call("lastOrderId"))
        PayTask.setPaidForTest(false)
        val kept = UserModel.getInstance().token
        pay(dialog)
        // With a cancelled answer there is no re-check: the token is unchanged and the user stays
        // non-VIP locally even though the server's order is paid.
        assertEquals(kept, UserModel.getInstance().token)
        assertFalse(UserModel.getInstance().isVip)

        // Success with the purchase on the server: VIP, PaySuccessEvent, and the dialog closes.
        PayTask.setPaidForTest(true)
        // Not settled here because the event is what the test waits for.
        pay(dialog, false)
        TestServer.waitFor { paid == 1 }
        assertTrue(UserModel.getInstance().isVip)
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        // Success with a paid order closes the dialog after the toast.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun monthlyOrderOpensTheAlipayLinkAndItsReturnAddressRechecksVipBehindTheLoadingDialog() {
        server.login(PHONE)
        val (dialog, _) = openDialog()
        agree(dialog)
        pay(dialog)
        val order = server.call("lastOrderId")
        // Row 0, selected by default, orders product "1", and this order goes out as a link rather
        // than through PayTask.
        assertEquals("1", server.call("orderProduct", order))
        val link = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("alipays", link.data!!.scheme)
        // The link carries the order id, so its return can be matched to this order.
        assertEquals(order, link.data!!.getQueryParameter("orderId"))

        // The Alipay app returns to the address the link carries, as it would once paid.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(link.data!!.getQueryParameter("returnUrl")))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        fun returnToApp() {
            val target = settings.packageManager.resolveActivity(back, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
            // The return page must be exported, or an outside app could not open it.
            assertTrue(target.exported)
            @Suppress("UNCHECKED_CAST")
            val page = Robolectric.buildActivity(Class.forName(target.name) as Class<Activity>, back).create()
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading is LoadingDialog && loading.isShowing)
            page.start().postCreate(null).resume().visible()
            // Two seconds of main-looper time for the page's delayed work, then a wait until the
            // page finishes itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            TestServer.waitFor { page.get().isFinishing }
        }
        returnToApp()
        // Returning with the order unpaid leaves the user non-VIP and posts no event.
        assertFalse(UserModel.getInstance().isVip)
        assertEquals(0, paid)

        server.call("markOrderPaid", order)
        returnToApp()
        // After the server marks the order paid, the same return makes the user VIP and posts
        // exactly one event.
        assertTrue(UserModel.getInstance().isVip)
        assertEquals(1, paid)
    }

    companion object {
        /**
         * The same number is used for every test in the class.
         */
        const val PHONE = "13800000088"
    }
}
