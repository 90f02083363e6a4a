/*
 * Screen whose OK button asks UserModel to run writeOff and reacts to the callback it passes in.
 * On success it posts a LogoutSuccessEvent on the default EventBus and restarts MainActivity as
 * the root of a fresh task. On failure it shows the callback's error message in a toast, or a
 * fixed fallback text when the error or its message is null.
 */
package com.solrobex.share.pages.setting.writeoff

import android.content.Intent
import android.os.Bundle
import com.solrobex.share.databinding.ActivityDeleteAccountBinding
import com.solrobex.share.entitys.LogoutSuccessEvent
import com.solrobex.share.models.UserModel
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class DeleteAccountActivity : FullScreenActivity() {

    private val binding by lazy { ActivityDeleteAccountBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.okBtn.setOnClickListener {
            onDeleteAccount()
        }
    }

    private fun onDeleteAccount() {
        UserModel.getInstance().writeOff(true) { isSuccess, error ->
            if (isSuccess) {
                EventBus.getDefault().post(LogoutSuccessEvent())
                backToHome()
            } else {
                ToastUtil.show(this@DeleteAccountActivity, error?.message ?: "注销失败")
            }
        }
    }

    private fun backToHome() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK drops every activity in the current task, this one
            // included, so Back from MainActivity cannot come back to this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        overridePendingTransition(0, 0)
    }
}
