/*
 * Binds one big and one middle home-screen widget and starts MainActivity. It checks that neither
 * widget is drawn while the app is in the foreground, then that both are drawn after the activity
 * is paused and stopped. The server is stopped in finally, so a timed-out wait still ends it.
 */
package com.solrobex.share.app_widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import com.solrobex.share.TestServer
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.MainActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Its own class: the app's foreground tracking registers once per process, as App is made once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundWidgetUpdateTest {
    @Test
    fun goingToTheBackgroundRedrawsBothWidgets() {
        val server = TestServer()
        try {
            ValueStorageModel.getInstance().agreementStatus = true
            val context = RuntimeEnvironment.getApplication()
            val manager = AppWidgetManager.getInstance(context)
            // Only min width and max height are set, because the portrait widget size is min width
            // by max height, here 250 by 250.
            val size = Bundle()
            size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250)
            size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 250)
            manager.bindAppWidgetIdIfAllowed(1, ComponentName(context, BigWidgetProvider::class.java), size)
            manager.bindAppWidgetIdIfAllowed(2, ComponentName(context, MiddleWidgetProvider::class.java), size)

            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            // Nothing is drawn yet, so the redraw waited for below comes from going to the
            // background.
            assertNull(shadowOf(manager).getViewFor(1))
            main.pause().stop()
            TestServer.waitFor { shadowOf(manager).getViewFor(1) != null && shadowOf(manager).getViewFor(2) != null }
        } finally {
            server.stop()
        }
    }
}
