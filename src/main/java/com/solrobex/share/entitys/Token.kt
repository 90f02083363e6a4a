/*
 * Holds the token pair and its timing, e.g. token_time 1000 and expires_in 7200 end at 8200.
 */
package com.solrobex.share.entitys

class Token {
    var access_token: String? = null
    var refresh_token: String? = null
    /**
     * Seconds since the epoch when the token was received; expires_in is in seconds too.
     */
    var token_time: Long = 0
    var expires_in: Long = 0
}
