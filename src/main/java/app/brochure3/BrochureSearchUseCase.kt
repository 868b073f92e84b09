/*
 * Turns grouped search hits into groups of brochure item view models by fetching the referenced
 * brochures by id and the page previews of non-dynamic hits, both concurrently in the injected
 * scope. search starts the two fetches and waits for both. buildSearchResults then walks each
 * group, and brochuresForGroup turns each hit into an item through withImage and
 * createBrochureItem. Groups left with no resolvable brochure are dropped, and subclasses can
 * override search, brochuresForGroup and createBrochureItem.
 */
package app.brochure3

import app.brochure11.BrochuresByIdsFetcher
import app.brochure11.BrochurePagesFetcher
import app.brochure9.AdImage
import app.brochure9.Brochure.SimpleBrochure
import app.brochure9.BrochureGroupSearchResult
import app.brochure9.BrochureId
import app.brochure9.BrochurePagePreview
import app.brochure9.BrochureSearchResult
import content.BrochurePageKey
import app.logging.Logger
import landenor.orThrow
import domain.DistanceToLastLocationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

open class BrochureSearchUseCase(
    private val getBrochurePagePreviewsUseCase: BrochurePagesFetcher,
    private val getBrochuresUseCase: BrochuresByIdsFetcher,
    private val getDistanceToLocationUseCase: DistanceToLastLocationUseCase,
    private val useCaseScope: CoroutineScope
) {
    /**
     * Flattens every group's hits into one id list, keeping order and duplicates; groups with ids
     * [a, b] and [b] give [a, b, b].
     */
    private fun List<BrochureGroupSearchResult>.toBrochureIds(): List<BrochureId> {
        return fold(mutableListOf<BrochureId>()) { acc, first ->

            acc.addAll(
                first.brochures.map {
                    it.brochureId
                }
            )

            acc
        }
    }

    private suspend fun fetchPagePreviews(searchResult: List<BrochureGroupSearchResult>): List<BrochurePagePreview> {
        // Only non-dynamic hits get a page key, so a dynamic hit never has a matching preview and
        // keeps the brochure's default image in pickBrochureImage.
        val pages = searchResult.fold(mutableListOf<BrochurePageKey>()) { acc, results ->

            acc.addAll(
                results.brochures
                    .filter { !it.isDynamic }
                    .map {
                        BrochurePageKey(
                            brochureId = it.brochureId,
                            page = it.page
                        )
                    }
            )

            acc
        }

        return getBrochurePagePreviewsUseCase
            .getBrochuresWithPages(pages)
            .orThrow
    }

    private fun pickBrochureImage(
        brochure: BrochureSearchResult,
        brochurePagePreviews: List<BrochurePagePreview>,
        simpleBrochure: SimpleBrochure,
        takeImageFromPairs: Boolean
    ): AdImage {
        // Starts from the brochure's own preview image, which is replaced only when a preview
        // matches both brochureId and page; the first such match wins.
        var image = simpleBrochure.previewImage

        if (takeImageFromPairs) {
            val brochurePair = brochurePagePreviews.firstOrNull {
                brochure.page == it.page && brochure.brochureId == it.brochureId
            }

            if (brochurePair != null) {
                image = brochurePair.image
            } else {
                // A missing preview is not an error: the default image stays.
                Logger.warn("getCorrectBrochureRestResultImage() not found, revert to default image")
            }
        }

        return image
    }

    /**
     * Returns a copy, so the SimpleBrochure shared in brochureMap is left unchanged when several
     * hits point at the same brochure.
     */
    protected fun withImage(
        simpleBrochure: SimpleBrochure,
        brochure: BrochureSearchResult,
        brochurePagePreviews: List<BrochurePagePreview>,
        takeImageFromPairs: Boolean
    ) = simpleBrochure.copy(
        previewImage = pickBrochureImage(
            brochure,
            brochurePagePreviews,
            simpleBrochure,
            takeImageFromPairs
        )
    )

    open suspend fun search(from: List<BrochureGroupSearchResult>): List<BrochureGroupSearchItem> {
        // Launch eager coroutines to get brochures and pages
        val brochureMap = useCaseScope.async {
            val simpleBrochures =
                getBrochuresUseCase.getBrochuresByIds(from.toBrochureIds()).orThrow
            simpleBrochures.associateBy { it.id }
        }

        val pages = useCaseScope.async {
            fetchPagePreviews(from)
        }

        return buildSearchResults(
            from,
            brochureMap.await(),
            pages.await()
        )
    }

    private fun buildSearchResults(
        brochureGroupSearchResults: List<BrochureGroupSearchResult>,
        brochureMap: Map<BrochureId, SimpleBrochure>,
        brochurePagePreviews: List<BrochurePagePreview>,
    ): List<BrochureGroupSearchItem> {
        // Groups whose item list comes back empty are dropped, including groups where every hit's
        // id was missing from brochureMap.
        return brochureGroupSearchResults.mapNotNull { brochureGroupSearchResult ->
            val brochures = brochuresForGroup(
                brochureMap,
                brochurePagePreviews,
                brochureGroupSearchResult
            )

            if (brochures.isNotEmpty()) {
                BrochureGroupSearchItem(
                    brochureGroupSearchResult = brochureGroupSearchResult,
                    searchBrochureViewModels = brochures
                )
            } else {
                null
            }
        }
    }

    open fun createBrochureItem(
        simpleBrochure: SimpleBrochure,
        brochureGroupSearchResult: BrochureGroupSearchResult,
        brochure: BrochureSearchResult
    ): BrochureItemViewModel {
        // The group argument is unused here and is only passed so overriding subclasses can use
        // it.
        return BrochureItemViewModel(
            simpleBrochure = simpleBrochure,
            brochureSearchResult = brochure,
            getDistanceToLocationUseCase = getDistanceToLocationUseCase
        )
    }

    /**
     * Hits with page 0 pass takeImageFromPairs = false and keep the default preview even if a
     * matching page preview was fetched; any other page, such as 3, looks for the preview of
     * brochure and page 3.
     */
    open fun brochuresForGroup(
        brochureMap: Map<BrochureId, SimpleBrochure>,
        brochurePagePreviews: List<BrochurePagePreview>,
        brochureGroupSearchResult: BrochureGroupSearchResult
    ): List<BrochureItemViewModel> = brochureGroupSearchResult.brochures.mapNotNull { brochure ->
        brochureMap[brochure.brochureId]?.let { simpleBrochure ->
            createBrochureItem(
                simpleBrochure = withImage(
                    simpleBrochure,
                    brochure,
                    brochurePagePreviews,
                    brochure.page != 0
                ),
                brochureGroupSearchResult = brochureGroupSearchResult,
                brochure = brochure
            )
        } ?: kotlin.run {
            // An id the brochure fetch did not return is logged and its hit skipped rather than
            // failing the group.
            Logger.warn("Brochure with id -> ${brochure.brochureId} couldn't be fetched from rest-api.")
            null
        }
    }
}
