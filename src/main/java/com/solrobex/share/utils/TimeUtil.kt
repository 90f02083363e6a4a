/*
 * Formats a date string with the given pattern and appends the Chinese lunar month and day names
 * after a space when a lunar date is found. The date is parsed by DateUtil and split into year,
 * month and day for LundarUtil. Blank or unparsable input returns null.
 */
package com.solrobex.share.utils

import java.util.Calendar

object TimeUtil {

    fun getDateStr(time: String?, format: String = "M月d日"): String? {
        if (time.isNullOrBlank()) return null
        var date = DateUtil.getDate(time) ?: return null
        var dateStr = DateUtil.getFormatStr(date, format)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, hence the +1.
        val item = LundarUtil.DateItem(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // 获取农历日期
        val lunarDay = LundarUtil.getLundarDayInDate(item)

        return if (lunarDay != null) {
            "$dateStr ${LundarUtil.getChineseMonthName(
                lunarDay.year,
                lunarDay.month
            )}${LundarUtil.getChineseDayName(lunarDay.day)}"
        } else {
            dateStr
        }
    }
}
