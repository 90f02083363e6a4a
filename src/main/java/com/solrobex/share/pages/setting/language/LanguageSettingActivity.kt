/*
 * Hosts the language picker screen: it inflates a data-bound layout, hands it a ViewModel that
 * holds this activity only weakly, and unbinds the layout when destroyed.
 */
package com.solrobex.share.pages.setting.language

import android.os.Bundle
import com.solrobex.share.databinding.ActivityLanguageSettingBinding
import com.solrobex.share.pages.base.FullScreenActivity
import java.lang.ref.WeakReference

class LanguageSettingActivity : FullScreenActivity() {
    private val binding: ActivityLanguageSettingBinding by lazy {
        ActivityLanguageSettingBinding.inflate(layoutInflater)
    }
    private val context: LanguageSettingActivity by lazy { this }
    /**
     * The weak reference lets the view model restart the app from this activity without keeping it
     * alive.
     */
    private val viewModel: ViewModel by lazy { ViewModel(WeakReference(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.viewModel = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
