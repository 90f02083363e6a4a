/*
 * Robolectric tests of the edit dialog opened from the main page's third menu button, of how style
 * codes map to images and templates, and of the custom texts page in settings. Each test starts
 * with the agreement accepted, today's date and a cleared user. Screens opens the main page and
 * waits for the reload after a login or payment. The helpers find views by text or by list
 * position inside a dialog's decor view, and serverStyle reads the user's style code back from the
 * server.
 */
package com.solrobex.share.menu

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.TestServer.Companion.views
import com.solrobex.share.dialogs.MoreDialog
import com.solrobex.share.dialogs.ShareDialog
import com.solrobex.share.dialogs.edit.EditDialog
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.menu.Screens.Companion.texts
import com.solrobex.share.models.AlipayModel
import com.solrobex.share.models.CustomModel
import com.solrobex.share.models.ProductModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.StyleModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.setting.SettingActivity
import com.solrobex.share.pages.setting.custom.CustomActivity
import com.solrobex.share.utils.TemplateUtil
import com.solrobex.share.widget.SelectItemView
import com.solrobex.share.widget.VerticalText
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
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EditAndCustomTextsTest {
    private lateinit var server: TestServer
    private lateinit var screens: Screens

    @Before
    fun setUp() {
        server = TestServer()
        screens = Screens(server)
        ValueStorageModel.getInstance().agreementStatus = true
        SayingModel.getInstance().curDate = Date()
        // The models are singletons, so a login from an earlier test would otherwise carry over.
        UserModel.getInstance().cleanUserInfo()
    }

    @After
    fun tearDown() {
        // The main page is destroyed before the server stops, so it no longer reacts to events or
        // sends requests.
        screens.close()
        server.stop()
    }

    private fun openEdit(main: MainActivity): EditDialog {
        screens.tapMenu(main, R.id.menu_view3)
        // The cast fails the test at once if the latest dialog isn't the edit dialog.
        val edit = ShadowDialog.getLatestDialog() as EditDialog
        assertTrue(edit.isShowing)
        return edit
    }

    private fun tapText(dialog: android.app.Dialog, text: String) {
        // Takes the first TextView whose text matches exactly. If that label has no listener, its
        // parent is clicked instead, and the looper is idled so posted work runs before the caller
        // checks.
        val view = views(dialog.window!!.decorView).first { it is TextView && it.text.toString() == text }
        (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun tapStyle(edit: EditDialog, position: Int) {
        val styles = views(edit.window!!.decorView).filterIsInstance<RecyclerView>().single()
        // The style list must hold 15 entries, one for each of STYLE_1 to STYLE_15.
        TestServer.waitFor { styles.adapter?.itemCount == 15 }
        // findViewHolderForAdapterPosition returns null for an item that isn't laid out, so the
        // list scrolls to the position and idles first.
        styles.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        styles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun serverStyle(): String? {
        var code: String? = null
        // code is set only when the server returns a user with a style code, so a missing code
        // keeps the wait running.
        UserModel.getInstance().fetchBindInfo(false) { _, user, _ -> code = user?.styleCode }
        TestServer.waitFor { code != null }
        return code
    }

    @Test
    fun editDialogAppliesAFreeStyleAndSendsLockedStylesAndCustomTextToVip() {
        val main = screens.startMain()
        // Logging in through reloaded makes the test continue only after the feed has reloaded for
        // the new user.
        screens.reloaded(main) { server.login("13800000003") }
        assertTrue(screens.page(main).getTemplateView()!!.findViewById<View>(R.id.title_text) is VerticalText)
        val edit = openEdit(main)

        // For a user without VIP, a locked style and the custom text tab open the VIP dialog.
        tapStyle(edit, 5)
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
        ShadowDialog.getLatestDialog().dismiss()
        tapText(edit, "自定义文案")
        assertTrue(ShadowDialog.getLatestDialog() is VipDialog)
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(edit.isShowing)

        // A free style closes the dialog and becomes the page's background, template and user style.
        tapStyle(edit, 1)
        assertFalse(edit.isShowing)
        assertEquals(R.drawable.style_t2, main.findViewById<ImageView>(R.id.image_view)!!.tag)
        TestServer.waitFor { screens.page(main).getTemplateView()!!.findViewById<View>(R.id.title_text) !is VerticalText }
        assertEquals("STYLE_2", serverStyle())
    }

    @Test
    fun vipCustomTextIsSavedAndOfferedForSharing() {
        val main = screens.startMain()
        screens.reloaded(main) { server.login("13800000004") }
        var order: String? = null
        // An order is created for product "1"; order is set only when the callback gets order
        // info.
        ProductModel().fetchAliPayInfo(false, "1") { _, info, _ -> order = info }
        TestServer.waitFor { order != null }
        // The server marks its latest order as paid. checkVip runs inside reloaded because
        // becoming VIP reloads the feed.
        server.call("markOrderPaid", server.call("lastOrderId"))
        screens.reloaded(main) { AlipayModel.getInstance().checkVip { } }
        assertTrue(UserModel.getInstance().isVip)

        val edit = openEdit(main)
        tapText(edit, "自定义文案")
        // The dialog holds exactly one EditText, and it is shown only after the custom text tab is
        // chosen.
        val input = views(edit.window!!.decorView).filterIsInstance<EditText>().single()
        assertTrue(input.isShown)
        tapText(edit, "保存")
        // Saving an empty text only shows a toast and keeps the dialog open.
        assertEquals("请输入自定义文案", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isShowing)

        input.setText("今天也要好好吃饭。")
        tapText(edit, "保存")
        // A non-empty save closes the edit dialog, opens a share dialog that shows the text, and
        // stores the text on the server as the first record returned.
        TestServer.waitFor { ShadowDialog.getLatestDialog() is ShareDialog }
        assertFalse(edit.isShowing)
        val share = ShadowDialog.getLatestDialog()
        assertTrue("今天也要好好吃饭。" in texts(share.findViewById(R.id.content_view)!!))
        var saved: String? = null
        CustomModel().fetchData(false, 20, 1) { _, page, _ -> saved = page?.records?.firstOrNull()?.content }
        TestServer.waitFor { saved != null }
        assertEquals("今天也要好好吃饭。", saved)

        share.findViewById<View>(R.id.item5_btn)!!.performClick()
        // The share dialog's fifth button starts the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun styleCodesPickTheirImageAndTemplate() {
        val images = (1..15).map { StyleModel.getImageResId("STYLE_$it") }
        // The 15 codes give 15 different drawables. A null code and the lowercase "style_2" both
        // fall back to style_t1, so the code must match exactly.
        assertEquals(15, images.toSet().size)
        assertEquals(R.drawable.style_t15, images.last())
        assertEquals(R.drawable.style_t1, StyleModel.getImageResId(null))
        assertEquals(R.drawable.style_t1, StyleModel.getImageResId("style_2"))
        // Of STYLE_1 to STYLE_8, only 1, 3 and 7 use template 2; a null code gives template 1.
        assertEquals(listOf(2, 1, 2, 1, 1, 1, 2, 1), (1..8).map { TemplateUtil.getTemplateId("STYLE_$it") })
        assertEquals(1, TemplateUtil.getTemplateId(null))
    }

    @Test
    fun customTextsPageListsDeletesAndSharesTheUsersTexts() {
        // Logs in on the server alone; this test never opens the main page.
        server.login("13800000005")
        for (text in listOf("第一句自己的话。", "第二句自己的话。")) {
            var done = false
            CustomModel().addCustom(false, "139", text, "STYLE_1") { ok, _ -> done = ok }
            TestServer.waitFor { done }
        }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Settings is opened and the row whose texts include the custom-texts label is clicked,
        // which must start CustomActivity.
        views(settings.window.decorView).filterIsInstance<SelectItemView>().first { "我的自定义" in texts(it) }.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(CustomActivity::class.java.name, intent.component?.className)
        val custom = Robolectric.buildActivity(CustomActivity::class.java, intent).setup().get()
        val list = custom.findViewById<RecyclerView>(R.id.recycler_view)!!
        TestServer.waitFor { list.childCount == 2 }
        // The second text added is listed first, so the list shows the newest first.
        assertEquals("第二句自己的话。", texts(list.getChildAt(0))[0])

        // "More" deletes: the text leaves the list and the server.
        views(list.getChildAt(0)).last { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        val more = ShadowDialog.getLatestDialog() as MoreDialog
        assertEquals("删除", more.findViewById<TextView>(R.id.item1_text)!!.text.toString())
        more.findViewById<View>(R.id.item1_btn)!!.performClick()
        // Deleting must both shrink the list to one row and close the dialog; the server's count
        // then drops to 1.
        TestServer.waitFor { list.childCount == 1 && !more.isShowing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals("第一句自己的话。", texts(list.getChildAt(0))[0])
        var count: Int? = null
        CustomModel().fetchCount(false) { _, n, _ -> count = n }
        TestServer.waitFor { count == 1 }

        // "More" shares the other one's picture.
        views(list.getChildAt(0)).last { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        // The dialog's second button leads to another dialog, whose fifth button starts the
        // chooser.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.item2_btn)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.item5_btn)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(custom).nextStartedActivity.action)
    }
}
