/*
 * Lists, adds, deletes and counts user content through the user-content endpoint, choosing the
 * operation by HTTP method and path. Listing and counting unwrap Respond's data for the caller,
 * while adding and deleting report only success and error. All four calls pass true and the
 * loading flag as the last arguments of request.
 */
package com.solrobex.share.models

import com.google.gson.Gson
import com.solrobex.share.entitys.PageRecord
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.utils.ResCallBack

class CustomModel: RequestModel() {

    fun fetchData(
        loading: Boolean,
        pageCount: Int,
        page: Int,
        cb: (Boolean, PageRecord<SayingItem>?, Error?) -> Unit
    ) {
        request(
            "user-content",
            "GET",
            mapOf("limit" to pageCount, "page" to page),
            null,
            object : ResCallBack<Respond<PageRecord<SayingItem>>>() {
                override fun onComplete(
                    succ: Boolean,
                    data: Respond<PageRecord<SayingItem>>?,
                    err: Error?
                ) {
                    cb(succ, data?.data, err)
                }
            },
            true,
            loading
        )
    }

    fun addCustom(
        loading: Boolean,
        linkId: String,
        content: String,
        styleCode: String,
        cb: (Boolean, Error?) -> Unit
    ) {
        // linkId is sent under the key contentId, together with the text and its style code.
        val map = mapOf("contentId" to linkId, "content" to content, "styleCode" to styleCode)
        request("user-content", "POST", Gson().toJson(map), null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    cb(succ, err)
                }
            },
            true,
            loading
        )
    }

    fun deleteCustom(loading: Boolean, id: String, cb: (Boolean, Error?) -> Unit) {
        // The id goes in the query string, and the DELETE request carries no body.
        request("user-content?id=$id", "DELETE", null, null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    cb(succ, err)
                }
            },
            true,
            loading
        )
    }

    fun fetchCount(loading: Boolean, cb: (Boolean, Int?, Error?) ->Unit) {
        request("user-content/count", "GET", null, null,
            object : ResCallBack<Respond<Int>>() {
                override fun onComplete(succ: Boolean, data: Respond<Int>?, err: Error?) {
                    // data?.data passes null to the caller when no Respond arrives.
                    cb(succ, data?.data, err)
                }
            },
            true,
            loading
        )

    }
}
