package app.braze

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.enums.BrazePushEventType
import com.braze.models.outgoing.BrazeProperties

/**
 * The app's one door to the Braze SDK: configuration, the user, custom attributes and events, the
 * push token, and the extras of opened push notifications. Events pass the event filter first.
 */
class BrazeWrapper(private val application: Application) {

    private var apiKey: String? = null
    private var sessionTimeout: Int? = null
    private var eventFilter: (String) -> Boolean = { true }

    private val braze: Braze
        get() = Braze.getInstance(application)

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    fun setSessionTimeout(seconds: Int) {
        sessionTimeout = seconds
    }

    /** Configures the SDK with the key and timeout set before and follows the app's activities. */
    fun attach(application: Application) {
        val config = BrazeConfig.Builder().apply {
            apiKey?.let { setApiKey(it) }
            sessionTimeout?.let { setSessionTimeout(it) }
        }.build()
        Braze.configure(application, config)
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }

    fun setSdkEnabled(isEnabled: Boolean) {
        if (isEnabled) Braze.enableSdk(application) else Braze.disableSdk(application)
    }

    fun setUserId(userId: String) {
        braze.changeUser(userId)
    }

    fun setCustomAttribute(key: String, value: String) {
        braze.getCurrentUser { user -> user.setCustomUserAttribute(key, value) }
    }

    fun setEventFilter(filter: (String) -> Boolean) {
        eventFilter = filter
    }

    fun trackEvent(eventName: String, properties: Map<String, String>) {
        if (!eventFilter(eventName)) return
        braze.logCustomEvent(eventName, BrazeProperties(properties))
    }

    /** Hands the Braze extras of each opened push notification to the listener. */
    fun setAttributeListener(listener: (Map<String, String>) -> Unit) {
        braze.subscribeToPushNotificationEvents { event ->
            if (event.eventType == BrazePushEventType.NOTIFICATION_OPENED) {
                val extras = event.notificationPayload.brazeExtras
                listener(extras.keySet().associateWith { extras.get(it)?.toString().orEmpty() })
            }
        }
    }

    fun registerPushToken(token: String) {
        braze.registeredPushToken = token
    }

    fun flush() {
        braze.requestImmediateDataFlush()
    }

    /** Drops the data the SDK holds for this user. */
    fun refresh() {
        Braze.wipeData(application)
    }
}
