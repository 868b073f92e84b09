/*
 * Turns a pending search result into view models for brochure groups, adding full brochure data
 * and page-specific preview images. map caches the incoming Single and derives three Singles from
 * it: the search groups, a map of brochures fetched by id from the repository, and page previews
 * for non-dynamic hits. Single.zip waits for all three, then zipBrochureGroupVMs builds one
 * SearchBrochureViewModel per hit whose brochure was fetched, dropping groups that end up empty.
 */
package com.taltatia.zenrorix.search

import com.taltatia.api.content.domain.model.BrochureIdWithPage
import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult
import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult
import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase
import com.taltatia.model.Brochure
import com.taltatia.model.BrochurePagePreview
import com.taltatia.model.Image

import io.reactivex.Single

@ApplicationScope
open class SearchResultToBrochureGroupVmMapper(
    private val brochureRepository: BrochureRepository,
    private val getDistanceToLocationUseCase: GetDistanceToLocationRxUseCase
) : Mapper<Single<SearchResult>, Single<List<BrochureGroupVM>>> {

    /**
     * Collects ids from every group in group order; an id that appears in several hits is kept
     * once per hit.
     */
    private fun extractBrochureIds(groups: List<BrochureGroupSearchResult>): List<Long> {
        val brochureIdList = mutableListOf<Long>()
        for (brochureGroupSearchResult: BrochureGroupSearchResult in groups) {
            val ids = brochureGroupSearchResult.brochures.map { it.brochureId }
            brochureIdList.addAll(ids)
        }
        return brochureIdList
    }

    /**
     * Only non-dynamic hits become id-and-page pairs, so a dynamic hit can only match a preview
     * requested for another hit with the same id and page.
     */
    private fun getBrochureIdPagePairs(searchResult: SearchResult): Single<List<BrochurePagePreview>> {
        val brochureIdPagePairs = searchResult.brochureGroups.flatMap {
            it.brochures.filter { brochure -> !brochure.isDynamic }.map { brochure ->
                BrochureIdWithPage(brochure.brochureId, brochure.page)
            }
        }
        return brochureRepository.getBrochurePagePreviews(brochureIdPagePairs)
    }

    private fun getCorrectBrochureRestResultImages(
        brochure: BrochureSearchResult,
        list: List<BrochurePagePreview>,
        simpleBrochure: Brochure.SimpleBrochure,
        takeImageFromPairs: Boolean
    ): List<Image> {
        // Returns the images of the first preview whose id and page both equal the hit's; e.g. a
        // hit for brochure 7 page 3 takes the images of preview (7, 3), while with no such entry
        // the warning is logged and the brochure's own previewImages are returned.
        if (takeImageFromPairs) {
            list.forEach { brochurePagePreview ->
                if (brochure.page == brochurePagePreview.page && brochure.brochureId == brochurePagePreview.brochureId) {
                    return brochurePagePreview.images
                }
            }
            Hipster.w("getCorrectBrochureRestResultImages() not found, revert to default images")
        }
        return simpleBrochure.previewImages
    }

    /**
     * Keeps group order and, within each group, hit order; a group is added only if at least one
     * of its hits had a fetched brochure.
     */
    private fun zipBrochureGroupVMs(
        brochureGroupSearchResults: List<BrochureGroupSearchResult>,
        brochureMap: Map<Long, Brochure.SimpleBrochure>,
        list: List<BrochurePagePreview>
    ): List<BrochureGroupVM> {
        val searchBrochureGroupVMList = mutableListOf<BrochureGroupVM>()

        /* Inject page-specific images and distance from location to brochure if possible */
        brochureGroupSearchResults.forEach {
            val brochureViewModelList = mutableListOf<SearchBrochureViewModel>()
            populateBrochureVMList(brochureMap, list, it, brochureViewModelList)
            if (brochureViewModelList.isNotEmpty()) {
                searchBrochureGroupVMList.add(BrochureGroupVM(it, brochureViewModelList))
            }
        }

        return searchBrochureGroupVMList
    }

    open fun createBrochureVM(
        simpleBrochure: Brochure.SimpleBrochure,
        brochureGroupSearchResult: BrochureGroupSearchResult,
        brochure: BrochureSearchResult
    ): SearchBrochureViewModel {
        // Each view model gets the location use case itself, not a distance already worked out
        // here.
        return SearchBrochureViewModel(
            brochureGroupSearchResult,
            simpleBrochure,
            brochure,
            getDistanceToLocationUseCase
        )
    }

    open fun fixBrochurePreviewImage(
        simpleBrochure: Brochure.SimpleBrochure,
        brochure: BrochureSearchResult,
        list: List<BrochurePagePreview>,
        takeImageFromPairs: Boolean
    ): Brochure.SimpleBrochure {
        val correctImages = getCorrectBrochureRestResultImages(
            brochure, list, simpleBrochure, takeImageFromPairs
        )

        // copy builds a new brochure, so the entry in brochureMap stays unchanged; first() throws
        // NoSuchElementException when correctImages is empty, so the chosen list must hold at
        // least one image.
        return simpleBrochure.copy(
            previewImages = correctImages, previewImageUrl = correctImages.first().url
        )
    }

    open fun populateBrochureVMList(
        brochureMap: Map<Long, Brochure.SimpleBrochure>,
        list: List<BrochurePagePreview>,
        brochureGroupSearchResult: BrochureGroupSearchResult,
        searchBrochureViewModelList: MutableList<SearchBrochureViewModel>
    ) {
        brochureGroupSearchResult.brochures.forEach {
            // Hits whose brochure the repository did not return are logged and skipped rather than
            // failing the whole mapping.
            if (brochureMap.containsKey(it.brochureId)) {
                val simpleBrochure = brochureMap[it.brochureId]!!
                // A page of 0 counts as no page, so such hits skip the preview lookup and keep the
                // brochure's default images.
                val hasPageNumber = it.page != 0
                val simpleBrochureWithCorrectImages =
                    fixBrochurePreviewImage(simpleBrochure, it, list, hasPageNumber)
                searchBrochureViewModelList.add(
                    createBrochureVM(
                        simpleBrochureWithCorrectImages, brochureGroupSearchResult, it
                    )
                )
            } else {
                Hipster.w("Brochure with id -> ${it.brochureId} couldn't be fetched from rest-api.")
            }
        }
    }

    override fun map(from: Single<SearchResult>): Single<List<BrochureGroupVM>> {
        // zip subscribes to all three derived Singles and each of them subscribes to from; cache
        // makes the upstream search run once and share its result instead of running once per
        // subscriber.
        val searchResultCached = from.cache()

        val brochureIdPages = searchResultCached
            .map { it.brochureGroups }

        val brochureIdPagePairs = searchResultCached.flatMap { getBrochureIdPagePairs(it) }

        // associateBy keys brochures by id; if the repository returns two with the same id, the
        // later one wins.
        val brochuresPreviewSingle =
            brochureIdPages.map { extractBrochureIds(it) }
                .flatMap { brochureRepository.get(it) }.map { list ->
                    list.associateBy { it.id }
                }

        // Emits only after all three Singles succeed; an error in any one of them fails the
        // combined Single.
        return Single.zip(
            brochureIdPages,
            brochuresPreviewSingle,
            brochureIdPagePairs
        ) { searchGroups, brochureMap, brochureIdPagePairs ->
            zipBrochureGroupVMs(searchGroups, brochureMap, brochureIdPagePairs)
        }
    }
}
