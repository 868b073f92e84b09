package com.taltatia.api.content.domain.repository

import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.model.Brochure
import com.taltatia.model.BrochureAndPagePreview
import com.taltatia.model.BrochurePage
import com.taltatia.model.BrochurePagePreview
import io.reactivex.Single

/**
 * Brochure reads as RxJava Singles; each call emits one value or an error.
 */
interface BrochureRepository {

    /**
     * Allows repository[id] syntax for a single brochure.
     */
    operator fun get(id: Long): Single<Brochure.SimpleBrochure>

    /**
     * Batch form of get; repository[ids] returns one list for all ids.
     */
    operator fun get(ids: List<Long>): Single<List<Brochure.SimpleBrochure>>

    /**
     * this method is made for getting a list of brochures for the specific store id
     */
    fun getBrochuresForStore(storeId: Long): Single<List<Brochure.SimpleBrochure>>

    /**
     * Returns all Brochure pages for a given ID.
     *
     * @param brochureId id of brochure
     */
    fun getBrochurePages(brochureId: Long): Single<List<BrochurePage>>

    /**
     * Returns all BrochureAndPagePreview for a given Brochure IDs with pages.
     *
     * @param brochureIdWithPages list of brochure Id with pages
     */
    fun getBrochureAndPagePreviews(brochureIdWithPages: List<BrochureIdWithPage>): Single<List<BrochureAndPagePreview>>

    /**
     * Returns all BrochurePagePreview for a given Brochure IDs with pages.
     *
     * @param brochureIdWithPages list of brochure Id with pages
     */
    fun getBrochurePagePreviews(brochureIdWithPages: List<BrochureIdWithPage>): Single<List<BrochurePagePreview>>

    /**
     * Fetches one page only, unlike getBrochurePages, which returns all pages.
     */
    fun getBrochurePage(brochureId: Long, page: Int): Single<BrochurePage>

}
