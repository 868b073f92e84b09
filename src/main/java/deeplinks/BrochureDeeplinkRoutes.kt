/*
 * Registers two routes into the brochure viewer, and both produce a QuameBexParams. Shop web links
 * under webapp/viewer or contentViewer/dynamic run an action that builds the params itself with
 * deeplink defaults. When such a link gives a productId but no page, the action asks
 * GetBrochureOfferPositionUseCase which page holds that offer. App links of the form
 * brochure/<id>[/<page>[/<offerId>]] go straight to BrochureActivity, and mapDeeplinkToParams
 * fills store-finder defaults for any missing value.
 */
package deeplinks

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.parseSortType
import app.brochure9.parseSearchTarget
import app.domain.shelf.GetBrochureOfferPositionUseCase
import com.taltatia.zenrorix.quamebex.BrochureActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import com.taltatia.navigation.WebLink
import app.navigation.params.BrochureSource
import app.navigation.params.QuameBexParams

class BrochureDeeplinkRoutes(
    private val getOfferPageInBrochureUseCase: GetBrochureOfferPositionUseCase,
) : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        // The regex takes the whole path, so webapp/viewer/abc gives segments webapp, viewer and
        // abc. The last segment is the brochure id, and the second sets the dynamic flag, which is
        // true only for contentViewer/dynamic.
        navigationGraph.register(
            destination = Destination.ofLink(
                WebLink(
                    hosts = listOf("www.shop-one.example", "www.shop-two.example", "www.shop-three.example"),
                    link = "(webapp/viewer|contentViewer/dynamic)/(.*)",
                    isRegex = true
                )
            ),
            target = NavigationTarget.ActionTarget {
                val adPlacement = parsedURL.query["adPlacement"]?.let(::AdPlacement) ?: AdPlacement.nextBrochure
                // Whether productId is present decides the source format and element below:
                // brochure cover without it, offer card with it.
                val productId = parsedURL.query["productId"]?.let(::OfferId)

                val brochureParameters = QuameBexParams(
                    brochureId = BrochureId(parsedURL.pathSegments.last()),
                    isDynamicBrochure = parsedURL.pathSegments[1] == "dynamic",
                    pageType = parsedURL.query["pageType"] ?: "External",
                    sourceAdFormat = if (productId == null) AdFormat.BrochureCardCover else AdFormat.OfferCard,
                    sourcePlacement = adPlacement,
                    sourceElement = if (productId == null) "brochure" else "offer",
                    sourceFeature = ScreenName.AppLink.krakenString(),
                    cameFrom = BrochureSource.Deeplink,
                    previewUrl = "",
                    page = when {
                        // An explicit page query wins even when it is not a number, so page=abc
                        // yields null and the offer lookup is skipped.
                        parsedURL.query["page"] != null -> parsedURL.query["page"]?.toIntOrNull()
                        // This branch runs only when there is no page query. getOrNull leaves the
                        // page null when the lookup gives no position.
                        productId != null -> getOfferPageInBrochureUseCase.getOfferPosition(
                            brochureId = BrochureId(parsedURL.pathSegments.last()).stringId,
                            offerId = productId.stringId
                        ).getOrNull()?.let {
                            // Adds one to the returned position, so an offer at position 0 opens
                            // page 1.
                            it + 1
                        }

                        else -> null
                    },
                    offerId = productId,
                )

                // Navigation starts from inside the action with NoTransition, instead of through a
                // fixed activity target.
                navigationController.navigateWithParams(brochureParameters, QuameBexParams::class.java, null, null, NoTransition)
            }
        )

        // Ids may contain only hex digits and hyphens, and pages must be positive integers without
        // a leading zero, so brochure/ab-12/0 matches none of these rules.
        navigationGraph.register<QuameBexParams>(
            destination = Destination.ofLinks(
                listOf(
                    PathRule("brochure/([0-9a-f\\-]+)", regex = true),
                    PathRule("brochure/([0-9a-f\\-]+)/([1-9][0-9]*)", regex = true),
                    PathRule("brochure/([0-9a-f\\-]+)/([1-9][0-9]*)/([0-9a-f\\-]+)", regex = true)
                )
            ),
            target = NavigationTarget.ToActivity(BrochureActivity::class.java),
            launchParamsMapper = ::mapDeeplinkToParams
        )
    }

    @Suppress("LongMethod")
    private fun mapDeeplinkToParams(parsedUrl: ParsedURL): QuameBexParams {
        // Segment 0 is the literal brochure, so segment 1 is the captured id.
        val brochureId = BrochureId(parsedUrl.pathSegments[1])
        // Only the exact text true turns this on; TRUE or 1 leave it false.
        val isDynamic = parsedUrl.query["isDynamic"] == "true"
        val pageType = parsedUrl.query["pageType"] ?: "RetailerStoresMapScreen"
        // A missing value, or a name that is not an AdFormat constant, falls back to
        // BrochureCardCover because runCatching swallows the valueOf failure. cameFrom below works
        // the same way with StoreFinder.
        val adFormat = parsedUrl.query["adFormat"]?.let { runCatching { AdFormat.valueOf(it) }.getOrNull() } ?: AdFormat.BrochureCardCover
        val adPlacement = parsedUrl.query["adPlacement"]?.let(::AdPlacement) ?: AdPlacement.shoppingPlanner
        val element = parsedUrl.query["element"] ?: "brochure"
        val feature = parsedUrl.query["feature"] ?: "store_finder_store_details_card"
        val cameFrom = parsedUrl.query["cameFrom"]?.let { runCatching { BrochureSource.valueOf(it) }.getOrNull() } ?: BrochureSource.StoreFinder
        val previewUrl = parsedUrl.query["previewUrl"] ?: ""
        // Segment 2 exists only for the two longer rules, and a digit string too large for Int
        // becomes null.
        val page = parsedUrl.pathSegments.getOrNull(2)?.toIntOrNull()
        val referrer = parsedUrl.query["referrer"]
        val contentOrigin = parsedUrl.query["contentOrigin"]
        val searchId = parsedUrl.query["searchId"]
        // Segment 3 exists only in the three-part rule, so shorter links carry no offer id.
        val offerId = parsedUrl.pathSegments.getOrNull(3)?.let(::OfferId)
        val favoriteType = parsedUrl.query["favoriteType"]?.let(String::parseSearchTarget)
        val badge = parsedUrl.query["badge"]?.let(String::parseSortType)

        return QuameBexParams(
            brochureId = brochureId,
            isDynamicBrochure = isDynamic,
            pageType = pageType,
            sourceAdFormat = adFormat,
            sourcePlacement = adPlacement,
            sourceElement = element,
            sourceFeature = feature,
            cameFrom = cameFrom,
            previewUrl = previewUrl,
            page = page,
            referrer = referrer,
            contentOrigin = contentOrigin,
            searchId = searchId,
            offerId = offerId,
            favoriteType = favoriteType,
            badge = badge
        )
    }
}
