/*
 * Passes analytics to Firebase and ties its collection switch to consent. init applies the current
 * consent, and grant and revoke switch collection on or off. Events and custom keys are turned
 * into Bundles; user properties and the remarketing flag are written as strings.
 */
package app.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands the app's analytics to Firebase. Collection is off until consent is granted; the instance
 * is asked for on first use, through [firebaseAnalytics].
 */
class FirebaseAnalyticsWrapperImpl(
    private val firebaseAnalytics: () -> FirebaseAnalytics
) : FirebaseAnalyticsWrapper() {

    /**
     * isGranted is read after super.init(), so collection follows whatever consent state that call
     * leaves.
     */
    override fun init() {
        super.init()
        firebaseAnalytics().setAnalyticsCollectionEnabled(isGranted)
    }

    /**
     * Collection follows consent right away, with no wait for the next init.
     */
    override fun grant(changeSource: consent3.ChangeSource) {
        super.grant(changeSource)
        firebaseAnalytics().setAnalyticsCollectionEnabled(true)
    }

    override fun revoke(changeSource: consent3.ChangeSource) {
        super.revoke(changeSource)
        firebaseAnalytics().setAnalyticsCollectionEnabled(false)
    }

    override fun logEvent(eventName: String, payload: Map<String, Any?>) {
        firebaseAnalytics().logEvent(eventName, payload.toBundle())
    }

    /**
     * Custom events take the same path as any other event.
     */
    override fun logCustomEvent(eventName: String, params: Map<String, Any?>) {
        logEvent(eventName, params)
    }

    /** Custom keys go with every later event as default parameters. */
    override fun setCustomKeys(customKeys: Map<String, Any?>) {
        firebaseAnalytics().setDefaultEventParameters(customKeys.toBundle())
    }

    override fun setUserProperties(userProperties: Map<String, Any?>) {
        val analytics = firebaseAnalytics()
        // Every value is written as its toString(); a null value is passed on as null.
        userProperties.forEach { (name, value) -> analytics.setUserProperty(name, value?.toString()) }
    }

    override fun setRemarketingEnabled(isEnabled: Boolean) {
        // The flag is stored as the string "true" or "false".
        firebaseAnalytics().setUserProperty(
            FirebaseAnalytics.UserProperty.ALLOW_AD_PERSONALIZATION_SIGNALS,
            isEnabled.toString()
        )
    }

    /**
     * Null values are dropped. Int becomes Long, Float becomes Double, and Booleans and every
     * other type become strings. Example: count = 3 and ok = true give the long 3 and the string
     * "true".
     */
    private fun Map<String, Any?>.toBundle(): Bundle = Bundle().also { bundle ->
        forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putString(key, value.toString())
                else -> bundle.putString(key, value.toString())
            }
        }
    }
}
