/*
 * Checks the home-screen widget providers against the local server. It covers placing widgets,
 * sending the update broadcasts, comparing drawn images pixel by pixel with BitmapUtil's output,
 * the five-minute update alarms and the widget size in each orientation. setUp signs in as a guest
 * and picks STYLE_3, so each test starts from that style. place() binds an id with its size,
 * broadcast() delivers a provider action and idles the main looper, and image() reads the bitmap
 * from the RemoteViews that Robolectric applied.
 */
package com.solrobex.share.app_widget

import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.models.UserModel
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.utils.BitmapUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** Widgets are placed as a launcher does (bind with a size, then the system's broadcasts). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenWidgetTest {
    private lateinit var server: TestServer
    private lateinit var context: Application
    /**
     * Both getters look the service up on each use rather than keeping it.
     */
    private val manager get() = AppWidgetManager.getInstance(context)
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * The saying the widgets are expected to draw today.
     */
    private val today = "明天会怎样不知道，但今天可以很好。"

    @Before
    fun setUp() {
        server = TestServer()
        context = RuntimeEnvironment.getApplication()
        var done = false
        // The style is picked inside the login callback, so it runs only after the guest has
        // signed in.
        UserModel.getInstance().autoLogin { _, _ -> pickStyle("STYLE_3") { done = true } }
        TestServer.waitFor { done }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun pickStyle(style: String, done: () -> Unit) =
        UserModel.getInstance().updateStyleCode(false, style) { _, _, _ -> done() }

    /** Sizes in dp (mdpi, so pixels too): min width, min height, max width, max height. */
    private fun place(provider: Class<*>, id: Int, w: Int, h: Int, maxW: Int = w, maxH: Int = h): Int {
        val size = Bundle()
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, w)
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, h)
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, maxW)
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxH)
        manager.bindAppWidgetIdIfAllowed(id, ComponentName(context, provider), size)
        return id
    }

    private fun broadcast(provider: Class<*>, action: String, vararg ids: Int) {
        context.sendBroadcast(Intent(action).setClass(context, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        // Idling the main looper runs the receiver before this method returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null while the widget has no view or its image view holds no bitmap, which is the
     * condition waitFor polls on.
     */
    private fun image(id: Int, viewId: Int): Bitmap? =
        (shadowOf(manager).getViewFor(id)?.findViewById<ImageView>(viewId)?.drawable as? BitmapDrawable)?.bitmap

    private fun drawn(res: Int, color: Int, w: Int, h: Int): Bitmap {
        val options = BitmapFactory.Options()
        // inScaled false keeps the resource at its stored pixel size instead of scaling it for the
        // screen density.
        options.inScaled = false
        val style = BitmapFactory.decodeResource(context.resources, res, options)
        // Builds the expected image from the style bitmap, today's saying, the given colour and
        // the given size; the other arguments are the same in every test.
        return BitmapUtil.makeRound(context, style, today, 22f, color, 20, w, h)!!
    }

    /**
     * Lists the action of the intent each scheduled alarm would send.
     */
    private fun alarmActions() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.action!! }

    private fun clickOpensMain(id: Int, viewId: Int) {
        shadowOf(manager).getViewFor(id).findViewById<ImageView>(viewId)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
    }

    @Test
    fun bigWidgetDrawsTodaysSayingOnTheUsersStyleAndItsAlarmRedrawsIt() {
        val id = place(BigWidgetProvider::class.java, 1, 250, 250)
        broadcast(BigWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, id)
        TestServer.waitFor { image(id, R.id.big_image_view) != null }
        // With STYLE_3, the big widget uses widget_style_big_t3 and white, and a click on its
        // image opens MainActivity.
        assertTrue(image(id, R.id.big_image_view)!!.sameAs(drawn(R.drawable.widget_style_big_t3, Color.WHITE, 250, 250)))
        clickOpensMain(id, R.id.big_image_view)

        var picked = false
        pickStyle("STYLE_1") { picked = true }
        TestServer.waitFor { picked }
        // Fires the BIG_AUTO_UPDATE alarm by hand; the redraw it causes uses STYLE_1, which means
        // widget_style_big_t1 and black.
        alarms.fireAlarm(alarms.scheduledAlarms[alarmActions().indexOf("BIG_AUTO_UPDATE")])
        val restyled = drawn(R.drawable.widget_style_big_t1, Color.BLACK, 250, 250)
        TestServer.waitFor { image(id, R.id.big_image_view)!!.sameAs(restyled) }
    }

    @Test
    fun middleWidgetsDrawTodaysSayingOnTheUsersStyleEachAtItsSize() {
        val first = place(MiddleWidgetProvider::class.java, 1, 250, 110)
        val second = place(MiddleWidgetProvider::class.java, 2, 300, 150)
        // One update broadcast carries both ids, and each widget is drawn at its own size, 250 by
        // 110 and 300 by 150.
        broadcast(MiddleWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, first, second)
        TestServer.waitFor { image(second, R.id.image_view) != null }
        assertTrue(image(first, R.id.image_view)!!.sameAs(drawn(R.drawable.widget_style_t3, Color.WHITE, 250, 110)))
        assertTrue(image(second, R.id.image_view)!!.sameAs(drawn(R.drawable.widget_style_t3, Color.WHITE, 300, 150)))
        clickOpensMain(second, R.id.image_view)
    }

    @Test
    fun updatesArmOneFiveMinuteAlarmPerSizeAndTheLastWidgetsRemovalCancelsIt() {
        // A big widget stays placed; the middle widget 2 is gone again after its update.
        val big = place(BigWidgetProvider::class.java, 1, 250, 250)
        broadcast(BigWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, big)
        // Updating the big widget twice still leaves only one BIG_AUTO_UPDATE alarm, since the
        // sorted list below has exactly one entry per action.
        broadcast(BigWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, big)
        broadcast(MiddleWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, 2)
        // now is read after the broadcasts, so a trigger time set during them is at most 300000 ms
        // ahead; the lower bound leaves 10 seconds for the test to run.
        val now = Date().time
        assertEquals(listOf("BIG_AUTO_UPDATE", "MIDDLE_AUTO_UPDATE"), alarmActions().sorted())
        for (alarm in alarms.scheduledAlarms) {
            assertEquals(5 * 60 * 1000L, alarm.intervalMs)
            assertTrue(alarm.triggerAtMs - now in 290_000L..300_000L)
        }

        // Disabling the big provider keeps its alarm, because widget 1 is still bound; the middle
        // provider, with no widget bound, cancels its own.
        broadcast(BigWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        broadcast(MiddleWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        assertEquals(listOf("BIG_AUTO_UPDATE"), alarmActions())
    }

    @Test
    fun widgetSizeIsMinWidthByMaxHeightInPortraitAndMaxWidthByMinHeightInLandscape() {
        // Min 200 by 150 and max 300 by 250: portrait gives 200 by 250 and landscape gives 300 by
        // 150.
        val id = place(BigWidgetProvider::class.java, 1, 200, 150, 300, 250)
        broadcast(BigWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, id)
        TestServer.waitFor { image(id, R.id.big_image_view) != null }
        assertEquals(200 to 250, image(id, R.id.big_image_view)!!.let { it.width to it.height })

        // Switching to landscape and updating again redraws the same widget at the landscape size.
        RuntimeEnvironment.setQualifiers("+land")
        broadcast(BigWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE, id)
        TestServer.waitFor { image(id, R.id.big_image_view)!!.width == 300 }
        assertEquals(150, image(id, R.id.big_image_view)!!.height)
    }

    @Test
    fun centerCropAndMakeRoundCutTheMiddleAtTheAskedSize() {
        val src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        src.eraseColor(Color.RED)
        // The left half is red and the right half blue, so the crop's middle, x 50, falls on the
        // colour boundary: x 40 is red and x 60 is blue.
        for (x in 200 until 400) for (y in 0 until 200) src.setPixel(x, y, Color.BLUE)
        val crop = BitmapUtil.centerCrop(src, 100, 100)!!
        assertEquals(100 to 100, crop.width to crop.height)
        assertEquals(Color.RED, crop.getPixel(40, 50))
        assertEquals(Color.BLUE, crop.getPixel(60, 50))
        // A zero target size gives null instead of a bitmap.
        assertNull(BitmapUtil.centerCrop(src, 0, 100))

        val round = BitmapUtil.makeRound(context, src, today, 22f, Color.BLACK, 20, 120, 80)!!
        assertEquals(120 to 80, round.width to round.height)
        // The corner pixel is transparent, because the rounding cut it away.
        assertEquals(Color.TRANSPARENT, round.getPixel(0, 0))
        assertNull(BitmapUtil.makeRound(context, src, today, 22f, Color.BLACK, 20, 120, 0))
        // A zero height or a null source bitmap also gives null.
        assertNull(BitmapUtil.makeRound(context, null, today, 22f, Color.BLACK, 20, 120, 80))
    }
}
