/*
 * Gives each request a callback object that the request code also reads for its target type.
 */
package com.solrobex.share.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Request callback that carries the type the response body is parsed into. The no-argument
 * constructor takes it from the generic argument of the anonymous subclass, e.g.
 * `object : ResCallBack<Respond<Int>>()` parses into Respond<Int>.
 */
abstract class ResCallBack<T> {
    val type: Type

    constructor(type: Type) {
        this.type = type
    }

    constructor() {
        // Needs a direct subclass with a concrete type argument; otherwise the cast fails with
        // ClassCastException, and a type-variable argument yields an unresolved TypeVariable.
        this.type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    abstract fun onComplete(success: Boolean, data: T?, err: Error?)
}
