package com.solrobex.share.entitys

/**
 * 语言切换事件
 * 用于通知所有订阅者更新语言
 */
class LanguageChangeEvent {
    // 无需额外字段，只是一个信号
}
