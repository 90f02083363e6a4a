/*
 * Backs the custom sayings list: records loaded through CustomModel fill an observable list that
 * the layout binds as item_custom rows. Tapping a row sends a copy of the saying to the host and
 * opens a MoreDialog, whose callback either deletes the record through the model or captures the
 * page via onShotEvent and offers it in a ShareDialog. The context is held weakly, so dialogs are
 * skipped once it is gone.
 */
package com.solrobex.share.pages.setting.custom

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.ObservableArrayList
import com.solrobex.share.BR
import com.solrobex.share.R
import com.solrobex.share.dialogs.MoreDialog
import com.solrobex.share.dialogs.ShareDialog
import com.solrobex.share.entitys.CodeItem
import com.solrobex.share.entitys.OnItemClickListener
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.models.CustomModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.utils.BitmapUtil
import com.solrobex.share.utils.ToastUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.lang.ref.WeakReference

class ViewModel(
    var ctx: WeakReference<Context>,
    val onLoadEvent: (SayingItem) -> Unit,
    val onShotEvent: () -> Bitmap?
) {

    private val model by lazy { CustomModel() }

    private val onItemClick = object : OnItemClickListener {
        override fun onItemClick(item: Any?) {
            if (item is SayingItem) {
                showMore(item)
            }
        }
    }

    val items = ObservableArrayList<SayingItem>()

    val itemBinding = ItemBinding.of<SayingItem>(BR.item, R.layout.item_custom)
        .bindExtra(BR.listener, onItemClick)

    fun fetchData() {
        // The list is replaced only when records arrive; on failure or null data the current rows
        // stay and the error is not reported.
        model.fetchData(true, 1000, 1) { success, data, error ->
            data?.records?.let {
                items.clear()
                items.addAll(it)
            }
        }
    }

    private fun showMore(item: SayingItem) {
        // Only content and create_time are copied, and this runs before the context check, so the
        // host updates even when no dialog can open.
        onLoadEvent.invoke(
            SayingItem(
                content = item.content,
                create_time = item.create_time
            )
        )
        val ctx = ctx.get() ?: return
        val more = MoreDialog(ctx, CodeItem(UserModel.getInstance().styleCode, item.content))
        more.setCallBack { flag, _ ->
            // 1: delete the item, 2: share a screenshot of the page
            when (flag) {
                1 -> onDelete(more, item)
                2 -> {
                    val btm = onShotEvent.invoke()
                    btm?.let {
                        val share = ShareDialog(ctx, {
                            BitmapUtil.makeShare(
                                ctx,
                                btm,
                                null,
                                "玄日 App - 用户创作"
                            )
                        })
                        share.show()
                    }
                }
            }
        }.show()
    }

    private fun onDelete(dialog: MoreDialog, item: SayingItem) {
        // Requires a non-null id. The dialog closes and the row is removed only on success; on
        // failure the dialog stays open and a toast shows the error message or a fallback.
        model.deleteCustom(true, item.id!!) { success, error ->
            if (success) {
                dialog.dismiss()
                ToastUtil.show(ctx.get(), "删除成功")
                items.remove(item)
            } else {
                ToastUtil.show(ctx.get(), error?.message ?: "删除失败")
            }
        }
    }
}
