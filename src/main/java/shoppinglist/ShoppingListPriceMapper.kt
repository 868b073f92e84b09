/*
 * Rebuilds a flat shopping-list item list with prices and per-section savings. The fold groups
 * items into sections that run from a header to a footer, and filter items are left out of that
 * grouping. For each section, the savings of its temporary offers are summed, formatted with the
 * currency and the localized savings label, and passed to every item through withSavings.
 * Temporary offers become OfferItemModel entries with formatted prices, and footers take the
 * savings text. The output starts with the first filter item, then lists the sections in input
 * order.
 */
package shoppinglist

import android.content.Context
import app.brochure9.OfferContext
import app.common.Converter
import app.list.items.ListItemModel
import app.list.items.ListItemModel.FiltersItemModel
import app.list.items.ListItemModel.ListFooterItemModel
import app.list.items.ListItemModel.ListHeaderItemModel
import app.list.items.ListItemModel.OfferItemModel
import app.list.items.ListItemModel.TemporaryOfferItemModel
import com.taltatia.model.formatting.PriceFormatter
import locale.LocaleProvider
import strings.StringRes

/** Turns temporary offers into priced offer items and adds the savings of each section to its footer. */
internal class ShoppingListPriceMapper(context: Context, private val priceFormatter: PriceFormatter) :
    Converter<List<ListItemModel>, List<ListItemModel>> {
    private val savingsLabel = context.getString(StringRes.savingsLabel)

    override fun convert(from: List<ListItemModel>): List<ListItemModel> {
        return buildList {
            val sectionItems = mutableListOf<List<ListItemModel>>()

            // Only the first FiltersItemModel is emitted, before all sections; later filter items
            // are dropped.
            from.find { it is FiltersItemModel }?.let(::add)

            // The accumulator is the section being filled. A header opens a fresh list and other
            // items are appended to it, so a non-filter item before any header fails on section!!.
            from
                .fold(null as MutableList<ListItemModel>?) { section, item ->
                    if (item !is FiltersItemModel) {
                        // Starting a new section on a header
                        if (item is ListHeaderItemModel) {
                            mutableListOf<ListItemModel>()
                        } else {
                            section!!
                        }.apply {
                            add(item)

                            // When we reach a footer, we have reached the end of a section
                            if (item is ListFooterItemModel) {
                                // A section reaches the output only once its footer has been seen.
                                sectionItems += this
                            }
                        }
                    } else {
                        section
                    }
                }

            sectionItems.forEach { section ->
                section
                    .filterIsInstance<TemporaryOfferItemModel>()
                    .let { offers ->
                        val totalSavings =
                            offers.sumOf {
                                // Savings come only from offers that have both prices. For
                                // example, offers of 2.00 reduced to 1.50 and of 3.00 with no
                                // reduction give 0.50 + 0.0 = 0.50.
                                if (it.reducedPrice != null && it.regularPrice != null) {
                                    checkNotNull(it.regularPrice) - checkNotNull(it.reducedPrice)
                                } else {
                                    0.0
                                }
                            }

                        val totalPrice = offers.sumOf { it.reducedPrice ?: it.regularPrice ?: 0.0 }

                        // The first offer with a currency code sets the currency for the whole
                        // section's savings, with "EUR" used when none has one.
                        val currency = offers.firstNotNullOfOrNull { it.currencyCode }

                        // Without positive savings the result is null, and the footer's copy then
                        // gets null savings.
                        if (totalSavings > 0) {
                            val formattedSavings =
                                priceFormatter.formatPrice(totalSavings, currency ?: "EUR")

                            savingsLabel.format(LocaleProvider.getDeviceLocale(), formattedSavings)
                        } else {
                            null
                        }
                    }
                    .let { savings -> addAll(section.map { it.withSavings(savings) }) }
            }
        }
    }

    /**
     * Temporary offers are priced, footers take the section savings, and every other item passes
     * through unchanged.
     */
    private fun ListItemModel.withSavings(savings: String?): ListItemModel {
        return when (this) {
            is TemporaryOfferItemModel -> toPricedItem()
            is ListFooterItemModel -> withFooterSavings(savings)
            else -> this
        }
    }

    private fun ListFooterItemModel.withFooterSavings(savings: String?): ListFooterItemModel {
        // The footer with id "checked-off-footer" is returned as is, so it never shows savings.
        return takeIf { id != "checked-off-footer" }?.copy(savings = savings) ?: this
    }

    /**
     * The regular price is shown as the struck previous price only when a reduced price also
     * exists. The reducedPrice field always holds the price to display: the reduced one, or else
     * the regular one. For example, regular 3.00 with no reduction gives regularPrice null and
     * reducedPrice formatted 3.00 in Normal format.
     */
    private fun TemporaryOfferItemModel.toPricedItem(): OfferItemModel {
        return OfferItemModel(
            id = id,
            shoppingListItemId = shoppingListItemId,
            filterCategory = filterCategory,
            title = title,
            isChecked = isChecked,
            image = image,
            brochureId = brochureId,
            page = page,
            offerId = offerId,
            expirationDate = expirationDate,
            isExpired = isExpired,
            publisherName = publisherName,
            publisherId = publisherId,
            notificationEnabled = notificationEnabled,
            regularPrice = if (reducedPrice != null && regularPrice != null) {
                formatPrice(
                    price = checkNotNull(regularPrice),
                    currencyCode = currencyCode ?: "EUR",
                    isPreviousPrice = true,
                    isRrp = isRecommendedPrice
                )
            } else {
                null
            },
            reducedPrice = reducedPrice?.let { price ->
                formatPrice(
                    price = price,
                    currencyCode = currencyCode ?: "EUR",
                    isPreviousPrice = false,
                    isRrp = false
                )
            } ?: regularPrice?.let { price ->
                formatPrice(
                    price = price,
                    currencyCode = currencyCode ?: "EUR",
                    isPreviousPrice = false,
                    isRrp = false
                )
            },
            unitPrice = unitPrice,
            isFavorite = false,
            offerContext = OfferContext(
                offerId = offerId,
                brochureId = brochureId,
                page = page
            )
        )
    }

    private fun formatPrice(
        price: Double,
        currencyCode: String,
        isPreviousPrice: Boolean,
        isRrp: Boolean
    ): CharSequence {
        // RRP applies only to a previous price flagged as recommended; a previous price without
        // that flag uses Previous, and the current price uses Normal.
        val priceFormat = when {
            isPreviousPrice && isRrp -> PriceFormatter.PriceFormat.RRP
            isPreviousPrice -> PriceFormatter.PriceFormat.Previous
            else -> PriceFormatter.PriceFormat.Normal
        }

        return priceFormatter.formatPrice(price, currencyCode, priceFormat)
    }
}
