package com.solrobex.share.entitys

/**
 * token变化事件
 * 用于通知所有订阅者token状态发生变化
 */
class TokenChangedEvent {
    // 无需额外字段，只是一个信号
}
