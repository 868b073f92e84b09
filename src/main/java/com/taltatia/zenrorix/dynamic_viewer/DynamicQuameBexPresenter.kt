package com.taltatia.zenrorix.dynamic_viewer

import android.content.ComponentName
import android.content.Intent
import android.net.Uri

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.tracking.events.DynamicBrochureExit
import com.taltatia.zenrorix.tracking.events.DynamicBrochureLoaded
import javax.inject.Inject

/**
 * Holds the configuration of the Dynamic Brochure Viewer for a certain brochure and page,
 * tracks its lifecycle and handles intent links opened from it.
 */
class DynamicQuameBexPresenter @Inject constructor(
        private val interactor: DynamicQuameBex.Interactor,
        private val trackingEventNotifier: TrackingEventNotifier
) : DynamicQuameBex.Presenter, DynamicQuameBex.Interactor.DynamicBrochureUrlPresenter {

    // Config
    private var brochureId = 0L
    /**
     * These hold defaults until onCreate stores the real viewer configuration.
     */
    private var publisherId = 0L
    private var pageType: String? = null
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private var offerId: String? = null
    private var searchId: String? = null

    /**
     * Accessing this before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var view: DynamicQuameBex.View

    // Parses links of the form "...#Intent;key=value;...;end" into an Intent. The resulting Intent
    // is always resolved like a link from a browser: a component only selects the target package
    // and only activities that accept browsable intents can be started.
    private fun parseIntent(url: String): Intent? {
        val uri = Uri.parse(url)
        // A link without a fragment cannot carry intent data, so it yields no Intent.
        val hash = uri?.fragment?.split(";") ?: return null

        if (hash.firstOrNull() == "Intent" && hash.lastOrNull() == "end") {
            try {
                return Intent().apply {
                    hash.subList(1, hash.size - 1).map {
                        // An entry without '=' gives index -1, so substring throws. The catch
                        // below then drops the whole Intent.
                        val index = it.indexOf('=')
                        it.substring(0, index) to it.substring(index + 1)
                    }.forEach { (key, value) ->
                        when (key) {
                            "action" -> action = value
                            "category" -> addCategory(value)
                            "component" -> ComponentName.unflattenFromString(value)?.let { `package` = it.packageName }
                            "package" -> `package` = value
                            "type" -> type = value
                            else -> {
                                when {
                                    // Only string extras ("S." prefix) are supported. Any other
                                    // key is logged and ignored.
                                    key.startsWith("S.") -> putExtra(key.substring(2), value)
                                    else -> Hipster.w("Unknown schema component $key=$value")
                                }
                            }
                        }
                    }
                    component = null
                    selector = null
                    addCategory(Intent.CATEGORY_BROWSABLE)
                }
            } catch (err: Throwable) {
                // Any failure while building the Intent is logged and yields null instead of
                // propagating.
                Hipster.w(err, "Could not parse intent url: $url")
            }
        }

        return null
    }

    override fun onCreate(view: DynamicQuameBex.View,
                          brochureId: Long,
                          publisherId: Long,
                          pageType: String?,
                          lat: Double,
                          lng: Double,
                          offerId: String?,
                          searchId: String?) {
        this.view = view

        // Store viewer configuration
        this.brochureId = brochureId
        this.publisherId = publisherId
        this.pageType = pageType
        this.lat = lat
        this.lng = lng
        this.offerId = offerId
        this.searchId = searchId

        // Track DBV loading. Link to the brochure the DBV is started for.
        trackingEventNotifier.notifyEvent(DynamicBrochureLoaded(brochureId, pageType
                ?: "", publisherId))
    }

    override fun onCreateView() {
        // Nothing to do
    }

    override fun onDestroy() {
        // Track leaving the DBV
        trackingEventNotifier.notifyEvent(DynamicBrochureExit())
    }

    override fun onDestroyView() {
        // Nothing to do
    }

    /**
     * The URL is loaded before the brochure is recorded as read. Each onViewCreated records it
     * again.
     */
    override fun onDynamicBrochureUrlConstructed(url: String) {
        view.loadUrl(url)
        interactor.insertReadBrochure(brochureId, publisherId)
    }

    override fun onViewCreated() {
        interactor.constructDynamicBrochureUrl(this, brochureId, pageType, lat, lng, offerId, searchId)
    }

    override fun shouldHandleIntentLink(url: String, currentUrl: String): Boolean {
        val uri = Uri.parse(url)
        // The scheme is compared exactly against lowercase "intent".
        val isDeepLink = uri.scheme == "intent"

        // Only intent links clicked from within the DBV are handled here
        if (isDeepLink && interactor.isUrlPartOfDynamicQuameBex(currentUrl)) {
            parseIntent(url)?.let { view.openIntent(it) }
            // Returns true even when parsing fails and nothing is opened. This way the intent link
            // is reported as handled either way.
            return true
        } else {
            return false
        }
    }

}
