package app.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends crash reports through Crashlytics while consent is granted; the instance is asked for on
 * first use, through [crashlytics].
 */
class FirebaseCrashlyticsWrapperImpl(
    private val crashlytics: () -> FirebaseCrashlytics
) : FirebaseCrashlyticsWrapper() {

    override fun init() {
        super.init()
        crashlytics().setCrashlyticsCollectionEnabled(isGranted)
    }

    override fun grant(changeSource: consent3.ChangeSource) {
        super.grant(changeSource)
        crashlytics().setCrashlyticsCollectionEnabled(true)
    }

    override fun revoke(changeSource: consent3.ChangeSource) {
        super.revoke(changeSource)
        crashlytics().setCrashlyticsCollectionEnabled(false)
    }

    override fun setUserProperties(userProperties: Map<String, Any?>) {
        val instance = crashlytics()
        userProperties.forEach { (key, value) -> instance.setCustomKey(key, value?.toString().orEmpty()) }
    }
}
