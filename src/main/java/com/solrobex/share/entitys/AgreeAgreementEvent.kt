package com.solrobex.share.entitys

/**
 * 同意协议事件
 */
class AgreeAgreementEvent
