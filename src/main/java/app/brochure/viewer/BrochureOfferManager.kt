/*
 * Implements a BrochureRepository that builds brochure viewer models from several use cases and
 * runs shopping-list and acknowledgement actions. fetchBrochure starts three loads at once on the
 * caller's scope and waits for all of them. It then builds one view model per page, with image
 * URLs at three widths, that page's offers and its linkouts, and rejects the brochure once it is
 * past publishedUntil. trackOfferContext, trackOfferClick and trackBrochureView launch on the
 * injected useCaseScope and return at once, reporting only through feedback, tracking or logging.
 * fetchBrochure, fetchOfferDetails and fetchOffers wrap their work in runCatching, so failures
 * reach the caller as a failed Result.
 */
package app.brochure.viewer

import app.R
import app.brochure.errors.BrochureExpiredException
import app.brochure.model.BrochurePageViewModel
import app.brochure.model.BrochureViewModel
import app.brochure.model.LinkoutViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.OverlayOfferViewModel
import app.brochure.model.toOverlay
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.BrochurePage
import app.brochure9.BrochureLinkout
import app.brochure9.Favoritable
import app.brochure9.Offer
import app.brochure9.OfferContext
import app.brochure9.PublisherId
import app.brochure9.Publisher
import app.brochure9.SearchTarget
import app.brochure11.BrochureByIdFetcher
import app.brochure11.BrochurePageFetcher
import app.brochure11.LoadBrochureWithOffersUseCase
import app.common.DeviceInfo
import app.common.toZonedDateTime
import app.favorites2.BrochureFavoriteChecker
import app.favorites2.FavoriteStatusSource
import app.favorites2.MarkBrochureAcknowledgedUseCase
import app.image2.buildImageUrl
import app.imageurl.ImageSize
import app.network.isReportableException
import app.shoppinglist.domain.BrochureOffer.BrochureSourcedOffer
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.DeleteOfferItemUseCase
import app.shoppinglist2.GetBrochureItems
import app.shoppinglist2.SaveShoppingListItemUseCase
import app.shoppinglist2.ToggleShoppingListItemUseCase
import app.tracking.events4.OfferPlacement
import app.tracking.events4.ShoppingListItemDeletedFromOfferEvent
import app.tracking2.TrackingEventProcessor
import app.validity.ValidityFormatter
import landenor.orThrow
import feedback.FeedbackDisplay
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * Two scopes are in play: fetchBrochure runs its loads on the scope passed in by its caller, while
 * the background actions launch on useCaseScope, which is held by this instance and used across
 * calls.
 */
class BrochureOfferManager(
        private val getBrochurePageUseCase: BrochurePageFetcher,
        private val getBrochureUseCase: BrochureByIdFetcher,
        private val getCompleteBrochureUseCase: LoadBrochureWithOffersUseCase,
        private val addShoppingListItemByModelUseCase: SaveShoppingListItemUseCase,
        private val getClippingsForBrochureUseCase: GetBrochureItems,
        private val deleteOfferItemUseCase: DeleteOfferItemUseCase,
        private val validityFormatter: ValidityFormatter,
        private val toggleAddItemToShoppingListUseCase: ToggleShoppingListItemUseCase,
        private val trackingEventNotifier: TrackingEventProcessor,
        private val deviceUtils: DeviceInfo,
        private val feedback: FeedbackDisplay,
        private val observeFavoriteUseCase: FavoriteStatusSource,
        private val markBrochureAcknowledgedUseCase: MarkBrochureAcknowledgedUseCase,
        private val isBrochureAcknowledgedUseCase: BrochureFavoriteChecker,
        private val quameBexSharedHelper: BrochureViewModel2,
        private val useCaseScope: CoroutineScope,
) : BrochureRepository {

    /**
     * runCatching turns every exception thrown here into a failed Result, including orThrow
     * failures, BrochureExpiredException and the publisher null check below.
     */
    override suspend fun fetchBrochure(
            brochureId: String,
            brochurePlacement: AdPlacement,
            multiPushData: MultiPushData?,
            scope: CoroutineScope
    ): Result<Triple<BrochureViewModel, List<OverlayOfferViewModel>, BrochureState?>> = runCatching {
        // async starts the three loads concurrently, so awaiting them one after another below does
        // not run them in sequence; the total wait is roughly that of the slowest load.
        val completeBrochureDeferred = scope.async {
            getCompleteBrochureUseCase(
                            brochureId,
                            brochurePlacement
                    )
                    .orThrow
        }
        val offerDeferred = scope.async { fetchClippings(brochureId) }
        // With no multiPushData this yields null, and the third element of the returned Triple is
        // null as well.
        val nextBrochureButtonDeferred = scope.async {
            multiPushData?.let { quameBexSharedHelper.getNextBrochureButtonState(it) }
        }
        // A failure inside a deferred is rethrown here by await and ends the whole call before any
        // page is built.
        val completeBrochure = completeBrochureDeferred.await()
        val offers = offerDeferred.await()
        val nextBrochureButton = nextBrochureButtonDeferred.await()

        val brochure = completeBrochure.brochure
        val pageViewModels = mutableListOf<BrochurePageViewModel>()
        val viewportWidth = deviceUtils.screenWidth

        // Page offers come from the offers inside the complete brochure, matched by page number,
        // and are separate from the clipping-based overlay offers built further down.
        completeBrochure.pages.forEach { page ->
            val pageOffers = filterOffersForPage(completeBrochure.offers, page)
            val linkouts = page.linkouts.toLinkoutViewModels(
                    brochureId = brochureId,
                    pageNumber = page.page
            )
            // The three URLs are built from the screen width at a quarter, one and three times its
            // size; for a width of 1080 that gives 270, 1080 and 3240. When buildImageUrl returns
            // null, an empty string is stored instead.
            val pageViewModel =
                    BrochurePageViewModel(
                            brochureId = brochure.id,
                            pageNumber = page.page,
                            previewImageUrl =
                                    page.image.buildImageUrl(
                                            (viewportWidth * 0.25.toFloat()).toInt(),
                                            ImageSize.FULLSCREEN
                                    )
                                            ?: "",
                            normalImageUrl =
                                    page.image.buildImageUrl(viewportWidth, ImageSize.FULLSCREEN)
                                            ?: "",
                            zoomImageUrl =
                                    page.image.buildImageUrl(
                                            (viewportWidth * 3.toFloat()).toInt(),
                                            ImageSize.FULLSCREEN
                                    )
                                            ?: "",
                            linkouts = linkouts,
                            offers = pageOffers
                    )
            pageViewModels.add(pageViewModel)
        }

        // A missing publisher throws here, and the load fails as a whole rather than producing a
        // brochure without publisher data.
        val publisher = brochure.publisher!!
        // validFrom and validUntil are local date-times. They are turned into epoch millis in the
        // device's zone, each at the offset in force on its date.
        val viewModel =
                BrochureViewModel(
                        id = brochure.id,
                        title = brochure.title,
                        validity =
                                validityFormatter
                                        .formatValidityDates(brochure.validFrom, brochure.validUntil),
                        validityFrom =
                                brochure.validFrom
                                        .atZone(ZoneId.systemDefault())
                                        .toInstant()
                                        .toEpochMilli(),
                        validityUntil =
                                brochure.validUntil
                                        .atZone(ZoneId.systemDefault())
                                        .toInstant()
                                        .toEpochMilli(),
                        isRead = isBrochureAcknowledgedUseCase.isBrochureFavorite(brochureId),
                        type = brochure.type.name,
                        favoriteType = publisher.type.toSourceType(),
                        favoriteValue = publisher.getPublisherDisplayName(),
                        publisherId = publisher.id,
                        publisherName = publisher.name,
                        publisherLogo = publisher.rectangleLogo,
                        showPremium = brochure.showDaldaBex ?: false,
                        pages = pageViewModels,
                        publishedUntil = brochure.publishedUntil,
                        hideValidityText = brochure.hideValidityDate,
                        externalClickTrackingUrls = brochure.externalTracking.clickTracking
                )

        // Clippings for which toOverlay returns null are dropped rather than failing the
        // load.
        val overlayOffers =
                offers.mapNotNull { clipping ->
                    clipping.toOverlay(
                            brochureId,
                            publisher.name,
                    )
                }
        // The expiry check runs only after every load and mapping has finished. It compares the
        // device's local time with publishedUntil, and isAfter is strict, so a brochure whose
        // publishedUntil equals the current moment still loads.
        val isPastBrochure =
                LocalDateTime.now().isAfter(viewModel.publishedUntil)
        if (isPastBrochure) {
            // An expired brochure is reported as a failed Result holding this exception, never as
            // a view model.
            throw BrochureExpiredException(brochureId)
        }
        // The order is the brochure view model, then the overlay offers from clippings, then the
        // next-brochure button state.
        Triple(viewModel, overlayOffers, nextBrochureButton)
    }

    /**
     * The toggle runs in the background, so the caller gets no result. A success shows the
     * add-offer feedback and a failure is only logged.
     */
    override fun trackOfferContext(offerContext: OfferContext) {
        useCaseScope.launch {
            toggleAddItemToShoppingListUseCase.toggleByOfferId(
                    offerContext,
                    source = OfferPlacement.OFFER_ON_BROCHURE_PAGE
            ).onSuccess {
                feedback.showFeedback(R.string.add_offer_feedback)
            }.onFailure { throwable ->
                Logger.error(throwable, "Could not save offer")
            }
        }
    }

    /**
     * Removes the offer's item from the shopping list. publisherId is used only to fill the
     * tracking event.
     */
    override fun trackOfferClick(
            offerContext: OfferContext,
            publisherId: String
    ) {
        useCaseScope.launch {
            // Returns at once; the removal, the tracking and the feedback all happen later on
            // useCaseScope.
            deleteOfferItemUseCase.unclipOffer(offerId = offerContext.offerId)
                    .onSuccess { removedItem ->
                        val clipping = removedItem.clipping
                        // Brochure id, page number and prices come from the removed item's
                        // clipping, while the offer id and placement come from the call. The
                        // arguments are positional, so their order has to follow the event's
                        // constructor.
                        trackingEventNotifier.track(
                                ShoppingListItemDeletedFromOfferEvent(
                                        clipping.brochureId,
                                        removedItem.id,
                                        removedItem.title,
                                        offerContext.offerId,
                                        OfferPlacement.OFFER_ON_BROCHURE_PAGE,
                                        PublisherId(publisherId),
                                        clipping.pageNumber,
                                        clipping.originalPrice,
                                        clipping.reducedPrice,
                                        removedItem.uuid
                                )
                        )
                        // The removed item's title is passed as the argument for the feedback
                        // string.
                        feedback.showFeedback(R.string.unclip_offer_success, removedItem.title)
                    }
                    .onFailure { throwable ->
                        if (throwable.isReportableException) {
                            // Failures that are not reportable are dropped silently, with no log
                            // entry and no feedback to the user.
                            Logger.error(throwable, "Could not unclip offer ${offerContext.offerId}")
                                    .log()
                        }
                    }
        }
    }

    /**
     * Loads the brochure and then its page, builds a bookmark positioned at the overlay's x and y,
     * saves it and returns it. Any failed step throws inside runCatching and becomes a failed
     * Result.
     */
    override suspend fun fetchOfferDetails(overlayOfferViewModel: OverlayOfferViewModel): Result<ListItem.Bookmark> {
        return runCatching {
            // Load the brochure and page data
            val brochure =
                    getBrochureUseCase.getBrochureById(overlayOfferViewModel.offerContext.brochureId.stringId)
                        .orThrow
            // mapCatching pairs the already loaded brochure with the page image, so both reach the
            // builder below as first and second.
            val brochurePageImage = getBrochurePageUseCase.getBrochurePage(
                            brochure.id.stringId,
                            overlayOfferViewModel.offerContext.page
                    )
                    .mapCatching { pageState -> brochure to pageState.image }
                    .orThrow

            // Create the brochure source with the extracted values
            val source =
                    BrochureSourcedOffer(
                            brochurePageImage.first.publisher.id,
                            brochurePageImage.first.publisher.name,
                            overlayOfferViewModel.offerContext.brochureId,
                            overlayOfferViewModel.offerContext.page,
                            brochurePageImage.first.validUntil.toZonedDateTime(),
                            expireNotificationEnabled = false,
                            expireNotificationShown = false,
                            x = overlayOfferViewModel.x,
                            y = overlayOfferViewModel.y
                    )

            // The bookmark's image is the whole page image, and its clipping records where on that
            // page the offer sits. Both expire-notification flags start false.
            val bookmark =
                    ListItem.Bookmark(
                            title = overlayOfferViewModel.name,
                            image = brochurePageImage.second,
                            clipping = source
                    )
            // The save completes before the bookmark is returned, so an exception thrown by it
            // fails the Result instead of returning an unsaved bookmark.
            addShoppingListItemByModelUseCase.saveItem(bookmark, OfferPlacement.OFFER_ON_BROCHURE_PAGE)

            bookmark
        }
    }

    /**
     * Marks the brochure as acknowledged in the background; the call returns before the mark is
     * written.
     */
    override fun trackBrochureView(brochureId: String) {
        useCaseScope.launch {
            markBrochureAcknowledgedUseCase.markAcknowledged(brochureId)
        }
    }

    /**
     * Shared by fetchBrochure and fetchOffers, so both build overlay offers from the same clipping
     * source.
     */
    private suspend fun fetchClippings(brochureId: String): List<ListItem> =
            getClippingsForBrochureUseCase.getItemsForBrochure(brochureId)

    /**
     * Fetches offers for a brochure independent of the main brochure load.
     */
    override suspend fun fetchOffers(
            brochureId: String,
            publisherName: String
    ): Result<List<OverlayOfferViewModel>> {
        // As in fetchBrochure, clippings for which toOverlay returns null are left out. Here the
        // publisher name comes from the caller rather than from a loaded brochure.
        return runCatching {
            fetchClippings(brochureId).mapNotNull { clipping ->
                clipping.toOverlay(brochureId, publisherName)
            }
        }
    }

    /**
     * The status flow is passed through unchanged.
     */
    override fun observeFavorable(favorable: Favoritable): Flow<Boolean> =
            observeFavoriteUseCase.observe(favorable)

    private companion object {
    }
}

// Manufacturers are shown by name, all other publishers by id
private fun Publisher.getPublisherDisplayName() =
        if ("MANUFACTURER" == type) name else id.stringId

/**
 * The match is exact and case-sensitive: "MANUFACTURER" gives SEARCH, while "manufacturer" or any
 * other value gives PUBLISHER. fetchBrochure sets favoriteType and favoriteValue from this same
 * type string, so the two always agree on manufacturer or not.
 */
private fun String.toSourceType(): SearchTarget =
        if (this == "MANUFACTURER") SearchTarget.SEARCH else SearchTarget.PUBLISHER

// Extension function to convert BrochureLinkout to LinkoutViewModel
private fun List<BrochureLinkout>.toLinkoutViewModels(
        brochureId: String,
        pageNumber: Int
): List<LinkoutViewModel> {
    // The result has the same size and order as the input, and an empty list gives an empty list.
    // Every linkout is tagged with the enclosing page's number and the wrapped brochure id.
    return this.map { item ->
        LinkoutViewModel(
                id = item.id,
                brochureId = BrochureId(brochureId),
                page = pageNumber,
                x = item.x,
                y = item.y,
                url = item.url
        )
    }
}

/**
 * Maps backend Offer to viewer model OverlayOfferViewModel.
 */
private fun filterOffersForPage(offerList: List<Offer>, brochurePage: BrochurePage): List<OverlayOfferViewModel> =
        offerList
                .filter { it.offerContext.page == brochurePage.page }
                .map { offer ->
                    OverlayOfferViewModel(
                            offerContext = OfferContext(
                                    offerId = offer.offerContext.offerId,
                                    brochureId = offer.offerContext.brochureId,
                                    page = offer.offerContext.page
                            ),
                            name = offer.name,
                            x = offer.x,
                            y = offer.y,
                            width = offer.width,
                            height = offer.height,
                            publisher = offer.brandName,
                            publisherId = offer.publisherId,
                            externalTracking = offer.externalTracking
                    )
                }
