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
    Box(
        modifier = modifier.height(260.dp)
    ) {
        when (contentItem) {
            is ContentItemState.BrochureState -> {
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
                    brochureListItemModel = contentItem.contentItem.item as Content.Brochure,
                    onEvent = onEvent,
                    onDistanceClick = onDistanceClick
                )
            }

            is ContentItemState.OfferState -> {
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
                    offerListItemModel = contentItem.contentItem.item as Content.Offer,
                    onEvent = onEvent
                )
            }
        }
    }
}

private val previewModule = module {
    // factory yields a new TestPriceFormatter for every request.
    factory<PriceFormatter> { TestPriceFormatter() }
    // TestValidityFormatter is referenced, not constructed, so every request gets the same
    // instance.
    factory<ValidityFormatter> { TestValidityFormatter }
}
