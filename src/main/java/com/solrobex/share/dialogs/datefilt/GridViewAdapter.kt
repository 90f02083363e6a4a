/*
 * Backs a month calendar grid: monthStartWeek - 1 blank cells come first, then one cell per day.
 * refreshData sets the month and recomputes the layout and lunar offset at once through
 * updateData. It also requests the month's list of dates that have data; when a non-null list
 * arrives it replaces dataItems and redraws. getView draws the day number, a lunar day title, a
 * today fill and a stroke on the selected day. Clicks report the cell position through callback,
 * and getDateByIdx and getExistDateByIdx turn a position back into a Date.
 */
package com.solrobex.share.dialogs.datefilt

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.solrobex.share.R
import com.solrobex.share.models.SayingModel
import com.solrobex.share.utils.DateUtil
import com.luck.picture.lib.utils.DensityUtil
import com.solrobex.share.utils.LundarUtil
import com.solrobex.share.widget.RoundView
import java.util.Calendar
import java.util.Date

class GridViewAdapter(val context: Context, var callback: ((position: Int) -> Unit)? = null): BaseAdapter(),
    View.OnClickListener {

    /**
     * Calendar.DAY_OF_WEEK of the 1st, with Sunday = 1, so the value minus 1 is the count of
     * leading blank cells.
     */
    private var monthStartWeek = 0
    var curDate = Date()
    private var monthDays = 30
    /**
     * Lunar day of the 1st and the length of its lunar month; -1 leaves the title empty.
     */
    private var mouthLunarDay = -1
    private var mouthLunarDayCount = -1
    var curMonth = ""
    /**
     * isDateExist matches entries as curMonth plus "-" plus a two-digit day.
     */
    var dataItems: ArrayList<String> = arrayListOf()

    fun refreshData(date: Date) {
        curDate = date
        curMonth = DateUtil.getFormatStr(date, "yyyy-MM")
        Log.d("ViewPageAdapter", "refreshData:$curMonth")
        // Until this reply replaces dataItems, the old entries carry the previous month's prefix
        // and so match no day of the new curMonth.
        SayingModel.getInstance().fetchMonthData(false, curMonth) { success, data, error ->
            data?.run {
                Log.d("ViewPageAdapter", "fetchMonthData:$this")
                dataItems.clear()
                dataItems.addAll(this)
                notifyDataSetChanged()
            }

        }
        updateData()
    }

    /**
     * Gives a 1-based day: if the 1st is a Wednesday (4), position 3 gives 3 - 3 + 1 = 1.
     */
    fun getDayByPos(pos: Int): Int {
        return pos - (monthStartWeek - 1) + 1
    }
    /**
     * Keeps curDate's year, month and time of day, and replaces only the day of month.
     */
    fun getDateByIdx(pos: Int): Date {
        val day = getDayByPos(pos)
        val instance = Calendar.getInstance()
        instance.clear()
        instance.time = curDate
        instance.set(Calendar.DAY_OF_MONTH, day)
        return instance.time
    }

    fun getExistDateByIdx(pos: Int): Date? {
        // day is zero-based here, matching isDateExist, which adds 1.
        val day = pos - (monthStartWeek - 1)
        return if (isDateExist(day))
            getDateByIdx(pos)
        else
            null
    }
    private fun isDateExist(day: Int): Boolean {
        // With curMonth "2024-03", day 4 builds "2024-03-05".
        val dateStr = "${curMonth}-${String.format("%02d", (day + 1))}"
        return  dataItems.contains(dateStr)
    }

    private fun updateData() {

        val instance = Calendar.getInstance()
        instance.clear()
        instance.time = curDate
        instance.set(Calendar.DAY_OF_MONTH, 1)
        monthStartWeek = instance[Calendar.DAY_OF_WEEK]
        // Number of days in curDate's month, which together with monthStartWeek sets getCount.
        monthDays = instance.getActualMaximum(Calendar.DAY_OF_MONTH)
        val year = instance[Calendar.YEAR]
        val month = instance[Calendar.MONTH] + 1 // 月份从0开始，因此加1
        val lundarDate = LundarUtil.getLundarDayInDate(LundarUtil.DateItem(year, month, 1))
        mouthLunarDay = lundarDate?.day ?: -1
        mouthLunarDayCount = LundarUtil.getMonthDaysInYear(lundarDate!!.year, lundarDate.month)
        notifyDataSetChanged()
    }

    /**
     * A month starting on Wednesday with 31 days gives 3 + 31 = 34 cells, with no trailing
     * padding.
     */
    override fun getCount(): Int {
        val total = monthStartWeek - 1 + monthDays
        return total
    }

    override fun getItem(position: Int): Any {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * day is 1-based and is compared with today's date.
     */
    private fun isToday(day: Int): Boolean {
        val instance = Calendar.getInstance()
        instance.clear()
        instance.time = curDate
        val today = Calendar.getInstance()
        return instance[Calendar.YEAR] == today[Calendar.YEAR]
            && instance[Calendar.MONTH] == today[Calendar.MONTH]
            && day == today[Calendar.DAY_OF_MONTH]
    }

    private fun isSelected(day: Int): Boolean {
        val instance = Calendar.getInstance()
        instance.clear()
        // Falls back to the current time when SayingModel has no currentItem.
        instance.time = SayingModel.getInstance().currentItem?.getDate() ?: Date()
        val selDay = instance[Calendar.DAY_OF_MONTH]
        val curDate = Calendar.getInstance()
        curDate.clear()
        curDate.time = this.curDate
        return instance[Calendar.YEAR] == curDate[Calendar.YEAR]
                && instance[Calendar.MONTH] == curDate[Calendar.MONTH]
                && day == selDay
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_calendar_date, null)
        convertView?.setOnClickListener(this)
        val dateText = convertView?.findViewById<TextView>(R.id.date_text)
        val titleText = convertView?.findViewById<TextView>(R.id.title_text)
        val bgView = convertView?.findViewById<RoundView>(R.id.bg_view)

        // Zero-based day of the month, or -1 for leading blank cells.
        val day = if ((position >= monthStartWeek - 1)) {
            val index = position - (monthStartWeek - 1)
            if (index < monthDays)
                index
            else
                -1
        } else {
            -1
        }
        var dateStr = ""
        val isToday: Boolean
        val isSelected: Boolean
        var title = ""
        val isExist: Boolean
        if (day != -1){
            isToday = isToday(day + 1)
            isSelected = isSelected(day + 1)
            if (mouthLunarDayCount != -1 && mouthLunarDay != -1){
                // If the 1st is lunar day 10 in a 30-day lunar month, day 0 gives index 9 and day
                // 21 wraps to index 0.
                val lundarDay = (mouthLunarDay + day - 1) % mouthLunarDayCount
                title = LundarUtil.chineseDayNameArr[lundarDay]
            }
            dateStr = (day + 1).toString()
            isExist = isDateExist(day)
        } else {
            isToday = false
            isSelected = false
            isExist = false
        }
        convertView?.run {
            // Blank cells stay in the layout but are hidden, so weekday columns stay aligned.
            visibility = if (day == -1) {
                View.INVISIBLE
            } else{
                View.VISIBLE
            }
        }
        bgView?.run {
            setBgColor(if(isToday) this@GridViewAdapter.context.getColor(R.color.orange_beb59b) else this@GridViewAdapter.context.getColor(R.color.transparent))
            // A stroke is drawn only on the selected day when it has data and is not today,
            // because today already has a fill.
            setStrokeData(if(!isToday && isExist && isSelected) DensityUtil.dip2px(this@GridViewAdapter.context, 1.3f) else 0,
                this@GridViewAdapter.context.getColor(R.color.gray_34_A30))
        }
        // Text is white for today, gray_34 for days with data and the faded gray_34_A30 for all
        // other days.
        dateText?.setTextColor(context.getColor(if(isToday) R.color.white else if(isExist) R.color.gray_34 else R.color.gray_34_A30))
        dateText?.text = dateStr
        titleText?.setTextColor(context.getColor(if(isExist) R.color.gray_37 else R.color.gray_37_A30))
        titleText?.text = title
        // The tag is rewritten on every bind, so recycled views report their current position in
        // onClick.
        convertView?.tag = position
        return convertView!!
    }

    override fun onClick(v: View?) {
        Log.d("GridViewAdapter", "onClick")
        val position = v?.tag as? Int
        if (callback != null && position != null)
            callback?.invoke(position)
    }
}
