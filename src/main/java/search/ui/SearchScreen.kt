/*
 * Renders a search screen as a search field, a grid of results with a pinned filter-chip header,
 * and a modal bottom sheet for editing one filter at a time. State comes one way from the view
 * model's state flow, and user actions go back as SearchEvent values through sendEvent. Whether
 * the sheet is shown depends on both the state's bottomSheetVisibility and a local flag that the
 * hide animation clears. Every filter change sends a SearchUpdateTriggered event carrying all four
 * filters, the history flag and the query, with each unchanged filter taken from the current
 * state.
 */
package search.ui

import app.emptyscreen.presentation.SearchViewModel
import app.search4.SearchEvent
import app.search4.SearchItemState.FilterChipState.ContentFilterState
import app.search4.SearchItemState.FilterChipState.PriceFilterState
import app.search4.SearchItemState.FilterChipState.RetailerFilterState
import app.search4.SearchItemState.FilterChipState.SortFilterState
import app.search4.SearchViewState
import app.search4.SearchViewState.EmptyResult
import app.search4.BottomSheetVisibilityType
import app.search5.VisibilityFilter
import app.search5.SortOption as SearchSortOption
import app.navigation.params.StoreFinderParams
import ui.components.Divider
import ui.components.SearchField
import app.theme.AppTheme
import app.theme.GridColumns
import app.theme.IconResources
import de.zenrorix.android.R as CommonR
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.Navigator
import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The navigator defaults to null in inspection mode, so previews build without Koin; navigation
 * calls below use a safe call and do nothing when it is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = koinViewModel(),
    onBackButtonClick: () -> Unit,
    onSearchFieldFocusChange: (String) -> Unit,
    navigator: Navigator? = if (LocalInspectionMode.current) null else koinInject<Navigator>(),
) {
    // SearchViewState.initial is what the UI shows until the view model's state emits its first
    // value.
    val viewState by viewModel.state.collectAsState(initial = SearchViewState.initial)
    // With skipPartiallyExpanded set, the sheet has only the hidden and expanded stops, so hide()
    // goes straight to hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This local flag, not the view-model state alone, decides whether ModalBottomSheet is in the
    // composition. The sheet can then stay composed while its hide animation plays and be removed
    // only afterwards.
    var showBottomSheet by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on the visible filter type, this effect reruns only when that type changes. It opens
    // the sheet for any type other than NONE and closes it for NONE.
    LaunchedEffect(viewState.bottomSheetVisibility.visibleFilter){
        showBottomSheet = viewState.bottomSheetVisibility.visibleFilter != BottomSheetVisibilityType.NONE
    }
    // When the field gains focus, HeaderNavigationTriggered is sent first, and then the caller
    // gets the query as it stands in the current state.
    SearchBar(
        modifier = modifier,
        viewState = viewState,
        onEvent = { viewEvent -> viewModel.sendEvent(viewEvent) },
        navigator = navigator,
        onBackButtonClick = onBackButtonClick,
        onSearchFieldFocusChange = {
            viewModel.sendEvent(SearchEvent.HeaderNavigationTriggered)
            onSearchFieldFocusChange(viewState.query)
        },
    )

    // Every branch inside reads viewState at the moment its callback fires. An apply therefore
    // combines the newly chosen value with the other filters as they are then.
    if (showBottomSheet) {
        // Dismissing by swipe or scrim tap sends FilterChipInComposeClicked(null), the same event
        // used when a filter is applied unchanged.
        ModalBottomSheet(
            onDismissRequest = { viewModel.sendEvent(SearchEvent.FilterChipInComposeClicked(null)) },
            sheetState = bottomSheetState,
            containerColor = AppTheme.colors.background,
        ) {
            // navigationBarsPadding keeps the sheet content above the system navigation bar.
            Box(
                modifier = Modifier
                    .navigationBarsPadding(),
            ) {
                // One panel is shown for each filter type. The NONE branch clears the local flag
                // in case the sheet is still composed after the state has moved to NONE.
                when (viewState.bottomSheetVisibility.visibleFilter) {
                    BottomSheetVisibilityType.NONE -> {
                        showBottomSheet = false
                    }

                    BottomSheetVisibilityType.PRICE -> {
                        // The price panel gets the content filter type alongside the current price
                        // filter, so it can adapt to the kind of content being filtered.
                        priceFilterScreen(
                            priceFilter = viewState.priceFilter,
                            contentFilterType = viewState.contentFilter.filterType,
                            onApplyClick = {
                                scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                                    // invokeOnCompletion also runs if the hide coroutine is
                                    // cancelled, for example by a new gesture. Checking isVisible
                                    // keeps the sheet composed if it did not actually finish
                                    // hiding.
                                    if (!bottomSheetState.isVisible) {
                                        showBottomSheet = false
                                    }
                                }
                                if (it == viewState.priceFilter)
                                    viewModel.sendEvent(SearchEvent.FilterChipInComposeClicked(null))
                                else {
                                    // On a changed price, the apply event is sent before the
                                    // search update, and both are sent in the same click. The
                                    // update carries the new price together with the current
                                    // content, retailer and sort values.
                                    viewModel.sendEvent(SearchEvent.OnBottomSheetApplyClicked(it))
                                    viewModel.sendEvent(
                                        SearchEvent.SearchUpdateTriggered(
                                            viewState.contentFilter.filterType,
                                            viewState.retailerFilter,
                                            viewState.sortFilter.filterType,
                                            it,
                                            viewState.saveSearchToHistory,
                                            query = viewState.query
                                        )
                                    )
                                }
                            }
                        )
                    }

                    // The content filter panel follows the same pattern as price. Choosing the
                    // value already active sends FilterChipInComposeClicked(null); any other value
                    // sends the apply event and then a search update.
                    BottomSheetVisibilityType.CONTENT -> {
                        FilterSelector(
                            filterType = viewState.contentFilter.filterType,
                            onFilterClick = {
                                scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                                    if (!bottomSheetState.isVisible) {
                                        showBottomSheet = false
                                    }
                                }

                                if (it == viewState.contentFilter.filterType) {
                                    viewModel.sendEvent(
                                        SearchEvent.FilterChipInComposeClicked(null)
                                    )
                                } else {
                                    // The chosen visibility filter is wrapped in a
                                    // ContentFilterState so it has the same shape as the other
                                    // chip states in OnBottomSheetApplyClicked.
                                    viewModel.sendEvent(
                                        SearchEvent.OnBottomSheetApplyClicked(ContentFilterState(it))
                                    )
                                    viewModel.sendEvent(
                                        SearchEvent.SearchUpdateTriggered(
                                            it,
                                            viewState.retailerFilter,
                                            viewState.sortFilter.filterType,
                                            viewState.priceFilter,
                                            viewState.saveSearchToHistory,
                                            query = viewState.query
                                        )
                                    )
                                }
                            }
                        )
                    }

                    // For retailers, selecting the same list compares the lists with ==, which for
                    // Kotlin lists means equal elements in the same order. A different list sends
                    // only a SearchUpdateTriggered with a new RetailerFilterState; this branch
                    // neither hides the sheet nor sends an apply event.
                    BottomSheetVisibilityType.RETAILER -> {
                        retailerFilterScreen(retailerList = viewState.retailerFilter.retailersList,
                            onFilterClick = {
                                if (it == viewState.retailerFilter.retailersList) {
                                    viewModel.sendEvent(
                                        SearchEvent.FilterChipInComposeClicked(null)
                                    )
                                } else {
                                    viewModel.sendEvent(
                                        SearchEvent.SearchUpdateTriggered(
                                            viewState.contentFilter.filterType,
                                            RetailerFilterState(it),
                                            viewState.sortFilter.filterType,
                                            viewState.priceFilter,
                                            viewState.saveSearchToHistory,
                                            query = viewState.query
                                        )
                                    )
                                }
                            }
                        )
                    }

                    BottomSheetVisibilityType.SORT -> {
                        // The panel's preselected option comes from viewState.filters.sortFilter
                        // and falls back to NEARBY when that is null. Price sorting is offered
                        // only when filters.hasOffers is true.
                        SortFilterPanel(
                            filterType = viewState.filters.sortFilter?.filterType ?: SearchSortOption.NEARBY,
                            showPriceSort = viewState.filters.hasOffers,
                            onFilterApply = {
                                scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                                    if (!bottomSheetState.isVisible) {
                                        showBottomSheet = false
                                    }
                                }
                                if (it == viewState.sortFilter.filterType)
                                    viewModel.sendEvent(
                                        SearchEvent.FilterChipInComposeClicked(null)
                                    )
                                else {
                                    // A changed sort option is wrapped in SortFilterState for the
                                    // apply event. It is passed as a plain option in the search
                                    // update that follows.
                                    viewModel.sendEvent(
                                        SearchEvent.OnBottomSheetApplyClicked(
                                            SortFilterState(it)
                                        )
                                    )
                                    viewModel.sendEvent(
                                        SearchEvent.SearchUpdateTriggered(
                                            viewState.contentFilter.filterType,
                                            viewState.retailerFilter,
                                            it,
                                            viewState.priceFilter,
                                            viewState.saveSearchToHistory,
                                            query = viewState.query
                                        )
                                    )
                                }
                            },
                        )
                    }
                }
            }
        }
    }

}

/**
 * SearchBar places the search field above the body and picks what the body shows from the current
 * state. Events pass straight through to the caller's onEvent.
 */
@Composable
private fun SearchBar(
    modifier: Modifier = Modifier,
    viewState: SearchViewState,
    navigator: Navigator?,
    onBackButtonClick: () -> Unit,
    onSearchFieldFocusChange: () -> Unit,
    onEvent: (SearchEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchField(
            modifier = Modifier
                .testTag("SearchField")
                .padding(top = 4.dp),
            text = viewState.query,
            label = stringResource(CommonR.string.search_searchtimeline),
            onIconClick = onBackButtonClick,
            onFocus = onSearchFieldFocusChange,
            icon = IconResources.close
        )
        // The branches are checked in order, so an empty result takes priority over the offers
        // check, and the loading check is reached only when offers exist.
        when {
            // An empty result that is not caused by filters still renders SearchContent. An empty
            // result caused by filters falls through to the later branches, where SearchContent
            // draws its own reset message.
            viewState.emptyResult != null && viewState.emptyResult !is EmptyResult.EmptyBecauseOfFilters -> {
                SearchContent(viewState = viewState, onEvent = onEvent)
            }

            // With no offers and no non-filter empty result, a plain empty state replaces the grid
            // entirely.
            !viewState.hasOffers -> {
                EmptyState()
            }

            else -> {
                // While loading, nothing is drawn below the field, and no loading indicator is
                // shown here.
                if (!viewState.isLoading) {
                    SearchContent(viewState, navigator, onEvent)
                }
            }
        }
    }
}


/**
 * SearchContent shows a title item, a sticky header with filter chips and a result summary, then
 * the results in rows of `columns` items. A reset message appears when filters leave no results.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SearchContent(
    viewState: SearchViewState,
    navigator: Navigator?,
    onEvent: (SearchEvent) -> Unit,
) {
    // The column count comes from a resource, so it can differ by screen configuration. It must be
    // positive, because chunked throws IllegalArgumentException for a size of 0 or less.
    val columns = integerResource(id = GridColumns.column_count)
    LazyColumn(modifier = Modifier.testTag("SearchContent")) {
        item {
            Text(
                modifier = Modifier
                    .testTag("HeaderTitle")
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = viewState.headerTitle.title
            )
        }
        // The sticky header stays pinned to the top while rows scroll under it. Its background
        // fill keeps rows from showing through the chips.
        stickyHeader {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background),
                horizontalAlignment = Alignment.Start,
            ) {
                // Tapping a chip sends FilterChipInComposeClicked with that chip's state, which is
                // how the bottom sheet for that filter is requested.
                FilterChipRow(
                    viewState = viewState,
                    onFilterClick = {
                        onEvent(SearchEvent.FilterChipInComposeClicked(it))
                    },
                    onFilterRemove = { filter ->
                        // Resets only the cleared filter and keeps the others.
                        val event = when (filter) {
                            is ContentFilterState -> SearchEvent.SearchUpdateTriggered(
                                VisibilityFilter.ALL,
                                viewState.retailerFilter,
                                viewState.sortFilter.filterType,
                                viewState.priceFilter,
                                viewState.saveSearchToHistory,
                                query = viewState.query
                            )

                            is RetailerFilterState -> SearchEvent.SearchUpdateTriggered(
                                viewState.contentFilter.filterType,
                                RetailerFilterState.empty,
                                viewState.sortFilter.filterType,
                                viewState.priceFilter,
                                viewState.saveSearchToHistory,
                                query = viewState.query
                            )

                            is PriceFilterState -> SearchEvent.SearchUpdateTriggered(
                                viewState.contentFilter.filterType,
                                viewState.retailerFilter,
                                viewState.sortFilter.filterType,
                                PriceFilterState.empty,
                                viewState.saveSearchToHistory,
                                query = viewState.query
                            )

                            is SortFilterState -> SearchEvent.SearchUpdateTriggered(
                                viewState.contentFilter.filterType,
                                viewState.retailerFilter,
                                SearchSortOption.NEARBY,
                                viewState.priceFilter,
                                viewState.saveSearchToHistory,
                                query = viewState.query
                            )
                        }
                        onEvent(event)
                    })
                // The result summary appears only when there are results, so an empty grid shows
                // just the chips.
                if (viewState.contents.isNotEmpty()) {
                    SearchResultsHeader(
                        headerTitle = viewState.headerSummary, modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .padding(bottom = 8.dp)
                    )
                }
            }
        }

        // Results are split into lists of at most `columns` items, each shown as one Row. For
        // example, 5 items with 2 columns become rows of 2, 2 and 1.
        val items = viewState.contents.chunked(columns)
        itemsIndexed(items) { index, rowItems ->
            val outlinePrimary = AppTheme.colors.outlinePrimary
            // The grid lines are drawn behind each row during the draw phase. The color is read
            // into a plain Color value during composition, so the draw lambda needs no theme
            // access.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        drawGridLines(
                            outlinePrimary = outlinePrimary,
                            gridNumber = columns
                        )
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // position is the item's index in the flat contents list. With 2 columns, the
                // second item (itemIndex 1) of row index 3 gets position 2 * 3 + 1 = 7.
                rowItems.forEachIndexed { itemIndex, item ->
                    ContentItemView(
                        contentItem = item,
                        position = columns * index + itemIndex,
                        modifier = Modifier
                            .weight(1F)
                            .padding(16.dp),
                        onEvent = onEvent,
                        onDistanceClick = {
                            navigator?.navigateWithParams(
                                StoreFinderParams(it),
                                StoreFinderParams::class.java,
                                null,
                                null,
                                NoTransition
                            )
                        },
                    )
                }
                // In a short last row, one weighted Spacer takes up the free space. With 2 columns
                // and 1 item, item and spacer each get weight 1, so the item keeps half the width,
                // as in full rows.
                if(rowItems.size < columns) {
                    Spacer(Modifier.weight(1F))
                }
            }
        }
        // The reset message is added only when the list is empty and the empty result is marked as
        // caused by filters, the case that SearchBar lets through to this function.
        if(viewState.contents.isEmpty() && viewState.emptyResult is EmptyResult.EmptyBecauseOfFilters){
            item {
                Divider(modifier = Modifier.fillMaxWidth())
                // Reset sends one search update that sets content and sort to NOT_VISIBLE, clears
                // retailers and price to their empty states, and sets saveSearchToHistory to true
                // while keeping the query.
                NoResultsContent(modifier = Modifier
                    .testTag("EmptyResultBecauseOfFilters")
                    .fillMaxWidth()
                    .padding(top = 82.dp), onResetFilterClick = {onEvent(
                    SearchEvent.SearchUpdateTriggered(
                        VisibilityFilter.NOT_VISIBLE,
                        RetailerFilterState.empty,
                        SearchSortOption.NOT_VISIBLE,
                        PriceFilterState.empty,
                        true,
                        query = viewState.query
                    )
                )})
            }
        }
    }
}

/**
 * drawGridLines draws a one-dp border around the row, then gridNumber - 1 vertical dividers at
 * equal fractions of the row width, ignoring the spacing between items. For a 300 px wide row with
 * gridNumber 3, dividers fall at x = 100 and x = 200. With gridNumber 1 or less the range is empty
 * and only the border is drawn.
 */
private fun DrawScope.drawGridLines(
    outlinePrimary: Color,
    gridNumber: Int,
) {
    // top
    drawLine(
        color = outlinePrimary,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = 1.dp.toPx()
    )

    // right
    drawLine(
        color = outlinePrimary,
        start = Offset(size.width, 0f),
        end = Offset(size.width, size.height),
        strokeWidth = 1.dp.toPx()
    )

    // bottom
    drawLine(
        color = outlinePrimary,
        start = Offset(size.width, size.height),
        end = Offset(0f, size.height),
        strokeWidth = 1.dp.toPx()
    )

    // left
    drawLine(
        color = outlinePrimary,
        start = Offset(0f, size.height),
        end = Offset(0f, 0f),
        strokeWidth = 1.dp.toPx()
    )

    // vertical
    (1 until gridNumber).forEach { index ->
        drawLine(
            color = outlinePrimary,
            start = Offset(size.width * index / gridNumber, 0f),
            end = Offset(size.width * index / gridNumber, size.height),
            strokeWidth = 1.dp.toPx()
        )
    }
}
