/*
 * Shows the favorites list and reloads it when the user searches. The ViewModel gets a weak
 * reference to this activity and two lambdas that reach the ItemFragment at R.id.item_fragment:
 * one loads a chosen item into it and one captures its page as a bitmap. Data is fetched once on
 * create and again on each search action.
 */
package com.solrobex.share.pages.setting.favorite

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solrobex.share.R
import com.solrobex.share.databinding.ActivityFavoriteBinding
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.pages.main.ItemFragment
import java.lang.ref.WeakReference

class FavoriteActivity : FullScreenActivity() {

    private val binding by lazy { ActivityFavoriteBinding.inflate(layoutInflater) }
    private val context: FavoriteActivity by lazy { this }
    /**
     * Both lambdas look up the fragment on every call, so if it is absent the load does nothing
     * and the capture yields null.
     */
    private val viewModel: ViewModel by lazy {
        ViewModel(
            WeakReference(context),
            { getFragment()?.setup(it, true) },
            { getFragment()?.shotPage() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewModel = viewModel
        viewModel.fetchData()
        binding.searchInput.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.fetchData()
            }
            // Returning false leaves the action unconsumed, so the field's default handling still
            // runs.
            false
        }
    }

    private fun getFragment(): ItemFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.item_fragment)
        return if (fragment is ItemFragment) fragment else null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
