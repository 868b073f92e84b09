/*
 * Presents the brochure viewer screen. It takes UI callbacks from a nullable BrochureScreen, loads
 * the brochure and its offers through BrochureRepository, and turns page, zoom, offer and
 * navigation actions into TrackingEventProcessor events. loadBrochureDetails must run first,
 * because it fills the lateinit request data and source placement that nearly every other method
 * reads. loadBrochure then fetches the brochure, and applyBrochureViewModel installs the page
 * model, page ids and clip state. The screen counts as ready once a view is bound, the entry page
 * has loaded and the transition has finished, in whichever order those arrive. Visible-page
 * changes are compared with the previous range to emit enter, exit and turn events, and per-offer
 * clip state lives in one map that clicks, impressions and context changes update.
 */
package app.brochure.viewer

import analytics.ScreenName
import analytics.krakenString
import android.graphics.Rect
import brochure.model2.BrochureEvent
import app.brochure.model.BrochureViewModel
import app.brochure.model.LinkoutViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.OverlayOfferViewModel
import app.brochure.model.ViewMode
import app.brochure.viewer.BrochureViewModel2.NextBrochureMode
import app.common.UuidProvider
import usecase.ContextProvider
import app.experiments.AbTest
import app.experiments.AbTestManager
import app.lastpage.LastPageVariantMapper
import app.lastpage.isNotControl
import app.lastpage.showsLastPage
import app.offer.ItemModel.LinkoutItemModel
import app.location4.Location2 as UserLocation
import app.logging.Logger
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.brochure9.trackingName as toTrackingValue
import app.navigation.NavigationSource
import app.network.isReportableException
import app.orientation.Orientation
import app.resources.ResourceProvider
import app.share2.ShareDialogLauncher
import app.shelf.sorting.GetShelfSortingUseCase
import brochure.sort.toPlacement
import app.tracking2.TrackingEventProcessor
import app.brochure.viewer.BrochureViewModel2 as BrochureSharedHelper
import app.brochure5.BrochureEngaged
import app.brochure5.BrochureExit
import app.brochure5.BrochureLinkoutClick
import app.brochure5.BrochureOfferBookmark
import app.brochure5.BrochureOfferClick
import app.brochure5.BrochureOfferClippingChanged
import app.brochure5.BrochurePagesEnter
import app.brochure5.BrochurePagesExit
import app.brochure5.BrochurePagesTurn
import app.brochure5.BrochurePagesViewed
import app.brochure5.BrochurePlaceholderEvent
import app.brochure5.BrochureViewMode
import app.brochure5.BrochureViewStart
import app.brochure5.BrochureVisiblePagesChanged
import app.brochure5.BrochureZoom
import app.brochure5.OfferSource
import app.brochure5.PageDirection
import app.brochure5.TooltipBrochureImpression
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.tracking.event.OfferClicked
import app.tracking.model.ExternalTracking
import tracking.event.OfferImpression as OfferImpressionEvent
import app.tracking.events4.ShoppingListItemAdded as ShoppingListItemAddedEvent
import app.viewsettings.LayoutModeProvider
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.settings.PreferencesSettings
import domain.GetUserLocationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import de.zenrorix.android.R

/**
 * Every collaborator comes in through the constructor, while the screen arrives later through
 * bindView and leaves in destroy. Each view call therefore goes through the nullable view and does
 * nothing while none is bound.
 */
class QuameBexPresenter internal constructor(
    private val interactor: BrochureRepository,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val preferencesSettings: PreferencesSettings,
    private val coroutineContextProvider: ContextProvider,
    private val sharedHelper: BrochureSharedHelper,
    private val getBVModeUseCase: LayoutModeProvider,
    internal val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val getShelfSortingUseCase: GetShelfSortingUseCase,
    private val infiniteBrochureScrollAbTestSolution: LastPageVariantMapper,
    private val showShareUseCase: ShareDialogLauncher,
    private val resourceProvider: ResourceProvider,
    private val abTestManager: AbTestManager,
) : BrochurePresenter {

    /**
     * Written only on the non-scrolling branches of onVisiblePagesChanged and read only on the
     * scrolling branches of exit tracking, where true keeps a page exit from being sent.
     */
    private var endReached = false
    internal var view: BrochureScreen? = null

    /**
     * Filled by loadBrochureDetails. Reading it earlier throws
     * UninitializedPropertyAccessException, so that call must come before loadBrochure, the
     * location and tracking callbacks, and anything else that reads brochureId or brochureSource.
     * onPageQuality alone checks isInitialized first.
     */
    internal lateinit var brochurePresenterInternalData: BrochurePresenterInternalData
    /**
     * Null until applyBrochureViewModel runs after a successful fetch. Until then most handlers
     * return early, fall back to placeholders such as "Unknown" or an empty PublisherId, or
     * estimate the page count from lastVisiblePage.
     */
    private var brochureViewModel: BrochureViewModel? = null

    /**
     * Lets BrochureExit go out once per engagement: onBrochureLeave sets it after sending, and
     * only trackEngagement, which runs for each onLocationAction, clears it.
     */
    private var exitTracked = false
    private var exitRequested = false
    /**
     * Page numbers of the last exit request, kept so an identical exit in a row is not sent twice.
     * trackEnteredPages clears it whenever pages enter, so the same set can exit again later.
     */
    private var pendingExitPages: IntArray? = null

    /**
     * Visible range clamped to the last page index, used only for the pages listed in
     * BrochureExit. Both start at -1, so a leave before any visible-page change yields -1..-1,
     * which the range filter empties, and no exit is sent.
     */
    private var visibleRangeStart: Int = -1
    private var visibleRangeEnd: Int = -1

    /**
     * Captured from loadBrochureDetails and used by withBrochureModel, trackEngagedEvent and
     * onShareClicked, which all skip their work while it is null.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * Stored by onLocationAction only while the source placement is the shelf sector. It is then
     * sent with BrochureEngaged and passed on again by trackSource.
     */
    private var favoriteType: SearchTarget? = null

    /**
     * The starting values 0 and -1 make the range first..last empty. Zoom and turn events sent
     * before the first visible-page change therefore carry no pages, and the first
     * onVisiblePagesChanged sees oldLast -1 and tracks no exits.
     */
    var firstVisiblePage: Int = 0
        private set
    private var lastVisiblePage: Int = -1
    /**
     * Overwritten on each visible-page change. onBrochurePagesClicked treats -1 as page 0, and
     * showPages compares it with the page count.
     */
    override var currentPage: Int = 0

    /**
     * Job of loadBrochure; destroy cancels it.
     */
    private var initJob: Job? = null

    /**
     * Each starter cancels the previous job before storing the new one, so a newer clipped-offer
     * load or button-driven next-brochure load replaces an older one.
     */
    private var pageLoadJob: Job? = null
    private var nextBrochureJob: Job? = null

    /**
     * Null until onLocationAction stores the caller's coordinates or withBrochureModel fetches the
     * last user location. withBrochureModel treats either value being null as a reason to fetch.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Starts true so that displayOverflow and onPageTapped skip their no-offer behaviour until a
     * loaded brochure shows that no page has offers.
     */
    internal var hasOffers: Boolean = true
    /**
     * Absent, true and false are three states here. onOfferClick and onOfferContextChanged treat
     * absent like false (not clipped), while onOfferImpression treats absent like true, hides the
     * clipping once and then stores false.
     */
    private var clippedOffers = mutableMapOf<OfferId, Boolean>()

    /**
     * Set in loadBrochureDetails and replaced by onLocationAction when it gets a placement.
     * onLocationAction reads it even when no placement is passed, so loadBrochureDetails must run
     * first.
     */
    private lateinit var sourcePlacement: AdPlacement
    /**
     * The first value comes from loadBrochureDetails. Each onLocationAction replaces it with a
     * fresh UUID, and every later tracking event carries the current value.
     */
    override var brochureEngagementId: String = ""
        private set
    override var sourceBrochureId: String? = null

    override var isZoomEnabled: Boolean = false
    override var isLinkoutVisible: Boolean = false
    override var isOverflowVisible: Boolean = false
        private set
    /**
     * Set only by checkOverlayVisible and never cleared, so onPageQuality stops reacting once the
     * screen is ready.
     */
    override var isInitComplete: Boolean = false
        private set
    /**
     * Together with a bound view, these two flags are the conditions checkOverlayVisible waits
     * for. onScreenResumed sets the first, and onPageQuality for the entry page sets the second.
     */
    private var isTransitionDone = false
    internal var isPageLoaded = false

    /**
     * Set by setInfiniteScroll. When true, entered pages are not tracked and exits go through the
     * exitRequested guard.
     */
    private var scrollEnabled = false

    /**
     * Reads the layout mode on first use and keeps it for the presenter's life. NONE adds no
     * locking, so two threads reading it first at the same time could each call getMode.
     */
    internal val isVertical by lazy(LazyThreadSafetyMode.NONE) {
        getBVModeUseCase.getMode() == Orientation.Vertical
    }

    /**
     * Regenerated for the page count in applyBrochureViewModel and read only in vertical mode,
     * where each entered or exited page gets its own event carrying the id from getPageId.
     */
    override val pageIds = PageIdRegistry()

    /**
     * Coordinates stay at 0,0 with empty address fields until loadBrochure fetches the last user
     * location.
     */
    internal var userLocation: UserLocation =
        UserLocation.SourcedLocation(0.0, 0.0, UserLocation.Address2("", "", "", null, ""))

    /**
     * The stored count plus one, for this opening. It is written back only in
     * applyBrochureViewModel, so an opening whose brochure never loads does not raise the stored
     * count.
     */
    private var brochureViewCount: Long = preferencesSettings.brochureViewCount + 1L

    init {
        // Restart the view counter before it runs out of range
        if (brochureViewCount == Long.MAX_VALUE - 1) {
            brochureViewCount = 0L
        }
    }

    /**
     * Returns early while the brochure has offers, unless forced. A returning user qualifies at
     * count 1 and a new user at count 6; for example, a stored 5 becomes 6 for this opening. The
     * menu shows only while the overflow tooltip flag is unset, and nothing here sets that flag.
     */
    override fun displayOverflow(forceDisplay: Boolean) {
        // If brochure has offers don't show onboarding bubble for menu icon, unless forced
        if (hasOffers && !forceDisplay) return
        val isReturningUser = preferencesSettings.isReturningUser
        val shouldDisplay = (isReturningUser && brochureViewCount == 1L) ||
            (!isReturningUser && brochureViewCount == 6L)
        if (!preferencesSettings.hasSeenOverflowTooltip && shouldDisplay) {
            view?.showMenu()
        }
    }

    /**
     * Cancels the three stored jobs and drops the view. Coroutines launched without a stored Job,
     * such as favorite observation, sharing, offer saving and the engaged event, are left to their
     * scopes.
     */
    override fun destroy() {
        initJob?.cancel()
        initJob = null
        pageLoadJob?.cancel()
        nextBrochureJob?.cancel()
        view = null
    }

    /**
     * Without a model, the count is estimated from the last visible page: last visible 3 gives 4,
     * so pages 0..3 pass the range filters.
     */
    private fun getPageCount() = brochureViewModel?.pages?.size ?: (lastVisiblePage + 1)

    /**
     * Stores the request for later calls and must come before every call that reads it. A missing
     * feature, child feature or element falls back to the QuameBex screen name, an empty string or
     * "brochure"; a missing placement comes from the current shelf sorting.
     */
    override fun loadBrochureDetails(
        brochureId: String,
        brochureSource: String?,
        brochureEngagementId: String,
        brochureSearchId: String?,
        pageNumber: Int,
        offerId: String?,
        pageType: String,
        adFormat: AdFormat,
        placement: String?,
        childFeature: String?,
        feature: String?,
        element: String?,
        multiPushData: MultiPushData?,
        badge: Badge?,
        favoriteId: String?,
        referrer: String?,
        coroutineScope: CoroutineScope,
    ) {
        this.coroutineScope = coroutineScope
        val sourceFeature = feature ?: ScreenName.QuameBex.krakenString()
        val sourceChildFeature = childFeature ?: ""
        val sourceElement = element ?: "brochure"
        brochurePresenterInternalData = BrochurePresenterInternalData(
            brochureId = brochureId,
            brochureSource = brochureSource.orEmpty(),
            searchId = brochureSearchId,
            entryPageNumber = pageNumber,
            offer = offerId,
            pageType = pageType,
            adFormat = adFormat,
            sourceFeature = sourceFeature,
            sourceChildFeature = sourceChildFeature,
            sourceElement = sourceElement,
            multiPushData = multiPushData,
            badge = badge,
            favoriteId = favoriteId,
            referrer = referrer,
        )
        this.brochureEngagementId = brochureEngagementId
        this.sourcePlacement = AdPlacement(
            placement ?: getShelfSortingUseCase().toPlacement().simpleString
        )
        // Loading stays on until checkOverlayVisible clears it.
        view?.setLoading(true)
    }

    /**
     * Starts a new engagement: a fresh id, an optional placement override and the stored
     * coordinates. Then view-start, pages-viewed and engaged events go out once withBrochureModel
     * has both location and brochure. A null element is resolved by resolveSourceValue for the
     * engaged event only; trackEngagement gets the raw element and falls back on its own.
     */
    override fun onLocationAction(
        latitude: Double?,
        longitude: Double?,
        source: String,
        viewMode: String,
        action: ActionType,
        fromBackButton: NavigationSource?,
        placement: AdPlacement?,
        element: String?,
        favoriteType: SearchTarget?,
        offerId: String?,
    ) {
        // Null coordinates are stored as given; withBrochureModel then fetches the last user
        // location before tracking.
        this.latitude = latitude
        this.longitude = longitude
        brochureEngagementId = UuidProvider.generateUuid()
        if (placement != null) {
            sourcePlacement = placement
        }
        if (sourcePlacement == AdPlacement.shelfSector) {
            this.favoriteType = favoriteType
        }
        withBrochureModel {
            trackEngagement(source, viewMode, action, fromBackButton, element)
            trackEngagedEvent(
                source,
                action,
                viewMode,
                element ?: resolveSourceValue(fromBackButton),
                offerId,
                fromBackButton
            )
        }
    }

    /**
     * Loads clipped offers only for an already loaded brochure; before that the call does nothing.
     */
    override fun bindScope(coroutineScope: CoroutineScope) {
        brochureViewModel?.let { model ->
            loadClippedOffers(coroutineScope, model.id.stringId, model.publisherName)
        }
    }

    /**
     * quickScroll is true when the target is at most 10 pages from the first visible page. From
     * page 3, page 13 is quick and page 14 is not.
     */
    override fun onPageSelected(pageNumber: Int) {
        val quickScroll = abs(firstVisiblePage - pageNumber) <= 10
        view?.setPage(pageNumber, quickScroll)
    }

    override fun setViewMode(viewMode: String) {
        trackingEventNotifier.track(
            BrochureViewMode(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureEngagementId,
                viewMode
            )
        )
    }

    override fun trackSource(
        source: String,
        viewMode: String,
        offerId: String?,
    ) {
        // isZoomEnabled is set in onStoresClicked and cleared here. The source is tracked at most once
        // per resume.
        if (isZoomEnabled) {
            // Replays an engagement with the stored coordinates and favorite type, as a click with
            // no back button, placement or element. sourcePlacement therefore stays as it is, and
            // the element comes from resolveSourceValue.
            onLocationAction(
                latitude,
                longitude,
                source,
                viewMode,
                ActionType.Click,
                null,
                null,
                null,
                favoriteType,
                offerId
            )
            isZoomEnabled = false
        }
    }

    /**
     * Sends page exits for the visible range, then at most one BrochureExit per engagement. With
     * 10 pages and pages 2..3 visible, the exits are [2, 3]. In scroll mode they are sent only
     * while the end is not reached and no exit was requested yet. Otherwise they go out on every
     * call, and trackExitedPages drops a repeat of the same set.
     */
    override fun onBrochureLeave(action: ActionType) {
        val exitingPageIds = (firstVisiblePage..lastVisiblePage)
            .filter { it in 0..<getPageCount() }

        if (exitingPageIds.isNotEmpty()) {
            if (isScrollEnabled()) {
                if (endReached.not() && exitRequested.not()) {
                    exitRequested = true
                    trackExitedPages(exitingPageIds)
                }
            } else {
                trackExitedPages(exitingPageIds)
            }
        }

        // Uses the clamped range rather than first..last, so a visible slot past the final page is
        // never listed.
        val validExitedPages = (visibleRangeStart..visibleRangeEnd)
            .filter { it in 0..<getPageCount() }
            .toIntArray()
        if (validExitedPages.isNotEmpty() && exitTracked.not()) {
            exitTracked = true
            // May run later, after location and brochure are fetched, so the exit event can arrive
            // after the leave has finished.
            withBrochureModel {
                trackingEventNotifier.track(
                    BrochureExit(
                        BrochureId(brochurePresenterInternalData.brochureId),
                        brochureEngagementId,
                        brochureViewModel?.title ?: "Unknown",
                        getPageCount(),
                        brochureViewModel?.publisherId ?: PublisherId(""),
                        brochureViewModel?.publisherName ?: "Unknown",
                        validExitedPages,
                        brochurePresenterInternalData.brochureSource,
                        action.typeString,
                        sourceBrochureId,
                    )
                )
            }
        }
    }

    /**
     * Re-binding after the screen was ready runs checkOverlayVisible again. That hides the
     * progress, shows the overlay and reports trackBrochureView once more.
     */
    override fun bindView(view: BrochureScreen) {
        this.view = view
        if (isInitComplete) {
            checkOverlayVisible()
        }
    }

    override fun onDetach() {
        view?.onDetach()
    }

    override fun onAttach() {
        view?.onAttach()
    }

    /**
     * Only for brochures without any offers. Builds a placeholder overlay 0.3 wide and 0.3 high,
     * centered on the tap, with a random offer id; a tap at 0.5, 0.5 gives an origin of 0.35,
     * 0.35.
     */
    override fun onPageTapped(page: Int, x: Float, y: Float) {
        if (hasOffers) return
        val offerContext = OfferContext(
            OfferId(UuidProvider.generateUuid()), // Offer ID is irrelevant anyways.
            BrochureId(brochurePresenterInternalData.brochureId),
            page,
        )
        // Try to pick an area with from where it is highly unlikely that the user tapped on another
        // overlay than the dummy one.
        view?.showOverlayOffer(
            OverlayOfferViewModel(
                offerContext = offerContext,
                name = "",
                x = x - 0.15f,
                y = y - 0.15f,
                width = 0.3f,
                height = 0.3f,
                publisher = brochureViewModel?.publisherName ?: "",
                publisherId = brochureViewModel?.publisherId,
                externalTracking = ExternalTracking.empty,
            )
        )
    }

    /**
     * Null while no view is bound.
     */
    override val bounds: Rect?
        get() = view?.getClipBounds()

    /**
     * Sends one impression per offer, with a fixed OfferCard format, offerTab placement and the
     * page screen name. Does nothing for an empty list or before a brochure is loaded.
     */
    override fun onOffersShown(offerPairs: List<Pair<OfferId, ExternalTracking>>) {
        if (offerPairs.isEmpty()) return

        val brochureViewModel = brochureViewModel ?: return

        offerPairs.forEach { (offerId, externalTracking) ->
            trackingEventNotifier.track(
                OfferImpressionEvent(
                    offerId = offerId,
                    brochureId = brochureViewModel.id,
                    publisherId = brochureViewModel.publisherId,
                    format = AdFormat.OfferCard,
                    placement = AdPlacement.offerTab,
                    featureName = ScreenName.QuameBexPage,
                    newExternalTrackingUrls = externalTracking.impressionTracking,
                )
            )
        }
    }

    /**
     * Sends no tracking. It only clears the clipping mark shown on the page, once per offer.
     */
    override fun onOfferImpression(offerContext: OfferContext) {
        if (clippedOffers[offerContext.offerId] != false) {
            clippedOffers[offerContext.offerId] = false
            hideClipping(offerContext)
        }
    }

    /**
     * Both the page number and the full offer context must match. When either lookup fails, the
     * view is left unchanged.
     */
    private fun hideClipping(offerContext: OfferContext) {
        val brochureViewModel = brochureViewModel ?: return
        val page = brochureViewModel.pages.find { it.pageNumber == offerContext.page } ?: return
        val offer = page.offers.find { it.offerContext == offerContext } ?: return
        view?.hideClipped(offer)
    }

    /**
     * Resolves the offer among the loaded pages and returns without showing or tracking when it is
     * not found. The tracked source is "search_results" only when the brochure source is exactly
     * "Search". When isOfferClickTracked is true, the detail is shown but no event is sent;
     * otherwise two click events go out with the offer's click-tracking URLs.
     */
    override fun onOfferClicked(
        offerId: OfferId,
        contentOrigin: String?,
        placement: AdPlacement,
        adFormat: AdFormat,
        isOfferClickTracked: Boolean,
    ) {
        val source = if (brochurePresenterInternalData.brochureSource == "Search") "search_results" else "brochure_viewer"
        val offer = findOfferViewModel(offerId) ?: return
        view?.showOfferContext(
            offer.offerContext,
            brochurePresenterInternalData.brochureSource,
            offer.publisher.ifEmpty { brochureViewModel?.publisherName },
            userLocation,
            brochurePresenterInternalData.referrer,
        )
        if (isOfferClickTracked.not()) {
            trackingEventNotifier.track(
                BrochureOfferClick(
                    offerContext = offer.offerContext,
                    brochureEngagementId = brochureEngagementId,
                    offerName = offer.name,
                    source = source,
                    referrer = brochurePresenterInternalData.referrer,
                    lat = latitude,
                    lng = longitude,
                    contentOrigin = contentOrigin,
                    advertiserId = offer.publisherId,
                    format = adFormat,
                    placement = placement,
                    searchId = brochurePresenterInternalData.searchId,
                    newExternalTrackingUrls = offer.externalTracking.clickTracking,
                )
            )
            trackingEventNotifier.track(
                OfferClicked(
                    screenName = "brochure_viewer",
                    contentId = offer.offerContext.offerId,
                    brochureId = BrochureId(brochurePresenterInternalData.brochureId),
                    publisherId = offer.publisherId,
                    featureName = "brochure_viewer",
                    newExternalTrackingUrls = offer.externalTracking.clickTracking
                )
            )
        }
    }

    override fun onEvent(onEvent: BrochureEvent) {
        view?.showEvent(onEvent)
    }

    override fun onBrochureClicked(
        brochureId: String,
        isDynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: AdPlacement,
        sourceAdFormat: AdFormat,
        externalTracking: ExternalTracking,
        imageView: TaltatiaImageView?,
    ) {
        view?.openBrochureWithImage(
            brochureId,
            null,
            isDynamic,
            sourceType,
            sourceElement,
            sourceFeature,
            sourcePlacement,
            sourceAdFormat,
            imageView,
            null
        )
    }

    /**
     * Returns before tracking if no brochure is loaded. In vertical mode the UI decides: with push
     * data, a tracking-disabled push shows "up to date" instead of opening anything; otherwise
     * variant B wins over C/D. For example, with no push, B false and C/D true, no button event is
     * sent and the list opens. Horizontal mode loads the next brochure in the given scope instead.
     */
    override fun onNextClicked(
        coroutineScope: CoroutineScope,
        withInfiniteScrollVariantB: Boolean,
        withInfiniteScrollVariantsCD: Boolean,
    ) {
        if (brochureViewModel == null) return
        trackingEventNotifier.track(BrochurePlaceholderEvent())

        val multiPushData = brochurePresenterInternalData.multiPushData
        if (isVertical) {
            if (multiPushData != null) {
                trackingEventNotifier.track(
                    ElementActionEvent(
                        feature = ScreenName.QuameBexPushNotification,
                        element = if (multiPushData.enableTracking) {
                            "next_brochure_button_push"
                        } else {
                            "you_are_updated_button"
                        },
                    )
                )
            } else if (!withInfiniteScrollVariantB && !withInfiniteScrollVariantsCD) {
                trackingEventNotifier.track(
                    ElementActionEvent(
                        feature = ScreenName.NextBrochureButton,
                        element = "next_brochure_button"
                    )
                )
            }
            if (multiPushData != null && !multiPushData.enableTracking) {
                view?.showUpToDate()
                return
            }
            when {
                withInfiniteScrollVariantB -> view?.openNextBrochureInline()
                withInfiniteScrollVariantsCD -> view?.showNextBrochureList()
                else -> view?.openNextBrochure()
            }
            return
        }

        // A second tap cancels the pending load and starts a new one in its place.
        nextBrochureJob?.cancel()
        nextBrochureJob = coroutineScope.launch {
            val result = sharedHelper.loadNextBrochure(
                brochureId = brochurePresenterInternalData.brochureId,
                multiPushData = brochurePresenterInternalData.multiPushData,
                mode = NextBrochureMode.Button,
            )
            // Routing touches the view, so it runs on the provider's context rather than wherever
            // loadNextBrochure resumed.
            withContext(coroutineContextProvider.context) {
                nextBrochureRouteAction(result)
            }
        }
    }

    override fun onNextPage() {
        view?.onNextPage()
    }

    /**
     * Toggles the clip for an offer, which is found by id alone, unlike the page-and-context match
     * in hideClipping and showClipping. A clipped offer is unclipped: hidden, reported as a click
     * with the publisher id, stored as false and tracked as Unclipped. An absent or false entry
     * gets clipped: the context is reported, true is stored and Clipped is tracked. The unclip
     * branch expects a loaded brochure, because the non-null assertion throws otherwise.
     */
    override fun onOfferContextChanged(offerContext: OfferContext) {
        val offerViewModel = brochureViewModel?.pages
            ?.firstOrNull { page -> page.offers.any { it.offerContext.offerId == offerContext.offerId } }
            ?.offers
            ?.firstOrNull { it.offerContext.offerId == offerContext.offerId }
        // "Unknown" when the id is not on any loaded page.
        val offerName = offerViewModel?.name ?: "Unknown"
        if (clippedOffers[offerContext.offerId] == true) {
            hideClipping(offerContext)
            interactor.trackOfferClick(offerContext, brochureViewModel!!.publisherId.stringId)
            clippedOffers[offerContext.offerId] = false
            trackingEventNotifier.track(
                BrochureOfferClippingChanged(
                    offerContext,
                    brochureEngagementId,
                    offerName,
                    brochurePresenterInternalData.referrer.orEmpty(),
                    brochurePresenterInternalData.brochureSource,
                    OfferSource.BROCHURE,
                    latitude,
                    longitude,
                    BrochureOfferClippingChanged.ClippingChangeType.Unclipped,
                )
            )
        } else {
            showClipping(offerContext)
            interactor.trackOfferContext(offerContext)
            clippedOffers[offerContext.offerId] = true
            trackingEventNotifier.track(
                BrochureOfferClippingChanged(
                    offerContext,
                    brochureEngagementId,
                    offerName,
                    brochurePresenterInternalData.referrer.orEmpty(),
                    brochurePresenterInternalData.brochureSource,
                    OfferSource.BROCHURE,
                    latitude,
                    longitude,
                    BrochureOfferClippingChanged.ClippingChangeType.Clipped,
                )
            )
        }
    }

    /**
     * Builds the share URL at once, then formats the text and opens the share dialog in the stored
     * scope. Without a loaded brochure or a stored scope, nothing is shared.
     */
    override fun onShareClicked() {
        val brochureViewModel = brochureViewModel ?: return

        val shareUrl = sharedHelper.shareBrochure(brochureViewModel.id.stringId, false, brochureViewModel.publisherName)
        coroutineScope?.launch {
            // Share text format resource, filled with the publisher name
            val textForShare = String.format(
                resourceProvider.getString(R.string.brochure_share_text),
                brochureViewModel.publisherName
            )
            showShareUseCase.share(
                title = textForShare,
                message = shareUrl,
            )
        }
    }

    /**
     * Does nothing before a brochure is loaded; the toggle runs in the caller's scope.
     */
    override fun onFavoriteClicked(coroutineScope: CoroutineScope) {
        brochureViewModel?.let { brochureViewModel ->
            coroutineScope.launch {
                sharedHelper.toggleFavorite(
                    brochureViewModel.id.stringId,
                    brochureViewModel,
                    brochureViewModel.publisherName
                )
            }
        }
    }

    /**
     * Always shows and tracks, with "brochure_viewer" as both source and referrer, OfferCard
     * format and offerTab placement. Unlike onOfferClicked, it sends no content origin or search
     * id and has no already-tracked switch.
     */
    override fun onOfferSelected(overlayOfferViewModel: OverlayOfferViewModel) {
        view?.showOfferContext(
            overlayOfferViewModel.offerContext,
            brochurePresenterInternalData.brochureSource,
            overlayOfferViewModel.publisher.ifEmpty { brochureViewModel?.publisherName },
            userLocation,
            brochurePresenterInternalData.referrer,
        )
        trackingEventNotifier.track(
            BrochureOfferClick(
                offerContext = overlayOfferViewModel.offerContext,
                brochureEngagementId = brochureEngagementId,
                offerName = overlayOfferViewModel.name,
                source = "brochure_viewer",
                referrer = "brochure_viewer",
                lat = latitude,
                lng = longitude,
                advertiserId = overlayOfferViewModel.publisherId,
                format = AdFormat.OfferCard,
                placement = AdPlacement.offerTab,
                newExternalTrackingUrls = overlayOfferViewModel.externalTracking.clickTracking,
            )
        )
        trackingEventNotifier.track(
            OfferClicked(
                screenName = "brochure_viewer",
                contentId = overlayOfferViewModel.offerContext.offerId,
                brochureId = BrochureId(brochurePresenterInternalData.brochureId),
                publisherId = overlayOfferViewModel.publisherId,
                featureName = "brochure_viewer",
                newExternalTrackingUrls = overlayOfferViewModel.externalTracking.clickTracking
            )
        )
    }

    /**
     * Fetches offer details. On success it sends a shopping-list event built from the fetched
     * title and clipping, plus a bookmark event; a failure is only logged.
     */
    override fun onOfferSaved(
        coroutineScope: CoroutineScope,
        overlayOfferViewModel: OverlayOfferViewModel,
        viewMode: String,
    ) {
        coroutineScope.launch {
            interactor.fetchOfferDetails(overlayOfferViewModel).fold(
                onSuccess = {
                    trackingEventNotifier.track(
                        ShoppingListItemAddedEvent(
                            it.title,
                            it.clipping.pageNumber,
                            it.clipping.brochureId,
                            1,
                            "quamebex",
                            brochureEngagementId,
                            viewMode,
                        )
                    )
                    trackingEventNotifier.track(
                        BrochureOfferBookmark(overlayOfferViewModel.offerContext.brochureId)
                    )
                },
                onFailure = {
                    Logger.error(it)
                }
            )
        }
    }

    /**
     * Runs on every visible-range change. It updates the controls for the end of the brochure,
     * compares the old and new ranges to find entered and exited pages, and stores the new range.
     * It then sends turn and visible-pages events and, for the control variant, may start loading
     * the next brochure.
     */
    override fun onVisiblePagesChanged(
        coroutineScope: CoroutineScope,
        firstVisiblePage: Int,
        lastVisiblePage: Int,
        currentPage: Int,
    ) {
        val infiniteScrollVariant = abTestManager.getAbTestValue(
            AbTest.InfiniteBrochureScroll,
            infiniteBrochureScrollAbTestSolution
        ).showsLastPage()
        // A last visible index at or beyond the page count means the slot after the final page is
        // showing. With 12 pages and a variant that shows a last page, last visible 12 takes this
        // branch, while 11 shows the titles instead.
        if (lastVisiblePage >= (brochureViewModel?.pages?.size ?: -1) && infiniteScrollVariant) {
            // endReached only follows the position while infinite scroll is off.
            if (!isScrollEnabled()) {
                endReached = true
            }
            view?.setPageControlsVisible(false)
            view?.showNavigation()
        } else {
            if (!isScrollEnabled()) {
                endReached = false
            }
            view?.setPageControlsVisible(true)
            view?.setTitles(
                brochureViewModel?.publisherName ?: "",
                brochureViewModel?.validity ?: ""
            )
        }

        val oldFirst = this.firstVisiblePage
        val oldLast = this.lastVisiblePage

        val enterPages = mutableListOf<Int>()
        val exitPages = mutableListOf<Int>()

        val direction: PageDirection
        when {
            // The ranges overlap when neither lies wholly before the other: old 2..4 and new 3..5
            // overlap, while old 2..3 and new 8..9 do not.
            oldLast >= firstVisiblePage && oldFirst <= lastVisiblePage -> {
                // Overlap
                when {
                    // Moving back: old 2..4 to new 1..3 enters [1] and exits [4], with direction
                    // START. An unchanged range also lands here, with nothing entered or exited.
                    oldFirst >= firstVisiblePage && oldLast >= lastVisiblePage -> {
                        enterPages.addAll((firstVisiblePage until oldFirst))
                        exitPages.addAll((lastVisiblePage + 1..oldLast))
                        direction = PageDirection.START
                    }

                    else -> {
                        // Moving forward: old 2..4 to new 3..5 exits [2] and enters [5], with
                        // direction END.
                        exitPages.addAll((oldFirst until firstVisiblePage))
                        enterPages.addAll((oldLast + 1..lastVisiblePage))
                        direction = PageDirection.END
                    }
                }
            }

            else -> {
                // No overlap – total jump
                exitPages.addAll((oldFirst..oldLast))
                // Every old page exits and every new page enters: old 2..3 to new 8..9 exits [2,
                // 3] and enters [8, 9], with direction END. On the first call oldLast is -1, so
                // the direction is START and the empty 0..-1 adds no exits.
                enterPages.addAll((firstVisiblePage..lastVisiblePage))
                direction = when {
                    oldLast < firstVisiblePage && oldLast != -1 -> PageDirection.END
                    else -> PageDirection.START
                }
            }
        }

        // Drops indices outside the real pages, such as the slot after the last page.
        val validEnterPages = enterPages
            .filter { it in 0..<getPageCount() }
        val validExitPages = exitPages
            .filter { it in 0..<getPageCount() }

        // Entered pages are tracked only without infinite scroll.
        if (validEnterPages.isNotEmpty() && isScrollEnabled().not()) {
            trackEnteredPages(validEnterPages, direction)
        }
        // Skips exits while the old range is still the initial one.
        if (oldFirst != -1 && oldLast != -1 && validExitPages.isNotEmpty()) {
            if (isScrollEnabled()) {
                // exitRequested is set here and in onBrochureLeave, and nothing in this class clears it.
                // In scroll mode, exits are therefore tracked at most once per presenter.
                if (endReached.not() && exitRequested.not()) {
                    exitRequested = true
                    trackExitedPages(validExitPages)
                }
            } else {
                trackExitedPages(validExitPages)
            }
        }

        this.firstVisiblePage = firstVisiblePage
        this.lastVisiblePage = lastVisiblePage
        this.currentPage = currentPage

        // Clamped to the last real index: with 10 pages and last visible 10, visibleRangeEnd
        // becomes 9. With no model, getPageCount uses the new lastVisiblePage, so no clamping
        // happens.
        visibleRangeStart = minOf(getPageCount() - 1, firstVisiblePage)
        visibleRangeEnd = minOf(getPageCount() - 1, lastVisiblePage)

        // Turn events go out only when the range moved. The premium source is set when the
        // brochure shows premium and it was opened for a non-blank offer.
        if (oldFirst != firstVisiblePage || oldLast != lastVisiblePage) {
            val premiumSource = if (
                brochureViewModel?.showPremium == true &&
                !brochurePresenterInternalData.offer.isNullOrBlank()
            ) {
                "Shelf-PremiumCard-Offer"
            } else {
                null
            }
            trackingEventNotifier.track(
                BrochurePagesTurn(
                    BrochureId(brochurePresenterInternalData.brochureId),
                    brochureEngagementId,
                    (firstVisiblePage..lastVisiblePage).toList().toIntArray(),
                    direction,
                    premiumSource
                )
            )
        }

        // Sent on every call, whether the range moved or not.
        trackingEventNotifier.track(
            BrochureVisiblePagesChanged(
                BrochureId(brochurePresenterInternalData.brochureId),
                (firstVisiblePage..lastVisiblePage).toList().toIntArray()
            )
        )

        // isControlVariant is the negation of isNotControl, on a second read of the same test
        // value.
        val isControlVariant = !abTestManager.getAbTestValue(
            AbTest.InfiniteBrochureScroll,
            infiniteBrochureScrollAbTestSolution
        ).isNotControl()
        // A single visible slot equal to the page count, which is the slot after the last page,
        // ends the call here: with 12 pages, the range 12..12 returns.
        if (firstVisiblePage == lastVisiblePage && firstVisiblePage == brochureViewModel?.pages?.size) return

        // With 12 pages, this is true only for a last visible index of 13. Combined with the
        // control variant and a loaded brochure, the next brochure is then loaded in LastPage mode
        // and routed on the provider's context.
        val isLastPage = lastVisiblePage == brochureViewModel?.pages?.size?.plus(1)
        if (brochureViewModel != null && isLastPage.and(isControlVariant)) {
            coroutineScope.launch {
                val result = sharedHelper.loadNextBrochure(
                    brochureId = brochurePresenterInternalData.brochureId,
                    multiPushData = brochurePresenterInternalData.multiPushData,
                    mode = NextBrochureMode.LastPage
                )
                withContext(coroutineContextProvider.context) {
                    pushNotificationRouteAction(result)
                }
            }
        }
    }

    /**
     * Starts fetchBrochureResultAction as a concurrent deferred and fetches the brochure
     * meanwhile; the deferred is handed on to loadBrochurePagesAction rather than awaited here. On
     * success the model is applied before switching context. On failure a reportable error is
     * logged, then the error view and showLoadErrorAction run on the provider's context.
     */
    override fun loadBrochure(coroutineScope: CoroutineScope) {
        initJob = coroutineScope.launch {
            val userLocationDeferred = async { fetchBrochureResultAction() }
            val result = interactor.fetchBrochure(
                brochurePresenterInternalData.brochureId,
                sourcePlacement,
                brochurePresenterInternalData.multiPushData,
                coroutineScope,
            )
            result.onSuccess { (brochure, overlayOffers, pageInfo) ->
                applyBrochureViewModel(brochure, overlayOffers)

                withContext(coroutineContextProvider.context) {
                    loadBrochurePagesAction(brochure, pageInfo, userLocationDeferred, overlayOffers)
                }
            }
            result.exceptionOrNull()?.let { error ->
                if (error.isReportableException) {
                    Logger.error(error, "Could not load brochure").send()
                }
                withContext(coroutineContextProvider.context) {
                    view?.showError()
                    showLoadErrorAction(error)
                }
            }
        }
    }

    /**
     * In horizontal mode the overlay works only at exactly zoom 1: 1.5 disables it, and returning
     * to 1 enables it again. Vertical mode keeps it enabled. Each change is tracked with the
     * visible range.
     */
    override fun onZoomChanged(zoomFactor: Float) {
        view?.setOverlayEnabled(isVertical || zoomFactor == 1f)
        trackingEventNotifier.track(
            BrochureZoom(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureEngagementId,
                zoomFactor,
                (firstVisiblePage..lastVisiblePage).toList().toIntArray()
            )
        )
    }

    /**
     * A current page of -1 is shown as page 0.
     */
    override fun onBrochurePagesClicked() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.QuameBexHeader,
                element = "brochure_pages"
            )
        )
        val page = if (currentPage == -1) 0 else currentPage
        view?.showBrochurePages(
            brochurePresenterInternalData.brochureId,
            page,
            brochureViewModel?.publisherId ?: PublisherId("")
        )
    }

    /**
     * Shows the offer and sends a click with its list position. Vertical mode uses the vertical
     * offers-tab feature and the last-page-display placement; horizontal mode uses the premium
     * card feature and the brochure-page placement.
     */
    override fun onOfferTracked(
        offerContext: OfferContext,
        name: String,
        publisherName: String?,
        position: Int,
        publisherId: String?,
        contentOrigin: String,
        externalTracking: ExternalTracking,
        source: String,
    ) {
        view?.showOfferContext(
            offerContext,
            brochurePresenterInternalData.brochureSource,
            publisherName,
            userLocation,
            brochurePresenterInternalData.referrer,
        )
        val positionOnScreen = if (isVertical) {
            ScreenName.QuameBexOffersTabInVertical.krakenString()
        } else {
            ScreenName.PremiumCard.krakenString()
        }
        val placement = if (isVertical) {
            AdPlacement.lastPageDisplay
        } else {
            AdPlacement.brochurePageBv
        }

        trackingEventNotifier.track(
            BrochureOfferClick(
                offerContext = offerContext,
                brochureEngagementId = brochureEngagementId,
                offerName = name,
                source = source,
                referrer = brochurePresenterInternalData.referrer,
                lat = latitude,
                lng = longitude,
                contentOrigin = contentOrigin,
                index = position.toString(),
                advertiserId = publisherId?.let(::PublisherId),
                format = AdFormat.OfferCard,
                placement = placement,
                feature = positionOnScreen,
                newExternalTrackingUrls = externalTracking.clickTracking,
            )
        )
    }

    override fun onPause() {
        view?.onPause()
    }

    /**
     * Tracks the click before opening the URL.
     */
    override fun showLinkout(linkoutViewModel: LinkoutViewModel) {
        trackingEventNotifier.track(
            BrochureLinkoutClick(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureEngagementId,
                linkoutViewModel.page,
                linkoutViewModel.id
            )
        )
        view?.openUrl(linkoutViewModel.url)
    }

    override fun onStoresClicked() {
        isZoomEnabled = true
        sharedHelper.openStoreLocation(
            brochurePresenterInternalData.brochureId,
            brochurePresenterInternalData.brochureSource
        )
    }

    /**
     * Hides the page controls when the current page equals the page count and is not 0, for
     * example page 8 of 8. The favorite state keeps updating the view for as long as the caller's
     * scope lives.
     */
    override fun showPages(
        coroutineScope: CoroutineScope,
        brochurePageCount: Int,
        brochureViewModel: BrochureViewModel,
    ) {
        if (brochurePageCount == currentPage && currentPage != 0) {
            view?.setPageControlsVisible(false)
        } else {
            view?.setPageControlsVisible(true)
        }
        coroutineScope.launch {
            interactor.observeFavorable(brochureViewModel).collect { isFavorite ->
                view?.setFavorite(isFavorite)
            }
        }
    }

    override fun onPreviewRequested(
        previewImageUrl: String?,
        transitionName: String?,
        onFinished: (() -> Unit)?,
    ) {
        view?.setPreviewImage(previewImageUrl, transitionName, onFinished)
    }

    /**
     * Returns the first match in page order; the return inside the inline lambdas leaves the whole
     * function. Returns null when nothing is loaded or no page has the id.
     */
    private fun findOfferViewModel(offerId: OfferId): OverlayOfferViewModel? {
        brochureViewModel?.let { brochureViewModel ->
            brochureViewModel.pages.forEach { pageViewModel ->
                pageViewModel.offers
                    .firstOrNull { it.offerContext.offerId == offerId }
                    ?.run { return this }
            }
        }
        return null
    }

    /**
     * Order of precedence: a SingleNotification page type gives "notification", then comes the
     * back-navigation source's tracking name, then the stored element.
     */
    private fun resolveSourceValue(fromBackButton: NavigationSource?): String = when {
        brochurePresenterInternalData.pageType == "SingleNotification" -> "notification"
        fromBackButton != null -> fromBackButton.trackingName
        else -> brochurePresenterInternalData.sourceElement
    }

    /**
     * Completes start-up once a view is bound, the transition is done and the entry page has
     * loaded, whichever comes last. The steps can repeat: each later onScreenResumed or bindView
     * with those conditions still met runs them again, including trackBrochureView.
     */
    private fun checkOverlayVisible() {
        val view = view
        if (view != null && isTransitionDone && isPageLoaded) {
            isInitComplete = true
            view.hideProgress()
            // The pages take over from the preview and take touches from now on.
            view.showOverlay()
            // Reads the property rather than the local copy; both hold the same view at this
            // point.
            this.view?.setLoading(false)
            interactor.trackBrochureView(brochurePresenterInternalData.brochureId)
        }
    }

    fun isScrollEnabled() = scrollEnabled

    override fun setInfiniteScroll(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * Only the entry page counts, and only before start-up completes. Without request data, the
     * entry page is taken as 0.
     */
    override fun onPageQuality(page: Int, quality: ViewMode) {
        if (!isInitComplete) {
            val entryPageNumber = if (::brochurePresenterInternalData.isInitialized) {
                brochurePresenterInternalData.entryPageNumber
            } else {
                0
            }
            if (page == entryPageNumber) {
                isPageLoaded = true
                checkOverlayVisible()
            }
        }
    }

    /**
     * Every resume marks the transition as done and retries start-up.
     */
    override fun onScreenResumed() {
        isTransitionDone = true
        checkOverlayVisible()
    }

    /**
     * Records the tooltip as seen before tracking. Expects a loaded brochure, because the non-null
     * assertion throws otherwise.
     */
    override fun onClippingTooltipShown() {
        preferencesSettings.hasSeenOfferClippingOnboarding = true
        trackingEventNotifier.track(
            TooltipBrochureImpression(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureViewModel!!.publisherId
            )
        )
    }

    override fun onBackToOverviewClicked() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.QuameBexLastBrochure,
                element = "back_to_overview_button"
            )
        )
        view?.navigateToOverview()
    }

    /**
     * Always tracks direction END with the given source, then reports the whole visible range as
     * entered, whatever the scroll mode. Before any visible-page change the range 0..-1 is empty.
     */
    override fun trackVisiblePages(source: String) {
        val direction = PageDirection.END
        trackingEventNotifier.track(
            BrochurePagesTurn(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureEngagementId,
                (firstVisiblePage..lastVisiblePage).toList().toIntArray(),
                direction,
                source
            )
        )
        trackEnteredPages((firstVisiblePage..lastVisiblePage).toList(), direction)
    }

    override fun onShoppingListClicked() {
        trackingEventNotifier.track(
            ElementActionEvent(
                feature = ScreenName.QuameBexHeader,
                element = "shopping_list"
            )
        )
        view?.openShoppingList()
    }

    /**
     * Only reports to the repository and leaves the local clip map as it is. A brochure must be
     * loaded.
     */
    override fun onOfferUnclipped(offerContext: OfferContext) {
        interactor.trackOfferClick(offerContext, brochureViewModel!!.publisherId.stringId)
    }

    /**
     * Shows only the first item; an empty list hides all linkouts.
     */
    override fun showLinkoutItems(linkoutItemModelList: List<LinkoutItemModel>) {
        if (linkoutItemModelList.isNotEmpty()) {
            view?.showLinkoutItem(linkoutItemModelList.first())
        } else {
            view?.hideLinkouts()
        }
    }

    override fun onMoreInfoClicked() {
        sharedHelper.trackOverflowMenuOpened()
    }

    /**
     * The overflow menu and toolbar become visible even without a brochure; the publisher header
     * and page indicator need a loaded one.
     */
    internal fun onViewReady() {
        isOverflowVisible = true
        // The menu (follow, share, stores and the rest) acts on the loaded brochure: shown from now on.
        view?.setToolbarVisible(true)
        val brochureViewModel = brochureViewModel ?: return
        view?.showPublisherHeader(
            brochureViewModel.id.stringId,
            brochureViewModel.publisherId.stringId,
            brochureViewModel.publisherName,
            brochureViewModel.publisherLogo,
            hasOffers
        )
        view?.showPageIndicator()
    }

    /**
     * Sends nothing when the pages equal the previous request, but stores them either way. For
     * example, exiting [3, 4] twice in a row sends once, while an entry in between clears the
     * memory so [3, 4] is sent again. The first call compares with null and always sends.
     */
    private fun trackExitedPages(exitPages: List<Int>) {
        val exitIds = exitPages.toIntArray()
        if (pendingExitPages.contentEquals(exitIds).not()) {
            // Vertical mode sends one event per page with its page id; horizontal mode sends one
            // event for the whole list without ids.
            if (isVertical) {
                exitPages.forEach { pageNumber ->
                    val pageId = pageIds.getPageId(pageNumber, true)
                    trackingEventNotifier.track(
                        BrochurePagesExit(
                            BrochureId(brochurePresenterInternalData.brochureId),
                            brochureEngagementId,
                            intArrayOf(pageNumber),
                            pageId
                        )
                    )
                }
            } else {
                trackingEventNotifier.track(
                    BrochurePagesExit(
                        BrochureId(brochurePresenterInternalData.brochureId),
                        brochureEngagementId,
                        exitPages.toIntArray(),
                        null
                    )
                )
            }
        }

        pendingExitPages = exitIds
    }

    /**
     * Re-enables BrochureExit for the new engagement, then sends view start and pages viewed with
     * the entry page shifted to one-based, so a stored 0 is sent as 1. Back navigation reports the
     * QuameBex screen as the feature and BackButton as the child feature. Otherwise the stored
     * feature goes out with no child feature.
     */
    private fun trackEngagement(
        source: String,
        viewMode: String,
        action: ActionType,
        fromBackButton: NavigationSource?,
        element: String?,
    ) {
        exitTracked = false
        trackingEventNotifier.track(
            BrochureViewStart(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureEngagementId,
                brochurePresenterInternalData.entryPageNumber + 1,
                source,
                brochureViewModel?.publisherName ?: "",
                brochureViewModel?.publisherId ?: PublisherId(""),
                latitude,
                longitude,
                viewMode,
                action.typeString,
                brochureViewModel?.showPremium?.toInt() ?: 0,
                element ?: brochurePresenterInternalData.sourceElement,
                if (fromBackButton != null) {
                    ScreenName.QuameBex.krakenString()
                } else {
                    brochurePresenterInternalData.sourceFeature
                },
                if (fromBackButton != null) ScreenName.BackButton.krakenString() else null,
                brochurePresenterInternalData.multiPushData?.notificationId,
            )
        )
        trackingEventNotifier.track(
            BrochurePagesViewed(
                BrochureId(brochurePresenterInternalData.brochureId),
                brochureEngagementId,
                intArrayOf(brochurePresenterInternalData.entryPageNumber + 1),
                brochureViewModel?.isRead ?: false,
                brochurePresenterInternalData.brochureSource,
                brochureViewModel?.pages?.size ?: -1,
            )
        )
    }

    private fun Boolean.toInt(): Int = when (this) {
        false -> 0
        true -> 1
    }

    /**
     * Back navigation, by back button or swipe-back, counts only when no child feature was stored;
     * the feature then becomes QuameBex. The child feature is BackButton whenever a back button
     * was used, otherwise the stored one. A favorite id is sent only for brochures opened from
     * Favorites. The event is sent in the stored scope, so it is dropped while none is set. For
     * example, a swipe-back with an empty child feature gives feature QuameBex and an empty child
     * feature.
     */
    private fun trackEngagedEvent(
        source: String,
        action: ActionType,
        viewMode: String,
        element: String,
        offerId: String?,
        fromBackButton: NavigationSource?,
    ) {
        val isBackNavigation = if (fromBackButton != null || action == ActionType.SwipeBack) {
            brochurePresenterInternalData.sourceChildFeature.isEmpty()
        } else {
            false
        }

        Logger.debug("Tracking Engaged: $brochureEngagementId")
        coroutineScope?.launch {
            trackingEventNotifier.track(
                BrochureEngaged(
                    BrochureId(brochurePresenterInternalData.brochureId),
                    if (brochurePresenterInternalData.sourceFeature == ScreenName.Favorites.krakenString()) {
                        brochurePresenterInternalData.favoriteId?.let(::FavoriteId)
                    } else {
                        null
                    },
                    brochureViewModel?.publisherId ?: PublisherId(""),
                    intArrayOf(brochurePresenterInternalData.entryPageNumber),
                    brochureEngagementId,
                    sourceBrochureId,
                    latitude,
                    longitude,
                    brochurePresenterInternalData.adFormat,
                    sourcePlacement,
                    if (isBackNavigation) {
                        ScreenName.QuameBex.krakenString()
                    } else {
                        brochurePresenterInternalData.sourceFeature
                    },
                    if (fromBackButton != null) {
                        ScreenName.BackButton.krakenString()
                    } else {
                        brochurePresenterInternalData.sourceChildFeature
                    },
                    element,
                    source,
                    brochurePresenterInternalData.pageType,
                    action.typeString,
                    brochurePresenterInternalData.searchId,
                    brochureViewModel?.externalClickTrackingUrls ?: emptyList(),
                    viewMode,
                    brochurePresenterInternalData.badge?.toTrackingValue(),
                    favoriteType,
                    brochureViewModel?.isRead,
                    offerId?.let(::OfferId),
                )
            )
        }
    }

    /**
     * Any entry clears the exit memory, so the next exit is sent even if it repeats an earlier
     * set. Vertical mode sends one event per page with its id; horizontal mode sends one event for
     * all of them.
     */
    private fun trackEnteredPages(enterPages: List<Int>, direction: PageDirection) {
        if (enterPages.isNotEmpty()) {
            pendingExitPages = null
        }

        if (isVertical) {
            enterPages.forEach { pageNumber ->
                val pageId = pageIds.getPageId(pageNumber, false)

                trackingEventNotifier.track(
                    BrochurePagesEnter(
                        BrochureId(brochurePresenterInternalData.brochureId),
                        brochureEngagementId,
                        intArrayOf(pageNumber),
                        direction,
                        pageId
                    )
                )
            }
        } else {
            trackingEventNotifier.track(
                BrochurePagesEnter(
                    BrochureId(brochurePresenterInternalData.brochureId),
                    brochureEngagementId,
                    enterPages.toIntArray(),
                    direction,
                    null
                )
            )
        }
    }

    /**
     * The clipping counts as shown when the offer is found on its page and a view is bound.
     * Showing one on a brochure with offers also marks the clipping onboarding as seen. Otherwise
     * the lookup results and state are written to the debug log.
     */
    private fun showClipping(offerContext: OfferContext) {
        val offerViewModel = brochureViewModel?.pages
            ?.find { it.pageNumber == offerContext.page }
            ?.offers
            ?.find { it.offerContext == offerContext }
        val isShown = if (offerViewModel != null) {
            view?.showClipped(offerViewModel)
            val shown = view != null
            if (hasOffers && preferencesSettings.hasSeenOfferClippingOnboarding.not()) {
                preferencesSettings.hasSeenOfferClippingOnboarding = true
            }
            shown
        } else {
            false
        }
        if (!isShown) {
            val page = brochureViewModel?.pages?.find { it.pageNumber == offerContext.page }
            val offer = page?.offers?.find { it.offerContext == offerContext }
            Logger.debug("Could not show clipping for $offerContext")
            Logger.debug("brochureViewModel = $brochureViewModel")
            Logger.debug("page = $page")
            Logger.debug("offer = $offer")
            Logger.debug("View is ${if (view != null) "not " else " "}null")
        }
    }

    /**
     * Clips only when the offer is not already clipped, with absent counting as not clipped; no
     * tracking is sent.
     */
    override fun onOfferClick(offerContext: OfferContext) {
        if (clippedOffers[offerContext.offerId] != true) {
            clippedOffers[offerContext.offerId] = true
            showClipping(offerContext)
        }
    }

    /**
     * Runs after every successful fetch, from both loadBrochure and withBrochureModel. It rebuilds
     * the page ids for the page count, persists the view count and recomputes hasOffers. It also
     * replaces the clip map wholesale with the fetched overlays, all marked as clipped, which
     * drops any local changes.
     */
    private fun applyBrochureViewModel(
        brochureViewModel: BrochureViewModel,
        clippedOfferOverlays: List<OverlayOfferViewModel>,
    ) {
        pageIds.generatePageIds(brochureViewModel.pages.size)
        this.brochureViewModel = brochureViewModel
        preferencesSettings.brochureViewCount = brochureViewCount
        hasOffers = brochureViewModel.pages.any { it.offers.isNotEmpty() }
        clippedOffers = clippedOfferOverlays
            .associate { it.offerContext.offerId to true }
            .toMutableMap()
    }

    // Runs the block right away when location and brochure are known, else loads them first.
    private fun withBrochureModel(block: (BrochureViewModel) -> Unit) {
        // The fast path needs both coordinates and a model.
        if (latitude != null && longitude != null) {
            brochureViewModel?.let {
                block(it)
                return
            }
        }
        // Without a stored scope, the block is dropped.
        val scope = coroutineScope ?: return
        scope.launch {
            // Only missing coordinates are fetched. The brochure is fetched again even when a
            // model is loaded but the location was missing, and on a failed fetch the block never
            // runs.
            if (latitude == null || longitude == null) {
                val location = getLastUserLocationUseCase.getUserLocation()
                latitude = location.latitude
                longitude = location.longitude
            }
            interactor.fetchBrochure(
                brochurePresenterInternalData.brochureId,
                sourcePlacement,
                brochurePresenterInternalData.multiPushData,
                scope,
            ).onSuccess { (brochure, overlayOffers) ->
                applyBrochureViewModel(brochure, overlayOffers)
                // Here the block runs on the provider's context, whereas the fast path runs it on
                // the caller's.
                withContext(coroutineContextProvider.context) {
                    block(brochure)
                }
            }
        }
    }

    /**
     * Cancels an earlier load, fetches the offers for the brochure and passes them to the view on
     * the provider's context. Failures are only logged.
     */
    private fun loadClippedOffers(coroutineScope: CoroutineScope, brochureId: String, publisherName: String) {
        pageLoadJob?.cancel()

        pageLoadJob = coroutineScope.launch {
            val fetchedOfferPages = interactor.fetchOffers(brochureId, publisherName)
            fetchedOfferPages.onSuccess { overlayOfferViewModels ->
                withContext(coroutineContextProvider.context) {
                    view?.setOffers(overlayOfferViewModels)
                }
            }
            fetchedOfferPages
                .exceptionOrNull()
                ?.let { Logger.error(it) }
        }
    }

    override fun onDestroy() {
        view?.onDestroy()
    }

    companion object
}
