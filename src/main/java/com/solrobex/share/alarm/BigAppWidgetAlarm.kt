/*
 * Schedules and cancels a repeating broadcast that sends BIG_AUTO_UPDATE to BigWidgetProvider,
 * which refreshes the large widget when it sees that action. startAlarm and stopAlarm each rebuild
 * an equal PendingIntent (request code 200, same component and action), which is why stopAlarm
 * cancels exactly what startAlarm set.
 */
package com.solrobex.share.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.solrobex.share.app_widget.BigWidgetProvider
import java.util.Calendar

class BigAppWidgetAlarm(private val context: Context) {

    private val ALARM_ID = 200
    /**
     * The first firing comes 5 * 60 * 1000 = 300000 ms (five minutes) after startAlarm, and
     * repeats follow at the same spacing.
     */
    private val LAZY_MILLIS = 5 * 60 * 1000
    private val INTERVAL_MILLIS = 5 * 60 * 1000

    companion object {
        const val ACTION_AUTO_UPDATE = "BIG_AUTO_UPDATE"
    }

    fun startAlarm() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MILLISECOND, LAZY_MILLIS)

        val intent = Intent(context, BigWidgetProvider::class.java)
        intent.action = ACTION_AUTO_UPDATE
        val pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // RTC does not wake a sleeping device, so a due firing waits until the device wakes.
        // Calling startAlarm again with an equal PendingIntent replaces the pending alarm instead
        // of adding a second one.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            calendar.timeInMillis,
            INTERVAL_MILLIS.toLong(),
            pendingIntent
        )
    }

    fun stopAlarm() {
        // Must match the intent used in startAlarm so the same PendingIntent is cancelled
        val intent = Intent(context, BigWidgetProvider::class.java)
        intent.action = ACTION_AUTO_UPDATE
        val pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

}
