/*
 * Holds the signed-in user in memory as one shared instance and wraps the user-related server
 * calls made through the inherited request method. autoLogin posts the device's push registration
 * id and unique id, then stores the returned user through handleLoginSuccess, which may in turn
 * report the time zone offset. Other calls either feed results back into that stored user
 * (fetchUserInfo, updateStyleCode) or reset it (logout, writeOff). The getters return defaults
 * until handleLoginSuccess has stored a user.
 */
package com.solrobex.share.models

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.umeng.message.PushAgent
import com.solrobex.share.App
import com.solrobex.share.entitys.Respond
import com.solrobex.share.entitys.UserEntity
import com.solrobex.share.utils.ResCallBack
import com.solrobex.share.utils.UUIDUtil
import okhttp3.FormBody
import java.util.TimeZone

class UserModel : RequestModel() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent first callers share one object.
         */
        val instance : UserModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserModel()
        }
        /**
         * JvmName avoids a JVM signature clash with the getInstance getter that the instance
         * property already generates; Java callers use instanceOf.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Null until a login stores a user; the getters below treat null as logged out, not a VIP and
     * no token.
     */
    private var user: UserEntity? = null

    val TAG = "UserModel"

    val isLogined: Boolean
        get() {
            return user != null && user!!.isLogin
        }

    val isVip: Boolean
        get() {
            return user != null && user!!.isVip
        }

    //用户token
    val token: String?
        get() {
            return user?.token
        }

    //样式
    val styleCode: String
        get() {
            // Falls back to STYLE_1 whenever the chain yields null, including before any login.
            return user?.styleCode ?: "STYLE_1"
        }


    fun cleanUserInfo() {
        // Only resets the stored object and keeps it, so the getters still read from it afterwards
        // rather than seeing null.
        user?.reset()
    }

    //自动登录
    fun autoLogin(cb: (success: Boolean, error: Error?) -> Unit) {
        // Both context reads throw if App.sContext is null, so autoLogin must not run before it is
        // set.
        val registrationId = PushAgent.getInstance(App.sContext!!).registrationId
        val uuid = UUIDUtil.getUniqueId(App.sContext!!)
        val bodyBuilder = FormBody.Builder()
        bodyBuilder.add("deviceType", "Android")
        bodyBuilder.add("uuid", uuid)
        bodyBuilder.add("deviceToken", registrationId)
        val body = bodyBuilder.build() // 表单数据上传请求体
        request("notcheck/autoLogin", "POST", body, null,
                object : ResCallBack<Respond<UserEntity>>() {
                    override fun onComplete(success: Boolean, data: Respond<UserEntity>?, error: Error?) {
                        val user = data?.data//获取userEntity类的对象
                        // A pass needs all three: the success flag, a non-null user payload and no
                        // error; anything else goes to the retry branch.
                        if (success && user != null && error == null) {
                            handleAutoLogin(user)
                            // On the very first login the flag is saved, the session is logged out
                            // and autoLogin runs again; that second pass sees nonFirstLogin true
                            // and is the one that calls cb(true, null). The logout result is
                            // ignored.
                            if (ValueStorageModel.instance.nonFirstLogin) {
                                cb(true, null)
                            } else {
                                ValueStorageModel.instance.nonFirstLogin = true
                                logout(false) { success, error ->
                                    Log.d(TAG, "退出成功")
                                    autoLogin(cb)
                                }
                            }
                        } else {
                            // Retries after 2000 ms with the same callback and no attempt limit,
                            // so cb is not called on failure, only once a login passes.
                            Handler(Looper.getMainLooper()).postDelayed({
                                autoLogin(cb)
                            }, 2000)
                        }
                    }
                }, true, false)
    }

    //注销
    fun logout(loading: Boolean, cb: (success: Boolean, error: Error?) -> Unit) {
        request("logout", "POST", null, null,
                object : ResCallBack<Respond<Boolean>>() {
                    override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                        // Resets the stored user whether or not the server call succeeded, unlike
                        // writeOff.
                        cleanUserInfo()
                        cb(success, error)
                    }
                }, true, loading)

    }

    //注销账户
    fun writeOff(loading: Boolean, cb: (success: Boolean, error: Error?) -> Unit) {
        request("writeoff", "POST", null, null,
                object : ResCallBack<Respond<Boolean>>() {
                    override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                        // The user is reset only on success, so a failed account removal leaves
                        // the session in place.
                        if (success) {
                            cleanUserInfo()
                        }
                        cb(success, error)
                    }
                }, true, loading)
    }


    //绑定信息
    fun fetchBindInfo(loading: Boolean, cb: (success: Boolean, user: UserEntity?, error: Error?) -> Unit) {
        // Hands the payload to cb without storing it, so the held user is unchanged.
        request("userInfo", "POST", null, null,
                object : ResCallBack<Respond<UserEntity>>() {
                    override fun onComplete(success: Boolean, data: Respond<UserEntity>?, error: Error?) {
                        cb(success, data?.data, error)
                    }
                }, true, loading)
    }


    fun fetchUserInfo(loading: Boolean, cb: (success: Boolean, user: UserEntity?, error: Error?) -> Unit) {
        request("getLoginInfo", "GET", null, null,
                object : ResCallBack<Respond<UserEntity>>() {
                    override fun onComplete(success: Boolean, data: Respond<UserEntity>?, error: Error?) {
                        // Runs before cb so the callback sees the updated style code and zone; it
                        // applies whenever a payload is present, even if success is false.
                        handleUpdateUserInfo(data?.data)
                        cb(success, data?.data, error)
                    }
                }, true, loading)
    }

    fun updateDeviceToken(loading: Boolean, deviceToken: String, cb: (success: Boolean, error: Error?) -> Unit) {
        val param = HashMap<String, String>()
        param["deviceToken"] = deviceToken
        param["uuid"] = UUIDUtil.getUniqueId(App.sContext!!)
        request("updateDeviceToken", "POST", param, null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                    cb(success, error)
                }
            }, true, loading)
    }

    fun checkVip(loading: Boolean, cb: (success: Boolean, isVip: Boolean?, error: Error?) -> Unit) {
        request("checkVip", "POST", null, null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                    cb(success, data?.data, error)
                }
            }, true, loading)
    }

    private fun updateUserTime() {
        //获取标准时区
        val gmtOffset = TimeZone.getTimeZone("GMT").rawOffset
        // rawOffset leaves out daylight saving and GMT's is 0, so the difference is the standard
        // offset of the device zone.
        val localOffset = TimeZone.getDefault().rawOffset
        //计算与标准时区的时差
        val timeDisparityZones = (localOffset - gmtOffset) / 1000
        Log.d(TAG, "更新时区$timeDisparityZones")
        //如果时区和本地保存的时区一致时，不做修正
        if (user?.zoneSecond.equals(timeDisparityZones.toString())) {
            Log.d(TAG, "时区未改变，不需要更新")
        } else {
            // The result is only logged; zoneSecond on the stored user is not changed here.
            request("zoneSecond", "POST", mapOf("zoneSecond" to timeDisparityZones), null,
                object : ResCallBack<Respond<Boolean>>() {
                    override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                        Log.d(TAG, "完成更新用户时区")
                    }
                }, true, false)
        }
    }

    //更新接收通知类型
    fun updateRemindType(loading: Boolean, remindType: Int, cb: (success: Boolean, isVip: Boolean?, error: Error?) -> Unit) {
        request("remind-type", "POST", mapOf("remindType" to remindType), null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                    cb(success, data?.data, error)
                }
            }, true, loading)
    }

    //更新颜色样式
    fun updateStyleCode(loading: Boolean, styleCode: String, cb: (success: Boolean, isSuccess: Boolean?, error: Error?) -> Unit) {
        // The local value changes before the request and is not restored if it fails, so styleCode
        // reflects the choice at once.
        user?.styleCode = styleCode
        request("styleCode", "POST", mapOf("styleCode" to styleCode), null,
            object : ResCallBack<Respond<Boolean>>() {
                override fun onComplete(success: Boolean, data: Respond<Boolean>?, error: Error?) {
                    cb(success, data?.data, error)
                }
            }, true, loading)
    }

    private fun handleUpdateUserInfo(data: UserEntity?) {
        if (data != null) {
            // Copies only these two fields, and only onto an already stored user; with no stored
            // user nothing is kept.
            user?.styleCode = data.styleCode
            user?.zoneSecond = data.zoneSecond
        }
    }

    //处理自动登录后返回的用户信息
    private fun handleAutoLogin(data: UserEntity) {
        handleLoginSuccess(data)
    }

    //处理登录成功后的数据
    fun handleLoginSuccess(data: UserEntity) {
        Log.d(TAG, "处理用户数据")
        // Replaces the whole stored user, including any earlier style choice.
        user = data
        // The zone report is sent only when the returned user is marked as logged in.
        if (isLogined) {
            updateUserTime()
        }
    }
}
