/*
 * Robolectric tests of the home feed, driven through the app's singleton models against a
 * TestServer that is created before each test and stopped after it. Because SayingModel, UserModel
 * and ValueStorageModel are singletons shared by every test, setUp resets the agreement flag and
 * the current date before each one. The UI test reads page texts out of the pager, the date-paging
 * test calls refreshByDate directly, and the request tests go through model calls, registering the
 * test itself on EventBus to count token-invalid events.
 */
package com.solrobex.share.main

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.entitys.TokenInvalidEvent
import com.solrobex.share.models.BindModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.utils.DateUtil
import com.solrobex.share.widget.VerticalText
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer()
        // LaunchTest shows the main page opening an agreement dialog while this flag is false, so
        // setting it here lets the feed load without that dialog.
        ValueStorageModel.getInstance().agreementStatus = true
        // datePagingStopsAtTheFirstSaying overwrites curDate on the shared model, so each test
        // puts it back to today.
        SayingModel.getInstance().curDate = Date()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Walks the view tree depth first and keeps only VerticalText texts, so a plain TextView adds
     * nothing, unlike Screens.texts; a leaf of any other kind yields an empty list.
     */
    private fun texts(v: View): List<String> = when (v) {
        is VerticalText -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun feedShowsLatestSayingsAndSwipesLoadEarlierDatesUpToTheVipCap() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = SayingModel.getInstance()
        // The pager is touched only after first-install handling has finished, exactly two dates
        // are loaded, no load is running and the activity reports that it can load the next date.
        TestServer.waitFor { !ValueStorageModel.getInstance().isFitstInstall && model.homeList.size == 2 && !model.isLoading && main.canLoadNextDate }
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        // The newest saying's content must be drawn inside the pager before the dates are checked.
        TestServer.waitFor { texts(pager).contains(model.homeList[0].content) }
        // The list is ordered newest first, and hadNextDate is false because no date lies after
        // the newest one.
        assertEquals(listOf("2026-12-15", "2026-12-14"), model.homeList.map { it.getDayStr() })
        assertFalse(model.hadNextDate)

        // Each swipe to the last page loads the date before it; the sixth page is for VIP users.
        for (size in 3..6) {
            // Each pass jumps to the last index and waits for one more date. From size 2 the
            // targets are 1, 2, 3 and 4, giving dates 15 down to 10 December, so index 4 holds 11
            // December.
            pager.setCurrentItem(model.homeList.size - 1, true)
            TestServer.waitFor { model.homeList.size == size && !model.isLoading }
        }
        assertEquals("2026-12-11", model.homeList[4].getDayStr())
        // Five pages have been reached and no dialog is showing yet.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        // Index 5 is the sixth page; reaching it must open a dialog that contains a recycler_view.
        pager.setCurrentItem(5, true)
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.recycler_view) != null)
    }

    @Test
    fun datePagingStopsAtTheFirstSaying() {
        val model = SayingModel.getInstance()
        // Starting from 2 September, the earlier side runs out after 1 September, which clears
        // hadPreDate before the refresh completes.
        model.curDate = DateUtil.getDate("2026-09-02", "yyyy-MM-dd")!!
        var done = false
        model.refreshByDate { done = true }
        TestServer.waitFor { !model.hadPreDate && !model.isLoading }
        assertEquals(listOf("2026-09-01"), model.homeList.map { it.getDayStr() })
        // The refresh then goes on to the later date and completes.
        TestServer.waitFor { done }
        // The later date is placed in front, so the list stays newest first.
        assertEquals(listOf("2026-09-05", "2026-09-01"), model.homeList.map { it.getDayStr() })

        // From before the first saying the earlier date fails at once; the refresh still completes.
        model.curDate = DateUtil.getDate("2026-08-31", "yyyy-MM-dd")!!
        done = false
        model.refreshByDate { done = true }
        TestServer.waitFor { done }
        // Only 1 September is left, the date after the 31 August start, since nothing earlier
        // exists.
        assertEquals(listOf("2026-09-01"), model.homeList.map { it.getDayStr() })
    }

    /**
     * Counts TokenInvalidEvent deliveries while the test instance is registered with EventBus;
     * EventBus calls onTokenInvalid on this same instance.
     */
    private var invalid = 0

    @Subscribe
    fun onTokenInvalid(ev: TokenInvalidEvent) {
        invalid++
    }

    @Test
    fun requestsCarryTheTokenAndTurnServerCodesIntoErrors() {
        val user = UserModel.getInstance()
        // Auto-login must leave a token on the user before VIP can be checked.
        user.autoLogin { _, _ -> }
        TestServer.waitFor { user.token != null }
        var vip: Boolean? = null
        // vip is set only on success, so a failed check would keep the wait below from ending.
        user.checkVip(false) { ok, isVip, _ -> if (ok) vip = isVip }
        TestServer.waitFor { vip != null }
        assertEquals(false, vip)
        // The log shows each call but never its token.
        val logs = ShadowLog.getLogsForTag("RequestUtil")
        // The non-empty check keeps the assertion from passing when no lines were logged at all;
        // no RequestUtil line may contain the token.
        assertTrue(logs.isNotEmpty() && logs.none { it.msg.contains(user.token!!) })

        // A refused code comes back as an error with the server's message; the user stays.
        var error: Error? = null
        BindModel().changePhone(false, "13800000000", "000000") { _, e -> error = e }
        TestServer.waitFor { error != null }
        // The error carries the server's message text, and the token is still present afterwards.
        assertEquals("验证码错误", error!!.message)
        assertTrue(user.token != null)

        // 403: the token is no longer valid, so the user is cleared and the event posted.
        EventBus.getDefault().register(this)
        // Logging out removes the token, so the following checkVip is sent without one.
        user.logout(false) { _, _ -> }
        TestServer.waitFor { user.token == null }
        var failed = false
        user.checkVip(false) { ok, _, _ -> failed = !ok }
        // The wait needs both the failed callback and exactly one event, which ties the failure to
        // a single token-invalid post.
        TestServer.waitFor { failed && invalid == 1 }
        // Unregistering stops later events from reaching this test instance.
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun unreadableBodiesAndErrorStatusesFailTheRequest() {
        // A well-formed envelope, so the 500 case fails on the status code alone.
        val saying = """{"code":200,"message":"ok","data":{"id":"1","content":"x","publishTime":"2026-12-15"}}"""
        // The first answer pairs a good status with a body that isn't JSON; the second pairs a
        // good body with status 500.
        for (answer in listOf(200 to "not json", 500 to saying)) {
            val http = server.divert { answer }
            var ok: Boolean? = null
            SayingModel.getInstance().fetchData(false, "2026-12-15", 1) { succ, _, _ -> ok = succ }
            TestServer.waitFor { ok != null }
            // The diverted server is stopped after each answer, before the next pair is tried.
            http.stop(0)
            assertEquals(false, ok)
        }
    }
}
