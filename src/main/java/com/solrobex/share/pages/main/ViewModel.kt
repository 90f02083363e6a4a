/*
 * Click handlers for the main page. Four of them read the weakly held Context and, only while it
 * is still alive, open the favorites or settings page or show the share or date-filter dialog. If
 * the context has been collected, those handlers do nothing.
 */
package com.solrobex.share.pages.main

import android.content.Context
import android.content.Intent
import com.solrobex.share.dialogs.ShareDialog
import com.solrobex.share.dialogs.datefilt.DateFiltDialog
import com.solrobex.share.pages.setting.SettingActivity
import com.solrobex.share.pages.setting.favorite.FavoriteActivity
import java.lang.ref.WeakReference

class ViewModel (
    var ctx: WeakReference<Context>
){

    fun onLikeClick() {
        ctx.get()?.let {
            it.startActivity(Intent(it, FavoriteActivity::class.java))
        }
    }

    fun onShareClick() {
        ctx.get()?.let {
            ShareDialog(it).show()
        }
    }

    fun onMoreClick() {
        println("11111")
    }

    fun onSettingClick() {
        ctx.get()?.let {
            it.startActivity(Intent(it, SettingActivity::class.java))
        }
    }

    fun onDateClick() {
        ctx.get()?.let {
            DateFiltDialog(it).show()
        }
    }

}
