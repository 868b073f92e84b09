/*
 * Runs the shelf screen. Shelf items are fetched through a use case into a source LiveData, which
 * feeds the public shelfContent mediator. On each load the mediator drops empty items and lets a
 * behavior modifier rewrite the list. Ad failures, rate-us taps and feedback-tile hiding write
 * edited lists back into that same source, so they pass through the mediator again. Clicks become
 * one-shot navigation events plus tracking calls. The sorting field is read on every fetch, and
 * home-section extras from the event bus can change it and trigger a reload.
 */
package com.taltatia.zenrorix.shelfv2

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.appnexus.opensdk.ResultCode
import com.taltatia.common.log.Hipster
import com.taltatia.common.lifecycle.SingleLiveEvent
import com.taltatia.common.location.UserLocation
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.app_rating.domain.usecase.RateUsInteractionUseCase
import com.taltatia.zenrorix.app_rating.domain.usecase.TrackFeedbackTileInteractionUseCase
import com.taltatia.zenrorix.brochures.domain.model.BrochureListModel
import com.taltatia.zenrorix.mvvm.BaseViewModel
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus
import com.taltatia.zenrorix.offers.domain.model.OfferListModel
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfNavigationEvent
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerClickedUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerLoadedUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackPremiumBrochureClickUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackDaldaBexScrollUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackShelfOfferClickUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher
import com.taltatia.zenrorix.shelfv2.dornetec.vm.AbstractViewModelBehaviorModifier
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListOfferEventSource
import com.taltatia.zenrorix.topicshelf.domain.model.FullCoverBrochure
import com.taltatia.zenrorix.topicshelf.domain.model.Offer
import com.taltatia.zenrorix.tracking.toOfferCardAdFormat
import com.taltatia.zenrorix.util.plusAssign
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShelfViewModel(

    private val trackOnBannerClickedUseCase: TrackOnBannerClickedUseCase,
    private val trackOnBannerLoadedUseCase: TrackOnBannerLoadedUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val changeShelfSortingUseCase: ChangeShelfSortingUseCase,
    private val getPremiumExperienceItemsUseCase: GetPremiumExperienceItemsUseCase,
    private val homeSectionEventBus: HomeSectionEventBus,
    private val trackPremiumBrochureClickUseCase: TrackPremiumBrochureClickUseCase,
    private val trackShelfOfferClickUseCase: TrackShelfOfferClickUseCase,
    private val trackDaldaBexScrollUseCase: TrackDaldaBexScrollUseCase,
    private val trackOfferFavoriteClickUseCase: TrackOfferFavoriteClickUseCase,
    private val getShelfContentWithFavoritesUseCase: GetShelfContentWithFavoritesUseCase,
    private val getUserLocationChangeUseCase: GetUserLocationChangeUseCase,
    private val rateUsInteractionUseCase: RateUsInteractionUseCase,
    private val feedbackTileInteractionUseCase: TrackFeedbackTileInteractionUseCase,
    private val trackTopicShelfBrochureClickUseCase: TrackTopicShelfBrochureClickUseCase,
    private val trackTopicShelfOfferClickUseCase: TrackTopicShelfOfferClickUseCase,

    getPreferredSortingUseCase: GetPreferredSortingUseCase,
    dornetecSwitcher: DornetecSwitcher

) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Navigation events emitted by ShelfViewModel
     */
    val navigationEvent = SingleLiveEvent<ShelfNavigationEvent>()

    /**
     * The LiveData currently attached to the mediator, or null before the first loadShelfContent
     * call. Methods that edit shown items write here rather than to shelfContent, so the
     * empty-item filter and modifier are applied to their result too.
     */
    private var sourceShelfContent: MutableLiveData<Resource<List<ShelfListItemModel>>>? = null
    /**
     * Chosen once from the switcher when the view model is built. It decides how loaded lists are
     * rewritten and whether an ad load error strips ad items.
     */
    private var vmBehaviorModifier: AbstractViewModelBehaviorModifier = dornetecSwitcher.requestViewModelBehaviorModifier()

    /**
     * Starts from the preferred sorting. It is read by each fetch, so it must be changed before
     * loadShelfContent for a new order to take effect.
     */
    var shelfSorting: ShelfSorting = getPreferredSortingUseCase.run()

    /**
     * Every call starts a new fetch tied to viewModelScope and returns a new LiveData.
     * loadShelfContent casts that LiveData to MutableLiveData so later edits can be written into
     * it.
     */
    private fun getShelfContent(isRefreshing: Boolean = false): LiveData<Resource<List<ShelfListItemModel>>> {
        return getShelfContentWithFavoritesUseCase.run(viewModelScope, shelfSorting, isRefreshing)
    }

    /**
     * The subscription starts at construction and lives until onCleared disposes it.
     */
    init {
        setupShelfExtrasUpdatedObservable()
    }

    /**
     * [LiveData] which contains current Shelf Content
     */
    val shelfContent: LiveData<Resource<List<ShelfListItemModel>>> =
        MediatorLiveData<Resource<List<ShelfListItemModel>>>()

    /**
     * Sets up an observable receiving updated extras from navigation, like the requested sorting for Shelf
     */
    @SuppressLint("CheckResult")
    private fun setupShelfExtrasUpdatedObservable() {
        // When a bundle carries a ShelfSorting under EXTRA_REQUESTED_SORTING, the sort is changed
        // without tracking a UI interaction and content reloads as a refresh. Separately, any
        // non-empty bundle emits OnIntentExtrasChanges, even one with no sorting. Errors are only
        // logged, and under Rx rules an error ends the subscription.
        val disposable = homeSectionEventBus.getHomeExtrasUpdatedObservable().subscribe({ extras: Bundle ->
            (extras.getSerializable(EXTRA_REQUESTED_SORTING) as? ShelfSorting)?.let {
                changeSort(it, false)
                loadShelfContent(true)
            }
            if (!extras.isEmpty) {
                navigationEvent.value = ShelfNavigationEvent.OnIntentExtrasChanges
            }
        }, { e: Throwable -> Hipster.e(e).send() })
        // Kept so onCleared can dispose the subscription.
        disposables += disposable
    }


    /**
     * Updates the field before calling the use case but does not reload; callers must call
     * loadShelfContent themselves, as the extras handler does.
     */
    fun changeSort(shelfSortingType: ShelfSorting, trackUiInteraction: Boolean) {
        shelfSorting = shelfSortingType
        changeShelfSortingUseCase.run(shelfSortingType, trackUiInteraction)
    }

    /**
     * Only the exact publisherType "MALL" opens the store. Every other value goes to the store
     * finder with brochures.
     */
    fun getBrochureLocation(model: ShelfListItemModel.ShelfBrochureItemModel) {
        navigationEvent.value = when (model.publisherType) {
            "MALL" -> {
                ShelfNavigationEvent.OpenStoreEvent(model)
            }
            else -> {
                ShelfNavigationEvent.OpenStoreFinderWithBrochuresEvent(model)
            }
        }
    }

    /**
     * Returned directly to the caller; these items never pass through shelfContent.
     */
    fun getPremiumExperienceItems(brochure: ShelfListItemModel.ShelfBrochureItemModel)
        : LiveData<List<ShelfListItemModel>> {

        return getPremiumExperienceItemsUseCase.run(brochure)
    }

    fun getUserLocationChange(): LiveData<UserLocation> {
        return getUserLocationChangeUseCase.run()
    }

    /**
     * Detaches the previous source before attaching the new one, so only the latest request feeds
     * shelfContent and late emissions of an older fetch are ignored. A loaded list such as [A,
     * emptyB, C] becomes [A, C] before the modifier runs. Loading and error resources pass through
     * unchanged.
     */
    fun loadShelfContent(isRefreshing: Boolean = false) {
        val mediatorShelfContent = shelfContent as MediatorLiveData<Resource<List<ShelfListItemModel>>>
        sourceShelfContent?.let { mediatorShelfContent.removeSource(it) }
        val newSourceShelfContent = getShelfContent(isRefreshing) as MutableLiveData<Resource<List<ShelfListItemModel>>>
        sourceShelfContent = newSourceShelfContent
        mediatorShelfContent.addSource(newSourceShelfContent
        ) { resource ->
            mediatorShelfContent.value =
                if (resource is Resource.LoadedResource) {
                    Resource.LoadedResource(vmBehaviorModifier
                        .modifyContentListOnLoad(resource.data.filter { it.isEmpty() == false }))
                } else {
                    resource
                }
        }
    }

    fun onAdClicked() {
        trackOnBannerClickedUseCase.run()
    }

    /**
     * Tracked with the error flag false; onAdRequestFailed sends true.
     */
    fun onAdLoaded(creativeId: String, duration: Long, resultCode: ResultCode,
                   width: Int, height: Int) {
        trackOnBannerLoadedUseCase.run(creativeId, false, duration, resultCode, width, height)
    }

    fun onAdPaused() {}

    /**
     * If the modifier asks for it, every AppNexusItemModel is removed from the current loaded list
     * and the result is written back to the source. Nothing changes when content is not loaded.
     * The failure is tracked in every case.
     */
    fun onAdRequestFailed(creativeId: String, duration: Long, resultCode: ResultCode,
                          width: Int, height: Int) {
        if (vmBehaviorModifier.onDorneTecLoadError()) {
            val list = (sourceShelfContent?.value as? Resource.LoadedResource)?.data?.filter {
                it !is ShelfListItemModel.AppNexusItemModel
            }
            list?.let { sourceShelfContent?.value = Resource.LoadedResource(it) }
        }
        trackOnBannerLoadedUseCase.run(creativeId, true, duration, resultCode, width, height)
    }

    /**
     * Converts the adapter position to 1-based, so position 0 is sent as 1. The source is
     * "Offers", and a null format becomes an empty string.
     */
    fun onBrochureClick(model: BrochureListModel, position: Int,
                        featureName: FeatureName = FeatureName.BrochureShelf) {
        onBrochureClick(model, position + 1, "Offers", featureName.krakenString,
            model.format ?: "")
    }

    /**
     * pageCount comes only from ShelfBrochureItemModel; other brochure models send 0. The event is
     * set with value, so this must run on the main thread.
     */
    private fun onBrochureClick(
        model: BrochureListModel,
        position: Int,
        source: String,
        feature: String,
        adFormat: String
    ) {
        navigationEvent.value = ShelfNavigationEvent.OpenBrochureEvent(
            brochureId = model.brochureId,
            position = position,
            source = source,
            previewImage = model.previewImage,
            placement = model.placement,
            sourceFeature = feature,
            adFormat = adFormat,
            pageCount = (model as? ShelfListItemModel.ShelfBrochureItemModel)?.pageCount ?: 0
        )
    }

    /**
     * Toggles the favorite with the brochure-card origin and passes the activity through.
     */
    fun onBrochureFavoriteClick(model: ShelfListItemModel.ShelfBrochureItemModel, activity: Activity) {
        toggleFavoriteUseCase.run(
            type = model.favoriteType,
            value = model.favoriteValue,
            source = FavoriteOriginType.BrochureCard.getOriginString(),
            activity = activity
        )
    }

    /**
     * Disposes the Rx subscriptions before base cleanup. Coroutines in viewModelScope are
     * cancelled by the androidx library itself.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Tracks the feedback tile interaction and hides the feedback tile,
     * after [RATE_US_HIDE_DELAY] milliseconds if it was not affirmed.
     *
     * @param affirmed flag indicating if tile was affirmed by user or not.
     */
    fun onFeedbackTileInteract(affirmed: Boolean) {
        // Tracking happens immediately. An affirmed tile is hidden at once; otherwise it stays for
        // RATE_US_HIDE_DELAY (2000 ms). If the view model is cleared during the delay, the
        // coroutine is cancelled and nothing is hidden.
        feedbackTileInteractionUseCase.run(affirmed)
        viewModelScope.launch {
            if (affirmed.not()) {
                delay(RATE_US_HIDE_DELAY)
            }
            hideFeedbackTileInteract()
        }
    }

    fun onOfferFavoriteClick(model: OfferListModel, source: ShoppingListOfferEventSource) {
        // The returned disposable is kept so it is disposed in onCleared.
        disposables += trackOfferFavoriteClickUseCase.run(model, source)
    }

    fun onPremiumBrochureClick(
        model: ShelfListItemModel.ShelfBrochureItemModel,
        position: Int
    ) {
        // Navigation gets the 1-based position but tracking gets the raw one: position 2 is sent
        // as 3 in the event and 2 to tracking.
        onBrochureClick(
            model, position + 1, "Shelf-PremiumCard", "shelf",
            model.format ?: "")
        trackPremiumBrochureClickUseCase.run(
            model.brochureId, position,
            model.publisherId)
    }

    fun onPremiumOfferClick(
        model: ShelfListItemModel.ShelfPremiumOfferItem,
        position: Int
    ) {
        // Tracking runs in a coroutine with a 1-based position, and a null offerPosition is sent
        // as 0. Navigation below is emitted without waiting for tracking to finish.
        viewModelScope.launch {
            trackShelfOfferClickUseCase.run(model, position + 1, model.offerPosition ?: 0)
        }
        onOfferClick(
            model, "Shelf-PremiumCard-Offer", "shelf",
            model.format ?: "")
    }

    private fun onOfferClick(
        model: OfferListModel,
        source: String,
        feature: String,
        adFormat: String
    ) {
        // postValue allows calls from any thread and delivers the event later on the main thread.
        // The brochure path instead sets value directly.
        navigationEvent.postValue(
            ShelfNavigationEvent.OpenOfferEvent(
                brochureId = model.brochureId,
                page = model.page,
                offerId = model.id,
                source = source,
                placement = model.placement ?: "",
                adFormat = adFormat.toOfferCardAdFormat(),
                sourceFeature = feature
            )
        )
    }

    fun onDaldaBexScroll(
        brochure: ShelfListItemModel.ShelfBrochureItemModel,
        position: Int
    ) {
        // Tracks the raw position, not the 1-based one used for navigation.
        trackDaldaBexScrollUseCase.run(
            brochure.brochureId, position,
            brochure.publisherId
        )
    }

    /**
     * Method called when some icon on RateUsTile got pressed
     *
     * @param isLikeSelected if Like button was pressed or Dislike otherwise
     */
    fun onRateUsTileInteract(isLikeSelected: Boolean) {
        // Requires loaded content. If the source is missing or not a LoadedResource, the tap is
        // ignored.
        val shelfItems = (sourceShelfContent?.value as? Resource.LoadedResource)?.data ?: return
        // The use case returns the updated list. Writing it to the source sends it through the
        // mediator's filter and modifier again.
        val updatedShelfItems = rateUsInteractionUseCase.run(isLikeSelected, shelfItems)
        sourceShelfContent?.value = Resource.LoadedResource(updatedShelfItems)
    }

    /**
     * Hide the feedback tile if present
     */
    private fun hideFeedbackTileInteract() {
        // Removes every feedback tile item. Does nothing if content is missing or not loaded.
        val list = (sourceShelfContent?.value as? Resource.LoadedResource)?.data?.filter {
            it !is ShelfListItemModel.ShelfFeedbackTileItemModel
        }
        list?.let { sourceShelfContent?.value = Resource.LoadedResource(it) }
    }

    /**
     * Unlike the public onBrochureClick, the position is passed unchanged rather than incremented,
     * and format is used without a null fallback.
     */
    fun onTopicBrochureClick(brochure: FullCoverBrochure, position: Int) {
        val featureName = FeatureName.TopicCarousel
        trackTopicShelfBrochureClickUseCase.run(brochure, featureName, position)
        onBrochureClick(brochure, position, "Offers", featureName.krakenString, brochure.format)
    }

    /**
     * Tracking gets the position, but the offer navigation event carries none.
     */
    fun onTopicOfferClick(model: Offer, position: Int) {
        viewModelScope.launch {
            trackTopicShelfOfferClickUseCase.run(model, FeatureName.TopicCarousel, position)
        }

        onOfferClick(model, "Offers",
                FeatureName.TopicCarousel.krakenString, model.format)
    }

    companion object {
        /**
         * The bundle key that the extras handler reads a ShelfSorting from.
         */
        const val EXTRA_REQUESTED_SORTING = "extraRequestedSorting"
        /**
         * The delay in milliseconds before an unaffirmed feedback tile is hidden.
         */
        const val RATE_US_HIDE_DELAY = 2000L
    }
}
