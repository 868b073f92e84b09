package app.brochures2

import app.brochure4.toDomain
import app.brochure9.AdPlacement
import app.brochure9.SimilarBrochures

/**
 * A null source list stays null in SimilarBrochures. Every card gets its own AdPlacement.create()
 * result.
 */
internal fun SimilarBrochureResponseWithExternalTrackingDto.toDomain() =
    SimilarBrochures(
        publisherBrochures = publisherBrochures?.map {
            // Tracking and format source come from the wrapper, not from the content.
            it.content.toCard(
                contentFormatSource = it.contentFormatSource,
                externalTracking = it.externalTracking.toDomain(),
                placement = AdPlacement.create()
            )
        },
        sectorBrochures = sectorBrochures?.map {
            it.content.toCard(
                contentFormatSource = it.contentFormatSource,
                externalTracking = it.externalTracking.toDomain(),
                placement = AdPlacement.create()
            )
        },
        popularBrochures = popularBrochures?.map {
            it.content.toCard(
                contentFormatSource = it.contentFormatSource,
                externalTracking = it.externalTracking.toDomain(),
                placement = AdPlacement.create()
            )
        }
    )
