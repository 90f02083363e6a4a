/*
 * Starts the local server through reflection and routes every HTTP and HTTPS connection in the JVM
 * through it as a proxy. It also offers helpers the tests share: call() reaches the server's other
 * public methods by name, login() signs a phone in, and divert() relays requests to a local
 * handler. The companion's waitFor() drives the main looper and views() walks view trees. stop()
 * must run after each test.
 */
package com.solrobex.share

import android.view.View
import android.view.ViewGroup
import com.solrobex.share.models.LoginModel
import com.sun.net.httpserver.HttpServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Starts the server stand-in (stubs/server, default package, so reached by reflection) on a free
 * port and points the app's HTTP and HTTPS at it through the JVM's proxy settings, trusting its key
 * through the JVM's trust store settings, as the README's start does.
 */
class TestServer {
    private val server: Any = Class.forName("ShareServer")
        .getMethod("start", Int::class.javaPrimitiveType).invoke(null, 0)

    init {
        for (scheme in listOf("http", "https")) {
            // These are JVM-wide system properties, so they stay set for every later connection in
            // the process.
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", call("port").toString())
        }
        System.setProperty("javax.net.ssl.trustStore", call("trustStore") as String)
        System.setProperty("javax.net.ssl.trustStorePassword", server.javaClass.getField("STORE_PASSWORD").get(null) as String)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /**
     * Picks the first public method with that name and argument count, so it can't tell apart
     * overloads that take the same number of arguments.
     */
    fun call(name: String, vararg args: Any?): Any? =
        server.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
            .invoke(server, *args)

    fun stop() {
        call("stop")
        // Robolectric keeps the app's classes, and so EventBus's default bus, from one test to the
        // next. A page that a test leaves open would still answer the next test's login and pay
        // events and refresh the shared feed under it, so each test ends with a new default bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs [phone] in through LoginModel with the code this server sent. */
    fun login(phone: String) {
        val model = LoginModel()
        var done = false
        model.sendCode(false, phone) { ok, _ -> done = ok }
        waitFor { done }
        // Each step waits for a successful callback; done is reset between the steps so the second
        // wait doesn't pass at once.
        done = false
        model.phoneLogin(false, phone, call("lastSmsCode", phone) as String) { ok, _ -> done = ok }
        waitFor { done }
    }

    /**
     * Has this server's proxy hand the app's requests to a server on this machine that answers each
     * request path with [answer]'s status and body; the caller stops it.
     */
    fun divert(answer: (String) -> Pair<Int, String>): HttpServer {
        // Port 0 lets the system choose a free port, which is read back from http.address.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            val (status, body) = answer(ex.requestURI.path)
            val bytes = body.toByteArray()
            // The JDK server reads a length of -1 as no body, so an empty answer sends none.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
        call("relayTo", http.address.port)
        return http
    }

    companion object {
        /** [v] and every view below it, parents first. */
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

        /** Runs the main looper until [done] holds, while the app's request threads answer. */
        fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                // check throws IllegalStateException with the message "timed out" once the
                // deadline passes. Each round sleeps 20 ms so request threads can answer, then
                // runs what they posted to the main looper.
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
    }
}
