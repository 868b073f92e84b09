/*
 * Converts one wrapped similar-brochure item for the last page into a BrochurePreview, reading
 * brochure and publisher fields from the wrapper's content and placement and content format source
 * from the wrapper itself. Its only state is the injected image mapper and previewSize, so one
 * instance can map any number of items.
 */
package com.taltatia.zenrorix.repository.brochures

import com.taltatia.api.destinations.data.model.envelope.ContentWrapperNetworkModel
import com.taltatia.api.destinations.data.model.similarbrochures.SimilarBrochureContent
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.api.last_page.response.PublisherIconUrls
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.util.toPreviewUrls
import com.taltatia.model.BrochurePreview

/**
 * previewSize is handed to toPreviewUrls to pick the image size before imageMapper chooses the
 * preview URL.
 */
@ApplicationScope
class LastPageBrochureV2Mapper(
    private val imageMapper: ImageMapper,
    val previewSize: String
) : Mapper<ContentWrapperNetworkModel<SimilarBrochureContent>, BrochurePreview> {

    /**
     * minDistance is fixed at 0.0 and the publisher icon comes from a new PublisherIconUrls(), so
     * neither value depends on the item being mapped.
     */
    override fun map(from: ContentWrapperNetworkModel<SimilarBrochureContent>): BrochurePreview {
        val content = from.content

        // Unlike DaldaBexSimilarBrochureV2Mapper, the ad format here ignores from.adFormat and
        // always comes from brochureAdFormat(0). The thumbnail falls back to "" when imageMapper
        // yields null.
        return BrochurePreview(
            brochureId = content.id,
            type = BrochurePreview.Type.fromString(content.type),
            publisherId = content.publisher.id,
            title = content.title,
            publisherName = content.publisher.name,
            publisherType = content.publisher.type,
            publisherIconUrl = PublisherIconUrls().icon224x157,
            brochurePreviewUrl = imageMapper.map(content.brochureImage.toPreviewUrls(previewSize)) ?: "",
            validFrom = content.validFrom,
            validUntil = content.validUntil,
            publishedFrom = content.publishedFrom,
            minDistance = 0.0,
            hideValidityText = content.hideValidityDate,
            placement = from.placement,
            adFormat = MediaPackagesManager.brochureAdFormat(0),
            dataFormatSource = from.contentFormatSource
        )
    }
}
