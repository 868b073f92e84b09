/*
 * Shows brochures as a two-column grid of cards, with a header row that links to an information
 * center. BrochureListScreen collects the view model's resource state and starts the load once. It
 * passes loaded data to BrochureGrid; error, loading and null states draw nothing. BrochureGrid
 * keeps only GenericBrochureState entries and adds impression tracking when session tokens exist.
 * Card clicks go out as SearchEvent values. Each card has a favorite toggle, shrinking URL text,
 * an async image, an optional slug, a subtitle that opens the store finder, and a status badge.
 */
package search.ui

import app.brochure9.SimpleFavorable
import app.brochures.empty.EmptyScreenViewModel
import app.brochures.empty.GenericBrochure
import theme.AppTheme
import theme.IconResources
import app.favorites.ui.favoriteButton
import app.impression.ImpressionSection
import app.navigation.params.StoreFinderParams
import app.resources.StringRes
import app.search4.SearchEvent
import app.session2.SessionTokens
import app.tracking6.trackImpressions
import app.ui.base.Resource
import app.ui.image.asyncImage as AsyncImage
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.Navigator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The header Column and the grid are emitted side by side into the caller's layout, and the
 * modifier reaches only the header. In inspection mode sessionTokens defaults to null, so
 * koinInject is never called and cards are drawn without tracking.
 */
@Composable
fun BrochureGrid(
    modifier: Modifier = Modifier,
    brochures: List<GenericBrochure>,
    sessionTokens: SessionTokens? = if (LocalInspectionMode.current) null else koinInject(),
    onEvent: (SearchEvent) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The title takes all spare width through weight(1f), which pushes the icon and the link
        // text to the row's end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Shared by the icon and the link text, both clickable without ripple
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(StringRes.brochures_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.bodyLarge,
            )
            // The icon and the text next to it send the same InformationCenterTriggered event, so
            // a tap on either has the same effect.
            Icon(
                painter = painterResource(IconResources.ic_information),
                contentDescription = "information center icon",
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(4.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { onEvent(SearchEvent.InformationCenterTriggered) },
                tint = AppTheme.colors.onSurface,
            )
            Text(
                text = stringResource(StringRes.information_center),
                modifier =
                    Modifier
                        .align(Alignment.CenterVertically)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) { onEvent(SearchEvent.InformationCenterTriggered) },
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.labelLarge,
            )
        }
    }

    // Two fixed columns share the width left after 16dp of content padding and 16dp of gap between
    // cells.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Entries of any other GenericBrochure type are dropped, so the count, the keys and the
        // positions refer to this filtered list. For example, [A state, other, B state] becomes
        // [A, B], and B gets position 2, not 3.
        val states = brochures.filterIsInstance<GenericBrochure.GenericBrochureState>()
        // Keys come from each state's id, so Compose keeps a card's remembered state with its
        // brochure when the list changes; two entries with the same id make the lazy grid throw.
        items(
            count = states.size,
            key = { index ->
                val brochureState = states[index]
                brochureState.id
            },
        ) { index ->
            val brochure = states[index]
            BrochureCardContent(
                modifier =
                    if (sessionTokens != null) {
                        // Impressions carry a 1-based position, index + 1, counted over the
                        // filtered states.
                        Modifier
                            .trackImpressions(
                                trackableData =
                                    GenericBrochureTrackableData(
                                        genericBrochure = brochure,
                                        searchIdManager = sessionTokens,
                                        position = index + 1,
                                    ),
                            )
                    } else {
                        Modifier
                    },
                brochure = brochure,
                onClick = { onEvent(SearchEvent.GenericBrochureClicked(brochure, it)) },
            )
        }
    }
}

/**
 * Shrinks text to fit on one line by trial and error. Each layout that wraps lowers the font by
 * 1sp and stores the new style, which triggers another layout, and this repeats until the text
 * fits one line.
 */
@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
) {
    // The style argument is read only on the first composition, because remember has no key; a
    // different style passed later is ignored while the stored one keeps shrinking. Example: 14sp
    // on two lines becomes 13sp, and stops there if that fits on one line.
    var textStyle: TextStyle by remember { mutableStateOf(style) }

    BasicText(
        text = text,
        modifier = modifier,
        style = textStyle,
        onTextLayout = { textLayoutResult: TextLayoutResult ->
            // If multiline, decrease text size
            if (textLayoutResult.lineCount > 1) {
                textStyle = textStyle.copy(fontSize = (textStyle.fontSize.value - 1).sp)
            }
        },
    )
}

/**
 * In inspection mode the navigator is null, so the subtitle's click handler does nothing there.
 */
@Composable
private fun BrochureCardContent(
    modifier: Modifier = Modifier,
    brochure: GenericBrochure.GenericBrochureState,
    navigator: Navigator? = if (LocalInspectionMode.current) null else koinInject(),
    onClick: (String) -> Unit,
) {
    // Holds the URL that the image loader last reported. Until an image has loaded, a click passes
    // an empty string through orEmpty.
    var lastImageLoaded by remember { mutableStateOf<String?>(null) }
    Column(
        modifier = modifier.clickable { onClick(lastImageLoaded.orEmpty()) },
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The favorite state is keyed by the brochure's favoriteType and favoriteValue. The
            // brochure id's string form tags the action with the BrochureCard impression section.
            favoriteButton(
                modifier =
                    Modifier
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                favorable =
                    SimpleFavorable(
                        favoriteType = brochure.favoriteType,
                        favoriteValue = brochure.favoriteValue,
                    ),
                enabled = true,
                enableFeedbackToast = true,
                showRemoveDialog = false,
                source = ImpressionSection.BrochureCard,
                sourceId = brochure.brochureId.stringId,
            )

            AutoSizeText(
                text = brochure.url,
                modifier =
                    Modifier
                        .padding(start = 8.dp),
                style = AppTheme.typography.bodyMedium,
            )
        }

        // The aspect ratio fixes height at width divided by 0.695; a 160dp-wide cell gives an
        // image area about 230dp tall. The background is drawn before the clip, and Fit
        // letterboxes images whose proportions differ.
        AsyncImage(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.695f)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = ShapeDefaults.Medium,
                    ).clip(
                        shape = ShapeDefaults.Medium,
                    ),
            image = brochure.details,
            contentScale = ContentScale.Fit,
            lastLoadedImageUrlCallback = { lastImageLoaded = it },
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Archived brochures omit the slug. The subtitle keeps its 8dp start padding either
            // way.
            if (!brochure.isArchived) {
                Text(
                    text = brochure.slug,
                    color = AppTheme.colors.onSurfaceVariant,
                    style = AppTheme.typography.bodySmall,
                )
            }
            Text(
                text = brochure.subtitle,
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .clickable {
                            // Opens the store finder for this brochure's id with no transition
                            // animation; the two null arguments are passed through unchanged.
                            navigator?.navigateWithParams(
                                StoreFinderParams(brochure.brochureId),
                                StoreFinderParams::class.java,
                                null,
                                null,
                                NoTransition,
                            )
                        },
                color = AppTheme.colors.onSurfaceVariant,
                style = AppTheme.typography.bodySmall,
            )
        }
        StatusBadge(
            status = brochure.status,
        )
    }
}

@Composable
fun BrochureListScreen(
    modifier: Modifier = Modifier,
    viewModel: EmptyScreenViewModel = koinViewModel(),
    onEvent: (SearchEvent) -> Unit,
) {
    // The state is a nullable Resource, and the when below must cover null as well as the three
    // resource types.
    val brochures by viewModel.state.collectAsState()
    when (val resource = brochures) {
        is Resource.ErrorResource -> {}
        is Resource.LoadedResource -> {
            BrochureGrid(
                modifier = modifier,
                brochures = resource.data,
                onEvent = onEvent,
            )
        }
        is Resource.LoadingResource -> {}
        null -> {}
    }
    // The Unit key makes the load run once each time this screen enters composition, not on every
    // recomposition. It starts after the first frame, so that frame shows whatever state the view
    // model already holds.
    LaunchedEffect(Unit) {
        viewModel.loadEmptyScreenBrochures()
    }
}
