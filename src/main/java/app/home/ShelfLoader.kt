/*
 * Builds the home shelf as a flow of loading, loaded or error states for a given brochure sort.
 * observeShelf reads the user's location and state, fetches or watches feed items from the
 * destination cache, and maps each item to a shelf item on the default dispatcher, dropping any
 * item that fails to map. A loaded result that holds a topic shelf model is then merged with a
 * separate topic shelf flow, so the list can be emitted again with that entry replaced. A
 * per-class, per-id map of non-empty items lives across calls, so later empty placeholders of the
 * same type can reuse earlier content.
 */
package app.home

import app.brochure7.BrochureCardMapper
import app.brochure9.AdPlacement
import app.brochure9.FeedItem
import app.common.DeviceInfo
import app.destination.DestinationCache
import app.domain.shelf.RefreshOffersUseCase
import app.experiments.AbTest
import app.experiments.AbTestManager
import app.language4.ApplicationInfo
import app.network.isReportableException
import app.shelf.StoryStubLoader
import app.shelf3.ShelfItemBase
import app.shelf3.toBrochureList
import app.shelf3.toBrochureSummary
import app.shelf3.toEmptyState
import app.shelf3.toOfferList
import app.shelf3.toSavingsBanners
import app.shelf3.toStoryList
import app.shelf3.toTopicShelf
import app.ui.base.Resource
import app.user.GetUserStateUseCase
import brochure.sort.BrochureSort
import brochure.sort.toPlacement
import domain.GetUserLocationWithFallbackUseCase
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import app.logging.Logger
import resources.ResourceProvider
import de.zenrorix.android.R
import shelf.ShelfRequest

/**
 * Loads content based on a [BrochureSort]
 */
class ShelfLoader(
    private val resourceProvider: ResourceProvider,
    private val applicationInfo: ApplicationInfo,
    private val shelfRepository: DestinationCache,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val shelfBrochureItemMapper: BrochureCardMapper,
    private val clearPersonalisedOffersCacheUseCase: RefreshOffersUseCase,
    private val getTopicShelfUseCase: TopicShelfFetcher,
    private val getUserStateUseCase: GetUserStateUseCase,
    private val updateStoryStubsUseCase: StoryStubLoader,
    private val deviceUtils: DeviceInfo,
    private val abTestManager: AbTestManager,
    private val defaultDispatcher: CoroutineContext
) {
    /**
     * Keyed first by the concrete item class, then by item id; it lives as long as this loader and
     * is cleared only by observeShelf.
     */
    private val itemCache = hashMapOf<KClass<out ShelfItemBase>, MutableMap<String, ShelfItemBase>>()

    private fun cacheItem(item: ShelfItemBase): ShelfItemBase {
        // A later item with the same class and id overwrites the earlier one.
        itemCache.getOrPut(item::class) { mutableMapOf() }[item.id] = item
        return item
    }

    /**
     * Resolves an empty [ShelfItemBase] to a previously cached item of the same type
     * (matched by id, or any cached item if the id is empty). Non-empty items are cached.
     */
    private fun resolveCachedItem(item: ShelfItemBase): ShelfItemBase {
        if (!item.isEmpty()) return cacheItem(item)
        // With nothing cached for this class, the empty item is returned unchanged.
        val cachedItems = itemCache[item::class] ?: return item

        // An empty id matches whichever cached item of that class comes first; a non-empty id must
        // match exactly, e.g. an empty item with id "7" finds only a cached "7".
        val cachedItem = if (item.id.isEmpty()) {
            cachedItems.values.firstOrNull()
        } else {
            cachedItems[item.id]
        }

        return cachedItem ?: item
    }

    private fun mapBrochureItem(item: FeedItem.BrochureItem, overridePlacement: AdPlacement?) =
        shelfBrochureItemMapper.createCardUi(item, overridePlacement)

    /**
     * The mapper's selected flag chooses the wrapper: unselected cards become
     * ShelfPremiumCarousel, selected ones ShelfDycoPremiumCarousel.
     */
    private fun mapPremiumBrochureItem(
        item: FeedItem.PremiumBrochureItem,
        overridePlacement: AdPlacement?
    ) =
        shelfBrochureItemMapper.createCardUi(item, overridePlacement).let {
            if (!it.selected) {
                ShelfItemBase.ShelfPremiumCarousel(it)
            } else {
                ShelfItemBase.ShelfDycoPremiumCarousel(it)
            }
        }

    /**
     * Fetches [FeedItem] for a [ShelfRequest] and maps them to [ShelfItemBase]
     */
    private suspend fun fetchSortedItemsImpl(
        sorting: BrochureSort,
        fromCache: Boolean,
        overridePlacementFromSorting: Boolean
    ): List<ShelfItemBase> {
        val location = getUserLocationUseCase.getUserLocationWithFallback()

        // The location comes from the fallback use case, so the request is built from whatever
        // coordinates it returns.
        val request =
            ShelfRequest(sorting, location.latitude, location.longitude, getUserStateUseCase.getUserState())

        // fromCache receives the offline flag from observeShelf: when online the destinations are
        // fetched, when offline they are watched.
        val shelfItems = if (!fromCache) {
            shelfRepository.fetchDestinations(request)
        } else {
            shelfRepository.watchDestinations(request)
        }

        // Map FeedItems to ShelfItems
        return withContext(defaultDispatcher) {
            // mapNotNull drops other BrochureTile items and any item whose mapping threw.
            shelfItems.mapNotNull { item ->
                val overridePlacement = if (overridePlacementFromSorting) {
                    // The placement is derived from the sort only when asked; otherwise mappers
                    // get null and keep their own placement.
                    sorting.toPlacement()
                } else {
                    null
                }
                mapItemSafely(item, overridePlacement)
            }.toMutableList().apply {
                // Only ShelfBrochureItemModel and ShelfPremiumCarousel count as brochure content,
                // so a list of just stories and banners, or an empty list, gets a NoContentItem
                // appended at the end.
                if (!any {
                        it is ShelfItemBase.ShelfBrochureItemModel ||
                                it is ShelfItemBase.ShelfPremiumCarousel
                    }
                ) {
                    add(ShelfItemBase.NoContentItem())
                }
            }
        }
    }

    /**
     * Handles a single mapping operation from [FeedItem] to [ShelfItemBase]
     * catching any exception
     */
    private suspend fun mapItemSafely(
        item: FeedItem,
        overridePlacement: AdPlacement?
    ): ShelfItemBase? {
        return try {
            // Both lookups run for every item, whatever its type, and a failure in either is
            // caught below like a mapping failure.
            val cathyMsg = resourceProvider.getString(R.string.cathy_word)
            val cathyCtaPresentationModel =
                abTestManager.getAbTestRawValue(AbTest.CashbackConfigurableCta) as? String

            when (item) {
                is FeedItem.BlogListItem -> item.toBrochureList()

                is FeedItem.BrochureItem -> mapBrochureItem(item, overridePlacement)

                is FeedItem.PremiumBrochureItem -> mapPremiumBrochureItem(item, overridePlacement)

                is FeedItem.BrochureTile -> null

                is FeedItem.CashbackListItem -> item.toSavingsBanners(
                    locale = applicationInfo.locale,
                    abTestTitle = cathyCtaPresentationModel,
                    savingsTemplate = cathyMsg
                )

                is FeedItem.ReferralItem -> item.toBrochureSummary()

                is FeedItem.StoriesItem -> {
                    // Story stubs are loaded before the story list is built, once per StoriesItem
                    // in the feed.
                    updateStoryStubsUseCase.loadStoryStubs()
                    item.toStoryList()
                }

                is FeedItem.RateUsItem -> item.toEmptyState()

                is FeedItem.TopicShelfItem -> resolveCachedItem(item.toTopicShelf())

                is FeedItem.NativeDorneTecListItem -> item.toOfferList(overridePlacement)
            }
        } catch (e: Exception) {
            // A failed item is logged and reported, then becomes null so the rest of the shelf
            // still loads.
            Logger.warn(e, "Could not map shelf item $item").report()
            null
        }
    }

    /**
     * Returns a single-value flow for loading, error or shelves without a topic shelf model, so
     * flatMapMerge forwards them unchanged.
     */
    private suspend fun mergeTopicShelf(
        resource: Resource<List<ShelfItemBase>>
    ): Flow<Resource<List<ShelfItemBase>>> {
        if (resource !is Resource.LoadedResource) {
            return flowOf(resource)
        }

        // Only the first topic shelf model in the list is used to request details; its id and
        // tracking data go to the use case.
        return resource.data.find {
            it is ShelfItemBase.TopicShelfModel
        }?.let {
            it as? ShelfItemBase.TopicShelfModel
        }?.let {
            getTopicShelfUseCase.fetchTopicShelf(it.details.id.stringId, it.details.externalTracking)
        }?.let {
            // The merged flow emits once per result from the topic shelf flow, each time
            // rebuilding the list from the original data.
            ShelfDealsFlow(it, resource, resource.data)
        } ?: flowOf(resource)
    }

    /**
     * Fetches content from [fetchSortedItemsImpl] and logs any exceptions
     * Returns a [Resource] flow which lets observers subscribe to the emission state
     */
    fun observeShelf(
        sorting: BrochureSort,
        clearOffersCache: Boolean,
        overridePlacementFromSorting: Boolean
    ): Flow<Resource<List<ShelfItemBase>>> = flow<Resource<List<ShelfItemBase>>> {
        // Loading is emitted before any cache or network work, so observers see it immediately.
        emit(Resource.LoadingResource())

        val isOffline = !deviceUtils.isNetworkAvailable

        // Refreshing offers keeps the cached shelf items; without a refresh they are dropped, so
        // empty items resolve only against items mapped afterwards.
        if (clearOffersCache) {
            clearPersonalisedOffersCacheUseCase.refreshOffers()
        } else {
            itemCache.clear()
        }

        val shelfItems = try {
            fetchSortedItemsImpl(sorting, isOffline, overridePlacementFromSorting)
        } catch (throwable: Throwable) {
            // Every failure produces an ErrorResource, but only exceptions flagged as reportable
            // are logged.
            if (throwable.isReportableException) Logger.warn(throwable, "Could not load shelf").report()
            emit(
                Resource.ErrorResource(
                    "Could not load shelf",
                    throwable.message ?: "Error loading shelf",
                    throwable
                )
            )
            // Ends the flow after the error, so no loaded state follows it.
            return@flow
        }

        emit(Resource.LoadedResource(shelfItems))
    }.flatMapMerge {
        mergeTopicShelf(it)
    }

    /**
     * Represents deals-carousel flow which can be flat-mapped into stateless feed
     */
    private inner class ShelfDealsFlow(
        private val flow: Flow<Result<ShelfItemBase.TopicShelfModel>>,
        private val resource: Resource.LoadedResource<List<ShelfItemBase>>,
        private val list: List<ShelfItemBase>
    ) : Flow<Resource.LoadedResource<List<ShelfItemBase>>> {

        override suspend fun collect(
            collector: FlowCollector<Resource.LoadedResource<List<ShelfItemBase>>>
        ) {
            // Each collection starts a new collection of the topic shelf flow, wrapped so results
            // are converted before reaching the downstream collector.
            flow.collect(ShelfDealsCollector(collector))
        }

        private inner class ShelfDealsCollector(
            private val collector: FlowCollector<Resource.LoadedResource<List<ShelfItemBase>>>
        ) : FlowCollector<Result<ShelfItemBase.TopicShelfModel>> {
            override suspend fun emit(value: Result<ShelfItemBase.TopicShelfModel>) {
                // A successful result becomes a new loaded list; a failed one re-emits the
                // original loaded resource.
                collector.emit(
                    value.map { shelfDeals ->
                        // Merge any topic shelf details with main shelf content.
                        Resource.LoadedResource(
                            list.map { item ->
                                // Confirm we are updating the same deals carousel type.
                                if ((shelfDeals::class != item::class) ||
                                    (item.id != shelfDeals.id && item.id.isNotEmpty())
                                ) {
                                    return@map item
                                }
                                // Replace, if mapped cache item exists (deals-carousel)
                                resolveCachedItem(shelfDeals)
                            }
                        )
                    }.getOrElse { throwable ->
                        if (throwable.isReportableException) {
                            Logger.warn(
                                throwable,
                                "Could not load topic shelf or deals carousel"
                            ).report()
                        }
                        // The shelf stays as first loaded when the topic shelf fails.
                        resource
                    }
                )
            }
        }
    }
}
