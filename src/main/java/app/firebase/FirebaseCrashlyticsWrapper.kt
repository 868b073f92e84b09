package app.firebase

import consent3.ConsentManager

/**
 * Firebase Crashlytics behind the user's consent; user properties become custom keys of the crash
 * reports.
 */
abstract class FirebaseCrashlyticsWrapper : ConsentManager() {

    abstract fun setUserProperties(userProperties: Map<String, Any?>)
}
