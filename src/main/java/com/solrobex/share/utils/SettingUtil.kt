/*
 * Saves a bitmap into the device image store and opens the system share sheet for the returned
 * content URI. If any step throws, a failure toast is shown instead. The title, which defaults to
 * "share", names both the stored image and the share dialog.
 */
package com.solrobex.share.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import gdut.bsx.share2.Share2

object SettingUtil {
    fun share(context: Activity, bitmap: Bitmap, title: String?) {
        Log.d("SettingUtil", "share")
        try {
            // The description defaults to "desc". insertImage can return null, and Uri.parse then
            // throws, which ends in the catch block and its toast.
            val bitmapPath: String? =
                MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap,
                    title ?: "share",
                    title ?: "desc",
                )
            var uri: Uri? = Uri.parse(bitmapPath)
            Share2.Builder(context)
                .setContentType("image/*")
                .setShareFileUri(uri)
                .setTitle(title ?: "share")
                .build()
                .shareBySystem()
        } catch (e: Exception) {
            ToastUtil.show(context, "分享失败")
        }
    }
}
