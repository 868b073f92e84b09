/*
 * Registers the links that open the store finder activity, plus one action link that sends an
 * email. Internal path links and the "v-f" web links are turned into StoreFinderParams by the
 * private mapper functions. Leaflet SEO links and "v-r" links instead run a block inside
 * SeoLinkRoute. Those blocks either navigate straight to a store or look up a publisher by name
 * through the injected search use case. When that search finds nothing, the code falls back to the
 * plain "stores" link.
 */
package storefinder.navigation

import android.content.Intent
import androidx.core.text.HtmlCompat
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.StoreId
import app.deeplink.DeepLinkResolver
import app.deeplink.SeoLinkRoute
import app.navigation.params.StoreFinderParams
import app.publishers.PublisherSearchUseCase
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import com.taltatia.navigation.WebLink
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import params.SendEmailParams
import text.links.LinkSegmentNormalizer

class StoreFinderDeeplinks(
    private val getDeeplinkForSeoLinkUseCase: DeepLinkResolver,
    private val getPublisherSuggestionsUseCase: PublisherSearchUseCase
) : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        // Internal paths: "map" and "stores" carry their data only in query parameters, while the
        // regex rules put a store or retailer id in the second path segment.
        navigationGraph.register<StoreFinderParams>(
            destination = Destination.ofLinks(
                listOf(
                    PathRule("map"),
                    PathRule("stores"),
                    PathRule("store/(.*)", regex = true),
                    PathRule("stores/(.*)", regex = true),
                    PathRule("storedetailscard/(.*)", regex = true),
                    PathRule("retailer/(.*)", regex = true),
                ),
            ),
            launchParamsMapper = ::mapStoreFinderDeeplinkToParams,
            target = NavigationTarget.ToActivity(StoreFinderActivity::class.java)
        )
        // Web links whose last segment starts with "v-f" name a single store, for example
        // "Filialen/city/shop/v-f123" maps to store id "123".
        navigationGraph.register<StoreFinderParams>(
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("offers-germany.example"),
                        link = "Filialen/(.*?)/(.*?)/v-f([^/]+)",
                        isRegex = true,
                    ),
                    WebLink(
                        hosts = listOf("offers-france.example"),
                        link = "Magasins/(.*?)/(.*?)/v-f([^/]+)",
                        isRegex = true,
                    ),
                ),
            ),
            launchParamsMapper = ::mapStoreApplinkToParams,
            target = NavigationTarget.ToActivity(StoreFinderActivity::class.java)
        )
        navigationGraph.register(
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("leaflets-germany.example"),
                        link = "([^/]+)/filialen/([^/]+)/([^/]+)",
                        isRegex = true,
                    ),
                ),
            ),
            target = SeoLinkRoute(getDeeplinkForSeoLinkUseCase) {
                // The last path segment is the store id, so "a/filialen/b/456" opens store "456".
                val storeId = parsedUrl.pathSegments.last().let { StoreId(it) }
                navigator.navigateWithParams(
                    StoreFinderParams(storeId = storeId),
                    StoreFinderParams::class.java,
                    null,
                    null,
                    NoTransition,
                )
            },
        )
        // Links with "v-r" in the last segment, and leaflet "filialen" pages, name a publisher
        // rather than a store, so they are resolved by searching for that publisher.
        navigationGraph.register(
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("offers-germany.example"),
                        link = "Filialen/(.*?)/(.*?)/v-r([^/]+)",
                        isRegex = true,
                    ),
                    WebLink(
                        hosts = listOf("offers-france.example"),
                        link = "Magasins/(.*?)/(.*?)/v-r([^/]+)",
                        isRegex = true,
                    ),
                    WebLink(
                        hosts = listOf("leaflets-germany.example"),
                        link = "(([^/]+)/)?filialen/([^/]+)",
                        isRegex = true,
                    ),
                ),
                priority = 10,
            ),
            target = SeoLinkRoute(getDeeplinkForSeoLinkUseCase) {
                // For "Filialen/city/some-shop/v-r9" index 2 gives "some-shop". For
                // "filialen/some-shop" there is no index 2, so the last segment "some-shop" is
                // used.
                val publisherName = parsedUrl.let { url -> url.pathSegments.getOrNull(2) ?: url.pathSegments.last() }
                // Hosts ending in ".de" go through normalizeLinkSegment, and every other host goes
                // through hyphensToSpaces before the name is searched.
                val normalizedName = if (parsedUrl.host?.endsWith(".de") == true) {
                    LinkSegmentNormalizer.normalizeLinkSegment(publisherName)
                } else {
                    LinkSegmentNormalizer.hyphensToSpaces(publisherName)
                }
                navigateToPublisherStore(normalizedName, navigator)
            },
        )
        navigationGraph.register<SendEmailParams>(
            destination = Destination.ofLink(
                PathRule("sendWrongStoreDataEmail"),
            ),
            launchParamsMapper = ::mapSendEmailParams,
            target = NavigationTarget.ActionTarget {
                // This cast holds because launchParams for this rule come from mapSendEmailParams.
                val params = launchParams as SendEmailParams
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/html"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(params.recipientEmail))
                    putExtra(Intent.EXTRA_SUBJECT, params.subject)
                    // The body is parsed as HTML to match the "text/html" type, using legacy mode
                    // for paragraph spacing.
                    putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(params.body, HtmlCompat.FROM_HTML_MODE_LEGACY))
                }
                // If no activity available default to the application's context
                (activity ?: context).startActivity(Intent.createChooser(sendIntent, params.shareTitle).apply {
                    // Starting an activity from a non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK on Android.
                    if (activity == null) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                })
            },
        )
    }

    private fun mapStoreFinderDeeplinkToParams(parsedURL: ParsedURL): StoreFinderParams {
        // first() throws on an empty path, but every rule registered for this mapper has at least
        // one segment. For "retailer/55" this is true.
        val isRetailer = parsedURL.pathSegments.first() == "retailer"
        val storeId = if (!isRetailer) {
            // cover case when storeId is provided as the second path segment
            val lastSegment = parsedURL.pathSegments.getOrNull(1)
            val storeIdQueryParam = parsedURL.query["storeId"]
            (lastSegment ?: storeIdQueryParam)?.let { StoreId(it) }
        } else null
        val publisherIds = if (isRetailer) {
            // For retailer links the publisher comes only from the path, and any publisherIds
            // query is ignored.
            listOf(PublisherId(parsedURL.pathSegments[1]))
        } else {
            // A comma-separated query value such as "1,2" becomes two publisher ids.
            parsedURL.query["publisherIds"]?.split(',')?.map { PublisherId(it) }
        }
        val brochureId = parsedURL.query["brochureId"]?.let { BrochureId(it) }
        val source = parsedURL.query["source"]

        return StoreFinderParams(brochureId = brochureId, storeId = storeId, publisherIds = publisherIds, source = source)
    }

    private fun mapStoreApplinkToParams(parsedURL: ParsedURL): StoreFinderParams {
        val storeIdProviditem = parsedURL.pathSegments.last()
        // Both rules for this mapper require the last segment to contain "v-f" followed by the id,
        // so the text after it is the store id.
        val storeId = storeIdProviditem.substringAfter("v-f").let { StoreId(it) }
        return StoreFinderParams(storeId = storeId)
    }

    /**
     * Missing query parameters get defaults, so the chooser always has a title and the email
     * always has a subject.
     */
    private fun mapSendEmailParams(parsedURL: ParsedURL): SendEmailParams =
        SendEmailParams(
            shareTitle = parsedURL.query["shareTitle"] ?: "Send Email",
            recipientEmail = parsedURL.query["recipientEmail"] ?: "",
            subject = parsedURL.query["subject"] ?: "Subject",
            body = parsedURL.query["body"] ?: "",
        )

    /**
     * Searches for a publisher by name and navigates to its store finder.
     * Falls back to the general stores page if no publisher is found.
     */
    private suspend fun navigateToPublisherStore(publisherName: String, navigator: Navigator) {
        // getOrNull turns a failed search into null. A failure therefore falls back to "stores"
        // just like an empty result, and only the first suggestion is ever used.
        val suggestions = getPublisherSuggestionsUseCase.searchPublishers(publisherName).getOrNull()
        val publisher = suggestions?.firstOrNull()
        if (publisher != null) {
            navigator.navigateWithParams(
                StoreFinderParams(publisherIds = listOf(publisher.id)),
                StoreFinderParams::class.java,
                null,
                null,
                NoTransition,
            )
        } else {
            navigator.navigateToDeeplink("stores")
        }
    }
}
