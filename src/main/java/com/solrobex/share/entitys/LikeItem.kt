/*
 * Liked-item record whose dateStr formats create_time as a year-month-day string each time it is
 * read.
 */
package com.solrobex.share.entitys

import com.solrobex.share.utils.TimeUtil

class LikeItem {
    var id:String? = null
    var linkId:String? = null
    var styleCode:String? = null
    var content:String? = null
    var create_time:String? = null
    val dateStr: String?
        get() = TimeUtil.getDateStr(create_time,"yyyy年M月d日")
}
