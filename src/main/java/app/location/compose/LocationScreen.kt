/*
 * Builds the location picker screen in Compose, where the user chooses between searching by zip
 * code and searching by address, or asks for nearby detection. LocationScreen reads
 * LocationViewModel's state and passes it, together with view model callbacks, to LocationList.
 * LocationList is a lazy list whose first item is LocationScreenContent (header, search field and
 * shortcut rows) and whose remaining items are result rows chosen by item type. Text the user
 * types goes only to the view model, and the field shows state.input as the view model publishes
 * it, so the field updates only when state updates. The private helpers render the row icons,
 * titles and subtitles.
 */
package app.location.compose

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltatia.feature.location.LocationItem
import com.taltatia.feature.location.LocationViewModel
import theme.AppTheme
import designsystem.IconResources
import localization.StringRes
import location.ui.LocationImages
import location.ui.LocationScreenState
import location.ui.LocationType
import ui.components.SearchField
import ui.components.SearchKeyboardMode
import ui.components.Divider
import ui.components.TintedImage
import ui.components.TopBar

@Composable
fun LocationScreen(viewModel: LocationViewModel) {
    // Collecting the flow recomposes the whole screen on each new state, so mode, input and
    // results always come from one snapshot.
    val state by viewModel.state.collectAsState()
    val isZip = state.type == LocationType.Zip
    // System back is intercepted only in address mode and returns to zip mode; in zip mode the
    // handler is disabled, so back goes to whatever handlers are below it.
    BackHandler(enabled = !isZip, onBack = viewModel::onManualZipClicked)
    LocationList(
        fetchAutocompletePredictions = viewModel::searchCity,
        locationScreenState = state,
        onNearbyClick = viewModel::onAutoDetectClicked,
        onSwitchToAddressClick = viewModel::onManualAddressClicked,
        onSwitchToZipClick = viewModel::onManualZipClicked,
        onLocationClick = viewModel::onLocationSelected
    )
}

@Composable
fun LocationScreenContent(
    modifier: Modifier = Modifier,
    fetchAutocompletePredictions: (String) -> Unit,
    locationScreenState: LocationScreenState,
    onSwitchToZipClick: () -> Unit,
    onNearbyClick: () -> Unit,
    onSwitchToAddressClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Null when no dispatcher owner is provided, in which case the top bar's back action does
    // nothing beyond clearing focus.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val isZip = locationScreenState.type == LocationType.Zip
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Both shortcut rows below are shown only while the field is empty and hide as soon as the
        // user types.
        val hasInput = locationScreenState.input.isNotEmpty()
        // In address mode the leading icon of the search field switches back to zip mode
        val onLeadingIconClick: (() -> Unit)? = if (isZip) null else {
            {
                // Focus is cleared before switching so the keyboard does not stay open for the old
                // keyboard mode.
                focusManager.clearFocus()
                onSwitchToZipClick()
            }
        }
        // The title bar and intro text appear only in zip mode; address mode shows a 16dp spacer
        // instead (next block), so the field keeps some top spacing.
        AnimatedVisibility(
            isZip
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                TopBar(
                    title = stringResource(StringRes.location_title),
                    onBack = if (locationScreenState.isOnOnboarding) null else {
                        {
                            focusManager.clearFocus()
                            // Sends a normal back press through the dispatcher; this branch only
                            // shows in zip mode, where this screen's BackHandler is disabled, so
                            // the press goes to handlers below it.
                            onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                )
                Text(
                    text = stringResource(StringRes.location_intro),
                    modifier = modifier.padding(start = 16.dp, bottom = 16.dp, end = 16.dp),
                    style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.secondaryText)
                )
            }
        }
        AnimatedVisibility(
            !isZip
        ) {
            Spacer(modifier.height(16.dp))
        }
        val input = locationScreenState.input
        SearchField(
            text = input,
            label = stringResource(
                if (isZip) StringRes.location_zip_hint else StringRes.location_address_hint
            ),
            singleLine = true,
            onValueChange = {
                fetchAutocompletePredictions(it)
            },
            onIconClick = onLeadingIconClick,
            onSearch = { softwareKeyboardController?.hide() },
            icon = if (isZip) IconResources.ic_search else IconResources.ic_back,
            keyboardMode = if (isZip) SearchKeyboardMode.SearchNumber else SearchKeyboardMode.SearchCapitalized,
        )
        // The nearby row is offered in both modes whenever the input is empty.
        AnimatedVisibility(
            !hasInput
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier.height(16.dp))
                IconTitleItem(
                    iconPainter = painterResource(LocationImages.ic_nearby),
                    title = stringResource(StringRes.location_nearby_title),
                    subtitle = stringResource(StringRes.location_nearby_subtitle),
                    onItemClick = onNearbyClick
                )
            }
        }
        // The switch-to-address row shows only in zip mode with empty input; in address mode the
        // leading icon is the way back.
        AnimatedVisibility(
            isZip && !hasInput
        ) {
            IconTitleItem(
                iconPainter = painterResource(LocationImages.ic_address),
                title = stringResource(StringRes.location_address_title),
                subtitle = stringResource(StringRes.location_address_subtitle),
                onItemClick = onSwitchToAddressClick
            )
        }
    }
}

@Composable
fun LocationList(
    modifier: Modifier = Modifier,
    fetchAutocompletePredictions: (String) -> Unit,
    locationScreenState: LocationScreenState,
    onNearbyClick: () -> Unit,
    onSwitchToAddressClick: () -> Unit,
    onSwitchToZipClick: () -> Unit,
    onLocationClick: (LocationItem.Location2.NamedLocation) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    LazyColumn(
        modifier = modifier.background(AppTheme.colors.background).fillMaxWidth().pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        }
    ) {
        // The search UI is the list's first item, so it scrolls with the results rather than
        // staying pinned.
        item {
            LocationScreenContent(
                fetchAutocompletePredictions = fetchAutocompletePredictions,
                locationScreenState = locationScreenState,
                onSwitchToZipClick = onSwitchToZipClick,
                onNearbyClick = onNearbyClick,
                onSwitchToAddressClick = onSwitchToAddressClick,
            )
        }
        // No key is given, so rows are identified by position. Because function types accept
        // supertypes as parameters, the single NamedLocation callback serves both row kinds.
        items(locationScreenState.items) { item ->
            when (item) {
                is LocationItem.Location2.NamedLocation.NamedLocationItem -> SelectableLocationRow(
                    item = item,
                    onClick = onLocationClick
                )
                is LocationItem.Location2.NamedLocation.LocationItemModel -> LocationItemRowPublic(
                    item = item,
                    onClick = onLocationClick
                )
                else -> Unit
            }
        }
    }
}

@Composable
fun IconTitleItem(
    modifier: Modifier = Modifier,
    iconPainter: Painter,
    title: String,
    subtitle: String,
    onItemClick: () -> Unit
) {
    // The whole row, padding included, is clickable because clickable comes before padding in the
    // chain.
    Row(
        modifier = modifier.clickable(
            onClick = onItemClick
        ).fillMaxWidth().padding(
            start = 16.dp,
            top = 8.dp,
            bottom = 16.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 44dp circle on the surface colour, with the icon tinted primary and centred in it.
        Box(
            modifier = modifier.size(44.dp).background(
                AppTheme.colors.surface,
                CircleShape
            ),
            contentAlignment = Alignment.Center
        ) {
            TintedImage(
                painter = iconPainter, filter = ColorFilter.tint(AppTheme.colors.primary)
            )
        }
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            TitleText(title = title)
            Subtitle(subtitle = subtitle)
        }
    }
}

@Composable
private fun TitleText(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier.padding(start = 16.dp),
        style = AppTheme.typography.titleMedium
    )
}

@Composable
private fun Subtitle(modifier: Modifier = Modifier, subtitle: String?) {
    // A null subtitle renders nothing, so the row shows only its title.
    if (subtitle != null) {
        Text(
            text = subtitle,
            modifier = modifier.padding(start = 16.dp),
            style = AppTheme.typography.bodyMedium.copy(color = AppTheme.colors.secondaryText)
        )
    }
}

@Composable
private fun HighlightedTitle(
    modifier: Modifier = Modifier,
    title: String,
    highlightStart: Int? = null,
    highlightEnd: Int? = null,
    bold: Boolean = false
) {
    // Bold is applied only when bold is true and both bounds are set; otherwise the title is
    // plain. For example, title "Main Street", start 0 and end 4 bolds "Main". Bounds must lie
    // within the title, with start not after end.
    val spans = if (bold && highlightStart != null && highlightEnd != null) {
        listOf(
            AnnotatedString.Range(
                SpanStyle(
                    fontWeight = FontWeight.Bold
                ),
                start = highlightStart,
                end = highlightEnd
            )
        )
    } else {
        emptyList()
    }
    val text = AnnotatedString(title, spans)
    Text(
        text = text,
        modifier = modifier.padding(start = 16.dp),
        style = AppTheme.typography.bodyMedium
    )
}

@Composable
private fun LocationItemRowPublic(
    modifier: Modifier = Modifier,
    item: LocationItem.Location2.NamedLocation.LocationItemModel,
    onClick: (LocationItem.Location2.NamedLocation.LocationItemModel) -> Unit
) {
    // A null iconRes selects the indented, icon-less layout below.
    val icon = item.iconRes
    Row(
        modifier = modifier.clickable(
            onClick = {
                onClick(item)
            }
        ).padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 16.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon the text is indented so that it lines up with rows that have one
        val textIndent = if (icon != null) {
            // The image is emitted as a side effect of this branch, which then yields null so the
            // text gets no extra indent. Without an icon the branch yields 24dp instead.
            TintedImage(
                painter = painterResource(icon)
            )
            null
        } else {
            24.dp
        }
        Column(
            modifier = modifier.padding(start = textIndent ?: 0.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Titles here are never highlighted, unlike SelectableLocationRow.
            HighlightedTitle(title = item.name)
            Subtitle(subtitle = item.subtitle)
        }
        // Takes up the remaining width so the clickable row stretches to the end.
        Spacer(modifier.weight(1f))
    }
}

@Composable
private fun SelectableLocationRow(
    modifier: Modifier = Modifier,
    item: LocationItem.Location2.NamedLocation.NamedLocationItem,
    onClick: (LocationItem.Location2.NamedLocation.NamedLocationItem) -> Unit
) {
    Row(
        modifier = modifier.clickable(
            onClick = {
                onClick(item)
            }
        ).padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 16.dp
        ).testTag("lazy_column_test_tag"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TintedImage(
            painter = painterResource(IconResources.ic_location_pin)
        )
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Bolds the range item.start to item.end of the name; if either bound is null the name
            // is shown plain.
            HighlightedTitle(
                title = item.name,
                highlightStart = item.start,
                highlightEnd = item.end,
                bold = true
            )
            // Skips Subtitle entirely when there is no subtitle; Subtitle would render nothing for
            // null anyway.
            item.subtitle?.let {
                Subtitle(subtitle = it)
            }
        }
        // Fills the remaining width, as in LocationItemRowPublic.
        Spacer(modifier.weight(1f))
    }
}

@Composable
fun SectionHeader(modifier: Modifier = Modifier, name: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.padding(
            start = 16.dp,
            top = 16.dp,
            bottom = 16.dp,
        )
    ) {
        // The label comes first and the divider follows, 16dp after it, on the same line.
        UppercaseLabel(name)
        Divider(
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

@Composable
private fun UppercaseLabel(title: String) {
    Text(
        title.uppercase(),
        style = AppTheme.typography.labelSmall.copy(color = AppTheme.colors.secondaryText)
    )
}
