/*
 * Renders a scrollable debug screen from the view model's item list: DebugScreen collects the
 * items and passes them, with the navigation callbacks, to ScreenContent. ScreenContent draws a
 * top bar with flag and share actions, then one row per item in list order: text items as a title
 * with an optional subtitle, and checkbox items as a toggle. Each checkbox row keeps its own
 * checked state for display and reports every toggle, with the new value, to the view model's
 * onItemToggled.
 */
package debug.ui

import ui.components.ActionIcon
import ui.components.ClickableText
import ui.components.SettingsCheckbox
import ui.components.TopBar
import theme.AppTheme
import theme.IconResources
import debug.DebugMenuStrings
import app.debugmenu.DebugMenuViewModel
import app.debuginfo.DebugInfoItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun DebugScreen(
    viewModel: DebugMenuViewModel = koinViewModel(),
    onBackButtonClick: () -> Unit,
    onFlagClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // Until the items source emits, the list is empty, so the screen shows only the top bar; each
    // later emission recomposes the rows.
    val debugInfoItems by viewModel.items.collectAsState(initial = emptyList())

    // The view model method reference is passed down as the toggle callback, so checkbox rows
    // never touch the view model directly.
    ScreenContent(
        onBackButtonClick = onBackButtonClick,
        experimentsList = debugInfoItems,
        onFlagClick = onFlagClick,
        onShareClick = onShareClick,
        onItemClicked = viewModel::onItemToggled
    )
}

@Composable
private fun ScreenContent(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    experimentsList: List<DebugInfoItem>,
    onFlagClick: () -> Unit,
    onShareClick: () -> Unit,
    onItemClicked: (DebugInfoItem.DebugInfoCheckBoxItem, Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
    ) {
        // The back action is wrapped in a lambda rather than passed directly; either way the call
        // reaches onBackButtonClick on each tap.
        TopBar(
            actions = listOf(
                ActionIcon(resId = IconResources.flag, action = onFlagClick),
                ActionIcon(resId = IconResources.share, action = onShareClick)
            ),
            title = stringResource(DebugMenuStrings.title),
            onBack = { onBackButtonClick() }
        )

        // Rows are emitted in list order, and the type of each item picks its layout.
        experimentsList.forEach { item ->
            when (item) {
                is DebugInfoItem.DebugInfoTextItem -> InfoItem(item = item)
                is DebugInfoItem.DebugInfoCheckBoxItem -> CheckBoxItem(
                    item = item,
                    onItemClick = onItemClicked
                )
            }
        }
    }
}

@Composable
private fun InfoItem(
    modifier: Modifier = Modifier,
    item: DebugInfoItem.DebugInfoTextItem
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The top padding spaces consecutive text rows; the title and subtitle stack left-aligned.
        Column(
            modifier = modifier.padding(top = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(title = item.title)
            SubtitleText(text = item.subtitle)
        }

        // The weighted spacer takes the row's leftover width, so the text stays at the start edge.
        Spacer(modifier = modifier.weight(1F))
    }
}

@Composable
private fun TitleText(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(
        text = title,
        modifier = modifier.padding(PaddingValues(start = 16.dp, bottom = 0.dp)),
        style = AppTheme.typography.bodyLarge
    )
}

@Composable
private fun SubtitleText(
    modifier: Modifier = Modifier,
    text: String?,
) {
    // A null subtitle emits nothing, leaving a title-only row with the same top padding.
    text?.let {
        Text(
            text = text,
            modifier = modifier.padding(PaddingValues(start = 16.dp, end = 16.dp)),
            style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.secondaryText)
        )
    }
}

@Composable
internal fun CheckBoxItem(
    modifier: Modifier = Modifier,
    item: DebugInfoItem.DebugInfoCheckBoxItem,
    onItemClick: (DebugInfoItem.DebugInfoCheckBoxItem, Boolean) -> Unit
) {
    // Seeded from item.isChecked and re-keyed on the item and its isChecked, so a new item or value
    // at this position resets the box; the local state is what the checkbox shows.
    val isChecked = remember(item, item.isChecked) { mutableStateOf(item.isChecked) }

    Row {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The local state changes first so the box flips at once, then the same new value is
            // reported along with the item.
            SettingsCheckbox(
                checked = isChecked.value,
                onCheckedChange = { checked ->
                    isChecked.value = checked
                    onItemClick(item, checked)
                }
            )
            // Tapping the title also toggles: with the box unchecked, the value becomes true and
            // onItemClick gets true, because it reads the state after the assignment.
            ClickableText(
                text = item.title,
                style = AppTheme.typography.bodyLarge,
                onClick = {
                    isChecked.value = !isChecked.value
                    onItemClick(item, isChecked.value)
                }
            )
        }

        // The spacer fills the rest of the outer row, keeping the checkbox and title against the
        // start edge.
        Spacer(modifier = modifier.weight(1F))
    }
}
