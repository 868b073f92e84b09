/*
 * Shows a price filter panel in which the user drags a range slider within known price bounds,
 * sees the chosen minimum and maximum as euro amounts, can reset to the full range and then
 * applies the choice. priceFilterScreen keeps the edited filter in local Compose state and passes
 * it to the stateless priceFilterSection. That section reports every slider move and reset back
 * through onPriceFilterChange and redraws from the updated value. Only the apply button sends the
 * filter to the caller, after first notifying the tracking view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.emptyscreen.presentation.PriceFilterTrackingViewModel
import app.search4.SearchItemState
import app.search5.VisibilityFilter
import app.strings.StringRes
import org.koin.androidx.compose.koinViewModel
import ui.components.Divider
import ui.components.LeadingIconButton
import theme.AppTheme
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Wraps the Material3 RangeSlider with the app's theme colours and shared thumb composable. Every
 * drag position goes straight to onValueChange, and nothing is done when a drag ends.
 */
@Composable
private fun priceRangeSlider(
    modifier: Modifier = Modifier,
    value: ClosedFloatingPointRange<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit
) {
    RangeSlider(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        valueRange = valueRange,
        onValueChangeFinished = {},
        colors = SliderDefaults.colors(
            thumbColor = AppTheme.colors.primary,
            activeTrackColor = AppTheme.colors.primary,
            inactiveTickColor = AppTheme.colors.outline
        ),
        startThumb = RangeSliderComposables.thumbLambda,
        endThumb = RangeSliderComposables.thumbLambda
    )
}

/**
 * Entry point that owns the edited filter, so slider moves and resets stay local until the user
 * applies them.
 */
@Composable
fun priceFilterScreen(
    modifier: Modifier = Modifier,
    priceFilter: SearchItemState.FilterChipState.PriceFilterState,
    contentFilterType: VisibilityFilter,
    viewModel: PriceFilterTrackingViewModel = koinViewModel(),
    onApplyClick: (SearchItemState.FilterChipState.PriceFilterState) -> Unit
) {
    // remember has no key, so a new priceFilter argument passed while this composable stays in
    // composition does not replace the state already being edited.
    val state = remember { mutableStateOf(priceFilter) }
    // The apply callback records the interaction on the view model before forwarding the edited
    // filter, so the tracking call always runs first.
    priceFilterSection(
        modifier = modifier,
        priceFilter = state.value,
        onPriceFilterChange = { state.value = it },
        contentFilterType = contentFilterType,
        onApplyClick = { updatedFilter ->
            viewModel.onPriceFilterInteraction()
            onApplyClick(updatedFilter)
        }
    )
}

/**
 * Keeps no state of its own: it draws the given filter and reports each edit through
 * onPriceFilterChange, so the caller must pass the updated value back in for the slider and labels
 * to move.
 */
@Composable
fun priceFilterSection(
    modifier: Modifier = Modifier,
    priceFilter: SearchItemState.FilterChipState.PriceFilterState,
    onPriceFilterChange: (SearchItemState.FilterChipState.PriceFilterState) -> Unit,
    contentFilterType: VisibilityFilter,
    onApplyClick: (SearchItemState.FilterChipState.PriceFilterState) -> Unit,
) {
    // min and max are the allowed bounds; userSelectedMin and userSelectedMax are the current
    // selection inside them.
    val priceMin = priceFilter.min
    val priceMax = priceFilter.max
    val userSelectedMin = priceFilter.userSelectedMin
    val userSelectedMax = priceFilter.userSelectedMax

    // Nothing is shown until both the bounds and the selection are known
    if (priceMin == null || priceMax == null || userSelectedMin == null || userSelectedMax == null) {
        return
    }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(AppTheme.colors.surface)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(StringRes.priceTitle),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.bodyMedium
            )

            Text(
                text = stringResource(StringRes.resetPrice),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable(
                        onClick = {
                            // Resets the selection to the full available range
                            if (priceFilter.isChanged) {
                                onPriceFilterChange(
                                    priceFilter.copy(
                                        userSelectedMin = priceMin,
                                        userSelectedMax = priceMax,
                                    ),
                                )
                            }
                        },
                    ),
                textAlign = TextAlign.End,
                style = if (priceFilter.isChanged) {
                    AppTheme.typography.labelLarge.copy(color = AppTheme.colors.onSurfaceVariant)
                } else {
                    AppTheme.typography.labelLarge.copy(color = AppTheme.colors.outline)
                }
            )
        }
        // The extra note appears only for VisibilityFilter.ALL, and no text is shown for any other
        // filter type.
        if (contentFilterType == VisibilityFilter.ALL) {
            Text(
                text = stringResource(StringRes.allTypesNote),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                style = AppTheme.typography.bodySmall.copy(color = AppTheme.colors.onSurface),
            )
        }
        // Formats using the device locale's number layout but always with the euro currency. For
        // example, 12.5 becomes "€12.50" in Locale.US and "12,50 €" in Locale.GERMANY.
        val minPriceText = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            currency = Currency.getInstance("EUR")
        }.format(userSelectedMin)
        val maxPriceText = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            currency = Currency.getInstance("EUR")
        }.format(userSelectedMax)


        // The maximum text fills the remaining row width and is end-aligned, so the two amounts
        // sit at opposite edges above the slider.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = minPriceText,
                style = AppTheme.typography.titleSmall,
            )

            Text(
                text = maxPriceText,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.End,
                style = AppTheme.typography.titleSmall,
            )
        }

        priceRangeSlider(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 4.dp),
            value = userSelectedMin.toFloat()..userSelectedMax.toFloat(),
            valueRange = priceMin.toFloat()..priceMax.toFloat(),
            onValueChange = { changedRange ->
                onPriceFilterChange(
                    priceFilter.copy(
                        userSelectedMin = changedRange.start.toDouble(),
                        userSelectedMax = changedRange.endInclusive.toDouble()
                    )
                )
            }
        )
        Divider(
            modifier = Modifier
                .padding(top = 32.dp)
        )

        LeadingIconButton(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 32.dp),
            onClick = { onApplyClick(priceFilter)},
            text = stringResource(StringRes.applyPrice)
        )

        Spacer(modifier = Modifier.height(32.dp))
    }
}
