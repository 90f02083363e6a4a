/*
 * Shows one of three drawables as its image, chosen from the disabled flag and the view's selected
 * state. The setter of each drawable and of the flag, as well as setSelected, calls updateBg, so
 * any change shows at once. Disabled takes priority over selected.
 */
package com.solrobex.share.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solrobex.share.R

class StateImageView : AppCompatImageView {

    var normalBg: Drawable? = null
        set(value) {
            field = value
            updateBg()
        }

    var selectedBg: Drawable? = null
        set(value) {
            field = value
            updateBg()
        }

    var disabledBg: Drawable? = null
        set(value) {
            field = value
            updateBg()
        }

    var isDisabled: Boolean = false
        set(value) {
            field = value
            updateBg()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageView)
        normalBg = typedArray.getDrawable(R.styleable.StateImageView_normalBg)
        selectedBg = typedArray.getDrawable(R.styleable.StateImageView_selectedBg)
        disabledBg = typedArray.getDrawable(R.styleable.StateImageView_disabledBg)
        // Assigning isSelected goes through the overridden setSelected, so it also calls updateBg;
        // the final updateBg after recycle settles the image once every field is read.
        isSelected = typedArray.getBoolean(R.styleable.StateImageView_selected, false)
        isDisabled = typedArray.getBoolean(R.styleable.StateImageView_disabled, false)
        typedArray.recycle()
        updateBg()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateBg()
    }

    private fun updateBg() {
        // For example, with isDisabled true and isSelected true, disabledBg still shows; if the
        // chosen drawable is null, the image is cleared.
        if (isDisabled) {
            setImageDrawable(disabledBg)
        } else {
            setImageDrawable(if (isSelected) selectedBg else normalBg)
        }
    }

}
