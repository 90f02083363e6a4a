/*
 * Date helpers built on SimpleDateFormat and Calendar: formatting and parsing with a default
 * pattern, counting calendar months between two dates, and shifting a date by whole months. Each
 * call creates its own formatter or Calendar with the default locale and time zone, so calls share
 * no state.
 */
package com.solrobex.share.utils

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    fun getFormatStr(date: Date, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(date)
    }

    /**
     * Returns null instead of throwing when str does not match format, and logs the parse message
     * at debug level.
     */
    fun getDate(str: String, format: String = "yyyy-MM-dd HH:mm:ss"): Date? {
        val simpleDateFormat = SimpleDateFormat(format)
        var date: Date?
        try {
            date = simpleDateFormat.parse(str)
        } catch (e: ParseException) {
            Log.d("getDate", e.message ?: "")
            date = null
        }
        return date
    }

    //获取两个日期之间的间隔月数
    fun getMonthDiff(date1: Date, date2: Date): Int {
        var monthDay: Int
        //总月数差
        val calMonth: Calendar = Calendar.getInstance()
        calMonth.setTime(date1)
        val calMonth2: Calendar = Calendar.getInstance()
        calMonth2.setTime(date2)
        val iMonth: Int
        var cMonth: Int = calMonth2.get(Calendar.MONTH)
        val cYear: Int = calMonth2.get(Calendar.YEAR)
        val sMonth = calMonth.get(Calendar.MONTH)
        val sYear = calMonth.get(Calendar.YEAR)
        // Only year and month count here, not the day. Jan 31 to Feb 1 of the same year gives 1,
        // and the +1 on the next line turns it into 2; two dates in the same month give 1.
        iMonth = (cYear - sYear) * 12 + cMonth - sMonth
        monthDay = Math.abs(iMonth) + 1

        // The count of months, both ends included, is negative when date2 is earlier than date1.
        if (calMonth2.timeInMillis < calMonth.timeInMillis) {
            monthDay *= -1
        }
        return monthDay
    }

    /**
     * 根据传入的时期对象直接增加月份
     */
    fun dateAddMonthWithDays(date: Date, count: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, count)
        val month = calendar.get(Calendar.MONTH)
        val maxDays = calendar.getActualMaximum(Calendar.DATE)
        if (calendar.get(Calendar.DATE) > maxDays) {
            calendar.set(Calendar.DATE, maxDays)
        }
        return calendar.time
    }
}
