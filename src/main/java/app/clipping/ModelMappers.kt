/*
 * Converts shopping-list items between the stored entity form and the domain ListItem form, in
 * both directions. toCacheModel reads a ShoppingListItemEntity and picks one of three ListItem
 * variants based on which clipping ids are set. toApiModel writes any ListItem back into an entity
 * that always carries a ClippingEntity. Timestamps are stored as epoch milliseconds in the entity
 * and held as ZonedDateTime in the system default zone in the domain model, so the original zone
 * is not kept across a round trip.
 */
package app.clipping

import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.ShoppingListItemId
import app.brochure9.baseUrl
import app.shoppinglist.domain.BrochureOffer.BrochureSourcedOffer
import app.shoppinglist.domain.BrochureOffer.PricedOffer
import app.shoppinglist.domain.ListItem
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

fun ShoppingListItemEntity.toCacheModel() = when {
    // Inside this branch offerId is smart-cast to non-null, so OfferId takes it directly.
    // Rectangle and price fields are copied one to one, except that missing coordinates become top
    // and left 0 with width and height 1.
    clipping.offerId != null -> ListItem.Offer(
        id = ShoppingListItemId(id.toString()),
        uuid = uuid,
        title = title,
        isChecked = isChecked,
        shouldBeDeleted = shouldBeDeleted,
        lastUpdate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastUpdateTimestamp), ZoneId.systemDefault()),
        image = AdImage.Scalable.parse(imageUrl?.replace("http://", "https://") ?: ""),
        clipping = PricedOffer(
            publisherId = PublisherId(clipping.publisherId ?: ""),
            publisherName = clipping.publisherName ?: "",
            brochureId = BrochureId(clipping.brochureId ?: ""),
            pageNumber = clipping.pageNumber ?: 0,
            expireDate = clipping.expireDate ?: ZonedDateTime.now(),
            expireNotificationEnabled = clipping.expireNotificationEnabled,
            expireNotificationShown = clipping.expireNotificationShown,
            top = clipping.top ?: 0f,
            left = clipping.left ?: 0f,
            width = clipping.width ?: 1f,
            height = clipping.height ?: 1f,
            offerId = OfferId(clipping.offerId),
            originalPrice = clipping.originalPrice,
            reducedPrice = clipping.reducedPrice,
            isRecommendedPrice = clipping.isRecommendedPrice,
            unitPrice = clipping.unitPrice,
            currency = clipping.currency
        )
    )
    // A bookmark keeps only a point, the centre of the stored rectangle: with left 0.2 and width
    // 0.4, x is 0.2 + 0.4 / 2 = 0.4. If either value of a pair is null, that coordinate becomes 0.
    // The entity's price fields are not read here.
    clipping.brochureId != null -> ListItem.Bookmark(
        id = ShoppingListItemId(id.toString()),
        uuid = uuid,
        title = title,
        isChecked = isChecked,
        shouldBeDeleted = shouldBeDeleted,
        lastUpdate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastUpdateTimestamp), ZoneId.systemDefault()),
        image = AdImage.Scalable.parse(imageUrl?.replace("http://", "https://") ?: ""),
        clipping = BrochureSourcedOffer(
            publisherId = PublisherId(clipping.publisherId ?: ""),
            publisherName = clipping.publisherName ?: "",
            brochureId = BrochureId(clipping.brochureId),
            pageNumber = clipping.pageNumber ?: 0,
            expireDate = clipping.expireDate ?: ZonedDateTime.now(),
            expireNotificationEnabled = clipping.expireNotificationEnabled,
            expireNotificationShown = clipping.expireNotificationShown,
            x = if (clipping.left != null && clipping.width != null) clipping.left + clipping.width / 2 else 0f,
            y = if (clipping.top != null && clipping.height != null) clipping.top + clipping.height / 2 else 0f,
        )
    )
    else -> ListItem.Text(
        id = ShoppingListItemId(id.toString()),
        uuid = uuid,
        title = title,
        isChecked = isChecked,
        shouldBeDeleted = shouldBeDeleted,
        lastUpdate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastUpdateTimestamp), ZoneId.systemDefault())
    )
}

/**
 * Every variant writes a full ClippingEntity rather than null. Bookmark writes a null offerId,
 * null prices and false for isRecommendedPrice, and its null offerId keeps it out of the Offer
 * branch when read back. Text writes null for every id, coordinate and price, with both
 * notification flags false, so toCacheModel reads it back through its else branch. The id goes
 * through asLong, and lastUpdate is flattened to epoch milliseconds.
 */
fun ListItem.toApiModel() = when (this) {
    is ListItem.Offer -> ShoppingListItemEntity(
        id = id.asLong(),
        uuid = uuid,
        title = title,
        isChecked = isChecked,
        shouldBeDeleted = shouldBeDeleted,
        imageUrl = image.baseUrl,
        clipping = ClippingEntity(
            publisherId = clipping.publisherId.stringId,
            publisherName = clipping.publisherName,
            brochureId = clipping.brochureId.stringId,
            pageNumber = clipping.pageNumber,
            top = clipping.top,
            left = clipping.left,
            width = clipping.width,
            height = clipping.height,
            offerId = clipping.offerId.stringId,
            expireDate = clipping.expireDate,
            originalPrice = clipping.originalPrice,
            reducedPrice = clipping.reducedPrice,
            isRecommendedPrice = clipping.isRecommendedPrice,
            unitPrice = clipping.unitPrice,
            currency = clipping.currency,
            expireNotificationEnabled = clipping.expireNotificationEnabled,
            expireNotificationShown = clipping.expireNotificationShown,
        ),
        lastUpdateTimestamp = lastUpdate.toInstant().toEpochMilli()
    )
    is ListItem.Bookmark -> ShoppingListItemEntity(
        id = id.asLong(),
        uuid = uuid,
        title = title,
        isChecked = isChecked,
        shouldBeDeleted = shouldBeDeleted,
        imageUrl = image.baseUrl,
        clipping = ClippingEntity(
            publisherId = clipping.publisherId.stringId,
            publisherName = clipping.publisherName,
            brochureId = clipping.brochureId.stringId,
            pageNumber = clipping.pageNumber,
            top = clipping.top,
            left = clipping.left,
            width = clipping.width,
            height = clipping.height,
            offerId = null,
            expireDate = clipping.expireDate,
            originalPrice = null,
            reducedPrice = null,
            isRecommendedPrice = false,
            unitPrice = null,
            currency = null,
            expireNotificationEnabled = clipping.expireNotificationEnabled,
            expireNotificationShown = clipping.expireNotificationShown,
        ),
        lastUpdateTimestamp = lastUpdate.toInstant().toEpochMilli()
    )
    is ListItem.Text -> ShoppingListItemEntity(
        id = id.asLong(),
        uuid = uuid,
        title = title,
        isChecked = isChecked,
        shouldBeDeleted = shouldBeDeleted,
        imageUrl = null,
        clipping = ClippingEntity(
            publisherId = null,
            publisherName = null,
            brochureId = null,
            pageNumber = null,
            top = null,
            left = null,
            width = null,
            height = null,
            offerId = null,
            expireDate = null,
            originalPrice = null,
            reducedPrice = null,
            isRecommendedPrice = false,
            unitPrice = null,
            currency = null,
            expireNotificationEnabled = false,
            expireNotificationShown = false,
        ),
        lastUpdateTimestamp = lastUpdate.toInstant().toEpochMilli()
    )
}
