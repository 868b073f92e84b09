package app.offerdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.brochure9.OfferId
import android.util.LruCache as WidgetSyncUseCase
import app.common.removeFirstMatch
import app.offer.ItemModel
import app.offer.ItemModel.ButtonsItemModel
import app.offer.ItemModel.LinkoutHeaderModel
import app.offer.ItemModel.LinkoutItemModel
import app.offer.ItemModel.WhiteSpaceItemModel
import app.offer.OfferSaveState
import app.offer.OfferSaveState.OfferRemoved
import app.offer.OfferSaveState.OfferSaved
import app.offer.OfferSaveState.OfferSavedUnchanged
import app.offer.OpenOfferRequest
import app.offer2.BrochureOfferEnterTracker
import app.offer2.ClippingOfferTracker
import app.offer2.OfferDetailsLoader
import app.offer2.OfferEnterTracker
import app.offer2.OfferEventTracker
import app.offer2.OfferScrollTracker
import app.offer2.OfferViewTracker
import app.shoppinglist2.ObserveOfferFavorite
import app.share2.ShareDialogLauncher
import app.ui.base.Resource
import app.ui.base.SingleEventLiveData
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.logging.Logger
import resources.ResourceProvider
import app.share.ShareCallback

/**
 * ViewModel for the offer details screen that manages offer data loading, user interactions,
 * and state for list/shopping list functionality.
 *
 * This ViewModel coordinates between multiple use cases to:
 * - Load and cache offer details data
 * - Track user interactions (linkouts, shares, scrolling, shown and closed offers)
 * - Manage shopping list operations
 * - Handle navigation events and analytics tracking
 */
internal class OfferDetailsViewModel(
    private val getOfferDetailsUseCase: OfferDetailsLoader,
    private val observeOfferItemAddedUseCase: ObserveOfferFavorite,
    private val toggleClipOfferUseCase: ClippingOfferTracker,
    private val trackOfferShownUseCase: OfferViewTracker,
    private val trackLinkoutOpenedUseCase: OfferEnterTracker,
    private val trackOfferClosedUseCase: BrochureOfferEnterTracker,
    private val trackPageScrolledUseCase: OfferScrollTracker,
    private val trackOfferSharedUseCase: OfferEventTracker,
    private val resourceProvider: ResourceProvider,
    private val showShareUseCase: ShareDialogLauncher,
    private val ioDispatcher: CoroutineContext,
    private val feedback: FeedbackDisplay
) : ViewModel() {

    /**
     * Stores the current request information for tracking purposes and callbacks.
     * Updated whenever getOfferDetails is called.
     */
    private var currentRequest: OpenOfferRequest? = null

    /**
     * Cache for offer details LiveData to avoid re-loading data for the same offer.
     * Limited to 10 entries.
     */
    private val flowCache = WidgetSyncUseCase<OfferId, LiveData<Resource<List<ItemModel>>>>(
        10
    )

    /**
     * Queue for single-event notifications like navigation URLs.
     * Used for communicating navigation events to the UI layer.
     */
    val eventQueue = SingleEventLiveData<String>()

    /**
     * Filters offer details list items depending on the number of linkout items.
     *
     * When an offer contains fewer than 2 linkout items, removes all linkout items, linkout headers,
     * the linkout header separator and white space items. Otherwise applies removeFirstMatch
     * with a linkout item predicate.
     *
     * @param offerDetailsListItemModelList The original list of offer detail items
     * @return Filtered list with certain items removed based on linkout count
     */
    fun filterDetailsItems(offerDetailsListItemModelList: List<ItemModel>): List<ItemModel> {
        val linkoutItems = offerDetailsListItemModelList.filterIsInstance<LinkoutItemModel>()
        // The range 0..1 also covers zero linkouts. In that case the header, the item with id
        // "separator-linkoutHeader" and every WhiteSpaceItemModel are still dropped, including
        // white space outside the linkout section. Example: [header, linkout, separator, white
        // space, buttons] becomes [buttons].
        return if (linkoutItems.size in 0..1) {
            // Drop the linkout section entirely
            offerDetailsListItemModelList.filter { item: ItemModel ->
                item !is LinkoutItemModel && item !is LinkoutHeaderModel &&
                        item.id != "separator-linkoutHeader" &&
                        item !is WhiteSpaceItemModel
            }
        } else {
            // With two or more linkouts, headers, the separator and white space items are all
            // kept.
            offerDetailsListItemModelList.removeFirstMatch(::isOfferItem)
        }
    }

    /**
     * Helper function to check if an item is a linkout item for use with removeFirstMatch.
     */
    private fun isOfferItem(it: ItemModel) = it is LinkoutItemModel

    /**
     * Loads offer details data for the specified request.
     *
     * This method implements caching to avoid re-loading data for the same offer.
     *
     * @param openOfferRequest The request containing all necessary information to load the offer
     * @return LiveData containing the loaded offer details or loading/error states
     */
    fun getOfferDetails(
        openOfferRequest: OpenOfferRequest
    ): LiveData<Resource<List<ItemModel>>> {
        // This is assigned before the cache lookup, so shareOffer tracks against the latest
        // request even when a cached LiveData is returned.
        currentRequest = openOfferRequest

        // Check cache first to avoid re-loading the same data
        val cachedFlow = flowCache.get(openOfferRequest.offerContext.offerId)
        // The cache is keyed by offerId only. A later request for the same offer with other
        // latitude, longitude or context gets the LiveData built for the earlier request.
        if (cachedFlow != null) return cachedFlow

        // Create new LiveData for this offer request
        val detailsFlow = getOfferDetailsUseCase.observeOfferDetails(
            openOfferRequest.offerContext,
            openOfferRequest.latitude,
            openOfferRequest.longitude
        ).asLiveData(viewModelScope.coroutineContext + ioDispatcher)

        // Cache the flow for future use
        flowCache.put(openOfferRequest.offerContext.offerId, detailsFlow)
        // The LiveData collects in viewModelScope's context with ioDispatcher added, so collection
        // is tied to the ViewModel's job and ends when the ViewModel is cleared. Every cache hit
        // hands out this same instance, so all observers share one upstream collection.
        return detailsFlow
    }

    /**
     * Observes changes to the save/clip status of the current offer.
     *
     * Every favorite status is compared with the first one observed by the returned flow,
     * and an OfferSaveState describing the difference is emitted.
     *
     * @param openOfferRequest The request containing offer information
     * @return Flow of OfferSaveState changes
     */
    fun observeClipChanges(openOfferRequest: OpenOfferRequest): Flow<OfferSaveState> {
        // previousState is set only from the first emission and never updated afterwards. Every
        // later value is compared with that first value, not with the one just before it. The
        // variable is captured once per call, so all collectors of the returned flow share one
        // first value.
        var previousState: Boolean? = null
        val onClickList = observeOfferItemAddedUseCase
            .isOfferFavorite(openOfferRequest.offerContext.offerId)

        return onClickList.map { isClipped ->
            if (previousState == null) previousState = isClipped

            // Example: isClipped values true, false, false, true map to OfferSavedUnchanged,
            // OfferRemoved, OfferRemoved, OfferSavedUnchanged. The first emission always maps to
            // OfferSavedUnchanged, and a lasting change is reported again on every emission.
            val saveState = when {
                // Offer was removed from shopping list
                previousState == true && !isClipped -> OfferRemoved(openOfferRequest.offerContext)
                // Offer was added to shopping list
                previousState == false && isClipped -> OfferSaved(openOfferRequest.offerContext)
                // No change in state
                else -> OfferSavedUnchanged
            }

            saveState
        }
    }

    /**
     * Handles linkout button clicks and emits navigation events.
     *
     * Tracks analytics for the linkout click and emits the URL for external
     * navigation handling.
     *
     * @param model The linkout item model containing click information
     * @param openOfferRequest The original request for tracking context
     */
    fun onLinkoutClick(model: LinkoutItemModel, openOfferRequest: OpenOfferRequest) {
        // Emit URL for navigation handling by the UI layer
        eventQueue.value = model.url

        // Track the linkout interaction for analytics
        trackLinkoutOpenedUseCase.trackOfferEnter(
            linkName = model.label,
            url = model.url,
            offerContext = openOfferRequest.offerContext,
            brochureEngagementId = openOfferRequest.brochureEngagementId,
            source = openOfferRequest.source,
            referrer = openOfferRequest.referrer,
            latitude = openOfferRequest.latitude,
            longitude = openOfferRequest.longitude
        )
    }

    /**
     * Handles offer closing events for analytics tracking.
     *
     * @param openOfferRequest The original request for tracking context
     */
    fun onOfferClosed(openOfferRequest: OpenOfferRequest) {
        trackOfferClosedUseCase.trackOfferEnter(
            offerContext = openOfferRequest.offerContext,
            brochureEngagementId = openOfferRequest.brochureEngagementId,
            source = openOfferRequest.source,
            referrer = openOfferRequest.referrer,
            latitude = openOfferRequest.latitude,
            longitude = openOfferRequest.longitude
        )
    }

    /**
     * Handles offer shown events for analytics tracking.
     *
     * @param openOfferRequest The original request for tracking context
     */
    fun onOfferShown(openOfferRequest: OpenOfferRequest) {
        trackOfferShownUseCase.trackOfferView(
            offerContext = openOfferRequest.offerContext,
            source = openOfferRequest.source,
            referrer = openOfferRequest.referrer,
            latitude = openOfferRequest.latitude,
            longitude = openOfferRequest.longitude,
            brochureEngagementId = openOfferRequest.brochureEngagementId
        )
    }

    /**
     * Handles page scroll events for analytics tracking.
     *
     * @param openOfferRequest The original request for tracking context
     */
    fun onPageScrolled(openOfferRequest: OpenOfferRequest) {
        trackPageScrolledUseCase.trackPageScrolled(
            offerContext = openOfferRequest.offerContext,
            source = openOfferRequest.source
        )
    }

    /**
     * Toggles the clip/save status of an offer in the shopping list.
     *
     * Shows favorite feedback on success and logs the error on failure.
     *
     * @param model The button item model containing clip status and offer information
     * @param openOfferRequest The original request for tracking context
     */
    fun toggleClip(model: ButtonsItemModel, openOfferRequest: OpenOfferRequest) {
        // This runs in viewModelScope, so a toggle still pending when the ViewModel is cleared is
        // cancelled and neither the feedback nor the log runs. A failure is only logged and shows
        // the user no feedback.
        viewModelScope.launch {
            toggleClipOfferUseCase.toggleClipping(
                name = model.offerTitle,
                clipping = model.clipping,
                brochureEngagementId = openOfferRequest.brochureEngagementId,
                referrer = openOfferRequest.referrer,
                brochureSource = openOfferRequest.source,
                latitude = openOfferRequest.latitude,
                longitude = openOfferRequest.longitude
            ).onSuccess { clipped ->
                feedback.showFavoriteFeedback(clipped, model.offerTitle)
            }.onFailure { throwable ->
                Logger.error(
                    throwable,
                    "Could not toggle suggested offer to the shopping list"
                ).log()
            }
        }
    }

    /**
     * Shares an offer using the system share dialog.
     *
     * Initiates the share flow and sets up callback tracking for analytics.
     * The actual sharing is handled by the external share use case.
     *
     * @param model The button item model containing offer information for sharing
     */
    fun shareOffer(model: ButtonsItemModel) {
        // The share callback is built from currentRequest, the last request passed to
        // getOfferDetails, not from a parameter. If getOfferDetails was never called, the callback
        // is null and the dialog still opens, without share tracking.
        viewModelScope.launch {
            // Create callback for tracking share events
            val callback = currentRequest?.let {
                Logger.debug("onShareClick has callback for $it")
                OfferShareCallback(
                    it,
                    model.offerTitle,
                    trackOfferSharedUseCase
                )
            }

            val shareSubject = resourceProvider.getString(R.string.share_dialog_offer_title)
            showShareUseCase.share(
                title = shareSubject,
                message = model.shareText,
                onFinish = callback
            )
        }
    }

    /**
     * Private implementation of ShareCallback for tracking share events.
     *
     * Captures share completion events and sends analytics data to the tracking system.
     */
    private class OfferShareCallback(
        private val offerRequest: OpenOfferRequest,
        private val offerName: String,
        private val trackOfferSharedUseCase: OfferEventTracker
    ) : ShareCallback {
        /**
         * packageName is reported as shareActivityPkg and offerName as actionName, together with
         * the tracking fields of the request captured when the share started.
         */
        override fun onShared(packageName: String?) {
            Logger.debug("onShared.callback ($packageName, $offerRequest, $offerName)")
            trackOfferSharedUseCase.trackOfferEvent(
                offerContext = offerRequest.offerContext,
                brochureEngagementId = offerRequest.brochureEngagementId,
                source = offerRequest.source,
                referrer = offerRequest.referrer,
                latitude = offerRequest.latitude,
                longitude = offerRequest.longitude,
                offerName = offerName,
                packageName = packageName
            )
        }
    }

    companion object
}
