/*
 * Builds brochure view models for one search group, filling in the group-specific step of
 * BrochureSearchUseCase. It passes the base class's fetchers, distance use case and coroutine
 * scope straight through. For each search result in a group it looks up the fetched brochure,
 * attaches page previews, and creates an item.
 */
package app.brochure3

import app.brochure11.BrochurePagesFetcher
import app.brochure11.BrochuresByIdsFetcher
import app.brochure9.Brochure.SimpleBrochure
import app.brochure9.BrochureGroupSearchResult
import app.brochure9.BrochureId
import app.brochure9.BrochurePagePreview
import domain.DistanceToLastLocationUseCase
import kotlinx.coroutines.CoroutineScope
import app.logging.Logger

class BrochureItemsBuilder(
    getBrochurePagePreviewsUseCase: BrochurePagesFetcher,
    getBrochuresUseCase: BrochuresByIdsFetcher,
    getDistanceToLocationUseCase: DistanceToLastLocationUseCase,
    useCaseScope: CoroutineScope
) : BrochureSearchUseCase(
    getBrochurePagePreviewsUseCase = getBrochurePagePreviewsUseCase,
    getBrochuresUseCase = getBrochuresUseCase,
    getDistanceToLocationUseCase = getDistanceToLocationUseCase,
    useCaseScope = useCaseScope
) {

    /**
     * Results keep the order of `group.brochures`, minus any whose brochure is absent from
     * `brochureMap`.
     */
    override fun brochuresForGroup(
        brochureMap: Map<BrochureId, SimpleBrochure>,
        brochurePagePreviews: List<BrochurePagePreview>,
        group: BrochureGroupSearchResult
    ): List<BrochureItemViewModel> {
        // `mapNotNull` drops a result when the map has no brochure for its id, and the miss is
        // logged at error level instead of failing the whole group.
        return group.brochures.mapNotNull { result ->
            brochureMap[result.brochureId]?.let {
                // Page previews are attached with takeImageFromPairs set to true before the item is
                // created.
                createBrochureItem(
                    simpleBrochure = withImage(
                        it, result,
                        brochurePagePreviews,
                        true
                    ),
                    brochureGroupSearchResult = group,
                    brochure = result.copy(placement = result.placement)
                )
            } ?: run {
                Logger.error("Brochure with id -> ${result.brochureId} couldn't be fetched from rest-api.")
                null
            }
        }
    }
}
