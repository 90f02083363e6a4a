/*
 * Holds one product as parsed from the server, plus the list's selection flag.
 */
package com.solrobex.share.entitys

class ProductItem {
    var id: String? = null
    var name: String? = null
    var content: String? = null
    var priceStr: String? = null
    var forever: Int = 0
    /**
     * Local selection state of the list, not sent by the server.
     */
    var selected: Boolean = false

    /**
     * Returns the raw Int, not a Boolean.
     */
    fun isForever(): Int = forever
}
