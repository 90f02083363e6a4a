/*
 * Builds the cells of a month calendar grid for an adapter view. Leading blank cells push day one
 * under its weekday column. refreshData stores the month, has updateData recompute the layout and
 * lunar fields, and asks SayingModel for the month's date strings. getView draws days found in
 * those strings darker, marks the current day with a colored background, and labels each day with
 * a lunar day name.
 */
package com.solrobex.share.dialogs.datefilt

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.solrobex.share.R
import com.solrobex.share.models.SayingModel
import com.solrobex.share.utils.DateUtil
import com.solrobex.share.utils.LundarUtil
import com.solrobex.share.widget.RoundView
import java.util.Calendar
import java.util.Date

class Adapter constructor(val context: Context) : BaseAdapter() {
    private var dataItems = ArrayList<String>()
    var curDate: Date = Date()

    private var curMonth: String = ""
    /**
     * Also sets how many blank cells come before day one: monthStartWeek - 1.
     */
    private var monthStartWeek = 0 //1是星期天
    private var monthDays = 30
    /**
     * Stays -1 when the lunar lookup gives no day, and getView then leaves every lunar title
     * empty.
     */
    private var mouthLunarDay = -1
    private var mouthLunarDayCount = -1


    fun refreshData(date: Date) {
        curDate = date
        curMonth = DateUtil.getFormatStr(date, "yyyy-MM")
        SayingModel.getInstance().fetchMonthData(
            false, curMonth
        ) { success, items, _ ->
            if (items != null) {
                // Appends the fetched strings, which isDateExist matches as curMonth plus a
                // two-digit day, then redraws apart from updateData's own notify.
                dataItems.addAll(items)
                notifyDataSetChanged()
            }
        }
        updateData()
    }

    fun getDateByIdx(pos: Int): Date {
        // Turns a cell position into a zero-based day. Example: if the month starts on Wednesday
        // (4), position 3 gives day 0, so the date is set to day 1.
        val day = pos - (monthStartWeek - 1)
        val ca = Calendar.getInstance()
        ca.clear()
        ca.setTime(curDate)
        ca.set(Calendar.DATE, day + 1)
        return ca.time
    }

    fun getExistDateByIdx(pos: Int): Date? {
        if (isDateExist(pos - (monthStartWeek - 1))) {
            return getDateByIdx(pos)
        }
        return null
    }

    private fun isDateExist(day: Int): Boolean {
        // day is zero-based, so day 4 builds curMonth followed by "-05".
        val date = String.format("%s-%02d", curMonth, day + 1)
        return dataItems.contains(date)
    }

    private fun updateData() {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.time = curDate
        cal.set(Calendar.DATE, 1)
        monthStartWeek = cal.get(Calendar.DAY_OF_WEEK)
        monthDays = cal.getActualMaximum(Calendar.DATE)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val lunarMouthFirstDate = LundarUtil.DateItem(year, month, 1)
        mouthLunarDay = LundarUtil.getLundarDayInDate(lunarMouthFirstDate)?.day ?: -1
        mouthLunarDayCount = LundarUtil.getMonthDaysInYear(year, month)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Example: a month starting Wednesday (4) with 31 days needs 3 + 31 = 34 cells.
        return monthStartWeek - 1 + monthDays
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    private fun isToday(day: Int): Boolean {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.setTime(curDate)
        val today = Calendar.getInstance()
        return cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && day == today.get(Calendar.DATE)
    }

    override fun getView(position: Int, _convertView: View?, parent: ViewGroup?): View {
        var convertView = _convertView
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_calendar_date, null)
        }
        val dateText: TextView? = convertView?.findViewById(R.id.date_text)
        val titleText: TextView? = convertView?.findViewById(R.id.title_text)
        val bgView: RoundView? = convertView?.findViewById(R.id.bg_view)

        var dateStr = ""
        var title = ""
        var exist = false
        var today = false
        var day = -1
        // Positions before day one or past the month's last day keep day = -1.
        if (position >= (monthStartWeek - 1)) {
            day = position - (monthStartWeek - 1)
            if (day >= monthDays) {
                day = -1
            }
        }
        if (day != -1) {
            // isToday takes a one-based day of the month.
            today = isToday(day + 1)
            if (mouthLunarDayCount != -1 && mouthLunarDay != -1) {
                // Counts forward from the lunar day of the month's first date and wraps by that
                // lunar month's length. Example: lunar day 29, 30-day lunar month, day 3 gives
                // (29+3-1)%30 = 1.
                val idx = (mouthLunarDay + day - 1) % mouthLunarDayCount
                title = LundarUtil.chineseDayNameArr[idx]
            }
            dateStr = (day + 1).toString()
            exist = isDateExist(day)
        }

        // INVISIBLE keeps the empty cell's space, so the other cells stay in their weekday
        // columns.
        convertView?.visibility = if (day == -1) View.INVISIBLE else View.VISIBLE
        bgView?.setBgColor(context.getColor(if (today) R.color.orange_beb59b else R.color.transparent))
        dateText?.setTextColor(
            context.getColor(
                if (today) R.color.white else
                    if (exist) R.color.gray_34 else R.color.gray_34_A30
            )
        )
        dateText?.text = dateStr
        titleText?.setTextColor(
            context.getColor(if (exist) R.color.gray_37 else R.color.gray_37_A30)
        )
        titleText?.text = title

        // Not null here, because a null convertView was inflated above.
        return convertView!!
    }


}
