package com.solrobex.share.entitys

/**
 * 产品分页数据
 * 包含根字段 records 以及嵌套的 page 对象
 */
class ProductPage<T> {
    /**
     * 嵌套分页对象
     */
    var page: ProductPage<T>? = null

    /**
     * 根级 records
     */
    var records: ArrayList<T>? = null
}
