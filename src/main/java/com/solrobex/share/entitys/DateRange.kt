/*
 * Holds optional lower and upper date bounds as strings; either may be null.
 */
package com.solrobex.share.entitys

class DateRange {
    var minDate: String? = null
    var maxDate: String? = null
}
