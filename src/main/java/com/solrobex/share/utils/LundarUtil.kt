/*
 * Converts solar dates to lunar ones and names lunar days and months. It relies on the lunar
 * calendar library for dates, leap months and month lengths. Name look-ups use the fixed arrays
 * and return an empty string outside them.
 */
package com.solrobex.share.utils

import com.nlf.calendar.LunarMonth
import com.nlf.calendar.Solar
import kotlin.math.abs

/**
 * Lunar calendar look-ups. Solar dates use months 1 to 12; lunar dates use months 1 to 12 and a
 * negative month for a leap month (-4 is the leap fourth month).
 */
object LundarUtil {

    class DateItem(val year: Int, val month: Int, val day: Int)

    /**
     * Lunar day names, index 0 is day 1 ("初一").
     */
    val chineseDayNameArr = arrayOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    )

    private val chineseMonthNameArr = arrayOf(
        "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"
    )

    /**
     * The lunar date of a solar date, e.g. 2023-04-20 gives 2023, 3, 1 (三月初一).
     */
    fun getLundarDayInDate(item: DateItem): DateItem? {
        val lunar = Solar.fromYmd(item.year, item.month, item.day).lunar
        /**
         * The year is the lunar year, which can differ from the solar one early in the year, e.g.
         * 2023-01-10 falls in lunar year 2022.
         */
        return DateItem(lunar.year, lunar.month, lunar.day)
    }

    /**
     * The name of a lunar day (1 to 30), e.g. 1 gives "初一".
     */
    fun getChineseDayName(day: Int): String {
        // Outside 1 to 30 getOrNull yields null, so e.g. 0 or 31 gives an empty string.
        return chineseDayNameArr.getOrNull(day - 1) ?: ""
    }

    /**
     * The name of a lunar month of a lunar year, e.g. (2023, 1) gives "正月", (2023, -2) "闰二月".
     */
    fun getChineseMonthName(year: Int, month: Int): String {
        // An empty string results when fromYm finds no such month.
        val lunarMonth = LunarMonth.fromYm(year, month) ?: return ""
        // The array is indexed by the month's absolute value, e.g. 11 gives "冬" and 12 gives "腊".
        val name = chineseMonthNameArr.getOrNull(abs(lunarMonth.month) - 1) ?: return ""
        return (if (lunarMonth.isLeap) "闰" else "") + name + "月"
    }

    /**
     * The number of days (29 or 30) of a lunar month of a lunar year, -1 when there is no such
     * month.
     */
    fun getMonthDaysInYear(year: Int, month: Int): Int {
        return LunarMonth.fromYm(year, month)?.dayCount ?: -1
    }
}
