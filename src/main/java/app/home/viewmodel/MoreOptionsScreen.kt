/*
 * Renders the More screen as one scrolling column built from a list of settings entries collected
 * from the view model. showMoreOptions collects the current list and hands it to moreItemsList,
 * which walks it in order, drawing each Title as a section header and each Option as a clickable
 * row followed by a divider. Every click goes back out through the single onOptionClicked
 * callback, so the caller decides what an option does.
 */
package app.home.viewmodel

import app.settings2.SettingsOption
import app.settings2.SettingsOption.Option
import app.settings2.SettingsOption.Title
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import ui.components.Divider
import ui.components.TintedImage
import theme.AppTheme

/**
 * Displays the list of options shown on the More screen.
 */
@Composable
fun showMoreOptions(
    viewModel: HomeViewModel = koinViewModel(),
    onOptionClicked: (clickedSetting: Option) -> Unit
) {
    // The initial empty list means the first composition shows only the bottom spacer until the
    // flow emits; each later emission recomposes the whole list.
    val items = viewModel.items.collectAsState(initial = emptyList()).value
    moreItemsList(
        moreItemsList = items,
        onOptionClicked = onOptionClicked
    )
}

@Composable
private fun moreItemsList(
    modifier: Modifier = Modifier,
    moreItemsList: List<SettingsOption>,
    onOptionClicked: (clickedSetting: Option) -> Unit
) {
    // The nested scroll interop connection lets this Compose scrolling take part in nested
    // scrolling with a surrounding View-based parent, and the test tag lets UI tests find the
    // screen root.
    Surface(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTag("more_screen_root")
    ) {
        // verticalScroll composes every item at once rather than lazily, so the whole list scrolls
        // as one block.
        Column(
            modifier = modifier
                .background(AppTheme.colors.background)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // List order is display order; headers and rows appear exactly as the view model emits
            // them.
            for (item in moreItemsList) {
                // Items that are neither Title nor Option match no branch and are not
                // drawn.
                when (item) {
                    is Title -> sectionHeader(option = item)
                    is Option -> {
                        optionRow(
                            option = item,
                            onClicked = onOptionClicked,
                        )
                        // A divider follows every option, including the last option before a
                        // header or at the end of the list.
                        Divider(
                            modifier = modifier
                                .padding(
                                    horizontal = 16.dp
                                )
                        )
                    }
                }
            }

            // Extra empty space after the last entry so it is not flush with the bottom edge when
            // scrolled fully down.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Composable
private fun optionRow(
    modifier: Modifier = Modifier,
    option: Option,
    onClicked: (clickedSetting: Option) -> Unit
) {
    // clickable comes before padding, so the whole padded row responds to taps, not just the icon
    // and text.
    Row(
        modifier = modifier
            .clickable { onClicked(option) }
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is forced to 24 by 24 dp whatever the drawable's own size.
        TintedImage(
            painter = painterResource(option.icon),
            modifier = modifier
                .width(24.dp)
                .height(24.dp)
        )

        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(option.title),
            style = AppTheme.typography.bodyLarge.copy(
                color = AppTheme.colors.onSurface
            )
        )
    }
}

@Composable
private fun sectionHeader(
    modifier: Modifier = Modifier,
    option: Title
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = if (option.smallTopPadding) 8.dp else 32.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(option.title),
            style = AppTheme.typography.titleSmall
        )
    }
}
