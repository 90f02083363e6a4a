/*
 * Backs the language screen, where selected is 0 for "zh" and 1 for any other stored language.
 * Clicking a new index stores the matching tag, posts a LanguageChangeEvent and restarts
 * MainActivity in a fresh task.
 */
package com.solrobex.share.pages.setting.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableInt
import com.solrobex.share.entitys.LanguageChangeEvent
import com.solrobex.share.models.ValueStorageModel
import com.solrobex.share.pages.main.MainActivity
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class ViewModel constructor(ctx: WeakReference<Context>) {
    var ctx: WeakReference<Context> = ctx
    val selected = ObservableInt(0)

    init {
        // Any stored value other than "zh", such as "zh-Hant", selects index 1.
        if (ValueStorageModel.instance.language != "zh") {
            selected.set(1)
        }
    }

    fun onItemClick(idx: Int) {
        // Clicking the current entry does nothing, so no event or restart happens.
        if (selected.get() == idx) return
        selected.set(idx)
        ValueStorageModel.instance.language = if (idx == 0) "zh" else "zh-Hant"

        EventBus.getDefault().post(LanguageChangeEvent())

        (ctx.get() as? Activity)?.let {
            val intent = Intent(it, MainActivity::class.java)
            // Clearing the task removes the existing activities, so MainActivity starts alone.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(intent)
            it.overridePendingTransition(0, 0)
        }
    }
}
