/*
 * Inflates the row's layout into itself and fills it from attributes once, in the constructor.
 * After that, only the right title can be changed, through setRightTitle.
 */
package com.solrobex.share.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrobex.share.R
import com.solrobex.share.databinding.WidgetSelectItemViewBinding

/**
 * A settings row: title on the left, an optional star after it, a right title, an optional right
 * arrow and an optional bottom line.
 */
class SelectItemView : FrameLayout {

    private val binding = WidgetSelectItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView)
        binding.textTitle.text = array.getString(R.styleable.SelectItemView_title)
        setRightTitle(array.getString(R.styleable.SelectItemView_rightTitle))
        // The line and the right arrow show unless an attribute turns them off; the star stays
        // hidden unless an attribute turns it on.
        binding.viewLine.visibility = visibleIf(array.getBoolean(R.styleable.SelectItemView_showLine, true))
        binding.imgRightArrow.visibility = visibleIf(array.getBoolean(R.styleable.SelectItemView_showRightArrow, true))
        binding.textStar.visibility = visibleIf(array.getBoolean(R.styleable.SelectItemView_showStar, false))
        array.recycle()
    }

    /**
     * Hidden parts are GONE rather than INVISIBLE, so they give up their space in the row.
     */
    private fun visibleIf(show: Boolean) = if (show) View.VISIBLE else View.GONE

    fun setRightTitle(text: String?) {
        binding.textRight.text = text
    }
}
