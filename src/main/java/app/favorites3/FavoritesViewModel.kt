/*
 * Drives the favorites screen: it loads shelf content, filters it by the selected category, groups
 * it and publishes it as a Resource list in contentState, while keeping a list of brochure and
 * offer ids for ranking. Filter changes, favorite-set changes while loading is on, notification
 * choices and more-button toggles all lead to startFavoritesCollection, which cancels the previous
 * collection before starting a new one. Each loaded list goes through the more-button preparation
 * and then updateItems, which rebuilds contentIds and starts coroutines that add offer ids as
 * offers arrive. Empty-screen shelf brochures are loaded once at init; they supply fallback ids
 * and feed hasContent. Click, toggle and scroll callbacks post navigation events, track
 * interactions or launch per-header calls, and the prompt requests emit on replaying shared flows.
 */
package app.favorites3

import app.favorites.state.FavoriteState
import app.favorites.state.FavoriteState.FavoriteBrandBrochureState
import app.favorites.state.FavoriteState.FavoriteBrandCarouselState
import app.favorites.state.FavoriteState.FavoriteBrochureCoverState
import app.favorites.state.FavoriteState.FavoriteBrochureOfferItemState
import app.favorites.state.FavoriteState.FavoriteBrochureState
import app.favorites.state.FavoriteState.FavoriteBrochureWithOffersState
import app.favorites.state.FavoriteState.FavoriteHeaderState
import app.favorites.state.FavoriteState.FavoriteSearchMoreButtonState
import app.favorites.state.FavoriteState.FavoriteSearchOffersItemState
import app.favorites.state.FavoriteState.FavoritePushNotificationBannerState
import app.brochure9.FavoriteId
import app.brochure9.SearchTarget
import app.category.filter.CategoryFilterController
import app.category.filter.FilterCategoryItem
import app.codec.AppSettingsGate
import app.favorite.FavoriteBrochureOfferItem
import app.favorites2.FavoriteRemover
import app.favorites2.ObserveFavoritesUseCase
import app.shelf.usecase.LoadShelfBrochuresUseCase
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.event.InteractionEvent
import app.tracking.events4.OfferPlacement
import app.tracking2.TrackingEventProcessor
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import app.ui.base.getDataOrNull
import app.ui.state.RankingIdsSource
import app.brochures.empty.GenericBrochure
import analytics.OfferType
import analytics.RetailerType
import analytics.ScreenName
import analytics.krakenString
import com.taltatia.settings.PreferencesSettings
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import favorites2.ExpandToggleTracker
import favorites2.ExpandedFavoritesFilter
import favorites2.FavoriteGroupBuilder
import favorites2.FavoriteIdFilter
import favorites2.QuameBexTracker
import favorites2.HeaderTitleResolver
import favorites2.PublisherRunGrouper
import favorites2.GetFavoriteShelfContentUseCase
import notifications2.NotificationLaterHandler
import notifications2.RequestNotificationPermission
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger

/**
 * maxOffers caps the offer ids merged per brochure in updateItems. observeFavoritesUseCase is
 * invoked once while the fields are initialised, and toolTipHelper is only read lazily, so neither
 * is kept as a field.
 */
class FavoritesViewModel(
    private val maxOffers: Int,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val getFavoriteShelfContentUseCase: GetFavoriteShelfContentUseCase,
    private val filterManager: CategoryFilterController,
    private val resolveDataForFavoritesFilterManagerUseCase: HeaderTitleResolver,
    private val groupBrandBrochuresUseCase: FavoriteGroupBuilder,
    private val groupBrochurePagesUseCase: PublisherRunGrouper,
    private val getFavoriteOffersUseCase: FavoriteRemover,
    observeFavoritesUseCase: ObserveFavoritesUseCase,
    private val trackFavoritesBrochureOfferClickUseCase: QuameBexTracker,
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val handleMoreButtonStateUseCase: ExpandedFavoritesFilter,
    private val cleanExpandedSearchFavoriteIdsUseCase: FavoriteIdFilter,
    private val trackFavoritesSearchMoreButtonClickUseCase: ExpandToggleTracker,
    private val getEmptyScreenBrochuresUseCase: LoadShelfBrochuresUseCase,
    private val feedback: FeedbackDisplay,
    private val preferencesSettings: PreferencesSettings,
    private val handleAllowNotificationPermissionInFavoritesUseCase: RequestNotificationPermission,
    private val handleDenyNotificationPermissionInFavoritesUseCase: NotificationLaterHandler,
    toolTipHelper: AppSettingsGate,
) : ViewModel(), RankingIdsSource {

    /**
     * The running favorites collection; it is cancelled before each restart so only one collector
     * writes contentState.
     */
    private var observeJob: Job? = null
    /**
     * The running filter observer; onScreenShown replaces it with one that forces a refresh.
     */
    private var filterJob: Job? = null
    /**
     * Lazy offer-collecting jobs created by updateItems; all of them are cancelled on the next
     * update.
     */
    private val offerJobs = mutableListOf<Job>()
    private var hasPendingChange = false

    /**
     * Starts as loading, so hasContent and onVisibleItemsChanged see no loaded data until the
     * first result arrives.
     */
    private val contentState =
        MutableStateFlow<Resource<List<FavoriteState>>>(Resource.LoadingResource())
    /**
     * Ranking ids returned by getIds; rebuilt by updateItems and extended later by its offer jobs.
     */
    private var contentIds = emptyList<String>()
    /**
     * Ids of at most six empty-screen brochures; getIds falls back to them when contentIds is
     * empty.
     */
    private var contentIdsEmptyPageBrochure = emptyList<String>()
    /**
     * Written with postValue, so callers need not be on the main thread.
     */
    private val navigationEventsFlow = SingleEventLiveData<UiEvent>()
    /**
     * Gates favoritesChangedFlow: a changed favorites set triggers a reload only while this is
     * true.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * With replay = 1, a collector that subscribes after requestBrandPrompt still receives the
     * last emission.
     */
    private val brandPromptEvents = MutableSharedFlow<Boolean>(replay = 1)
    val brandPromptFlow = brandPromptEvents.asSharedFlow()
    private val shelfPromptEvents = MutableSharedFlow<Boolean>(replay = 1)
    val shelfPromptFlow = shelfPromptEvents.asSharedFlow()
    private val favoritesFlow = observeFavoritesUseCase()
    /**
     * The favorites set that last triggered a reload; comparing against it avoids reloading when
     * only loadingState changed.
     */
    private val selectedIdsState = MutableStateFlow<Set<FavoriteId>>(emptySet())

    /**
     * Drops stale expanded ids and reloads with the default category when the favorites change while loading is on.
     */
    val favoritesChangedFlow: Flow<Unit> =
        combine(loadingState, favoritesFlow) { isLoading, favoriteIds ->
            val keptIds = cleanExpandedSearchFavoriteIdsUseCase.filterFavoriteIds(expandedIds, favoriteIds).toList()
            // The same set instance is cleared and refilled, because prepareListItems receives it
            // directly. keptIds is copied with toList first, so the result is taken before the
            // clear.
            expandedIds.clear()
            expandedIds.addAll(keptIds)
            // Example: loading true, selected set empty, favorites {A}, so it stores {A}, resets
            // the category and restarts collection. With loading false, ids are still pruned but
            // nothing reloads.
            if (isLoading && selectedIdsState.value != favoriteIds) {
                selectedIdsState.value = favoriteIds
                filterManager.select(FilterCategoryItem.default)
                startFavoritesCollection()
            }
        }

    /**
     * Read once on first use; later changes to toolTipHelper.isEnabled() are not seen.
     */
    private val toolTipShown by lazy { toolTipHelper.isEnabled() }
    /**
     * -1 means no position seen yet; every new collected result resets it, so prefetching rescans
     * the visible range of the new list.
     */
    private var lastVisiblePosition = -1

    /**
     * Declared after favoritesChangedFlow, but the combine lambda only runs once collected from
     * init, after this initializer.
     */
    private val expandedIds = mutableSetOf<FavoriteId>()
    /**
     * Holds whether the screen has content, as computed by hasContent, or whether contentIds is
     * non-empty when an offer job updates it.
     */
    private val expandedStateFlow = MutableStateFlow(false)
    val expandedState = expandedStateFlow.asStateFlow()

    val navigationEvents: LiveData<UiEvent>
        get() = navigationEventsFlow

    val contentFlow: Flow<Resource<List<FavoriteState>>>
        get() = contentState

    fun onNotificationAllowed() {
        // The collection restarts in the same coroutine after the permission call returns, keeping
        // expanded ids and without forcing a refresh.
        viewModelScope.launch {
            handleAllowNotificationPermissionInFavoritesUseCase.requestPermission()
            startFavoritesCollection()
        }
    }

    fun onNotificationDenied() {
        // Same order as onNotificationAllowed: handle the later choice, then reload.
        viewModelScope.launch {
            handleDenyNotificationPermissionInFavoritesUseCase.onLaterClicked()
            startFavoritesCollection()
        }
    }

    init {
        // The two child coroutines run concurrently: one watches favorite changes, the other loads
        // the empty-screen shelf once.
        viewModelScope.launch {
            launch {
                // collect() takes no action; all of the work happens in the combine transform.
                favoritesChangedFlow.drop(1).collect()
            }

            launch {
                getEmptyScreenBrochuresUseCase.loadShelf()
                    .onSuccess { brochures ->
                        contentIdsEmptyPageBrochure = mapEmptyPageBrochureIds(brochures.take(6))

                        // While content is still loading, getDataOrNull yields nothing and an
                        // empty list is used. Example: no content ids, no items and four shelf ids
                        // gives true.
                        val hasC = hasContent(
                            contentIds,
                            contentIdsEmptyPageBrochure,
                            contentState.value.getDataOrNull() ?: emptyList()
                        )
                        expandedStateFlow.emit(hasC)
                    }
            }
        }

        // Each category emission from filterManager.state restarts the favorites collection.
        observeFilterChanges()
    }

    fun onScreenShown() {
        // showFilterTooltip is passed on as forceRefresh, so every filter emission after the
        // screen is shown reloads with a forced refresh.
        observeFilterChanges(showFilterTooltip = true)
    }

    /**
     * Collects the filtered favorites flow and updates the content state.
     */
    private fun startFavoritesCollection(
        forceRefresh: Boolean = false,
        clearExpandedIds: Boolean = false
    ) {
        // Cancelling first keeps an older, slower load from overwriting a newer one in
        // contentState.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            loadFavorites(forceRefresh).collect { result ->
                lastVisiblePosition = -1
                // Loading and error results pass straight through; the ids and the expanded state
                // keep their previous values.
                if (result !is Resource.LoadedResource) {
                    contentState.emit(result)
                    return@collect
                }
                // Cleared before prepareListItems runs, so no group stays expanded after a
                // non-default category is chosen.
                if (clearExpandedIds) {
                    expandedIds.clear()
                }

                val items = handleMoreButtonStateUseCase.prepareListItems(
                    result.data,
                    expandedIds,
                    clearExpandedIds
                )

                // updateItems must run before hasContent, because it recomputes contentIds
                // synchronously; offer ids from its jobs arrive later.
                updateItems(items)
                val hasContent = hasContent(contentIds, contentIdsEmptyPageBrochure, items)

                // The expanded state is emitted before the list, so observers of both see the new
                // flag by the time the items appear.
                expandedStateFlow.emit(hasContent)

                contentState.emit(Resource.LoadedResource(items))
            }
        }
    }

    /**
     * Restarts favorites loading when the category filter changes.
     */
    private fun observeFilterChanges(showFilterTooltip: Boolean = false) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // clearExpandedIds is true for any category other than the default one.
            filterManager.state.collect { selected ->
                startFavoritesCollection(
                    forceRefresh = showFilterTooltip,
                    clearExpandedIds = selected != FilterCategoryItem.default
                )
            }
        }
    }

    /**
     * Loads the shelf content and, when loaded, filters it and groups brand brochures and brochure pages.
     */
    private suspend fun loadFavorites(forceRefresh: Boolean): Flow<Resource<List<FavoriteState>>> =
        getFavoriteShelfContentUseCase(forceRefresh).flatMapMerge { result ->
            if (result is Resource.LoadedResource) {
                // Headers are taken from the unfiltered data, so title lookup still sees headers
                // that the category filter removes.
                val headers = result.data.filterIsInstance<FavoriteHeaderState>()
                // Order matters: filter by category, then group brand brochures, then group
                // publisher runs on the grouped list.
                flowOf(
                    Resource.LoadedResource(
                        groupBrochurePagesUseCase.groupPublisherRuns(
                            groupBrandBrochuresUseCase.groupFavorites(
                                filterManager.filterByCategory(result.data) { item ->
                                    resolveDataForFavoritesFilterManagerUseCase.findHeaderTitle(headers, item)
                                }
                            )
                        )
                    )
                )
            } else {
                // Non-loaded results are re-emitted unchanged as a single-value flow.
                flowOf(result)
            }
        }

    private fun isToolTipShown() = toolTipShown

    fun onItemClicked(
        model: FavoriteState,
        position: Int,
        isBrandBrochure: Boolean = false,
    ) {
        if (isBrandBrochure) {
            // entityName is null when the model is not a FavoriteBrandBrochureState.
            trackingEventNotifier.track(
                InteractionEvent(
                    feature = ScreenName.Favorites,
                    childFeature = ScreenName.BrandCarousel,
                    element = OfferType.Brochure.krakenString(),
                    entityName = (model as? FavoriteBrandBrochureState)?.favoriteValue,
                    type = RetailerType.Retailer
                )
            )
        }
        // The event carries a one-based position: adapter position 0 is sent as 1.
        navigationEventsFlow.postValue(UiEvent.OpenBrochureEvent(
            model,
            position + 1,
            isBrandBrochure
        ))
    }

    fun onToggleShoppingList(model: FavoriteBrochureOfferItemState, source: OfferPlacement) {
        viewModelScope.launch {
            toggleAddItemToShoppingListUseCase.toggleByOfferId(
                model.offerContext,
                source = source
            ).onSuccess {
                // The success value tells whether the offer is now in the list; it picks the
                // feedback shown. Failures are only logged.
                val isInList = it
                feedback.showFavoriteFeedback(isInList, model.name)
            }.onFailure {
                Logger.error(it, "Could not toggle offer to shopping list")
            }
        }
    }

    fun onOfferClicked(model: FavoriteBrochureOfferItemState) {
        viewModelScope.launch {
            // A null offerPosition is tracked and sent as position 0.
            trackFavoritesBrochureOfferClickUseCase.trackQuameBexClick(model, model.offerPosition ?: 0)
            // The displayed position uses the same fallback as the tracked one, so both stay
            // consistent.
            val displayedOfferPosition = model.offerPosition ?: 0
            val event = UiEvent.OpenOfferEvent(model, displayedOfferPosition)
            navigationEventsFlow.postValue(event)
        }
    }

    fun onMoreButtonToggled(model: FavoriteSearchMoreButtonState, isCollapsed: Boolean) {
        // The copy is used only to read the new state and to track it; the list shown is rebuilt
        // by the restart below.
        val updated = model.copy(isCollapsed = isCollapsed)
        // Expanded means not collapsed: its id joins expandedIds, which prepareListItems reads on
        // the next load.
        if (!updated.isCollapsed) {
            expandedIds.add(updated.favoriteId)
        } else {
            expandedIds.remove(updated.favoriteId)
        }
        trackFavoritesSearchMoreButtonClickUseCase.trackExpandToggle(updated)
        hasPendingChange = true
        // Reloads without a forced refresh and keeps expanded ids, so the toggle takes effect.
        startFavoritesCollection()
    }

    fun hideLoading() {
        // Setting the same value again emits nothing, because MutableStateFlow skips equal values.
        loadingState.value = false
    }

    fun showLoading() {
        loadingState.value = true
    }

    /**
     * Tracks the last visible position and prefetches data for the headers coming into view.
     */
    fun onVisibleItemsChanged(
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ) {
        // Negative or repeated last positions are ignored, so repeated scroll callbacks do not
        // rescan.
        if (lastVisibleItemPosition < 0) return
        if (lastVisibleItemPosition == lastVisiblePosition) return

        // The function returns before lastVisiblePosition is updated when no list is loaded, so
        // the next call scans the full range again.
        val currentList = (contentState.value as? Resource.LoadedResource)?.data ?: return

        val maxIndex = currentList.size - 1
        val targetIndex = minOf(maxIndex, lastVisibleItemPosition + PREFETCH_AHEAD)
        // Example with 20 items: first 0, last 5 scans 0..7. Then first 3, last 9 gives start
        // max(3,6)+2 = 8 and target 11, skipping 6..7 that the last lookahead covered.
        val startIndex = maxOf(firstVisibleItemPosition, lastVisiblePosition + 1) +
            if (lastVisiblePosition >= 0) PREFETCH_OFFSET else 0

        // When scrolling back up, the start exceeds the target and nothing is scanned, but the
        // position is still recorded.
        if (startIndex <= targetIndex) {
            for (i in startIndex..targetIndex) {
                val item = currentList[i] as? FavoriteHeaderState ?: continue
                prefetchBrandBrochure(item)
            }
        }

        lastVisiblePosition = lastVisibleItemPosition
    }

    /**
     * Runs the favorite offers use case for headers without regular brochures, except sectors.
     */
    private fun prefetchBrandBrochure(item: FavoriteHeaderState) {
        // Headers that show brochures are skipped, and sector headers are always skipped.
        if (!item.showNoBrochuresText || item.favoriteType == SearchTarget.SECTOR) return
        // The job is not kept, so a header reached again in a later scan starts another call.
        viewModelScope.launch {
            getFavoriteOffersUseCase.removeFavorite(item.favoriteId.stringId)
        }
    }

    /**
     * Emits the brand prompt unless the tooltip is enabled or the preference is set.
     */
    fun requestBrandPrompt() {
        // toolTipShown is read on first call and then kept for the life of the view model.
        if (isToolTipShown()) return
        if (preferencesSettings.shouldShowInterestsOnboarding) {
            return
        }
        // The Boolean result of tryEmit is ignored.
        brandPromptEvents.tryEmit(true)
    }

    /**
     * Emits the shelf prompt unless the tooltip is enabled or the preference is set.
     */
    fun requestShelfPrompt() {
        // Same gating as requestBrandPrompt, using the shelf tour preference.
        if (isToolTipShown()) return
        if (preferencesSettings.shouldShowWelcomeShelfTourTutorial) {
            return
        }
        shelfPromptEvents.tryEmit(true)
    }

    /**
     * Inserts up to [maxOffers] offer ids after the brochure of the last offer, or appends them when it is not listed.
     */
    fun mergeOfferIds(
        contentIds: List<String>,
        offers: List<FavoriteBrochureOfferItem>,
        maxOffers: Int
    ): List<String> {
        if (offers.isEmpty()) return contentIds
        // The maxOffers parameter shadows the field; updateItems passes the field.
        val offerIds = offers.map { it.offerContext.offerId.stringId }.take(maxOffers)
        // The insert position comes from the last offer's brochure. Example: ids [b1,b2], offers
        // o1,o2,o3 of b1, max 2 gives [b1,o1,o2,b2]; with brochure b9 the result is [b1,b2,o1,o2].
        val index = contentIds.indexOf(offers.last().offerContext.brochureId.stringId)
        return if (index == -1) {
            // distinct keeps the first occurrence, so an offer id already present stays at its
            // earlier position.
            contentIds.plus(offerIds).distinct()
        } else {
            contentIds.toMutableList().apply { addAll(index + 1, offerIds) }.distinct()
        }
    }

    /**
     * The when is used as an expression, so it must cover every GenericBrochure subtype; adding a
     * subtype fails to compile until a branch is added.
     */
    fun mapEmptyPageBrochureIds(emptyPageBrochureItems: List<GenericBrochure>): List<String> =
        emptyPageBrochureItems.map { brochure ->
            when (brochure) {
                is GenericBrochure.GenericBrochureState -> brochure.id
            }
        }

    /**
     * Updates the ranking ids from the given items.
     */
    fun updateItems(items: List<FavoriteState>) {
        // Offer ids for brochure-with-offers and search-offers states are appended later by
        // coroutines that keep collecting their offers flows. They run in viewModelScope and are
        // cancelled when the items are updated again.
        offerJobs.forEach { job -> job.cancel() }
        // Cleared after cancelling, so the list only holds jobs for the current items.
        offerJobs.clear()
        contentIds = items.flatMap {
            // This when is the lambda's result, so every FavoriteState subtype needs a branch; ids
            // keep list order and duplicates are dropped at the end.
            when (it) {
                is FavoriteBrochureState -> listOf(it.brochureId.stringId)
                is FavoriteBrandCarouselState -> it.items.map { carouselItem -> carouselItem.brochureId.stringId }
                is FavoriteBrochureCoverState -> it.items.map { coverItem -> coverItem.brochureId.stringId }
                is FavoriteBrandBrochureState -> listOf(it.brochureId.stringId)
                is FavoriteHeaderState,
                is FavoriteSearchMoreButtonState,
                is FavoritePushNotificationBannerState -> emptyList()

                is FavoriteBrochureWithOffersState -> {
                    contentIds = contentIds.plus(it.brochureId.stringId).distinct()
                    // LAZY keeps the job from running until it is started after contentIds is
                    // assigned below.
                    offerJobs += viewModelScope.launch(start = CoroutineStart.LAZY) {
                        // Re-adds the brochure id if it is missing when the job starts, so the
                        // offers can be placed after it.
                        contentIds = contentIds.plus(listOf(it.brochureId.stringId)).distinct()
                        it.offers.collect { offers ->
                            contentIds = mergeOfferIds(contentIds, offers, maxOffers)
                            // Emits whether any ids exist after each merge, updating the content
                            // flag as offers arrive.
                            expandedStateFlow.emit(contentIds.isNotEmpty())
                        }
                    }
                    return@flatMap listOf()
                }

                is FavoriteSearchOffersItemState -> {
                    // Search offers are appended at the end rather than placed after a brochure.
                    offerJobs += viewModelScope.launch(start = CoroutineStart.LAZY) {
                        it.offers.collect { offers ->
                            contentIds = contentIds
                                .plus(offers.map { offerItem -> offerItem.offerContext.offerId.stringId })
                                .distinct()
                        }
                    }
                    // Ids for this item come only from its job.
                    return@flatMap listOf<String>()
                }

                is FavoriteBrochureOfferItemState -> listOf(it.brochureId.stringId, it.offerContext.offerId.stringId)
            }
        }.distinct()
        // Jobs start in list order, only once contentIds holds the synchronous ids.
        offerJobs.toList().forEach { job -> job.start() }
    }

    /**
     * Example: no content ids, no items and shelf ids present gives true. Items that are only
     * headers give no ids, so the result is false even when shelf ids exist.
     */
    fun hasContent(
        contentIds: List<String>,
        contentIdsEmptyPageBrochure: List<String>,
        favoriteContents: List<FavoriteState>
    ): Boolean = contentIds.isNotEmpty() ||
        (favoriteContents.isEmpty() && contentIdsEmptyPageBrochure.isNotEmpty())

    /**
     * Example: empty contentIds with shelf ids [s1,s2] returns [s1,s2]; once any content id
     * exists, only contentIds is returned.
     */
    override fun getIds(): List<String> = contentIds.ifEmpty { contentIdsEmptyPageBrochure }

    private companion object {
        /**
         * Number of items past the last visible one that are scanned for headers.
         */
        private const val PREFETCH_AHEAD = 2
        /**
         * Added to the scan start after the first scan; it equals PREFETCH_AHEAD, so the start
         * skips the items that the previous lookahead already covered.
         */
        private const val PREFETCH_OFFSET = 2
    }
}
