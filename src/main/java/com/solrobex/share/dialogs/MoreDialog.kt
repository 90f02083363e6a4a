/*
 * Presents a full-screen bottom sheet that previews one CodeItem in a small template and offers
 * two actions, reported to the callback as codes 1 and 2. reloadView inflates the template into
 * contentView, setup fills it, and templateView keeps a reference so shotPage can capture it.
 * Dismissing clears contentView, and onStart rebuilds the template once it has been detached, so
 * showing the dialog again shows the preview again.
 */
package com.solrobex.share.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogMoreBinding
import com.solrobex.share.entitys.CodeItem
import com.solrobex.share.utils.LanguageUtil
import com.solrobex.share.widget.VerticalText

class MoreDialog(context: Context, val item : CodeItem, val type : Int = 0) : BaseDialog(context, null, 0.5f, Gravity.BOTTOM) {

    /**
     * Points to the template currently attached. It stays null until setup runs and becomes null
     * again after removeView.
     */
    private var templateView : ViewGroup? = null

    private val binding: DialogMoreBinding by lazy {
        DialogMoreBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.MoveToDialogAnimation)
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        // Replaces BaseDialog's WRAP_CONTENT height, so the sheet fills the screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(true)
        setup(item)
        // The action buttons report their code and do not dismiss the dialog.
        binding.item1Btn.setOnClickListener {
            callback?.let { it(1,null) }
        }
        binding.item2Btn.setOnClickListener {
            callback?.let { it(2,null) }
        }

        // A type of 0 keeps the default first action, and any other value swaps in the
        // remove-from-favourites icon and label.
        if (type != 0) {
            binding.item1Img.setImageResource(R.drawable.more_delete_like_icon)
            binding.item1Text.text = "取消收藏"
        }
    }

    private fun removeView() {
        templateView?.let {
            binding.contentView.removeView(it)
            templateView = null
        }
    }

    private fun setup(info : CodeItem?) {
        if (info == null) {
            return
        }

        // A missing templateId falls back to 1.
        reloadView(info.templateId ?: 1)

        val imageView = templateView?.findViewById<ImageView>(R.id.image_view)
        imageView?.setImageResource(info.imageResId)
        val contentView = templateView?.findViewById<View>(R.id.title_text)
        // A null from LanguageUtil becomes an empty string, so the text is never null.
        var str = LanguageUtil.getStr(info.content) ?: ""

        if (contentView is TextView) {
            contentView.text = str
        } else if (contentView is VerticalText) {
            contentView.text = "$str"
        }

        // Only the STYLE_1 code gets the dark text colour, and every other code keeps the
        // template's own colour.
        if (info.code == "STYLE_1") {
            val textColor = Color.parseColor("#343434")
            if (contentView is TextView) {
                contentView.setTextColor(textColor)
            } else if (contentView is VerticalText) {
                contentView.setTextColor(textColor)
            }
        }
    }


    /**
     * Returns null when no template is attached; otherwise it captures the template through its
     * drawing cache.
     */
    fun shotPage() : Bitmap? {
        templateView?.isDrawingCacheEnabled = true
        templateView?.buildDrawingCache()
        return templateView?.getDrawingCache()
    }

    private fun reloadView(id : Int) {

        removeView()

        // Only id 1 selects template_small_1, and every other id, for example 0 or 2, gets
        // template_small_2.
        val layoutId = if (id == 1) {
            R.layout.template_small_1
        } else {
            R.layout.template_small_2
        }

        templateView = LayoutInflater.from(context).inflate(layoutId, null) as ViewGroup
        binding.contentView.addView(templateView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onStart() {
        super.onStart()
        // onCreate runs once, so a dialog shown again after a dismiss puts its template back here.
        if (templateView?.parent == null) setup(item)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // removeAllViews detaches the template but leaves templateView set, and onStart uses the
        // null parent to tell that it must rebuild.
        super.onDismiss(dialogInterface)
        binding.contentView.removeAllViews()
    }

}
