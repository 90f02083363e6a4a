/*
 * Tracks whether any activity is started and tells listeners when the app moves between foreground
 * and background. init registers one shared instance with the Application. Listeners are added
 * afterwards and are called from the lifecycle callbacks, which Android runs on the main thread.
 */
package com.solrobex.share.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities: the app is in the foreground while at least one is started.
 */
class ForegroundCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    companion object {
        private var instance: ForegroundCallbacks? = null

        /**
         * Registers once per process; later calls return the same instance.
         */
        fun init(application: Application): ForegroundCallbacks {
            return instance ?: ForegroundCallbacks().also {
                instance = it
                application.registerActivityLifecycleCallbacks(it)
            }
        }
    }

    /**
     * CopyOnWriteArrayList lets a listener be added while another iteration is running without
     * failing.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    private var startedCount = 0

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            listeners.forEach { it.onBecameForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The count never drops below zero; a stop seen at zero still reports background.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            listeners.forEach { it.onBecameBackground() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
