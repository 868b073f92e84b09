/*
 * Fetches shelf feed items for the user's location and state, keeps only the brochure entries and
 * converts them into generic brochures. The whole outcome is returned wrapped in a Result.
 */
package app.shelf.usecase

import app.brochure8.BrochureCardMapper
import app.brochure9.FeedItem
import app.brochures.empty.GenericBrochure
import app.destination.DestinationCache
import app.logging.Logger
import app.network.isReportableException
import app.shelf.sorting.GetShelfSortingUseCase
import app.user.GetUserStateUseCase
import brochure.sort.BrochureSort
import brochure.sort.toPlacement
import domain.GetUserLocationWithFallbackUseCase
import shelf.ShelfRequest
import java.io.IOException

/**
 * Loads the shelf brochures for the user's location and maps them to generic brochures.
 */
class LoadShelfBrochuresUseCase(
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val getUserStateUseCase: GetUserStateUseCase,
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val shelfRepository: DestinationCache,
    private val genericBrochureMapper: BrochureCardMapper
) {

    /**
     * Builds the shelf request from the fallback location's coordinates and the current user
     * state; loadShelf catches whatever this throws.
     */
    @Throws(IOException::class)
    private suspend fun fetchBrochures(sorting: BrochureSort): List<FeedItem> {
        val location = getUserLocationUseCase.getUserLocationWithFallback()
        val shelfRequest = ShelfRequest(
            sorting,
            location.latitude,
            location.longitude,
            getUserStateUseCase.getUserState()
        )
        return shelfRepository.watchDestinations(shelfRequest)
    }


    suspend fun loadShelf(sorting: BrochureSort? = null): Result<List<GenericBrochure>> = try {
        // A null sorting falls back to the stored shelf sorting, and the same strategy drives both
        // the request and the placement given to each card.
        val strategy = sorting ?: getShelfSortingUseCase.getShelfSorting()
        val items = fetchBrochures(strategy)

        // Premium and regular brochure items are mapped the same way, other feed items are
        // dropped, and the order is kept.
        val genericBrochures = items.mapNotNull { item ->
            when (item) {
                is FeedItem.PremiumBrochureItem -> {
                    genericBrochureMapper.toBrochureCard(item, overridePlacement = strategy.toPlacement())
                }

                is FeedItem.BrochureItem -> {
                    genericBrochureMapper.toBrochureCard(item, overridePlacement = strategy.toPlacement())
                }

                else -> {
                    null
                }
            }
        }
        Result.success(genericBrochures)


    } catch (e: Throwable) {
        // Every throwable becomes a failure result; only reportable ones are logged first.
        if (e.isReportableException) {
            Logger.error(e, "Could not load shelf").log()
        }

        Result.failure(e)
    }
}
