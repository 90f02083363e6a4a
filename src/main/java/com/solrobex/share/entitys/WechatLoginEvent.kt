package com.solrobex.share.entitys

/**
 * 微信授权回调事件, code 为授权码
 */
class WechatLoginEvent(val code: String?)
