/*
 * Shows either a picked image with a delete button or an empty tile. The constructor reads the
 * cover and play attributes, then starts in the empty state through setCover(null). Callers size
 * the cell with setItemSize and switch between the two states with setCover, which loads images
 * through Glide.
 */
package com.solrobex.share.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.solrobex.share.R
import com.solrobex.share.databinding.WidgetMediaGridItemBinding

/**
 * One cell of the media grid: a picked image with a delete button, or, with no cover, the add
 * tile.
 */
class MediaSelectHolderView : FrameLayout {

    val binding = WidgetMediaGridItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shown when there is no cover: the cover attribute, else the add button.
     */
    private var emptyCover = R.drawable.add_btn

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MediaSelectHolderView)
        emptyCover = array.getResourceId(R.styleable.MediaSelectHolderView_cover, emptyCover)
        val showPlay = array.getBoolean(R.styleable.MediaSelectHolderView_showPlay, false)
        // The attributes are read into locals before recycle, because the array can't be used
        // after it.
        array.recycle()
        setCover(null)
        setShowPlay(showPlay)
    }

    /**
     * Width and height of the cell in pixels.
     */
    fun setItemSize(size: Int) {
        // The inflated root is attached to this layout, so its layout params exist here; setting
        // them back requests a new layout.
        val params = binding.root.layoutParams
        params.width = size
        params.height = size
        binding.root.layoutParams = params
    }

    /**
     * A path loads that image and shows the delete button; null shows the empty cover.
     */
    fun setCover(path: String?) {
        if (path == null) {
            // Clearing first cancels any image load still running, so a late result can't land on
            // top of the empty cover.
            Glide.with(context).clear(binding.imageView)
            binding.imageView.setImageResource(emptyCover)
            binding.btnDel.visibility = View.GONE
        } else {
            Glide.with(context).load(path).centerCrop().into(binding.imageView)
            binding.btnDel.visibility = View.VISIBLE
        }
    }

    fun setShowPlay(show: Boolean) {
        binding.btnPlay.visibility = if (show) View.VISIBLE else View.GONE
    }
}
