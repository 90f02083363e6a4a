/*
 * Keeps the current token in memory, loads it from private SharedPreferences when an instance is
 * built, and renews it through a refresh call once it has expired. getAccessToken either returns
 * the cached access token or makes a blocking refresh request. updateToken and cleanToken persist
 * the new state and post a TokenChangedEvent so that listeners can react.
 */
package com.solrobex.share.models

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.solrobex.share.App
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.Token
import com.solrobex.share.entitys.TokenChangedEvent
import com.solrobex.share.utils.RequestUtil
import org.greenrobot.eventbus.EventBus

class TokenModel : RequestModel() {

    /*
    如果已经存在了 就get过来 第一次sync锁一次都不进去 后面get过来就一个读操作
    这只是标识 标识之后获取值的方式 而不是标识赋值的方式
     */
    companion object {

        val instance: TokenModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TokenModel()
        }
    }

    /**
     * Null if App.sContext is unset at first access; loading and saving then do nothing.
     */
    private val sp: SharedPreferences? by lazy {
        App.sContext?.getSharedPreferences("share_app", Context.MODE_PRIVATE)
    }

    var token: Token? = null

    /**
     * A missing or empty stored string leaves token null, and unparsable JSON is logged and also
     * leaves it null.
     */
    init {
        sp?.getString("token", "")?.let {
            if (it.isNotEmpty()) {
                try {
                    token = Gson().fromJson(it, Token::class.java)
                } catch (parseError: JsonSyntaxException) {
                    Log.d("TokenModel","json covert error: "+parseError)
                }
            }
        }

    }


    /**
     * Times are in seconds. For example, token_time 1000 and expires_in 7200 count as expired from
     * now = 8800. With no token both terms are 0, so the result is true for any clock.
     */
    fun isTokenExpired(): Boolean {
        val now = System.currentTimeMillis() / 1000
        /*
        过期时间之后再宽限10分钟
         */
        return now >= ((token?.token_time ?: 0L) + (token?.expires_in ?: 0L) + 10 * 60)
    }

    /**
     * A null token always counts as expired, so this is true exactly when no token is held.
     */
    fun isNeedLogin(): Boolean {
        return token == null && isTokenExpired()
    }


    /**
     * Blocks the calling thread on the HTTP call. Only JsonSyntaxException is caught, so other
     * exceptions from execute reach the caller. Returns null, and leaves the old token in place,
     * when there is no refresh token or the response has no data.
     */
    private fun refreshToken(): String? {
        try {
            if (token?.refresh_token.isNullOrEmpty()) {
                return null
            }
            val params: Map<String, Any> = mapOf("refreshToken" to (token?.refresh_token ?: return null))
            val req = RequestUtil.buildRequest( "https://share-server.example/api/textShare/api//csc/ins/refreshToken", "POST", params, null)

            val response = req.execute()
            val body = response.body
            val res =
                Gson().fromJson<Respond<Token>?>(body?.string(), object : TypeToken<Respond<Token>?>() {}.type)

            res?.data?.let { updateToken(it) }
            return res?.data?.access_token
        } catch (parseError: JsonSyntaxException) {
            Log.d("TokenModel", "refreshToken json covert error")
            return null
        }
    }

    //getToken 的时候处理下 但是这个方法依旧共用一个锁
    @Synchronized fun getAccessToken(): String? {
        // Holding the instance lock makes concurrent callers wait, so only one refresh runs at a
        // time.
        if(!isTokenExpired()){
            return this.token?.access_token
        }else{
            return refreshToken()
        }
    }

    /**
     * Changes the passed object's token_time in place before storing it.
     */
    fun updateToken(token: Token) {
        /*
        记录一下获取token的时间
         */
        token.token_time = System.currentTimeMillis() / 1000
        this.token = token
        saveToken(Gson().toJson(token))
    }

    fun cleanToken() {
        this.token = null
        saveToken("")
    }

    /**
     * commit writes synchronously. The event is posted even when sp is null and nothing was saved.
     */
    private fun saveToken(tokenJson: String) {
        val editor = sp?.edit()
        editor?.putString("token", tokenJson)
        editor?.commit()
        EventBus.getDefault().post(TokenChangedEvent())
    }

}
