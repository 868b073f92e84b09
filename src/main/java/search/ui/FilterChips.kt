/*
 * Renders the search screen's horizontal row of filter chips. FilterChipRow walks the view state's
 * filter list in a LazyRow keyed by each filter's id and dispatches on the FilterChipState subtype
 * to a per-type chip composable. It attaches impression tracking to each chip and adapts its two
 * row-level callbacks so every chip reports its own state object. Each per-type composable decides
 * whether to render at all, whether it counts as selected, and what its label is, then delegates
 * to the shared FilterChip. FilterChip styles the chip and swaps its trailing icon for a remove
 * icon when selected.
 */
package search.ui

import app.strings.StringRes
import theme.AppTheme
import theme.IconResources
import app.search4.SearchItemState
import app.search4.SearchViewState
import app.search5.SortOption
import app.search5.VisibilityFilter
import app.tracking6.trackImpressions
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
fun RetailerFilterChip(
    modifier: Modifier = Modifier,
    retailerFilter: SearchItemState.FilterChipState.RetailerFilterState,
    onRetailerFilterClick: () -> Unit,
    onRetailerFilterRemove: () -> Unit,
) {
    // An empty retailer list emits nothing, so the chip disappears rather than showing its default
    // label.
    if (retailerFilter.retailersList.isEmpty()) return
    // The count only drives the label text. Selection itself comes from isAnySelected, so the two
    // can disagree if the state object is inconsistent.
    val selectedRetailersCount = retailerFilter.retailersList.count { it.isSelected }
    FilterChip(
        modifier = modifier,
        selected = retailerFilter.isAnySelected,
        chipText = retailerFilterLabel(
            filter = retailerFilter,
            numberOfSelectedRetailers = selectedRetailersCount
        ),
        onFilterClick = onRetailerFilterClick,
        onFilterRemove = onRetailerFilterRemove,
    )
}

@Composable
fun SortFilterChip(
    modifier: Modifier = Modifier,
    sortFilter: SearchItemState.FilterChipState.SortFilterState,
    onSortFilterClick: () -> Unit,
    onSortFilterRemove: () -> Unit,
) {
    // NOT_VISIBLE hides the chip entirely, so sortFilterLabel's empty-string branch is not reached
    // from here.
    if (sortFilter.filterType == SortOption.NOT_VISIBLE) return
    // NEARBY is treated as the unselected default, so it keeps the chevron. Every other sort
    // option shows as selected with the remove icon.
    FilterChip(
        modifier = modifier,
        selected = sortFilter.filterType != SortOption.NEARBY,
        chipText = sortFilterLabel(
            option = sortFilter.filterType
        ),
        leadingIcon = null,
        onFilterClick = { onSortFilterClick() },
        onFilterRemove = { onSortFilterRemove() },
    )
}

/**
 * FilterChip is the single styling point for all chip types. The trailingIcon argument is only
 * used while unselected, because a selected chip always shows the remove icon instead.
 */
@Composable
fun FilterChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    chipText: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit) = IconComposables.chevronDownIconLambda,
    onFilterClick: () -> Unit,
    onFilterRemove: () -> Unit,
) {
    val shape = ShapeDefaults.ExtraLarge
    // A selected chip takes Material's default selected input-chip border. An unselected chip gets
    // a 1dp stroke in the theme outline color.
    val border = if (selected) {
        InputChipDefaults.inputChipBorder(
            enabled = true,
            selected = true,
        )
    } else {
        BorderStroke(
            width = 1.dp,
            color = AppTheme.colors.outline,
        )
    }
    // No unselected trailing-icon color is passed, so the chevron keeps Material's default tint,
    // while the selected remove icon uses the selected label color.
    val colors = InputChipDefaults.inputChipColors(
        containerColor = AppTheme.colors.container,
        labelColor = AppTheme.colors.label,
        leadingIconColor = AppTheme.colors.label,
        selectedContainerColor = AppTheme.colors.selectedContainer,
        selectedLabelColor = AppTheme.colors.selectedLabel,
        selectedLeadingIconColor = AppTheme.colors.selectedLabel,
        selectedTrailingIconColor = AppTheme.colors.selectedLabel,
    )
    // The label's style and color are both switched on selected, on top of the chip colors, so
    // text appearance does not depend on the chip's own label coloring alone.
    val label = @Composable {
        val textStyle = if (selected) {
            AppTheme.typography.selectedLabel
        } else {
            AppTheme.typography.label
        }
        val textColor = if (selected) {
            AppTheme.colors.selectedLabel
        } else {
            AppTheme.colors.label
        }
        Text(
            modifier = Modifier.padding(vertical = 10.dp, horizontal = 0.dp),
            text = chipText,
            style = textStyle,
            color = textColor,
        )
    }
    // The remove icon has its own click handler, so tapping the 18dp icon calls onFilterRemove,
    // while tapping anywhere else on the chip calls onFilterClick.
    val removeIcon = @Composable {
        Icon(
            modifier = Modifier
                .size(18.dp)
                .clickable(
                    onClick = {
                        onFilterRemove()
                    },
                ),
            painter = painterResource(IconResources.remove),
            contentDescription = "Remove chip",
        )
    }
    // The trailing icon swap is what turns a selected chip into a removable one. Unselected chips
    // only open their filter via onClick.
    InputChip(
        modifier = modifier,
        selected = selected,
        onClick = onFilterClick,
        label = label,
        trailingIcon = if (selected) removeIcon else trailingIcon,
        leadingIcon = leadingIcon,
        shape = shape,
        colors = colors,
        border = border,
    )
}

/**
 * Both bounds are formatted with the default locale's currency layout but with the currency fixed
 * to EUR. For example, min 1.5 and max 10 in a US locale yield "€1.50 - €10.00", while other
 * locales change the symbol position and separators.
 */
private fun formatPriceRange(min: Double, max: Double): String {
    val minPriceFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    minPriceFormat.currency = Currency.getInstance("EUR")
    val formattedMin = minPriceFormat.format(min)

    val maxPriceFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    maxPriceFormat.currency = Currency.getInstance("EUR")
    val formattedMax = maxPriceFormat.format(max)
    return "$formattedMin - $formattedMax"
}

@Composable
private fun contentFilterLabel(filter: VisibilityFilter): String {
    val resource = when (filter) {
        // NOT_VISIBLE returns an empty label before any resource lookup. ContentFilterChip already
        // returns early for this value, so the branch only matters for other callers.
        VisibilityFilter.NOT_VISIBLE -> return ""
        VisibilityFilter.ALL -> StringRes.contentFilterAll
        VisibilityFilter.ONLY_PRODUCTS -> StringRes.contentFilterOnlyProducts
        VisibilityFilter.ONLY_BROCHURES -> StringRes.contentFilterOnlyBrochures
    }
    return stringResource(resource)
}

@Composable
private fun retailerFilterLabel(
    filter: SearchItemState.FilterChipState.RetailerFilterState,
    numberOfSelectedRetailers: Int
): String =
    when {
        // Order matters here. Nothing selected always gives the default label, even if the passed
        // count is nonzero, and only then does the count choose between the singular and plural
        // resource.
        !filter.isAnySelected -> {
            stringResource(StringRes.retailerFilterDefault)
        }
        numberOfSelectedRetailers == 1 -> {
            stringResource(StringRes.retailerFilterOneSelected)
        }
        else -> {
            // The count is passed as a formatted string argument, so three selected retailers fill
            // the resource's placeholder with "3".
            stringResource(
                StringRes.retailerFilterManySelected,
                numberOfSelectedRetailers.toString()
            )
        }
    }

@Composable
private fun sortFilterLabel(option: SortOption): String {
    val resourceId = when (option) {
        SortOption.PRICE_ASC -> StringRes.sortPriceAsc
        SortOption.PRICE_DESC -> StringRes.sortPriceDesc
        SortOption.NEW -> StringRes.sortNew
        SortOption.EXPIRE_SOON -> StringRes.sortExpireSoon
        SortOption.NEARBY -> StringRes.sortNearby
        SortOption.NOT_VISIBLE -> return ""
    }
    // Only NEARBY gets an extra suffix: a colon and space followed by the detail string, appended
    // after the main sort label.
    val sortItemLabel = if (option == SortOption.NEARBY) {
        ": ${stringResource(StringRes.sortNearbyDetail)}"
    } else {
        ""
    }
    val resLabel = stringResource(resourceId)
    return resLabel + sortItemLabel
}

@Composable
fun ContentFilterChip(
    modifier: Modifier = Modifier,
    contentFilter: SearchItemState.FilterChipState.ContentFilterState,
    onContentFilterRemove: () -> Unit,
    onContentFilterClick: () -> Unit,
) {
    // NOT_VISIBLE hides the chip. ALL is the unselected default, while any narrower content filter
    // shows as selected with the remove icon.
    if (contentFilter.filterType == VisibilityFilter.NOT_VISIBLE) return
    FilterChip(
        modifier = modifier.testTag("ContentFilter"),
        selected = contentFilter.filterType != VisibilityFilter.ALL,
        chipText = contentFilterLabel(
            filter = contentFilter.filterType
        ),
        onFilterClick = onContentFilterClick,
        onFilterRemove = onContentFilterRemove,
    )
}

@Composable
fun FilterChipRow(
    modifier: Modifier = Modifier,
    viewState: SearchViewState,
    onFilterClick: (SearchItemState.FilterChipState) -> Unit,
    onFilterRemove: (SearchItemState.FilterChipState) -> Unit,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // Keys come from each filter's id and must be unique within the list, because LazyRow
        // rejects duplicate keys. Stable ids also let each chip keep its item identity when the
        // list changes.
        val chipsState = viewState.filters.filters
        items(
            items = chipsState,
            key = { filter -> filter.id },
        ) { filter ->
            when (filter) {
                is SearchItemState.FilterChipState.ContentFilterState -> {
                    // Each branch wraps the row callbacks so they receive the concrete filter
                    // object, and each branch adds impression tracking built from that same
                    // filter.
                    ContentFilterChip(
                        modifier = Modifier
                            .trackImpressions(FilterChipTrackableData(filter)),
                        contentFilter = filter,
                        onContentFilterRemove = {
                            onFilterRemove(filter)
                        },
                        onContentFilterClick = {
                            onFilterClick(filter)
                        },
                    )
                }

                is SearchItemState.FilterChipState.RetailerFilterState -> {
                    RetailerFilterChip(
                        modifier = Modifier.trackImpressions(FilterChipTrackableData(filter)),
                        retailerFilter = filter,
                        onRetailerFilterClick = { onFilterClick(filter) },
                        onRetailerFilterRemove = { onFilterRemove(filter) }
                    )
                }

                is SearchItemState.FilterChipState.SortFilterState -> {
                    SortFilterChip(
                        modifier = Modifier.trackImpressions(FilterChipTrackableData(filter)),
                        sortFilter = filter,
                        onSortFilterClick = { onFilterClick(filter) },
                        onSortFilterRemove = { onFilterRemove(filter) },
                    )
                }

                is SearchItemState.FilterChipState.PriceFilterState -> {
                    // The price chip is the only one needing row-level state beyond its own
                    // filter. It reads the current content filter type and whether there are
                    // offers to decide visibility.
                    PriceFilterChip(
                        modifier = Modifier.trackImpressions(FilterChipTrackableData(filter)),
                        priceFilter = filter,
                        contentFilterType = viewState.contentFilter.filterType,
                        hasOffers = viewState.hasOffers,
                        onPriceFilterClick = { onFilterClick(filter) },
                        onPriceFilterRemove = { onFilterRemove(filter) }
                    )
                }
            }
        }
    }
}

@Composable
fun PriceFilterChip(
    modifier: Modifier = Modifier,
    priceFilter: SearchItemState.FilterChipState.PriceFilterState,
    contentFilterType: VisibilityFilter,
    hasOffers: Boolean,
    onPriceFilterClick: () -> Unit,
    onPriceFilterRemove: () -> Unit
) {
    // The chip needs both bounds and both user-selected values. If any of the four is null,
    // nothing is rendered.
    if (priceFilter.max == null || priceFilter.min == null) return
    // The user-selected values are read even when the filter is unchanged, although only the
    // changed case uses them in the label.
    val minPrice = priceFilter.userSelectedMin ?: return
    val maxPrice = priceFilter.userSelectedMax ?: return

    // Only show price filter chip if:
    // 1. There are offers in the search results, OR
    // 2. Content filter is ALL and the price filter has been changed
    val shouldShow = hasOffers || (
        contentFilterType == VisibilityFilter.ALL &&
            priceFilter.isChanged
        )

    // For example, with no offers and content filter ALL, an unchanged price filter stays hidden,
    // while a changed one still appears so it can be removed.
    if (!shouldShow) return

    // Format based on whether filter is changed or not
    val labelText = if (priceFilter.isChanged) {
        // When changed, show the user selected price range
        formatPriceRange(minPrice, maxPrice)
    } else {
        // When not changed, show the default label without a price range
        stringResource(StringRes.priceFilterDefault)
    }

    // Selection mirrors isChanged, so an unchanged price chip shows the default label with the
    // chevron, and a changed one shows the euro range with the remove icon.
    FilterChip(
        modifier = modifier,
        selected = priceFilter.isChanged,
        chipText = labelText,
        onFilterClick = onPriceFilterClick,
        onFilterRemove = onPriceFilterRemove,
    )
}
