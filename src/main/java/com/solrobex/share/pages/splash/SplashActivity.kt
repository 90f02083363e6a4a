/*
 * Shows the splash layout, waits a fixed 2000 ms, then opens MainActivity and finishes itself. The
 * delay is an empty message posted to a Handler on the main looper. onDestroy clears that
 * handler's queue, so a splash destroyed before the delay ends never launches MainActivity.
 */
package com.solrobex.share.pages.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.solrobex.share.R
import com.solrobex.share.pages.base.FullScreenActivity
import com.solrobex.share.pages.main.MainActivity

class SplashActivity : FullScreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullScreen(false)
        setContentView(R.layout.activity_splash)

        handler.sendEmptyMessageDelayed(0, 2000)
    }

    /**
     * Declared below onCreate but created during construction, so it already exists when onCreate
     * posts to it.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            startMain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    fun startMain() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(gdut.bsx.share2.R.anim.abc_fade_out, gdut.bsx.share2.R.anim.abc_fade_in)
        // Finishing here keeps the splash out of the back stack behind MainActivity.
        finish()
    }
}
