/*
 * Starts and cancels a repeating broadcast that delivers MIDDLE_AUTO_UPDATE to
 * MiddleWidgetProvider. Request code 100 and its own action keep this alarm apart from the big
 * widget's alarm. stopAlarm can only cancel it because it rebuilds a PendingIntent equal to the
 * one from startAlarm.
 */
package com.solrobex.share.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.solrobex.share.app_widget.MiddleWidgetProvider
import java.util.Calendar

class MiddleAppWidgetAlarm(private val context: Context) {

    private val ALARM_ID = 100
    /**
     * 5 * 60 * 1000 = 300000 ms, so the first broadcast arrives five minutes after the call, and
     * later ones arrive at the same interval.
     */
    private val LAZY_MILLIS = 5 * 60 * 1000
    private val INTERVAL_MILLIS = 5 * 60 * 1000

    companion object {
        const val ACTION_AUTO_UPDATE = "MIDDLE_AUTO_UPDATE"
    }

    fun startAlarm() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MILLISECOND, LAZY_MILLIS)

        val intent = Intent(context, MiddleWidgetProvider::class.java)
        intent.action = ACTION_AUTO_UPDATE
        val pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // RTC alarms do not wake the device. Because the PendingIntent is equal on every call,
        // repeated starts replace the existing schedule.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            calendar.timeInMillis,
            INTERVAL_MILLIS.toLong(),
            pendingIntent
        )
    }

    fun stopAlarm() {
        // Must match the intent used in startAlarm so the same PendingIntent is cancelled
        val intent = Intent(context, MiddleWidgetProvider::class.java)
        intent.action = ACTION_AUTO_UPDATE
        val pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

}
