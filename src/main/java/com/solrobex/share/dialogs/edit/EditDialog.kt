/*
 * Bottom-anchored dialog that shows style choices and a custom-text editor bound to ViewModel, and
 * relays their results through BaseDialog's callback. onCreate wires the view model's dismiss and
 * event hooks, loads the styles and subscribes to EventBus, so a PaySuccessEvent reloads them.
 * onStop unbinds the layout and unsubscribes.
 */
package com.solrobex.share.dialogs.edit

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.luck.picture.lib.utils.DensityUtil
import com.solrobex.share.R
import com.solrobex.share.databinding.DialogEditBinding
import com.solrobex.share.dialogs.BaseDialog
import com.solrobex.share.entitys.PaySuccessEvent
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.widget.SpacesItemDecoration
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EditDialog(context: Context, val item: SayingItem): BaseDialog(context, null, 0.5f,
    Gravity.BOTTOM) {
    private val binding: DialogEditBinding by lazy {
        DialogEditBinding.inflate(layoutInflater)
    }
    private val viewModel: ViewModel by lazy {
        ViewModel(WeakReference(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setWindowAnimations(R.style.MoveToDialogAnimation)
        binding.viewModel = viewModel
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(context, 22f)))
        viewModel.onDismiss = {
            dismiss()
        }
        viewModel.onEvent = {event, data ->
            callback?.invoke(event, if (event == 1) viewModel.selectedTheme.get() else data)
        }
        viewModel.setItem(item)
        viewModel.fetchData()
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onPaySuccess(event: PaySuccessEvent) {
        // Reloads the style list after a payment. The reload also reselects the style matching the
        // user's stored code.
        viewModel.fetchData()
    }

    override fun onStop() {
        super.onStop()
        binding.unbind()
        EventBus.getDefault().unregister(this)
    }
}
