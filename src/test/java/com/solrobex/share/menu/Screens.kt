/*
 * Test helper that keeps the ActivityController of the main page for the length of one test, so
 * close can destroy the page later. startMain and reloaded wait on the shared SayingModel until
 * the feed holds two dates and the page can load more. page looks up the pager's current
 * ItemFragment by the "f" plus item-id tag that ViewPager2's FragmentStateAdapter gives its
 * fragments. tapMenu clicks a button of that fragment, and texts flattens a view tree into its
 * TextView and VerticalText texts.
 */
package com.solrobex.share.menu

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.TestServer.Companion.views
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.ItemFragment
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.widget.VerticalText
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The main page as a user reaches it, and the texts of views, for the menu tests. */
class Screens(private val server: TestServer) {
    private var controller: ActivityController<MainActivity>? = null

    /** Opens the main page and waits for its first sayings. */
    fun startMain(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller!!.get()
        val model = SayingModel.getInstance()
        TestServer.waitFor { !ValueStorageModel.getInstance().isFitstInstall && model.homeList.size == 2 && main.canLoadNextDate }
        return main
    }

    /** Destroys the main page, so it no longer answers the app's events. */
    fun close() {
        controller?.destroy()
    }

    /** Waits for the main page to reload its sayings after [change] (a login, a payment). */
    fun reloaded(main: MainActivity, change: () -> Unit) {
        val model = SayingModel.getInstance()
        // Keeps the old first item by reference; the later check uses !==, so a reload counts even
        // when it brings back the same content.
        val before = model.homeList[0]
        change()
        TestServer.waitFor { model.homeList.size == 2 && model.homeList[0] !== before && main.canLoadNextDate }
    }

    /** The fragment the pager shows now, once its view exists. */
    fun page(main: MainActivity): ItemFragment {
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        var fragment: ItemFragment? = null
        TestServer.waitFor {
            // The adapter's item id of the current position, prefixed with "f", is the tag
            // FragmentStateAdapter uses, so the lookup finds the fragment now shown.
            val id = pager.adapter!!.getItemId(pager.currentItem)
            fragment = main.supportFragmentManager.findFragmentByTag("f$id") as ItemFragment?
            fragment?.view != null
        }
        return fragment!!
    }

    /** Taps a menu button of the shown page, past the app's double-tap guard. */
    fun tapMenu(main: MainActivity, button: Int) {
        // Sleeping one second in real time gets past the guard, so two taps in a row both count.
        Thread.sleep(1000)
        page(main).requireView().findViewById<View>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        /**
         * Takes each view's text from a TextView, or else from a VerticalText; views of other
         * kinds are dropped.
         */
        fun texts(v: View) = views(v).mapNotNull { (it as? TextView)?.text?.toString() ?: (it as? VerticalText)?.text }
    }
}
