/*
 * Posts user feedback as a JSON body built from the contact and content, and reports only success
 * and error to the caller.
 */
package com.solrobex.share.models

import com.google.gson.Gson
import com.solrobex.share.entitys.Respond
import com.solrobex.share.utils.ResCallBack

class FeedBackModel: RequestModel() {
    fun submit(loading: Boolean, contact: String, content: String, contentImg: String?, cb: (Boolean, Error?) -> Unit) {
        var map = mutableMapOf("contact" to contact, "content" to content)
        // A null image leaves the key out entirely, so the JSON holds only contact and content.
        if (contentImg != null) {
            map.put("contentImg", contentImg)
        }

        request("feedback", "POST", Gson().toJson(map), null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    cb(succ, err)
                }
            },
            true,
            loading
        )
    }

}
