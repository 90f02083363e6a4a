/*
 * Sets the page title and fetches the about details, then loads their privacy agreement HTML into
 * the inherited web view.
 */
package com.solrobex.share.pages.agreement

import android.os.Bundle
import com.solrobex.share.models.AboutModel
import com.solrobex.share.pages.base.BaseWebViewActivity

class PrivacyAgreementActivity : BaseWebViewActivity() {
    private val model = AboutModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("隐私协议")
        fetchDatas()
    }

    private fun fetchDatas() {
        // Success and error are ignored; a null result or null field loads nothing.
        model.fetchDetail(loading = true) { success, result, error ->
            if(result != null) {
                result.privacyAgreementContent?.run {
                    loadHtml(this)
                }
            }
        }
    }
}
