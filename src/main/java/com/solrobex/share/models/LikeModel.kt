/*
 * Wraps the like endpoints: toggling a like, paging through liked items with an optional search,
 * and reading the like count. Each call goes through RequestModel.request with the response type
 * carried by a ResCallBack, and unwraps Respond.data for the caller.
 */
package com.solrobex.share.models

import com.solrobex.share.entitys.LikeItem
import com.solrobex.share.entitys.PageRecord
import com.solrobex.share.entitys.Respond
import com.solrobex.share.utils.ResCallBack
import java.net.URLEncoder

class LikeModel : RequestModel() {

    /**
     * Toggles the like of a content; the server answers with the new state.
     */
    fun like(loading: Boolean, contentId: String, cb: (Boolean, Error?) -> Unit) {
        request("like", "POST", mapOf("contentId" to contentId), null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(succ: Boolean, data: Respond<Boolean>?, err: Error?) {
                    // Only success and error reach cb; the returned Boolean state is dropped.
                    cb(succ, err)
                }
            }, true, loading
        )
    }

    /**
     * A null search lists every like. The search text is URL-encoded, since the GET parameters go
     * into the query string as they are.
     */
    fun fetchData(
        loading: Boolean,
        search: String?,
        limit: Int,
        page: Int,
        cb: (Boolean, PageRecord<LikeItem>?, Error?) -> Unit
    ) {
        // LinkedHashMap keeps the parameters in insertion order: search, limit, page.
        val params = LinkedHashMap<String, Any>()
        if (search != null) {
            // e.g. "red tea" is sent as "red+tea", and Chinese text as percent-encoded UTF-8
            // bytes.
            params["search"] = URLEncoder.encode(search, "UTF-8")
        }
        params["limit"] = limit
        params["page"] = page
        request("like", "GET", params, null,
            object : ResCallBack<Respond<PageRecord<LikeItem>>>() {
                override fun onComplete(succ: Boolean, data: Respond<PageRecord<LikeItem>>?, err: Error?) {
                    cb(succ, data?.data, err)
                }
            }, true, loading
        )
    }

    fun fetchCount(loading: Boolean, cb: (Boolean, Int?, Error?) -> Unit) {
        // No parameters are sent; cb gets the count, or null when the body lacks it.
        request("like/count", "GET", null, null,
            object : ResCallBack<Respond<Int>>() {
                override fun onComplete(succ: Boolean, data: Respond<Int>?, err: Error?) {
                    cb(succ, data?.data, err)
                }
            }, true, loading
        )
    }
}
