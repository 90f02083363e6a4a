/*
 * Runs the feedback form screen. It binds the layout to a ViewModel holding the contact, the
 * content and up to three chosen images, and shows those images in a grid through the adapter.
 * Tapping past the last image asks for gallery permission and opens the picker for the free slots,
 * while tapping an image opens a preview of all of them. After each add or delete, the adapter's
 * datas is set again from viewModel.files so the grid follows the list.
 */
package com.solrobex.share.pages.setting.feedback

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DensityUtil
import com.permissionx.guolindev.PermissionX
import com.solrobex.share.adapter.MediaSelectAdapter
import com.solrobex.share.databinding.ActivityFeedbackBinding
import com.solrobex.share.dialogs.AlertDialog
import com.solrobex.share.entitys.GlideEngine
import com.solrobex.share.models.FileUpload
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.utils.ToastUtil
import java.lang.ref.WeakReference

class FeedbackActivity : FullScreenActivity() {

    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }
    private val context: FeedbackActivity by lazy {
        this
    }
    /**
     * The ViewModel reaches the activity only through a WeakReference, so its toasts and finish()
     * do nothing once the activity is gone.
     */
    internal val viewModel: ViewModel by lazy {
        ViewModel(ctx = WeakReference(context))
    }
    internal val adapter: MediaSelectAdapter by lazy { MediaSelectAdapter(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.viewModel = viewModel
        binding.gridView.adapter = adapter
        adapter.maxCount = 3
        // A position beyond the last file index opens the picker with the slots left: with two
        // files, tapping position 2 asks for at most 3 - 2 = 1 more image.
        binding.gridView.setOnItemClickListener { _, _, pos, _ ->
            if (pos > viewModel.files.size - 1) {
                val max = 3 - viewModel.files.size
                startPicker(chooseMode = SelectMimeType.ofImage(), maxNum = max)
            } else {
                preview(pos)
            }
        }
        // A null index is ignored; otherwise the file is removed and the adapter gets the list
        // again, so later positions shift down by one.
        adapter.onDeleteEvent = {
            if (it != null) {
                viewModel.files.removeAt(it)
                adapter.datas = viewModel.files
            }
        }

        // 反馈内容输入框最大高度和滚动
        binding.contentText.maxHeight = DensityUtil.dip2px(context, 200f)
        binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun preview(pos: Int) {
        val files = viewModel.files
        val list = ArrayList<LocalMedia>()
        // Every chosen file is converted, not only the tapped one, so pos indexes the same order
        // as viewModel.files and the preview can page through all of them.
        files.forEach { media ->
            val idx = media.path.indexOf("http")
            if (idx == -1) {
                val item = LocalMedia.generateLocalMedia(context, media.path)
                list.add(item)
            } else {
                // 仅适配http支持
                val item = LocalMedia.generateHttpAsLocalMedia(media.path)
                list.add(item)
            }
        }
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(pos, false, list)
    }

    private fun requestPermission(cb: () -> Unit) {
        // From Android 13 on, images are covered by READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (!PermissionX.isGranted(context, permission)) {
            AlertDialog(context, "提示", "为了实现分享照片、保存照片等功能，请允许使用相关权限")
                .setCallBack { ok, _ ->
                    if (ok == 1) {
                        val builder = PermissionX.init(this).permissions(permission)
                        builder.request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                cb()
                            } else {
                                // When the grant is refused, cb is not run and the picker stays
                                // closed.
                                ToastUtil.show(this, "当前没有相册，请先开启相册权限。")
                            }
                        }
                    }
                }
                .show()
        } else {
            cb()
        }
    }

    private fun startPicker(chooseMode: Int, maxNum: Int) {
        requestPermission {
            PictureSelector.create(this)
                .openGallery(chooseMode)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setQueryFilterListener { media ->
                    !FileUpload.checkImageCanUpload(media.realPath)
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result != null) {
                            // 安全检查
                            val uploadAbleFiles = mutableListOf<LocalMedia>()
                            // The check is run again on the returned items, and only those that
                            // pass reach the ViewModel.
                            result.forEach { media ->
                                if (FileUpload.checkImageCanUpload(media.realPath)) {
                                    uploadAbleFiles.add(media)
                                }
                            }
                            viewModel.addFileList(uploadAbleFiles)
                            adapter.datas = viewModel.files
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the binding's listeners from its views and observable fields.
        binding.unbind()
    }
}
