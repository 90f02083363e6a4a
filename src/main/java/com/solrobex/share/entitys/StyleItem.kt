/*
 * Holds a style's code, name and lock flag; imageResId asks StyleModel for the value that matches
 * code.
 */
package com.solrobex.share.entitys

import com.solrobex.share.models.StyleModel

class StyleItem {
    var code: String? = null
    var name: String? = null
    var isLock: Boolean = false
    /**
     * Not sent by the server: recomputed from code on every read.
     */
    val imageResId: Int
        get() = StyleModel.getImageResId(code)
}
