/*
 * Uploads image files as multipart form posts and checks beforehand whether a path can be sent.
 * uploadFile can run the file through Luban first. It then hands the compressed or original file
 * to upload, which builds the body and posts it to the upload path through RequestModel.request.
 * The returned string goes to the caller's callback.
 */
package com.solrobex.share.models

import android.util.Log
import com.solrobex.share.App
import com.solrobex.share.entitys.Respond
import com.solrobex.share.utils.ResCallBack
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FileUpload : RequestModel() {

    companion object {
        private const val TAG = "FileUpload"

        /**
         * 服务端接收的图片格式
         */
        private val imageTypes = listOf("jpg", "jpeg", "png", "gif", "webp")

        /**
         * True when the path names an existing file of an image type the server takes.
         */
        fun checkImageCanUpload(path: String?): Boolean {
            if (path.isNullOrBlank()) return false
            val file = File(path)
            // e.g. "a/photo.JPG" passes after the extension is lowercased, while a directory, a
            // missing file or "clip.heic" fails.
            return file.isFile && file.extension.lowercase() in imageTypes
        }
    }

    /**
     * Uploads the file as the multipart part "file"; cb gets the file's URL. With toCompress the
     * image is compressed first, and the original is sent when compression fails. debug logs the
     * result.
     */
    fun uploadFile(debug: Boolean, file: File, toCompress: Boolean, cb: (Boolean, String?, Error?) -> Unit) {
        if (toCompress) {
            Luban.with(App.sContext)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(compressed: File) {
                        upload(debug, compressed, cb)
                    }

                    // A failed compression still uploads, using the original file, so cb is
                    // reached on both paths.
                    override fun onError(e: Throwable?) {
                        upload(debug, file, cb)
                    }
                }).launch()
        } else {
            upload(debug, file, cb)
        }
    }

    private fun upload(debug: Boolean, file: File, cb: (Boolean, String?, Error?) -> Unit) {
        // The part's media type is guessed from the file name, e.g. "a.png" gives image/png; an
        // unknown extension falls back to application/octet-stream.
        val mediaType = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaType()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody(mediaType))
            .build()
        // Here the last argument is fixed at false, where the other models pass their loading
        // flag.
        request("upload", "POST", body, null,
            object : ResCallBack<Respond<String>>() {
                override fun onComplete(succ: Boolean, data: Respond<String>?, err: Error?) {
                    if (debug) Log.d(TAG, "upload ${file.path}: $succ ${data?.data} ${err?.message}")
                    cb(succ, data?.data, err)
                }
            }, true, false
        )
    }
}
