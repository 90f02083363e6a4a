/*
 * Validates phone strings, e.g. "13812345678" passes, while "12812345678" or null fails.
 */
package com.solrobex.share.utils

object CheckUtils {
    private val phoneRegex = Regex("^1[3-9]\\d{9}$")

    /**
     * 中国大陆手机号: 11 位, 以 13 到 19 开头
     */
    fun checkPhone(phone: String?): Boolean {
        return phone != null && phoneRegex.matches(phone)
    }
}
