/*
 * Builds one GradientDrawable from the layout attributes and sets it as the background; the later
 * setters change that same drawable and then redraw. The stroke width and colour are kept in
 * fields, so setting one of them keeps the other. onSizeChanged keeps the radial gradient's radius
 * in step with the view's size.
 */
package com.solrobex.share.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrobex.share.R
import kotlin.math.max

/**
 * A FrameLayout with a rounded background: a solid colour (bgColor) or a gradient (startColor to
 * endColor), corner radii and a stroke. gradualOrientation 0 runs left to right and 1 top to
 * bottom; gradualType follows GradientDrawable (0 linear, 1 radial, 2 sweep).
 */
class RoundView : FrameLayout {

    private val bgDrawable = GradientDrawable()
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundView)
        // The radius attribute is the default for every corner, so a single radius rounds all four
        // and a corner attribute overrides only its own corner.
        val radius = array.getDimension(R.styleable.RoundView_radius, 0f)
        val topLeft = array.getDimension(R.styleable.RoundView_topLeftRadius, radius)
        val topRight = array.getDimension(R.styleable.RoundView_topRightRadius, radius)
        val bottomRight = array.getDimension(R.styleable.RoundView_bottomRightRadius, radius)
        val bottomLeft = array.getDimension(R.styleable.RoundView_bottomLeftRadius, radius)
        // GradientDrawable takes an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so each value appears twice.
        bgDrawable.cornerRadii = floatArrayOf(
            topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
        )
        // A gradient needs both end colours; with only one of them set, the solid bgColor is used
        // instead.
        if (array.hasValue(R.styleable.RoundView_startColor) && array.hasValue(R.styleable.RoundView_endColor)) {
            bgDrawable.colors = intArrayOf(
                array.getColor(R.styleable.RoundView_startColor, Color.TRANSPARENT),
                array.getColor(R.styleable.RoundView_endColor, Color.TRANSPARENT)
            )
            // Any value other than 1 gives left to right.
            bgDrawable.orientation = if (array.getInt(R.styleable.RoundView_gradualOrientation, 0) == 1) {
                GradientDrawable.Orientation.TOP_BOTTOM
            } else {
                GradientDrawable.Orientation.LEFT_RIGHT
            }
            bgDrawable.gradientType = array.getInt(R.styleable.RoundView_gradualType, GradientDrawable.LINEAR_GRADIENT)
        } else {
            bgDrawable.setColor(array.getColor(R.styleable.RoundView_bgColor, Color.TRANSPARENT))
        }
        strokeColor = array.getColor(R.styleable.RoundView_strokeColor, Color.TRANSPARENT)
        strokeWidth = array.getDimensionPixelSize(R.styleable.RoundView_strokeWidth, 0)
        array.recycle()
        // The stroke is applied after recycle from the saved fields; with no stroke attributes it
        // is zero wide and transparent.
        bgDrawable.setStroke(strokeWidth, strokeColor)
        background = bgDrawable
    }

    /**
     * For example, a 200 by 100 view gets a gradient radius of 100.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A radial gradient reaches from the centre to the farther edge.
        bgDrawable.gradientRadius = max(w, h) / 2f
    }

    /**
     * A solid background colour; it replaces any gradient.
     */
    fun setBgColor(color: Int) {
        bgDrawable.setColor(color)
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        setStrokeData(strokeWidth, color)
    }

    /**
     * Width in pixels.
     */
    fun setStrokeWidth(width: Float) {
        // The width is truncated, so 2.7 becomes 2.
        setStrokeData(width.toInt(), strokeColor)
    }

    fun setStrokeData(width: Int, color: Int) {
        strokeWidth = width
        strokeColor = color
        bgDrawable.setStroke(width, color)
        invalidate()
    }
}
