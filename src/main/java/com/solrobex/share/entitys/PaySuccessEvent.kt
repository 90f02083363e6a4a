package com.solrobex.share.entitys

/**
 * 支付成功事件
 * 用于通知所有订阅者订单状态发生变化
 */
class PaySuccessEvent {
    // 无需额外字段，只是一个信号
}
