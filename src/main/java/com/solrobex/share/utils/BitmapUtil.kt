/*
 * Bitmap helpers for scaling, center-cropping to an exact size, masking to rounded corners with
 * wrapped text drawn on top, drawing one centred line of text, and layering a background, an
 * overlay and a corner watermark. The sized makeRound calls centerCrop, which in turn calls the
 * factor-based scale, before the rounding and text pass runs. The text-drawing methods load the
 * same font from assets on each call.
 */
package com.solrobex.share.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.luck.picture.lib.utils.DensityUtil

object BitmapUtil {

    fun scale(origin: Bitmap, width: Float, height: Float): Bitmap {
        val bitmapWidth = origin.width
        val bitmapHeight = origin.height
        val matrix = Matrix()
        // Each axis gets its own factor, so the aspect ratio is kept only if the target has the
        // same ratio. For example, 200x100 to 100x100 uses factors 0.5 and 1.0.
        matrix.postScale(width / bitmapWidth, height / bitmapHeight)
        return Bitmap.createBitmap(origin, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
    }

    // 按比例缩放图片
    fun scale(origin: Bitmap?, scale: Float): Bitmap? {
        if (origin == null) {
            return null
        }
        // Both sides use the same factor, so the aspect ratio is preserved: 0.5 applied to 400x300
        // gives 200x150.
        val width = origin.width * scale
        val height = origin.height * scale
        return scale(origin, width, height)
    }

    /**
     * Returns null when the source is missing or a target side is not positive. Otherwise it crops
     * to width by height first, so the rounding and text pass works on an image of exactly that
     * size.
     */
    fun makeRound(context: Context, bitmap: Bitmap?, text: String, textSize: Float = 17f, color: Int = Color.WHITE, round: Int, width: Int, height: Int): Bitmap? {
        var cropped: Bitmap? = bitmap
        if (bitmap == null || width <= 0 || height <= 0) {
            return null
        }
        cropped = centerCrop(bitmap, width, height)
        if (cropped != null) {
            return makeRound(context, cropped, text, textSize, color, round)
        }
        return cropped
    }

    /**
     * Draws the bitmap through a rounded-rectangle mask with a radius of round pixels. It then
     * writes text in the given colour and dp size, wrapped to the width minus a 22 dp margin on
     * each side and centred vertically.
     */
    fun makeRound(context: Context, bitmap: Bitmap?, text: String, textSize: Float = 17f, color: Int = Color.WHITE, round: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }

        val width = bitmap.width
        val height = bitmap.height

        val scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)
        val roundPx = round.toFloat()
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        // The canvas starts transparent and the rounded rect is drawn opaque. SRC_IN then keeps
        // bitmap pixels only inside that rect, so the corners stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        val typeface = Typeface.createFromAsset(context.assets, "fonts/source_han_sb.otf")
        val margin = DensityUtil.dip2px(context, 22f)
        val textPaint = TextPaint().apply {
            isSubpixelText = true
            this.typeface = typeface
            style = Paint.Style.FILL
            this.color = color
            this.textSize = DensityUtil.dip2px(context, textSize).toFloat()
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
        }
        val staticLayout = StaticLayout(text, textPaint, width - margin * 2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        // The text starts at half the leftover height. For a 300 px bitmap and a 60 px layout,
        // that is y 120.
        val textY = (height - staticLayout.height) / 2f
        canvas.translate(margin.toFloat(), textY)
        staticLayout.draw(canvas)

        return scaledBitmap
    }

    /**
     * Scales the source just enough to cover desWidth by desHeight, then cuts out the centred
     * window of that size.
     */
    fun centerCrop(srcBitmap: Bitmap, desWidth: Int, desHeight: Int): Bitmap? {
        if (desWidth <= 0 || desHeight <= 0) {
            return null
        }
        val wBuild = srcBitmap.width
        val hBuild = srcBitmap.height
        var scale = desWidth / 1.0f / wBuild      // width 方向的压缩比例
        // 需要保证图片放大后
        // pos >= 0
        // top = (hBuild * scale - desHeight) / 2;
        // hBuild * scale - desHeight >= 0
        // scale >= desHeight/1.0/hBuild
        if ((hBuild * scale) < desHeight) {
            // If matching the width leaves the image too short, the larger height factor is used
            // instead. For 400x200 to 100x100, 0.25 gives a height of 50, so the scale becomes
            // 0.5: size 200x100, left 50, top 0.
            scale = desHeight / 1.0f / hBuild
        }

        val hBuildNew = (hBuild * scale).toInt()
        val wBuildNew = (wBuild * scale).toInt()

        val left = (wBuildNew - desWidth) / 2
        val top = (hBuildNew - desHeight) / 2

        //强制将图片放大的scale(比例)的大小
        val bitmap = scale(srcBitmap, scale)
        if (bitmap != null) {
            return Bitmap.createBitmap(bitmap, left, top, desWidth, desHeight)
        }
        return bitmap
    }

    /**
     * Draws text as one white, unwrapped line centred in a transparent width-by-height bitmap. The
     * text size is fixed at 16 pixels, not dp.
     */
    fun makeTextBitmap(context: Context, width: Int, height: Int, text: String): Bitmap {
        val bit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bit)
        val p = Paint()

        val typeface = Typeface.createFromAsset(context.assets, "fonts/source_han_sb.otf")
        p.run {
            isAntiAlias = true
            isSubpixelText = true
            this.typeface = typeface
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = 16f
            p.textAlign = Paint.Align.CENTER
        }
        canvas.run {
            // The x value is the middle because of CENTER alignment. Since ascent is negative, the
            // baseline (height - ascent - descent) / 2 places the glyph box's midpoint at height /
            // 2.
            drawText(text, width / 2f, (height - p.ascent() - p.descent()) / 2f, p)
        }
        return bit
    }

    /**
     * The output has the background's size. The optional overlay is drawn unscaled at the
     * top-left, and anything beyond the background is clipped. Then water is drawn on top in
     * half-transparent white at 13 dp.
     */
    fun makeShare(context: Context, bgBitmap: Bitmap, textBitmap: Bitmap?, water: String): Bitmap {
        val bit = Bitmap.createBitmap(bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bit)
        val p = Paint()
        p.isAntiAlias = true

        // 作为背景
        val srcRect = Rect(0, 0, bgBitmap.width, bgBitmap.height)
        canvas.drawBitmap(bgBitmap, srcRect, srcRect, p)

        textBitmap?.let {
            val rect = Rect(0, 0, textBitmap.width, textBitmap.height)
            canvas.drawBitmap(textBitmap, rect, rect, p)
        }

        // 写文字
        val textPaint = Paint()
        val typeface = Typeface.createFromAsset(context.assets, "fonts/source_han_sb.otf")
        textPaint.run {
            isAntiAlias = true
            isSubpixelText = true
            this.typeface = typeface
            style = Paint.Style.FILL
            color = Color.parseColor("#80FFFFFF")
            textSize = DensityUtil.dip2px(context, 13f).toFloat()
            textAlign = Paint.Align.RIGHT
        }
        val padding = DensityUtil.dip2px(context, 16f)
        canvas.run {
            // With RIGHT alignment, x marks the text's right end, so the watermark's right edge
            // and baseline each sit 16 dp in from the bottom-right corner.
            drawText(water, (bgBitmap.width - padding).toFloat(), (bgBitmap.height - padding).toFloat(), textPaint)
        }
        return bit
    }
}
