/*
 * Holds the favorites list state for data binding: the search text, an observable list of
 * LikeItem, and an ItemBinding that attaches the click listener to each row. fetchData queries
 * LikeModel and replaces the list with the result. A row click first pushes the item to the host
 * through onLoadEvent, then opens a MoreDialog that either removes the favorite or shares a
 * captured bitmap. The context is held weakly, so no dialog is opened once it has been collected.
 */
package com.solrobex.share.pages.setting.favorite

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.solrobex.share.BR
import com.solrobex.share.R
import com.solrobex.share.dialogs.MoreDialog
import com.solrobex.share.dialogs.ShareDialog
import com.solrobex.share.entitys.CodeItem
import com.solrobex.share.entitys.LikeItem
import com.solrobex.share.entitys.OnItemClickListener
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.models.LikeModel
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.utils.BitmapUtil
import com.solrobex.share.utils.ToastUtil
import com.solrobex.share.utils.ToolsUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.lang.ref.WeakReference

class ViewModel(
    var ctx: WeakReference<Context>,
    val onLoadEvent: (SayingItem) -> Unit,
    val onShotEvent: () -> Bitmap?
) {
    private val model: LikeModel by lazy { LikeModel() }

    val searchText: ObservableField<String> = ObservableField("")

    private val onItemClick: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(item: Any?) {
            // Rapid repeat clicks are dropped, and clicks carrying anything other than a LikeItem
            // are ignored.
            if (ToolsUtil.isFastDoubleClick()) return
            if (item is LikeItem) {
                showMore(item)
            }
        }
    }

    val items: ObservableArrayList<LikeItem> = ObservableArrayList()
    val itemBinding: ItemBinding<LikeItem> =
        ItemBinding.of<LikeItem>(BR.item, R.layout.item_like).bindExtra(BR.listener, onItemClick)

    fun fetchData() {
        val text = searchText.get()
        model.fetchData(
            true,
            if (text.isNullOrBlank()) null else text,
            1000,
            1
        ) { isSuccess, result, error ->
            if (result != null) {
                // The list is replaced only when records is non-null, so a failed call keeps the
                // previous items and the error is not shown.
                result.records?.let { records ->
                    items.clear()
                    items.addAll(records)
                }
            }
        }
    }

    private fun showMore(item: LikeItem) {
        // Load the selected item into the fragment before showing the dialog
        onLoadEvent(
            SayingItem(
                content = item.content,
                create_time = item.create_time
            )
        )

        val context = ctx.get()
        if (context != null) {
            val dialog = MoreDialog(context, CodeItem(UserModel.getInstance().styleCode, item.content), 1)
            // Type 1 deletes the favorite. Type 2 opens a ShareDialog whose action captures the
            // page; a null bitmap shares nothing.
            dialog.setCallBack { type, data ->
                when (type) {
                    1 -> onDelete(dialog, item)
                    2 -> {
                        ShareDialog(context, {
                            val photo = onShotEvent()
                            photo?.let { photo ->
                                BitmapUtil.makeShare(context, photo, null, "玄日 App - 官方创作")
                            }
                        }).show()
                    }
                }
            }.show()
        }
    }

    private fun onDelete(dialog: MoreDialog, item: LikeItem) {

        val like_id = item.id

        fun unLikeAction(id: String) {
            model.like(true, id) { isSuccess, e ->
                if (isSuccess) {
                    dialog.dismiss()
                    ToastUtil.show(ctx.get(), "取消收藏成功")
                    items.remove(item)
                    SayingModel.getInstance().updateLike(id, false)
                } else {
                    ToastUtil.show(ctx.get(), e?.message ?: "取消收藏失败")
                }
            }
        }

        // An item without an id triggers no request, and the dialog stays open.
        if (like_id != null) {
            unLikeAction(like_id)
        }
    }
}
