package app.firebase

import app.analytics.AnalyticsLogger
import consent3.ConsentManager

/**
 * Firebase Analytics behind the user's consent: events with their parameters, user properties and
 * the remarketing (ad personalisation) switch.
 */
abstract class FirebaseAnalyticsWrapper : ConsentManager(), AnalyticsLogger {

    abstract fun logEvent(eventName: String, payload: Map<String, Any?> = emptyMap())

    abstract fun setUserProperties(userProperties: Map<String, Any?>)

    abstract fun setRemarketingEnabled(isEnabled: Boolean)
}
