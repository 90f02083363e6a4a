/*
 * Collects a numeric code through a hidden EditText that fills the view, beneath a row of
 * maxLength equal-width TextView cells that each mirror one typed character. The view is the
 * EditText's own TextWatcher: afterTextChanged redraws every cell, then moves the blinking cursor
 * to the next empty cell or, at full length, stops the blink and hands the code to the delegate.
 * Only one cursor animator is kept at a time.
 */
package com.solrobex.share.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solrobex.share.R

@Suppress("unused")
class VerificationCodeView : FrameLayout, TextWatcher {

    private var mContext: Context? = null

    private var linearLayout: LinearLayout? = null
    private var editText: EditText? = null

    // 输入框的最大数字个数
    private var maxLength: Int = 6

    // 光标颜色
    private var cursorColor: Int = 0

    // 数字的颜色
    private var numberColor: Int = 0

    // 数字的边框背景
    private var numberBackground: Drawable? = null

    // 输入数字时的边框背景
    private var numberFocusedBackground: Drawable? = null

    // 数字之间的间距
    private var numberSpacing: Int = 0

    // 数字大小
    private var numberSize: Float = 0f

    /**
     * The single running cursor blink; it is replaced on each updateCursor call and cancelled on
     * completion or detach.
     */
    private var animator: ValueAnimator? = null

    /**
     * Receives the finished code; if it is null, completion passes silently.
     */
    private var mDelegate: IVerificationCodeView? = null

    interface IVerificationCodeView {
        fun onInputComplete(code: String?)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }


    fun setDelegate(delegate: IVerificationCodeView?) {
        mDelegate = delegate
    }

    /**
     * Every constructor runs this. It adds the EditText before the LinearLayout, so the cells are
     * drawn over it, and it creates all maxLength cells before updateCursor(0) looks up cell 0.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // 获取自定义的属性
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView)
        maxLength = typedArray.getInt(R.styleable.VerificationCodeView_maxLength, 6)
        cursorColor = typedArray.getColor(R.styleable.VerificationCodeView_cursorColor, Color.BLUE)
        numberColor = typedArray.getColor(R.styleable.VerificationCodeView_numberColor, Color.WHITE)
        numberBackground = typedArray.getDrawable(R.styleable.VerificationCodeView_numberBackground)
        numberFocusedBackground =
            typedArray.getDrawable(R.styleable.VerificationCodeView_numberFocusedBackground)
        numberSpacing =
            typedArray.getDimensionPixelSize(R.styleable.VerificationCodeView_numberSpacing, 10)
        numberSize = typedArray.getDimension(R.styleable.VerificationCodeView_numberSize, 20f)
        typedArray.recycle()

        // 添加输入框，并且隐藏
        editText = EditText(context)
        editText?.inputType = InputType.TYPE_CLASS_NUMBER
        editText?.isCursorVisible = false
        // A text size of 0 keeps digits unseen in the EditText itself; the cells show them
        // instead.
        editText?.setTextSize(0f)
        // The length filter caps the text at maxLength, matching the number of cells that
        // afterTextChanged indexes.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        editText?.filters = filters
        editText?.background = null
        editText?.setTextIsSelectable(false)
        editText?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        editText?.addTextChangedListener(this)
        addView(editText)

        linearLayout = LinearLayout(context)
        linearLayout?.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        linearLayout?.orientation = LinearLayout.HORIZONTAL
        addView(linearLayout)

        // 添加容器
        for (i in 0 until maxLength) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER

            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            // Only the cells after the first get a leading margin, so 6 cells with numberSpacing
            // 10 px have 5 gaps totalling 50 px, and weight 1 splits the remaining width equally.
            layoutParams.marginStart = if (i == 0) 0 else numberSpacing
            textView.layoutParams = layoutParams
            textView.background = numberBackground

            linearLayout!!.addView(textView)
        }

        // Needs maxLength of at least 1, or getChildAt(0) returns null and the cast fails.
        updateCursor(0)
    }

    private fun updateCursor(index: Int) {
        if (animator != null) {
            animator!!.removeAllListeners()
            animator!!.cancel()
        }
        val textView = linearLayout!!.getChildAt(index) as TextView
        textView.background = numberFocusedBackground
        textView.text = "|"
        // The cursor glyph is 2 px smaller than the digits, e.g. 18 px when numberSize is 20.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize - 2)

        // 使用ValueAnimator实现闪烁动画
        val red: Int = cursorColor shr 16 and 0xFF
        val green: Int = cursorColor shr 8 and 0xFF
        val blue: Int = cursorColor and 0xFF
        // Each 1000 ms cycle fades alpha from 1 to 0 and then jumps back to 1, with no end; at the
        // value 0.5 the alpha is 127.
        animator = ValueAnimator.ofFloat(1f, 0f)
        animator?.setDuration(1000)
        animator?.setRepeatCount(ValueAnimator.INFINITE)
        animator?.setRepeatMode(ValueAnimator.RESTART)
        animator?.setStartDelay(100) // 很短暂的延迟一下
        animator?.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            val color = Color.argb(
                (alpha * 255).toInt(),
                red, green, blue
            )
            textView.setTextColor(color)
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Every cell is reset to numberColor, the plain background and full size, which also clears
     * the old cursor, before the text is copied back. With maxLength 6 and the text "123", cells 0
     * to 2 show digits, cell 3 gets the cursor, and cells 4 and 5 stay empty.
     */
    override fun afterTextChanged(editable: Editable) {
        val length = editable.length
        for (i in 0 until maxLength) {
            val textView = linearLayout!!.getChildAt(i) as TextView
            textView.setTextColor(numberColor)
            textView.background = numberBackground
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberSize)
            textView.text = ""
            if (i < editable.length) {
                textView.text = editable[i].toString()
            }
        }

        if (length < maxLength) {
            updateCursor(length)
        } else {
            // At full length no cell gets the cursor, because the reset loop already replaced its
            // text.
            animator?.removeAllListeners()
            animator?.cancel()

            // 输入完成 停止光标闪烁
            if (mDelegate != null) {
                mDelegate?.onInputComplete(editText?.getText().toString())
            }
        }
    }
}
