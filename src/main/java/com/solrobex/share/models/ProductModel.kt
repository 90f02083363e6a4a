/*
 * Reads the product list and fetches payment order strings for one product. Both payment routes
 * share fetchOrderInfo, which posts productId to their path and hands the returned string to cb.
 */
package com.solrobex.share.models

import com.solrobex.share.entitys.ProductItem
import com.solrobex.share.entitys.ProductPage
import com.solrobex.share.entitys.Respond
import com.solrobex.share.utils.ResCallBack

class ProductModel : RequestModel() {

    /**
     * The products arrive nested as data.page.records.
     */
    fun fetchData(loading: Boolean, cb: (Boolean, ProductPage<ProductItem>?, Error?) -> Unit) {
        // No parameters are sent; cb gets the page object, or null when the body lacks data.
        request("product/notcheck", "GET", null, null,
            object : ResCallBack<Respond<ProductPage<ProductItem>>>() {
                override fun onComplete(succ: Boolean, data: Respond<ProductPage<ProductItem>>?, err: Error?) {
                    cb(succ, data?.data, err)
                }
            }, true, loading
        )
    }

    //支付宝订单信息
    fun fetchAliPayInfo(loading: Boolean, productId: String, cb: (Boolean, String?, Error?) -> Unit) {
        fetchOrderInfo("pay/alipay", loading, productId, cb)
    }

    //支付宝 SDK 订单信息
    fun fetchAliPaySdkInfo(loading: Boolean, productId: String, cb: (Boolean, String?, Error?) -> Unit) {
        fetchOrderInfo("pay/alipay/sdk", loading, productId, cb)
    }

    private fun fetchOrderInfo(path: String, loading: Boolean, productId: String, cb: (Boolean, String?, Error?) -> Unit) {
        // productId is the only field sent; the two public wrappers differ only in path.
        request(path, "POST", mapOf("productId" to productId), null,
            object : ResCallBack<Respond<String>>() {
                override fun onComplete(succ: Boolean, data: Respond<String>?, err: Error?) {
                    // cb can get null order info when the response carries no data.
                    cb(succ, data?.data, err)
                }
            }, true, loading
        )
    }
}
