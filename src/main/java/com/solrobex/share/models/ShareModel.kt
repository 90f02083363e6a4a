/*
 * Declares an empty class that holds no state and defines no methods.
 */
package com.solrobex.share.models

class ShareModel {
}
