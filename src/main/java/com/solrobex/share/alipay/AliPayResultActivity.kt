/*
 * Shows a loading dialog, waits two seconds, then asks AlipayModel to check VIP status and closes
 * once that check calls back.
 */
package com.solrobex.share.alipay

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.solrobex.share.dialogs.LoadingDialog
import com.solrobex.share.models.AlipayModel

class AliPayResultActivity : Activity() {

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()

        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            checkVip()
        }, 2000);
    }


    private fun checkVip(){
        // The dialog is dismissed and the activity finished only when the callback runs; the
        // result it reports is not read here.
        AlipayModel.getInstance().checkVip {
            loadingDialog?.dismiss()
            finish()
        }
    }
}
