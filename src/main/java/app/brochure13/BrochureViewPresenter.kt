/*
 * Drives a web view that shows a brochure: openBrochure stores the view and tracks that the
 * brochure loaded, and onClose tracks the return to the shelf and drops the view. loadPage builds
 * the brochure URL from its arguments, opens it, marks the brochure acknowledged, then fetches the
 * brochure in the background to track an enter event. shouldOverrideUrl catches "intent" URLs from
 * pages the checker accepts and turns their fragment into an Intent for the view. Calls made
 * before openBrochure or after onClose find no view and skip opening anything.
 */
package app.brochure13

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import app.brochure11.BrochureByIdFetcher
import app.brochure5.DynamicBrochureEnter
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.trackingName
import app.common.UuidProvider
import app.favorites2.MarkBrochureAcknowledgedUseCase
import app.tracking.event2.DynamicBrochureLoaded
import app.tracking.event2.ShelfTrackingEvent
import app.tracking2.TrackingEventProcessor
import app.tracking9.ApiUrlChecker
import app.tracking9.BrochureUrlBuilder
import brochure.sort.toPlacement
import app.shelf.sorting.GetShelfSortingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger

class BrochureViewPresenter(
    private val getDynamicBrochureUrlUseCase: BrochureUrlBuilder,
    private val isUrlPartOfDynamicQuameBexUseCase: ApiUrlChecker,
    private val markBrochureAcknowledgedUseCase: MarkBrochureAcknowledgedUseCase,
    private val getBrochureUseCase: BrochureByIdFetcher,
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val coroutineScope: CoroutineScope,
) : BrochurePresenter {

    /**
     * Set by openBrochure and cleared by onClose, so every view?. call does nothing outside that
     * window.
     */
    private var view: BrochureView? = null

    override fun openBrochure(view: BrochureView, brochureId: String, publisherId: String, pageType: String?) {
        this.view = view
        trackingEventNotifier.track(DynamicBrochureLoaded(BrochureId(brochureId), pageType.orEmpty(), PublisherId(publisherId)))
    }

    override suspend fun loadPage(
        page: Int?,
        brochureId: String,
        publisherId: String?,
        pageType: String?,
        lat: Double,
        lng: Double,
        offerId: String?,
        searchId: String?,
        deeplinkParams: String?,
        placement: String?,
        format: AdFormat,
        badge: Badge?,
    ) {
        // Both values are null when deeplinkParams is null or lacks those keys.
        val (visitOrigin, source) = parseDeeplinkParams(deeplinkParams)

        val url = getDynamicBrochureUrlUseCase.buildBrochureUrl(
            page = page,
            brochureId = brochureId,
            pageType = pageType,
            lat = lat,
            lng = lng,
            offerId = offerId,
            searchId = searchId,
            visitOrigin = visitOrigin,
            source = source,
            // Fall back to the shelf sorting as default value
            placement = AdPlacement(placement ?: getShelfSortingUseCase().toPlacement().simpleString),
            format = format,
        )

        // If no view is attached, the URL is not opened, but the brochure is still marked
        // acknowledged below.
        view?.openUrl(url)
        markBrochureAcknowledgedUseCase.markAcknowledged(brochureId)
        // The fetch is not awaited, so loadPage returns before the enter event is tracked; a
        // failed fetch only has onSuccess attached, so no event is sent.
        coroutineScope.launch {
            getBrochureUseCase.getBrochureById(brochureId)
                .onSuccess { brochure ->
                    trackingEventNotifier.track(
                        DynamicBrochureEnter(
                            brochureId = brochure.id,
                            brochureEngagementId = UuidProvider.generateUuid(),
                            publisherId = brochure.publisher.id,
                            publisherName = brochure.publisher.name,
                            badgeStatus = badge?.trackingName(),
                        ),
                    )
                }
        }
    }

    /**
     * Parse deeplinkParams, which are in the format <key>=<value>&<key>=<value>&...
     */
    private fun parseDeeplinkParams(deeplinkParams: String?): Pair<String?, String?> {
        var visitOrigin: String? = null
        var source: String? = null
        // Each pair splits at the first '=', so "visitOrigin=a&source=b=c&x" gives visitOrigin "a"
        // and source "b=c", and "x" is dropped. A repeated key keeps its last value.
        deeplinkParams?.split("&")?.mapNotNull {
            val idx = it.indexOf('=')
            if (idx < 0) return@mapNotNull null
            val name = it.substring(0, idx)
            val value = it.substring(idx + 1)
            name to value
        }?.forEach { (name, value) ->
            if (name == "visitOrigin") {
                visitOrigin = value
            } else if (name == "source") {
                source = value
            }
        }
        return visitOrigin to source
    }

    override fun onClose() {
        trackingEventNotifier.track(ShelfTrackingEvent())
        // Tracking happens first, then the view is released so later calls no longer reach it.
        view = null
    }

    override fun onReady() {
        // nothing to do here
    }

    /**
     * Returns true for a matching intent URL even when parsing fails, so the web view does not
     * load it itself; every other URL returns false.
     */
    override fun shouldOverrideUrl(url: String, currentUrl: String?): Boolean = when {
        Uri.parse(url).scheme == "intent" && isUrlPartOfDynamicQuameBexUseCase.isApiUrl(currentUrl) -> {
            parseIntentUrl(url)?.let {
                view?.handleIntent(it)
            }
            true
        }
        else -> false
    }

    private fun parseIntentUrl(url: String): Intent? {
        val uri = Uri.parse(url) ?: return null
        uri.fragment?.let { fragment ->
            val components = fragment.split(";")
            // The fragment must look like "Intent;key=value;...;end"; only the parts between the
            // two markers are read. split always yields at least one element, so first() and
            // last() do not throw.
            if (components.first() == "Intent" && components.last() == "end") {
                try {
                    val intent = Intent()
                    components.subList(1, components.size - 1)
                        .map {
                            val idx = it.indexOf('=')
                            // A part without '=' makes idx -1, and substring then throws; the
                            // catch below turns that into a null result.
                            val name = it.substring(0, idx)
                            val value = it.substring(idx + 1)
                            name to value
                        }
                        .forEach { (name, value) ->
                            when (name) {
                                "action" -> intent.action = value
                                "package" -> intent.`package` = value
                                "component" -> ComponentName.unflattenFromString(value)?.let {
                                    // Only the package is taken from a component; the component
                                    // itself is cleared before returning.
                                    intent.`package` = it.packageName
                                }
                                "category" -> intent.addCategory(value)
                                "type" -> intent.type = value
                                else -> if (name.startsWith("S.")) {
                                    // Extras are added as strings with the prefix removed, so
                                    // "S.q=shoes" becomes extra "q" with value "shoes".
                                    intent.putExtra(name.substring(2), value)
                                } else {
                                    Logger.warn("Unknown schema component $name=$value")
                                }
                            }
                        }
                    // Whatever the fragment held, the Intent ends up BROWSABLE with no component
                    // or selector, so it resolves only through action, package, category and type.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    return intent
                } catch (e: Throwable) {
                    Logger.warn(e, "Could not parse intent url: $url")
                }
            }
        }
        return null
    }
}
