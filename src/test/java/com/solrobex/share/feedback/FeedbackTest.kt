/*
 * Tests the feedback screen end to end. It covers opening the screen from settings and the toasts
 * for missing fields. It covers the permission explanation and request before the image picker,
 * and the adding, limiting and deleting of up to three pictures. It ends with the
 * upload-then-submit path that TestServer records. A second test drives the page's ViewModel
 * directly, to show that submit waits for every upload and sends only the pictures that made it. A
 * third checks FileUpload's file filter. Picker results are delivered through the callback held in
 * SelectorProviders' config, and the main looper is advanced by hand to run posted work.
 */
package com.solrobex.share.feedback

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.TestServer.Companion.views
import com.solrobex.share.models.FileUpload
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.setting.SettingActivity
import com.solrobex.share.pages.setting.feedback.FeedbackActivity
import com.solrobex.share.pages.setting.feedback.ViewModel
import com.solrobex.share.widget.SelectItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Random
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var server: TestServer
    /**
     * A folder in the app cache, made on first use, that holds every image a test writes.
     */
    private val dir by lazy { File(RuntimeEnvironment.getApplication().cacheDir, "pics").apply { mkdirs() } }

    @Before
    fun setUp() {
        server = TestServer()
        ValueStorageModel.getInstance().agreementStatus = true
        // Each test runs with this account logged in.
        server.login(PHONE)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A PNG of random pixels; [side] 400 makes one far above Luban's 100 KB threshold. */
    private fun image(name: String, side: Int): String {
        val img = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        // A fixed seed gives the same pixels on every run. Random pixels barely compress, so the
        // PNG stays large.
        val random = Random(1)
        for (x in 0 until side) for (y in 0 until side) img.setRGB(x, y, random.nextInt())
        val file = File(dir, name)
        ImageIO.write(img, "png", file)
        return file.path
    }

    /**
     * A picker result entry with only a real path and a PNG type set.
     */
    private fun media(path: String) = LocalMedia().apply {
        realPath = path
        mimeType = "image/png"
    }

    private fun withText(root: View, text: String) =
        views(root).first { it is TextView && it.text.toString() == text }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The picker ignores a second open within 600 ms of the clock, as a double tap. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps the grid's tile at [pos] and answers the picker with [picked]; returns its limit. */
    private fun pick(grid: GridView, pos: Int, vararg picked: String): Int {
        // Moves the clock past the picker's double-tap guard before tapping.
        later()
        grid.performItemClick(null, pos, pos.toLong())
        idle()
        val config = SelectorProviders.getInstance().selectorConfig
        // Calls the result callback stored in the picker config, as if the user had chosen these
        // files.
        config.onResultCallListener.onResult(ArrayList(picked.map { media(it) }))
        idle()
        // Read after opening, so it is the number of slots left, not the overall limit.
        return config.maxSelectNum
    }

    @Test
    fun feedbackWithPicturesIsUploadedAndSubmitted() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        var item = withText(settings.window.decorView, "意见反馈")
        // The label is nested inside the settings row, so the loop climbs parents until it reaches
        // the clickable SelectItemView.
        while (item !is SelectItemView) item = item.parent as View
        item.performClick()
        // The recorded intent is reused to build FeedbackActivity, so the page gets exactly the
        // extras settings sent.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val root = page.window.decorView

        // Contact and content are required; nothing reaches the server without them.
        val submit = withText(root, "提交").parent as View
        submit.performClick()
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast())
        (views(root).first { it is EditText && it.hint == "手机号、微信或邮箱" } as EditText).setText("wx: reader01")
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Neither failed submit reached the server.
        assertTrue((server.call("feedbacks") as List<*>).isEmpty())

        // The add tile explains the photo permission first, then asks for it, then opens the picker.
        val grid = page.findViewById<GridView>(R.id.grid_view)!!
        later()
        // With no pictures held, tile 0 is the add tile.
        grid.performItemClick(null, 0, 0)
        // Confirms the dialog that explains the photo permission.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok)!!.performClick()
        idle()
        val request = shadowOf(page).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Robolectric records permission requests but never answers them, so the grant is given
        // and the result delivered by hand.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        val started = shadowOf(page).nextStartedActivity
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", started.component?.className)
        val config = SelectorProviders.getInstance().selectorConfig
        // With no pictures held, all three slots are offered.
        assertEquals(3, config.maxSelectNum)
        config.onResultCallListener.onResult(arrayListOf(media(image("big.png", 400)), media(image("small.png", 20))))
        idle()
        // Two pictures plus the add tile.
        assertEquals(3, grid.adapter.count)

        // With two held, the picker offers one; three fill the grid, and a tile's delete removes it.
        assertEquals(1, pick(grid, 2, image("third.png", 30)))
        // Three pictures fill the grid, so no add tile is left and the count stays at 3.
        assertEquals(3, grid.adapter.count)
        grid.getChildAt(1).findViewById<View>(R.id.btn_del)!!.performClick()
        idle()
        // Deleting one leaves two pictures, and the add tile comes back.
        assertEquals(3, grid.adapter.count)
        // The add tile at position 2 has no delete button.
        assertEquals(View.GONE, grid.getChildAt(2).findViewById<View>(R.id.btn_del)!!.visibility)

        page.findViewById<EditText>(R.id.content_text)!!.setText("希望增加夜间模式")
        submit.performClick()
        TestServer.waitFor { page.isFinishing }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
        val sent = (server.call("feedbacks") as List<*>).single() as Map<*, *>
        assertEquals("wx: reader01", sent["contact"])
        assertEquals("希望增加夜间模式", sent["content"])
        // Image URLs are sent as one comma-joined string: two, since one of the three was deleted.
        val urls = (sent["images"] as String).split(",")
        assertEquals(2, urls.size)
        // The big picture went up compressed (a JPEG from Luban), the small one as it was.
        assertTrue(urls.any { it.endsWith(".jpg") } && urls.any { it.endsWith(".png") })
    }

    @Test
    fun submitWaitsForEveryUploadAndSendsOnlyTheUploadedOnes() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Drives the ViewModel on its own, with a weak reference to the page.
        val model = ViewModel(WeakReference(page))
        model.contact.set("13800000077")
        model.content.set("图片上传")
        model.addFile(image("a.png", 20), false)
        // This file is never written, so its upload cannot succeed.
        model.addFile(File(dir, "gone.png").path, false)
        model.addFile(image("b.png", 20), false)
        model.onSubmitClick()
        TestServer.waitFor { page.isFinishing }
        var sent = server.call("feedbacks") as List<*>
        assertEquals(1, sent.size)
        // Submit went ahead after all three uploads ended, carrying only the two URLs that
        // succeeded.
        assertEquals(2, ((sent[0] as Map<*, *>)["images"] as String).split(",").size)

        // Without pictures the feedback is sent at once, with no picture URLs.
        val plain = ViewModel(WeakReference(page))
        plain.contact.set("13800000077")
        plain.content.set("没有图片")
        plain.onSubmitClick()
        // The second submission is the second record on the server.
        TestServer.waitFor { (server.call("feedbacks") as List<*>).size == 2 }
        sent = server.call("feedbacks") as List<*>
        // With no pictures, images is sent as an empty string.
        assertEquals("", (sent[1] as Map<*, *>)["images"])
    }

    @Test
    fun onlyExistingFilesOfTheServersImageTypesCanBeUploaded() {
        // The extension check ignores case. The webp file is PNG bytes under another name, so
        // files are judged by name, not content.
        assertTrue(FileUpload.checkImageCanUpload(image("ok.PNG", 4)))
        assertTrue(FileUpload.checkImageCanUpload(File(image("photo.png", 4)).copyTo(File(dir, "photo.webp")).path))
        assertFalse(FileUpload.checkImageCanUpload(null))
        assertFalse(FileUpload.checkImageCanUpload(" "))
        assertFalse(FileUpload.checkImageCanUpload(File(dir, "missing.jpg").path))
        assertFalse(FileUpload.checkImageCanUpload(File(dir, "notes.txt").apply { writeText("x") }.path))
        // Null, blank, missing files, non-image extensions and directories named like images are
        // all rejected.
        assertFalse(FileUpload.checkImageCanUpload(File(dir, "folder.jpg").apply { mkdirs() }.path))
    }

    companion object {
        const val PHONE = "13800000077"
    }
}
