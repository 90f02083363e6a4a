/*
 * Saying record of optional fields; its helpers derive a Date, display strings and a day string
 * from publishTime, and a year-month-day string from create_time.
 */
package com.solrobex.share.entitys

import com.solrobex.share.utils.DateUtil
import com.solrobex.share.utils.TimeUtil
import java.util.Date

class SayingItem(
    var like: Boolean? = null,
    var likeCount: Int? = null,
    var styleCode: String? = null,
    var content: String? = null,
    var shareCount: Int? = null,
    var id: String? = null,
    var linkId: String? = null,
    var styleId: String? = null,
    var create_time: String? = null,
    var createTime: String? = null,
    var publishTime: String? = null
) {

    fun getDate(): Date?{
        publishTime?.let{
            // A blank publishTime returns null without calling DateUtil.
            if(publishTime!!.isNotBlank()){
                return DateUtil.getDate(it)
            }
        }
        return null
    }

    val dateStr: String?
        get() = TimeUtil.getDateStr(publishTime)

    /**
     * 获取创建时间的简化日期字符串（只显示年月日）
     */
    val createDateStr: String?
        get() = TimeUtil.getDateStr(create_time, "yyyy年M月d日")

    fun getDayStr(): String?{
        // Takes the first ten characters, so "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd"; values that
        // are blank or shorter than ten characters yield null.
        if (publishTime.isNullOrBlank() || publishTime!!.length < 10) return null
        return publishTime!!.substring(0, 10)
    }
}
