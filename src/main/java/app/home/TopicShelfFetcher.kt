/*
 * Loads a topic shelf for the user's location and keeps the favorite state of its offers in step
 * with the shopping list. fetchTopicShelf first emits one Result built from the repository
 * response. On success it switches to a flow of the matching shopping-list items, and
 * TopicShelfItemsCollector re-marks every TopicShelfOffer on each list emission. A failure passes
 * through unchanged, and an error in the favorites flow falls back to the first result. Equal
 * consecutive results are dropped, and all upstream work runs on ioDispatcher.
 */
package app.home

import app.brochure9.OfferId
import app.logging.Logger
import app.network.isReportableException
import app.offers.ui.OfferUiMapper
import app.shelf.item.TopicShelfOffer
import app.shelf3.ShelfItemBase.TopicShelfModel
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.GetShoppingListItemsByIds
import app.shoppinglist2.isFavorite
import app.tracking.model.ExternalTracking
import app.topicshelf.TopicShelfRepository
import domain.GetUserLocationWithFallbackUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class TopicShelfFetcher(
    private val topicShelfRepository: TopicShelfRepository,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val observeShoppingListItemsUseCase: GetShoppingListItemsByIds,
    private val topicShelfItemsMapper: OfferUiMapper,
    private val ioDispatcher: CoroutineContext
) {
    /**
     * The flow is cold: each collection repeats the location lookup and the repository call.
     */
    fun fetchTopicShelf(topicId: String, externalTracking: ExternalTracking): Flow<Result<TopicShelfModel>> {
        return flow {
            val location = getUserLocationUseCase.getUserLocationWithFallback()
            val topicShelf = topicShelfRepository.getTopicShelf(
                topicId = topicId,
                lat = location.latitude,
                lng = location.longitude
            )
            // A success is mapped to the UI model with externalTracking. A failure is logged only
            // when reportable and is then passed on unchanged.
            val result = topicShelf.getOrNull()?.let { topicShelfModel ->
                Result.success(topicShelfItemsMapper.buildContent(topicShelfModel, externalTracking))
            } ?: run {
                topicShelf.exceptionOrNull()?.let { error ->
                    if (error.isReportableException) {
                        Logger.error(error, "Could not load topic shelf").log()
                    }

                    return@run Result.failure(error)
                }

                // This is reached only when the result has neither a value nor an exception, that
                // is, a success holding null.
                Result.failure(IllegalStateException("No error and response"))
            }

            emit(result)
        }.flatMapMerge { result ->
            result.getOrNull()?.let { topicShelfModel ->
                val offerIds = topicShelfModel.items.mapNotNull { it as? TopicShelfOffer }.map { it.offer.offerContext.offerId }
                // IDs are taken from TopicShelfOffer items only, and other items play no part in
                // the lookup.
                val favoriteFlow = observeShoppingListItemsUseCase.fetchItemsByIds(offerIds)

                // catch handles errors from the favorites flow and from the collector. After an
                // error it emits the unmarked first result, and that inner flow then ends.
                CombinedTopicShelfFlow(favoriteFlow, topicShelfModel).catch { throwable ->
                    if (throwable.isReportableException) {
                        Logger.error(
                            throwable,
                            "Could not load topic shelf favorites"
                        ).log()
                    }
                    // Returns the same topic shelf as in beginning where the favorite is not set
                    emit(result)
                }
            } ?: return@flatMapMerge flowOf(result)
        }.distinctUntilChanged().flowOn(ioDispatcher)
    }

    /**
     * Adapts the favorites flow so that each list emission becomes a freshly marked shelf.
     * Collecting it collects favoritesFlow once.
     */
    private class CombinedTopicShelfFlow(
        private val favoritesFlow: Flow<List<ListItem>>,
        private val topicShelf: TopicShelfModel
    ) : Flow<Result<TopicShelfModel>> {

        override suspend fun collect(collector: FlowCollector<Result<TopicShelfModel>>) {
            favoritesFlow.collect(
                TopicShelfItemsCollector(
                    collector = collector,
                    topicShelf = topicShelf
                )
            )
        }
    }

    private class TopicShelfItemsCollector(
        private val collector: FlowCollector<Result<TopicShelfModel>>,
        private val topicShelf: TopicShelfModel
    ) : FlowCollector<List<ListItem>> {

        /**
         * Each offer's isFavorite is recomputed from this emission's list alone. The earlier
         * emissions play no part.
         */
        override suspend fun emit(value: List<ListItem>) {
            val updatedItems = topicShelf.items.map {
                when (it) {
                    is TopicShelfOffer -> it.copy(
                        isFavorite = value.isFavorite(
                            offerId = it.offer.offerContext.offerId.stringId
                        )
                    )

                    else -> it
                }
            }

            // topicShelf is never modified, so every emission copies from the original items.
            collector.emit(Result.success(topicShelf.copy(items = updatedItems)))
        }
    }
}
