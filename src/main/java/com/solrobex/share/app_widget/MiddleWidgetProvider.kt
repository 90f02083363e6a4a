/*
 * Runs a home-screen widget that shows the day's saying as one rounded image per placed instance.
 * onUpdate and the alarm broadcast seen in onReceive both call fetchData, which chains a user-info
 * request into a saying request and hands the result to updateAppWidget. updateAppWidget picks a
 * background and text colour from the style code, measures each instance from its options and
 * pushes a rendered bitmap to it. onUpdate re-arms the refresh alarm every time, and onDisabled
 * stops it once no instance of the provider is left.
 */
package com.solrobex.share.app_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import com.solrobex.share.R
import com.solrobex.share.alarm.MiddleAppWidgetAlarm
import com.solrobex.share.entitys.SayingItem
import com.solrobex.share.models.SayingModel
import com.solrobex.share.models.StyleModel
import com.solrobex.share.models.UserModel
import com.solrobex.share.pages.main.MainActivity
import com.solrobex.share.utils.BitmapUtil
import com.solrobex.share.utils.DateUtil
import com.luck.picture.lib.utils.DensityUtil
import com.solrobex.share.utils.LanguageUtil
import java.util.Date

/**
 * Implementation of App Widget functionality.
 */
class MiddleWidgetProvider : AppWidgetProvider() {

    /**
     * Log tag shared by every Log.d call in this class.
     */
    private val TAG = "MiddleWidgetProvider"
    /**
     * Round-trips today through DateUtil format and parse; if parsing gives null, the current Date
     * is kept.
     */
    private fun getCurDate(): Date {
        var today = Date()
        val todayStr = DateUtil.getFormatStr(today)

        val date = DateUtil.getDate(todayStr)
        if (date != null) {
            today = date
        }
        return today
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        fetchData(context)
        Log.d(TAG, "onUpdate")

        // Runs on every update. The matching PendingIntent re-arms the one alarm, pushing its next
        // fire five minutes out.
        MiddleAppWidgetAlarm(context.applicationContext).startAlarm()
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Log.d(TAG, "创建成功")
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Log.d(TAG, "onDisabled")
        val manager = AppWidgetManager.getInstance(context)
        // Built from the runtime class name, so the ids read here belong to this provider only.
        val componentName = ComponentName(context.packageName, this.javaClass.name)
        val ids = manager.getAppWidgetIds(componentName)
        // Stop the alarm only when no instance of this widget remains.
        if (ids.isEmpty()) {
            MiddleAppWidgetAlarm(context.applicationContext).stopAlarm()
        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Log.d(TAG, "onRestored")
    }


    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive routes the standard widget actions to onUpdate, onDisabled and the other
        // callbacks; it runs first, and only the custom action is checked after it.
        super.onReceive(context, intent)
        val action = intent.action
        Log.d(TAG, "onReceive:$action")
        // Alarm broadcasts arrive here rather than through onUpdate, so this action check drives
        // the periodic refresh.
        if (MiddleAppWidgetAlarm.ACTION_AUTO_UPDATE == action) {
            fetchData(context)
        }
    }

    private fun fetchData(context: Context) {
        Log.d(TAG, "Widget:getAppData")
        // The day string is built from getCurDate with the pattern yyyy-MM-dd and passed with the
        // value 1 to SayingModel.fetchData.
        val date = DateUtil.getFormatStr(this.getCurDate(), "yyyy-MM-dd")
        // The saying is fetched only after user info returns. A null item skips the redraw, and
        // null user data leaves styleCode null.
        UserModel.getInstance().fetchUserInfo(false) { _, data, _ ->
            SayingModel.getInstance().fetchData(false, date, 1) { _, item, _ ->
                if (item != null) {
                    item.styleCode = data?.styleCode
                    updateAppWidget(context, item)
                }
            }
        }
    }

    /**
     * Every call uses request code 0 and the same MainActivity intent, so all instances share one
     * PendingIntent.
     */
    private fun makeIntent(context: Context, retCode: Int): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MainActivity in the task
        // are finished.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        var pendingIntent: PendingIntent
        // Android 12 (S) and later require FLAG_IMMUTABLE; older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                0
            );
        }
        return pendingIntent;
    }

    internal fun updateAppWidget(context: Context, item: SayingItem) {
        val widgetManager = AppWidgetManager.getInstance(context)
        // Refers to the same provider as the name-based ComponentName in onDisabled, so ids covers
        // every placed instance.
        val componentName = ComponentName(context, MiddleWidgetProvider::class.java)
        val views = RemoteViews(context.packageName, R.layout.widget_middle)

        val ids = widgetManager.getAppWidgetIds(componentName)

        var style = item.styleCode
        // A null style falls back to STYLE_1, which sets both the background image looked up next
        // and the black text colour chosen below.
        if (style == null) {
            style = "STYLE_1"
        }
        val imageResId = StyleModel.getWidgetImageResId(style)

        // A null string from LanguageUtil becomes empty text, so makeRound always receives
        // non-null content.
        val content = (LanguageUtil.getStr(item.content) ?: "").toString()

        // Orientation is read once per call and used for every instance when choosing which size
        // options to read.
        val portraitMode =
            (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

        // inScaled = false keeps the bitmap at the resource's pixel size instead of scaling to
        // screen density.
        val options = BitmapFactory.Options()
        options.inScaled = false

        // Decoded once and reused for every instance in the loop below.
        var resBitmap: Bitmap? =
            BitmapFactory.decodeResource(context.resources, imageResId, options)

        // A 20 dp corner radius, passed through dip2px like the sizes below.
        val cornerRadius = DensityUtil.dip2px(context, 20f)

        // Text colour is black for STYLE_1, which is also used when no style is stored, and white
        // otherwise.
        val textColor: Int
        if (style == "STYLE_1") {
            textColor = Color.BLACK
        } else {
            textColor = Color.WHITE
        }

        if (ids.isNotEmpty()) {
            // All instances share one RemoteViews; each gets its own size from its options.
            for (id in ids) {
                // Sizes come back in dp; dip2px below turns them into the width and height passed
                // to makeRound.
                val w = getWidgetWidth(widgetManager, id, portraitMode)
                val h = getWidgetHeight(widgetManager, id, portraitMode)

                val ww = DensityUtil.dip2px(context, w.toFloat())
                val hh = DensityUtil.dip2px(context, h.toFloat())

                // The same click PendingIntent is attached on each pass, so tapping any instance
                // opens MainActivity.
                views.setOnClickPendingIntent(R.id.image_view, makeIntent(context, 1))

                // The saying text goes to makeRound with size 22f and the chosen colour, together
                // with the background bitmap and corner radius. title_text is set to empty just
                // after.
                val bitmap = BitmapUtil.makeRound(
                    context, resBitmap,
                    content, 22f, textColor, cornerRadius, ww, hh
                )
                views.setTextViewText(R.id.title_text, "")
                // A null result leaves that instance unchanged.
                if (bitmap != null) {
                    views.setImageViewBitmap(R.id.image_view, bitmap)
                    // Calling updateAppWidget with a single id pushes the views to that instance
                    // alone.
                    widgetManager.updateAppWidget(id, views)
                }
            }
        }
    }

    /**
     * In portrait, width is the min option and height the max; landscape is the reverse.
     */
    private fun getWidgetWidth(mgr: AppWidgetManager, id: Int, portraitMode: Boolean): Int {
        val key = if (portraitMode) AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH
            else AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH
        return getWidgetSizeInDp(mgr, id, key)
    }

    private fun getWidgetHeight(mgr: AppWidgetManager, id: Int, portraitMode: Boolean): Int {
        val key = if (portraitMode) AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT
            else AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT
        return getWidgetSizeInDp(mgr, id, key)
    }

    /**
     * Shared by both size getters; the key decides which of the four size options is read from the
     * instance's options bundle.
     */
    private fun getWidgetSizeInDp(mgr: AppWidgetManager, id: Int, key: String): Int {
        val opts = mgr.getAppWidgetOptions(id)
        // Returns 0 when the option is missing.
        return opts.getInt(key, 0)
    }

    /**
     * Only delegates to super. Because updateAppWidget re-reads each instance's size options on
     * every call, a resized instance is redrawn at its new size on the next fetchData.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        id: Int,
        newOptions: Bundle?,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, id, newOptions)
    }

}
