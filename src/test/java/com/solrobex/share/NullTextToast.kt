package com.solrobex.share

import android.content.Context
import android.widget.Toast
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * ToastUtil makes its toast with no text and sets the text afterwards, which Android allows but
 * Robolectric's toast shadow does not (it reads the text at once). This one takes the text later.
 */
@Implements(Toast::class)
class NullTextToast : ShadowToast() {
    companion object {
        @JvmStatic
        @Implementation(methodName = "makeText")
        fun makeTextLater(context: Context, text: CharSequence?, duration: Int): Toast =
            Toast(context).also { it.duration = duration; it.setText(text ?: "") }
    }
}
