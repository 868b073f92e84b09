/*
 * Builds a FavoriteBrochureResult from a BrochureAndPagePreview by filling a legacy Brochure
 * object field by field. The publisher type string becomes an integer code and the brochure type
 * becomes the legacy enum. The expiry flag is computed against the current clock at mapping time.
 * Retailer id and name are always blanked to 0 and "".
 */
package com.taltatia.zenrorix.favorites.mapper

import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.common.network.model.Brochure
import com.taltatia.common.util.Mapper
import com.taltatia.common.util.toDate
import com.taltatia.zenrorix.favorites.FavoriteBrochureResult
import com.taltatia.model.BrochureAndPagePreview
import com.taltatia.model.BrochureType
import fr.taltatia.android.R
import java.text.ParseException
import java.time.LocalDateTime

/**
 * Maps a [BrochureAndPagePreview] to a [FavoriteBrochureResult].
 */
@ApplicationScope
class BrochureAndPagePreviewToFavoriteBrochureResultMapper(context: Context) : Mapper<BrochureAndPagePreview, FavoriteBrochureResult> {

    /**
     * Read once at construction; a preview image of exactly this width is preferred over the rest.
     */
    private val previewImageSize: Int = context.resources.getInteger(R.integer.preview_size)

    /**
     * Returns an integer that represents the publisher type; unknown types count as retailer.
     */
    private fun mapPublisherTypeFromString(publisherType: String): Int {
        // Matching is exact and case-sensitive, so "Manufacturer" or any unknown value falls back
        // to 0, the same code as "RETAILER".
        return when (publisherType) {
            "RETAILER" -> 0
            "MANUFACTURER" -> 1
            "MALL" -> 2
            else -> 0
        }
    }

    private fun toLegacyType(brochureType: BrochureType): Brochure.Type {
        // The when has no else branch, so a new BrochureType value will not compile until it is
        // mapped here.
        return when (brochureType) {
            BrochureType.BROCHURE -> Brochure.Type.REGULAR
            BrochureType.DYNAMIC -> Brochure.Type.DYNAMIC
        }
    }

    override fun map(from: BrochureAndPagePreview): FavoriteBrochureResult {
        val favoriteBrochureResult = FavoriteBrochureResult()

        // Preview pages are 0-based, so preview page 0 becomes pageNr 1.
        favoriteBrochureResult.pageNr = from.brochurePagePreview.page + 1 // page is 1-based

        favoriteBrochureResult.brochure = Brochure().apply {
            setBrochureId(from.brochure.id)
            type = toLegacyType(from.brochure.type)
            pageCount = from.brochure.pageCount
            title = from.brochure.title
            setRetailerId(0)
            retailerName = ""
            setPublisherId(from.brochure.publisher?.id ?: 0L)
            setPublisherName(from.brochure.publisher?.name ?: "")
            setPublisherType(mapPublisherTypeFromString(from.brochure.publisher?.type ?: "RETAILER"))
            setShowValidity(!from.brochure.hideValidityDate)
            setValidFrom(from.brochure.validFrom)
            setValidUntil(from.brochure.validUntil)
            // A missing end date never counts as expired; a brochure valid until 10:00 and mapped
            // at 10:01 is flagged expired.
            setIsExpired(validUntil != null && LocalDateTime.now().isAfter(validUntil))
            // If no image has the configured width, the first image is used, and first() throws
            // NoSuchElementException when the list is empty.
            setPreviewImage(from.brochurePagePreview.images
                    .firstOrNull { it.width == previewImageSize }?.url
                    ?: from.brochurePagePreview.images.first().url)
            // An unparsable publishedFrom is logged and sent, leaving the published date unset
            // while the rest of the mapping still completes.
            try {
                setPublishedDate(from.brochure.publishedFrom.toDate())
            } catch (e: ParseException) {
                Hipster.e(e, "publishedFrom: ${from.brochure.publishedFrom}").send()
            }
        }
        return favoriteBrochureResult
    }

}
