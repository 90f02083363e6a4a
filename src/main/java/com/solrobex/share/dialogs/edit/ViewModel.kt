/*
 * Backs the edit dialog: it holds the style list and selected style for a data-bound list, the
 * current page, and the custom text. Style taps and page switches check lock and VIP state and
 * open VipDialog when blocked. Results go out through onEvent: 1 for a chosen style, or 2 with a
 * CodeItem after a save. The dialog is closed through onDismiss, before the event for a style and
 * after it for a save. The context is held weakly, so VIP prompts are skipped once it is gone.
 */
package com.solrobex.share.dialogs.edit

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.solrobex.share.BR
import com.solrobex.share.R
import com.solrobex.share.dialogs.vip.VipDialog
import com.solrobex.share.entitys.CodeItem
import com.solrobex.share.entitys.OnItemClickListener
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.entitys.StyleItem
import com.solrobex.share.models.CustomModel
import com.solrobex.share.models.StyleModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.utils.ToastUtil
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ViewModel(var ctx: WeakReference<Context>) {
    var onDismiss: (() -> Unit)? = null
    var onEvent: ((event: Int, data: Any?) -> Unit)? = null
    var targetItem: SayingItem? = null

    /**
     * Current page index, starting at 0. onPage switches it, and page 2 is open only to VIP users.
     */
    val page = ObservableInt(0)
    val selectedTheme = ObservableField<StyleItem>()
    val customContent = ObservableField("")
    private val onItemClick = object : OnItemClickListener {
        override fun onItemClick(item: Any?) {
            if (item is StyleItem) {
                if (!item.isLock) {
                    selectedTheme.set(item)
                    // Runs only when onEvent is set. The dialog closes first, then event 1 carries
                    // null, so the listener reads selectedTheme itself.
                    onEvent?.apply {
                        onDismiss()
                        invoke(1, null)
                    }
                } else {
                    ctx.get()?.let {
                        VipDialog(it).show()
                    }
                }
            }
        }
    }
    val items = ObservableArrayList<StyleItem>()
    val itemBinding =
        ItemBinding.of<StyleItem>(BR.item, R.layout.item_style)
            .bindExtra(BR.listener, onItemClick)
            .bindExtra(BR.selected, selectedTheme)

    fun fetchData() {
        StyleModel().fetchData(false) { _, data, _ ->
            items.clear()
            if (data != null) {
                items.addAll(data)
                items.forEach{
                    // Reselects the style matching the user's stored code. With several matches
                    // the last one wins, and with none the previous selection is kept.
                    if (it.code == UserModel.getInstance().styleCode) {
                        selectedTheme.set(it)
                    }
                }
            }
        }
    }

    fun setItem(item: SayingItem?) {
        this.targetItem = item
    }

    fun onPage(curPage: Int) {
        // Choosing the current page does nothing.
        if (page.get() == curPage) {
            return
        }
        if (curPage == 2 && !UserModel.getInstance().isVip) {
            ctx.get()?.let {
                VipDialog(it).show()
            }
            return
        }
        page.set(curPage)
    }

    fun onEditCancel() {
        // Cancelling the editor returns to page 1, not page 0.
        onPage(1)
    }

    private fun showToast(msg: String) {
        ToastUtil.show(ctx.get(), msg)
    }

    fun onSave() {
        val text = customContent.get()
        if (text.isNullOrBlank()) {
            showToast("请输入自定义文案")
            return
        }
        // Without a target item nothing is saved and no message is shown.
        val id = targetItem?.id ?: return
        // The save uses the user's stored style code, not selectedTheme.
        val code = UserModel.getInstance().styleCode
        CustomModel().addCustom(true, id, text, code) { isSuccess, e ->
            if (isSuccess) {
                showToast("添加成功")
                onEvent?.invoke(2, CodeItem(code, text))
                onDismiss()
            } else {
                showToast(e?.message ?: "添加失败")
            }
        }
    }

    fun onDismiss() {
        onDismiss?.invoke()
    }
}
