/*
 * Debounces taps app-wide. A call within 1000 ms of the last accepted call returns true, and only
 * an accepted call resets the clock.
 */
package com.solrobex.share.utils

object ToolsUtil {
    private var lasClickTime: Long = 0
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lasClickTime
        // For example, calls at t, t+500 and t+1200 return false, true and false.
        if (timeD < 1000) {
            return true
        }
        lasClickTime = time
        return false
    }
}
