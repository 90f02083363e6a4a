/*
 * Draws text thicker by adding a stroke around each glyph, so one font can look heavier. The
 * stroke width comes from a weight index or a direct value, and the font comes from an asset file.
 * Text is passed through LanguageUtil before display.
 */
package com.solrobex.share.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.solrobex.share.R
import com.solrobex.share.utils.LanguageUtil

class WeightTextView : AppCompatTextView {
    /**
     * Indexed by Weight ordinal: thin, light and regular map to 0, medium to 1, semibold to 1.5
     * and bold to 2.
     */
    private var weightWidth = arrayOf(0f, 0f, 0f, 1f, 1.5f, 2f)
    private var strokeWidth = 0.9f

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WeightTextView)
        strokeWidth = array.getFloat(R.styleable.WeightTextView_fontWidth, strokeWidth)
        // The fontWidth value is read first, so a valid textWeight overrides it. The default of -1
        // is out of range and is ignored, which keeps fontWidth.
        setTextWeight(array.getInteger(R.styleable.WeightTextView_textWeight, -1))
        setFontName(array.getString(R.styleable.WeightTextView_fontName))
        array.recycle()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(LanguageUtil.getStr(text), type)
    }

    fun setStrokeWidth(value: Float) {
        strokeWidth = value
        invalidate()
    }

    fun setTextWeight(value: Weight) {
        if (value.ordinal in 0 until weightWidth.count()) {
            setStrokeWidth(weightWidth[value.ordinal])
        }
    }

    fun setTextWeight(value: Int) {
        if (value in (0 until weightWidth.count())) {
            setStrokeWidth(weightWidth[value])
        }
    }

    fun setFontName(fontName: String?) {
        if (null != fontName) {
            // Loads assets/fonts/<fontName>; a null name keeps the current typeface.
            val typeface = Typeface.createFromAsset(context.assets, "fonts/$fontName")
            if (null != typeface) {
                setTypeface(typeface)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Set on every draw, so the latest strokeWidth is used; FILL_AND_STROKE widens each glyph
        // outline by that amount.
        paint.setStrokeWidth(strokeWidth) //描边宽度
        paint.style = Paint.Style.FILL_AND_STROKE
        super.onDraw(canvas)
    }

    enum class Weight {
        thin, light, regular, medium, semibold, bold
    }
}
