package com.taltatia.zenrorix.repository.brochures

import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.api.destinations.data.model.similarbrochures.SimilarBrochureContent
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.api.last_page.response.PublisherIconUrls
import com.taltatia.zenrorix.util.toPreviewUrls
import com.taltatia.model.BrochurePreview

/**
 * Same field mapping as LastPageBrochureV2Mapper, except that adFormat is copied from the wrapper.
 * numberInShelf is -1 and distance is 0.0 because the premium panel has no shelf position or
 * location.
 */
@ApplicationScope
class DaldaBexSimilarBrochureV2Mapper(
    private val imageMapper: ImageMapper,
    val previewSize: String
) : Mapper<ContentWrapperNetworkModel<SimilarBrochureContent>, BrochurePreview> {
    /**
     * thumbnailUrl becomes "" when imageMapper returns null, so consumers never see a null URL.
     */
    override fun map(from: ContentWrapperNetworkModel<SimilarBrochureContent>): BrochurePreview =
        BrochurePreview(
            id = from.content.id,
            type = BrochurePreview.Type.fromString(from.content.type),
            numberInShelf = -1,
            publisherId = from.content.publisher.id,
            title = from.content.title,
            publisherName = from.content.publisher.name,
            publisherType = from.content.publisher.type,
            publisherLogoUrl = PublisherIconUrls().icon224x157,
            thumbnailUrl = imageMapper.map(from.content.brochureImage.toPreviewUrls(previewSize)) ?: "",
            validFrom = from.content.validFrom,
            validUntil = from.content.validUntil,
            publishDate = from.content.publishedFrom,
            distance = 0.0,
            hideValidityDate = from.content.hideValidityDate,
            isSponsored = false,
            adPlacement = from.placement,
            adFormat = from.adFormat,
            contentFormatSource = from.contentFormatSource
        )
}
