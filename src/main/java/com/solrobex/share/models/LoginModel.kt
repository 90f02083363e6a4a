/*
 * Handles sign-in: sending an SMS code, then logging in by phone and code or by a WeChat
 * authorization code. Both login routes start from deviceParams and add their own fields. They
 * then go through login, which on success hands the user to UserModel, posts LoginSuccessEvent and
 * only then calls cb.
 */
package com.solrobex.share.models

import com.umeng.message.PushAgent
import com.solrobex.share.App
import com.solrobex.share.entitys.LoginSuccessEvent
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.UserEntity
import com.solrobex.share.utils.ResCallBack
import com.solrobex.share.utils.UUIDUtil
import org.greenrobot.eventbus.EventBus

class LoginModel : RequestModel() {

    //发送验证码
    fun sendCode(loading: Boolean, phone: String, cb: (Boolean, Error?) -> Unit) {
        request("notcheck/sms/send", "POST", mapOf("phone" to phone), null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    cb(succ, err)
                }
            }, true, loading
        )
    }

    //手机号验证码登录
    fun phoneLogin(loading: Boolean, phone: String, code: String, cb: (Boolean, Error?) -> Unit) {
        val params = deviceParams()
        params["phone"] = phone
        params["code"] = code
        login("notcheck/phoneLogin", params, loading, cb)
    }

    //微信授权码登录
    fun wechatLogin(loading: Boolean, code: String, cb: (Boolean, Error?) -> Unit) {
        val params = deviceParams()
        params["code"] = code
        login("notcheck/wxLogin", params, loading, cb)
    }

    private fun deviceParams(): HashMap<String, String> {
        // Requires App.sContext to be set; a null context throws here before any request is sent.
        val context = App.sContext!!
        val params = HashMap<String, String>()
        params["uuid"] = UUIDUtil.getUniqueId(context)
        params["deviceType"] = "Android"
        // A missing push registration id is sent as an empty string rather than left out.
        params["deviceToken"] = PushAgent.getInstance(context).registrationId ?: ""
        return params
    }

    /**
     * On success the user replaces the held one in UserModel and LoginSuccessEvent is posted.
     */
    private fun login(path: String, params: Map<String, String>, loading: Boolean, cb: (Boolean, Error?) -> Unit) {
        request(path, "POST", params, null,
            object : ResCallBack<Respond<UserEntity>>() {
                override fun onComplete(succ: Boolean, data: Respond<UserEntity>?, err: Error?) {
                    val user = data?.data
                    // A success without a user body is treated as a failure, so cb can get false
                    // with a null error.
                    if (succ && user != null) {
                        // UserModel is updated before the event is posted, so subscribers already
                        // see the new user.
                        UserModel.instance.handleLoginSuccess(user)
                        EventBus.getDefault().post(LoginSuccessEvent())
                        cb(true, null)
                    } else {
                        cb(false, err)
                    }
                }
            }, true, loading
        )
    }
}
