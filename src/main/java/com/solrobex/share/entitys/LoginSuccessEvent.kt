package com.solrobex.share.entitys

/**
 * 登录成功事件
 * 用于通知所有订阅者登录状态发生变化
 */
class LoginSuccessEvent {
    // 无需额外字段，只是一个信号
}
