package com.taltatia.zenrorix.tracking.platforms.google_analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends category/action/label events to Google Analytics (through Firebase). Events tracked
 * before [init] are dropped, so nothing is sent until the user allowed the SDK.
 */
class GoogleAnalyticsManager(private val context: Context) {

    private var analytics: FirebaseAnalytics? = null

    fun init() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(context)
        }
    }

    fun trackEvent(category: String, action: String, label: String?, value: Long?) {
        analytics?.logEvent(category, Bundle().apply {
            putString("action", action)
            label?.let { putString("label", it) }
            value?.let { putLong("value", it) }
        })
    }
}
