/*
 * Lays text out in columns using one TextPaint. columns() splits the text at line breaks and by
 * how many characters fit the height. onMeasure sizes the view from those columns, and onDraw
 * walks them from the right edge leftwards, drawing one character at a time. Setting text requests
 * a new layout as well as a redraw, because both the width and the drawing depend on it.
 */
package com.solrobex.share.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.solrobex.share.R
import kotlin.math.ceil
import kotlin.math.max

/**
 * Draws text in vertical columns read top to bottom, the first column on the right. A column
 * holds as many characters as the height allows; a line break starts a new column.
 */
class VerticalText : View {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        // Centre alignment lets the x passed to drawText be the middle of the column.
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }

    var text: String = ""
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.VerticalText)
        paint.textSize = array.getDimension(
            R.styleable.VerticalText_textSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
        )
        paint.color = array.getColor(R.styleable.VerticalText_textColor, Color.BLACK)
        array.getString(R.styleable.VerticalText_textFont)?.let {
            // Font names resolve under assets/fonts/, as in WeightTextView.
            paint.typeface = Typeface.createFromAsset(context.assets, "fonts/$it")
        }
        text = array.getString(R.styleable.VerticalText_text) ?: ""
        array.recycle()
    }

    fun setText(text: CharSequence?) {
        this.text = text?.toString() ?: ""
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Height of one character cell.
     */
    private val charHeight: Float
        get() = paint.fontMetrics.let { it.descent - it.ascent }

    /**
     * Width of one column, the character plus half a character of spacing.
     */
    private val columnWidth: Float
        get() = paint.textSize * 1.5f

    /**
     * Splits the text into columns of at most rows characters each.
     */
    private fun columns(rows: Int): List<String> {
        // A height too small for one character still gives one character per column, so chunked
        // never receives zero.
        val perColumn = max(rows, 1)
        val result = ArrayList<String>()
        text.split("\n").forEach { line ->
            if (line.isEmpty()) {
                // An empty line, such as the one between two consecutive line breaks, becomes an
                // empty column, which shows as a blank column.
                result.add("")
            } else {
                // For example, abcde, a line break, then fg, with 3 rows, gives the columns abc,
                // de and fg.
                line.chunked(perColumn).forEach { result.add(it) }
            }
        }
        return result
    }

    private fun rowsFor(height: Int): Int {
        // Only whole characters count: a 100-pixel inner height with 30-pixel cells gives 3 rows.
        return ((height - paddingTop - paddingBottom) / charHeight).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The height asked for is what the longest line needs in a single column; empty text gives
        // a longest line of length 0.
        val longestLine = text.split("\n").maxOf { it.length }
        val wantedHeight = ceil(longestLine * charHeight).toInt() + paddingTop + paddingBottom
        val height = if (heightMode == MeasureSpec.UNSPECIFIED) {
            wantedHeight
        } else {
            // resolveSize takes the exact size for EXACTLY and the smaller of the two sizes for
            // AT_MOST; the column count below then follows the height actually chosen.
            resolveSize(wantedHeight, heightMeasureSpec)
        }
        val columnCount = if (text.isEmpty()) 0 else columns(rowsFor(height)).size
        // For example, 3 columns of 48 pixels with no padding ask for 144 pixels.
        val wantedWidth = ceil(columnCount * columnWidth).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isEmpty()) return
        val ascent = paint.fontMetrics.ascent
        // x starts at the centre of the first column, the rightmost one.
        var x = width - paddingRight - columnWidth / 2
        // y starts at paddingTop minus the ascent, which is negative, so the top of the first
        // character sits at the top padding.
        columns(rowsFor(height)).forEach { column ->
            var y = paddingTop - ascent
            column.forEach { char ->
                canvas.drawText(char.toString(), x, y, paint)
                y += charHeight
            }
            x -= columnWidth
        }
    }
}
