/*
 * Reserves a gap of lineHeight pixels below each item but the last, then fills that gap with a
 * rectangle in onDraw. Both methods skip the same last adapter position, so no line is drawn where
 * no room was left for it.
 */
package com.solrobex.share.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given height and colour under every item but the last, inset by the left
 * and right paddings.
 */
class LineItemDecoration(
    private val leftPadding: Float,
    private val rightPadding: Float,
    private val lineHeight: Int,
    lineColor: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = lineColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(0, 0, 0, if (isLast) 0 else lineHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + leftPadding
        // For example, a 1080-pixel list with no padding and rightPadding 16 ends each line at x
        // 1064.
        val right = parent.width - parent.paddingRight - rightPadding
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            // The line starts at the child's bottom edge, which is the top of the gap
            // getItemOffsets left.
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + lineHeight, paint)
        }
    }
}
