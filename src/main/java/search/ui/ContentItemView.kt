/*
 * Draws one search result cell, either a brochure card or an offer item, inside a box of fixed
 * height. Impression tracking is attached only when session tokens exist, which never happens in
 * preview mode because the tokens then default to null. The brochure card remembers the string
 * last reported by the image loader and sends it in its click event, together with a newly built
 * brochure state.
 */
package search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.brochure9.BrochureId
import app.search4.SearchEvent
import app.search4.SearchItemState.ContentItemState
import app.search5.Content
import app.session2.SessionTokens
import app.tracking6.trackImpressions
import app.validity.ValidityFormatter
import com.taltatia.feature.brochures.ui.TestValidityFormatter
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.model.formatting.TestPriceFormatter
import org.koin.compose.koinInject
import org.koin.dsl.module
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.search3.ViewType
import app.search3.ViewTypeWrapper
import app.ui.image.asyncImage
import de.zenrorix.android.R
import theme.AppTheme

@Composable
internal fun ContentItemView(
    modifier: Modifier = Modifier,
    contentItem: ContentItemState,
    position: Int,
    sessionTokens: SessionTokens? =
        if (LocalInspectionMode.current) null else koinInject(),
    onEvent: (SearchEvent) -> Unit,
    onDistanceClick: (BrochureId) -> Unit
) {
    // The fixed 260dp height caps every cell, so the card's weighted cover shrinks to the space
    // the text rows leave.
    Box(
        modifier = modifier.height(260.dp)
    ) {
        when (contentItem) {
            is ContentItemState.BrochureState -> {
                // Without tokens the card gets a bare Modifier and records no impressions. The
                // reported position is position + 1, so index 0 appears as 1 and index 4 as 5.
                BrochureCard(
                    modifier =
                        (sessionTokens?.let { tokens ->
                            Modifier.trackImpressions(
                                BrochureTrackableData(
                                    contentItem,
                                    tokens,
                                    position = position + 1
                                )
                            )
                        } ?: Modifier),
                    brochureListItemModel = contentItem.contentItem.data,
                    onEvent = onEvent,
                    onDistanceClick = onDistanceClick
                )
            }

            is ContentItemState.OfferState -> {
                // Same tracking rule as the brochure card, but with offer data.
                OfferItem(
                    modifier =
                        (sessionTokens?.let { tokens ->
                            Modifier.trackImpressions(
                                OfferTrackableData(
                                    contentItem,
                                    tokens,
                                    position = position + 1
                                )
                            )
                        } ?: Modifier),
                    offerItem = contentItem.contentItem.data,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * Binds test price and validity formatters for previews. The price formatter is built anew on each
 * lookup, while the validity one is the same TestValidityFormatter value every time.
 */
private val previewModule = module {
    factory<PriceFormatter> { TestPriceFormatter() }
    factory<ValidityFormatter> { TestValidityFormatter }
}

/**
 * One brochure of the search results: its cover, title, publisher and distance, and its badge.
 * A tap on the card opens the brochure (with the cover last loaded), a tap on the distance the
 * stores of the brochure.
 */
@Composable
internal fun BrochureCard(
    modifier: Modifier = Modifier,
    brochureListItemModel: Content.Brochure,
    onEvent: (SearchEvent) -> Unit,
    onDistanceClick: (BrochureId) -> Unit
) {
    // Holds the string last reported by the image callback. rememberSaveable keeps it across
    // configuration changes, so a click after rotation still sends it.
    var lastImageLoaded by rememberSaveable { mutableStateOf("") }
    // Remembered so the same source survives recompositions; with indication null the card shows
    // no press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The click builds a fresh brochure state wrapped with ViewType.MAIN instead of reusing the
    // caller's state. It reads lastImageLoaded at tap time, not at composition time.
    Column(
        modifier = modifier
            .testTag("BrochureCard")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onEvent(
                        SearchEvent.ContentItemClicked(
                            ContentItemState.BrochureState(
                                ViewTypeWrapper(brochureListItemModel, ViewType.MAIN)
                            ), lastImageLoaded
                        )
                    )
                }
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // Width-to-height ratio 0.695, so a 139dp-wide cover is 200dp tall. Background and clip
        // share the same 10dp rounded shape, so the placeholder and image corners match. Fit keeps
        // the whole cover visible over the placeholder, and weight(1f) lets the image take the
        // column height left by the rows below.
        asyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.695f)
                .background(AppTheme.colors.placeholder, ShapeDefaults.Small.copy(CornerSize(10.dp)))
                .clip(ShapeDefaults.Small.copy(CornerSize(10.dp)))
                .weight(1f),
            contentScale = ContentScale.Fit,
            image = brochureListItemModel.image,
            lastLoadedImageUrlCallback = { lastImageLoaded = it }
        )
        Text(
            text = brochureListItemModel.title,
            style = AppTheme.typography.subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Single line with default clipping, unlike the title, which ends in an ellipsis.
        Text(
            text = brochureListItemModel.publisher.name,
            style = AppTheme.typography.body,
            maxLines = 1
        )
        // This inner clickable consumes the tap, so touching the distance calls onDistanceClick
        // with the brochure id without also firing the card's click.
        Text(
            modifier = Modifier.clickable { onDistanceClick(brochureListItemModel.brochureId) },
            text = stringResource(R.string.search_brochure_distance, brochureListItemModel.distance),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.body
        )
        StatusBadge(status = brochureListItemModel.badge)
    }
}
