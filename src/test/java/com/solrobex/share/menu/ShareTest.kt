/*
 * Robolectric test of the share dialog opened from the main page's second menu button. The WeChat
 * SDK is registered by accepting the agreement, and a Weibo activity handling image shares is
 * added to the package manager. A MediaStore output stream is registered for the album save. Each
 * button then either leaves a WeChat SDK log line, starts an activity, or inserts an image whose
 * decoded width equals the background view's width.
 */
package com.solrobex.share.menu

import android.app.Dialog
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.dialogs.ShareDialog
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private lateinit var server: TestServer
    private lateinit var screens: Screens

    @Before
    fun setUp() {
        server = TestServer()
        screens = Screens(server)
        SayingModel.getInstance().curDate = Date()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Taps the page's share button and returns the share dialog it opens. */
    private fun openShare(main: MainActivity): Dialog {
        // Each call opens a new share dialog from the page.
        screens.tapMenu(main, R.id.menu_view2)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ShareDialog && dialog.isShowing)
        return dialog
    }

    private fun tap(main: MainActivity, button: Int) {
        val dialog = openShare(main)
        dialog.findViewById<View>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Every button, cancel included, must close the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareDialogSendsThePagePictureToEachTarget() {
        // The SDKs are registered once the privacy agreement is accepted.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The agreement dialog is the latest dialog when the page opens; accepting it registers
        // the SDKs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok)!!.performClick()
        val model = SayingModel.getInstance()
        TestServer.waitFor { !ValueStorageModel.getInstance().isFitstInstall && model.homeList.size == 2 && main.canLoadNextDate }
        val weibo = ComponentName("com.sina.weibo", "com.sina.weibo.ComposerActivity")
        shadowOf(main.packageManager).addActivityIfNotPresent(weibo)
        shadowOf(main.packageManager).addIntentFilterForActivity(weibo,
            IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        // Activities started during setup are cleared, so each check below sees only what the
        // share buttons started.
        shadowOf(main).clearNextStartedActivities()

        // Chat and timeline hand the picture to the WeChat SDK, which finds no WeChat installed.
        tap(main, R.id.item1_btn)
        tap(main, R.id.item2_btn)
        assertNull(shadowOf(main).nextStartedActivity)
        // Each WeChat tap leaves one failed-send log line, two in all, and starts no activity.
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
            .count { it.msg == "sendReq failed for wechat app signature check failed" })

        // Weibo gets the picture: the page drawn on the background, background-sized.
        tap(main, R.id.item3_btn)
        val sent = shadowOf(main).nextStartedActivity
        assertEquals("com.sina.weibo", sent.`package`)
        val picture = sent.getByteArrayExtra("imageData")!!
        val bg = main.findViewById<ImageView>(R.id.image_view)!!
        // The bytes Weibo gets must decode to an image as wide as the background ImageView.
        assertEquals(bg.width, BitmapFactory.decodeByteArray(picture, 0, picture.size).width)

        // The album gets a new image in MediaStore, its stream written whole and closed.
        var closed = false
        // close only records that it was called; the bytes stay readable through toByteArray
        // afterwards.
        val png = object : ByteArrayOutputStream() {
            override fun close() {
                closed = true
            }
        }
        // The app's resolver answers its first insert with id 1.
        shadowOf(main.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png)
        tap(main, R.id.item4_btn)
        val saved = shadowOf(main.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith("share.png"))
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
        assertTrue(closed)
        // The saved entry goes to external images with a display name ending in share.png, a
        // success toast shows, and the stream holds a full picture as wide as the background.
        assertEquals(bg.width, BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).width)

        // The system share chooser gets the picture's URI.
        tap(main, R.id.item5_btn)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that inner intent must carry a
        // stream URI.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java) != null)

        // Cancel, and a tap outside the buttons, only close it.
        tap(main, R.id.cancel_btn)
        val dialog = openShare(main)
        (dialog.findViewById<View>(R.id.content_view)!!.parent as View).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        // Before the style background is built there is no picture, so nothing is sent.
        bg.destroyDrawingCache()
        tap(main, R.id.item3_btn)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
