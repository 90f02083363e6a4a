package com.solrobex.share.entitys

/**
 * 退出登录成功事件
 * 用于通知所有订阅者退出登录状态发生变化
 */
class LogoutSuccessEvent {
    // 无需额外字段，只是一个信号
}
