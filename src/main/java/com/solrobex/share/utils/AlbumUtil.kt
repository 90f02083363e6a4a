/*
 * Saves a bitmap as a PNG into the shared Pictures collection through MediaStore, so gallery apps
 * can list it, and reports success or failure with a short toast.
 */
package com.solrobex.share.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast

object AlbumUtil {
    /**
     * 保存图片，使其能直接在相册中查看
     */
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        try {
            val contentValues = ContentValues()
            // The display name is the current epoch milliseconds followed by "share.png", for
            // example 123456789share.png. Saves made in different milliseconds therefore get
            // different names.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + "share" + ".png")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // A null insert result means no row was created, so there is nothing to write into.
            if (uri == null || TextUtils.isEmpty(uri.toString())) {
                Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show()
                return
            }
            val outputStream = context.contentResolver.openOutputStream(uri)
            // use closes the stream whether or not compress succeeds. PNG is lossless, so the
            // quality value of 100 does not change the output.
            val saved = outputStream!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (saved) {
                Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // An exception from insert, opening or writing is printed and then shown with the same
            // failure toast as the other failure paths.
            e.printStackTrace()
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show()
        }
    }
}
