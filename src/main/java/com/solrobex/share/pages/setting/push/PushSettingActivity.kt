/*
 * Hosts the push reminder screen: it binds a ViewModel that holds this activity weakly, asks it to
 * fetch the user's reminder type, and unbinds the layout when destroyed.
 */
package com.solrobex.share.pages.setting.push

import android.os.Bundle
import com.solrobex.share.databinding.ActivityPushSettingBinding
import com.solrobex.share.pages.base.FullScreenActivity
import java.lang.ref.WeakReference

class PushSettingActivity : FullScreenActivity() {
    private val binding: ActivityPushSettingBinding by lazy {
        ActivityPushSettingBinding.inflate(layoutInflater)
    }
    private val context: PushSettingActivity by lazy { this }
    private val viewModel: ViewModel by lazy { ViewModel(WeakReference(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.viewModel = viewModel
        // Each create refetches, so the switch and text show the server's type rather than their
        // defaults.
        this.viewModel.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
