/*
 * Shows the VIP purchase sheet from the bottom, binds it to a ViewModel and closes it in response
 * to payment and login events. onCreate inflates the layout, wires the binding, registers for
 * EventBus events and then starts the product fetch. After a successful payment the dialog shows a
 * toast and closes. After a login it closes only if the user is now VIP. onStop unbinds the layout
 * and unregisters from EventBus, pairing with the registration in onCreate.
 */
package com.solrobex.share.dialogs.vip

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.solrobex.share.R
import com.solrobex.share.databinding.DialogVipBinding
import com.solrobex.share.dialogs.BaseDialog
import com.solrobex.share.entitys.LoginSuccessEvent
import com.solrobex.share.entitys.PaySuccessEvent
import com.solrobex.share.models.UserModel
import com.luck.picture.lib.utils.DensityUtil
import com.solrobex.share.widget.SpacesItemDecoration

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VipDialog(context: Context) : BaseDialog(context, null, 0.5f, Gravity.BOTTOM) {
    private val binding by lazy { DialogVipBinding.inflate(layoutInflater) }
    /**
     * The ViewModel gets a weak reference to the dialog's context, so its async callbacks cannot
     * keep it alive.
     */
    private val viewModel by lazy { ViewModel(WeakReference(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            it.setWindowAnimations(R.style.MoveToDialogAnimation)
        }

        binding.viewModel = viewModel
        // Adds a top spacing of 19dp, converted to pixels for this context, to the product rows.
        binding.recyclerView.addItemDecoration(
            SpacesItemDecoration(
                top = DensityUtil.dip2px(
                    context,
                    19f
                )
            )
        )
        // Registered before the fetch so no payment or login event during loading is missed.
        EventBus.getDefault().register(this)
        viewModel.fetchData()
    }

    @Subscribe
    fun onPaySuccess(event: PaySuccessEvent) {
        viewModel.showToast("购买成功")
        dismiss()
    }

    @Subscribe
    fun onLoginSuccess(event: LoginSuccessEvent) {
        // A login that does not grant VIP leaves the dialog open so the user can still buy.
        if (UserModel.getInstance().isVip) {
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.unbind()
        EventBus.getDefault().unregister(this)
    }

}
