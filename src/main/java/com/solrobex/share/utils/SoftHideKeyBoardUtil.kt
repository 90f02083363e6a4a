/*
 * Watches the activity's content view on every layout pass and resizes it when the visible window
 * height changes, treating a large loss as the soft keyboard being shown. The first pass records
 * the view's original height. Each pass then compares the visible frame height with the root view
 * height. It either shrinks the view to the visible area plus offset or restores the recorded
 * height, and it tells onKeyboardChanged which case it chose.
 */
package com.solrobex.share.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SoftHideKeyBoardUtil(
    activity: Activity,
    private val offset: Int = 0,
    var onKeyboardChanged: ((show: Boolean) -> Unit)? = null,
) {

    /**
     * First child of android.R.id.content. When it is null, no listener is added and the class
     * does nothing.
     */
    private var childOfContent: View? = null
    /**
     * Starts at 0, so the first layout pass always counts as a change.
     */
    private var usableHeightPrevious: Int = 0
    private var frameLayoutParams: ViewGroup.LayoutParams? = null
    private var isfirst = true //是否是第一个  确保只获取一次

    private var contentHeight = 0 //界面内容高度

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        childOfContent = content?.getChildAt(0)
        this.childOfContent?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener {
                if (isfirst) {
                    // Captured once, before any resize, so it is the height restored whenever the
                    // keyboard is judged hidden.
                    contentHeight = childOfContent!!.height
                    isfirst = false
                    possiblyResizeChildOfContent()
                } else {
                    possiblyResizeChildOfContent()
                }
            }
        }
        frameLayoutParams = childOfContent?.layoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow: Int = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            var rootView: View? = childOfContent?.rootView
            var rootViewHeight = rootView?.height ?: 0
            var heightDifference = rootViewHeight - usableHeightNow
            // 说明键盘弹起了
            if (heightDifference > rootViewHeight / 4) {
                onKeyboardChanged?.invoke(true)
                //键盘弹出来的时候获取界面可用高度
                frameLayoutParams?.height = rootViewHeight - heightDifference + offset
            } else {
                onKeyboardChanged?.invoke(false)
                frameLayoutParams?.height = contentHeight
            }
            // requestLayout is needed so the new height in the shared LayoutParams takes effect.
            childOfContent?.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        // 获取当前页面窗口的显示范围，并且保存起来
        childOfContent?.getWindowVisibleDisplayFrame(r)
        // Height of the visible window frame, which shrinks when the keyboard covers part of the
        // window.
        return (r.bottom - r.top)
    }
}
