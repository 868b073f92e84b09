package com.taltatia.zenrorix.favorites.mapper

import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.toFormattedString
import com.taltatia.zenrorix.favorites.data.FavoriteBrochureDatabaseModel
import com.taltatia.model.BrochureAndPagePreview
import fr.taltatia.android.R

/**
 * Maps a [BrochureAndPagePreview] to a [FavoriteBrochureDatabaseModel].
 *
 * For the preview image we take the first image whose width matches the configured preview size.
 * If there is no image with that exact size, we just take the first one in the list. */
@ApplicationScope
class BrochureAndPagePreviewToFavoriteBrochureDatabaseModelMapper(
        context: Context
) : Mapper<BrochureAndPagePreview, FavoriteBrochureDatabaseModel> {

    /**
     * Read once at construction, so the preview width stays fixed for this mapper's lifetime.
     */
    private val previewImageSize: Int = context.resources.getInteger(R.integer.preview_size)

    override fun map(from: BrochureAndPagePreview): FavoriteBrochureDatabaseModel {
        // An exact width match wins, otherwise the first image is used. An empty image list makes
        // first() throw NoSuchElementException.
        val previewImageUrl = from.brochurePagePreview.images.firstOrNull { it.width == previewImageSize }?.url
                ?: from.brochurePagePreview.images.first().url

        // Preview page index 0 is stored as page 1. A missing publisher is stored as id 0 with an
        // empty name.
        return FavoriteBrochureDatabaseModel(
                0L,
                0L,
                brochureId = from.brochure.id,
                page = from.brochurePagePreview.page + 1, // page index starts with 1
                publisherId = from.brochure.publisher?.id ?: 0L,
                retailerId = 0L,
                retailerName = "",
                publisherName = from.brochure.publisher?.name ?: "",
                previewImage = previewImageUrl,
                validFrom = from.brochure.validFrom.toFormattedString(),
                validUntil = from.brochure.validUntil.toFormattedString(),
                publishedFrom = from.brochure.publishedFrom.toFormattedString(),
                shouldHideValidity = from.brochure.hideValidityDate,
                false,
                brochureType = from.brochure.type.name
        )
    }
}
