package com.taltatia.zenrorix.repository.brochures

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.UserState
import com.taltatia.api.destinations.data.model.similarbrochures.SimilarBrochureResponseV2
import com.taltatia.api.destinations.data.model.toDomain
import com.taltatia.api.model.hal.EmbeddedData
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.model.Brochure
import com.taltatia.model.BrochurePreview

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Each mapper turns one entry of a similar-brochure response into a BrochurePreview. The two
 * mappers are used by separate loaders and are never mixed.
 */
class BrochuresRepositoryImpl(
    private val destinationsApi: DestinationsApi,
    private val lastPageBrochureV2Mapper: LastPageBrochureV2Mapper,
    private val daldaBexSimilarBrochureV2Mapper: DaldaBexSimilarBrochureV2Mapper) : BrochuresRepository {

    override fun loadSimilarBrochurePreviews(brochureId: Long, latitude: Double, longitude: Double): Flowable<BrochurePreview> {
        // flatMap turns each API response into a stream of its previews, so callers receive single
        // items rather than the grouped response.
        return destinationsApi.getSimilarBrochurePreviews(brochureId, latitude, longitude)
            .flatMap { lastPageResponse: SimilarBrochureResponseV2 ->
                (lastPageResponse.publisherBrochures.map(lastPageBrochureV2Mapper::map) +
                        lastPageResponse.sectorBrochures.map(lastPageBrochureV2Mapper::map) +
                        lastPageResponse.popularBrochures.map(lastPageBrochureV2Mapper::map))
                    .let { brochures -> Flowable.fromIterable(brochures) }
            }
    }

    override fun loadDaldaBexSimilarBrochurePreviewsV2(brochureId: Long,
                                                           latitude: Double,
                                                           longitude: Double): Flowable<BrochurePreview> {
        // Same flow as loadSimilarBrochurePreviews, using a different endpoint and the DaldaBex
        // mapper. Keep the list order the same in both loaders.
        return destinationsApi.getDaldaBexSimilarBrochures(brochureId, latitude, longitude)
            .flatMap { lastPageResponse: SimilarBrochureResponseV2 ->
                (lastPageResponse.publisherBrochures.map(daldaBexSimilarBrochureV2Mapper::map) +
                        lastPageResponse.sectorBrochures.map(daldaBexSimilarBrochureV2Mapper::map) +
                        lastPageResponse.popularBrochures.map(daldaBexSimilarBrochureV2Mapper::map))
                    .let { brochures -> Flowable.fromIterable(brochures) }
            }
    }

    override fun loadShelfContentFromCacheV3(sorting: ShelfSorting,
                                             latitude: Double,
                                             longitude: Double,
                                             useCache: Boolean,
                                             userState: UserState): Single<EmbeddedData<ContentResponseModel>> {
        // The response is neither mapped nor filtered here.
        return destinationsApi.getShelfContentFromCacheV3(sorting.key,
            latitude,
            longitude,
            useCache,
            userState)
    }

    override fun getQuameBexMetadata(id: Long): Single<Brochure.BrochureDetail> {
        // Only successful responses are converted; errors reach the subscriber unchanged.
        return destinationsApi.getQuameBexMetadata(id)
            .map { it.toDomain() }
    }
}
