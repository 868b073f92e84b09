/*
 * Supplies empty bodies for every Application.ActivityLifecycleCallbacks method, so a subclass
 * registered with an Application overrides only the lifecycle events it cares about.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Abstract so it is only used through a subclass; each override below returns Unit and does
 * nothing.
 */
abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
