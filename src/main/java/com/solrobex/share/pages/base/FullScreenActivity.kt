/*
 * Base activity that hides the status bar on create and, by default, requests light-status-bar
 * icons through system UI visibility flags.
 */
package com.solrobex.share.pages.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

open class FullScreenActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setFullScreen(true)
  }

  fun setFullScreen(isBarLight: Boolean) {
    val flag = if (isBarLight) {
      View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_FULLSCREEN //light status bar
    } else {
      View.SYSTEM_UI_FLAG_FULLSCREEN
    }
    // Assigning the flag replaces any visibility flags set earlier instead of adding to them.
    window.decorView.systemUiVisibility = flag
  }

}
