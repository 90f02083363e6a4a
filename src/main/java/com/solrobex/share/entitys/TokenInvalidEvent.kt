package com.solrobex.share.entitys

/**
 * Token失效事件
 * 用于通知所有订阅者token已失效
 */
class TokenInvalidEvent {
    // 无需额外字段，只是一个信号
}
