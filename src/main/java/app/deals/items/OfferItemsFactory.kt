/*
 * Builds the ordered rows of an offer detail screen from an OfferDetailsModel. Localized labels
 * and format strings are read from the Context once at construction. buildItems then creates a
 * fresh list, and each private add helper appends its rows to it in turn, so the call order in
 * buildItems is the on-screen order. The price row and the deal rows both derive from the offer's
 * deals, through the shared pricing helpers and the injected PriceFormatter. Beyond those strings
 * the factory keeps no state between calls.
 */
package app.deals.items

import android.content.Context
import app.brochure9.Price
import app.brochure9.PriceType
import app.brochure9.UpdateFrequency
import app.R
import app.brochure9.hasSameAmount
import app.offer.ImageListItemModel
import app.offer.ItemModel
import app.offer.OfferDetailsModel
import app.shoppinglist.domain.BrochureOffer
import com.taltatia.model.formatting.PriceFormatter
import com.taltatia.model.formatting.PriceFormatter.PriceFormat
import locale.LocaleProvider
import pricing.utils.getDiscountPrice
import pricing.utils.getRecommendedOrRegularPrice
import share.link.ShareLinkBuilder

class OfferItemsFactory(
    context: Context,
    private val priceFormatter: PriceFormatter,
    private val sharingCopyProvider: ShareLinkBuilder,
) {
    private val disclaimerText: String = context.getString(R.string.offer_detail_view_disclaimer)
    private val footnote: String = context.getString(R.string.offer_detail_label_footnote_price)
    private val linkoutDefaultLabel: String = context.getString(R.string.offer_detail_label_linkout_default)
    private val linkoutHeaderFormat: String = context.getString(R.string.offer_detail_label_linkout_header)
    /**
     * A frequency missing from this map gives a null period, so that deal row shows no period
     * label.
     */
    private val periodLabels: Map<UpdateFrequency, String> =
        mapOf(
            UpdateFrequency.DAILY to context.getString(R.string.offer_price_tag_period_daily),
            UpdateFrequency.WEEKLY to context.getString(R.string.offer_price_tag_period_weekly),
            UpdateFrequency.MONTHLY to context.getString(R.string.offer_price_tag_period_monthly),
            UpdateFrequency.YEARLY to context.getString(R.string.offer_price_tag_period_yearly),
        )
    /**
     * Formatter string for the prices of offers.
     * %1$s -> Represent the price as string.
     */
    private val priceFormat: String = context.getString(R.string.offerdetails_price_format)
    /**
     * Types not listed here, such as OTHER, give a null priceState for their deal row.
     */
    private val priceLabels: Map<PriceType, String> =
        mapOf(
            PriceType.REGULAR_PRICE to context.getString(R.string.offer_price_tag_label_regular),
            PriceType.SPECIAL_PRICE to context.getString(R.string.offer_price_tag_label_special),
            PriceType.SALES_PRICE to context.getString(R.string.offer_price_tag_label_sale),
            PriceType.RECOMMENDED_RETAIL_PRICE to context.getString(R.string.offerdetails_price_recommended_retal),
        )
    private val productsTitle: String = context.getString(R.string.offer_detail_label_products_title)
    private val dealsTitle: String = context.getString(R.string.offer_detail_label_deals_title)

    private fun addOfferItem(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // Needs at least one image, because first() throws on an empty list; the share link comes
        // from the offer context.
        items += ItemModel.ButtonsItemModel(
            itemId = from.id,
            canBeHighlighted = false,
            shareText = sharingCopyProvider.buildOfferShareLink(from.offerContext),
            offerTitle = from.name,
            publicationId = from.images.first(),
            clipping = from.clipping,
        )
    }

    private fun addPriceItems(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // The deals header is added only when there is at least one deal; without deals this
        // method adds nothing.
        if (from.deals.isNotEmpty()) {
            items.add(ItemModel.HeaderTextItemModel(referenceObject = "deals", text = dealsTitle))
        }
        // Any special or sales price causes a remaining regular price to be drawn struck through.
        val withSpecialPrice = from.deals.any { deal -> deal.type == PriceType.SPECIAL_PRICE || deal.type == PriceType.SALES_PRICE }
        // hasRrp only drives the filter below.
        val hasRrp = from.deals.any { it.type == PriceType.RECOMMENDED_RETAIL_PRICE }
        // Filtering runs before indexing, so with deals REGULAR, RRP, SALES the regular one is
        // dropped and RRP and SALES become deal-0 and deal-1.
        from.deals
            // We only don't show Regular deals (strike-through) if there is also RRP type.
            .filterNot { hasRrp && it.type == PriceType.REGULAR_PRICE }
            .forEachIndexed { index, lstDeal ->
                val conditionText =
                    if (lstDeal.requiresLoyaltyCard) {
                        "${lstDeal.condition}\n$footnote"
                    } else {
                        lstDeal.condition
                    }
                // A blank or missing unit price adds no extra line; otherwise it goes below the
                // condition, after the loyalty footnote if any.
                val priceNote = lstDeal.price?.unitPrice?.trim()
                val conditionAndNote =
                    if (!priceNote.isNullOrBlank()) {
                        "$conditionText\n$priceNote"
                    } else {
                        conditionText
                    }

                // when there is also a sales price a Regular Price is cancelled out
                val isStrikeThrough = lstDeal.type == PriceType.REGULAR_PRICE && withSpecialPrice
                // The flag is false only for the first deal row and true for every later one.
                items.add(ItemModel.SeparatorItemModel(referenceObject = "separator", index != 0))
                // Deals of type OTHER get no price text; sales and special prices show the lock.
                items.add(
                    ItemModel.DealItemModel(
                        itemId = "deal-$index",
                        description = lstDeal.description,
                        condition = conditionAndNote,
                        price = lstDeal.price?.displayAmount.takeIf { lstDeal.type != PriceType.OTHER },
                        strikeThrough = isStrikeThrough,
                        period = periodLabels[lstDeal.frequency],
                        priceState = priceLabels[lstDeal.type],
                        showLock = lstDeal.type == PriceType.SALES_PRICE ||
                            lstDeal.type == PriceType.SPECIAL_PRICE,
                    ),
                )
            }
    }

    /**
     * The disclaimer is always the last row, added as a non-selectable paragraph.
     */
    private fun addDisclaimer(items: MutableList<ItemModel>) {
        items.add(
            ItemModel.TextItemModel(
                referenceObject = "disclaimer",
                text = disclaimerText,
                selectable = false,
                paragraph = true,
            ),
        )
    }

    private fun addImages(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // Each image entry becomes a gallery item with id image-0, image-1 and so on, and the
        // gallery is always followed by a separator.
        items.add(
            ItemModel.GalleryItemModel(
                ImageList = from.images.mapIndexed { index, publicationId ->
                    ImageListItemModel(
                        imageItemComponentId = "image-$index",
                        imageUrl = publicationId,
                    )
                },
            ),
        )
        items.add(ItemModel.SeparatorItemModel(referenceObject = "separator"))
    }

    private fun addLinkoutHeader(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // The header format is filled with the publisher name using the device locale.
        items.add(
            ItemModel.LinkoutHeaderModel(
                referenceObject = "linkoutHeader",
                title = linkoutHeaderFormat.format(LocaleProvider.getDeviceLocale(), from.publisherName),
            ),
        )
    }

    private fun addLinkouts(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // A linkout whose label equals its url gets the default label, so a pair (u, u) is shown
        // with linkoutDefaultLabel while (u, Buy) keeps Buy.
        items += from.linkouts.mapIndexed { index, (url, label) ->
            ItemModel.LinkoutItemModel(
                referenceObject = "linkout-$index",
                label = if (label == url) linkoutDefaultLabel else label,
                url = url,
            )
        }
    }

    private fun addMacroMessage(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // A null macro message adds no row.
        from.macroMessage?.let { items += ItemModel.MediumTextItemModel("macro-message", it, false) }
    }

    /**
     * Adds at most one price row: the discount price with the previous price beside it when both
     * exist and differ, else whichever one exists, else nothing.
     */
    private fun addPriceRow(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        val priceDeal: Price? = from.deals.getDiscountPrice(priceFormatter)
        val previousPrice: Price? = from.deals.getRecommendedOrRegularPrice(priceFormatter)
        val title = from.name

        if (priceDeal != null) {
            // With a discount of 1.99 and a previous price of 1.99 only 1.99 is shown; with 2.49
            // as the previous price both appear.
            if (previousPrice == null || previousPrice.hasSameAmount(priceDeal)) {
                items +=
                    ItemModel.PricesAndNameItemModel(
                        title,
                        price = priceDeal.formatPrice(),
                        previousPrice = null,
                        isClipping = from.clipping.isAdInsertedClipping(),
                    )
            } else {
                items +=
                    ItemModel.PricesAndNameItemModel(
                        title,
                        price = priceDeal.formatPrice(),
                        previousPrice = previousPrice.formatPrice(isPreviousPrice = true),
                        isClipping = from.clipping.isAdInsertedClipping(),
                    )
            }
        } else if (previousPrice != null) {
            items +=
                ItemModel.PricesAndNameItemModel(
                    title,
                    price = previousPrice.formatPrice(),
                    previousPrice = null,
                    isClipping = from.clipping.isAdInsertedClipping(),
                )
        }
    }

    private fun addProducts(
        items: MutableList<ItemModel>,
        from: OfferDetailsModel,
    ) {
        // Each product row is preceded by its own separator, and its description paragraphs are
        // joined with newlines.
        from.products.forEachIndexed { index, offerProductModel ->
            items.add(ItemModel.SeparatorItemModel(referenceObject = "separator"))
            items.add(
                ItemModel.ProductItemModel(
                    itemId = "product-$index",
                    title = offerProductModel.brandName,
                    name = offerProductModel.name,
                    description = offerProductModel.descriptionParagraphs.joinToString("\n"),
                ),
            )
        }
    }

    /**
     * Previous prices use the RRP or Previous format depending on isRecommendedRetailPrice, and
     * any branch without an amount returns displayAmount, which may itself be null.
     */
    private fun Price.formatPrice(isPreviousPrice: Boolean = false): CharSequence? =
        when {
            isPreviousPrice && isRecommendedRetailPrice -> {
                // Previous prices use the amount and fall back to the preformatted text when
                // that is null (a range); RRP has its own format.
                val value = amount
                value?.toDouble()?.let { priceFormatter.formatPrice(it, currencyCode, PriceFormat.RRP) } ?: displayAmount
            }

            // Regular and other non-RRP previous prices take the Previous format.
            isPreviousPrice -> {
                val value = amount
                value?.toDouble()?.let { priceFormatter.formatPrice(it, currencyCode, PriceFormat.Previous) } ?: displayAmount
            }

            amount != null -> {
                // Only a current price with an amount is formatted and wrapped in priceFormat;
                // otherwise the preformatted text is used.
                String.format(LocaleProvider.getDeviceLocale(), priceFormat, priceFormatter.formatPrice(amount, currencyCode))
            }

            else -> displayAmount
        }

    /**
     * Returns a new list on each call; the linkout header, its separator and both whitespace rows
     * are added even when the offer has no linkouts.
     */
    suspend fun buildItems(from: OfferDetailsModel): List<ItemModel> =
        mutableListOf<ItemModel>().apply {
            // Image Gallery
            addImages(this, from)

            // Price Row
            addPriceRow(this, from)

            // Macro message
            addMacroMessage(this, from)

            // Offer actions (before linkouts)
            addOfferItem(this, from)

            // Linkout Header
            addLinkoutHeader(this, from)
            // The separator and the 15f whitespace set the linkouts apart from the header above.
            add(ItemModel.SeparatorItemModel(referenceObject = "separator-linkoutHeader"))
            add(ItemModel.WhiteSpaceItemModel(referenceObject = "whiteSpaceTop", extraSpace = 15f))

            // Linkouts
            addLinkouts(this, from)

            // Extra space of 20f below the linkouts, before the products.
            add(ItemModel.WhiteSpaceItemModel(referenceObject = "whiteSpaceBottom", extraSpace = 20f))

            // The products header appears only when at least one product follows it.
            if (from.products.isNotEmpty()) {
                add(ItemModel.HeaderTextItemModel(referenceObject = "products", text = productsTitle))
            }
            // Products
            addProducts(this, from)

            // A map row is added only when the offer has a store.
            from.store?.let { storeModel ->
                add(ItemModel.MapItemModel(storeModel))
            }

            // Prices Descriptions
            addPriceItems(this, from)

            // Disclaimer
            addDisclaimer(this)
        }
}

/**
 * A clipping cut from a brochure page has its area on the page; an offer inserted as an ad has none.
 */
private fun BrochureOffer.PricedOffer.isAdInsertedClipping(): Boolean = width == 0f || height == 0f
