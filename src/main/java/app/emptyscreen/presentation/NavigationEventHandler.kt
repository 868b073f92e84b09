/*
 * Opens a filter screen for whichever filter chip was clicked and builds that screen's parameters
 * from the chip state and a few event fields. Content, retailer and sort chips map directly to
 * their own parameter types. For the price chip, the filter policy first decides whether an intro
 * deeplink opens instead. Each screen opens with no transition and no extra arguments, and events
 * other than chip clicks are ignored.
 */
package app.emptyscreen.presentation

import app.mvi.BaseViewModel
import app.navigation.params.PriceFilterParams
import app.navigation.params.SearchSortFilterParams
import app.navigation.params.UnifiedSearchContentFilterParams
import app.navigation.params.UnifiedSearchRetailerFilterParams
import app.search2.SearchFilterPolicy
import app.search4.SearchEvent
import app.search4.SearchItemState
import app.search4.UnifiedSearchState
import app.search5.VisibilityFilter
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition

/**
 * Handles simple navigation events - navigating to filter screens.
 * Responsibility: Single-purpose navigation handling.
 */
class NavigationEventHandler internal constructor(
    private val navigationController: Navigator,
    private val shouldShowPriceFilterIntroUseCase: SearchFilterPolicy
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.FilterChipClicked -> {
                // Dispatches on the chip's concrete state type; a chip state not matched below
                // causes no navigation.
                when (val state = event.filterState) {
                    is SearchItemState.FilterChipState.ContentFilterState -> {
                        navigationController.navigateWithParams(
                            UnifiedSearchContentFilterParams(state.filterType),
                            UnifiedSearchContentFilterParams::class.java,
                            null,
                            null,
                            NoTransition
                        )
                    }
                    is SearchItemState.FilterChipState.RetailerFilterState -> {
                        navigationController.navigateWithParams(
                            UnifiedSearchRetailerFilterParams(state.retailersList),
                            UnifiedSearchRetailerFilterParams::class.java,
                            null,
                            null,
                            NoTransition
                        )
                    }
                    is SearchItemState.FilterChipState.SortFilterState -> {
                        // A null hasOffers is treated as having offers, so the sort screen then
                        // gets true.
                        navigationController.navigateWithParams(
                            SearchSortFilterParams(
                                state.filterType,
                                event.hasOffers ?: true
                            ),
                            SearchSortFilterParams::class.java,
                            null,
                            null,
                            NoTransition
                        )
                    }

                    is SearchItemState.FilterChipState.PriceFilterState -> {
                        // A missing content filter falls back to ALL, and this same value is used
                        // both for the policy check and in the price parameters.
                        val contentFilter = event.currentContentFilter ?: VisibilityFilter.ALL
                        // When the policy allows this content filter, only the price filter intro
                        // deeplink opens and the chip's min, max and selected bounds are not
                        // passed on. Otherwise the price screen opens directly with them. For
                        // example, a null filter becomes ALL, and if ALL is allowed, the intro
                        // opens.
                        if (shouldShowPriceFilterIntroUseCase.allowsContentFilter(contentFilter)) {
                            navigationController.navigateToDeeplink("priceFilterIntro")
                        } else {
                            navigationController.navigateWithParams(
                                PriceFilterParams(
                                    state.min,
                                    state.max,
                                    state.userSelectedMin,
                                    state.userSelectedMax,
                                    contentFilter
                                ),
                                PriceFilterParams::class.java,
                                null,
                                null,
                                NoTransition
                            )
                        }
                    }
                }

            }


            else -> {}
        }

    }


}
