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
                // Each cast throws if the wrapped content value is not the matching Content
                // subtype.
                when (val content = event.contentItem) {
                    is SearchItemState.ContentItemState.BrochureState -> openBrochureDetail(
                        contentItem = content.contentItem.value as Content.Brochure,
                        previewUrl = event.imagePreviewUrl,
                    )

                    is SearchItemState.ContentItemState.OfferState -> openOfferDetail(content.contentItem.value as Content.Offer)
                }
            }
            else -> Unit
        }
    }

    /**
     * startPage is one more than the brochure's page, so page 0 opens at 1. A null page leaves
     * startPage null. The search token is read when the click is handled.
     */
    private fun openBrochureDetail(contentItem: Content.Brochure, previewUrl: String?) {
        navigationController.navigate(
            QuameBexParams(
                brochureId = contentItem.brochureId,
                isDynamic = contentItem is Content.Brochure.DynamicBrochure,
                brochureTrackingSubOrigin = "Search",
                adFormat = contentItem.adFormat,
                placement = contentItem.placement,
                brochureOpenedCallSite = "brochure",
                previousScreen = ScreenName.SearchResults.krakenString(),
                brochureOrigin = BrochureSource.Search,
                imageUrl = previewUrl,
                startPage = contentItem.page?.plus(1),
                brochureType = "search_results",
                brochureTrackingOrigin = "Search",
                searchToken = searchIdManager.getCurrentToken(),
                badge = contentItem.badge,
            ),
            transition = NoTransition,
        )
    }

    /**
     * Offers always open at their placement page plus one, so page 4 opens at 5. The offer id and
     * placement5 are passed, and no badge is sent.
     */
    private fun openOfferDetail(contentItem: Content.Offer) {
        navigationController.navigate(
            QuameBexParams(
                brochureId = contentItem.placement.brochureId,
                isDynamic = contentItem.placement.isDynamic,
                brochureTrackingSubOrigin = "Search",
                adFormat = contentItem.adFormat,
                placement = contentItem.placement5,
                brochureOpenedCallSite = "offer",
                previousScreen = ScreenName.SearchResults.krakenString(),
                brochureOrigin = BrochureSource.Search,
                imageUrl = "",
                startPage = contentItem.placement.page.plus(1),
                offerId = contentItem.page.offerId,
                brochureType = "search_results",
                brochureTrackingOrigin = "Search",
                searchToken = searchIdManager.getCurrentToken(),
                badge = null,
            ),
            transition = NoTransition,
        )
    }
}
