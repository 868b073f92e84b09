/*
 * Presents one brochure in the viewer: it loads the brochure and its saved offers through the
 * interactor, drives the view, and sends tracking events for page enter, exit and turn, zoom,
 * clicks and clipping. The caller must call setView first, because `view` is lateinit, and then
 * setBrochureIdAndPage, which sets the id, entry page and source strings, before init and
 * onBrochureInitialized. The brochure is revealed only after the entry page has both loaded and
 * been scrolled into place, and either callback may come first. onBrochureScrolled writes the
 * visible page range, and exit, zoom, overview and rotation logic read it. The savedOffers map
 * keeps the clip state of each offer in step with shopping list callbacks.
 */
package com.taltatia.zenrorix.sio

import androidx.fragment.app.FragmentActivity
import com.taltatia.ab_test.AbTest
import com.taltatia.ab_test.AbTestResolver
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferImpressionUseCase
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.tracking.events.OfferClicked
import com.taltatia.zenrorix.shoppinglist.tracking.events.ShoppingListItemAdded
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.model.LinkoutViewModel
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.sio.model.Quality
import com.taltatia.zenrorix.sio.model.VideoViewModel
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.tracking.events.BrochureEngaged
import com.taltatia.zenrorix.tracking.events.BrochureExit
import com.taltatia.zenrorix.tracking.events.BrochureLoaded
import com.taltatia.zenrorix.tracking.events.BrochureLoadingError
import com.taltatia.zenrorix.tracking.events.BrochureViewed
import com.taltatia.zenrorix.tracking.events.QuameBexCreated
import com.taltatia.zenrorix.tracking.events.QuameBexInitSource
import com.taltatia.zenrorix.tracking.events.QuameBexInitStart
import com.taltatia.zenrorix.tracking.events.QuameBexNextButtonClicked
import com.taltatia.zenrorix.tracking.events.QuameBexPageSelected
import com.taltatia.zenrorix.tracking.events.ClippingCreated
import com.taltatia.zenrorix.tracking.events.OfferImpression
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureLinkoutClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClipSource
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClipped
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnclipped
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePageScrollDirection
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesExit
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochurePagesTurn
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewFinish
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewRotate
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureViewStart
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureZoom
import com.taltatia.zenrorix.tracking.events.brochure_viewer.TooltipBrochureImpression
import com.taltatia.zenrorix.util.plusAssign
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.settings.AppSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.UUID

/**
 * Holds all screen state for one brochure and implements the contract presenter with start and
 * stop hooks. destroy releases every stored subscription.
 */
class BrochurePresenter(
    internal val interactor: BrochureContract.Interactor,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val appSettings: AppSettings,
    private val getLastUserLocationUseCase: GetLastUserLocationRxUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val trackOfferImpressionUseCase: TrackOfferImpressionUseCase,
    private val trackOfferEngagementUseCase: TrackOfferEngagementUseCase,
    private val abTestResolver: AbTestResolver,
    private val brochureDownloadSolution: BrochureDownloadSolution
) : BrochureContract.Presenter,
    BasePresenter.WithStartStop {

    /**
     * Stays 0 until setBrochureIdAndPage runs. init loads whatever id is set at that moment, so
     * the order of those two calls matters.
     */
    private var brochureId: Long = 0
    private lateinit var view: BrochureContract.View
    /**
     * The four source strings are read only when BrochureEngaged is built in
     * onBrochureInitialized. Reading them before setBrochureIdAndPage throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sourceFeature: String
    private lateinit var sourcePlacement: String
    private lateinit var sourceElement: String
    private lateinit var sourceAdFormat: String
    /**
     * Null until the load in init succeeds. Most readers fall back to defaults such as "Unknown",
     * "" or -1. removeClippingCircleFromShoppingList, overflowToolTipDisplayed and the unclip path
     * of saveOfferToShoppingList use !! and so require the brochure to be loaded.
     */
    private var brochureViewModel: BrochureViewModel? = null
    /**
     * Each of these holders keeps one subscription, so a repeated call can dispose the previous
     * one before starting another.
     */
    private var disposable: Disposable? = null
    private var isFavoritedDisposable: Disposable? = null
    private var favoritesDisposable: Disposable? = null
    private var getClippingsForDisposable: Disposable? = null
    private var getNextBrochureDisposable: Disposable? = null
    private var brochureSearchId: String? = null

    /**
     * Zero-based. BrochureViewStart and BrochureLoaded send it plus one, while BrochureEngaged
     * sends it unchanged.
     */
    private var entryPageNumber = 0

    /**
     * Sent as the referrer of deeplinked offer clicks. Clip and unclip events send "" when it is
     * null.
     */
    override var referrer: String? = null

    /**
     * Set only by setBrochureIdAndPage and attached to nearly every page and offer event, so
     * events sent before that call carry "".
     */
    override var brochureEngagementId: String = ""
        private set

    /**
     * Read only when BrochurePagesTurn is built, where a non-blank value together with a premium
     * brochure selects the premium offer placement label.
     */
    var offerId: String? = null

    /**
     * Each assignment emits QuameBexInitSource, even when the value is unchanged. The
     * initial "Offers" value does not, because initializers bypass the setter.
     */
    override var brochureSource: String = "Offers"
        set(value) {
            field = value
            trackingEventNotifier.notifyEvent(QuameBexInitSource(value))
        }

    /**
     * Decides whether onBrochureInitialized sends the start, loaded and engaged events or a
     * rotation event instead.
     */
    override var initEventTracked = false

    override var campaignId: String? = null

    /**
     * Set in setBrochureIdAndPage and passed to markBrochureAsRead when the brochure is revealed.
     */
    lateinit var pageType: String

    /**
     * Both stay 0.0 until onBrochureInitialized. Click, clip and unclip events send whatever
     * values are held at that time.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * The view count for this session. It is written back to preferences only when the load
     * succeeds, and displayOverflowIfNeeded compares it against 1 and 6.
     */
    private var brochureViewsCount: Long = 0

    /**
     * The reveal needs both entry flags. shownInitialReveal stops later page loads of the entry
     * page from setting the loaded flag again.
     */
    private var shownInitialReveal = false
    private var entryBrochurePageLoaded = false
    private var entryBrochurePageScrolled = false

    /**
     * Maps an offer id to its clip state. It starts with every offer returned by the load marked
     * true. A missing id means the offer is not saved, and false marks an offer that was unclipped
     * in this session.
     */
    private var savedOffers: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * -1 means no scroll has been reported yet. onBrochureScrolled relies on it to treat the first
     * report as a jump and to suppress the exit event.
     */
    private var firstVisiblePage = -1
    private var lastVisiblePage = -1

    /**
     * Copies of the visible range capped at the last brochure index, so extra pages after the
     * brochure are left out of BrochureExit. Only the upper end is capped.
     */
    private var firstValidVisiblePage = -1
    private var lastValidVisiblePage = -1

    /**
     * CompositeDisposable.clear in destroy disposes the contained subscriptions but leaves the
     * container able to accept new ones.
     */
    private var otherDisposables = CompositeDisposable()

    /**
     * Before the model loads, falls back to lastVisiblePage + 1, so every index seen so far counts
     * as valid. For example, a last visible page of 3 gives 4.
     */
    private fun getPageCount() = brochureViewModel?.pages?.size ?: (lastVisiblePage + 1)

    /**
     * Starts true and is recomputed on load as whether any page has at least one offer. When
     * false, long-press clipping is enabled and the overflow tooltip check runs.
     */
    private var hasOffers = true

    init {
        // For example, a stored count of 4 makes this view number 5. It is saved only after a
        // successful load.
        brochureViewsCount = appSettings.preferences.brochureViewCount + 1
        // wrap the counter around before it can overflow
        if (brochureViewsCount == Long.MAX_VALUE - 1) {
            brochureViewsCount = 0
        }
    }

    /**
     * Disposes any earlier favorite query so that only the latest result sets the star. The query
     * runs on the io scheduler and updates the view on the ui scheduler.
     */
    private fun refreshFavoriteIcon(brochureViewModel: BrochureViewModel) {
        isFavoritedDisposable?.dispose()
        isFavoritedDisposable = interactor.isFavorited(brochureViewModel)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({ isFavorite ->
                if (isFavorite) {
                    this.view.setStarIconFilled()
                } else {
                    this.view.setStarIconBordered()
                }
            }) { t ->
                Hipster.e(t, "Could not load favorite value for ${brochureViewModel.id}").send()
            }
    }

    /**
     * Disposes the previous clippings subscription before subscribing again. No schedulers are
     * applied here, so the interactor's stream decides the threads.
     */
    private fun reloadClippings(brochureId: Long, brochurePublisher: String) {
        getClippingsForDisposable?.dispose()
        getClippingsForDisposable =
            interactor.getClippingsFor(brochureId, brochurePublisher).subscribe(
                {
                    this.view.refreshClippings(it)
                }, { e -> Hipster.e(e) }
                                                                               )
    }

    /**
     * Both the page-loaded and the page-scrolled callbacks call this. It does nothing until both
     * flags are set, and any call after that repeats the reveal, the read marking and
     * BrochureViewed.
     */
    private fun revealBrochure() {
        if (entryBrochurePageLoaded && entryBrochurePageScrolled) {
            shownInitialReveal = true
            view.revealBrochure()
            view.setLoading(false)
            // Uses -1 as the publisher id when the model is not loaded.
            interactor.markBrochureAsRead(brochureId, brochureViewModel?.publisherId ?: -1, pageType)
            trackingEventNotifier.notifyEvent(BrochureViewed())
        }
    }

    /**
     * The AB test solution is a map keyed by brochure id as a string. The button shows only when
     * this brochure's id is a key.
     */
    private fun shouldShowDownloadButton(): Boolean {
        return abTestResolver.getAbTestSolution(AbTest.BrochureDownloads, brochureDownloadSolution)
            .containsKey(brochureId.toString())
    }

    /**
     * Finds the offer by page number and then by id, and does nothing if either lookup misses.
     * When the brochure has offers, the clipping onboarding flag is set once after the first shown
     * clip.
     */
    private fun showOfferClipped(offerId: String, pageNumber: Int, isClippedByUser: Boolean) {
        brochureViewModel?.let {
            it.pages?.find { page -> page.pageNumber == pageNumber }?.let { page ->
                page.offers?.find { offer -> offer.id == offerId }?.let { offer ->
                    view.setOfferClipped(offer)
                    if (hasOffers && !appSettings.preferences.hasSeenOfferClippingOnboarding) {
                        appSettings.preferences.hasSeenOfferClippingOnboarding = true
                    }
                }
            }
        }
    }

    /**
     * Uses the same lookup as showOfferClipped and silently skips offers it cannot find.
     */
    private fun showOfferUnClipped(offerId: String, pageNumber: Int) {
        brochureViewModel?.let {
            it.pages?.find { page -> page.pageNumber == pageNumber }?.let { page ->
                page.offers?.find { offer -> offer.id == offerId }?.let { offer ->
                    view.setOfferUnClipped(offer)
                }
            }
        }
    }

    /**
     * Premium brochures show the publisher view in place of the next button. Nothing happens
     * before the model loads.
     */
    private fun showPremiumExperience() {
        brochureViewModel?.let {
            view.showPremiumView(
                it.publisherId,
                it.publisherName,
                it.publisherLogoUrl,
                hasOffers
                                )
            view.hideNextButton()
        }
    }

    /**
     * Converts the showPremium flag into the 1 or 0 that BrochureViewStart expects.
     */
    private fun Boolean.toInt(): Int = when (this) {
        true -> 1
        false -> 0
    }

    /**
     * Disposes every individually held subscription and clears the composite, which also stops a
     * load that is still running.
     */
    override fun destroy() {
        disposable?.dispose()
        favoritesDisposable?.dispose()
        getClippingsForDisposable?.dispose()
        isFavoritedDisposable?.dispose()
        getNextBrochureDisposable?.dispose()
        otherDisposables.clear()
    }

    /**
     * Passes all arguments to the view unchanged, in the same order.
     */
    override fun brochureSelected(
        brochureId: Long,
        pageCount: Int,
        dynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: String,
        sourceAdFormat: String
    ) {
        view.openBrochure(
            brochureId,
            pageCount,
            dynamic,
            sourceType,
            sourceElement,
            sourceFeature,
            sourcePlacement,
            sourceAdFormat
                         )
    }

    override fun configStarIcon(
        brochurePageCount: Int,
        currentBrochurePage: Int,
        brochureViewModel: BrochureViewModel
    ) {
        // A current page equal to the page count is the page after the last brochure page. For
        // example, with 12 pages and a current page of 12, the menu items are hidden. A count of 0
        // never hides them.
        if (brochurePageCount == currentBrochurePage && currentBrochurePage != 0) {
            // show last page, no actions
            view.setMenuItemsVisibility(false)
        } else {
            view.setMenuItemsVisibility(true)
        }
        if (brochureViewModel.isFavorited) {
            view.setStarIconFilled()
        } else {
            view.setStarIconBordered()
        }
    }

    override fun displayOverflowIfNeeded(forceDisplay: Boolean) {
        // Brochures that have offers skip the check unless forceDisplay is set.
        if (hasOffers && !forceDisplay) return
        // For example, a returning user qualifies on count 1 and a new user on count 6. Any other
        // count shows no tooltip.
        val isReturningUserAfterOneBrochure =
            appSettings.preferences.isReturningUser && brochureViewsCount == 1L
        val isNewUserAfterFiveBrochures = !appSettings.preferences.isReturningUser && brochureViewsCount == 6L
        val shouldDisplay = isReturningUserAfterOneBrochure || isNewUserAfterFiveBrochures

        if (appSettings.preferences.hasSeenOverflowTooltip == false && shouldDisplay) {
            view.displayOverflowMenuToolTip()
        }
    }

    /**
     * Sends the init event, then loads the brochure and saved offers. No schedulers are applied
     * here. Success stores the model and fills the screen. Failure sends a loading error event,
     * stops the spinner and shows the error.
     */
    override fun init() {
        trackingEventNotifier.notifyEvent(QuameBexInitStart("2.0"))
        disposable = interactor.loadBrochureAndOffers(brochureId)
            .subscribe(
                { (brochureViewModel, offers) ->
                    this.brochureViewModel = brochureViewModel
                    // The incremented view count is persisted only here, so a failed load leaves
                    // the stored count unchanged.
                    appSettings.preferences.brochureViewCount = brochureViewsCount
                    // True as soon as any single page has a non-empty offer list.
                    hasOffers = brochureViewModel.pages.find { !it.offers.isEmpty() } != null
                    // Replaces the whole map, marking each returned offer as saved.
                    savedOffers = offers
                        .associateTo(mutableMapOf()) { it.id to true }
                    view.showBrochureTitle(
                        brochureViewModel.publisherName,
                        brochureViewModel.validity
                                          )

                    if (brochureViewModel.showPremium) {
                        showPremiumExperience()
                    } else {
                        view.showNextButton()
                    }

                    view.showBrochure(brochureViewModel, entryPageNumber, offers, hasOffers)
                    // When the download button applies, its tooltip takes the first load. The
                    // overflow tooltip is checked only on later loads, or when the button does not
                    // apply.
                    if (shouldShowDownloadButton()) {
                        if (!appSettings.preferences.hasSeenDownloadTooltip) {
                            view.displayDownloadMenuToolTip()
                            appSettings.preferences.hasSeenDownloadTooltip = true
                        } else {
                            displayOverflowIfNeeded()
                        }
                    } else {
                        displayOverflowIfNeeded()
                    }
                },
                { t ->
                    trackingEventNotifier.notifyEvent(BrochureLoadingError(brochureId))
                    Hipster.e(t, "Could not load brochure").send()
                    view.setLoading(false)
                    view.showErrorLoadingBrochure()
                }
                          )
        // Each change to favorites refreshes the last page and re-queries the star for the loaded
        // brochure. Errors are ignored.
        favoritesDisposable = interactor.getFavoritesObservable()
            .subscribe(
                {
                    view.refreshLastPage()
                    brochureViewModel?.let {
                        refreshFavoriteIcon(it)
                    }
                },
                {

                }
                      )
    }

    /**
     * Sends one impression per id with a fixed brochure-page placement, without removing
     * duplicates. Nothing is sent before the model loads.
     */
    override fun offersViewed(offerIds: List<String>) {
        if (offerIds.isNotEmpty() && brochureViewModel != null) {
            offerIds.forEach { offerId ->
                trackOfferImpressionUseCase.run(
                    OfferImpression(
                        offerId = offerId,
                        brochureId = brochureViewModel!!.id,
                        publisherId = brochureViewModel!!.publisherId,
                        placement = "ad_placement__bv_brochure_page",
                        featureName = FeatureName.QuameBexPage
                                   )
                )
            }
        }
    }

    /**
     * Marks the entry page as scrolled into place and tries the reveal.
     */
    override fun onBrochureEntryPageInitialized() {
        entryBrochurePageScrolled = true
        revealBrochure()
    }

    /**
     * Stops a load that is still running, then sends the exit events. The raw visible range is
     * filtered to valid indices for BrochurePagesExit, the capped range goes to BrochureExit, and
     * BrochureViewFinish gets the raw range even when it is still -1.
     */
    override fun onBrochureExit() {
        disposable?.dispose()
        val invalidPages = mutableListOf<Int>()
        // For example, with pages 10 to 11 visible and 11 pages, index 11 is dropped and only page
        // 10 is reported.
        for (i in firstVisiblePage..lastVisiblePage) {
            if (i < 0 || getPageCount() <= i) {
                invalidPages.add(i)
            }
        }
        var leavePages = (firstVisiblePage..lastVisiblePage).minus(invalidPages).toIntArray()
        if (leavePages.isNotEmpty()) {
            trackingEventNotifier.notifyEvent(
                BrochurePagesExit(
                    brochureId,
                    brochureEngagementId,
                    leavePages
                                 )
                                             )
        }

        val invalidValidPages = mutableListOf<Int>()
        // Before any scroll both ends are -1, the only index is filtered out, and no BrochureExit
        // is sent.
        for (i in firstValidVisiblePage..lastValidVisiblePage) {
            if (i < 0 || getPageCount() <= i) {
                invalidValidPages.add(i)
            }
        }
        val exitedPages = (firstValidVisiblePage..lastValidVisiblePage).minus(invalidValidPages).toIntArray()
        if (exitedPages.isNotEmpty()) {

            trackingEventNotifier.notifyEvent(
                BrochureExit(
                    brochureId,
                    brochureEngagementId,
                    brochureViewModel?.title ?: "Unknown",
                    getPageCount(),
                    brochureViewModel?.publisherId ?: 0L,
                    brochureViewModel?.publisherName ?: "Unknown",
                    exitedPages,
                    brochureSource,
                    campaignId
                             )
                                             )
        }
        trackingEventNotifier.notifyEvent(
            BrochureViewFinish(
                brochureId,
                brochureEngagementId,
                firstVisiblePage,
                lastVisiblePage
                              )
                                         )
    }

    override fun onBrochureInitialized(
        latitude: Double,
        longitude: Double,
        source: String,
        pageType: String,
        campaignChannel: String?,
        viewMode: String
    ) {

        this.latitude = latitude
        this.longitude = longitude

        // The first call sends the start, loaded and engaged events. Later calls, such as after a
        // rotation, send BrochureViewRotate. Coordinates are updated on every call.
        if (!initEventTracked) {
            initEventTracked = true

            // If the load has not finished yet, the publisher fields fall back to "" and -1 and
            // the premium flag to 0.
            trackingEventNotifier.notifyEvent(
                BrochureViewStart(
                    brochureId,
                    brochureEngagementId,
                    entryPageNumber + 1,
                    source,
                    pageType,
                    brochureViewModel?.publisherName ?: "",
                    brochureViewModel?.publisherId ?: -1,
                    latitude,
                    longitude,
                    campaignChannel,
                    viewMode,
                    brochureViewModel?.showPremium?.toInt() ?: 0
                                 )
                                             )

            // Sends -1 as the page count when the model is not loaded.
            trackingEventNotifier.notifyEvent(
                BrochureLoaded(
                    brochureId,
                    intArrayOf(entryPageNumber + 1),
                    brochureViewModel?.isRead ?: false,
                    brochureSource,
                    brochureViewModel?.pages?.size ?: -1
                               )
                                             )

            // The interaction type is "swipe" only when the page type is "BV-InfiniteScrolling",
            // which is the source label that infinite scrolling passes, and "click" otherwise.
            trackingEventNotifier.notifyEvent(
                BrochureEngaged(
                    brochureId,
                    brochureViewModel?.publisherId?.toString() ?: "",
                    intArrayOf(entryPageNumber),
                    brochureEngagementId,
                    campaignId,
                    latitude,
                    longitude,
                    sourceAdFormat,
                    sourcePlacement,
                    sourceFeature,
                    sourceElement,
                    source,
                    pageType,
                    campaignChannel,
                                                 if ("BV-InfiniteScrolling" == pageType) "swipe" else "click",
                    brochureSearchId
                )
                                             )
        } else {
            trackingEventNotifier.notifyEvent(
                BrochureViewRotate(brochureId, brochureEngagementId, viewMode)
                                             )
        }
    }

    override fun onBrochurePageLoaded(page: Int, quality: Quality) {
        // Only the entry page counts, and only until the first reveal. Loads of other pages are
        // ignored.
        if (!shownInitialReveal && page == entryPageNumber) {
            entryBrochurePageLoaded = true
            revealBrochure()
        }
    }

    override fun onBrochureScrolled(firstVisiblePage: Int, lastVisiblePage: Int) {

        // Indices at or past the page count belong to the pages after the brochure, so the title
        // changes and the menu hides. With no model the count is -1, so this branch is taken.
        val pageCount = brochureViewModel?.pages?.size ?: -1
        if (lastVisiblePage >= pageCount) {
            view.setMenuItemsVisibility(false)
            view.showSimilarOffersTitle()
        } else {
            view.setMenuItemsVisibility(true)
            view.showBrochureTitle(
                brochureViewModel?.publisherName ?: "",
                brochureViewModel?.validity ?: ""
                                  )
        }

        val oldFirstVisiblePage = this.firstVisiblePage
        val oldLastVisiblePage = this.lastVisiblePage
        val direction: BrochurePageScrollDirection
        val leavePages = mutableListOf<Int>()
        val enterPages = mutableListOf<Int>()

        // The old and new ranges do not overlap. For example, old 2..3 and new 5..6 enter 5 and 6
        // and leave 2 and 3, moving RIGHT. On the first report the old range is -1..-1, which
        // gives LEFT, and the leave page -1 is filtered out later.
        if (oldLastVisiblePage < firstVisiblePage || oldFirstVisiblePage > lastVisiblePage) {
            enterPages.addAll((firstVisiblePage..lastVisiblePage))
            leavePages.addAll((oldFirstVisiblePage..oldLastVisiblePage))
            direction = if (oldLastVisiblePage < firstVisiblePage && oldLastVisiblePage != -1) {
                BrochurePageScrollDirection.RIGHT
            } else {
                BrochurePageScrollDirection.LEFT
            }
        } else if (oldFirstVisiblePage < firstVisiblePage || oldLastVisiblePage < lastVisiblePage) {
            direction = BrochurePageScrollDirection.RIGHT
            for (i in oldFirstVisiblePage until firstVisiblePage) {
                leavePages.add(i)
            }
            for (i in oldLastVisiblePage + 1..lastVisiblePage) {
                enterPages.add(i)
            }
        } else {
            direction = BrochurePageScrollDirection.LEFT
            for (i in firstVisiblePage until oldFirstVisiblePage) {
                enterPages.add(i)
            }
            for (i in lastVisiblePage + 1..oldLastVisiblePage) {
                leavePages.add(i)
            }
        }
        // Drops indices outside 0 until the page count, so pages past the brochure are never
        // reported as entered or left.
        val invalidEnterPages = mutableListOf<Int>()
        enterPages.forEach { if (it < 0 || getPageCount() <= it) invalidEnterPages.add(it) }
        val invalidLeavePages = mutableListOf<Int>()
        leavePages.forEach { if (it < 0 || getPageCount() <= it) invalidLeavePages.add(it) }

        val enteredPages = enterPages.minus(invalidEnterPages).toIntArray()
        val flippedPages = leavePages.minus(invalidLeavePages).toIntArray()
        if (enteredPages.isNotEmpty()) {
            trackingEventNotifier.notifyEvent(
                BrochurePagesEnter(
                    brochureId,
                    brochureEngagementId,
                    enteredPages,
                    direction
                                  )
                                             )
        }
        // The exit event is suppressed on the first report, when the old range is still unset.
        if (oldFirstVisiblePage != -1 && oldLastVisiblePage != -1 && flippedPages.isNotEmpty()) {
            trackingEventNotifier.notifyEvent(
                BrochurePagesExit(
                    brochureId,
                    brochureEngagementId,
                    flippedPages
                                 )
                                             )
        }
        this.firstVisiblePage = firstVisiblePage
        this.lastVisiblePage = lastVisiblePage

        // For example, with 10 pages and pages 8 to 10 visible, the capped range is 8 to 9. With
        // no model, the count comes from the new last page and nothing is capped.
        this.firstValidVisiblePage = Math.min(getPageCount() - 1, firstVisiblePage)
        this.lastValidVisiblePage = Math.min(getPageCount() - 1, lastVisiblePage)

        val currentlyVisiblePages = (firstVisiblePage..lastVisiblePage).toList().toIntArray()

        // BrochurePagesTurn fires only when the visible range changed. QuameBexPageSelected
        // below fires on every scroll.
        if (oldFirstVisiblePage != firstVisiblePage || oldLastVisiblePage != lastVisiblePage) {
            trackingEventNotifier.notifyEvent(
                BrochurePagesTurn(
                    brochureId,
                    brochureEngagementId,
                    currentlyVisiblePages,
                    direction,
                    brochureViewModel?.showPremium
                        .takeIf { it == true }
                        ?.takeIf { !offerId.isNullOrBlank() }
                        ?.let { "Shelf-PremiumCard-Offer" }
                                 )
                                             )
        }

        trackingEventNotifier.notifyEvent(
            QuameBexPageSelected(
                brochureId,
                currentlyVisiblePages
                                      )
                                         )

        // With 12 pages, indices 0 to 11 are brochure pages and 12 is the page after them. Seeing
        // only index 12 skips this block. Reaching index 13 requests the next brochure.
        if (firstVisiblePage != lastVisiblePage || firstVisiblePage != brochureViewModel?.pages?.size) {
            // scrolled past the similar brochures page: open the next brochure
            if (lastVisiblePage == (brochureViewModel?.pages?.size ?: -1) + 1) {
                // Each qualifying scroll adds a new location and next-brochure subscription to the
                // composite. They are released only by destroy.
                brochureViewModel?.let { model ->
                    otherDisposables += getLastUserLocationUseCase
                        .run()
                        .flatMapPublisher { userLocation ->
                            interactor.getNextBrochure(brochureViewModel?.id, userLocation.latitude, userLocation.longitude)
                        }
                        .subscribe(
                            { similarBrochuresViewModel ->
                                view.openBrochureWithoutAnimation(
                                    similarBrochuresViewModel.brochureId,
                                    similarBrochuresViewModel.pageCount,
                                    similarBrochuresViewModel.isDynamic,
                                    "BV-InfiniteScrolling",
                                    similarBrochuresViewModel.format ?: "",
                                    similarBrochuresViewModel.placement
                                            ?: "ad_placement__next_brochure_scroll"
                                                                 )
                            },
                            {
                                view.showErrorLoadingBrochure()
                                Hipster.e(it, "Failed to load similar brochures.")
                            }
                                  )
                }
            }
        }
    }

    override fun onBrochureZoomed(zoomFactor: Float) {
        // Page scrolling is enabled only at zoom factor exactly 1. Any other factor locks the
        // pager so the zoomed page can be panned.
        view.enableBrochurePageScrolling((zoomFactor == 1f))
        val currentlyVisiblePages = (firstVisiblePage..lastVisiblePage).toList().toIntArray()
        trackingEventNotifier.notifyEvent(
            BrochureZoom(
                brochureId,
                brochureEngagementId,
                zoomFactor,
                currentlyVisiblePages
                        )
                                         )
    }

    override fun onDownloadClicked() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.QuameBexHeader,
                "download"
            )
        )
        // Passes a null publisher name when the model is not loaded.
        view.startDownloadProcess(brochureViewModel?.publisherName)
    }

    override fun onFavoriteMenuItemClicked(optedOutDialogContainer: FragmentActivity) {
        // Reads the current favorite state, sets the star to the opposite state before the toggle
        // completes, and then asks the interactor to toggle. The tracking event is sent even when
        // no model is loaded.
        val model = brochureViewModel
        model?.let {
            interactor.isFavorited(it)
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe(
                    { newStatus ->
                        if (newStatus) {
                            this.view.setStarIconBordered()
                        } else {
                            this.view.setStarIconFilled()
                        }
                        interactor.toggleFavorite(it, optedOutDialogContainer)
                    }
                ) { t -> Hipster.e(t) }
        }
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.QuameBexHeader,
                "favorite"
            )
        )
    }

    override fun onLinkoutClicked(linkoutViewModel: LinkoutViewModel) {
        trackingEventNotifier.notifyEvent(
            BrochureLinkoutClick(
                brochureId,
                brochureEngagementId,
                linkoutViewModel.page,
                linkoutViewModel.id
                                )
                                         )
        // Tracks the click before opening the link.
        view.openLinkout(linkoutViewModel.url)
    }

    override fun onLongBrochureClick(page: Int, x: Float, y: Float) {
        // Manual clipping circles exist only for brochures without offer overlays.
        if (hasOffers) return
        // Builds a 0.3 by 0.3 box centered on the touch point with a fresh random id. For example,
        // x 0.5 and y 0.4 give a box from 0.35 to 0.65 across and 0.25 to 0.55 down.
        val offerViewModel = OverlayOfferViewModel(
            id = UUID.randomUUID().toString(),
            brochureId = brochureId,
            page = page,
            name = "",
            x = x - 0.15f,
            y = y - 0.15f,
            width = 0.3f,
            height = 0.3f,
            publisher = brochureViewModel?.publisherName ?: "",
            publisherId = brochureViewModel?.publisherId
        )
        view.addBrochureClippingCircle(offerViewModel)
    }

    override fun onNextClicked() {
        // Nothing happens before the model loads.
        if (brochureViewModel != null) {

            trackingEventNotifier.notifyEvent(
                QuameBexNextButtonClicked()
                                             )

            // Disposes any earlier request so repeated taps open only the latest result.
            getNextBrochureDisposable?.dispose()

            getNextBrochureDisposable = getLastUserLocationUseCase
                .run()
                .flatMapPublisher { userLocation ->
                    interactor.getNextBrochure(brochureViewModel?.id, userLocation.latitude, userLocation.longitude)
                }
                .subscribe(
                    { similarBrochuresViewModel ->
                        view.openBrochure(
                            similarBrochuresViewModel.brochureId,
                            similarBrochuresViewModel.pageCount,
                            similarBrochuresViewModel.isDynamic,
                            "QuameBexNext",
                            "next_brochure_button",
                            "brochure_viewer",
                            similarBrochuresViewModel.placement ?: "ad_placement__next_brochure_button",
                            similarBrochuresViewModel.format ?: ""
                                         )
                    },
                    {
                        view.showErrorLoadingBrochure()
                        Hipster.e(it, "Failed to load similar brochures for next brochure button.")
                    }
                )
        }
    }

    override fun onOfferClicked(overlayOfferViewModel: OverlayOfferViewModel) {

        // An empty offer publisher falls back to the brochure's publisher name.
        view.openOffer(overlayOfferViewModel.id, brochureId, overlayOfferViewModel.page, overlayOfferViewModel.publisher.takeIf{it.isNotEmpty()} ?: brochureViewModel?.publisherName)

        // Sends engagement tracking through the use case and also a shopping list OfferClicked
        // event, both labelled brochure_viewer.
        trackOfferEngagementUseCase.run(
            BrochureOfferClick(
                brochureId = brochureId,
                brochureEngagementId = brochureEngagementId,
                page = overlayOfferViewModel.page,
                offerId = overlayOfferViewModel.id,
                offerName = overlayOfferViewModel.name,
                source = "brochure_viewer",
                referrer = "brochure_viewer",
                lat = latitude,
                lng = longitude,
                advertiserId = overlayOfferViewModel.publisherId?.toString(),
                format = "",
                placement = "ad_placement__bv_brochure_page"
                                  )
                                   )

        trackingEventNotifier.notifyEvent(
            OfferClicked(
                "brochure_viewer",
                overlayOfferViewModel.id,
                brochureId,
                overlayOfferViewModel.publisherId,
                "brochure_viewer",
            )
                                         )
    }

    override fun onOfferDeeplinked(
        offerId: String,
        contentOrigin: String?,
        placement: String?,
        adFormat: String?,
        isOfferClickTracked: Boolean
    ) {
        // Offers opened from a search-sourced brochure are tracked as search results.
        val source =
            if (brochureSource == "Search") "search_results" else "brochure_viewer"

        // Looks only among the entry page's offers. If the id is not found there, nothing is
        // opened or tracked.
        val offer = brochureViewModel?.pages?.find { it.pageNumber == entryPageNumber }
            ?.offers?.find { it.id == offerId }

        offer?.apply {
            view.openOffer(this.id, this@BrochurePresenter.brochureId, this.page, this.publisher.takeIf{it.isNotEmpty()} ?: brochureViewModel?.publisherName)
            // Skips the click event when the caller has already tracked it, but still opens the
            // offer.
            if (!isOfferClickTracked) {
                trackOfferEngagementUseCase.run(
                    BrochureOfferClick(
                        brochureId = this@BrochurePresenter.brochureId,
                        brochureEngagementId = brochureEngagementId,
                        page = this.page,
                        offerId = this.id,
                        offerName = this.name,
                        source = source,
                        referrer = referrer,
                        lat = latitude,
                        lng = longitude,
                        contentOrigin = contentOrigin,
                        advertiserId = this.publisherId?.toString(),
                        format = adFormat,
                        placement = placement,
                        searchId = brochureSearchId
                                       )
                                           )
            }
        }
    }

    override fun onOfferRemovedFromShoppingList(offerId: String, pageNumber: Int) {
        // Only a real change updates the map and the view, so repeated notifications do nothing.
        // An id that is not in the map counts as saved here and is unclipped.
        if (savedOffers[offerId] != false) {
            savedOffers[offerId] = false
            showOfferUnClipped(offerId, pageNumber)
        }
    }

    override fun onOfferSavedToShoppingList(offerId: String, pageNumber: Int) {
        // A missing id or a false entry counts as not saved, so the offer is marked and shown
        // clipped once.
        if (savedOffers[offerId] != true) {
            savedOffers[offerId] = true
            showOfferClipped(offerId, pageNumber, false)
        }
    }

    override fun onOverflowMenuClicked() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.QuameBexHeader,
                "more"
            )
        )
    }

    override fun onPageSelectedFromOverview(pageNumber: Int) {
        // Smooth-scrolls only within 10 pages of the first visible page. For example, going from
        // page 3 to page 15 is 12 pages, so the view jumps instead.
        val isCloseEnoughToPage = Math.abs(firstVisiblePage - pageNumber) <= MAX_PAGES_TO_SMOOTH_SCROLL
        view.showPage(pageNumber, isCloseEnoughToPage)
    }

    override fun onPagesOverviewMenuItemClicked() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.QuameBexHeader,
                "brochure_pages"
            )
        )
        // Passes 0 as the publisher id when the model is not loaded.
        view.openBrochurePagesOverview(brochureId, firstVisiblePage, brochureViewModel?.publisherId ?: 0)
    }

    override fun onShoppingListMenuItemClicked() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.QuameBexHeader,
                "shopping_list"
            )
        )
        view.showShoppingList()
    }

    override fun onStoreLocationMenuItemClicked() {
        trackingEventNotifier.notifyEvent(
            BasicUiInteraction(
                FeatureName.QuameBexHeader,
                "store_location"
            )
        )
        view.openStoreLocator()
    }

    override fun onTapVideo(videoViewModel: VideoViewModel) {
        view.showVideo(brochureId, videoViewModel)
    }

    /**
     * Requires a loaded model, since the publisher id is read with !!.
     */
    override fun overflowToolTipDisplayed() {
        appSettings.preferences.hasSeenOfferClippingOnboarding = true
        trackingEventNotifier.notifyEvent(
                TooltipBrochureImpression(
                        brochureId,
                        brochureViewModel!!.publisherId
                )
        )
    }

    override fun removeClippingCircleFromShoppingList(offerId: String) {
        // Requires a loaded model for the publisher id.
        interactor.unclipOffer(offerId, brochureViewModel!!.publisherId)
    }

    override fun saveClippingOffer(overlayOfferViewModel: OverlayOfferViewModel, viewMode: String) {
        // On success, ShoppingListItemAdded is sent only when an item comes back, while
        // ClippingCreated is sent every time. Errors are only logged.
        otherDisposables += interactor.addBrochureClipping(overlayOfferViewModel)
                .subscribe(
                        { shoppingListItem ->
                            shoppingListItem?.let {
                                trackingEventNotifier.notifyEvent(
                                        ShoppingListItemAdded.createFromNewClipping(shoppingListItem, brochureEngagementId, viewMode)
                                )
                            }

                            trackingEventNotifier.notifyEvent(ClippingCreated(overlayOfferViewModel.brochureId))
                        },
                        { throwable ->
                            Hipster.e(throwable)
                        }
                )
    }

    override fun saveOfferToShoppingList(offerId: String, pageNumber: Int) {
        // Searches all pages for the offer, but only to find its name for tracking, with "Unknown"
        // when it is missing.
        val savedOffer = brochureViewModel?.pages?.find { it.offers.find { owm -> owm.id == offerId } != null }
            ?.offers?.find { it.id == offerId }
        val isUserClipping = savedOffers[offerId] == true

        val offerName = savedOffer?.name ?: "Unknown"
        val referrer = referrer ?: ""
        val toggleSource = BrochureOfferClipSource.BROCHURE

        // Toggles on the stored state. The view is updated first, then the interactor, then the
        // map, and the tracking event goes last. The unclip path requires a loaded model.
        if (isUserClipping) {
            showOfferUnClipped(offerId, pageNumber)
            interactor.unclipOffer(offerId, brochureViewModel!!.publisherId)
            savedOffers[offerId] = false
            trackingEventNotifier.notifyEvent(
                BrochureOfferUnclipped(
                    brochureId,
                    brochureEngagementId,
                    pageNumber,
                    offerId,
                    offerName,
                    referrer,
                    brochureSource,
                    toggleSource,
                    latitude,
                    longitude
                                      )
                                             )
        } else {
            showOfferClipped(offerId, pageNumber, true)
            interactor.clipOffer(brochureId, pageNumber, offerId)
            savedOffers[offerId] = true

            trackingEventNotifier.notifyEvent(
                BrochureOfferClipped(
                    brochureId,
                    brochureEngagementId,
                    pageNumber,
                    offerId,
                    offerName,
                    referrer,
                    brochureSource,
                    toggleSource,
                    latitude,
                    longitude
                                    )
            )
        }
    }

    override fun setBrochureIdAndPage(
        brochureId: Long,
        brochureEngagementId: String,
        brochureSearchId: String?,
        pageNumber: Int,
        offerId: String?,
        pageType: String,
        adFormat: String?,
        placement: String?,
        feature: String?,
        element: String?
    ) {
        // Must run before init, which loads brochureId, and before the source strings are read.
        // The view shows loading until the reveal or a load error.
        this.brochureId = brochureId
        this.brochureEngagementId = brochureEngagementId
        this.brochureSearchId = brochureSearchId
        this.offerId = offerId
        this.entryPageNumber = pageNumber
        view.setLoading(true)

        this.pageType = pageType
        // Null source values become empty strings so the lateinit fields are always set.
        this.sourceAdFormat = adFormat.orEmpty()
        this.sourcePlacement = placement.orEmpty()
        this.sourceFeature = feature.orEmpty()
        this.sourceElement = element.orEmpty()
    }

    override fun setView(view: BrochureContract.View) {
        // Sends the created event as soon as the view is attached.
        this.view = view
        trackingEventNotifier.notifyEvent(QuameBexCreated())
    }

    override fun start() {
        // Reloads clippings on every start once the brochure is loaded. Before the first load
        // completes, this does nothing.
        brochureViewModel?.let {
            reloadClippings(it.id, it.publisherName)
        }
    }

    override fun stop() {
    }

    companion object {
        /**
         * The page distance up to which onPageSelectedFromOverview asks for a smooth scroll.
         */
        private const val MAX_PAGES_TO_SMOOTH_SCROLL = 10
    }
}
