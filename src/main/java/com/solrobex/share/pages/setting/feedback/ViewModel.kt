/*
 * Holds the feedback form state the layout binds to and sends it. onSubmitClick checks that
 * contact and content are filled in. submitFiles then compresses each image, uploads every file
 * and hands back the collected URLs, which are joined and passed to FeedBackModel.submit. On
 * success the activity is finished; on failure the error message or a default text is shown. The
 * Context is held weakly, so toasts and finish only work while it is still reachable.
 */
package com.solrobex.share.pages.setting.feedback

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.solrobex.share.App
import com.solrobex.share.entitys.MediaItem
import com.solrobex.share.models.FeedBackModel
import com.solrobex.share.models.FileUpload
import com.solrobex.share.utils.ToastUtil
import java.io.File
import java.lang.ref.WeakReference
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ViewModel(var ctx: WeakReference<Context>) {
    val contact = ObservableField("")
    val content = ObservableField("")
    val files = ObservableArrayList<MediaItem>()
    fun addFileList(list: List<LocalMedia>?) {
        // A null list adds nothing; each item is stored by realPath and marked as video only when
        // its mime type says so.
        list?.forEach { media ->
            addFile(media.realPath, PictureMimeType.isHasVideo(media.mimeType))
        }
    }

    fun addFile(path: String, isVideo: Boolean) {
        files.add(
            MediaItem(
                path,
                if (isVideo) {
                    MediaItem.MediaType.Video
                } else {
                    MediaItem.MediaType.Image
                }
            )
        )
    }

    private fun compressImage(source: File, cb: (File?) -> Unit) {
        Luban.with(ctx.get())
            .load(source)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    cb(file)
                }

                // On error the callback gets null, and the caller then uploads the original file.
                override fun onError(e: Throwable?) {
                    cb(null)
                }
            }).launch()
    }

    private fun submitFiles(files: List<MediaItem>, cb: (ArrayList<String>) -> Unit) {
        val dataList = arrayListOf<String>()
        val fileUpload = FileUpload()
        // Counts finished uploads, whether they succeed or fail; cb fires once, when the count
        // reaches files.size.
        var number = 0
        fun onCheck() {
            number++
            if (number == files.size) {
                cb(dataList)
            }
        }

        fun uploadFun(file: File) {
            fileUpload.uploadFile(
                debug = false,
                file = file,
                toCompress = false
            ) { _, url, _ ->
                if (url != null) {
                    dataList.add(url)
                }
                onCheck()
            }
        }

        // Without this early return, an empty list would never reach onCheck and cb would never
        // run.
        if (files.isEmpty()) {
            cb(dataList)
            return
        }
        files.forEach { item ->
            val file = File(item.path)
            if (item.type == MediaItem.MediaType.Image) {
                compressImage(file) {
                    uploadFun(it ?: file)
                }
            } else {
                uploadFun(file)
            }
        }
    }

    private fun showToast(msg: String) {
        ToastUtil.show(ctx.get(), msg)
    }

    fun onSubmitClick() {
        val contact = contact.get()
        if (contact.isNullOrBlank()) {
            showToast("请输入联系方式")
            return
        }
        val content = content.get()
        if (content.isNullOrBlank()) {
            showToast("请输入反馈内容")
            return
        }
        val model = FeedBackModel()
        // The loading indicator stays up through compression and upload and is dismissed in the
        // submit callback on both outcomes.
        App.showLoading()
        submitFiles(files) { dataList ->
            val dataString = dataList.joinToString(",")
            model.submit(
                loading = false,
                contact = this.contact.get()!!,
                content = this.content.get()!!,
                contentImg = dataString
            ) { ok, err ->
                App.dismissLoading()
                if (ok) {
                    showToast("反馈成功")
                    finish()
                } else {
                    val msg = err?.message ?: "反馈失败"
                    showToast(msg)
                }
            }
        }
    }

    fun finish() {
        (ctx.get() as? Activity)?.finish()
    }
}
