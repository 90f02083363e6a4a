/*
 * Generic page of records, defaulting to page size 20 and page 1.
 */
package com.solrobex.share.entitys

class PageRecord<T> {
    var records:ArrayList<T>? = null
    var total:Int = 0
    var size:Int = 20
    var current:Int = 1
    var page:Int = 1
}
