/*
 * Sends three POST requests that change the phone number or bind or unbind WeChat. They report
 * only success and error to the caller and drop the Boolean payload of Respond. Each call passes
 * true and the caller's loading flag as the last two arguments of request.
 */
package com.solrobex.share.models

import com.google.gson.Gson
import com.solrobex.share.entitys.Respond
import com.solrobex.share.utils.ResCallBack

class BindModel : RequestModel(){
    fun changePhone(loading: Boolean, account: String, code: String, cb: (Boolean, Error?) -> Unit) {
           val map = mapOf("account" to account, "code" to code)
           // The account and code travel as a JSON body in the third argument, unlike bindWechat,
           // which puts its code in the query string.
           request("sms/change", "POST", Gson().toJson(map), null,
               object : ResCallBack<Respond<Boolean>>() {
                   override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                       cb(succ, err)
                   }
               }, true, loading
           )
       }


    fun bindWechat(loading: Boolean, code: String, cb: (Boolean, Error?) -> Unit) {
        request("wx/bind?code=$code", "POST", null, null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    cb(succ, err)
                }
            }, true, loading
        )
    }

    fun unBindWechat(loading: Boolean, cb: (Boolean, Error?) -> Unit) {
        request("wx/unbind", "POST", null, null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    cb(succ, err)
                }
            }, true, loading
        )
    }
}
