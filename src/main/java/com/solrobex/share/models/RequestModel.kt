/*
 * Runs an API call on a fresh background thread and delivers its result on the main thread.
 * request builds the headers, calls RequestUtil.requestSync on the worker, and turns a Respond
 * whose code is neither 0 nor 200 into an Error, so code 500 gives success false. On 403 it also
 * clears user info and posts TokenInvalidEvent.
 */
package com.solrobex.share.models

import android.os.Handler
import android.os.Looper
import com.solrobex.share.App
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.TokenInvalidEvent
import com.solrobex.share.utils.RequestUtil
import com.solrobex.share.utils.ResCallBack
import org.greenrobot.eventbus.EventBus

open class RequestModel {
    /**
     * Tied to the main looper, so callbacks and App.dismissLoading run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    fun <T> request(
        path: String,
        method: String = "GET",
        params: Any?,
        headers: HashMap<String, String>? = null,
        callback: ResCallBack<T>,
        authentication: Boolean = false,
        loading: Boolean = false
    ): Thread {
        if (loading) App.showLoading()
        val thread = Thread {
            val headerMap = HashMap<String, String>()
            headers?.let {
                headerMap.putAll(it)
            }
            val apiUrl = "https://share-api.example/api/textShare/api/$path"
            // Added after the caller's headers, so it overrides any Authorization passed in;
            // skipped when no token is held.
            if (authentication) UserModel.instance.token?.let {
                headerMap["Authorization"] = it
            }
            RequestUtil.requestSync(apiUrl, method, params, headerMap, object : ResCallBack<T>(callback.type) {
                override fun onComplete(success: Boolean, data: T?, err: Error?) {
                    var error = err
                    if (data is Respond<*>) {
                        if (data.code != 0 && data.code != 200) {
                            // null 说明是成功的，否则失败。
                            error = Error(data.message)
                        }
                        if (data.code == 403) {
                            UserModel.instance.cleanUserInfo()
                            EventBus.getDefault().post(TokenInvalidEvent())
                        }
                    }
                    handler.post {
                        if (loading) App.dismissLoading()
                        callback.onComplete(success && error == null, data, error)
                    }
                }
            })
        }
        thread.start()
        return thread
    }
}
