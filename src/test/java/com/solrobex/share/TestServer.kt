package com.solrobex.share

import org.robolectric.shadows.ShadowLooper

/**
 * Starts the server stand-in (stubs/server, default package, so reached by reflection) on a free
 * port and points the app's HTTP at it through the JVM's proxy settings, as the README's start does.
 */
class TestServer {
    private val server: Any = Class.forName("ShareServer")
        .getMethod("start", Int::class.javaPrimitiveType).invoke(null, 0)

    init {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", call("port").toString())
    }

    fun call(name: String, vararg args: Any?): Any? =
        server.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
            .invoke(server, *args)

    fun stop() {
        call("stop")
    }

    companion object {
        /** Runs the main looper until [done] holds, while the app's request threads answer. */
        fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
    }
}
