/*
 * Drives the app through its first launch under Robolectric. It starts SplashActivity, builds
 * MainActivity from the intent the splash started, waits for the privacy dialog, taps the button
 * whose text starts with the expected prefix and waits for the main page to fill. Between steps,
 * shot() saves the screen as a PNG and prints the visible texts. TestServer is created first, so
 * the app's requests reach the local server, and it is stopped in finally even when a wait times
 * out.
 */
package com.solrobex.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start: boots the app from its manifest as a launcher would, with the server stand-in behind
 * it, taps "agree" on the first-run privacy dialog and leaves PNGs of the screen in screenshots/,
 * printing the texts it shows. Run by the README's start command, not by the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartDriver {
    @Test
    fun start() {
        val server = TestServer()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shot(splash, "1-splash")
            // Advances the main looper's clock by two seconds so that delayed work posted to it
            // runs; the activity it starts is then read from the splash's shadow.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val main = Robolectric.buildActivity(MainActivity::class.java,
                shadowOf(splash).nextStartedActivity).setup().get()
            TestServer.waitFor { dialogRoot() != null }
            shot(main, "2-privacy")
            tap(findAgree(dialogRoot()!!)!!)
            // The page counts as loaded once some shown text is longer than 8 characters and
            // canLoadNextDate holds, with up to 30 seconds allowed.
            TestServer.waitFor(30000) { texts(main.window.decorView).any { it.length > 8 } && main.canLoadNextDate }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shot(main, "3-main")
        } finally {
            server.stop()
        }
    }

    private fun dialogRoot(): View? =
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    private fun findAgree(root: View): View? =
        if (root is TextView && root.text.toString().startsWith("同意")) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findAgree(g.getChildAt(it)) } }

    /** Taps as a finger would: the nearest view that takes clicks gets it. */
    private fun tap(view: View) {
        var v: View = view
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    private fun texts(v: View): List<String> =
        if (v is TextView && v.isShown) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun shot(activity: Activity, name: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so a view that isn't laid out yet still
        // yields a 1 by 1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // A dialog has its own window, so it is drawn separately: the screen is darkened with
        // black at alpha 120, then the dialog is drawn centred on top.
        dialog?.window?.decorView?.let { d ->
            canvas.drawARGB(120, 0, 0, 0)
            canvas.save()
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory the test runs in.
        val file = File("screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${file.path})")
        (texts(root) + (dialog?.window?.decorView?.let { texts(it) } ?: emptyList()))
            .filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
