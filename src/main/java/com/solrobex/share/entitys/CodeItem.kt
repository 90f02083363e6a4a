/*
 * Pairs a code with content, and looks up the template id and image resource from the code on
 * every read.
 */
package com.solrobex.share.entitys

import com.solrobex.share.models.StyleModel
import com.solrobex.share.utils.TemplateUtil

class CodeItem(var code: String?, var content: String?) {
    val templateId: Int?
        get() = TemplateUtil.getTemplateId(code)
    val imageResId:Int
        get() = StyleModel.getImageResId(code)
}
