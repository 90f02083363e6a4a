/*
 * Reads left and right padding dimensions from the view's styled attributes when it is built, and
 * installs one LineItemDecoration made from them, the value 1 and the line_color resource;
 * setupSplitLine keeps a reference so a later call can replace the decoration instead of adding
 * another.
 */
package com.solrobex.share.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.solrobex.share.R

class SplitLineRecyclerView : RecyclerView {

    private var splitItemDecoration: LineItemDecoration? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SplitLineRecyclerView)
        // A padding attribute that is missing falls back to 0f.
        setupSplitLine(
            typedArray.getDimension(R.styleable.SplitLineRecyclerView_leftPadding, 0f),
            typedArray.getDimension(R.styleable.SplitLineRecyclerView_rightPadding, 0f)
        )
        typedArray.recycle()
    }

    private fun setupSplitLine(leftPadding: Float?, rightPadding: Float?) {
        // On the first call the field is null and nothing is removed; after that, the old
        // decoration is dropped first so decorations never stack.
        splitItemDecoration?.let {
            removeItemDecoration(it)
        }
        val newSplitItemDecoration = LineItemDecoration(
            leftPadding ?: 0f,
            rightPadding ?: 0f,
            1,
            context.getColor(R.color.line_color)
        )
        splitItemDecoration = newSplitItemDecoration
        addItemDecoration(newSplitItemDecoration)
    }
}
