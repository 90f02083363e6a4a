/*
 * Response envelope whose code, message and data have private setters; success starts true.
 */
package com.solrobex.share.entitys

class Respond<T> {
    var code: Int = 0
        private set  // 设置为私有，让只读
    var message: String? = null
        private set  // 设置为私有，让只读
    var data: T? = null
        private set  // 设置为私有，让只读
    
    val success: Boolean = true
}
