/*
 * Gives the dialogs in this package a themed window whose gravity, size, offset and dim come from
 * constructor arguments. These settings are applied again whenever content is set. Subclasses
 * either pass a layout id to inflate in onCreate or pass null and set their own view. Results go
 * back through one (Int, Any?) callback, and each subclass defines its own codes.
 */
package com.solrobex.share.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.solrobex.share.R

open class BaseDialog(
    context: Context,
    private val layout : Int?,
    private val dimAmount: Float = 0.5f,
    private val gravity: Int = Gravity.CENTER,
    private val width: Int = WindowManager.LayoutParams.MATCH_PARENT,
    private val height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    private val x: Int = 0, // 对话框的x位置
    private val y: Int = 0, // 对话框的y位置
    themeResId: Int = R.style.AlertDialogStyle
) : Dialog(context, themeResId), DialogInterface.OnDismissListener {
    
    /**
     * The first argument is a result code chosen by the subclass and the second is an optional
     * payload; with null the results are dropped.
     */
    var callback : ((Int, Any?) -> Unit) ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener(this)
        // A null layout inflates nothing here, so the subclass supplies the content itself.
        setContentView(layout)
        setupWindow()
    }

    fun setCallBack(cb : ((Int, Any?) -> Unit) ?) : BaseDialog {
        this.callback = cb
        return this
    }

    private fun setupWindow() {
        window?.apply {
            setGravity(gravity)
            // The attributes are assigned back to the window, not only changed, which makes the
            // window apply the new values.
            attributes = attributes.apply {
                dimAmount = this@BaseDialog.dimAmount
                width = this@BaseDialog.width
                height = this@BaseDialog.height
                x = this@BaseDialog.x
                y = this@BaseDialog.y
            }
        }
    }

    private fun setContentView(layout : Int?) {
        layout?.let {
            val view = LayoutInflater.from(context).inflate(it, null, false)
            setContentView(view)
        }
    }

    /**
     * Any content set this way, including a subclass's binding root, applies the window settings
     * again.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        setupWindow()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        System.out.print("onDismiss")
    }
    
}
