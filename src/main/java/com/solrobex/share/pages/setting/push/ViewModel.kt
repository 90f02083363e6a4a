/*
 * Drives the push reminder screen from one reminder type: 0 is none, and 1 and 2 are the two
 * picker entries. fetchData and the picker feed updateRemind, and a switch callback turns user
 * toggles into type 1 or 0. Every user change goes through onChangedType, which refreshes the
 * views and then sends the type to the server.
 */
package com.solrobex.share.pages.setting.push

import android.content.Context
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solrobex.share.dialogs.TextPickerDialog
import com.solrobex.share.models.UserModel
import java.lang.ref.WeakReference

class ViewModel constructor(ctx: WeakReference<Context>) {
    var ctx: WeakReference<Context> = ctx
    val remindText: ObservableField<String> = ObservableField("不提醒")
    val remindOpen = ObservableBoolean(true)
    /**
     * True only while updateRemind writes remindOpen, so the change callback skips that write.
     */
    private var updating = false

    init {
        remindOpen.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (!updating) onValueChanged()
            }
        })
    }

    fun fetchData() {
        UserModel.instance.fetchUserInfo(true) { _, entity, _ ->
            val remindType = entity?.remindType ?: 0
            updateRemind(remindType)
        }
    }

    private fun updateRemind(remindType: Int) {
        // Only the user's own switch toggles send a type: showing a fetched or picked type does not.
        updating = true
        remindOpen.set(remindType != 0)
        updating = false
        val text = when (remindType) {
            1 -> "每天上午11:11"
            2 -> "每天晚上11:11"
            else -> "不提醒"
        }
        remindText.set(text)
    }

    fun onShowPicker() {
        val list = arrayListOf("每天上午11:11", "每天晚上11:11")
        showTextPicker(list, remindText.get()) {
            val index = list.indexOf(it)
            // A value missing from the list gives index -1 and so type 2.
            onChangedType(if (index == 0) 1 else 2)
        }
    }

    fun onValueChanged() {
        // Turning the switch on always sends type 1, whatever type was chosen before.
        onChangedType(if (remindOpen.get()) 1 else 0)
    }

    internal fun onChangedType(type: Int) {
        updateRemind(type)

        // The views change before the request; if it fails, they show the server's type again.
        UserModel.instance.updateRemindType(false, type) { success, _, _ ->
            if (success) Log.d("onChangedType", "更新提醒成功") else fetchData()
        }
    }

    private fun showTextPicker(list: List<String>, selected: String?, cb: (String) -> Unit) {
        ctx.get()?.let {
            TextPickerDialog(it, list, selected).setCallBack { type, value ->
                if (type == 1 && value is String) {
                    cb(value)
                }
            }.show()
        }
    }
}
