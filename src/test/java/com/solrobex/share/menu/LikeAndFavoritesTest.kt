/*
 * Robolectric tests of liking a saying from the main page, of the favorites page in settings, and
 * of how list dates are written. liked reads the like button's background colour, cached reads the
 * saying stored in MMKV under its day string, and likeCount asks the server. A like therefore has
 * to show in four places: the model item, the button, the cached copy and the server. Each test
 * starts with the agreement accepted, today's date and a cleared user, and tearDown destroys the
 * main page before stopping the server.
 */
package com.solrobex.share.menu

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.TestServer.Companion.views
import com.solrobex.share.entitys.LikeItem
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.menu.Screens.Companion.texts
import com.solrobex.share.models.LikeModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.login.LoginActivity
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.pages.setting.SettingActivity
import com.solrobex.share.pages.setting.favorite.FavoriteActivity
import com.solrobex.share.widget.SelectItemView
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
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
class LikeAndFavoritesTest {
    private lateinit var server: TestServer
    private lateinit var screens: Screens

    @Before
    fun setUp() {
        server = TestServer()
        screens = Screens(server)
        ValueStorageModel.getInstance().agreementStatus = true
        SayingModel.getInstance().curDate = Date()
        UserModel.getInstance().cleanUserInfo()
    }

    @After
    fun tearDown() {
        screens.close()
        server.stop()
    }

    private fun liked(main: MainActivity) =
        (screens.page(main).requireView().findViewById<View>(R.id.menu_view1)!!.background as GradientDrawable)
            .color?.defaultColor == 0x33FFFFFF

    private fun cached(item: SayingItem) =
        Gson().fromJson(MMKV.defaultMMKV().decodeString(item.getDayStr()), SayingItem::class.java).like

    private fun likeCount(): Int {
        var count: Int? = null
        LikeModel().fetchCount(false) { _, n, _ -> count = n }
        TestServer.waitFor { count != null }
        return count!!
    }

    @Test
    fun likeOpensLoginWhenLoggedOutAndTogglesTheSayingsLikeWhenLoggedIn() {
        val main = screens.startMain()
        screens.tapMenu(main, R.id.menu_view1)
        // While logged out, the like button starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        screens.reloaded(main) { server.login("13800000001") }
        // currentItem is the saying on the shown page. The test keeps this reference and waits for
        // its like field to change, so the like must update this same object.
        val item = SayingModel.getInstance().currentItem!!
        assertEquals(false, item.like)
        screens.tapMenu(main, R.id.menu_view1)
        TestServer.waitFor { item.like == true && liked(main) }
        assertEquals(true, cached(item))
        assertEquals(1, likeCount())

        // A second tap takes the like back: on the server, the page and the cached copy.
        screens.tapMenu(main, R.id.menu_view1)
        TestServer.waitFor { item.like == false && !liked(main) }
        assertEquals(false, cached(item))
        assertEquals(0, likeCount())
    }

    /** Opens "more" on the first row of the list, past the page's double-tap guard. */
    private fun more(list: RecyclerView) {
        // Sleeping one second in real time gets past the page's guard, so this click counts as a
        // new tap.
        Thread.sleep(1000)
        views(list.getChildAt(0)).last { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun favoritesPageListsSearchesUnlikesAndSharesTheLikedSayings() {
        server.login("13800000002")
        // Sayings 139 and 138 are liked on the server before the page opens, so the page must
        // fetch both.
        for (id in listOf("139", "138")) {
            var done = false
            LikeModel().like(false, id) { ok, _ -> done = ok }
            TestServer.waitFor { done }
        }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        views(settings.window.decorView).filterIsInstance<SelectItemView>().first { "我的收藏" in texts(it) }.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(FavoriteActivity::class.java.name, intent.component?.className)
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java, intent).setup().get()
        val list = views(favorites.window.decorView).filterIsInstance<RecyclerView>().single()
        TestServer.waitFor { list.childCount == 2 }
        assertEquals("答案常在路上，不在原地的犹豫里。", texts(list.getChildAt(0))[0])

        // The keyboard's search action lists the likes holding the typed text.
        val search = favorites.findViewById<EditText>(R.id.search_input)!!
        search.setText("年末")
        // Calling onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.waitFor { list.childCount == 1 && texts(list.getChildAt(0))[0].startsWith("年末") }

        // "More" unlikes: the saying leaves the list and the server's likes.
        more(list)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("取消收藏", dialog.findViewById<TextView>(R.id.item1_text)!!.text.toString())
        dialog.findViewById<View>(R.id.item1_btn)!!.performClick()
        TestServer.waitFor { list.childCount == 0 && !dialog.isShowing }
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast())
        // Two likes minus the one removed leaves 1 on the server.
        assertEquals(1, likeCount())

        // "More" shares the other one: its picture goes to the system share.
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestServer.waitFor { list.childCount == 1 }
        more(list)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.item2_btn)!!.performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.item5_btn)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(favorites).nextStartedActivity.action)
    }

    @Test
    fun listDatesShowTheCalendarYearInTheLastDaysOfDecember() {
        // 28 December 2026 already lies in week 1 of 2027.
        val time = "2026-12-28 09:30:00"
        assertEquals("2026年12月28日 冬月二十", LikeItem().apply { create_time = time }.dateStr)
        assertEquals("2026年12月28日 冬月二十", SayingItem().apply { create_time = time }.createDateStr)
    }
}
