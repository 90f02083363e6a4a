/*
 * Shows a dialog that can't be cancelled, whose icon spins without end while it is on screen. Each
 * show ends any earlier animator before starting a new one, and onStop ends the current one, so at
 * most one animator runs.
 */
package com.solrobex.share.dialogs

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.solrobex.share.R

class LoadingDialog(context: Context) : BaseDialog(context,layout = R.layout.dialog_loading, width = WindowManager.LayoutParams.WRAP_CONTENT,dimAmount = 0.5f) {

    private var animator: ObjectAnimator? = null
    private var loadingIcon : ImageView? = null
    private val duration = 2000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun show() {
        // On the first show, super.show() runs onCreate, so the layout exists before the icon is
        // looked up.
        super.show()
        startAnimation()
    }

    private fun startAnimation() {
        endAnimation()
        setCanceledOnTouchOutside(false)
        loadingIcon = findViewById(R.id.loading)
        // Makes one full turn every 2000 ms and starts again from 0 on each cycle.
        animator = ObjectAnimator.ofFloat(loadingIcon!!, "rotation", 0f, 360f).apply {
            duration = this@LoadingDialog.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun endAnimation() {
        animator?.end()
        animator = null
    }

    override fun onStop() {
        super.onStop()
        endAnimation()
    }

}
