/*
 * Builds the shelf feed as LiveData. run fetches the user location, loads shelf content for it
 * through the brochures repository on the io scheduler, and turns each response element into a
 * ShelfListItemModel chosen by its content type. The list is published through a MediatorLiveData.
 * Topic shelf and AppNexus items in it are then replaced by their loaded models as separate
 * LiveData sources emit. asyncLoadCache, keyed by item class and id, keeps loaded async items so
 * empty placeholders can be filled from earlier loads. A top-level extension reorders items with a
 * zero column span for grid rows.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.ContentTopicNetworkModel
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.util.DeviceUtils
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.mvvm.map
import com.taltatia.zenrorix.mvvm.toLiveData
import com.taltatia.zenrorix.mvvm.toLiveDataResource
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.AppNexusItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumCarousel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfRateUsItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.TopicShelfModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher
import com.taltatia.zenrorix.tracking.events.ShelfLoadedFromApi
import com.taltatia.zenrorix.tracking.events.ShelfLoadedFromCache
import com.taltatia.zenrorix.tracking.events.ShelfViewLoadEndedWithError
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

class GetShelfContentUseCase(
    private val brochuresRepository: BrochuresRepository,
    private val getUserLocationUseCase: GetUserLocationRxUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val shelfBrochureItemMapper: ShelfBrochureItemMapper,
    private val shelfBlogsMapper: ShelfBlogsMapper,
    private val superbannersMapper: ShelfSuperbannersMapper,
    private val cashbackOfferMapper: CashbackOfferMapper,
    private val getAppNexusModelUseCase: GetAppNexusModelUseCase,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val offersRepository: OffersRepository,
    private val getTopicShelfUseCase: GetTopicShelfUseCase,
    private val getUserStateUseCase: GetUserStateUseCase,
    private val deviceUtils: DeviceUtils,
    private val dornetecSwitcher: DornetecSwitcher
) {
    /**
     * Holds the latest non-empty item per class and id. It is written by addToCache and read by
     * applyCache and mapToValue. Only a subscription without isRefreshing clears it, so a refresh
     * can fill empty placeholders with earlier async results.
     */
    private val asyncLoadCache =
            HashMap<KClass<out ShelfListItemModel>, MutableMap<String, ShelfListItemModel>>()


    /**
     * Stores the item and returns it unchanged, so it can be used inline. The per-class map is
     * created for the first item of a class, and a later item with the same class and id replaces
     * the earlier one.
     */
    private fun addToCache(item: ShelfListItemModel) = item.also {
        val classCache = asyncLoadCache[item::class]
        if (classCache != null) {
            classCache[item.id] = item
        } else {
            asyncLoadCache[item::class] = mutableMapOf(item.id to item)
        }
    }

    /**
     * Non-empty items are cached and returned. An empty one is swapped for a cached item of the
     * same class, matched by id, or the first cached value when its id is empty. With nothing
     * cached, the empty item itself comes back, so callers always get an item.
     */
    internal fun applyCache(item: ShelfListItemModel): ShelfListItemModel {
        return if (item.isEmpty()) {
            if (item.id.isEmpty()) {
                // A per-class map is only ever created holding an entry, and entries are never
                // removed one by one, so first() finds a value while the map exists.
                asyncLoadCache[item::class]?.values?.first() ?: return item
            } else {
                asyncLoadCache[item::class]?.get(item.id) ?: return item
            }
        } else {
            addToCache(item)
        }
    }

    private fun getBrochureModel(content: ContentResponseModel) =
            shelfBrochureItemMapper.map(content)

    /**
     * Reuses the plain brochure mapping and wraps its result in a premium carousel item.
     */
    private fun getCarouselModel(content: ContentResponseModel) =
            with(shelfBrochureItemMapper.map(content)) {
                ShelfPremiumCarousel(shelfBrochureItemModel = this)
            }

    /**
     * Returns an empty placeholder carrying the topic id, or an empty id when the content is not a
     * ContentTopicNetworkModel. loadAsyncItems later replaces it with the loaded topic.
     */
    private fun getTopicModel(content: ContentResponseModel): TopicShelfModel {
        val topicContainer = (content.dataContent?.content as? ContentTopicNetworkModel)
        val topicId = topicContainer?.id ?: ""
        return TopicShelfModel.createPlaceholderItem(topicId)
    }

    private fun loadAsyncItems(
            scope: CoroutineScope,
            composedLiveData: MediatorLiveData<Resource<List<ShelfListItemModel>>>,
            data: LiveData<Resource<List<ShelfListItemModel>>>
    ) {
        // Topic shelves and AppNexus items are loaded after the main list and merged into it.
        composedLiveData.addSource(data) { resource ->
            composedLiveData.value = resource
            (resource as? Resource.LoadedResource<List<ShelfListItemModel>>)?.data?.let {
                // Each loaded emission of the main list is published first. A topic load then
                // starts for each placeholder, so the replacements act on the list just set.
                val asyncTopicItemsToLoad = it.filterIsInstance<TopicShelfModel>()
                asyncTopicItemsToLoad.forEach { topicShelf ->
                    composedLiveData plusAssign getTopicShelfUseCase.run(topicShelf.id, scope)
                            .mapToValue(topicShelf)
                }
                // One AppNexus load serves all AppNexus items, because plusAssign replaces every
                // item of that class whose id is empty or matches.
                if (it.any { item -> item is AppNexusItemModel }) {
                    composedLiveData plusAssign getAppNexusModelUseCase.run().toLiveData()
                }
            }
        }
    }

    /**
     * Null elements are dropped and the rest keep their order. An unknown type is logged at debug
     * level and a throwing mapper is logged as an error. In both cases shelfModel stays null and
     * only that element is left out, not the whole list.
     */
    private fun mapToShelfListItemModel(elements: List<ContentResponseModel?>): List<ShelfListItemModel> {
        val shelfItems = mutableListOf<ShelfListItemModel>()
        elements.filterNotNull().forEach { content ->
            var shelfModel: ShelfListItemModel? = null
            try {
                // dorneTec and topicShelf go through applyCache, so a previously loaded item
                // stands in for the placeholder when one exists.
                when (content.contentType) {
                    "brochurePremium" -> getCarouselModel(content).run { shelfModel = this }
                    "brochure" -> getBrochureModel(content).run { shelfModel = this }
                    "cashbackOffersV2" -> cashbackOfferMapper.map(content)
                            .run { shelfModel = this }
                    "blogCarousel" -> shelfBlogsMapper.map(content)
                            .run { shelfModel = this }
                    "dorneTec" -> applyCache(
                            dornetecSwitcher.requestItemModel(emptyList(), true)
                    ).run { shelfModel = this }
                    "dorneTecCarousel" -> superbannersMapper.map(content)
                            .run { shelfModel = this }
                    "topicShelf" -> applyCache(getTopicModel(content)).run { shelfModel = this }
                    "rateUs" -> ShelfRateUsItemModel()
                            .run { shelfModel = this }
                    else -> Hipster.d("Unknown shelfV3 Type-> ${content.contentType}")
                            .send()
                }
            } catch (e: Exception) {
                Hipster.e(e, "Malformed shelf content error!!! -> ${content.contentType}")
                        .send()
            }
            shelfModel?.let {
                shelfItems.add(it)
            }
        }
        return shelfItems
    }

    /**
     * Loaded data passes through as is. Any other state yields the cached item with the
     * placeholder's id, or else the placeholder itself, so plusAssign always receives an item.
     */
    private inline fun <reified T : ShelfListItemModel> LiveData<Resource<T>>.mapToValue(
            defaultItem: T
    ) = map { resourceItem ->
        if (resourceItem is Resource.LoadedResource) {
            resourceItem.data
        } else {
            asyncLoadCache[T::class]?.get(defaultItem.id) as? T ?: defaultItem
        }
    }

    /**
     * Each item emitted by shelfItem replaces, through applyCache, every list entry of the same
     * class whose id is empty or equal. Example: with [brochure, topic a, topic b], an emitted
     * topic b changes only the third entry. If the mediator holds no loaded list yet, the emission
     * is dropped.
     */
    private inline infix fun <reified T : ShelfListItemModel> MediatorLiveData<Resource<List<ShelfListItemModel>>>.plusAssign(
            shelfItem: LiveData<T>
    ) {
        addSource(shelfItem,
                object : Observer<T> {
                    override fun onChanged(item: T) {
                        val newItems = (value as? Resource.LoadedResource<List<ShelfListItemModel>>)?.data?.toMutableList()?.map { listItem ->
                            if (item::class == listItem::class && (listItem.id.isEmpty() || item.id == listItem.id)) {
                                applyCache(item)
                            } else {
                                listItem
                            }
                        } ?: return
                        // Publishing the merged list as a new LoadedResource lets later async
                        // emissions build on it.
                        value = Resource.LoadedResource(newItems)
                    }
                })
    }

    fun run(
            scope: CoroutineScope,
            sorting: ShelfSorting,
            isRefreshing: Boolean = false
    ): LiveData<Resource<List<ShelfListItemModel>>> {
        val composedLiveData = MediatorLiveData<Resource<List<ShelfListItemModel>>>()
        // With no network the repository is asked for cached content, and the same flag picks
        // which load event is tracked.
        val isCached = !deviceUtils.isNetworkAvailable


        val singleShelfItems = getUserLocationUseCase.run()
                .flatMap { location ->
                    brochuresRepository.loadShelfContentFromCacheV3(
                            sorting,
                            location.latitude,
                            location.longitude,
                            isCached, getUserStateUseCase.run()
                    )
                }
                .doOnSubscribe {
                    // A refresh drops personalised offers but keeps asyncLoadCache for filling
                    // placeholders; a normal load starts with an empty async cache.
                    if (isRefreshing) {
                        offersRepository.clearPersonalisedOffersCache()
                    } else {
                        asyncLoadCache.clear()
                    }
                }
                .map { shelfItems ->
                    mapToShelfListItemModel(shelfItems.elements)
                }
                .doAfterSuccess { items ->
                    if (isCached) {
                        // The count covers mapped items only, after unknown and malformed elements
                        // were dropped.
                        trackingEventNotifier.notifyEvent(ShelfLoadedFromCache(items.count()))
                    } else {
                        trackingEventNotifier.notifyEvent(ShelfLoadedFromApi(items.count()))
                    }
                }
                .subscribeOn(schedulersProvider.io)

        // On failure the error event is tracked and logged, and the lambda returns a fixed text
        // paired with the exception message.
        loadAsyncItems(
                scope, composedLiveData, singleShelfItems.toLiveDataResource {
            trackingEventNotifier.notifyEvent(ShelfViewLoadEndedWithError())
            Hipster.e(it, "Could not get ShelfContent ").send()
            return@toLiveDataResource "Could not load ShelfContent" to it.message
        }
        )
        return composedLiveData
    }
}

// Moves items with a column span of 0 back to the start of the row they would otherwise land in
fun List<ShelfListItemModel>.rearrangeMultiSpanBrochures(numColumns: Int): List<ShelfListItemModel> {
    // Adds one per item with a non-zero span, whatever that span is, and restarts only at a row
    // start.
    var colSpace = 0
    val newOrder = this.toMutableList()

    for (index in 0 until newOrder.size) {
        val brochure = newOrder[index]
        when (brochure.columnSpan) {
            0 -> {
                // diff is how many items already sit in the current row. Example: numColumns 2
                // with spans [1, 0] gives colSpace 1 at index 1, so diff is 1 and the zero-span
                // item moves to index 0. A numColumns of 0 makes this modulo throw
                // ArithmeticException.
                val diff = colSpace % numColumns
                when {
                    diff == 0 -> colSpace = 0
                    else -> {
                        // Removing before inserting keeps the size fixed, so the loop bound stays
                        // valid. The moved item lands at an already visited index, and the item
                        // shifted into the current index is not processed again.
                        newOrder.remove(brochure)
                        newOrder.add(index - diff, brochure)
                    }
                }
            }
            else -> colSpace++
        }
    }
    return newOrder
}
