/*
 * Shows a rounded, scrollable panel where the user picks one sort option and confirms it with an
 * apply button. SortFilterPanel keeps the pending choice in remembered state and passes it down to
 * FilterSheet. FilterSheet builds the option list and draws one FilterChip row per option. Tapping
 * a row only changes the pending choice through onFilterChange, and the caller hears nothing until
 * apply is pressed. On apply, the caller's callback runs first, then the view model's
 * trackDismiss.
 */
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.listing.viewmodel.SortFilterViewModel
import app.search5.SortOption
import org.koin.androidx.compose.koinViewModel
import resources.R
import theme.AppTheme
import ui.components.Divider
import ui.components.LeadingIconButton
import ui.components.RadioOption

@Composable
fun SortFilterPanel(
    viewModel: SortFilterViewModel = koinViewModel(),
    filterType: SortOption,
    showPriceSort: Boolean,
    onFilterApply: (sortOption: SortOption) -> Unit,
) {
    // remember has no key, so the pending choice starts from the first filterType only. A
    // different filterType passed on a later recomposition does not reset it.
    var enabledFilterType by remember { mutableStateOf(filterType) }
    FilterSheet(
        filterType = enabledFilterType,
        showPriceSort = showPriceSort,
        onFilterChange = { enabledFilterType = it },
        onFilterApply = {
            onFilterApply(it)
            viewModel.trackDismiss()
        },
    )
}

/**
 * The row is clickable only while unselected, so tapping the current option's text does nothing.
 * The radio button's own onClick is not gated, so tapping it sends the current option again. This
 * leaves the pending state in SortFilterPanel unchanged.
 */
@Composable
private fun FilterChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    filterType: SortOption,
    onFilterClick: (SortOption) -> Unit,
) {
    Row(
        modifier
            .clickable(enabled = !selected, onClick = { onFilterClick(filterType) }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp, bottom = 16.dp),
            style = AppTheme.typography.body,
        )
        RadioOption(
            modifier = Modifier.size(20.dp),
            selected = selected,
            onClick = { onFilterClick(filterType) },
        )
    }
}

/**
 * The sheet holds no selection state of its own: it highlights filterType and reports taps. The
 * caller must feed the changed value back as filterType for the highlight to move.
 */
@Composable
public fun FilterSheet(
    modifier: Modifier = Modifier,
    filterType: SortOption,
    showPriceSort: Boolean = true,
    onFilterChange: (SortOption) -> Unit,
    onFilterApply: (SortOption) -> Unit,
) {
    // The list is built once, from the showPriceSort and filterType seen at first composition, and
    // later changes to either do not rebuild it. For example, showPriceSort false with NEW
    // selected gives three rows. With PRICE_DESC selected, the price rows still appear first,
    // giving five rows, so the current choice is always listed.
    val options = remember {
        mutableListOf<SortFilterModel>().apply {
            // Price sorts are offered when enabled or when one of them is already selected.
            if (showPriceSort || (filterType == SortOption.PRICE_ASC || filterType == SortOption.PRICE_DESC)) {
                addAll(
                    listOf(
                        SortFilterModel(SortOption.PRICE_ASC, R.string.sort_price_ascending),
                        SortFilterModel(SortOption.PRICE_DESC, R.string.sort_price_descending),
                    ),
                )
            }
            addAll(
                listOf(
                    SortFilterModel(SortOption.NEARBY, R.string.sort_nearby),
                    SortFilterModel(SortOption.NEW, R.string.sort_newest),
                    SortFilterModel(SortOption.EXPIRE_SOON, R.string.sort_expire_soon),
                ),
            )
        }
    }
    Column(
        modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.background)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.sort_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.title.copy(color = AppTheme.colors.secondaryText),
        )
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            options.forEachIndexed { index, sortFilterModel ->
                FilterChip(
                    text = stringResource(sortFilterModel.textResId),
                    selected = filterType == sortFilterModel.currentFilterType,
                    filterType = sortFilterModel.currentFilterType,
                    onFilterClick = { onFilterChange(it) },
                )
                // dec() gives size minus one, so a divider goes only between rows. With five
                // options, dividers follow indices 0 to 3 and none follows the last row.
                if (index < options.size.dec()) {
                    Divider()
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Divider()
        Spacer(Modifier.height(24.dp))
        // Applies the filterType this sheet was last composed with. In SortFilterPanel that is the
        // pending choice, not the value the panel opened with.
        LeadingIconButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterHorizontally),
            onClick = { onFilterApply(filterType) },
            text = stringResource(R.string.action_apply),
        )
        Spacer(Modifier.height(24.dp))
    }
}
