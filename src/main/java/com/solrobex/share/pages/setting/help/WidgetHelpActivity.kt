/*
 * Shows the widget help page: it sets a title, then fetches the about detail and loads its
 * widgetContent HTML into the inherited web view.
 */
package com.solrobex.share.pages.setting.help

import android.os.Bundle
import com.solrobex.share.models.AboutModel
import com.solrobex.share.pages.base.BaseWebViewActivity

class WidgetHelpActivity : BaseWebViewActivity() {
    private val model = AboutModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("添加小组件")

        fetchDatas()
    }

    fun fetchDatas() {
        // No HTML is loaded when the fetch yields no entry or no widget content.
        model.fetchDetail(true) { _, about, _ ->
            about?.widgetContent?.let { loadHtml(it) }
        }
    }
}
