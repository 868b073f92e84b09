package storefinder.navigation

import android.content.Intent
import androidx.core.text.HtmlCompat
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.StoreId
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkResolver
import app.navigation.params.StoreFinderParams
import app.publishers.PublisherSearchUseCase
import app.storefinder2.StoreFinderFragment
import app.wrongdata.WrongDataDialogFragment
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import com.taltatia.navigation.WebLink
import params.ReportWrongDataParams
import params.SendEmailParams
import text.links.LinkSegmentNormalizer

class StoreFinderDeeplinks(
    private val getDeeplinkForSeoLinkUseCase: DeepLinkResolver,
    private val getPublisherSuggestionsUseCase: PublisherSearchUseCase
) : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        navigationGraph.addLaunchSpec(
            paramClass = StoreFinderParams::class.java,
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
            params = ::mapStoreFinderDeeplinkToParams,
            target = NavigationTarget.FragmentTarget(StoreFinderFragment::class.java)
        )
        navigationGraph.addLaunchSpec(
            paramClass = StoreFinderParams::class.java,
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("offers-germany.example"),
                        pathPattern = "Filialen/(.*?)/(.*?)/v-f([^/]+)",
                        regex = true,
                    ),
                    WebLink(
                        hosts = listOf("offers-france.example"),
                        pathPattern = "Magasins/(.*?)/(.*?)/v-f([^/]+)",
                        regex = true,
                    ),
                ),
            ),
            params = ::mapStoreApplinkToParams,
            target = NavigationTarget.FragmentTarget(StoreFinderFragment::class.java)
        )
        navigationGraph.addDestination(
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("leaflets-germany.example"),
                        pathPattern = "([^/]+)/filialen/([^/]+)/([^/]+)",
                        regex = true,
                    ),
                ),
            ),
            target = DeepLinkHandler(getDeeplinkForSeoLinkUseCase) { context ->
                val storeId = context.parsedUrl.pathSegments.last().let { StoreId(it) }
                context.navigator.navigate(
                    StoreFinderParams(storeId = storeId),
                    StoreFinderParams::class.java,
                    null,
                    null,
                    NoTransition,
                )
            },
        )
        navigationGraph.addDestination(
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("offers-germany.example"),
                        pathPattern = "Filialen/(.*?)/(.*?)/v-r([^/]+)",
                        regex = true,
                    ),
                    WebLink(
                        hosts = listOf("offers-france.example"),
                        pathPattern = "Magasins/(.*?)/(.*?)/v-r([^/]+)",
                        regex = true,
                    ),
                    WebLink(
                        hosts = listOf("leaflets-germany.example"),
                        pathPattern = "(([^/]+)/)?filialen/([^/]+)",
                        regex = true,
                    ),
                ),
                priority = 10,
            ),
            target = DeepLinkHandler(getDeeplinkForSeoLinkUseCase) { context ->
                val publisherName = context.parsedUrl.let { url -> url.pathSegments.getOrNull(2) ?: url.pathSegments.last() }
                val normalizedName = if (context.parsedUrl.host?.endsWith(".de") == true) {
                    LinkSegmentNormalizer.instance.normalizeLinkSegment(publisherName)
                } else {
                    LinkSegmentNormalizer.instance.hyphensToSpaces(publisherName)
                }
                navigateToPublisherStore(normalizedName, context.navigator)
            },
        )
        navigationGraph.addLaunchSpec(
            paramClass = ReportWrongDataParams::class.java,
            destination = Destination.ofLink(
                PathRule("reportStore/(.*)", regex = true),
            ),
            params = ::mapReportWrongStoreDataDeeplinkToParams,
            target = NavigationTarget.DialogFragmentTarget(WrongDataDialogFragment::class.java),
        )
        navigationGraph.addLaunchSpec(
            paramClass = SendEmailParams::class.java,
            destination = Destination.ofLink(
                PathRule("sendWrongStoreDataEmail"),
                triggersAction = true,
            ),
            params = ::mapSendEmailParams,
            target = NavigationTarget.ActionTarget { context ->
                val params = context.launchParams as SendEmailParams
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/html"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(params.recipientEmail))
                    putExtra(Intent.EXTRA_SUBJECT, params.subject)
                    putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(params.body, HtmlCompat.FROM_HTML_MODE_LEGACY))
                }
                // If no context available default to activity
                (context.context ?: context.activity).startActivity(Intent.createChooser(sendIntent, params.shareTitle).apply {
                    if (context.context == null) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                })
            },
        )
    }

    private fun mapStoreFinderDeeplinkToParams(parsedURL: ParsedURL): StoreFinderParams {
        val isRetailer = parsedURL.pathSegments.first() == "retailer"
        val storeId = if (!isRetailer) {
            // cover case when storeId is provided as the second path segment
            val lastSegment = parsedURL.pathSegments.getOrNull(1)
            val storeIdQueryParam = parsedURL.query["storeId"]
            (lastSegment ?: storeIdQueryParam)?.let { StoreId(it) }
        } else null
        val publisherIds = if (isRetailer) {
            listOf(PublisherId(parsedURL.pathSegments[1]))
        } else {
            parsedURL.query["publisherIds"]?.split(',')?.map { PublisherId(it) }
        }
        val brochureId = parsedURL.query["brochureId"]?.let { BrochureId(it) }
        val source = parsedURL.query["source"]

        return StoreFinderParams(brochureId = brochureId, storeId = storeId, publisherIds = publisherIds, entryPoint = source)
    }

    private fun mapStoreApplinkToParams(parsedURL: ParsedURL): StoreFinderParams {
        val storeIdProviditem = parsedURL.pathSegments.last()
        val storeId = storeIdProviditem.substringAfter("v-f").let { StoreId(it) }
        return StoreFinderParams(storeId = storeId)
    }

    private fun mapReportWrongStoreDataDeeplinkToParams(parsedURL: ParsedURL): ReportWrongDataParams {
        val storeId = parsedURL.pathSegments[1].let { StoreId(it) }
        return ReportWrongDataParams(storeId = storeId)
    }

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
        val suggestions = getPublisherSuggestionsUseCase.searchPublishers(publisherName).getOrNull()
        val publisher = suggestions?.firstOrNull()
        if (publisher != null) {
            navigator.navigate(
                StoreFinderParams(publisherIds = listOf(publisher.id)),
                StoreFinderParams::class.java,
                null,
                null,
                NoTransition,
            )
        } else {
            navigator.navigate("stores")
        }
    }
}
