/*
 * Fetches the list of available styles from the server and maps each style code to a drawable
 * resource. fetchData passes the request to the inherited request helper and gives the caller only
 * the payload inside the Respond wrapper. The three companion lookups map the same fifteen codes,
 * STYLE_1 to STYLE_15, onto three drawable families: the preview image, the widget image and the
 * big widget image. They hold no state and need no instance.
 */
package com.solrobex.share.models

import com.solrobex.share.R
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.StyleItem
import com.solrobex.share.utils.ResCallBack

class StyleModel : RequestModel() {


    /**
     * Success flag and error reach the callback unchanged, but data is null whenever the Respond
     * body or its data field is null, so callers must handle a null list even when success is
     * true.
     */
    fun fetchData(
        loading: Boolean,
        cb: (
            success: Boolean,
            data: ArrayList<StyleItem>?,
            error: Error?
        ) -> Unit
    ) {
        // GET to a relative path with no parameters; the anonymous ResCallBack only adapts the
        // typed result to the plain lambda.
        request(
            "style/notcheck",
            "GET",
            null,
            null,
            object : ResCallBack<Respond<ArrayList<StyleItem>>>() {
                override fun onComplete(
                    succ: Boolean,
                    data: Respond<ArrayList<StyleItem>>?,
                    err: Error?
                ) {
                    cb(succ, data?.data, err)
                }
            }, true, loading
        )
    }


    companion object {
        /**
         * A null code or any code outside STYLE_1..STYLE_15 falls back to style_t1. Matching is
         * exact and case-sensitive, so "STYLE_7" gives style_t7, while "STYLE_16" and "style_7"
         * both give style_t1.
         */
        fun getImageResId(code: String?):Int {
            var resId = R.drawable.style_t1
            when (code) {
                "STYLE_1" -> resId = R.drawable.style_t1
                "STYLE_2" -> resId = R.drawable.style_t2
                "STYLE_3" -> resId = R.drawable.style_t3
                "STYLE_4" -> resId = R.drawable.style_t4
                "STYLE_5" -> resId = R.drawable.style_t5
                "STYLE_6" -> resId = R.drawable.style_t6
                "STYLE_7" -> resId = R.drawable.style_t7
                "STYLE_8" -> resId = R.drawable.style_t8
                "STYLE_9" -> resId = R.drawable.style_t9
                "STYLE_10" -> resId = R.drawable.style_t10
                "STYLE_11" -> resId = R.drawable.style_t11
                "STYLE_12" -> resId = R.drawable.style_t12
                "STYLE_13" -> resId = R.drawable.style_t13
                "STYLE_14" -> resId = R.drawable.style_t14
                "STYLE_15" -> resId = R.drawable.style_t15
            }
            return resId
        }
        /**
         * Uses the same code table as getImageResId. A new style code has to be added to all three
         * lookups, or one of them silently shows the STYLE_1 image.
         */
        fun getWidgetImageResId(code: String?):Int {
            var resId = R.drawable.widget_style_t1
            when (code) {
                "STYLE_1" -> resId = R.drawable.widget_style_t1
                "STYLE_2" -> resId = R.drawable.widget_style_t2
                "STYLE_3" -> resId = R.drawable.widget_style_t3
                "STYLE_4" -> resId = R.drawable.widget_style_t4
                "STYLE_5" -> resId = R.drawable.widget_style_t5
                "STYLE_6" -> resId = R.drawable.widget_style_t6
                "STYLE_7" -> resId = R.drawable.widget_style_t7
                "STYLE_8" -> resId = R.drawable.widget_style_t8
                "STYLE_9" -> resId = R.drawable.widget_style_t9
                "STYLE_10" -> resId = R.drawable.widget_style_t10
                "STYLE_11" -> resId = R.drawable.widget_style_t11
                "STYLE_12" -> resId = R.drawable.widget_style_t12
                "STYLE_13" -> resId = R.drawable.widget_style_t13
                "STYLE_14" -> resId = R.drawable.widget_style_t14
                "STYLE_15" -> resId = R.drawable.widget_style_t15
            }
            return resId
        }
        /**
         * Null or unknown codes fall back to widget_style_big_t1.
         */
        fun getWidgetBigImageResId(code: String?):Int {
            var resId = R.drawable.widget_style_big_t1
            when (code) {
                "STYLE_1" -> resId = R.drawable.widget_style_big_t1
                "STYLE_2" -> resId = R.drawable.widget_style_big_t2
                "STYLE_3" -> resId = R.drawable.widget_style_big_t3
                "STYLE_4" -> resId = R.drawable.widget_style_big_t4
                "STYLE_5" -> resId = R.drawable.widget_style_big_t5
                "STYLE_6" -> resId = R.drawable.widget_style_big_t6
                "STYLE_7" -> resId = R.drawable.widget_style_big_t7
                "STYLE_8" -> resId = R.drawable.widget_style_big_t8
                "STYLE_9" -> resId = R.drawable.widget_style_big_t9
                "STYLE_10" -> resId = R.drawable.widget_style_big_t10
                "STYLE_11" -> resId = R.drawable.widget_style_big_t11
                "STYLE_12" -> resId = R.drawable.widget_style_big_t12
                "STYLE_13" -> resId = R.drawable.widget_style_big_t13
                "STYLE_14" -> resId = R.drawable.widget_style_big_t14
                "STYLE_15" -> resId = R.drawable.widget_style_big_t15
            }
            return resId
        }

    }

}
