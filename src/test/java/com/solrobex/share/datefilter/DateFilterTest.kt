/*
 * Drives the feed's date-filter dialog and the date helpers behind it under Robolectric, with a
 * TestServer started fresh for every test. The end-to-end test opens the dialog from the main feed
 * and checks the calendar grid's blanks, lunar titles and colours. It then changes month through
 * the picker, and shows that picking a day reloads the feed only once the user is VIP. The other
 * tests call DateUtil, LundarUtil and GridViewAdapter directly. Helpers that wait move the main
 * looper's clock forward in 50 ms steps, so posted and delayed work in the dialog gets to run.
 */
package com.solrobex.share.datefilter

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.solrobex.share.R
import com.solrobex.share.TestServer
import com.solrobex.share.dialogs.datefilt.GridViewAdapter
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.models.ProductModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.utils.DateUtil
import com.solrobex.share.utils.LundarUtil
import com.zyyoona7.wheel.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateFilterTest {
    /**
     * Created in setUp and stopped in tearDown, so each test talks to its own TestServer.
     */
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer()
        // Set before any activity is built, because every test here starts with the agreement
        // already accepted.
        ValueStorageModel.getInstance().agreementStatus = true
        // SayingModel is a singleton that lives across tests, so its current date is reset to now
        // before each one.
        SayingModel.getInstance().curDate = Date()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The !! makes a string that does not parse fail the test at once, instead of passing null
     * into the code under test.
     */
    private fun day(str: String) = DateUtil.getDate(str, "yyyy-MM-dd")!!

    /** Runs the main looper with the clock moving, for the dialog's delayed jump. */
    private fun waitFor(done: () -> Boolean) = TestServer.waitFor {
        // TestServer.waitFor keeps calling this block until it returns true; each call moves the
        // clock 50 ms, runs whatever fell due, and only then checks the condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /** The grid of the month page showing [month] ("yyyy-MM"), once laid out. */
    private fun grid(pager: ViewPager2, month: String): GridView {
        var grid: GridView? = null
        waitFor {
            // ViewPager2's only child is its internal RecyclerView, whose children are the pages
            // currently attached.
            val pages = pager.getChildAt(0) as ViewGroup
            // Neighbouring and recycled pages can be attached too, so the page is picked by its
            // adapter's curMonth, and only once it has laid out cells.
            grid = (0 until pages.childCount).map { pages.getChildAt(it).findViewById<GridView>(R.id.grid_view)!! }
                .firstOrNull { (it.adapter as GridViewAdapter).curMonth == month && it.childCount > 0 }
            grid != null
        }
        // Reached only after waitFor has seen a non-null grid.
        return grid!!
    }

    /**
     * Cells are matched by their day number, so a day with no laid-out cell makes first throw and
     * fails the test.
     */
    private fun cell(grid: GridView, day: Int): View =
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.date_text)!!.text == day.toString() }

    private fun title(cell: View) = cell.findViewById<TextView>(R.id.title_text)!!.text.toString()

    /**
     * Resolves the colour resource through the application, so it can be compared with a
     * TextView's currentTextColor.
     */
    private fun color(id: Int) = RuntimeEnvironment.getApplication().getColor(id)

    @Test
    fun dateFilterPagesMonthsAndReloadsTheFeedFromAPickedDateForVipOnly() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val model = SayingModel.getInstance()
        // The feed must be past the first install and hold its first two days, with no load in
        // flight, before the dialog is opened.
        TestServer.waitFor { !ValueStorageModel.getInstance().isFitstInstall && model.homeList.size == 2 && !model.isLoading }
        // This account is not VIP yet; the VIP dialog further down depends on that.
        server.login("13800000001")

        // The date_view inside the feed pager opens the filter dialog, and getLatestDialog picks
        // it up.
        main.findViewById<ViewPager2>(R.id.view_pager)!!.findViewById<View>(R.id.date_view)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val pager = dialog.findViewById<ViewPager2>(R.id.view_pager)!!
        val header = dialog.findViewById<TextView>(R.id.date_text)!!
        // The months from the first to the last published saying; the last one is shown.
        waitFor { pager.adapter!!.itemCount == 4 && pager.currentItem == 3 }
        assertEquals("2026年12月", header.text.toString())
        val december = grid(pager, "2026-12")
        // 1 December 2026 is a Tuesday: two blank cells, then the days with their lunar names.
        assertEquals(2 + 31, december.count)
        // Position 1 is the second blank. INVISIBLE, not GONE, so the blank still takes its column
        // and day 1 lands under Tuesday.
        assertEquals(View.INVISIBLE, december.getChildAt(1).visibility)
        assertEquals("廿三", title(cell(december, 1)))
        assertEquals("初一", title(cell(december, 9)))
        // The 14th, one of the days already loaded in the feed, is drawn in full gray_34. The 6th
        // gets the dimmed gray_34_A30.
        assertEquals(color(R.color.gray_34), cell(december, 14).findViewById<TextView>(R.id.date_text)!!.currentTextColor)
        assertEquals(color(R.color.gray_34_A30), cell(december, 6).findViewById<TextView>(R.id.date_text)!!.currentTextColor)

        // The month picker jumps to October.
        dialog.findViewById<View>(R.id.date_view)!!.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // The month wheel is the second child of picker_view.
        val months = picker.findViewById<ViewGroup>(R.id.picker_view)!!.getChildAt(1) as WheelView
        // Four months, matching the pager's four pages: September to December. Position 1 is
        // therefore October, the pager's item 1.
        waitFor { months.data.size == 4 }
        months.setSelectedPosition(1)
        picker.findViewById<View>(R.id.text_ok)!!.performClick()
        waitFor { pager.currentItem == 1 }
        assertEquals("2026年10月", header.text.toString())
        val october = grid(pager, "2026-10")

        // A day without a saying does nothing; a non-VIP user picking a date gets the VIP dialog.
        cell(october, 11).performClick()
        // A condition that is already true still moves the clock one 50 ms step, which gives any
        // reaction to the tap time to run.
        waitFor { true }
        // The latest dialog is still the month picker, so tapping a day with no saying opened
        // nothing new.
        assertTrue(ShadowDialog.getLatestDialog() === picker)
        cell(october, 10).performClick()
        waitFor { ShadowDialog.getLatestDialog() is VipDialog }
        // The filter dialog stays open under the VIP dialog, and the feed still holds its first
        // two days.
        assertTrue(dialog.isShowing)
        assertEquals(listOf("2026-12-15", "2026-12-14"), model.homeList.map { it.getDayStr() })

        // Once paid, a pick closes the dialog and reloads the feed around that date: the day before
        // it and the next one on or after the day after it.
        var order: String? = null
        // Orders product "1" through the Alipay path; the callback stores the order info, which
        // shows that the order now exists on the server.
        ProductModel().fetchAliPayInfo(false, "1") { _, info, _ -> order = info }
        TestServer.waitFor { order != null }
        // Marks the server's most recent order as paid.
        server.call("markOrderPaid", server.call("lastOrderId"))
        // Signs in again so that the user's VIP flag is fetched anew.
        UserModel.getInstance().autoLogin { _, _ -> }
        TestServer.waitFor { UserModel.getInstance().isVip }
        // Back to the December page, so the 1st can be tapped.
        pager.currentItem = 3
        cell(grid(pager, "2026-12"), 1).performClick()
        // Picking the 1st gives three days: the 30th of November (the day before), the 1st itself,
        // and the 2nd (the next day on or after the 2nd).
        waitFor { !dialog.isShowing && model.homeList.size == 3 && !model.isLoading }
        assertEquals(listOf("2026-12-02", "2026-12-01", "2026-11-30"), model.homeList.map { it.getDayStr() })
        // Swiping to the first page loads the next later date.
        main.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(0, true)
        waitFor { model.homeList.size == 4 && !model.isLoading }
        // The later day is added at the top of the feed, which now has four entries.
        assertEquals("2026-12-03", model.homeList[0].getDayStr())
    }

    @Test
    fun monthDifferenceAndMonthAdding() {
        // Counts calendar months inclusively: September to December gives 4, and a single month
        // gives 1. Reversed dates give a negative count.
        assertEquals(4, DateUtil.getMonthDiff(day("2026-09-01"), day("2026-12-15")))
        assertEquals(1, DateUtil.getMonthDiff(day("2026-12-01"), day("2026-12-31")))
        assertEquals(11, DateUtil.getMonthDiff(day("2023-03-10"), day("2024-01-05")))
        assertEquals(-4, DateUtil.getMonthDiff(day("2026-12-15"), day("2026-09-01")))
        // Adding months keeps the day of the month. When that day does not exist in the target
        // month it is clamped: January 31 plus one month gives February 29 in a leap year.
        assertEquals(day("2026-12-01"), DateUtil.dateAddMonthWithDays(day("2026-09-01"), 3))
        assertEquals(day("2025-02-15"), DateUtil.dateAddMonthWithDays(day("2024-12-15"), 2))
        assertEquals(day("2024-02-29"), DateUtil.dateAddMonthWithDays(day("2024-01-31"), 1))
    }

    @Test
    fun lunarDatesMonthLengthsAndNames() {
        // Returns year, month and day of the lunar date. A leap month comes back as the negative
        // of its number.
        fun lunar(y: Int, m: Int, d: Int) = LundarUtil.getLundarDayInDate(LundarUtil.DateItem(y, m, d))!!.let {
            listOf(it.year, it.month, it.day)
        }
        assertEquals(listOf(2023, 3, 1), lunar(2023, 4, 20))
        // 2023 has a leap second month, so this day is the first of month -2.
        assertEquals(listOf(2023, -2, 1), lunar(2023, 3, 22))
        assertEquals(listOf(2026, 1, 1), lunar(2026, 2, 17))
        // The day before lunar New Year still belongs to the previous lunar year's twelfth month.
        assertEquals(listOf(2025, 12, 29), lunar(2026, 2, 16))
        assertEquals(29, LundarUtil.getMonthDaysInYear(2023, -2))
        // -1 is returned for a leap month that the year does not have.
        assertEquals(-1, LundarUtil.getMonthDaysInYear(2024, -2))
        assertEquals("闰二月", LundarUtil.getChineseMonthName(2023, -2))
        assertEquals("腊月", LundarUtil.getChineseMonthName(2025, 12))
        assertEquals("初一", LundarUtil.getChineseDayName(1))
        assertEquals("三十", LundarUtil.getChineseDayName(30))
    }

    @Test
    fun monthGridLaysOutBlanksDaysAndLunarNamesAcrossALeapMonth() {
        // Built on its own, outside the dialog, so only refreshData decides what it shows.
        val adapter = GridViewAdapter(RuntimeEnvironment.getApplication())
        adapter.refreshData(day("2023-04-01"))
        // 1 April 2023 is a Saturday (6 blanks) and lunar 闰二月十一; 闰二月 has 29 days, so the
        // 20th is 三月初一.
        assertEquals(6 + 30, adapter.count)
        // A null convertView and null parent make getView inflate a new cell each time.
        fun cell(pos: Int) = adapter.getView(pos, null, null)
        assertEquals(View.INVISIBLE, cell(5).visibility)
        assertEquals("1", cell(6).findViewById<TextView>(R.id.date_text)!!.text.toString())
        assertEquals(listOf("十一", "廿九", "初一", "初二"), listOf(6, 24, 25, 26).map { title(cell(it)) })
        // Positions are offset by the leading blanks: position 6 is day 1.
        assertEquals(1, adapter.getDayByPos(6))
        // Position 25 is day 25 - 6 + 1 = 20. getExistDateByIdx returns null for that same cell.
        assertEquals(day("2023-04-20"), adapter.getDateByIdx(25))
        assertNull(adapter.getExistDateByIdx(25))

        // Today's cell, in today's month, is filled and its date white.
        adapter.refreshData(Date())
        // Finds today's cell by its day number, counting from the end of the blanks.
        val today = (0 until adapter.count).first { adapter.getDayByPos(it) == Calendar.getInstance()[Calendar.DAY_OF_MONTH] }
        // Today's bg_view background is a GradientDrawable filled with orange_beb59b.
        assertEquals(color(R.color.orange_beb59b), (cell(today).findViewById<View>(R.id.bg_view)!!.background as GradientDrawable).color!!.defaultColor)
        assertEquals(color(R.color.white), cell(today).findViewById<TextView>(R.id.date_text)!!.currentTextColor)
    }
}
