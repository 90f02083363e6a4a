/*
 * Inflates the bar into itself, sets its title from the text attribute and wires the back button
 * to the hosting activity.
 */
package com.solrobex.share.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrobex.share.R
import com.solrobex.share.databinding.WidgetPlainTitleBarBinding

/**
 * A title bar with a back button that finishes the hosting activity and a centred title.
 */
class PlainTitleBar : FrameLayout {

    private val binding = WidgetPlainTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String? = null
        set(value) {
            // Assigning text, in the constructor or later, also writes it to the title view; null
            // leaves the title empty.
            field = value
            binding.textTitle.text = value
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlainTitleBar)
        text = array.getString(R.styleable.PlainTitleBar_text)
        array.recycle()
        // When the view's context is not an Activity itself, such as a wrapped context, the tap
        // does nothing.
        binding.btnBack.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }
}
