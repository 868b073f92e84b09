/*
 * Registers the search feature's link routes with the navigation router. Internal path links open
 * one of the filter dialogs or the search activity; where a route has a launch params mapper, that
 * mapper turns the query string or path of the ParsedURL into a typed params object first. The
 * three web hosts are grouped into three sets of SEO link patterns, and each set is handled by a
 * SeoLinkRoute that builds a search term from path segments and navigates to search with
 * UnifiedSearchParams. The mappers are private and reached only as function references passed to
 * register.
 */
package search.deeplink

import app.deeplink.DeepLinkResolver
import app.deeplink.SeoLinkRoute
import app.filter.dialogs.ContentFilterDialog
import app.filter.dialogs.PriceFilterDialog
import app.filter.dialogs.PriceFilterIntroDialog
import app.filter.dialogs.RetailerFilterDialog
import app.filter.dialogs.SearchInfoDialog
import app.filter.dialogs.SortFilterDialog
import app.search5.SortOption
import app.search5.VisibilityFilter
import app.search5.toRetailerFilters
import com.taltatia.feature.search.view.UnifiedSearchActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.PathRule
import com.taltatia.navigation.WebLink
import app.navigation.params.UnifiedSearchContentFilterParams
import app.navigation.params.UnifiedSearchParams
import app.navigation.params.PriceFilterParams as UnifiedSearchPriceFilterParams
import app.navigation.params.UnifiedSearchRetailerFilterParams
import app.navigation.params.SearchSortFilterParams as UnifiedSearchSortFilterParams
import text.links.LinkSegmentNormalizer

/**
 * The resolver is stored only so it can be handed to each of the three SeoLinkRoute targets built
 * in register; the class keeps no other state.
 */
class UnifiedSearchDeeplinks(
    private val getDeeplinkForSeoLinkUseCase: DeepLinkResolver
) : NavigationEntry {

    /**
     * Each call pairs a Destination with a target. The searchintro and priceFilterIntro dialogs
     * are registered without a mapper, so they open with no parsed params, while the other dialog
     * routes get typed params built from the incoming link.
     */
    override fun register(navigationGraph: NavigationRouter) {
        navigationGraph.register(
            destination = Destination.ofLink(PathRule("searchintro")),
            target = NavigationTarget.ToDialogFragment(SearchInfoDialog::class.java)
        )

        navigationGraph.register<UnifiedSearchContentFilterParams>(
            destination = Destination.ofLink(PathRule("contentFilter")),
            launchParamsMapper = ::mapUnifiedSearchContentFilterDeeplinkToParams,
            target = NavigationTarget.ToDialogFragment(ContentFilterDialog::class.java)
        )

        navigationGraph.register<UnifiedSearchSortFilterParams>(
            destination = Destination.ofLink(PathRule("sortFilter")),
            launchParamsMapper = ::mapUnifiedSearchSortFilterDeeplinkToParams,
            target = NavigationTarget.ToDialogFragment(SortFilterDialog::class.java)
        )

        navigationGraph.register<UnifiedSearchRetailerFilterParams>(
            destination = Destination.ofLink(PathRule("retailerFilter")),
            launchParamsMapper = ::mapUnifiedSearchRetailerFilterDeeplinkToParams,
            target = NavigationTarget.ToDialogFragment(RetailerFilterDialog::class.java)
        )

        navigationGraph.register<UnifiedSearchPriceFilterParams>(
            destination = Destination.ofLink(PathRule("priceFilter")),
            launchParamsMapper = ::mapUnifiedSearchPriceFilterDeeplinkToParams,
            target = NavigationTarget.ToDialogFragment(PriceFilterDialog::class.java)
        )

        navigationGraph.register(
            destination = Destination.ofLink(PathRule("priceFilterIntro")),
            target = NavigationTarget.ToDialogFragment(PriceFilterIntroDialog::class.java)
        )

        // The bare "opensearch" rule and the regex rule "opensearch/(.*)" share one mapper, which
        // copes with a missing second segment by using an empty query.
        navigationGraph.register<UnifiedSearchParams>(
            destination = Destination.ofLinks(
                listOf(
                    PathRule("opensearch"),
                    PathRule("opensearch/(.*)", true)
                )
            ),
            launchParamsMapper = ::mapUnifiedSearchDeeplinkToParams,
            target = NavigationTarget.ToActivity(UnifiedSearchActivity::class.java)
        )

        // Each host's "webapp/" link is accepted only when shouldHandle sees a non-empty "query"
        // parameter; an absent or empty value makes the lambda return false.
        navigationGraph.register<UnifiedSearchParams>(
            destination = Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("www.brochures.de.example"),
                        link = "webapp/",
                        isRegex = true,
                        shouldHandle = { !it.query["query"].isNullOrEmpty() }
                    ),
                    WebLink(
                        hosts = listOf("www.promos.fr.example"),
                        link = "webapp/",
                        isRegex = true,
                        shouldHandle = { !it.query["query"].isNullOrEmpty() }
                    ),
                    WebLink(
                        hosts = listOf("www.leaflets.de.example"),
                        link = "webapp/",
                        isRegex = true,
                        shouldHandle = { !it.query["query"].isNullOrEmpty() }
                    )
                )
            ),
            launchParamsMapper = ::mapSearchWebLinkToParams,
            target = NavigationTarget.ToActivity(UnifiedSearchActivity::class.java)
        )

        // Listing-style SEO pages: two-segment patterns with a fixed middle word on the first two
        // hosts, and "angebote/x/y" on the third, all sent through SeoLinkRoute with the block
        // below.
        navigationGraph.register(
            Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("www.brochures.de.example"),
                        link = "([^/]+)/Sortiment/([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.promos.fr.example"),
                        link = "([^/]+)/Produits/([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.leaflets.de.example"),
                        link = "angebote/([^/]+)/([^/]+)",
                        isRegex = true
                    )
                )
            ),
            target = SeoLinkRoute(getDeeplinkForSeoLinkUseCase) {
                // Segment order differs by host, so the search term is rebuilt from the two
                // variable parts.
                val pathSections = parsedUrl.pathSegments
                // For "angebote/a/b" the term is "b a"; for "a/Sortiment/b" or "a/Produits/b" it
                // is "a b", with the fixed middle segment dropped.
                val brandName = if (pathSections.first() == "angebote") {
                    pathSections[2] + " " + pathSections[1]
                } else {
                    pathSections[0] + " " + pathSections[2]
                }

                // Only the two hosts whose names contain ".de" go through normalizeLinkSegment;
                // the other host, and a null host, take hyphensToSpaces.
                val query = if (parsedUrl.host?.contains(".de") == true) {
                    LinkSegmentNormalizer.normalizeLinkSegment(brandName)
                } else {
                    LinkSegmentNormalizer.hyphensToSpaces(brandName)
                }

                // The full link path is passed along with the search term, and NoTransition is
                // used so the search screen opens without an animation.
                navigator.navigateWithParams(UnifiedSearchParams(query, false, parsedUrl.path), UnifiedSearchParams::class.java, null, null, NoTransition)
            }
        )

        // Detail-style SEO pages: on the first two hosts the third segment must start with "p-r"
        // or "p-c", while the third host accepts any two-segment path.
        navigationGraph.register(
            Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("www.brochures.de.example"),
                        link = "([^/]+)/([^/]+)/p-(r|c)([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.promos.fr.example"),
                        link = "([^/]+)/([^/]+)/p-(r|c)([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.leaflets.de.example"),
                        link = "([^/]+)/([^/]+)",
                        isRegex = true
                    )
                )
            ),
            target = SeoLinkRoute(getDeeplinkForSeoLinkUseCase) {
                // The search term is always the second path segment, e.g. "shop/red-wine/p-r123"
                // gives "red-wine" before normalization.
                val query = if (parsedUrl.host?.contains(".de") == true) {
                    LinkSegmentNormalizer.normalizeLinkSegment(parsedUrl.pathSegments[1])
                } else {
                    LinkSegmentNormalizer.hyphensToSpaces(parsedUrl.pathSegments[1])
                }

                navigator.navigateWithParams(UnifiedSearchParams(query, false, parsedUrl.path), UnifiedSearchParams::class.java, null, null, NoTransition)
            }
        )

        // Category, store and offer overview pages; each host has a prefixed pattern and a pattern
        // with the keyword in the middle, and the third host's "angebote/" prefix is optional.
        navigationGraph.register(
            Destination.ofLinks(
                listOf(
                    WebLink(
                        hosts = listOf("www.brochures.de.example"),
                        link = "(Geschaefte|Angebote|Branchen)/([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.brochures.de.example"),
                        link = "([^/]+)/Angebote/([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.promos.fr.example"),
                        link = "(Enseignes|Promos|Categories)/([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.promos.fr.example"),
                        link = "([^/]+)/Promos/([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.leaflets.de.example"),
                        link = "(angebote/)?([^/]+)",
                        isRegex = true
                    ),
                    WebLink(
                        hosts = listOf("www.leaflets.de.example"),
                        link = "([^/]+)/angebote/([^/]+)",
                        isRegex = true
                    )
                )
            ),
            target = SeoLinkRoute(getDeeplinkForSeoLinkUseCase) {
                // The last segment carries the term in every pattern here, e.g. "Angebote/kaffee",
                // "city/Angebote/kaffee" and plain "kaffee" all give "kaffee".
                val query = if (parsedUrl.host?.contains(".de") == true) {
                    LinkSegmentNormalizer.normalizeLinkSegment(parsedUrl.pathSegments.last())
                } else {
                    LinkSegmentNormalizer.hyphensToSpaces(parsedUrl.pathSegments.last())
                }

                navigator.navigateWithParams(UnifiedSearchParams(query, false, parsedUrl.path), UnifiedSearchParams::class.java, null, null, NoTransition)
            }
        )
    }

    /**
     * Falls back to an empty query when the "query" parameter is absent, which shouldHandle on
     * these links filters out before mapping.
     */
    private fun mapSearchWebLinkToParams(link: ParsedURL): UnifiedSearchParams {
        return UnifiedSearchParams(link.query["query"] ?: "", false, link.path)
    }

    /**
     * Matching is exact and case-sensitive; a missing parameter or any other value, such as "all",
     * yields VisibilityFilter.ALL.
     */
    private fun mapUnifiedSearchContentFilterDeeplinkToParams(link: ParsedURL): UnifiedSearchContentFilterParams {
        return when (link.query["contentTypeParam"]) {
            "ALL" -> UnifiedSearchContentFilterParams(VisibilityFilter.ALL)
            "ONLY_PRODUCTS" -> UnifiedSearchContentFilterParams(VisibilityFilter.ONLY_PRODUCTS)
            "ONLY_BROCHURES" -> UnifiedSearchContentFilterParams(VisibilityFilter.ONLY_BROCHURES)
            else -> UnifiedSearchContentFilterParams(VisibilityFilter.ALL)
        }
    }

    /**
     * Segment 0 is "opensearch", so the term is segment 1; "opensearch" alone gives "".
     */
    private fun mapUnifiedSearchDeeplinkToParams(link: ParsedURL): UnifiedSearchParams {
        val query = if (link.pathSegments.size > 1) {
            // Only literal "+" is turned into a space, e.g. "opensearch/red+wine" gives "red
            // wine".
            link.pathSegments[1].replace("+", " ")
        } else ""
        return UnifiedSearchParams(query, false, link.path)
    }

    /**
     * Reads the price bounds and the user's selection from the query string; each value is parsed
     * separately, so a bad value affects only its own field.
     */
    private fun mapUnifiedSearchPriceFilterDeeplinkToParams(link: ParsedURL): UnifiedSearchPriceFilterParams {
        val lowest = link.query["min"]
        val highest = link.query["max"]
        val minSelected = link.query["userSelectedMin"]
        val maxSelected = link.query["userSelectedMax"]
        val contentFilter = link.query["contentFilter"]

        // A missing or non-numeric value such as "abc" becomes null instead of throwing.
        fun valueOrNone(s: String?) = s?.toDoubleOrNull()
        // Absent contentFilter defaults to ALL, and a present value that does not exactly match a
        // VisibilityFilter constant name, including lowercase, also falls back to ALL.
        val contentFilterEnum = VisibilityFilter.values().firstOrNull { it.name == contentFilter } ?: VisibilityFilter.ALL

        // An unset selection falls back to the matching bound, e.g.
        // min=5&max=50&userSelectedMin=10 gives min 5, max 50, userSelectedMin 10, userSelectedMax
        // 50.
        return UnifiedSearchPriceFilterParams(
            min = valueOrNone(lowest),
            max = valueOrNone(highest),
            userSelectedMin = valueOrNone(minSelected) ?: valueOrNone(lowest),
            userSelectedMax = valueOrNone(maxSelected) ?: valueOrNone(highest),
            contentFilter = contentFilterEnum
        )
    }

    /**
     * A missing retailerListParam is passed to toRetailerFilters as an empty string, so the
     * parsing there always receives a non-null query.
     */
    private fun mapUnifiedSearchRetailerFilterDeeplinkToParams(link: ParsedURL): UnifiedSearchRetailerFilterParams {
        return UnifiedSearchRetailerFilterParams(
            retailersList = toRetailerFilters(
                query = link.query["retailerListParam"].orEmpty()
            )
        )
    }

    private fun mapUnifiedSearchSortFilterDeeplinkToParams(link: ParsedURL): UnifiedSearchSortFilterParams {
        // Only the exact string "true" enables the flag; "TRUE", "1" or a missing parameter give
        // false.
        val hasOnlyDiscountedProducts = link.query["sortTypePriceHideParam"] == "true"

        // Sort names match SortOption constants exactly; an unknown or missing value falls back to
        // NEARBY, and the discount flag is kept in every branch.
        return when (link.query["sortTypeParam"]) {
            "NEARBY" -> UnifiedSearchSortFilterParams(SortOption.NEARBY, hasOnlyDiscountedProducts)
            "NEW" -> UnifiedSearchSortFilterParams(SortOption.NEW, hasOnlyDiscountedProducts)
            "PRICE_ASC" -> UnifiedSearchSortFilterParams(SortOption.PRICE_ASC, hasOnlyDiscountedProducts)
            "PRICE_DESC" -> UnifiedSearchSortFilterParams(SortOption.PRICE_DESC, hasOnlyDiscountedProducts)
            "EXPIRE_SOON" -> UnifiedSearchSortFilterParams(SortOption.EXPIRE_SOON, hasOnlyDiscountedProducts)
            else -> UnifiedSearchSortFilterParams(SortOption.NEARBY, hasOnlyDiscountedProducts)
        }
    }

}
