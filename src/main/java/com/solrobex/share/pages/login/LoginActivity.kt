/*
 * Hosts the login screen. It binds the layout to a ViewModel that holds a weak reference to this
 * activity, and sets the ViewModel's login flag from the intent's "isLogin" extra, which defaults
 * to true. The activity is registered on the default EventBus from onCreate until onDestroy. A
 * login-success event closes it, and a WeChat event that carries a code starts a WeChat login
 * whose result is ignored.
 */
package com.solrobex.share.pages.login

import android.os.Bundle
import com.solrobex.share.databinding.ActivityLoginBinding
import com.solrobex.share.entitys.LoginSuccessEvent
import com.solrobex.share.entitys.WechatLoginEvent
import com.solrobex.share.models.LoginModel
import com.solrobex.share.pages.base.FullScreenActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : FullScreenActivity() {
    private val binding by lazy{
        ActivityLoginBinding.inflate(layoutInflater)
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
        viewModel.isLogin.set(intent.getBooleanExtra("isLogin", true))
        EventBus.getDefault().register(this)
    }

    @Subscribe
    public fun onLoginSuccess(ev:LoginSuccessEvent){
        finish()
    }

    @Subscribe
    public fun onWechatEvent(ev:WechatLoginEvent){
        ev.code?.let {
            LoginModel().wechatLogin(false, it) { _, _ ->
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        EventBus.getDefault().unregister(this)
    }
}
