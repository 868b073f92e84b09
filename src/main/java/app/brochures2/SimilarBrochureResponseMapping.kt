/*
 * Converts a similar-brochures response into the SimilarBrochures domain model by applying the
 * same card conversion to its publisher, sector and popular lists, so each result list keeps its
 * source order.
 */
package app.brochures2

import app.brochure4.toDomain
import app.brochure9.AdPlacement
import app.brochure9.SimilarBrochures

/**
 * A null source list stays null in SimilarBrochures; an entry without content is left out. Every
 * card gets the unknown placement.
 */
internal fun SimilarBrochureResponseWithExternalTrackingDto.toDomain() =
    SimilarBrochures(
        publisherBrochures = publisherBrochures?.mapNotNull {
            // Each wrapper supplies its own format source and converted tracking to its card;
            // three wrappers where one has null content give two cards.
            it.content?.toCard(
                contentFormatSource = it.contentFormatSource,
                externalTracking = it.externalTracking.toDomain(),
                placement = AdPlacement.unknownPlacement
            )
        },
        sectorBrochures = sectorBrochures?.mapNotNull {
            it.content?.toCard(
                contentFormatSource = it.contentFormatSource,
                externalTracking = it.externalTracking.toDomain(),
                placement = AdPlacement.unknownPlacement
            )
        },
        popularBrochures = popularBrochures?.mapNotNull {
            it.content?.toCard(
                contentFormatSource = it.contentFormatSource,
                externalTracking = it.externalTracking.toDomain(),
                placement = AdPlacement.unknownPlacement
            )
        }
    )
