/*
 * Opens the brochure viewer when a search result is clicked. Brochure items and offer items each
 * build QuameBexParams with fixed search-origin values and the current session token as search id,
 * differing in element name, page source, preview URL, offer id and badge. Other SearchEvent types
 * are ignored.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.navigation.params.BrochureSource
import app.navigation.params.QuameBexParams
import app.search4.SearchEvent
import app.search4.SearchItemState
import app.search4.UnifiedSearchState
import app.search5.Content
import app.session2.SessionTokens
import analytics.ScreenName
import analytics.krakenString
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition

class SearchResultClickHandler(
    private val navigationController: Navigator,
    private val searchIdManager: SessionTokens,
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {
    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.ContentItemClicked -> {
                // The when covers the two content item states; only a brochure also passes the
                // click's image preview URL.
                when (val content = event.contentItem) {
                    is SearchItemState.ContentItemState.BrochureState -> openBrochureDetail(
                        contentItem = content.contentItem.data,
                        previewUrl = event.imagePreviewUrl,
                    )

                    is SearchItemState.ContentItemState.OfferState -> openOfferDetail(content.contentItem.data)
                }
            }
            else -> Unit
        }
    }

    /**
     * A null previewUrl is sent as an empty string and a null page stays null; otherwise the page
     * is shifted by one, so page 0 opens as 1.
     */
    private fun openBrochureDetail(contentItem: Content.Brochure, previewUrl: String?) {
        // isDynamicBrochure is true only for the DynamicBrochure subtype, and the badge is taken
        // from the content.
        navigationController.navigateWithParams(
            QuameBexParams(
                brochureId = contentItem.brochureId,
                isDynamicBrochure = contentItem is Content.Brochure.DynamicBrochure,
                pageType = "Search",
                sourceAdFormat = contentItem.adFormat,
                sourcePlacement = contentItem.placement,
                sourceElement = "brochure",
                sourceFeature = ScreenName.SearchResults.krakenString(),
                cameFrom = BrochureSource.Search,
                previewUrl = previewUrl ?: "",
                page = contentItem.page?.plus(1),
                contentOrigin = "search_results",
                referrer = "Search",
                searchId = searchIdManager.currentToken,
                badge = contentItem.badge,
            ),
            QuameBexParams::class.java, null, null, NoTransition,
        )
    }

    /**
     * Offers always open at their placement page plus one, so page 4 opens at 5. The offer id and
     * placement are passed, and no badge is sent.
     */
    private fun openOfferDetail(contentItem: Content.Offer) {
        // The brochure id, dynamic flag and page come from the offer's parent content, while
        // offerId is the offer's own id and the preview URL is always an empty string.
        navigationController.navigateWithParams(
            QuameBexParams(
                brochureId = contentItem.parentContent.id,
                isDynamicBrochure = contentItem.parentContent.isDynamic,
                pageType = "Search",
                sourceAdFormat = contentItem.adFormat,
                sourcePlacement = contentItem.placement,
                sourceElement = "offer",
                sourceFeature = ScreenName.SearchResults.krakenString(),
                cameFrom = BrochureSource.Search,
                previewUrl = "",
                page = contentItem.parentContent.page.plus(1),
                offerId = contentItem.offerContext.offerId,
                contentOrigin = "search_results",
                referrer = "Search",
                searchId = searchIdManager.currentToken,
                badge = null,
            ),
            QuameBexParams::class.java, null, null, NoTransition,
        )
    }
}
