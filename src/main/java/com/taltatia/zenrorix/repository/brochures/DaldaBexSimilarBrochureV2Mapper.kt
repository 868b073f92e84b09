/*
 * Converts one wrapped similar-brochure network item into a BrochurePreview by copying the
 * content's brochure and publisher fields and taking placement and content format source from the
 * wrapper. The preview URL comes from the injected image mapper, applied to the brochure image
 * sized with previewSize, and becomes an empty string when that mapper returns null.
 */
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
 * distance is 0.0 because the premium panel has no shelf position or
 * location.
 */
@ApplicationScope
class DaldaBexSimilarBrochureV2Mapper(
    private val imageMapper: ImageMapper,
    val previewSize: String
) : Mapper<ContentWrapperNetworkModel<SimilarBrochureContent>, BrochurePreview> {
    /**
     * The publisher icon comes from a newly built PublisherIconUrls() rather than from the item,
     * so it takes no input from the publisher; the type string is turned into an enum with
     * BrochurePreview.Type.fromString.
     */
    override fun map(from: ContentWrapperNetworkModel<SimilarBrochureContent>): BrochurePreview =
        BrochurePreview(
            brochureId = from.content.id,
            type = BrochurePreview.Type.fromString(from.content.type),
            publisherId = from.content.publisher.id,
            title = from.content.title,
            publisherName = from.content.publisher.name,
            publisherType = from.content.publisher.type,
            publisherIconUrl = PublisherIconUrls().icon224x157,
            brochurePreviewUrl = imageMapper.map(from.content.brochureImage.toPreviewUrls(previewSize)) ?: "",
            validFrom = from.content.validFrom,
            validUntil = from.content.validUntil,
            publishedFrom = from.content.publishedFrom,
            minDistance = 0.0,
            hideValidityText = from.content.hideValidityDate,
            placement = from.placement,
            adFormat = from.adFormat,
            dataFormatSource = from.contentFormatSource
        )
}
