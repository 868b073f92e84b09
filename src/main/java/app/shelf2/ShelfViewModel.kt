/*
 * Backs a shelf screen: it loads shelf items, answers taps on them and sends one-shot screen
 * actions. Each reload turns the loader's flow into a LiveData and feeds it into one
 * MediatorLiveData. That mediator drops empty and placeholder items and keeps itemIds, the ranking
 * ids returned by getIds, in step with what is shown. Tile changes such as removing the rate-us or
 * feedback tile are written to the current source, so they pass through the same filter. Sorting
 * requests come from the home section bus, which is collected from construction on.
 * Location-driven reloads start only once observeUserLocation is called.
 */
package app.shelf2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics.ScreenName
import analytics.krakenString
import app.bottomsection.TabbedSectionNavigator as HomeSectionEventBus
import brochure.sort.BrochureSort
import brochure.sort.fromKey
import app.brochure9.AdFormat
import app.brochure9.Badge
import app.codec.AppSettingsGate
import app.common.replaceMatching
import app.logging.Logger
import model.ContentItem
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import app.home.BrochureDetailsTracker
import app.home.BrochureItemTracker
import app.home.BrochureOpenTracker
import app.home.BrochureShelfRepository
import app.home.CarouselSwipeTracker
import app.home.ItemClickTracker
import app.home.OfferClickTracker
import app.home.ShelfLoader
import app.home.ShelfSortingTracker
import app.home.StoryTracker
import app.language4.AppConfig
import app.location4.Location2
import domain.UserLocationFlowUseCase
import com.taltatia.navigation.LaunchParams
import app.brochure9.BrochureId
import store.StoreInfo
import app.rateus.RateUsAnswerHandler
import app.rateus.RateUsFeedbackTracker
import app.shelf.item.TopicShelfFullCoverBrochure
import app.shelf.item.TopicShelfOffer
import app.tracking.events4.OfferPlacement
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.shelf.sorting.GetShelfSortingUseCase
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import app.ui.state.RankingIdsSource
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import app.shelf3.ScreenAction
import app.shelf3.ShelfItemBase
import app.shelf3.ShelfItemBase.FeedbackTileItem
import app.shelf3.ShelfItemBase.RateUsItem
import app.shelf3.ShelfItemBase.ReferralItemModel
import app.shelf3.ShelfItemBase.ShelfBlogItemModel
import app.shelf3.ShelfItemBase.ShelfBrochureItemModel
import app.shelf3.ShelfItemBase.ShelfDycoPremiumCarousel
import app.shelf3.ShelfItemBase.ShelfPremiumCarousel
import app.shelf3.ShelfItemBase.ShelfPremiumOfferItem
import app.shelf3.ShelfItemBase.StoriesItemModel
import app.shelf3.ShelfItemBase.StoryItemModel
import app.shelf3.ShelfItemBase.DornetecItemModel
import app.shelf3.ShelfItemBase.SuperbannersItemModel
import app.shelf3.ShelfItemBase.TopicShelfModel
import com.taltatia.navigation.NoTransition
import app.navigation.params.StoreFinderParams
import android.net.Uri
import com.taltatia.navigation.Navigator
import com.taltatia.settings.PreferencesSettings
import com.taltatia.common.utils.UrlModifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShelfViewModel(
    private val applicationConfig: AppConfig,
    private val changeShelfSortingUseCase: ShelfSortingTracker,
    private val getPremiumExperienceItemsUseCase: BrochureShelfRepository,
    private val homeSectionEventBus: HomeSectionEventBus,
    private val trackPremiumBrochureClickUseCase: BrochureOpenTracker,
    private val trackShelfPremiumOfferClickUseCase: OfferClickTracker,
    private val trackDaldaBexScrollUseCase: BrochureDetailsTracker,
    private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
    private val getShelfContentUseCase: ShelfLoader,
    private val trackStoriesCarouselScrollUseCase: CarouselSwipeTracker,
    private val trackStoriesCarouselClickUseCase: StoryTracker,
    private val getUserLocationChangeUseCase: UserLocationFlowUseCase,
    private val rateUsInteractionUseCase: RateUsAnswerHandler,
    private val feedbackTileInteractionUseCase: RateUsFeedbackTracker,
    private val trackTopicShelfBrochureClickUseCase: ItemClickTracker,
    private val trackTopicShelfOfferClickUseCase: BrochureItemTracker,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings,
    getShelfSortingUseCase: GetShelfSortingUseCase,
    private val feedback: FeedbackDisplay,
    private val navigationController: Navigator,
    private val urlModifier: UrlModifier,
    toolTipHelper: AppSettingsGate,
) : ViewModel(), RankingIdsSource {

    /**
     * Posted true only by showRateUsIfNeeded; the screen reads it through the read-only
     * refreshRequestLive.
     */
    private val refreshRequest = SingleEventLiveData<Boolean>()

    val refreshRequestLive: LiveData<Boolean>
        get() = refreshRequest

    /**
     * The gate is asked once, on first use, and its answer is kept for the ViewModel's lifetime.
     */
    private val toolTipEnabled by lazy {
        isToolTipEnabled(toolTipHelper)
    }

    /**
     * One-shot screen actions. Most are sent with postValue, but emitOfferClick and
     * SortingRequestCollector use setValue, which LiveData allows only on the main thread.
     */
    private val itemEvents = SingleEventLiveData<ScreenAction>()
    /**
     * Distinct content ids in shelf order. Each loaded list replaces them and fetchBrochureItems
     * adds to them; getIds returns them as they are.
     */
    private var itemIds = emptyList<String>()
    /**
     * Read once at construction. After that it changes only through setSortingType, and each
     * reload passes it to the loader.
     */
    private var shelfSorting: BrochureSort = getShelfSortingUseCase()
    /**
     * Created as a MediatorLiveData so reloadShelf can cast it back to swap its source, though
     * callers only see a LiveData.
     */
    private val itemsLiveData: LiveData<Resource<List<ShelfItemBase>>> = MediatorLiveData()
    /**
     * The source from the latest reload; null until the first reloadShelf. Edits written here
     * reach the mediator through its source callback.
     */
    private var mutableItems: MutableLiveData<Resource<List<ShelfItemBase>>>? = null

    init {
        observeHomeSectionEvents()
    }

    /**
     * Matches only RateUsItem; onLikeToggled uses it to pick the tile that a dislike replaces.
     */
    private fun isDaldaBexItem(it: ShelfItemBase): Boolean =
        when (it) {
            is RateUsItem -> true
            else -> false
        }

    private fun postDaldaBexEvent(model: StoryItemModel) {
        itemEvents.postValue(ScreenAction.OpenStory(model))
    }

    /**
     * Runs from init. If the upstream flow throws, catch logs it and the flow ends, so no later
     * sorting requests are handled.
     */
    private fun observeHomeSectionEvents() {
        viewModelScope.launch {
            homeSectionEventBus.extras
                .catch { Logger.error(it).send() }
                .collect(SortingRequestCollector(this@ShelfViewModel))
        }
    }

    private fun isToolTipEnabled(toolTipHelper: AppSettingsGate): Boolean = toolTipHelper.isEnabled()

    private fun isToolTipOn(): Boolean = toolTipEnabled

    /**
     * Drops every FeedbackTileItem from the current loaded list. Does nothing if there is no
     * source yet or its value is not a LoadedResource.
     */
    private fun removeLoadingItems() {
        getCurrentItems()?.apply {
            mutableItems?.let { liveData ->
                val filteredItems = filter { it !is FeedbackTileItem }
                liveData.value = Resource.LoadedResource(filteredItems)
            }
        }
    }

    /**
     * Skipped while the mediator holds a LoadingResource. Two calls made before that state arrives
     * both run, and the later source replaces the earlier one.
     */
    fun reloadShelf(isRefreshing: Boolean) {
        if (itemsLiveData.value is Resource.LoadingResource) return
        viewModelScope.launch {
            val mediator = getItemsLiveData() as MediatorLiveData<Resource<List<ShelfItemBase>>>
            // Removing the old source first stops stale emissions from an earlier load from
            // overwriting the new list.
            mutableItems?.let { mediator.removeSource(it) }
            mutableItems = fetchShelfItemsLiveData(isRefreshing) as MutableLiveData<Resource<List<ShelfItemBase>>>
            mediator.addSource(mutableItems!!) { sourceValue ->
                val liveData = getItemsLiveData() as MediatorLiveData<Resource<List<ShelfItemBase>>>
                if (sourceValue is Resource.LoadedResource) {
                    // Example: [brochure, placeholder, empty story] becomes [brochure], and
                    // itemIds is built from that filtered list. Loading or error values pass
                    // through unchanged and leave itemIds as it was.
                    val value = sourceValue.data.filter { it.isEmpty().not() && it.isPlaceholder.not() }
                    itemIds = extractContentIds(value)
                    liveData.value = Resource.LoadedResource(value)
                } else liveData.value = sourceValue
            }
        }
    }

    fun openBlog(blog: ShelfBlogItemModel, title: String, screenName: String) {
        viewModelScope.launch {
            // The blog link gets tracking parameters before the web view action is posted.
            val url = urlModifier.appendTrackingParams(blog.link)
            itemEvents.postValue(
                ScreenAction.OpenBottomSheetWebView(
                    id = blog.id,
                    url = url,
                    title = title,
                    screenName = screenName,
                ),
            )
        }
    }

    /**
     * The answer is tracked at once. A negative answer keeps the feedback tile for 2000 ms before
     * it is removed; a positive one removes it right away.
     */
    fun submitFeedback(affirmed: Boolean) {
        feedbackTileInteractionUseCase.trackFeedback(affirmed)
        viewModelScope.launch {
            if (!affirmed) {
                delay(2000)
            }
            removeLoadingItems()
        }
    }

    fun toggleShoppingListItem(model: StoreInfo, source: OfferPlacement) {
        viewModelScope.launch {
            // The offer context (model.address) picks the offer to toggle. On success the feedback
            // shows the new favorite state with the offer name.
            val actionResult = toggleAddItemToShoppingListUseCase.toggleByOfferId(model.address, source = source)
            actionResult.onSuccess { isFavorite ->
                feedback.showFavoriteFeedback(isFavorite, model.name)
            }
            actionResult.onFailure {
                Logger.error(it, "Could not toggle offer to shopping list")
            }
        }
    }

    /**
     * The event gets position + 1, so index 0 is sent as 1, while the open tracker gets position
     * unchanged.
     */
    fun onPremiumCardClick(model: ShelfBrochureItemModel, position: Int) {
        emitOfferClick(
            model = model,
            position = position + 1,
            source = "Shelf-PremiumCard",
            feature = "shelf",
            adFormat = model.getEvent(),
        )
        trackPremiumBrochureClickUseCase.trackBrochureOpen(model.owner, position, model.getTrackingId())
    }

    fun onPremiumOfferClick(model: ShelfPremiumOfferItem) {
        // Tracking runs in its own coroutine, so the open event is sent without waiting for it. A
        // null offerPosition is tracked as 0.
        viewModelScope.launch {
            trackShelfPremiumOfferClickUseCase.trackOfferClick(model, model.offerPosition ?: 0)
        }
        emitStoreClick(
            model = model,
            source = "Shelf-PremiumCard-Offer",
            feature = "shelf",
            adFormat = model.getEvent(),
            badge = model.parentStatus,
        )
    }

    /**
     * Only tracks; it sends no screen action.
     */
    fun onBrochureClick(brochure: ShelfBrochureItemModel, position: Int) {
        trackDaldaBexScrollUseCase.trackBrochureDetails(brochure.owner, position, brochure.getTrackingId())
    }

    fun onLikeToggled(isLikeSelected: Boolean) {
        // The answer is reported even when no loaded list exists to edit.
        rateUsInteractionUseCase.onRateUsAnswered(isLikeSelected)
        getCurrentItems()?.apply {
            mutableItems?.let { liveData ->
                // A dislike swaps the rate-us tile for the feedback tile
                val filteredItems = if (isLikeSelected) {
                    filter { it !is RateUsItem }
                } else {
                    replaceMatching(FeedbackTileItem()) { isDaldaBexItem(it) }
                }
                liveData.value = Resource.LoadedResource(filteredItems)
            }
        }
    }

    fun onZendeRioClick(model: ReferralItemModel) {
        // Only links in the app's own deeplink scheme are navigated to. Any other link is reported
        // and nothing is shown.
        if (Uri.parse(model.deeplink).scheme == applicationConfig.uriScheme.value) {
            // The deeplink is handed as is to DeeplinkDispatcherActivity.
            itemEvents.postValue(ScreenAction.NavigateThroughReferral(DeeplinkDispatcherActivity::class.java, model.deeplink))
        } else {
            Logger.error("Referral tile deeplink parsing failed.").send()
        }
    }

    fun onCarouselScrolled() {
        trackStoriesCarouselScrollUseCase.trackCarouselSwipe()
    }

    fun onStoryClick(model: StoryItemModel, position: Int, isSeen: Boolean) {
        // Tracking runs first, then the story is opened through itemEvents.
        trackStoriesCarouselClickUseCase.trackStoryView(model, position, isSeen)
        postDaldaBexEvent(model)
    }

    /**
     * Unlike onPremiumCardClick and postBrochureClick, position is passed unchanged to both the
     * tracker and the event.
     */
    fun onTopicBrochureClick(brochure: TopicShelfFullCoverBrochure, position: Int) {
        trackTopicShelfBrochureClickUseCase.trackItemClick(brochure, ScreenName.TopicCarousel, position)
        emitOfferClick(
            model = brochure,
            position = position,
            source = "Offers",
            feature = ScreenName.TopicCarousel.krakenString(),
            adFormat = brochure.getEvent(),
        )
    }

    fun onTopicOfferClick(model: TopicShelfOffer, position: Int) {
        // Tracked in a coroutine; the offer event is sent at once and carries no badge.
        viewModelScope.launch {
            trackTopicShelfOfferClickUseCase.trackBrochureItemClick(model, ScreenName.TopicCarousel, position)
        }
        emitStoreClick(
            model = model,
            source = "Offers",
            feature = ScreenName.TopicCarousel.krakenString(),
            adFormat = model.getEvent(),
            badge = null,
        )
    }

    fun onAllDealsClick(model: TopicShelfModel) {
        // The button tap is tracked before the topic shelf action is sent.
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.TopicCarousel,
                element = "all_deals_button",
            ),
        )
        itemEvents.postValue(ScreenAction.OpenTopicShelf(model))
    }

    /**
     * Every location emission triggers a non-refreshing reload. Each call starts another
     * collector, so calling this twice reloads twice per change.
     */
    fun observeUserLocation() {
        viewModelScope.launch {
            getUserLocationChangeUseCase.locationFlow()
                .collect(ReloadOnSessionCollector(this@ShelfViewModel))
        }
    }

    /**
     * Asks for a refresh only when the tooltip gate is off and the user is not a returning user.
     */
    fun showRateUsIfNeeded() {
        if (isToolTipOn()) return
        if (preferencesSettings.isReturningUser) return

        refreshRequest.postValue(true)
    }

    // Inserts the offers' content ids right after the id of their parent brochure
    internal fun addOfferContentIdsAfterParentBrochureId(
        contentIds: List<String>,
        offers: List<ShelfPremiumOfferItem>,
    ): List<String> {
        // With no offers the list is returned unchanged. With no existing ids the offers' ids
        // alone are returned.
        if (offers.isEmpty()) return contentIds
        if (contentIds.isEmpty()) return extractContentIds(offers)
        val offerContentIds = extractContentIds(offers)
        // Only the last offer's parent brochure id decides where the ids go.
        val offerIdIndex = contentIds.indexOf(offers.last().offerContext.brochureId.stringId)
        if (offerIdIndex == -1) {
            // If the parent brochure is not listed, the offer ids are appended at the end.
            // distinct keeps the first copy of any id already present.
            return (contentIds + offerContentIds).distinct()
        }
        val insertIndex = offerIdIndex + 1
        // Example: contentIds [A, B, C], parent brochure B at index 1, offer ids [X, Y];
        // insertIndex 2 gives [A, B, X, Y, C].
        return contentIds.toMutableList().apply { addAll(insertIndex, offerContentIds) }.distinct()
    }

    /**
     * Collects ids per item type in shelf order. Premium offers and topic offers give two ids
     * each, and story groups give one id per snippet. Any other type adds nothing.
     */
    internal fun extractContentIds(shelfContent: List<ShelfItemBase>): List<String> {
        val contentIds = mutableListOf<String>()
        shelfContent.forEach {
            val itemsIds = when (it) {
                is DornetecItemModel -> listOf(it.deeplink)
                is SuperbannersItemModel -> it.items.map { banner -> banner.deeplink }
                is ShelfBrochureItemModel -> listOf(it.owner)
                is ShelfPremiumCarousel -> listOf(it.shelfBrochureItemModel.owner)
                is ShelfDycoPremiumCarousel -> listOf(it.shelfBrochureItemModel.owner)
                is ShelfPremiumOfferItem -> listOf(it.offerOwner, it.offerContext.offerId.stringId)
                is StoriesItemModel ->
                    it.stories.flatMap { item ->
                        item.snippets.map { snippet -> snippet.id.stringId }
                    }
                is StoryItemModel -> listOf(it.storyId)
                is TopicShelfModel -> it.items
                    .flatMap { item ->
                        when (item) {
                            is TopicShelfOffer -> listOf(item.offerContext.brochureId.stringId, item.offerContext.offerId.stringId)
                            is TopicShelfFullCoverBrochure -> listOf(item.owner)
                            else -> emptyList()
                        }
                    }
                else -> emptyList()
            }
            contentIds.addAll(itemsIds)
        }
        // Keeps the first occurrence of each id, so an id shared by two items stays where it first
        // appears.
        return contentIds.distinct()
    }

    override fun getIds(): List<String> {
        return itemIds
    }

    /**
     * The id of the first item fully on screen once scrolling has settled; empty until the list
     * has been scrolled.
     */
    var firstVisibleItemId: String = ""
        private set

    fun onFirstVisibleItemChanged(itemId: String) {
        firstVisibleItemId = itemId
    }

    /**
     * The sort is stored and saved before the reload. If a load is still in progress the reload is
     * skipped, and the new sort applies on the next reload.
     */
    fun setSortingType(shelfSortingType: BrochureSort, trackUiInteraction: Boolean) {
        this.shelfSorting = shelfSortingType
        changeShelfSortingUseCase.saveShelfSorting(shelfSortingType, trackUiInteraction)
        reloadShelf(true)
    }

    fun onBrochureDetailsClick(model: ShelfBrochureItemModel) {
        // Opens the store finder for this brochure's itemId with no transition animation.
        navigationController.navigateWithParams(
            StoreFinderParams(brochureId = model.itemId),
            StoreFinderParams::class.java,
            null,
            null,
            NoTransition,
        )
    }

    fun getItemEvents(): SingleEventLiveData<ScreenAction> = itemEvents

    /**
     * The flow is cold. Only while it is collected does each emission add its offer ids after
     * their parent brochure. The next loaded shelf list replaces itemIds and drops these ids.
     */
    fun fetchBrochureItems(brochure: ShelfBrochureItemModel): Flow<List<ShelfItemBase>> =
        getPremiumExperienceItemsUseCase
            .observeBrochureShelf(brochure)
            .onEach {
                val offerItems = it.filterIsInstance<ShelfPremiumOfferItem>()
                itemIds = addOfferContentIdsAfterParentBrochureId(itemIds, offerItems)
            }

    fun getItemsLiveData(): LiveData<Resource<List<ShelfItemBase>>> {
        return itemsLiveData
    }

    /**
     * Reads the source, not the mediator, so the list still holds items the mediator filters out.
     */
    private fun getCurrentItems(): List<ShelfItemBase>? {
        return (mutableItems?.value as? Resource.LoadedResource<List<ShelfItemBase>>)?.data
    }

    /**
     * Uses shelfSorting as it is at call time. asLiveData collects the flow only while the
     * LiveData has active observers.
     */
    private suspend fun fetchShelfItemsLiveData(isRefreshing: Boolean): LiveData<Resource<List<ShelfItemBase>>> {
        val stateFlow = getShelfContentUseCase.observeShelf(shelfSorting, isRefreshing, false)
        return stateFlow.asLiveData()
    }

    private fun emitOfferClick(
        model: ContentItem,
        position: Int,
        source: String,
        feature: String,
        adFormat: AdFormat?,
    ) {
        // setValue delivers the event at once and must run on the main thread. A null selected is
        // sent as isDynamic false.
        itemEvents.setValue(
            ScreenAction.OpenBrochure(
                brochureId = BrochureId(model.owner),
                position = position,
                source = source,
                previewImage = model.details,
                placement = model.trackingInfo,
                adFormat = adFormat,
                sourceFeature = feature,
                isDynamic = model.selected ?: false,
                badge = model.status,
            ),
        )
    }

    private fun emitStoreClick(model: StoreInfo, source: String, feature: String, adFormat: AdFormat?, badge: Badge?) {
        // postValue lets this run from any thread; the event arrives on the main thread later.
        itemEvents.postValue(
            ScreenAction.OpenOffer(
                offerContext = model.address,
                source = source,
                placement = model.trackingInfo,
                adFormat = adFormat,
                sourceFeature = feature,
                isFavorite = model.isFavorite,
                badge = badge,
            ),
        )
    }

    /**
     * Like onPremiumCardClick, it adds 1 to position. The feature defaults to the brochure shelf.
     */
    fun postBrochureClick(model: ContentItem, position: Int, featureName: ScreenName = ScreenName.BrochureShelf) {
        emitOfferClick(
            model = model,
            position = position + 1,
            source = "Offers",
            feature = featureName.krakenString(),
            adFormat = model.getEvent(),
        )
    }

    internal inner class ReloadOnSessionCollector(private val owner: ShelfViewModel) : FlowCollector<Location2> {
        /**
         * The location value is ignored; any emission triggers a non-refreshing reload.
         */
        override suspend fun emit(value: Location2) {
            owner.reloadShelf(false)
        }
    }

    internal inner class SortingRequestCollector(private val owner: ShelfViewModel) : FlowCollector<Bundle> {
        override suspend fun emit(value: Bundle) {
            // Only a key that fromKey maps to a sort changes the sorting. A missing or
            // unknown key leaves the current sort in place.
            if (value.getString("extraRequestedSorting")
                    ?.let { it.fromKey() }
                    ?.also { owner.setSortingType(it, false) } != null
            ) {
                owner.reloadShelf(true)
            }
            // Any non-empty bundle, with or without a sort key, tells the screen that the intent
            // extras changed.
            if (!value.isEmpty) {
                owner.itemEvents.setValue(ScreenAction.OnIntentExtrasChanges)
            }
        }
    }

    companion object
}
