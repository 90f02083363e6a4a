/*
 * Maps a style code to a template id: "STYLE_1", "STYLE_3" and "STYLE_7" give 2, and any other
 * code, including null, gives 1.
 */
package com.solrobex.share.utils

object TemplateUtil {

    fun getTemplateId(code: String?): Int {
        return when (code) {
            "STYLE_1",
            "STYLE_3",
            "STYLE_7",
            -> 2
            else -> 1
        }
    }
}
