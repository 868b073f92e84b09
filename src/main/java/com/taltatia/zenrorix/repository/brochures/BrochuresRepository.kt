/*
 * Contract for loading brochure data reactively. Similar-brochure previews come as a Flowable that
 * emits one preview at a time. Shelf content and a single brochure's metadata each arrive as a
 * Single. BrochuresRepositoryImpl fulfils it through DestinationsApi.
 */
package com.taltatia.zenrorix.repository.brochures

import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.UserState
import com.taltatia.api.model.hal.EmbeddedData
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.model.Brochure
import com.taltatia.model.BrochurePreview

import io.reactivex.Flowable
import io.reactivex.Single

interface BrochuresRepository {

    /**
     * The implementation sends the coordinates along with the brochure id in the request.
     */
    fun loadSimilarBrochurePreviews(brochureId: Long, latitude: Double, longitude: Double): Flowable<BrochurePreview>

    fun loadDaldaBexSimilarBrochurePreviewsV2(brochureId: Long,
                                                  latitude: Double,
                                                  longitude: Double): Flowable<BrochurePreview>

    /**
     * The implementation sends only the sorting key and passes the other arguments through
     * unchanged.
     */
    fun loadShelfContentFromCacheV3(sorting: ShelfSorting,
                                    latitude: Double,
                                    longitude: Double,
                                    useCache: Boolean,
                                    userState: UserState): Single<EmbeddedData<ContentResponseModel>>

    /**
     * Resolves to the domain detail model for the brochure with this id.
     */
    fun getQuameBexMetadata(id: Long): Single<Brochure.BrochureDetail>
}
