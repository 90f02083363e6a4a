/*
 * Data-binding adapter that loads the bound resource into an ImageView with Glide, optionally
 * center-cropping it and rounding its corners.
 */
package com.solrobex.share.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.utils.DensityUtil

@BindingAdapter(value = ["imageUrl", "roundCorner"], requireAll = false)
fun setImageUrl(view: ImageView, resId: Int?, roundCorner: Float = 0f) {
    val request = Glide.with(view.context).load(resId)
    // roundCorner is in dp and is converted to pixels. A value of 0 or less skips the transform
    // and loads the image as it is.
    if (roundCorner > 0) {
        request.transform(MultiTransformation(CenterCrop(), RoundedCorners(DensityUtil.dip2px(view.context, roundCorner))))
    }
    request.into(view)
}
