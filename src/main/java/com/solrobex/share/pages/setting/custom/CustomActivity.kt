/*
 * Hosts the custom sayings screen: it inflates a data-binding layout, attaches a ViewModel and
 * asks it to load records on creation. The ViewModel gets two callbacks that forward to the
 * ItemFragment found by id, one to show a tapped saying and one to capture the page as a bitmap
 * for sharing.
 */
package com.solrobex.share.pages.setting.custom

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.luck.picture.lib.utils.DensityUtil
import com.solrobex.share.R
import com.solrobex.share.databinding.ActivityCustomBinding
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.pages.main.ItemFragment
import com.solrobex.share.widget.SpacesItemDecoration
import java.lang.ref.WeakReference

class CustomActivity : FullScreenActivity() {

    private val binding by lazy { ActivityCustomBinding.inflate(layoutInflater) }

    private val context by lazy { this }

    private val viewModel by lazy {
        // Both callbacks look up the fragment on every call, so when it is absent or not an
        // ItemFragment nothing is shown and the screenshot is null, which skips sharing.
        ViewModel(WeakReference(context),
            { sentence ->
                getFragment()?.setup(sentence, true)
            },
            { getFragment()?.shotPage() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewModel = viewModel

        binding.recyclerView.addItemDecoration(SpacesItemDecoration(0, 0, DensityUtil.dip2px(context, 17F), 0))
        viewModel.fetchData()
    }

    private fun getFragment(): ItemFragment? {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.item_fragment)
        return if (fragment is ItemFragment) fragment else null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
