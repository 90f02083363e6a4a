/*
 * Carries a binding flag, false by default, and an optional name.
 */
package com.solrobex.share.entitys

class BindData {
    var bind:Boolean = false
    var name:String? = null
}
