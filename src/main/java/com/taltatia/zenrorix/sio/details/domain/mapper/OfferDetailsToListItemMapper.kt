/*
 * Turns one offer details model into the ordered list of row models for a details screen: gallery,
 * price summary, optional macro message, availability line, action buttons, linkouts, products,
 * deals and a closing disclaimer. All localized text is read from the Context once, at
 * construction, so an existing instance keeps the strings of the locale it was built with. map
 * appends rows in a fixed order, and mapPriceRange supplies the text for the price summary. One
 * separator counter runs through the whole call, so every separator row gets a distinct id.
 */
package com.taltatia.zenrorix.sio.details.domain.mapper

import android.content.Context
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.sharing.SharingCopyProvider
import com.taltatia.zenrorix.sio.details.domain.model.ImageListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.ButtonsItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.DealItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.GalleryItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.HeaderTextItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.LinkoutItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.MediumTextItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.PricesItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.ProductItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.SeparatorItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.TextItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsModel
import com.taltatia.zenrorix.util.getDiscountedPriceRange
import com.taltatia.zenrorix.util.getRegularPriceRange
import com.taltatia.zenrorix.util.isSameValueAs
import com.taltatia.model.DealType
import com.taltatia.model.Frequency
import com.taltatia.model.Price
import fr.taltatia.android.R

/**
 * The Context is used only inside the property initializers and is not kept as a field.
 */
class OfferDetailsToListItemMapper(
    context: Context,
    private val imagesUrlMapper: ImageUrlMapper,
    private val priceFormatter: PriceFormatter,
    private val sharingCopyProvider: SharingCopyProvider
) : Mapper<OfferDetailsModel, List<OfferDetailsListItemModel>> {

    /**
     * These templates are filled later with String.format under the device locale; the
     * available-at template takes the publisher name, and the starting-from template takes a
     * formatted price.
     */
    private val availableAtTemplate = context.getString(R.string.sio_details_available_at_template)
    private val priceStartingFromTemplate = context.getString(R.string.price_starting_from)
    private val productDescriptionString = context.getString(R.string.sio_details_product_description)
    private val priceDetailsString = context.getString(R.string.sio_details_price_details)
    private val loyaltyCardRequiredString = context.getString(R.string.sio_details_deal_condition_available_with_loyaltycard)
    private val disclaimerString = context.getString(R.string.offer_legal_info)

    /**
     * Only three deal types have labels, so DealType.OTHER or any other type gives a null type
     * label in the deal rows.
     */
    private val dealTypeStrings = mapOf(
        DealType.REGULAR_PRICE to context.getString(R.string.sio_details_price_type_normal),
        DealType.SPECIAL_PRICE to context.getString(R.string.sio_details_price_type_special),
        DealType.SALES_PRICE to context.getString(R.string.sio_details_price_type_sale)
    )

    /**
     * A deal whose frequency has no entry here gets a null frequency text.
     */
    private val frequencyString = mapOf(
        Frequency.DAILY to context.getString(R.string.frequency_daily),
        Frequency.WEEKLY to context.getString(R.string.frequency_weekly),
        Frequency.MONTHLY to context.getString(R.string.frequency_monthly),
        Frequency.YEARLY to context.getString(R.string.frequency_yearly)
    )

    private val linkoutDefaultString = context.getString(R.string.sio_details_linkout_default)

    /**
     * Row ids are built from fixed prefixes plus a zero-based index, so they stay the same for the
     * same input across calls.
     */
    override fun map(from: OfferDetailsModel): List<OfferDetailsListItemModel> {
        val mappedItems = mutableListOf<OfferDetailsListItemModel>()

        // Ids follow list position, e.g. three images give "image-0", "image-1" and "image-2", and
        // each URL is rescaled for the offer-details image policy.
        val images = from.images.mapIndexed { index, offerImage ->
            ImageListItemModel("image-$index", imagesUrlMapper.map(offerImage.url, ImagePolicyGroup.OFFER_DETAILS))
        }
        // The gallery row is always added, even when the image list is empty.
        mappedItems += GalleryItemModel(images)

        val discountedPriceRange = from.deals.getDiscountedPriceRange(priceFormatter)
        val regularPriceRange = from.deals.getRegularPriceRange(priceFormatter)
        // Example: a discounted range of 1,99 and a regular range of 2,49 give a primary 1,99 and
        // a secondary 2,49. Equal values keep only the discounted price, and with neither range no
        // price row is added.
        when {
            // Case - having discount && regular price is different from discount
            discountedPriceRange != null && regularPriceRange != null && !regularPriceRange.isSameValueAs(discountedPriceRange) -> {
                val primaryPrice = mapPriceRange(discountedPriceRange)
                val secondaryPrice = mapPriceRange(regularPriceRange)
                mappedItems += PricesItemModel(primaryPrice, secondaryPrice)
            }

            // Case - having discount && no regular price or regular price same as discount
            discountedPriceRange != null -> {
                val primaryPrice = mapPriceRange(discountedPriceRange)
                mappedItems += PricesItemModel(primaryPrice, null)
            }

            // Case - having regular price && no discount
            regularPriceRange != null -> {
                val primaryPrice = mapPriceRange(regularPriceRange)
                mappedItems += PricesItemModel(primaryPrice, null)
            }
        }
        val macroMessage = from.macroMessage
        if (macroMessage != null) {
            mappedItems += MediumTextItemModel("macro-message", macroMessage, false)
        }

        val availableAt = String.format(LocaleUtils.deviceLocale, availableAtTemplate, from.publisherName)
        mappedItems += TextItemModel("available-at", availableAt, centered = true, textSize = com.taltatia.styles.R.dimen.textSizeTiny)

        var separatorCounter = 0
        // The first separator appears only if some deal has a price or a macro message exists, and
        // it alone has the extra margin.
        if (from.deals.firstOrNull { it.price != null } != null || from.macroMessage != null) {
            mappedItems += SeparatorItemModel("separator-${separatorCounter++}", hasExtraMargin = true)
        }

        // The share text and name come from the model, but the image URL is the raw first image
        // URL rather than the rescaled one, and first() throws on an empty image list, so this row
        // needs at least one image.
        mappedItems += ButtonsItemModel(
            offerId = from.id,
            isAddedToShoppingList = false,
            shareText = sharingCopyProvider.getOfferSharingCopy(
                brochureId = from.brochureId,
                pageNumber = from.page,
                offerId = from.id,
                offerName = from.name
            ),
            offerName = from.name,
            imageUrl = from.images.first().url,
            clipping = from.clipping
        )

        // A label identical to its URL is replaced by the generic linkout text, so a bare URL is
        // never shown as the label.
        val linkouts = from.linkouts.mapIndexed { index, linkout ->
            LinkoutItemModel(
                "linkout-${index}",
                if (linkout.label == linkout.url) linkoutDefaultString else linkout.label,
                linkout.url
            )
        }
        mappedItems += linkouts

        val products = from.products
        val containsProducts = products.isNotEmpty()
        // The products header appears only when there is at least one product, and every product
        // row is preceded by its own separator.
        if (containsProducts) {
            mappedItems += HeaderTextItemModel("products", productDescriptionString)
        }
        products.forEachIndexed { index, product ->
            mappedItems += SeparatorItemModel("separator-${separatorCounter++}")
            mappedItems += ProductItemModel(
                id = "product-$index",
                brand = product.brandName,
                name = product.name,
                description = product.descriptionParagraphs.joinToString("\n")
            )
        }

        if (from.deals.isNotEmpty()) {
            mappedItems += HeaderTextItemModel("deals", priceDetailsString)
        }

        // If any deal is a special or sales price, every regular-price deal is shown struck
        // through; with no such deal, regular prices stay plain.
        val hasDiscount = from.deals.any { it.type == DealType.SPECIAL_PRICE || it.type == DealType.SALES_PRICE }
        from.deals.forEachIndexed { index, deal ->
            val condition = if (deal.requiresLoyaltyCard) "${deal.condition}\n$loyaltyCardRequiredString" else deal.condition
            val crossedOut = (deal.type == DealType.REGULAR_PRICE) && hasDiscount
            mappedItems += SeparatorItemModel("separator-${separatorCounter++}")
            mappedItems += DealItemModel(
                id = "deal-$index",
                price = deal.price.takeIf { deal.type != DealType.OTHER }?.displayAmount,
                isPriceStrikethrough = crossedOut,
                frequency = frequencyString[deal.frequency],
                type = dealTypeStrings[deal.type],
                isSpecial = deal.type == DealType.SALES_PRICE || deal.type == DealType.SPECIAL_PRICE,
                description = deal.description,
                conditions = condition
            )
        }

        // The disclaimer is always the last row, after all deals.
        mappedItems += TextItemModel("disclaimer", disclaimerString, centered = false, extraPadding = true)

        return mappedItems
    }

    /**
     * A range price becomes the starting-from template filled with its minimum amount, e.g. a
     * range starting at 1.5 in euros shows the formatted 1.5 inside that template. A single price
     * returns its display amount unchanged. For a range price, a null minimum amount throws at the
     * !! operator.
     */
    private fun mapPriceRange(price: Price): String {
        return if (price.isRange) {
            String.format(
                LocaleUtils.deviceLocale,
                priceStartingFromTemplate,
                priceFormatter.formatPrice(price.minAmount!!.toDouble(), price.currencyCode)
            )
        } else {
            price.displayAmount
        }
    }
}
