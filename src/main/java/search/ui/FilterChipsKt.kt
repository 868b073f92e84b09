/*
 * Shows a rounded panel of three visibility filters with an apply button, and reports the chosen
 * filter only when that button is pressed. FilterSection keeps the pending choice in local state,
 * seeded from its filterType argument. Each FilterItem compares its own type with that state to
 * pick its look and to decide whether it can be tapped, and a tap writes its own type back into
 * the state. FilterSelector wraps FilterSection so that applying a filter first forwards it to the
 * caller and then calls trackDismiss on a ContentFilterViewModel, which by default comes from
 * Koin.
 */
package search.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listing.viewmodel.ContentFilterViewModel
import app.search5.VisibilityFilter
import org.koin.androidx.compose.koinViewModel
import ui.components.Divider
import ui.components.LeadingIconButton
import ui.components.TintedImage
import theme.AppTheme
import theme.ColorRes
import theme.IconResources
import res.StringRes

@Composable
fun FilterSelector(
    filterType: VisibilityFilter,
    viewModel: ContentFilterViewModel = koinViewModel(),
    onFilterClick: (VisibilityFilter) -> Unit,
) {
    // The caller's callback runs before trackDismiss, so the caller's handling of the applied
    // filter happens first. This lambda is always non-null, so the apply button in FilterSection
    // always reports a value when used through this function.
    FilterSection(
        filterType = filterType,
        onFilterClick = {
            onFilterClick(it)
            viewModel.trackDismiss()
        }
    )
}

@Composable
private fun FilterItem(
    modifier: Modifier = Modifier,
    @DrawableRes enabledDrawableResId: Int,
    @DrawableRes disabledDrawableResId: Int,
    text: String,
    enabledFilterType: VisibilityFilter,
    currentFilterType: VisibilityFilter,
    onFilterClick: (VisibilityFilter) -> Unit
) {
    // The names are crossed: enabledFilterType is the section's currently chosen filter, and
    // currentFilterType is the filter this item stands for. The item counts as selected when the
    // two match.
    val isSelected = currentFilterType == enabledFilterType

    val interactionSource = remember { MutableInteractionSource() }

    // Taps are ignored on the item that is already selected, and indication null means no ripple
    // is drawn. An unselected item reports its own filter type, so tapping the products item while
    // ALL is chosen reports ONLY_PRODUCTS.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !isSelected,
                onClick = { onFilterClick(currentFilterType) }
            )
            .padding(horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the selected icon gets a 2 dp circular border in the theme's selected-border color.
        // An unselected item passes a plain Modifier, so no ring is drawn.
        val borderModifier = if (isSelected)
            Modifier.border(BorderStroke(2.dp, colorResource(ColorRes.filterSelectedBorder)), CircleShape)
        else
            Modifier

        TintedImage(
            painterResource(if (isSelected) enabledDrawableResId else disabledDrawableResId),
            borderModifier
        )

        Spacer(Modifier.height(12.dp))

        val textStyle = if (isSelected)
            AppTheme.typography.labelBold.copy(color = AppTheme.colors.selectedText)
        else
            AppTheme.typography.labelRegular.copy(color = AppTheme.colors.unselectedText)

        // Labels are capped at 90 dp wide and two lines. A longer label wraps to a second line and
        // is then cut with an ellipsis.
        Text(
            text = text,
            modifier = Modifier.widthIn(max = 90.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = textStyle
        )
    }
}

@Composable
fun FilterSection(
    modifier: Modifier = Modifier,
    filterType: VisibilityFilter,
    onFilterClick: ((VisibilityFilter) -> Unit)? = null
) {
    // Sets the row order as ALL, ONLY_PRODUCTS, ONLY_BROCHURES. Each entry pairs a filter type
    // with its label and its two icon variants, and remember keeps the same list across
    // recompositions.
    val filters = remember {
        listOf(
            ContentFilterModel(
                currentFilterType = VisibilityFilter.ALL,
                textResId = StringRes.filterAll,
                enabledDrawableResId = IconResources.filterAllEnabled,
                disabledDrawableResId = IconResources.filterAllDisabled
            ),
            ContentFilterModel(
                currentFilterType = VisibilityFilter.ONLY_PRODUCTS,
                textResId = StringRes.filterOnlyProducts,
                enabledDrawableResId = IconResources.filterProductsEnabled,
                disabledDrawableResId = IconResources.filterProductsDisabled
            ),
            ContentFilterModel(
                currentFilterType = VisibilityFilter.ONLY_BROCHURES,
                textResId = StringRes.filterOnlyBrochures,
                enabledDrawableResId = IconResources.filterBrochuresEnabled,
                disabledDrawableResId = IconResources.filterBrochuresDisabled
            )
        )
    }

    // The filterType argument only seeds this state on first composition. Because remember has no
    // key, a different filterType passed later by the caller does not replace a choice already
    // held here.
    var enabledFilterType by remember { mutableStateOf(filterType) }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.surface)
            .fillMaxWidth(),
    ) {
        Text(
            text = stringResource(StringRes.filterSectionTitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.sectionTitle.copy(color = AppTheme.colors.text)
        )

        Spacer(Modifier.height(24.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {

            // Inside the onFilterClick lambda, it is that lambda's own parameter, the type
            // reported by the tapped item, and not the forEach element. Assigning it to the state
            // recomposes the items, so the highlight moves, for example from ALL to
            // ONLY_BROCHURES.
            filters.forEach {
                FilterItem(
                    enabledDrawableResId = it.enabledDrawableResId,
                    disabledDrawableResId = it.disabledDrawableResId,
                    text = stringResource(it.textResId),
                    enabledFilterType = enabledFilterType,
                    currentFilterType = it.currentFilterType,
                    onFilterClick = { enabledFilterType = it }
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // The divider marks off the filter choices from the apply button below, with 12 dp of
        // space above it and 20 dp below.
        Divider()

        Spacer(Modifier.height(20.dp))

        // The chosen filter is only reported once this button is pressed
        LeadingIconButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            onClick = { onFilterClick?.invoke(enabledFilterType) },
            text = stringResource(StringRes.applyFilter)
        )

        // When onFilterClick is null, as it is by default, pressing apply reports nothing; the
        // choice still changes the highlight but stays local to this section.
        Spacer(Modifier.height(24.dp))
    }
}
