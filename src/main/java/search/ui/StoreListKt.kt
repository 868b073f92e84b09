/*
 * Builds a Compose panel for choosing retailer filters: a header with a clear action, a search
 * field, a scrolling list of filter rows and a submit button. The search text is held in saveable
 * state inside retailerFilterPanel, and each recomposition re-filters the incoming list by name,
 * ignoring case. Rows use the isMyFavoritesItem predicate to set apart the "My Favorites" entry,
 * which picks its heart icon, its label and the callback a tap goes to. retailerFilterScreen ties
 * the panel to RetailerFilterViewModel: it pushes the caller's list into the view model once,
 * collects the view model's flows as state and turns each panel callback into a view-model call.
 */
package search.ui

import localization.StringRes
import theme.AppTheme
import theme.IconResources
import app.listing.viewmodel.RetailerFilterViewModel
import app.search5.RetailerFilterType
import org.koin.androidx.compose.koinViewModel
import ui.components.Divider
import ui.components.LeadingIconButton
import ui.components.SearchField
import ui.components.TintedImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Resets selections through the view model; wired to the panel's clear link.
 */
private fun clearFilters(viewModel: RetailerFilterViewModel) {
    viewModel.clearSelections()
}

/**
 * Calls toggleRetailerFilter on the view model; retailerFilterScreen wires this to taps on
 * ordinary retailer rows.
 */
private fun addFavorite(viewModel: RetailerFilterViewModel, it: RetailerFilterType) {
    viewModel.toggleRetailerFilter(it)
}

/**
 * Calls selectRetailerFilter on the view model; retailerFilterScreen wires this to taps on the "My
 * Favorites" row.
 */
private fun removeFavorite(viewModel: RetailerFilterViewModel, it: RetailerFilterType) {
    viewModel.selectRetailerFilter(it)
}

/**
 * The view model's isFavoritesFilter decides which row counts as the "My Favorites" entry, so
 * icon, label and click routing all depend on it.
 */
private fun isFavorite(viewModel: RetailerFilterViewModel, it: RetailerFilterType): Boolean = viewModel.isFavoritesFilter(it)

@Composable
private fun filterItemRow(
    modifier: Modifier = Modifier,
    retailerFilterType: RetailerFilterType,
    onRetailerFilterItemClick: (RetailerFilterType) -> Unit,
    onMyFavoritesItemClick: (RetailerFilterType) -> Unit,
    isMyFavoritesItem: (RetailerFilterType) -> Boolean
) {
    // The whole row is the tap target, and handleItemClick sends the tap to exactly one of the two
    // callbacks.
    Row(
        modifier = modifier
            .clickable {
                handleItemClick(
                    isMyFavoritesItem,
                    retailerFilterType,
                    onMyFavoritesItemClick,
                    onRetailerFilterItemClick
                )
            }
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the "My Favorites" row gets a leading heart, filled and tinted with the accent
        // colour when selected and outlined in the on-background colour otherwise.
        if (isMyFavoritesItem(retailerFilterType)) {
            val painter: Painter = if (retailerFilterType.isSelected) {
                painterResource(id = IconResources.Heart_Selected)
            } else {
                painterResource(id = IconResources.Heart_Unselected)
            }
            val colorFilter = if (retailerFilterType.isSelected) {
                ColorFilter.tint(color = AppTheme.colors.colorAccent)
            } else {
                ColorFilter.tint(color = AppTheme.colors.colorOnBackground)
            }
            Image(
                painter =
                painter,
                contentDescription = "Heart icon",
                modifier = Modifier.padding(end = 8.dp),
                contentScale = ContentScale.None,
                colorFilter = colorFilter
            )
        }
        // The favorites row shows a localized label instead of its name, though the search filter
        // in retailerFilterPanel still matches on name.
        val text = if (isMyFavoritesItem(retailerFilterType)) {
            stringResource(StringRes.my_favorites)
        } else {
            retailerFilterType.name
        }

        // Selected rows use bold accent text, and the check icon further down marks the same
        // state.
        val style: TextStyle = if (retailerFilterType.isSelected) {
            AppTheme.typography.subtitleBold.copy(color = AppTheme.colors.colorAccent)
        } else {
            AppTheme.typography.bodyRegular
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = style
        )

        // The weighted spacer takes up the leftover width so the check icon sits at the row's end.
        androidx.compose.foundation.layout.Spacer(modifier.weight(1f))
        if (retailerFilterType.isSelected) {
            TintedImage(
                painter = painterResource(id = IconResources.Check),
                filter = ColorFilter.tint(
                    color = AppTheme.colors.colorAccent,
                )
            )
        }
    }

    // The divider sits outside the Row, so it is not part of the clickable area.
    Divider(modifier = modifier.padding(horizontal = 16.dp))
}

/**
 * The predicate is checked on each tap rather than once, so the routing follows the predicate's
 * current answer.
 */
private fun handleItemClick(
    isMyFavoritesItem: (RetailerFilterType) -> Boolean,
    retailerFilterType: RetailerFilterType,
    onMyFavoritesItemClick: (RetailerFilterType) -> Unit,
    onRetailerFilterItemClick: (RetailerFilterType) -> Unit
) {
    if (isMyFavoritesItem(retailerFilterType)) {
        onMyFavoritesItemClick(retailerFilterType)
    } else {
        onRetailerFilterItemClick(retailerFilterType)
    }
}

/**
 * Composable that displays a filtered list of [RetailerFilterType] items.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param filteredList List of [RetailerFilterType] items to display.
 * @param nestedScrollConnection Connection to handle nested scrolling.
 * @param onRetailerItemClick Callback when a retailer item is clicked.
 * @param onMyFavoritesItemClick Callback when a "My Favorites" item is clicked.
 * @param isMyFavoritesItem Function to determine if an item is the "My Favorites" item.
 */
@Composable
fun filteredRetailerList(
    modifier: Modifier = Modifier,
    filteredList: List<RetailerFilterType>,
    nestedScrollConnection: NestedScrollConnection,
    onRetailerItemClick: (RetailerFilterType) -> Unit,
    onMyFavoritesItemClick: (RetailerFilterType) -> Unit,
    isMyFavoritesItem: (RetailerFilterType) -> Boolean
) {
    // The list fills the height it is given, and the nested scroll connection links its scrolling
    // with the enclosing scroll container.
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .nestedScroll(connection = nestedScrollConnection)
    )
    {
        // The LazyListScope receiver is passed explicitly so buildItems can add the items outside
        // the lambda.
        buildItems(
            filteredList,
            onRetailerItemClick,
            onMyFavoritesItemClick,
            isMyFavoritesItem,
            this
        )
    }
}

private fun buildItems(
    filteredList: List<RetailerFilterType>,
    onRetailerItemClick: (RetailerFilterType) -> Unit,
    onMyFavoritesItemClick: (RetailerFilterType) -> Unit,
    isMyFavoritesItem: (RetailerFilterType) -> Boolean,
    lazyListScope: LazyListScope
) {
    // Adds one row per element; an empty list adds no rows, although retailerFilterPanel shows
    // emptyRetailerList in that case instead.
    lazyListScope.items(filteredList) { item ->
        filterItemRow(
            retailerFilterType = item,
            onRetailerFilterItemClick = onRetailerItemClick,
            onMyFavoritesItemClick = onMyFavoritesItemClick,
            isMyFavoritesItem = isMyFavoritesItem
        )
    }
}

/**
 * Composable that displays a panel for selecting and filtering retailers.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param retailerFilterList List of [RetailerFilterType] items to display.
 * @param onFilterClick Callback function when the filter button is clicked.
 * @param onClearClick Callback function when the clear button is clicked.
 * @param onRetailerItemClick Callback function when a retailer item is clicked.
 * @param onMyFavoritesItemClick Callback function when a "My Favorites" item is clicked.
 * @param isMyFavoritesItem Function to determine if an item is the "My Favorites" item.
 */
@Composable
fun retailerFilterPanel(
    modifier: Modifier = Modifier,
    retailerFilterList: List<RetailerFilterType>,
    onFilterClick: ((List<RetailerFilterType>) -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
    onRetailerItemClick: ((RetailerFilterType) -> Unit)? = null,
    onMyFavoritesItemClick: ((RetailerFilterType) -> Unit)? = null,
    isMyFavoritesItem: (RetailerFilterType) -> Boolean,
) {
    // rememberSaveable keeps the query across recomposition and saved-state restore; it starts as
    // an empty string.
    val searchText = rememberSaveable { createSearchState() }

    // An empty query keeps every item, because contains("") is true; for example, the query "ma"
    // keeps "Fresh Market" and drops "Corner Shop".
    val filteredList = retailerFilterList.filter {
        it.name.contains(
            getSearchText(searchText),
            ignoreCase = true,
        )
    }

    // A single interaction source is kept across recompositions for the clear link's clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // This connection is shared by the populated list and the empty-state list, so the panel
    // scrolls the same way inside a View-based host in both states.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    val backgroundColor = AppTheme.colors.colorBackground
    Column(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(StringRes.select_retailers),
                style = AppTheme.typography.floorPlanLegendHeader.copy(color = AppTheme.colors.colorOnBackground),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                textAlign = TextAlign.Start,
            )
            // The clear link is highlighted when any item in the full list is selected, including
            // items the current search hides.
            val textStyle = if (retailerFilterList.any { it.isSelected }) {
                AppTheme.typography.subtitleBold.copy(color = AppTheme.colors.colorLinkTextSelected)
            } else {
                AppTheme.typography.subtitleBold.copy(color = AppTheme.colors.colorLinkText)
            }
            // The wrapper is rebuilt only when onClearClick changes; with a null callback a tap
            // does nothing.
            val onClearCallback = remember(onClearClick) { { invokeIfNotNull(onClearClick) } }

            // indication = null removes the ripple from the clear link.
            Text(
                text = stringResource(StringRes.clear),
                style = textStyle,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClearCallback
                    )
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        val s = getSearchText(searchText)
        val string = stringResource(StringRes.search_for_store)
        // Each keystroke writes into searchText, which recomposes the panel and re-runs the filter
        // above.
        val onValueChange = remember(searchText) {
            { text: String -> updateSearchText(searchText, text) }
        }
        SearchField(
            text = s,
            label = string,
            onValueChange = onValueChange,
            icon = IconResources.Search,
        )
        // Both branches take weight(1f), so the divider and button stay at the bottom whether or
        // not results exist.
        if (filteredList.isNotEmpty()) {
            // These wrappers turn the nullable callbacks into non-null ones for the list; a null
            // callback makes the tap a no-op.
            val onRetailerItemClickCallback = remember(onRetailerItemClick) {
                { item: RetailerFilterType ->
                    notifyItemClicked(onRetailerItemClick, item)
                }
            }
            val onMyFavoritesItemClickCallback = remember(onMyFavoritesItemClick) {
                { item: RetailerFilterType ->
                    notifyItemClicked(onMyFavoritesItemClick, item)
                }
            }
            filteredRetailerList(
                modifier = Modifier.weight(1f),
                filteredList = filteredList,
                nestedScrollConnection = nestedScrollConnection,
                onRetailerItemClick = onRetailerItemClickCallback,
                onMyFavoritesItemClick = onMyFavoritesItemClickCallback,
                isMyFavoritesItem = isMyFavoritesItem
            )
        } else {
            Column(modifier = Modifier.weight(1f)) {
                emptyRetailerList(nestedScrollConnection)
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Divider()
        Spacer(modifier = Modifier.height(20.dp))
        // The "My Favorites" entry is not passed on as a retailer filter
        val onFilterClickCallback: () -> Unit = {
            onFilterClick?.invoke(retailerFilterList.filter {
                isMyFavoritesItem(it).not()
            })
        }
        // The button is centred and padded apart from the left-aligned content above it.
        LeadingIconButton(
            onClick = onFilterClickCallback,
            text = stringResource(StringRes.filter_stores),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The small helpers below read and write the search state and call nullable callbacks only when
 * they are present.
 */
private fun getSearchText(searchText: MutableState<String>): String = searchText.value

private fun setSearchText(searchText: MutableState<String>, s: String) {
    searchText.value = s
}

private fun invokeIfNotNull(function: (() -> Unit)?) {
    function?.invoke()
}

private fun updateSearchText(searchText: MutableState<String>, text: String) {
    setSearchText(searchText, text)
}

private fun notifyItemClicked(
    function: ((RetailerFilterType) -> Unit)?,
    item: RetailerFilterType
) {
    function?.invoke(item)
}

/**
 * The initial empty string means the list first appears unfiltered.
 */
private fun createSearchState(): MutableState<String> = mutableStateOf("")

@Composable
fun emptyRetailerList(nestedScrollConnection: NestedScrollConnection) {
    // The empty state uses the same nested scroll connection and fills the height, so it behaves
    // like the populated list inside its parent.
    LazyColumn(
        modifier = Modifier.padding(top = 32.dp)
            .fillMaxHeight()
            .nestedScroll(connection = nestedScrollConnection),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        emptyListItems(this)
    }
}

private fun emptyListItems(lazyListScope: LazyListScope) {
    // Adds one item whose content is NoResultsItem.
    lazyListScope.item(
        content = ComposableSingletons.NoResultsItem
    )
}

@Composable
fun retailerFilterScreen(
    viewModel: RetailerFilterViewModel = koinViewModel(),
    retailerList: List<RetailerFilterType>,
    onFilterClick: (List<RetailerFilterType>) -> Unit
) {
    // Keyed on Unit, this runs once each time the screen enters composition, so a later change to
    // retailerList is not pushed to the view model.
    LaunchedEffect(key1 = Unit) {
        viewModel.updateRetailers(retailerList)
    }
    // The retailer filters are collected as State, so each emission from the view model recomposes
    // the panel with the new list and selection flags.
    val retailerFilters = viewModel.retailerFilters.collectAsState()
    // The panel is composed only while favoritesSelected holds true; otherwise this composable
    // emits nothing.
    if (viewModel.favoritesSelected.collectAsState().value) {
        // Retailer rows go to addFavorite, the favorites row goes to removeFavorite, and
        // submission goes to submitFilter.
        retailerFilterPanel(
            retailerFilterList = readFilteredList(retailerFilters),
            onFilterClick = { submitFilter(onFilterClick, viewModel, it) },
            onClearClick = { clearFilters(viewModel) },
            onRetailerItemClick = { addFavorite(viewModel, it) },
            onMyFavoritesItemClick = { removeFavorite(viewModel, it) },
            isMyFavoritesItem = { isFavorite(viewModel, it) }
        )
    }
}

/**
 * Reading .value here during composition is what subscribes the screen to later list emissions.
 */
private fun readFilteredList(retailerFilters: State<List<RetailerFilterType>>): List<RetailerFilterType> = retailerFilters.value

/**
 * The caller receives the filter list first, and trackClose on the view model runs after the
 * callback returns.
 */
private fun submitFilter(
    onFilterClick: (List<RetailerFilterType>) -> Unit,
    viewModel: RetailerFilterViewModel,
    list: List<RetailerFilterType>
) {
    onFilterClick(list)
    viewModel.trackClose()
}
