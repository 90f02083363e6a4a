/*
 * Keeps a few app flags and the language choice in the private "grid" shared preferences file,
 * exposed as properties of one lazily created shared instance.
 */
package com.solrobex.share.models

import android.content.Context
import com.solrobex.share.App

class ValueStorageModel {
    companion object {
        val instance : ValueStorageModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ValueStorageModel()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    private val sp by lazy {
        // Evaluated once; if App.sContext is still null then, the null is kept, every getter
        // returns its fallback and every setter does nothing.
        App.sContext?.getSharedPreferences("grid",Context.MODE_PRIVATE)
   }

    var agreementStatus: Boolean
        get() {
            return sp?.getBoolean("agreementStatus", false) ?: false
        }
        set(value) {
            // apply here is Kotlin's scope function, not Editor.apply; commit() writes
            // synchronously.
            sp?.edit()?.apply {
                putBoolean("agreementStatus", value)
            }?.commit()
        }

    var nonFirstLogin: Boolean
        get() {
            return sp?.getBoolean("nonFirstLogin", false) ?: false
        }
        set(value) {
            sp?.edit()?.apply {
                putBoolean("nonFirstLogin", value)
            }?.commit()
        }

    var language: String?
        get() {
            return sp?.getString("language", null)
        }
        set(value) {
            sp?.edit()?.apply {
                putString("language", value)
            }?.commit()
        }

    var isFitstInstall: Boolean
        get() {
            // A missing key reads as true, but a missing preferences object reads as false.
            return sp?.getBoolean("isFitstInstall",true) ?: false
        }
        set(value) {
            sp?.edit()?.apply {
                putBoolean("isFitstInstall",value)
            }?.commit()
        }

}
