/*
 * Presents a full-screen, bottom-anchored share sheet that previews a CodeItem in one of two
 * template layouts and offers five actions. Each action dismisses first, then asks onBitMap for a
 * bitmap, and only a non-null result is passed to WeChat (0 or 1), Weibo, the album saver or
 * SettingUtil.share. templateView holds the currently inflated preview. reloadView swaps it, and
 * onDismiss clears the container. The Weibo and generic-share actions run only when ctx is an
 * Activity.
 */
package com.solrobex.share.dialogs

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogShareBinding
import com.solrobex.share.entitys.CodeItem
import com.solrobex.share.models.WechatModel
import com.solrobex.share.models.WeiboModel
import com.solrobex.share.utils.AlbumUtil
import com.solrobex.share.utils.LanguageUtil
import com.solrobex.share.utils.SettingUtil
import com.solrobex.share.utils.ToastUtil
import com.solrobex.share.widget.VerticalText

class ShareDialog(
    val ctx: Context,
    private val onBitMap: (() -> Bitmap?)? = null,
    val item: CodeItem? = null,
    val title: String? = null
) : BaseDialog(ctx, null, dimAmount = 0.5f, gravity = Gravity.BOTTOM) {

    /**
     * This is the preview layout currently inside contentView. It is null until setup inflates
     * one, or after removeView.
     */
    private var templateView: ViewGroup? = null

    /**
     * Lazy inflation defers creation until onCreate first reads it, when layoutInflater is usable.
     */
    private val binding: DialogShareBinding by lazy {
        DialogShareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.setWindowAnimations(R.style.MoveToDialogAnimation)

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Because the window fills the screen, taps on the root outside the sheet reach the root
        // listener below and dismiss.
        window?.setLayout(width, height)

        setCanceledOnTouchOutside(true)

        // With a null item, setup returns early and no preview is shown.
        setup(item)

        binding.root.setOnClickListener { dismiss() }
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.item1Btn.setOnClickListener {
            // If onBitMap is null or returns null, the tap only dismisses.
            dismiss()
            onBitMap?.invoke()?.let {
                WechatModel.getInstance().share(
                    0,
                    it
                )
            }
        }
        binding.item2Btn.setOnClickListener {
            dismiss()
            onBitMap?.invoke()?.let {
                WechatModel.getInstance().share(
                    1,
                    it
                )
            }
        }
        binding.item3Btn.setOnClickListener {
            dismiss()
            // The is-check smart-casts ctx for the call. For a non-Activity context the tap just
            // dismisses.
            if (ctx is Activity) {
                onBitMap?.invoke()?.let {
                    WeiboModel.getInstance().share(
                        ctx,
                        it
                    )
                }
            }
        }
        binding.item4Btn.setOnClickListener {
            dismiss()
            onBitMap?.invoke()?.let {
                // The toast is shown once saveBitmap returns.
                AlbumUtil.saveBitmap(ctx, it)
                ToastUtil.show(ctx, "下载成功")
            }
        }
        binding.item5Btn.setOnClickListener {
            dismiss()
            if (ctx is Activity) {
                onBitMap?.invoke()?.let {
                    SettingUtil.share(
                        ctx,
                        it,
                        title
                    )
                }
            }
        }
    }

    private fun setup(item: CodeItem?) {
        if (item == null) {
            return
        }
        // A null templateId falls back to 1. Id 1 selects template_small_1, and any other value,
        // e.g. 3, selects template_small_2.
        reloadView(item.templateId ?: 1)
        val imageView: ImageView? = templateView?.findViewById(R.id.image_view)
        imageView?.setImageResource(item.imageResId)

        // The title is typed as View because the template may hold either a TextView or a
        // VerticalText under this id.
        val titleView: View? = templateView?.findViewById(R.id.title_text)
        // A null result from getStr becomes an empty title.
        val title = LanguageUtil.getStr(item.content) ?: ""

        if (titleView is TextView) {
            titleView.text = title
        } else if (titleView is VerticalText) {
            titleView.setText(title.toString())
        }

        // Only STYLE_1 items get the dark #343434 title; other items keep the layout's colour.
        if (item.code == "STYLE_1") {
            val color = Color.parseColor("#343434")
            if (titleView is TextView) {
                titleView.setTextColor(color)
            } else if (titleView is VerticalText) {
                titleView.setTextColor(color)
            }
        }
    }

    private fun reloadView(id: Int) {
        removeView()
        val layoutId = if (id == 1) R.layout.template_small_1 else R.layout.template_small_2
        // The layout is inflated without a parent, so its size comes from the MATCH_PARENT params
        // passed to addView.
        templateView = LayoutInflater.from(context).inflate(layoutId, null) as ViewGroup
        binding.contentView.addView(
            templateView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Detaching and nulling the old preview keeps repeated reloadView calls from stacking
     * previews.
     */
    private fun removeView() {
        templateView?.let { view ->
            binding.contentView.removeView(view)
            templateView = null
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Empties the preview container whenever the dialog is dismissed.
        binding.contentView.removeAllViews()
    }
}
