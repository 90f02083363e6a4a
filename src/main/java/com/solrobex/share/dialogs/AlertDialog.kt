/*
 * Shows a two-button confirmation dialog with the title, message and both button labels passed in,
 * and reports the choice through the inherited callback: 0 for cancel and 1 for confirm.
 */
package com.solrobex.share.dialogs

import android.content.Context
import android.os.Bundle
import com.solrobex.share.databinding.DialogAlertBinding

class AlertDialog(context: Context, val title : String = "提示", val content : String, val cancel : String = "取消", val ok : String = "确定") : BaseDialog(context, null,0.5f) {

    private val binding: DialogAlertBinding by lazy {
        DialogAlertBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleText.text = title
        binding.contentText.text = content

        // Both buttons dismiss before notifying, and with a null callback they only close the
        // dialog.
        binding.btnCancel.setOnClickListener {
            dismiss()
            callback?.let { it(0,null) }
        }

        binding.btnOk.setOnClickListener {
            dismiss()
            callback?.let { it(1,null) }
        }

        binding.textCancel.text = cancel
        binding.textOk.text = ok
    }

}
