/*
 * Screen for entering a verification code for the number in the "phone" extra; the "isLogin"
 * extra, true by default, makes ViewModel either log in or change the bound phone. It starts the
 * countdown on create and hands each completed code to the view model. Over EventBus, a
 * LoginSuccessEvent closes the screen and a WechatLoginEvent carrying a code starts a WeChat login
 * whose result is ignored. The subscription lasts until onDestroy.
 */
package com.solrobex.share.pages.code

import android.os.Bundle

import com.solrobex.share.databinding.ActivityCodeBinding
import com.solrobex.share.entitys.LoginSuccessEvent
import com.solrobex.share.entitys.WechatLoginEvent
import com.solrobex.share.models.LoginModel
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.widget.VerificationCodeView

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CodeActivity : FullScreenActivity(), VerificationCodeView.IVerificationCodeView {
  private val binding: ActivityCodeBinding by lazy {
    ActivityCodeBinding.inflate(layoutInflater)
  }
  /**
   * The view model gets only a weak reference to this activity.
   */
  private val context by lazy {
    this
  }
  private val viewModel: ViewModel by lazy {
    ViewModel(WeakReference(context))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.viewModel = viewModel
    binding.codeView.setDelegate(this)

    viewModel.phone = intent.getStringExtra("phone")
    viewModel.isLogin.set(intent.getBooleanExtra("isLogin",true))

    EventBus.getDefault().register(this)

    // The countdown starts here without a send request; codes are only requested through the view
    // model's onSendClick.
    viewModel.startTimer()

  }

  /**
   * A null code is dropped.
   */
  override fun onInputComplete(code: String?) {
    code?.also {
      viewModel.onCodeComplete(it)
    }
  }

  @Subscribe
  fun onLoginSuccess(ev: LoginSuccessEvent){
    finish()
  }

  @Subscribe
  fun onWechatEvent(ev: WechatLoginEvent){
    ev.code?.also {
      // The callback is empty, so neither success nor failure is reported on this screen.
      LoginModel().wechatLogin(false, code = it) { success, e -> }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    binding.unbind()
    EventBus.getDefault().unregister(this)
  }
}
