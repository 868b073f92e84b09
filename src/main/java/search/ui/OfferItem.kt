/*
 * Renders one search-result offer as a clickable card with an image, the first product's name, a
 * favorite button, the publisher, and price lines. Taps and favorite toggles are reported through
 * the onEvent callback as SearchEvent values. Prices come from the offer's deals: one picks the
 * best price and one picks an alternative price. Each is formatted by the private helpers below,
 * and the note's Android spans are turned into a Compose AnnotatedString.
 */
package search.ui

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.favorites.ui.OfferButton
import com.taltatia.feature.brochures.ui.TestValidityFormatter
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.model.formatting.TestPriceFormatter
import app.search5.Content
import app.search4.SearchItemState.ContentItemState
import app.search4.SearchEvent
import app.ui.image.asyncImage as RemoteImage
import locale.LocaleProvider
import app.brochure9.Price
import org.koin.compose.koinInject
import org.koin.dsl.module
import pricing.utils.getAlternativePrice
import pricing.utils.getBestPrice
import resources.StringRes
import theme.AppTheme
import app.validity.ValidityFormatter
import app.search3.ViewType
import app.search3.ViewTypeWrapper

@Composable
fun OfferItem(
    modifier: Modifier = Modifier,
    offerItem: Content.Offer,
    priceFormatter: PriceFormatter = koinInject(),
    onEvent: (SearchEvent) -> Unit
) {
    // Holds the last image URL reported by the image loader, so a tap can pass it along with the
    // click event. rememberSaveable keeps it across configuration changes.
    var lastImageLoaded by rememberSaveable { mutableStateOf("") }
    // With indication set to null, the card shows no visual press feedback, and this source only
    // feeds the clickable.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .testTag("OfferItem")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onEvent(
                        SearchEvent.ContentItemClicked(
                            ContentItemState.OfferState(
                                ViewTypeWrapper(
                                    offerItem,
                                    ViewType.MAIN
                                )
                            ), lastImageLoaded
                        )
                    )
                }
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives the image the Column's leftover height, and aspectRatio keeps it
        // square. The placeholder background uses the same 10.dp shape as the clip, so the
        // placeholder corners match the image corners.
        RemoteImage(
            modifier = Modifier
                .aspectRatio(1f)
                .background(
                    AppTheme.colors.placeholder,
                    ShapeDefaults.Small.copy(CornerSize(10.dp))
                )
                .clip(ShapeDefaults.Small.copy(CornerSize(10.dp)))
                .weight(1f)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
            image = offerItem.image,
            lastLoadedImageUrlCallback = {
                lastImageLoaded = it
            }
        )
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The offer must have at least one product, because first() throws on an empty list.
            Text(
                modifier = Modifier.weight(1f),
                text = offerItem.products.first().name,
                style = AppTheme.typography.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Any change of the favorite button emits OfferPlusClicked with the whole offer, not
            // only the id used to build the button.
            OfferButton(
                modifier = Modifier
                    .testTag("FavoriteOfferButton${offerItem.id}")
                    .size(24.dp),
                offerId = offerItem.offerContext.offerId.stringId,
                onOfferButtonChange = { onEvent(SearchEvent.OfferPlusClicked(offerItem)) }
            )
        }
        Text(
            text = offerItem.publisher.name,
            style = AppTheme.typography.subtitle
        )
        // deals may be null. In that case the best price, the note and the unit price all resolve
        // to null and none of those lines is drawn.
        val pricesList = offerItem.deals
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is a format template from resources that receives the formatted best price in
            // formatPrice.
            val priceFormat = stringResource(StringRes.priceFormat)
            val price = formatPrice(priceFormatter, pricesList?.getBestPrice(priceFormatter), priceFormat)
            val priceNote = formatPriceNote(priceFormatter, pricesList?.getAlternativePrice(priceFormatter))
            if (price != null) {
                Text(
                    text = price,
                    color = AppTheme.colors.priceText,
                    style = AppTheme.typography.subtitle
                )
            }
            if (priceNote != null) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 4.dp),
                    text = priceNote.toAnnotatedString(),
                    color = AppTheme.colors.secondaryText,
                    style = AppTheme.typography.note,
                )
            }
        }
        // The unit price line is taken only from the first deal, even when the best price came
        // from another deal.
        pricesList?.firstOrNull()?.price?.unitPrice?.let {
            Text(
                text = it,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * Returns null when there is no price. A range-only price, or one without an amount, falls back to
 * its displayAmount text. Otherwise the number and currency are formatted and placed into the
 * template using the device locale. For example, an amount of 2.49 goes through formatPrice(2.49,
 * currencyCode), and that result fills the template's placeholder.
 */
private fun formatPrice(
    priceFormatter: PriceFormatter,
    price: Price?,
    priceFormat: String
): String? = price?.let {
    // Range-only prices, and ones without an amount, show their display text.
    if (it.isRangeOnly) return@let it.displayAmount

    val value = it.amount ?: return@let it.displayAmount
    String.format(
        LocaleProvider.getDeviceLocale(),
        priceFormat,
        priceFormatter.formatPrice(
            value.toDouble(),
            it.currencyCode,
        )
    )
}

/**
 * Picks the RRP format for a recommended retail price and the Previous format otherwise. It uses
 * amount, falls back to minAmount when amount is missing, and uses displayAmount when both are
 * null. A price with no amount and a minAmount of 3 is therefore formatted from 3.0.
 */
private fun formatPriceNote(priceFormatter: PriceFormatter, price: Price?): CharSequence? = price?.let {
    val formatType = if (it.isRecommendedRetailPrice) PriceFormatter.PriceFormat.RRP else PriceFormatter.PriceFormat.Previous
    (it.amount ?: it.minAmount)?.let { priceNote ->
        priceFormatter.formatPrice(priceNote.toDouble(), it.currencyCode, formatType)
    } ?: it.displayAmount
}

// Maps Android text spans onto Compose span styles.
private fun CharSequence.toAnnotatedString(): AnnotatedString {
    // Plain text that carries no spans is wrapped as it is, with no styles.
    if (this !is Spanned) return AnnotatedString(toString())

    return buildAnnotatedString {
        var currentIndex = 0
        // Walks the text one segment at a time, where each segment runs between two consecutive
        // span boundaries. For each segment it appends the text and then applies every span that
        // covers it.
        while (currentIndex < this@toAnnotatedString.length) {
            // Returns the next index where any span starts or ends, or the text length if none
            // remains, so the loop always moves forward.
            val nextSpanEnd = nextSpanTransition(currentIndex, this@toAnnotatedString.length, Any::class.java)
            val spans = getSpans(currentIndex, nextSpanEnd, Any::class.java)
            append(subSequence(currentIndex, nextSpanEnd))
            spans.forEach {
                // The segment was just appended, so it occupies the last (nextSpanEnd -
                // currentIndex) characters of the builder. For a segment from 5 to 9, the builder
                // length is 9, so start is 5 and end is 9.
                val start = length - (nextSpanEnd - currentIndex)
                val end = length
                when (it) {
                    is ForegroundColorSpan -> {
                        addStyle(SpanStyle(color = Color(it.foregroundColor)), start, end)
                    }

                    is StyleSpan -> {
                        // Only a style value of 1 becomes bold. Every other StyleSpan style,
                        // including combined ones, is mapped to FontWeight.Normal.
                        val fontWeight = if (it.style == 1) FontWeight.Bold else FontWeight.Normal
                        addStyle(SpanStyle(fontWeight = fontWeight), start, end)
                    }

                    is UnderlineSpan -> {
                        // Span types not listed in this when are skipped, so their text stays
                        // unstyled.
                        addStyle(
                            SpanStyle(textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )
                    }

                    is StrikethroughSpan -> {
                        addStyle(
                            SpanStyle(textDecoration = TextDecoration.LineThrough),
                            start,
                            end
                        )
                    }
                }
            }
            currentIndex = nextSpanEnd
        }
    }
}

// Test formatters for previews.
private val previewModule = module {
    // factory builds a new instance for every injection, rather than sharing one instance.
    factory<PriceFormatter> { TestPriceFormatter() }
    factory<ValidityFormatter> { TestValidityFormatter }
}
