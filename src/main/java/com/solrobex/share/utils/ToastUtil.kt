/*
 * Shows a short toast whose text is first passed through LanguageUtil.getStr.
 */
package com.solrobex.share.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {

    fun show(context: Context?, msg: String?) {
        var str = LanguageUtil.getStr(msg)
        // The toast is created with empty text, and the real text is set afterwards with setText.
        val t =
            Toast.makeText(
                context,
                "",
                Toast.LENGTH_SHORT
            )
        t.setText(str)
        t.show()
    }
}
