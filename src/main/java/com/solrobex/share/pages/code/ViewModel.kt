/*
 * Drives the code screen: it holds the phone number, the mode flag and the observable countdown
 * state bound to the layout. startTimer resets the count to 60 and schedules a Timer that ticks
 * every second. Each tick lowers the count and relabels the button; at zero, stopTimer cancels the
 * timer and restores the send label. onSendClick is ignored while counting, and a successful send
 * restarts the countdown. A completed code goes to phone login or phone change according to
 * isLogin; success finishes the activity and failure shows a toast.
 */
package com.solrobex.share.pages.code

import android.app.Activity
import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.solrobex.share.models.BindModel
import com.solrobex.share.models.LoginModel
import com.solrobex.share.models.WechatModel
import com.solrobex.share.utils.ToastUtil

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ViewModel(var ctx: WeakReference<Context>) {

  var phone: String? = null
  var timer: Timer? = null
  var timerTask: TimerTask? =null

  val isLogin: ObservableBoolean = ObservableBoolean(true)
  val codeText: ObservableField<String> = ObservableField("重新发送")
  var second: ObservableInt = ObservableInt(60)
  var isTimerStart: ObservableBoolean = ObservableBoolean(false)


  fun startTimer() {
    // Cancelling first means two timers never tick at once after a resend.
    stopTimer()

    timerTask = object: TimerTask(){
      override fun run() {
        updateBySecond()
      }
    }

    isTimerStart.set(true)
    second.set(60)

    timer = Timer()
    // Delay 0 makes the first tick immediate.
    timer?.schedule(timerTask,0 ,1000)

  }

  private fun stopTimer(){
    timerTask?.cancel()
    timer?.cancel()

    timer = null
    timerTask = null

    isTimerStart.set(false)
    codeText.set("发送验证码")
  }

  /**
   * The label shows the value before the decrement. Example: tm=60 sets second to 59 and shows 60;
   * tm=1 sets 0, and stopTimer then replaces the label.
   */
  private fun updateBySecond() {
    val tm = second.get()
    second.set(tm-1)
    codeText.set("重新发送(${tm})")

    if(second.get()==0){
      stopTimer()
    }
  }

  fun onSendClick(){
    // Taps during the countdown do nothing.
    if(isTimerStart.get()){
      return
    }

    sendCode()
  }

  private fun sendCode(){
    // Without a phone number, no request is made.
    phone?.also {
      LoginModel().sendCode(true,it) { success, e ->
        if(success){
          startTimer()
          showToast("验证码已发送")
        }else{
          showToast(e?.message ?: "验证码发送失败")
        }
      }

    }
  }

  fun onCodeComplete(code: String) {
    if(isLogin.get()){
      login(code)
    }else{
      changePhone(code)
    }
  }

  private fun login(code: String) {
    LoginModel().phoneLogin(true,phone!!,code){ success, e ->
      if(success){
        showToast("登录成功")
        onBack()
      }else{
        showToast(e?.message ?: "登录失败")
      }
    }
  }

  private fun changePhone(code: String) {
    BindModel().changePhone(true,phone!!, code){ success, e ->
      if(success){
        showToast("绑定成功")
        onBack()
      }else{
        showToast(e?.message ?: "绑定失败")
      }
    }
  }

  private fun onBack() {
    (ctx.get() as? Activity)?.finish()
  }

  private fun showToast(msg:String){
    ToastUtil.show(ctx.get(),msg)
  }

  fun onWechatClick(){
    WechatModel.getInstance().login()
  }

}
