/*
 * Keeps App.sCurActivity pointing at the activity most recently created, started or resumed.
 * Pause, stop and destroy leave it unchanged, so it can still refer to an activity that has gone
 * away until that activity is collected.
 */
package com.solrobex.share

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class AppLifecycleCallback:Application.ActivityLifecycleCallbacks {
    private fun updateActivity(activity: Activity) {
        // A new WeakReference is made only when the activity differs from the one already held.
        if (App.sCurActivity?.get() != activity) {
            App.sCurActivity = WeakReference(activity)
        }
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateActivity(activity)
    }
    override fun onActivityStarted(activity: Activity) {
        updateActivity(activity)
    }
    override fun onActivityResumed(activity: Activity) {
        updateActivity(activity)
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
}
