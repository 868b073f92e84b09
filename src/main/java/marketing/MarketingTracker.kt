package marketing

import consent3.ChangeSource

/**
 * A marketing SDK behind the user's consent: granting consent opts it in, revoking opts it out.
 * The app's marketing events, its push token and the user's permissions are handed to it.
 */
abstract class MarketingTracker {

    var isOptedIn: Boolean = false
        private set

    private var isInitialized = false

    /** Sets the SDK up once; later calls do nothing. */
    fun init() {
        if (isInitialized) return
        isInitialized = true
        initSdk()
    }

    fun grant(changeSource: ChangeSource) = optIn(changeSource)

    fun revoke(changeSource: ChangeSource) = optOut(changeSource)

    open fun optIn(changeSource: ChangeSource) {
        isOptedIn = true
    }

    open fun optOut(changeSource: ChangeSource) {
        isOptedIn = false
    }

    fun setPersonalisation(isEnabled: Boolean) = updatePersonalisationPermission(isEnabled)

    /** An activity came to the front: the location permission may have changed meanwhile. */
    fun onResume() {
        if (isOptedIn) updateLocationPermission()
    }

    fun track(eventName: String, attributes: Map<String, String>) = logEvent(eventName, attributes)

    protected abstract fun initSdk()

    abstract fun updateLocationPermission()

    abstract fun updatePersonalisationPermission(isEnabled: Boolean)

    abstract fun setPushToken(token: String)

    protected abstract fun logEvent(eventName: String, attributes: Map<String, String>)
}
