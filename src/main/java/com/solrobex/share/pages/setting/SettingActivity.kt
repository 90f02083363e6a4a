/*
 * Hosts the settings screen. The lazily inflated binding becomes the content view and receives a
 * ViewModel that holds this activity weakly. The binding is released in onDestroy.
 */
package com.solrobex.share.pages.setting

import android.os.Bundle
import com.solrobex.share.databinding.ActivitySettingBinding
import com.solrobex.share.pages.base.FullScreenActivity
import java.lang.ref.WeakReference

class SettingActivity : FullScreenActivity() {
    private val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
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
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including a return from a page opened from this screen, so the
        // bound counts and VIP flag are read again each time.
        viewModel.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
