/*
 * Builds OkHttp calls from a URL, method, parameters and headers, then runs them on the calling
 * thread or in the background. Each reply body is parsed with Gson into the type carried by the
 * callback. buildRequest decides how parameters travel: as a query string for GET, or as a body
 * for any other method. Both runners report through ResCallBack.onComplete with a success flag,
 * the parsed data and an Error, and the asynchronous runner posts that report to the main looper
 * through the shared handler.
 */
package com.solrobex.share.utils

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object RequestUtil {

    private val TAG = "RequestUtil"

    /**
     * Shared main-thread handler that request uses to deliver its callbacks on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    private fun LogInterceptor(): HttpLoggingInterceptor {
        // Logs only each call's request line and response status at warn level, never its headers
        // or bodies.
        return HttpLoggingInterceptor { message -> Log.w(TAG, message) }
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    fun buildRequest(
        url: String,
        method: String = "GET",
        params: Any?,
        headers: HashMap<String, String>? = null,
    ): Call {
        // A new OkHttpClient is built for every call, so no connection pool or client settings are
        // shared between calls.
        val urlBuilder = StringBuffer(url)

        val client =
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) // 设置连接超时时间
                .callTimeout(120, TimeUnit.SECONDS)
                .pingInterval(10, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS) // 设置读取超时时间
                .addInterceptor(LogInterceptor())
                .writeTimeout(120, TimeUnit.SECONDS) // 设置写的超时时间
                .build()

        val requestBuilder = Request.Builder()
        headers?.forEach { e -> requestBuilder.addHeader(e.key, e.value) }

        var reqBodyData: okhttp3.RequestBody? = null
        // The method is matched case-insensitively here and passed upper-cased to method() below.
        when (method.uppercase()) {
            "GET" -> {
                // For GET, "?" is always appended and each map entry is added as key=value&. For
                // example, url "a/b" with {x=1, y=2} becomes "a/b?x=1&y=2&", and with no map
                // params it becomes "a/b?". Non-map params are ignored for GET.
                urlBuilder.append("?")
                if (params is Map<*, *>)
                    params.iterator().forEach {
                        val (key, value) = it
                        urlBuilder.append("$key=$value&")
                    }
            }
            else -> {
                // A ready RequestBody is sent as is, a String is sent as JSON text, and a Map
                // becomes a form body with its keys and values turned into strings. Anything else,
                // including null, is serialized by Gson to JSON.
                when (params) {
                    is okhttp3.RequestBody -> {
                        reqBodyData = params
                    }
                    is String -> {
                        reqBodyData =
                            params.toRequestBody("application/json".toMediaType())
                    }
                    is Map<*, *> -> {
                        val formBody = FormBody.Builder()
                        params.forEach { formBody.add(it.key.toString(), it.value.toString()) }
                        reqBodyData = formBody.build()
                    }
                    else -> {
                        val json: String = Gson().toJson(params)
                        reqBodyData = json.toRequestBody("application/json".toMediaType())
                    }
                }
            }
        }
        // reqBodyData stays null for GET, which OkHttp needs because it rejects a body on GET.
        requestBuilder.method(method.uppercase(), reqBodyData)
        requestBuilder.url(urlBuilder.toString())
        return client.newCall(requestBuilder.build())
    }

    /**
     * Reads the whole body as a string and hands it to Gson, so a missing body parses to null.
     * Malformed JSON is rethrown as IOException, so one IOException catch in the callers covers
     * both network failures and parse failures.
     */
    @Throws(IOException::class)
    fun <T> parseToJson(response: Response, type: Type): T? {
        return try {
            val json = response.body?.string()
            Gson().fromJson<T>(json, type)
        } catch (e: JsonSyntaxException) {
            throw IOException(e)
        }
    }

    /**
     * 同步请求
     */
    fun <T> requestSync(
        url: String,
        method: String = "GET",
        params: Any?,
        headers: HashMap<String, String>? = null,
        callback: ResCallBack<T>,
    ) {
        // Gives the success and failure paths the same three-value report. It runs on the calling
        // thread, which blocks in execute() until the reply arrives or a timeout fires.
        val done = { isSuc: Boolean, data: T?, err: Error? ->
            callback.onComplete(isSuc, data, err)
        }
        var call = buildRequest(url, method, params, headers)
        try {
            // A 4xx or 5xx reply reports failure, still with whatever its body parses to.
            val resp = call.execute()
            val data = parseToJson<T>(resp, callback.type)
            // For example, a 404 reply with a JSON body reports isSuc false, the parsed data and
            // Error("HTTP 404").
            done(resp.isSuccessful, data, if (resp.isSuccessful) null else Error("HTTP ${resp.code}"))
        } catch (err: IOException) {
            // Network errors and parse failures both land here and report null data.
            done(false, null, Error(err.toString()))
        }
    }

    /**
     * 异步请求
     */
    fun <T> request(
        url: String,
        method: String = "GET",
        params: Any?,
        headers: HashMap<String, String>? = null,
        callback: ResCallBack<T>,
    ) {
        // 回调切回主线程
        val done = { isSuc: Boolean, data: T?, err: Error? ->
            handler.post(
                Runnable { callback.onComplete(isSuc, data, err) }
            )
        }
        // enqueue returns at once. OkHttp then calls onFailure or onResponse on its own worker
        // thread, and done moves the result onto the main thread.
        buildRequest(url, method, params, headers)
            .enqueue(
                object : okhttp3.Callback {

                    override fun onFailure(call: okhttp3.Call, err: IOException) {
                        done(false, null, Error(err.toString()))
                    }

                    override fun onResponse(call: okhttp3.Call, resp: okhttp3.Response) {
                        try {
                            val data = parseToJson<T>(resp, callback.type)
                            done(resp.isSuccessful, data, if (resp.isSuccessful) null else Error("HTTP ${resp.code}"))
                        } catch (err: IOException) {
                            done(false, null, Error(err.toString()))
                        }
                    }
                },
            )
    }
}
