package com.solrobex.share.entitys

/**
 * 首页菜单点击事件
 * type: 1 喜欢, 2 分享, 3 更多, 4 设置, 5 日期筛选
 */
class HomeItemEvent(val type: Int)
