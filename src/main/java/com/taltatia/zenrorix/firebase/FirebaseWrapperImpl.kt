/*
 * Turns Firebase Crashlytics, Performance and Analytics collection on or off from the third-party
 * opt-out flag stored in AppSettings, and forwards custom events and keys to those services.
 * start() enables collection only when the flag is clear. optIn() and optOut() switch collection
 * at runtime and save the new flag. The analytics field is the shared state: start() or optIn()
 * creates it, optOut() clears it, and logCustomEvent drops events while it is null, so events
 * logged before start() are lost.
 */
package com.taltatia.zenrorix.firebase

import android.content.Context
import android.os.Bundle
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.settings.AppSettings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance

@ApplicationScope
class FirebaseWrapperImpl(private val context: Context, private val appSettings: AppSettings) : FirebaseWrapper {

    private val shouldStartFirebase: Boolean
        get() = !appSettings.tracking.thirdParty.isFirebaseOptOut

    private var analytics: FirebaseAnalytics? = null

    /**
     * Reads the saved flag, so it reflects the last optIn() or optOut() call, not whether start()
     * has run.
     */
    override fun isOptedIn(): Boolean = !appSettings.tracking.thirdParty.isFirebaseOptOut

    override fun start() {
        // When the opt-out flag is set, nothing is enabled and analytics stays null, so later
        // events are dropped until optIn() is called.
        if (shouldStartFirebase) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

            FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true

            analytics = FirebaseAnalytics.getInstance(context)
            analytics?.setAnalyticsCollectionEnabled(true)
        }
    }

    override fun optIn() {
        Hipster.d("Firebase opting in!")

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true

        analytics = FirebaseAnalytics.getInstance(context)
        analytics?.setAnalyticsCollectionEnabled(true)

        // Saving the cleared flag lets a later start() enable collection again.
        appSettings.tracking.thirdParty.isFirebaseOptOut = false
    }

    override fun optOut() {
        Hipster.d("Firebase opting out!")

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)

        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = false

        analytics?.setAnalyticsCollectionEnabled(false)
        // Besides stopping new collection, this also clears analytics data that was already
        // collected.
        analytics?.resetAnalyticsData()
        // Once this is null, logCustomEvent returns early until optIn() creates the instance
        // again.
        analytics = null

        appSettings.tracking.thirdParty.isFirebaseOptOut = true
    }

    override fun logCustomEvent(eventName: String, params: Map<String, *>) {
        val analytics = analytics ?: return

        val parameters = Bundle()

        for (param in params) {
            // Values of any other type, including null, are skipped without error; for example,
            // mapOf("count" to 3, "tags" to listOf(1)) sends only count.
            when (val value = param.value) {
                is String -> parameters.putString(param.key, value)
                is Int -> parameters.putInt(param.key, value)
                is Long -> parameters.putLong(param.key, value)
                is Float -> parameters.putFloat(param.key, value)
                is Double -> parameters.putDouble(param.key, value)
                // booleans are logged as their text form
                is Boolean -> parameters.putString(param.key, value.toString())
            }
        }

        analytics.logEvent(eventName, parameters)
    }

    override fun setCustomKeys(customKeys: Map<String, *>) {
        val fabric = FirebaseCrashlytics.getInstance()
        val firebasePerformance = FirebasePerformance.getInstance()

        for (customKey in customKeys) {
            val key = customKey.key
            // Each key goes to Crashlytics with its typed value and to the Performance attributes
            // as a string, so true is stored there as "true"; unsupported types are skipped in
            // both.
            when (val value = customKey.value) {
                is String -> {
                    fabric.setCustomKey(key, value)
                    firebasePerformance.attributes.put(key, value)
                }
                is Int -> {
                    fabric.setCustomKey(key, value)
                    firebasePerformance.attributes.put(key, value.toString())
                }
                is Long -> {
                    fabric.setCustomKey(key, value)
                    firebasePerformance.attributes.put(key, value.toString())
                }
                is Float -> {
                    fabric.setCustomKey(key, value)
                    firebasePerformance.attributes.put(key, value.toString())
                }
                is Double -> {
                    fabric.setCustomKey(key, value)
                    firebasePerformance.attributes.put(key, value.toString())
                }
                is Boolean -> {
                    fabric.setCustomKey(key, value)
                    firebasePerformance.attributes.put(key, value.toString())
                }
            }
        }
    }
}
