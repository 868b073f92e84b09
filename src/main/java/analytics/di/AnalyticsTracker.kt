/*
 * Declares the tracking contract (track event, reset, flush) on top of ConsentManager.
 */
package analytics.di

import consent3.ConsentManager

abstract class AnalyticsTracker : ConsentManager() {

    abstract fun trackEvent(userId: String?, metadata: Map<String, Any>)

    abstract fun reset()

    abstract fun flush()
}
