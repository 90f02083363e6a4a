/*
 * Wraps two GET calls under the notcheck path. Each one unwraps the data field of the Respond
 * envelope before it hands success, payload and error to the caller's lambda.
 */
package com.solrobex.share.models

import com.solrobex.share.entitys.About
import com.solrobex.share.entitys.Respond
import com.solrobex.share.utils.ResCallBack

class AboutModel: RequestModel() {

    fun fetchDetail(loading: Boolean, cb: (Boolean, About?, Error?) ->Unit) {
        request("/notcheck/about", "GET", null,null, object :ResCallBack<Respond<About>>(){
            override fun onComplete(succ: Boolean, data: Respond<About>?, err: Error?) {
                cb(succ,data?.data, err)
            }
        }, loading = loading)
    }

    /**
     * The version is sent as the only parameter, and the result arrives as a nullable Int.
     */
    fun fetchSwitch(version: String, cb: (Boolean, Int?, Error?) ->Unit) {
        request("/notcheck/about/showContact","GET", mapOf("version" to version), null,
        object : ResCallBack<Respond<Int>>() {
            override fun onComplete(succ: Boolean, data: Respond<Int>?, err: Error?) {
                cb(succ, data?.data, err)
            }
        },false)

    }
}
