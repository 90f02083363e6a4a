/*
 * Shows the account settings page and passes WeChat login results on to its ViewModel. It
 * registers with the default EventBus after binding and the first fetchData, and unregisters in
 * onDestroy. A WechatLoginEvent carrying a code is handed to onWechatCode to bind the account;
 * events with a null code are ignored.
 */
package com.solrobex.share.pages.setting.account

import android.os.Bundle
import com.solrobex.share.databinding.ActivityAccountBinding
import com.solrobex.share.entitys.WechatLoginEvent
import com.solrobex.share.pages.base.FullScreenActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AccountSettingActivity : FullScreenActivity() {

    private val binding by lazy {
        ActivityAccountBinding.inflate(layoutInflater)
    }

    private val context by lazy {
        this
    }

    private val viewModel by lazy {
        ViewModel(WeakReference(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewModel = viewModel
        viewModel.fetchData()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onWechatEvent(ev: WechatLoginEvent) {
        ev.code?.let {
            viewModel.onWechatCode(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        EventBus.getDefault().unregister(this)
    }
}
