/*
 * Holds an about or agreement record whose HTML text fields are rewritten on every read: the
 * stored text stays raw, and each getter returns it with resource paths prefixed.
 */
package com.solrobex.share.entitys

class About {
    var linkId: String? = null
    var languageId: Int? = null
    var content: String? = null           // HTML 富文本详情
        get() = processContent(field)
    var createTime: String? = null        // 创建时间
    
    // ---- 协议字段 ----
    var userAgreementContent: String? = null   // 用户协议
        get() = processContent(field)
    var privacyAgreementContent: String? = null // 隐私协议
        get() = processContent(field)
    var widgetContent: String? = null
        get() = processContent(field)
    var autoRenewAgreementContent: String? = null // 自动续费协议
        get() = processContent(field)
    var vipAgreementContent: String? = null    // VIP会员协议
        get() = processContent(field)

    /**
     * 处理内容，补全图片等资源路径
     */
    private fun processContent(text: String?): String? {
        // Each src=" occurrence gets the fixed host prefix, whatever URL follows it; null or empty
        // text is returned unchanged.
        return if (!text.isNullOrEmpty() && text.contains("src=\"") ) {
            text.replace("src=\"", "src=\"http://cdn.example")
        } else {
            text
        }
    }
}
