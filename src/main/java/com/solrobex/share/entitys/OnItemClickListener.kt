package com.solrobex.share.entitys

/**
 * 通用RecyclerView项目点击监听接口
 */
interface OnItemClickListener {
    /**
     * 当RecyclerView中的项目被点击时调用
     * @param item 被点击的项目对象
     */
    fun onItemClick(item: Any?)
}
