package tracking.external

import identity.IdentityProvider
import java.util.Random

/**
 * Calls the third-party tracking URLs that come with a tracked event: each URL gets its
 * placeholders filled in and is handed to the [ExternalTrackingManager] as one
 * [ExternalTrackingCall] carrying the source event's [ExternalTrackingContext].
 */
class ExternalTracker(
    private val externalTrackingManager: ExternalTrackingManager,
    private val identityProvider: IdentityProvider,
) {

    fun track(context: ExternalTrackingContext, urls: List<String>) {
        urls.filter { it.isNotBlank() }.forEach { url ->
            externalTrackingManager.enqueue(context.toExternalTrackingCall(url, processUrl(url, context)))
        }
    }

    /**
     * Matching ignores case; timestamp and random value are drawn for each URL, and placeholders
     * left unreplaced are removed.
     */
    private fun processUrl(url: String, context: ExternalTrackingContext): String = url
        .replace("\${userident}", identityProvider.installationId().value, ignoreCase = true)
        .replace("\${contentId}", context.contentId, ignoreCase = true)
        .replace("\${timestamp}", System.currentTimeMillis().toString(), ignoreCase = true)
        .replace("\${randominteger}", Random().nextInt(Int.MAX_VALUE).toString(), ignoreCase = true)
        .replace("\${platform}", "app", ignoreCase = true)
        .replace("\\$\\{.*?\\}".toRegex(), "")
}
