/*
 * Holds the signed-in user's state as parsed from the login response and passed to UserModel;
 * reset clears the same object back to the logged-out defaults.
 */
package com.solrobex.share.entitys

class UserEntity {
    var isLogin: Boolean = false
    var isVip: Boolean = false
    var token: String? = null
    var styleCode: String? = null
    var zoneSecond: String? = null
    var remindType: Int = 0
    var wx: BindData? = null
    var account: BindData? = null

    /**
     * Back to a logged-out user: every field returns to its starting value.
     */
    fun reset() {
        isLogin = false
        isVip = false
        token = null
        styleCode = null
        zoneSecond = null
        remindType = 0
        wx = null
        account = null
    }
}
