/*
 * Hosts the brochure page viewer and acts as the View that BrochureContract.Presenter drives.
 * onCreate reads the brochure id, entry page and tracking fields, either from saved state or from
 * intent extras, and passes them to presenter.setBrochureIdAndPage. The presenter then calls back
 * into showBrochure, showPage, showPremiumView, openOffer and the other View methods. Those
 * methods stack overlay adapters on BrochureView for offers, clippings, linkouts and videos, and
 * they run two bottom sheets: the premium panel and the offer-details sheet. The offer sheet's
 * height follows a BehaviorSubject that layout passes feed; it is subscribed in onStart and
 * disposed in onStop. A download goes through the system create-document picker, then
 * onActivityResult, then BrochureDownloadWorker.
 */
package com.taltatia.zenrorix.sio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.ab_test.AbTest
import com.taltatia.ab_test.AbTestResolver
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.log.Hipster
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.navigation.QuameBexIntentBuilder.CameFrom
import com.taltatia.common.navigation.CustomTabsHelper
import com.taltatia.common.network.model.Brochure
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.util.DeviceUtils
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderTarget
import com.taltatia.zenrorix.architecture.BaseBottomSheetCallback
import com.taltatia.zenrorix.architecture.BaseMVPActivity
import com.taltatia.zenrorix.brochure_viewer.Orientation
import com.taltatia.zenrorix.brochure_viewer.PdfUtils
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler
import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity
import com.taltatia.zenrorix.navigation.CustomTabs
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.offers.domain.usecase.TrackOfferEngagementUseCase
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.feature.shoppinglist.ShoppingListActivity
import com.taltatia.zenrorix.sio.bottomsheet.brochures.ui.BrochureBottomSheetBrochuresFragment
import com.taltatia.zenrorix.sio.bottomsheet.map.ui.BrochureBottomSheetStoreFinderFragment
import com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment
import com.taltatia.zenrorix.sio.details.domain.model.OpenOfferRequest
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker
import com.taltatia.zenrorix.sio.last_page.LastPageProvider
import com.taltatia.zenrorix.sio.last_page.framed.SimilarBrochuresLastPageProvider
import com.taltatia.zenrorix.sio.model.BrochureViewModel
import com.taltatia.zenrorix.sio.model.OverlayOfferViewModel
import com.taltatia.zenrorix.sio.model.Quality
import com.taltatia.zenrorix.sio.model.VideoViewModel
import com.taltatia.zenrorix.sio.overview.OverviewFragment
import com.taltatia.zenrorix.sio.widget.BrochureView
import com.taltatia.zenrorix.sio.widget.ClippingsOverlayAdapter
import com.taltatia.zenrorix.sio.widget.OffersTrackingScrollListener
import com.taltatia.zenrorix.sio.widget.OverlayViewHolder
import com.taltatia.zenrorix.sio.widget.SafeBottomSheetBehavior
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.ui.capitalizeTitles
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.zenrorix.android.databinding.ActivityBrochureBinding
import fr.taltatia.android.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min

/**
 * Implements the presenter's View contract plus the listener interfaces of BrochureView, the
 * bottom-sheet fragments, OfferDetailsFragment and OverviewFragment, so all of them can call back
 * into one place. Most callbacks only forward to the presenter. The methods that do real work are
 * the sheet, overlay and animation ones.
 */
class BrochureActivity : BaseMVPActivity<BrochureContract.Presenter>(), BrochureContract.View,
    BrochureView.OnBrochurePagesLoadListener, BrochureView.OnBrochurePageChangeListener,
    BrochureBottomSheetOffersFragment.OnBrochureBottomSheetOfferSelectedListener,
    BrochureBottomSheetBrochuresFragment.OnBrochureSelectedListener,
    BrochureBottomSheetStoreFinderFragment.OnMapClickListener,
    BrochureBottomSheetBrochuresFragment.OnBrochuresFragmentHiddenListener,
    BrochureBottomSheetOffersFragment.OnOffersFragmentHiddenListener,
    OfferDetailsFragment.Container, OverviewFragment.OnPageSelectedFromOverviewListener, TrackableScreen {

    /**
     * Holds the request code and the saved-state keys. Several other Bundle keys ("id",
     * "pageType", "offerId" and so on) are written as literals inside onSaveInstanceState and
     * onCreate, so any rename must change both places together.
     */
    companion object {

        /**
         * Passed to startActivityForResult in openSaveDialog and matched again in
         * onActivityResult, where the chosen document location is handed to the download worker.
         */
        private const val REQUEST_CODE_DOWNLOAD_BROCHURE = 4
        private const val CAMPAIGN_ID = "campaign_id"

        /**
         * These keys are written in onSaveInstanceState and read back in the savedInstanceState
         * branch of onCreate.
         */
        private const val INIT_EVENT_TRACKED = "initEventTracked"
        private const val BROCHURE_CURRENT_PAGE = "brochureCurrentPage"
        private const val BUNDLE_KEY_BROCHURE_ENGAGEMENT_ID = "brochureEngagementId"
        private const val BROCHURE_ENTRY_PAGE = "brochureEntryPage"
        /**
         * Used by animateBackTransition: when the nearer of the first and last visible pages is
         * more than this many pages from the entry page, the activity finishes without scrolling
         * back. Example: entry page 2 with pages 9 to 10 visible gives min(7, 8) = 7 > 5, so it
         * finishes directly.
         */
        private const val MAX_PAGES_TO_SCROLL_FOR_EXIT_TRANSITION = 5
        private const val IS_BOTTOM_SHEET_ANIMATED = "isBottomSheetAnimated"
        /**
         * Passed as the last constructor argument of the premium panel's BaseBottomSheetCallback;
         * the offer-details sheet passes 0 in that position instead.
         */
        private const val BROCHURE_BOTTOM_SHEET_DEBOUNCE_TIME_MS = 2_000

        /**
         * Maps the current orientation to the tracking view-mode string. Landscape gives
         * "filmstrip"; portrait, or any other value, gives "page_by_page".
         * trackBrochureInitialized repeats the same mapping inline.
         */
        @JvmStatic
        fun getViewMode(resources: Resources) = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "filmstrip"
            else -> "page_by_page"
        }

    }

    /**
     * Field-injected dependencies. Because they are lateinit, reading any of them before injection
     * has run throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customTabs: CustomTabs

    @Inject
    lateinit var deviceUtils: DeviceUtils

    /**
     * Combined with AbTest.BrochureDownloads in getDownloadUrl. The resolved solution is indexed
     * by the brochure id as a string to get that brochure's download URL.
     */
    @Inject
    lateinit var brochureDownloadSolution: BrochureDownloadSolution

    @Inject
    lateinit var abTestResolver: AbTestResolver

    @Inject
    lateinit var customTabsHelper: CustomTabsHelper

    @Inject
    lateinit var overlayLinkHandler: OverlayLinkHandler

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var screenTrackingManager: ScreenTrackingManager

    @Inject
    lateinit var pdfUtils: PdfUtils

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    @Inject
    lateinit var trackOfferEngagementUseCase: TrackOfferEngagementUseCase

    override val screenData = stableIds("brochure_viewer")
    /**
     * Computed on first read from the platform short animation time, then cached. The
     * preview-image fades, the preview slide and revealBrochure all share this duration.
     */
    private val animationDuration by lazy(LazyThreadSafetyMode.NONE) {
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    /**
     * Nullable because findViewById returns null when the id is not in the current view tree;
     * showOfferBottomSheet attaches its click listener only when the view is found.
     */
    private val closeButton: ImageView? by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.closeButton) }
    /**
     * Intent extras carry a 1-based "page", which onCreate converts. For example, extra page 3 is
     * stored as 2, and a missing extra falls back to 1, which becomes 0.
     */
    private var entryBrochurePage = 0 // 0 based page
    private var brochureId: Long = 0
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Replaced by the real page list size in showBrochure. currentBrochurePage is updated by
     * onPageLoaded and read by refreshClippings and configStarIcon.
     */
    private var brochurePageCount = 0
    private var currentBrochurePage = 0
    /**
     * Set in startDownloadProcess and kept across recreation, so onActivityResult can still pass a
     * publisher name to the worker after the system picker returns.
     */
    private var downloaderPublisherName: String? = null
    private var searchId: String? = null

    /**
     * Looked up once and cached, including a null result. animateShoppingListIcon and the
     * saved-offer animation skip their visual part while this is null.
     */
    private val shoppingListMenuActionView: View? by lazy {
        findViewById<View>(R.id.menu_shopping_list)
    }

    private var clippingsOverlayAdapter: ClippingsOverlayAdapter? = null
    /**
     * Filled by the long-press handlers of the overlay adapters. The stored screen position is
     * where the flying clipped image starts in animateOfferSavedToShoppingList, and the holder's
     * parent check decides whether that animation runs at all.
     */
    private var lastLongClickedOverlayViewHolder: OverlayViewHolder? = null
    private val lastLongClickedOverlayTopLeftPosition = IntArray(2)

    private var clippedOffersOverlayAdapter: ClippedOffersOverlayAdapter? = null
    private var linkoutsOverlayAdapter: LinkoutsOverlayAdapter? = null
    /**
     * Subscription to the offer-sheet size stream. It is created in onStart and disposed and
     * cleared in onStop, so sheet resizing only happens while the activity is started.
     */
    private var offerFragmentSizeDisposable: Disposable? = null

    /**
     * Remembers the visibility the presenter asked for before the options menu exists;
     * onCreateOptionsMenu applies it, and null counts as hidden.
     */
    private var menuItemsVisibility: Boolean? = null
    private var offerGlowOverlayAdapter: OfferGlowOverlayAdapter? = null
    private var optionsMenu: Menu? = null
    private var favoriteMenuItemView: MenuItem? = null
    private var downloadMenuItemView: MenuItem? = null
    /**
     * Keeps the chosen heart icon so that a choice made before menu inflation is still applied
     * when onCreateOptionsMenu runs.
     */
    private var favoriteMenuItemViewDrawable: Drawable? = null
    private lateinit var toolbar: Toolbar
    /**
     * True while the premium panel is dragging, settling or expanded. The onboarding timeout
     * passes its negation to presenter.displayOverflowIfNeeded.
     */
    private var bottomSheetVisible = false
    private var offerId: String? = null
    private var contentOrigin: String? = null
    private var offerPlacementOrigin: String? = null
    private var offerAdFormatOrigin: String? = null
    /**
     * Forwarded once to presenter.onOfferDeeplinked in showBrochure and then reset, so a later
     * showBrochure call passes false.
     */
    private var isOfferClickTracked = false
    private var layoutMeasuredObserver: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Receives the offer details list height on every global layout of the offer sheet container.
     * onStart throttles this to the last value per 100 ms and drops repeats before resizing, and
     * onDestroy completes it.
     */
    private val offerFragmentSizeObservable: BehaviorSubject<Int> = BehaviorSubject.create()
    private var offerTitle: TextView? = null
    private lateinit var pageType: String
    /**
     * Placeholder only; onCreate overwrites it from the configuration before showBrochure reads it
     * to pick page-by-page or filmstrip mode.
     */
    private var currentOrientation: Orientation = Orientation.LANDSCAPE
    private var offersTrackingScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * False until the delayed intro in showPremiumView has settled the premium panel. It is saved
     * across recreation so the intro does not replay. It also gates the panel's scrim and the
     * store finder's lazyShowFilials call.
     */
    private var isBottomSheetAnimated = false
    /**
     * True while the offer-details sheet is expanded. While it is set, the premium panel callback
     * forces that panel back to collapsed and skips its collapsed-state cleanup.
     */
    private var offerVisible = false

    private lateinit var binding: ActivityBrochureBinding
    /**
     * Set when restoring from saved state. It disables the shared-element back animation in
     * hasTransitionAnimation and skips reloading the preview image.
     */
    private var createdFromSavedInstance = false

    private var offerBottomSheet: ViewGroup? = null
    private var bottomSheetLayout: ViewGroup? = null
    /**
     * Guard flag cleared before a height animation starts and set again when it ends, so
     * resizeOfferBottomSheet does not start overlapping animations.
     */
    private var offerBottomSheetAnimationFinished: Boolean = true

    /**
     * Called after the fly-to-menu animation ends or its page image fails to load, so the clip
     * circle appears on the page either way.
     */
    private fun addClippingCircle(overlayOfferViewModel: OverlayOfferViewModel) {
        clippedOffersOverlayAdapter?.addOffer(overlayOfferViewModel)
        binding.sioBrochureView.refreshPage(overlayOfferViewModel.page)
    }

    /**
     * Used when the brochure has no offers. A tap on a page toggles linkout visibility and redraws
     * the overlays. A long press records the pressed holder and its screen position, then asks the
     * presenter, which can lead to addBrochureClippingCircle. The second adapter draws saved clip
     * circles; tapping one removes it from the view and from the shopping list.
     */
    private fun addClippingsOverlay(
        brochureView: BrochureView,
        clippedOffers: List<OverlayOfferViewModel>
    ) {
        brochureView.addOverlayAdapter(
            BrochureClippingOverlayAdapter({
                linkoutsOverlayAdapter?.apply {
                    visible = !visible
                }
                binding.sioBrochureView.refreshOverlays()
            }, { holder, x, y ->
                holder.view.getLocationOnScreen(lastLongClickedOverlayTopLeftPosition)
                lastLongClickedOverlayViewHolder = holder
                presenter.onLongBrochureClick(holder.page, x, y)
            })
        )

        // The callback goes through the field rather than the local because the field is assigned
        // only after the adapter is constructed.
        val clippingsOverlayAdapter = ClippingsOverlayAdapter(clippedOffers) { offer, _ ->
            this@BrochureActivity.clippingsOverlayAdapter?.removeClippingCircle(offer)
            binding.sioBrochureView.refreshPage(offer.page)
            presenter.removeClippingCircleFromShoppingList(offer.id)
        }
        brochureView.addOverlayAdapter(clippingsOverlayAdapter)
        this.clippingsOverlayAdapter = clippingsOverlayAdapter
    }

    /**
     * Used when the brochure has offers. The offers adapter sends taps to
     * presenter.onOfferClicked. Its long press records the holder and position, then saves the
     * offer to the shopping list. A glow adapter covers the same pages for onboarding, and the
     * clipped adapter marks offers already saved.
     */
    private fun addOfferOverlays(
        thisAddOfferOverlays: BrochureView,
        brochureViewModel: BrochureViewModel,
        clippedOffers: List<OverlayOfferViewModel>
    ) {
        val pages = brochureViewModel.pages

        val offersOverlayAdapter = OffersOverlayAdapter(
            this,
            pages,
            {
                presenter.onOfferClicked(it)
            },
            { offer, holder ->
                holder.view.getLocationOnScreen(lastLongClickedOverlayTopLeftPosition)
                lastLongClickedOverlayViewHolder = holder
                presenter.saveOfferToShoppingList(offer.id, offer.page)
            },
            impressionTracker
        )
        thisAddOfferOverlays.addOverlayAdapter(offersOverlayAdapter)

        val glowAdapter = OfferGlowOverlayAdapter(brochureViewModel.pages)
        thisAddOfferOverlays.addOverlayAdapter(glowAdapter)
        // Handler() binds to the calling thread's looper, so the runnable runs on the UI thread.
        // The overflow tooltip is requested only when the premium panel is not open at that
        // moment.
        Handler().postDelayed({
            stopOnBoardingAnimation()
            presenter.displayOverflowIfNeeded(!bottomSheetVisible)
        }, 10_000) // stop the on boarding animation after 10 seconds
        offerGlowOverlayAdapter = glowAdapter
        val clippedAdapter = ClippedOffersOverlayAdapter(clippedOffers)
        thisAddOfferOverlays.addOverlayAdapter(clippedAdapter)
        clippedOffersOverlayAdapter = clippedAdapter
    }

    /**
     * Runs the back navigation in stages, and each stage may wait and re-enter. If the visible
     * pages are too far from the entry page, it finishes directly. If the view is zoomed, it
     * unzooms first. Otherwise it scrolls to the entry page, unless that page is already in place
     * or the preview image is already showing. Then it fades the preview image in as the shared
     * element.
     */
    private fun animateBackTransition() {
        val firstVisiblePage = binding.sioBrochureView.firstVisiblePage
        val lastVisiblePage = binding.sioBrochureView.lastVisiblePage
        if (min(
                abs(firstVisiblePage - entryBrochurePage),
                abs(lastVisiblePage - entryBrochurePage)
            ) > MAX_PAGES_TO_SCROLL_FOR_EXIT_TRANSITION
        ) {
            // finish() comes first so that overridePendingTransition in
            // setExitingActivityTransition applies to this finishing activity.
            finish()
            setExitingActivityTransition()
            return
        }
        // The listener removes itself once the zoom factor reaches exactly 1 and then restarts the
        // method, so the page checks below run against the unzoomed layout.
        if (binding.sioBrochureView.zoomFactor > 1.0f) {
            binding.sioBrochureView.addOnZoomListener(object : BrochureView.OnZoomListener {
                override fun onZoom(zoomFactor: Float) {
                    if (zoomFactor == 1.0f) {
                        binding.sioBrochureView.removeOnZoomListener(this)
                        animateBackTransition()
                    }
                }
            })
            binding.sioBrochureView.zoomTo(1f)
            return
        }
        // A visible preview image means the shared element is already on screen, so no scroll is
        // needed.
        if (binding.sioBrochurePreviewPageImage.visibility != View.VISIBLE) {
            if (binding.sioBrochureView.firstVisibleItemPosition == entryBrochurePage) {
                val recyclerView = binding.sioBrochureView.recyclerView
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val viewAtPosition = layoutManager.findViewByPosition(entryBrochurePage)
                    if (viewAtPosition != null) {
                        val brochureViewX = viewAtPosition.x
                        // The page counts as in place when its left edge equals the view's margin.
                        // The entry page is then already at its resting position.
                        if (brochureViewX == binding.sioBrochureView.margin.toFloat()) { // no scrolling needed if the entry page is already in place
                            fadeInShareElementAndNavigateBack()
                            return
                        }
                    }
                }
            }
            // The listener is registered before the animated scroll starts, so the idle state at
            // the end of that scroll is caught; it then unregisters itself so later scrolls do not
            // trigger navigation again.
            binding.sioBrochureView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        fadeInShareElementAndNavigateBack()
                        binding.sioBrochureView.recyclerView.removeOnScrollListener(this)
                    }
                }
            })
            binding.sioBrochureView.setCurrentPage(entryBrochurePage, true)
        } else
            fadeInShareElementAndNavigateBack()
    }

    /**
     * Animates the sheet from its measured height to desiredHeight. The start falls back to the
     * layout-param height when the sheet is null. Each frame writes layoutParams.height and
     * requests a layout, and the flag is set again at the end so the next resize can run.
     */
    internal fun animateOfferBottomSheetHeight(
        layoutParams: CoordinatorLayout.LayoutParams,
        desiredHeight: Int
    ) {
        val valueAnimator =
            ValueAnimator.ofInt(offerBottomSheet?.height ?: layoutParams.height, desiredHeight)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.duration =
            resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        valueAnimator.addUpdateListener {
            if (layoutParams.height == desiredHeight) {
                offerBottomSheetAnimationFinished = true
            }
            layoutParams.height = it.animatedValue as Int
            offerBottomSheet?.requestLayout()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                offerBottomSheetAnimationFinished = true
            }
        })

        valueAnimator.start()
    }

    /**
     * Crops the offer's region out of the page bitmap on the io scheduler and scales it to the
     * on-screen page size. On the UI scheduler it places the crop where the long-pressed overlay
     * sat, then flies it into the shopping list icon while shrinking it to zero. A null model uses
     * the whole page: offsets 0 and size fraction 1.
     */
    private fun animateOfferSavedToShoppingList(
        overlayOfferViewModel: OverlayOfferViewModel?,
        pageBitmap: Bitmap,
        animationFinishedCallback: () -> Unit
    ) {
        Single.fromCallable {
            // Example: a 1000x1400 bitmap shown in a 700 px tall view gives a scale of 0.5. An
            // offer at x 0.2 with width 0.3 crops from x 200 with width 300, and ends up 150 px
            // wide.
            val brochureHeightScale = binding.sioBrochureView.height.toFloat() / pageBitmap.height
            val clipOffsetX = (pageBitmap.width * (overlayOfferViewModel?.x ?: 0f))
            val clipOffsetY = (pageBitmap.height * (overlayOfferViewModel?.y ?: 0f))
            val clipWidth = (pageBitmap.width * (overlayOfferViewModel?.width ?: 1f))
            val clipHeight = (pageBitmap.height * (overlayOfferViewModel?.height ?: 1f))

            val matrix = Matrix()
            matrix.postScale(brochureHeightScale, brochureHeightScale)
            return@fromCallable Bitmap.createBitmap(
                pageBitmap,
                clipOffsetX.toInt(),
                clipOffsetY.toInt(),
                clipWidth.toInt(),
                clipHeight.toInt(),
                matrix,
                true
            )
        }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe { clippedImage ->
                val menuActionView = shoppingListMenuActionView
                // If the pressed overlay has been detached, for example after recycling, or the
                // menu icon is missing, nothing is animated. The callback still runs so the clip
                // circle is added.
                if (lastLongClickedOverlayViewHolder?.view?.parent == null || menuActionView == null) {
                    animationFinishedCallback()
                    return@subscribe
                }

                // View x and y are relative to sioLayout, so screen coordinates are converted by
                // subtracting the layout's own screen position. Example: overlay at screen (300,
                // 500) with the layout at (0, 80) gives local (300, 420).
                val parentCoordinates = IntArray(2)
                binding.sioLayout.getLocationOnScreen(parentCoordinates)

                // the clipped image starts where the long clicked overlay is shown
                val clippedImageView = ImageView(this).apply {
                    setImageBitmap(clippedImage)
                    x = (lastLongClickedOverlayTopLeftPosition[0] - parentCoordinates[0]).toFloat()
                    y = (lastLongClickedOverlayTopLeftPosition[1] - parentCoordinates[1]).toFloat()
                }
                binding.sioLayout.addView(
                    clippedImageView,
                    ViewGroup.LayoutParams(clippedImage.width, clippedImage.height)
                )

                // The target subtracts half the image size from the icon's center so that the
                // image center lands on the icon center while it scales down.
                val screenCoordinates = IntArray(2)
                menuActionView.getLocationOnScreen(screenCoordinates)

                // and shrinks into the shopping list menu icon
                clippedImageView.animate()
                    .x((screenCoordinates[0] - parentCoordinates[0] + menuActionView.width / 2 - clippedImage.width / 2).toFloat())
                    .y((screenCoordinates[1] - parentCoordinates[1] + menuActionView.height / 2 - clippedImage.height / 2).toFloat())
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(resources.getInteger(android.R.integer.config_longAnimTime).toLong())
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction {
                        // The temporary view is removed before the callback so it does not stay in
                        // the layout.
                        binding.sioLayout.removeView(clippedImageView)
                        animationFinishedCallback()
                    }
                    .start()
            }
    }

    /**
     * Called from initialScrollToPage with the horizontal offset where the entry page will sit.
     * The preview slides there, and only then does the presenter hear that the entry page is
     * initialized.
     */
    internal fun animatePreviewImageOffsetXAndReveal(offsetX: Int) {
        ViewCompat.animate(binding.sioBrochurePreviewPageImage)
            .x(offsetX.toFloat())
            .setDuration(animationDuration)
            .withEndAction {
                presenter.onBrochureEntryPageInitialized()
            }.start()
    }

    /**
     * Pulses the shopping list icon from 1.0 to 1.5 and back, each half taking the long animation
     * time. The shrink starts in onAnimationEnd; Android also calls that after a cancel, so the
     * icon returns to 1.0 in that case too.
     */
    internal fun animateShoppingListIcon() {
        shoppingListMenuActionView?.let { actionView ->
            val growAnimator = ValueAnimator.ofFloat(1.0f, 1.5f)
            growAnimator.duration =
                resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            growAnimator.interpolator = DecelerateInterpolator()
            growAnimator.addUpdateListener {
                val scale = it.animatedValue as Float
                actionView.scaleX = scale
                actionView.scaleY = scale
            }
            growAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    ValueAnimator.ofFloat(1.5f, 1.0f).apply {
                        duration =
                            resources.getInteger(android.R.integer.config_longAnimTime)
                                .toLong()
                        interpolator = AccelerateInterpolator()
                        addUpdateListener { shrinkAnimator ->
                            val scale = shrinkAnimator.animatedValue as Float
                            actionView.scaleX = scale
                            actionView.scaleY = scale
                        }
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

            growAnimator.start()
        }
    }

    /**
     * Used for a clipping on a brochure without offers. It loads the page's normal image and
     * animates the whole page as a null offer region. It returns without calling either callback
     * when the brochure or its pages are null. List.get throws when the holder's page index is
     * outside the list.
     */
    private fun createBookmarkSavedAnimation(
        overlayViewHolder: OverlayViewHolder,
        animationFinishedCallback: () -> Unit,
        animationFailedCallback: () -> Unit
    ) {
        val brochurePageViewModel =
            binding.sioBrochureView.brochure?.pages?.get(overlayViewHolder.page) ?: return
        imageLoader.loadUrl(
            brochurePageViewModel.normalImageUrl,
            object : ImageLoaderTarget {
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    animationFailedCallback()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                }

                override fun onBitmapLoaded(bitmap: Bitmap) {
                    animateOfferSavedToShoppingList(
                        null, bitmap, animationFinishedCallback
                    )
                }
            },
            false
        )
    }

    /**
     * Same flow as createBookmarkSavedAnimation, but it crops the offer's own region out of the
     * loaded page image. A load failure goes to animationFailedCallback, which the callers also
     * use to add the clip circle.
     */
    private fun createOfferSavedAnimation(
        overlayOfferViewModel: OverlayOfferViewModel,
        animationFinishedCallback: () -> Unit,
        animationFailedCallback: () -> Unit
    ) {
        val brochurePageViewModel =
            binding.sioBrochureView.brochure?.pages?.get(overlayOfferViewModel.page) ?: return
        imageLoader.loadUrl(
            brochurePageViewModel.normalImageUrl,
            object : ImageLoaderTarget {
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    animationFailedCallback()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

                }

                override fun onBitmapLoaded(bitmap: Bitmap) {
                    animateOfferSavedToShoppingList(
                        overlayOfferViewModel, bitmap, animationFinishedCallback
                    )
                }
            },
            false
        )
    }

    /**
     * Fades only the arrow and bubble to alpha 0; the tooltip root stays VISIBLE.
     */
    private fun dismissDownloadDialog() {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.downloadTooltip.tooltipArrow, "alpha", 0f),
                ObjectAnimator.ofFloat(binding.downloadTooltip.tooltipBubble, "alpha", 0f)
            )
            start()
        }
    }

    /**
     * Alpha is set to 0 in the start action so the fade begins from transparent even if the view
     * was left opaque. finishAfterTransition then runs the shared-element return from this preview
     * image.
     */
    private fun fadeInShareElementAndNavigateBack() {
        binding.sioBrochurePreviewPageImage.visibility = View.VISIBLE
        ViewCompat.animate(binding.sioBrochurePreviewPageImage)
            .withStartAction {
                binding.sioBrochurePreviewPageImage.alpha = 0f
                binding.sioBrochurePreviewPageImage.visibility = View.VISIBLE
            }
            .alpha(1f)
            .setDuration(animationDuration)
            .withEndAction {
                ActivityCompat.finishAfterTransition(this)
                setExitingActivityTransition()
            }.start()
    }

    /**
     * Store finder height plus peek header height. When one bottom-sheet fragment hides, this is
     * added to the height of the fragment that is still visible.
     */
    private fun fixedBottomSheetHeight(): Int =
        resources.getDimensionPixelSize(R.dimen.bottomsheet_store_finder_fragment_height) +
                resources.getDimensionPixelSize(R.dimen.bottomsheet_peek_header_height)

    /**
     * Resolves the theme's actionBarSize attribute and falls back to 0 when it is absent. The
     * TypedArray is recycled after reading.
     */
    private fun getActionBarHeight(): Int {
        val attrs = intArrayOf(android.R.attr.actionBarSize)
        val a = theme.obtainStyledAttributes(attrs)
        val actionBarHeight = a.getDimension(0, 0f).toInt()
        a.recycle()
        return actionBarHeight
    }

    /**
     * Example: 2000 px screen height, 60 px status bar and 112 px action bar give 2000 - 60 - 56 =
     * 1884. Only half the action bar height is subtracted.
     */
    internal fun getBottomSheetMaxHeight(displayMetrics: DisplayMetrics): Int {
        return displayMetrics.heightPixels - getStatusBarHeight() - getActionBarHeight() / 2
    }

    /**
     * Null when the A/B solution has no entry for this brochure id. Callers treat null and blank
     * alike: the download menu item is hidden and downloads are skipped.
     */
    private fun getDownloadUrl(): String? =
        abTestResolver.getAbTestSolution(
            AbTest.BrochureDownloads,
            brochureDownloadSolution
        )[brochureId.toString()]

    /**
     * Looks up the platform's "status_bar_height" dimension by name and returns 0 when the
     * identifier is not found.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * The shared-element back animation is used only when the launch intent carried a transition
     * name and this instance was not recreated from saved state.
     */
    private fun hasTransitionAnimation(): Boolean =
        intent.getStringExtra("extraTransitionName") != null && !createdFromSavedInstance

    /**
     * After fading out, the image is set GONE and its alpha is put back to 1, so
     * fadeInShareElementAndNavigateBack can show it again. The brochure view is enabled here
     * because initViews disabled it.
     */
    private fun hidePreviewImage() {
        ViewCompat.animate(binding.sioBrochurePreviewPageImage)
            .alpha(0f)
            .setDuration(animationDuration)
            .withEndAction {
                binding.sioBrochurePreviewPageImage.visibility = View.GONE
                binding.sioBrochurePreviewPageImage.alpha = 1f
                binding.sioBrochureView.isEnabled = true
            }.start()
    }

    /**
     * Phones in portrait keep full width. Every other case gets 66% of the screen width, centered.
     * Example: 1200 px wide gives width 792 and left margin 204.
     */
    private fun initBottomSheetWidth(bottomSheetView: View) {
        if (deviceUtils.isSmartphone && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) return

        val width = (resources.displayMetrics.widthPixels * 0.66f)
        val margin = (resources.displayMetrics.widthPixels - width) / 2

        bottomSheetView.layoutParams = (bottomSheetView.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                this.width = width.toInt()
                leftMargin = margin.toInt()
            }
    }

    /**
     * Runs once per activity, guarded by the null check. It wires the offer sheet's behavior
     * callback, makes a header tap collapse the sheet, and registers the layout listener that
     * feeds offerFragmentSizeObservable.
     */
    private fun initOfferBottomSheet() {
        if (offerBottomSheet != null) return

        offerBottomSheet = findViewById(R.id.offerBottomSheet)
        val offerBottomSheetBehavior = BottomSheetBehavior.from<View>(offerBottomSheet!!)
        // Only acts from the expanded state; taps in any other state are ignored.
        val stateChanger: (View) -> Unit = {
            if (offerBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                offerBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        findViewById<ViewGroup>(R.id.header_container).setOnClickListener(stateChanger)
        offerBottomSheet?.let { initBottomSheetWidth(it) }

        offerBottomSheetBehavior.setBottomSheetCallback(object : BaseBottomSheetCallback(
            "offer_details",
            offerBottomSheetBehavior,
            screenTrackingManager,
            lifecycle,
            0
        ) {
            var bottomOfferSheetBackViewHack: View? = null

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                super.onSlide(bottomSheet, slideOffset)
                // The back view's alpha follows half the slide offset: fully expanded (1.0) gives
                // 0.5. At offset 0 it is hidden.
                bottomOfferSheetBackViewHack?.alpha = slideOffset / 2
                if (slideOffset == 0f) {
                    bottomOfferSheetBackViewHack?.visibility = View.GONE
                }
            }

            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                super.onStateChanged(bottomSheet, newState)
                // Expanded marks the offer as visible, which makes the premium panel collapse
                // itself. Collapsed or hidden removes the details fragment, so the next open adds
                // a fresh one.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        offerVisible = true
                        bottomSheetVisible = false
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                        if (bottomOfferSheetBackViewHack == null) {
                            bottomOfferSheetBackViewHack = findViewById(R.id.bottomOfferSheetBackViewHack)
                            bottomOfferSheetBackViewHack?.setOnClickListener(stateChanger)
                        }
                        bottomOfferSheetBackViewHack?.visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        offerVisible = false
                        bottomSheetVisible = false
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        removeOfferBottomSheet()
                    }
                }
            }
        })

        // Detaches any previously registered layout listener before a new one is created and
        // stored in the same field.
        removeOfferBottomSheetListener()

        // Emits the details list height after each layout pass, or 0 when the list is not there
        // yet. resizeOfferBottomSheet ignores zero heights.
        layoutMeasuredObserver = ViewTreeObserver.OnGlobalLayoutListener {
            val offerDetailsList =
                offerBottomSheet?.findViewById<ViewGroup>(R.id.offerDetailsList)
            offerFragmentSizeObservable.onNext(offerDetailsList?.height ?: 0)
        }

        offerBottomSheet?.findViewById<View>(R.id.brochure_offer_bottom_sheet_container)
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(layoutMeasuredObserver)
    }

    /**
     * Forwards every zoom change to the presenter for tracking.
     */
    private fun initTracking() {
        binding.sioBrochureView.addOnZoomListener(object : BrochureView.OnZoomListener {
            override fun onZoom(zoomFactor: Float) {
                presenter.onBrochureZoomed(zoomFactor)
            }
        })
    }

    /**
     * The brochure view stays disabled until hidePreviewImage enables it, so touches do not reach
     * it while the preview image covers it.
     */
    private fun initViews() {
        binding.sioBrochureView.isEnabled = false

        toolbar = findViewById<View>(R.id.sioQuameBexTopToolbar) as Toolbar
        val layoutParams = binding.sioQuameBexToolbarProgress.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL

        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeButtonEnabled(true)
        }

        // The navigation icon is set after setSupportActionBar so it applies to the toolbar now
        // acting as the action bar.
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24px)

        binding.sioBrochurePreviewPageImage.setDisableScaling(true)
    }

    /**
     * Blocks dragging of the premium panel while a fragment, such as the pages overview, is on the
     * back stack. The first listener turns dragging back on and unregisters itself once the back
     * stack is empty.
     */
    private fun onFragmentOpened() {
        bottomSheetLayout?.let { layout ->
            val behavior = BottomSheetBehavior.from(layout) as? SafeBottomSheetBehavior
            behavior?.allowUserDragging = false

            // Declared as lateinit first so the lambda can refer to itself when unregistering.
            lateinit var bottomSheetDragBackStackChangedListener: FragmentManager.OnBackStackChangedListener
            bottomSheetDragBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
                if (supportFragmentManager.backStackEntryCount == 0) {
                    supportFragmentManager.removeOnBackStackChangedListener(
                        bottomSheetDragBackStackChangedListener
                    )
                    behavior?.allowUserDragging = true
                }
            }
            supportFragmentManager.addOnBackStackChangedListener(
                bottomSheetDragBackStackChangedListener
            )
        }

        lateinit var screenTrackingBackStackChangedListener: FragmentManager.OnBackStackChangedListener
        screenTrackingBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                supportFragmentManager.removeOnBackStackChangedListener(
                    screenTrackingBackStackChangedListener
                )
            }
        }
        supportFragmentManager.addOnBackStackChangedListener(screenTrackingBackStackChangedListener)
    }

    private fun onNextButtonClick() {
        presenter.onNextClicked()
    }

    /**
     * Opens the Storage Access Framework create-document picker for a PDF. The URI the user picks
     * comes back through onActivityResult as the download target.
     */
    private fun openSaveDialog() {
        val i = Intent(Intent.ACTION_CREATE_DOCUMENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "application/pdf"
        i.putExtra(Intent.EXTRA_TITLE, "prospekt.pdf")
        startActivityForResult(i, REQUEST_CODE_DOWNLOAD_BROCHURE)
    }

    /**
     * Removes the offer from the clipped-offers overlay, which marks saved offers, and refreshes
     * its page with the extra true flag.
     */
    private fun removeClippingCircle(overlayOfferViewModel: OverlayOfferViewModel) {
        clippedOffersOverlayAdapter?.removeOffer(overlayOfferViewModel)
        binding.sioBrochureView.refreshPage(overlayOfferViewModel.page, true)
    }

    /**
     * Removes the circle from the clippings overlay of brochures without offers. The clipping
     * dialog's cancel paths use it.
     */
    private fun removeClippingCircleFromView(overlayOfferViewModel: OverlayOfferViewModel) {
        clippingsOverlayAdapter?.removeClippingCircle(overlayOfferViewModel)
        binding.sioBrochureView.refreshPage(overlayOfferViewModel.page)
    }

    private fun removeOfferBottomSheetListener() {
        layoutMeasuredObserver?.let {
            offerBottomSheet?.findViewById<View>(R.id.brochure_offer_bottom_sheet_container)
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(it)
        }
    }

    /**
     * Sizes the offer sheet to its content plus header, capped at the layout height minus the
     * header. Example: layout 1600 and header 100 give a cap of 1500; a list of 900 gives 1000,
     * and a list of 2000 gives 1600. It returns while any height is 0 or an animation runs.
     * runOnUiThread is needed because throttleLast emits on RxJava's computation scheduler.
     */
    private fun resizeOfferBottomSheet() {
        if(!offerBottomSheetAnimationFinished) {
            return
        }

        offerBottomSheet?.let { view ->
            val header =
                view.findViewById<ViewGroup>(R.id.header_container)
            val headerHeight = header?.height ?: 0

            val offerDetailsContainer =
                view.findViewById<ViewGroup>(R.id.offer_details_scroller)
            val scrollViewHeight = offerDetailsContainer?.height ?: 0

            val offerDetailsList =
                view.findViewById<ViewGroup>(R.id.offerDetailsList)
            val offerDetailsListHeight = offerDetailsList?.height ?: 0

            val maxHeight = binding.sioLayout.height - headerHeight

            if (headerHeight == 0 || scrollViewHeight == 0 || offerDetailsListHeight == 0) {
                return
            }

            val desiredHeight = min(maxHeight, offerDetailsListHeight) + headerHeight

            val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
            if (layoutParams.height != desiredHeight) {
                offerBottomSheetAnimationFinished = false
                runOnUiThread {
                    animateOfferBottomSheetHeight(layoutParams, desiredHeight)
                }
            }
        }
    }

    /**
     * An empty text falls back to the suggested name. The presenter receives a copy of the model
     * carrying that name and the current view mode. The icon pulse, toast and fly animation
     * follow, and both the success and failure callbacks add the circle.
     */
    internal fun saveClippingCircle(
        text: String,
        nameSuggestion: String,
        overlayOfferViewModel: OverlayOfferViewModel
    ) {
        val offerName = text.ifEmpty { nameSuggestion }
        presenter.saveClippingOffer(
            overlayOfferViewModel.copy(
                name = offerName
            ),
            getViewMode(resources)
        )
        animateShoppingListIcon()
        StyledToastWrapper.showText(this, R.string.shoppinglist_added_toast, StyledToastWrapper.Duration.LONG)
        createBookmarkSavedAnimation(
            lastLongClickedOverlayViewHolder!!,
            {
                addClippingCircle(overlayOfferViewModel)
            },
            {
                addClippingCircle(overlayOfferViewModel)
            }
        )
    }

    /**
     * Only launches whose brochureSource is "QuameBexNext" get the slide-to-bottom exit; all
     * others keep the default transition.
     */
    private fun setExitingActivityTransition() {
        if (presenter.brochureSource == "QuameBexNext") {
            overridePendingTransition(
                R.anim.slide_in_from_top_smooth,
                R.anim.slide_out_to_bottom_smooth
            )
        }
    }

    /**
     * Waits for the offer header view to exist, because it belongs to the fragment that was just
     * added. Tries 0 and 1 each look it up, 100 ms apart, and try 2 stops, so there are at most
     * two lookups. Retries also stop once the activity is finishing.
     */
    private fun setOfferTitle(header: String, tries: Int = 0) {
        if (tries < 2 && !isFinishing) {
            if (offerTitle == null) {
                offerTitle = findViewById(R.id.offerHeader)
            }
            if (offerTitle == null) {
                Handler().postDelayed(
                    {
                        setOfferTitle(header, tries + 1)
                    },
                    100L
                )
            } else {
                offerTitle?.text = header
            }
        }
    }

    /**
     * With a usable URL, the preview image is shown under the shared transition name. Without one,
     * the entry page is reported as loaded at PREVIEW quality right away, so the presenter's load
     * sequence still advances.
     */
    private fun setPreviewImage(
        previewImageUrl: String?,
        transitionName: String?
    ) {
        if (!previewImageUrl.isNullOrBlank()) {
            binding.sioBrochurePreviewPageImage.visibility = View.VISIBLE
            ViewCompat.setTransitionName(
                binding.sioBrochurePreviewPageImage,
                transitionName
            )

            imageLoader.loadUrl(
                previewImageUrl,
                binding.sioBrochurePreviewPageImage
            )
        } else {
            presenter.onBrochurePageLoaded(
                entryBrochurePage,
                Quality.PREVIEW
            )
        }
    }

    /**
     * Makes the download tooltip visible, makes taps on its background or bubble dismiss it, and
     * fades the arrow and bubble in together.
     */
    private fun setupDownloadOverflowView() {
        binding.downloadTooltip.apply {
            root.visibility = View.VISIBLE
            tooltipBackground.setOnClickListener {
                dismissDownloadDialog()
            }
            tooltipBubble.setOnClickListener {
                dismissDownloadDialog()
            }
        }
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.downloadTooltip.tooltipArrow, "alpha", 1f),
                ObjectAnimator.ofFloat(binding.downloadTooltip.tooltipBubble, "alpha", 1f)
            )
            start()
        }
    }

    /**
     * Fades the overflow bubble on the first touch-down anywhere on the view. Returning false
     * leaves the touch unconsumed, so views underneath still receive it.
     */
    internal fun setupOverflowDismissListener(view: View) {
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.overflowTooltip.tooltipBubble.animate()
                    .alpha(0f)
            }
            false
        }
    }

    /**
     * The dismiss listener is attached 1 s after the tooltip appears, so a touch already in
     * progress does not hide it immediately.
     */
    private fun setupOverflowView() {
        binding.overflowTooltip.apply {
            root.visibility = View.VISIBLE
            Handler().postDelayed({
                setupOverflowDismissListener(root)
            }, 1000L)
        }
        binding.overflowTooltip.tooltipBubble.animate().alpha(1f)
    }

    /**
     * Any existing details fragment is removed before the new one is added under the same tag, so
     * only one is shown. The referrer defaults to "Organic". offerId is cleared afterwards, so a
     * deeplinked offer opens only once and the tracking listener's offerId == null check turns
     * true.
     */
    private fun showOfferBottomSheet(offerId: String, brochureId: Long, pageNumber: Int) {
        val offerDetailsFragment = OfferDetailsFragment.Launch.newInstance(
            OpenOfferRequest(
                offerId,
                brochureId,
                pageNumber,
                presenter.brochureSource,
                presenter.referrer ?: "Organic",
                latitude,
                longitude,
                presenter.brochureEngagementId
            )
        )

        val offerDetailsFragmentCheck = supportFragmentManager.findFragmentByTag("OfferDetailsFragment")

        supportFragmentManager.beginTransaction().apply {
            offerDetailsFragmentCheck?.let { remove(it) }
            add(R.id.brochure_offer_bottom_sheet_container, offerDetailsFragment, "OfferDetailsFragment")
        }.commit()

        closeButton?.setOnClickListener {
            onBackPressed()
        }

        BottomSheetBehavior.from(
            findViewById<ViewGroup>(R.id.offerBottomSheet)
        ).state = BottomSheetBehavior.STATE_EXPANDED

        this.offerId = null
    }

    /**
     * Removes the glow adapter and nulls the field, so calling it again does nothing. The null
     * field is what the premium panel's collapsed state passes to displayOverflowIfNeeded.
     */
    private fun stopOnBoardingAnimation() {
        offerGlowOverlayAdapter?.let {
            binding.sioBrochureView.removeOverlayAdapter(it)
            binding.sioBrochureView.refreshOverlays()
            offerGlowOverlayAdapter = null
        }
    }

    /**
     * Applies the height computed from the remaining fragment's height to the premium panel,
     * capped by getBottomSheetMaxHeight.
     */
    private fun swapBottomSheetHeight(height: Int, sumOfBottomSheetHeight: (Int) -> Int) {
        val bottomSheet = findViewById<ViewGroup>(R.id.bottomSheet)
        swapBottomSheetHeight(
            bottomSheet,
            getBottomSheetMaxHeight(resources.displayMetrics),
            sumOfBottomSheetHeight(height)
        )
    }

    /**
     * Sets the sheet height to the smaller of the wanted height and maxHeight. Example: wanted
     * 2100 with max 1884 gives 1884.
     */
    internal fun swapBottomSheetHeight(
        bottomSheetLayout: ViewGroup,
        maxHeight: Int,
        bottomSheetHeight: Int
    ) {
        val params =
            bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.height = if (maxHeight > bottomSheetHeight) bottomSheetHeight else maxHeight
    }

    /**
     * Runs block only when condition is false; here it zeroes the other fragment's height when
     * that fragment is not visible.
     */
    private fun swapUnless(condition: Boolean, block: () -> Unit) {
        if (!condition) block()
    }

    /**
     * Builds the tracking source from extras and reports initialization. When query type and label
     * are both present, the query becomes query_type_label, for example "shoes_category_men".
     * Campaign links replace the query with the slot id ("0" if absent) and read the campaign
     * channel. If the query ends up null or empty, the package name is used.
     */
    private fun trackBrochureInitialized() {
        var query: String? = intent.getStringExtra("query")
        val brochureQueryType: String? = intent.getStringExtra("brochureQueryType")
        val brochureQueryLabel: String? = intent.getStringExtra("brochureQueryLabel")

        if (brochureQueryType != null && brochureQueryLabel != null) {
            query = "${query}_${brochureQueryType}_$brochureQueryLabel"
        }

        var campaignChannel: String? = null
        if (intent.getBooleanExtra("IsADbcLink", false)) {
            campaignChannel = intent.getStringExtra("campaignChannel")
            query = intent.getLongExtra("slotId", 0).toString()
        }

        val source = if (query.isNullOrEmpty()) packageName else query

        // "Offers" is the default when extras exist but lack "pageType"; with no extras at all the
        // value is an empty string.
        val pageType = intent.extras?.getString("pageType", "Offers") ?: ""
        val viewMode =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                "filmstrip"
            } else {
                "page_by_page"
            }

        presenter.onBrochureInitialized(
            latitude,
            longitude,
            source,
            pageType,
            campaignChannel,
            viewMode
        )
    }

    /**
     * Draws the new clip circle at once and opens a naming dialog. Save or Enter keeps the circle
     * and stores it. Cancel, back or an outside tap removes it again. Example suggestion:
     * publisher "P" on zero-based page 2 gives "P <page label> 3".
     */
    override fun addBrochureClippingCircle(overlayOfferViewModel: OverlayOfferViewModel) {
        clippingsOverlayAdapter?.addCircle(overlayOfferViewModel)
        binding.sioBrochureView.refreshPage(overlayOfferViewModel.page)
        // Stays null until the dialog is created below, so an Enter key before then is consumed
        // without saving.
        var alertDialog: AlertDialog? = null
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin =
            resources.getDimensionPixelSize(R.dimen.defaultHorizontalMargin)
        layoutParams.rightMargin =
            resources.getDimensionPixelSize(R.dimen.defaultHorizontalMargin)

        val nameSuggestion = String.format(
            LocaleUtils.deviceLocale,
            "%s %s %d",
            overlayOfferViewModel.publisher,
            resources.getString(R.string.page),
            overlayOfferViewModel.page + 1
        )

        val offerName = EditText(this).apply {
            setSingleLine(true)
            hint = nameSuggestion
            this.layoutParams = layoutParams
            // Enter saves with the typed text and dismisses the dialog; returning true consumes
            // the key so it adds no newline.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    alertDialog?.let {
                        saveClippingCircle(
                            text.toString(),
                            nameSuggestion,
                            overlayOfferViewModel
                        )
                        it.dismiss()
                    }
                    return@setOnKeyListener true
                }
                false
            }
        }

        val container = FrameLayout(this).apply {
            addView(offerName)
        }

        val dialogBuilder = AlertDialog.Builder(this, com.taltatia.styles.R.style.AlertDialogTheme).apply {
            setView(container)
            setTitle(R.string.add_new_item)
            setPositiveButton(R.string.action_save) { _, _ ->
                saveClippingCircle(offerName.text.toString(), nameSuggestion, overlayOfferViewModel)
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                removeClippingCircleFromView(overlayOfferViewModel)
            }
            setOnCancelListener {
                removeClippingCircleFromView(overlayOfferViewModel)
            }
        }

        // The dialog is 85% of the screen width, and the soft keyboard opens with it so the name
        // field can be typed into at once.
        alertDialog = dialogBuilder.create().apply {
            window?.apply {
                setLayout((resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            show()
        }
    }

    /**
     * Shown after a 300 ms delay on the UI thread.
     */
    override fun displayDownloadMenuToolTip() {
        Handler().postDelayed(
            { setupDownloadOverflowView() },
            300L
        )
    }

    /**
     * After 4 s the presenter is told the tooltip was displayed, and then the tooltip is shown.
     */
    override fun displayOverflowMenuToolTip() {
        Handler().postDelayed({
            presenter.overflowToolTipDisplayed()
            setupOverflowView()
        }, TimeUnit.SECONDS.toMillis(4))
    }

    /**
     * When page-by-page turning is off, scrolling stays enabled whatever the presenter asks; the
     * flag only matters in page-by-page mode.
     */
    override fun enableBrochurePageScrolling(enabled: Boolean) {
        binding.sioBrochureView.isScrollEnabled =
            if (!binding.sioBrochureView.isPageByPageTurningEnabled) true else enabled
    }

    override fun hideNextButton() {
        binding.sioNextButton.visibility = View.GONE
    }

    /**
     * Loads the logo into the premium panel header and makes a tap on it collapse the panel when
     * it is expanded.
     */
    override fun loadPublisherImage(url: String) {
        val logoImageView = findViewById<ImageView>(R.id.sioListLogo)
        imageLoader.loadUrl(
            url,
            logoImageView,
            true
        )
        val behavior = BottomSheetBehavior.from(findViewById<ViewGroup>(R.id.bottomSheet))
        val stateChanger: (View) -> Unit = {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        logoImageView.setOnClickListener(stateChanger)
    }

    /**
     * Only a RESULT_OK download request with a returned URI schedules the worker. The URL is
     * resolved again here, and an empty string is passed when no publisher name was stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_DOWNLOAD_BROCHURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val url = getDownloadUrl()
                    if (url.isNullOrBlank()) {
                        return
                    }
                    data?.data?.let { targetLocation ->
                        BrochureDownloadWorker.scheduleDownload(
                            this,
                            brochureId,
                            downloaderPublisherName ?: "",
                            url,
                            targetLocation
                        )
                        StyledToastWrapper.showText(
                            this,
                            getString(R.string.downloader_started),
                            StyledToastWrapper.Duration.LONG
                        )
                    }
                }
            }
        }
    }

    /**
     * Back unwinds in this order: a fragment back stack entry, then an expanded premium panel,
     * then an expanded offer sheet. Each is collapsed or popped instead of leaving. After that,
     * launches with a transition name animate back. Launches from a deeplink or notification go to
     * HomeActivity with the task cleared. All others use the default back.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return
        }

        val offersContainer = findViewById<ViewGroup>(R.id.bottomSheet)
        if (offersContainer != null) {
            val behavior = BottomSheetBehavior.from<View>(offersContainer)
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }

        val store = findViewById<ViewGroup>(R.id.offerBottomSheet)
        if (store != null) {
            val behavior = BottomSheetBehavior.from<View>(store)
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }

        if (hasTransitionAnimation()) {
            animateBackTransition()
        } else {
            val cameFrom = intent.extras?.getSerializable("cameFrom") as? CameFrom
            if (cameFrom == CameFrom.Deeplink || cameFrom == CameFrom.Notification) {
                val intent = Intent(this, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
                setExitingActivityTransition()
            }
        }
    }

    /**
     * Opens the selected offer, then tracks the click with fixed premium-panel placement and
     * ad-format values.
     */
    override fun onBrochureBottomSheetOfferSelected(
        offerId: String,
        name: String,
        brochureId: Long,
        pageNumber: Int,
        publisherName: String?,
        position: Int,
        publisherId: String?,
        contentOrigin: String
    ) {
        openOffer(offerId, brochureId, pageNumber, publisherName)
        trackOfferEngagementUseCase.run(
            BrochureOfferClick(
                brochureId,
                presenter.brochureEngagementId,
                pageNumber,
                offerId,
                name,
                "brochure_viewer_premium_panel",
                presenter.referrer,
                latitude,
                longitude,
                contentOrigin,
                position.toString(),
                publisherId,
                "ad_format__offer_card",
                "ad_placement__bv_premium_panel"
            )
        )
    }

    /**
     * Passes the selection from the brochures fragment straight to the presenter, which decides
     * how to open it.
     */
    override fun onBrochureSelected(
        brochureId: Long,
        pageCount: Int,
        isDynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: String,
        sourceAdFormat: String
    ) {
        presenter.brochureSelected(
            brochureId,
            pageCount,
            isDynamic,
            sourceType,
            sourceElement,
            sourceFeature,
            sourcePlacement,
            sourceAdFormat
        )
    }

    /**
     * Resizes the panel after the brochures fragment hides. The offers height is kept only while
     * the offers fragment is visible, otherwise 0, and the fixed store finder and header height is
     * added. It does nothing if the offers fragment is missing or of another type.
     */
    override fun onBrochuresFragmentHidden() {
        var brochuresHeight = resources.getDimensionPixelSize(R.dimen.bottomsheet_offers_fragment_height)
        val offersFragment = supportFragmentManager.findFragmentById(R.id.offersFragment)
        if (offersFragment is BrochureBottomSheetOffersFragment) {
            swapUnless(offersFragment.isVisible) { brochuresHeight = 0 }
            swapBottomSheetHeight(brochuresHeight) { brochureHeight ->
                brochureHeight + fixedBottomSheetHeight()
            }
        }
    }

    /**
     * Reads state either from savedInstanceState or, on a fresh start, from intent extras, and
     * finishes early when neither exists. It then sets up views, shows the preview image on fresh
     * starts only, and hands ids and source fields to the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_brochure)
        binding.sioNextButton.setOnClickListener {
            onNextButtonClick()
        }

        // The brochure view receives the injected loader before any brochure is shown.
        binding.sioBrochureView.imageLoader = imageLoader
        currentOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Orientation.LANDSCAPE else Orientation.PORTRAIT

        val extras = intent.extras
        val searchId: String?
        val brochureEngagementId: String?
        if (savedInstanceState != null) {
            createdFromSavedInstance = true
            brochureId = savedInstanceState.getLong("id", 0L)
            brochureEngagementId = savedInstanceState.getString(BUNDLE_KEY_BROCHURE_ENGAGEMENT_ID)
            searchId = savedInstanceState.getString("searchId")
            brochurePageCount = savedInstanceState.getInt("pageCount", 1)
            // On restore, the current page is the first visible page written by
            // onSaveInstanceState.
            currentBrochurePage = savedInstanceState.getInt(BROCHURE_CURRENT_PAGE, 1)
            entryBrochurePage = savedInstanceState.getInt(BROCHURE_ENTRY_PAGE, 0)
            latitude = savedInstanceState.getDouble("extraLatitude", 0.0)
            longitude = savedInstanceState.getDouble("extraLongitude", 0.0)
            with(presenter) {
                brochureSource = savedInstanceState.getString(
                    "pageType",
                    "Offers"
                )
                referrer = savedInstanceState.getString("referrer")
                initEventTracked = savedInstanceState.getBoolean(INIT_EVENT_TRACKED)
                campaignId = savedInstanceState.getString(CAMPAIGN_ID)
            }

            offerId = savedInstanceState.getString("offerId")
            contentOrigin = savedInstanceState.getString("contentOrigin")
            isBottomSheetAnimated = savedInstanceState.getBoolean(IS_BOTTOM_SHEET_ANIMATED)
            pageType = savedInstanceState.getString(
                "pageType",
                "Offers"
            )
            offerPlacementOrigin = savedInstanceState.getString("placementOrigin")
            offerAdFormatOrigin = savedInstanceState.getString("adFormatOrigin")
            isOfferClickTracked = savedInstanceState.getBoolean("isOfferClickTracked")
            downloaderPublisherName = savedInstanceState.getString("publisherName")
        } else {
            // Without saved state or extras there is no brochure id, so the error is logged
            // through Hipster and the activity closes before any view setup.
            if (extras == null) {
                Hipster.e(
                    "Activity started without state or extras. Can't show brochure without id. Intent = %s",
                    intent.toString()
                ).send()
                finish()
                return
            }
            brochureId = extras.getLong("id")

            brochureEngagementId = extras.getString(BUNDLE_KEY_BROCHURE_ENGAGEMENT_ID)
            searchId = extras.getString("searchId")
            brochurePageCount = extras.getInt("pageCount", 1)
            presenter.referrer = extras.getString("referrer")
            // The extra is 1-based and the field is 0-based; the entry page also becomes the
            // starting current page.
            entryBrochurePage = extras.getInt("page", 1) - 1
            currentBrochurePage = entryBrochurePage
            with(presenter) {
                brochureSource = extras.getString(
                    "pageType",
                    "Offers"
                )
                campaignId = null
            }

            latitude = extras.getDouble("extraLatitude", 0.0)
            longitude = extras.getDouble("extraLongitude", 0.0)
            offerId = extras.getString("offerId")
            contentOrigin = extras.getString("contentOrigin")
            pageType = extras.getString("pageType", "Offers")
            offerPlacementOrigin = extras.getString("placementOrigin")
            offerAdFormatOrigin = extras.getString("adFormatOrigin")
            isOfferClickTracked = extras.getBoolean("isOfferClickTracked")
            downloaderPublisherName = extras.getString("publisherName")
        }

        // Launches from a notification or deeplink reset the seen flag, so the download tooltip
        // can appear again.
        val cameFrom = intent.extras?.getSerializable("cameFrom") as? CameFrom
        if (cameFrom == CameFrom.Notification || cameFrom == CameFrom.Deeplink) {
            appSettings.preferences.hasSeenDownloadTooltip = false
        }

        initViews()

        // Only fresh starts load the preview image; restored instances skip it.
        if (extras != null && savedInstanceState == null) {
            setPreviewImage(
                extras.getString("previewUrl"),
                extras.getString("extraTransitionName")
            )
        }

        initTracking()
        this.searchId = searchId
        // A new random engagement id is created when none was passed or saved. onSaveInstanceState
        // stores the presenter's id, so recreation keeps it.
        presenter.setBrochureIdAndPage(
            brochureId,
            brochureEngagementId ?: UUID.randomUUID().toString(),
            searchId,
            currentBrochurePage,
            offerId,
            pageType,
            extras?.getString("source_ad_format"),
            extras?.getString("source_placement"),
            extras?.getString("source_feature"),
            extras?.getString("source_element")
        )
    }

    /**
     * Applies the heart icon and visibility chosen before the menu existed; items stay hidden
     * while no visibility has been requested.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.new_brochure_viewer_menu, menu)
        optionsMenu = menu
        favoriteMenuItemView = menu.findItem(R.id.menu_favorite)
        downloadMenuItemView = menu.findItem(R.id.menu_download)
        favoriteMenuItemViewDrawable?.let {
            favoriteMenuItemView?.icon = it
        }
        setMenuItemsVisibility(menuItemsVisibility ?: false)
        menu.capitalizeTitles()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The presenter's exit hook runs only on a real finish, not on a configuration change. The
     * layout listener is detached and the size stream completed in both cases.
     */
    override fun onDestroy() {
        if (isFinishing) {
            presenter.onBrochureExit()
        }
        removeOfferBottomSheetListener()
        offerFragmentSizeObservable.onComplete()
        super.onDestroy()
    }

    /**
     * Opens the store finder for this brochure's publisher with the premium-panel source; an
     * unloaded brochure gives an empty name.
     */
    override fun onMapClick() {
        val brochureName = binding.sioBrochureView.brochure?.publisherName ?: ""
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(
            this,
            brochureId,
            brochureName,
            "brochure_viewer_premium_panel"
        )
    }

    override fun onOfferRemovedFromShoppingList(offerId: String, pageNumber: Int) {
        presenter.onOfferRemovedFromShoppingList(offerId, pageNumber)
    }

    override fun onOfferSavedToShoppingList(offerId: String, pageNumber: Int) {
        presenter.onOfferSavedToShoppingList(offerId, pageNumber)
    }

    /**
     * Mirror of onBrochuresFragmentHidden: the brochures height is kept only while the brochures
     * fragment is visible, and the fixed height is added.
     */
    override fun onOffersFragmentHidden() {
        var offersHeight = resources.getDimensionPixelSize(R.dimen.bottomsheet_brochures_fragment_height)
        val brochuresFragment = supportFragmentManager.findFragmentById(R.id.brochuresFragment)

        if (brochuresFragment is BrochureBottomSheetBrochuresFragment) {
            swapUnless(brochuresFragment.isVisible) { offersHeight = 0 }
            swapBottomSheetHeight(offersHeight) { brochureHeight ->
                brochureHeight + fixedBottomSheetHeight()
            }
        }
    }

    /**
     * Home and every known item return true after acting; unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_shopping_list -> {
                presenter.onShoppingListMenuItemClicked()
                return true
            }
            R.id.menu_overview -> {
                presenter.onPagesOverviewMenuItemClicked()
                return true
            }
            R.id.menu_favorite -> {
                presenter.onFavoriteMenuItemClicked(this)
                return true
            }
            R.id.menu_more -> {
                presenter.onOverflowMenuClicked()
                return true
            }
            R.id.menu_download -> {
                presenter.onDownloadClicked()
                return true
            }
            R.id.menu_store_location -> {
                presenter.onStoreLocationMenuItemClicked()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPageChanged(
        firstVisiblePage: Int,
        lastVisiblePage: Int
    ) {
        presenter.onBrochureScrolled(
            firstVisiblePage,
            lastVisiblePage
        )
    }

    /**
     * Records the loaded page as current before telling the presenter, so refreshClippings redraws
     * that page.
     */
    override fun onPageLoaded(
        page: Int,
        quality: Quality
    ) {
        this.currentBrochurePage = page
        presenter.onBrochurePageLoaded(
            page,
            quality
        )
    }

    override fun onPageSelectedFromOverview(pageNumber: Int) {
        presenter.onPageSelectedFromOverview(pageNumber)
    }

    /**
     * The current page is taken from the view's first visible page rather than the field, so it
     * matches what is on screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            BUNDLE_KEY_BROCHURE_ENGAGEMENT_ID,
            presenter.brochureEngagementId
        )
        outState.putLong("id", brochureId)
        outState.putInt("pageCount", brochurePageCount)
        outState.putInt(BROCHURE_ENTRY_PAGE, entryBrochurePage)
        outState.putString(
            "pageType",
            presenter.brochureSource
        )
        outState.putString("referrer", presenter.referrer)
        outState.putInt(BROCHURE_CURRENT_PAGE, binding.sioBrochureView.firstVisiblePage)
        outState.putBoolean(
            INIT_EVENT_TRACKED,
            presenter.initEventTracked
        )
        outState.putDouble("extraLatitude", latitude)
        outState.putDouble("extraLongitude", longitude)
        outState.putDouble("extraLongitude", longitude)
        outState.putString(CAMPAIGN_ID, presenter.campaignId)
        outState.putString("offerId", offerId)
        outState.putString("contentOrigin", contentOrigin)
        outState.putString("placementOrigin", offerPlacementOrigin)
        outState.putString("adFormatOrigin", offerAdFormatOrigin)
        outState.putBoolean(IS_BOTTOM_SHEET_ANIMATED, isBottomSheetAnimated)
        outState.putString("publisherName", downloaderPublisherName)
        outState.putString("searchId", searchId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Resizing is driven at most once per 100 ms, and only by changed heights. Errors are logged
     * and end the subscription until the next onStart.
     */
    override fun onStart() {
        super.onStart()
        offerFragmentSizeDisposable = offerFragmentSizeObservable
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe({
                resizeOfferBottomSheet()
            }, {
                Hipster.e("Error when resizing offer bottom sheet", it).send()
            })
    }

    /**
     * Disposing here means no resize runs while the activity is stopped.
     */
    override fun onStop() {
        offerFragmentSizeDisposable?.dispose()
        offerFragmentSizeDisposable = null
        super.onStop()
    }

    /**
     * Starts a new viewer activity for the chosen brochure on top of this one, with a slide-up
     * transition; this activity is not finished.
     */
    override fun openBrochure(
        brochureId: Long,
        pageCount: Int,
        isDynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: String,
        sourceAdFormat: String
    ) {
        val intent = QuameBexIntentBuilder()
            .setBrochureId(brochureId)
            .setPageCount(pageCount)
            .setPageType(sourceType)
            .setDynamicBrochure(isDynamic)
            .setSourceAdFormat(sourceAdFormat)
            .setSourcePlacement(sourcePlacement)
            .setSourceElement(sourceElement)
            .setSourceFeature(sourceFeature)
            .setCameFrom(CameFrom.OtherBrochure)
            .build(this)

        startActivity(intent)

        overridePendingTransition(
            R.anim.slide_in_from_bottom_smooth,
            R.anim.slide_out_to_top_smooth
        )
    }

    /**
     * A zoomed brochure is reset to 1.0 after 750 ms, while the overview fragment fades in at
     * once. The overview goes on the back stack, so back removes it, and onFragmentOpened locks
     * the premium panel until the back stack empties.
     */
    override fun openBrochurePagesOverview(
        brochureId: Long,
        currentPage: Int,
        publisherId: Long
    ) {
        if (binding.sioBrochureView.zoomFactor != 1.0f) {
            Handler().postDelayed(
                Runnable {
                    binding.sioBrochureView.zoomTo(1.0f)
                },
                750L
            )
        }

        fun addOverviewFragment() {
            val fragmentManager: FragmentManager = supportFragmentManager
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.setCustomAnimations(
                R.animator.fade_in_slow,
                R.animator.fade_out_slow,
                R.animator.fade_in_slow,
                R.animator.fade_out_slow)
            ft.add(R.id.fragmentContainer, OverviewFragment.newInstance(brochureId, currentPage, publisherId))
                .addToBackStack("overview")
                .commit()
            onFragmentOpened()
        }

        addOverviewFragment()
    }

    /**
     * Opens the next brochure from the last page with no window animation. The similar-brochures
     * state is shown here 250 ms later, for when the user comes back.
     */
    override fun openBrochureWithoutAnimation(
        brochureId: Long,
        pageCount: Int,
        isDynamic: Boolean,
        sourceType: String,
        format: String,
        placement: String
    ) {
        startActivity(QuameBexIntentBuilder()
                .setBrochureId(brochureId)
                .setPageCount(pageCount)
                .setPageType(sourceType)
                .setDynamicBrochure(isDynamic)
                .setSourceAdFormat(format)
                .setSourcePlacement(placement)
                .setSourceElement("last_page")
                .setSourceFeature("brochure_viewer")
                .setCameFrom(CameFrom.OtherBrochure)
                .build(this)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
        )
        showSimilarBrochures()
    }

    /**
     * Hands the URL to the overlay link handler along with this activity's lifecycle scope and
     * launch intent.
     */
    override fun openLinkout(url: String) {
        overlayLinkHandler.handleLink(this, lifecycleScope, url, intent)
    }

    /**
     * Collapses the premium panel, prepares the offer sheet once, and posts the fragment display
     * to the next UI loop turn, after the current message finishes.
     */
    override fun openOffer(
        offerId: String,
        brochureId: Long,
        pageNumber: Int,
        publisherName: String?
    ) {
        bottomSheetLayout?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from<View>(it)
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        initOfferBottomSheet()
        Handler().post {
            showOfferBottomSheet(
                offerId,
                brochureId,
                pageNumber
            )
        }
    }

    override fun openStoreLocator() {
        val brochureName = binding.sioBrochureView.brochure?.publisherName ?: ""
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(
            this,
            brochureId,
            brochureName,
            presenter.brochureSource
        )
    }

    /**
     * Replaces the saved-offer markers and redraws only the current page.
     */
    override fun refreshClippings(clippings: List<OverlayOfferViewModel>) {
        clippedOffersOverlayAdapter?.newList(clippings)
        binding.sioBrochureView.refreshPage(currentBrochurePage)
    }

    override fun refreshLastPage() {
        binding.sioBrochureView.getLastPageProvider()?.apply {
            refresh()
        }
    }

    /**
     * Not private because the offer sheet callback calls it on collapse or hide; it does nothing
     * when no details fragment is attached.
     */
    fun removeOfferBottomSheet() {
        val offerDetailsFragment = supportFragmentManager.findFragmentByTag("OfferDetailsFragment")

        offerDetailsFragment?.let {
            supportFragmentManager.beginTransaction().apply {
                remove(offerDetailsFragment)
            }.commit()
        }
    }

    /**
     * Fades the brochure view in, then fades out the preview image lying over it.
     */
    override fun revealBrochure() {
        ViewCompat.animate(binding.sioBrochureView)
            .alpha(1.0f)
            .setDuration(animationDuration)
            .withEndAction {
                hidePreviewImage()
            }.start()
    }

    override fun setLoading(loading: Boolean) {
        binding.sioQuameBexToolbarProgress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Every menu item follows the flag. When the flag is true, the download item is shown only if
     * a non-blank download URL exists. Before the menu exists the flag is only stored.
     */
    override fun setMenuItemsVisibility(visible: Boolean) {
        menuItemsVisibility = visible
        optionsMenu?.let {
            for (i in 0 until it.size()) {
                it.getItem(i).isVisible = menuItemsVisibility ?: false
            }
        }

        if (visible) {
            downloadMenuItemView?.apply {
                val url = getDownloadUrl()
                isVisible = !url.isNullOrBlank()
            }
        }
    }

    /**
     * Both the success and failure callbacks add the marker, so the saved state shows even without
     * the animation.
     */
    override fun setOfferClipped(overlayOfferViewModel: OverlayOfferViewModel) {
        createOfferSavedAnimation(
            overlayOfferViewModel,
            {
                addClippingCircle(overlayOfferViewModel)
            },
            {
                addClippingCircle(overlayOfferViewModel)
            }
        )
    }

    override fun setOfferUnClipped(overlayOfferViewModel: OverlayOfferViewModel) {
        removeClippingCircle(overlayOfferViewModel)
    }

    /**
     * The drawable is stored as well as applied, so onCreateOptionsMenu can apply it if the menu
     * does not exist yet.
     */
    override fun setStarIconBordered() {
        favoriteMenuItemViewDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_heart_off, null)
        favoriteMenuItemView?.icon = favoriteMenuItemViewDrawable
    }

    override fun setStarIconFilled() {
        favoriteMenuItemViewDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_heart_on, null)
        favoriteMenuItemView?.icon = favoriteMenuItemViewDrawable
    }

    /**
     * Dynamic brochures are forwarded to DynamicQuameBexActivity with this intent's extras plus a
     * title and subtitle, and this activity finishes. Otherwise the view is configured, the
     * initial page is scrolled into place, overlays are chosen by hasOffers, and star icon,
     * tracking, deeplinked offer and offer-view tracking follow.
     */
    override fun showBrochure(
        brochureViewModel: BrochureViewModel,
        page: Int,
        clippedOffers: List<OverlayOfferViewModel>,
        hasOffers: Boolean
    ) {
        if (brochureViewModel.type == Brochure.Type.DYNAMIC.name) {
            intent.apply {
                putExtra("dyco_title", brochureViewModel.publisherName)
                putExtra("dyco_subtitle", brochureViewModel.validity)
            }.also {
                Intent(this, DynamicQuameBexActivity::class.java)
                    .putExtras(it)
                    .also { intent -> startActivity(intent) }
            }
            finish()
            return
        }

        brochurePageCount = brochureViewModel.pages.size

        binding.sioBrochureView.apply {
            addOnBrochurePagesLoadListener(this@BrochureActivity)
            addOnBrochurePageChangeListener(this@BrochureActivity)
            // The preview drawable's shape sets the page aspect ratio. Example: 1000x1414 gives
            // about 0.707.
            binding.sioBrochurePreviewPageImage.drawable?.let { drawable ->
                aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            }
            // Portrait uses page-by-page transitions in single-page mode; landscape turns both off
            // for the filmstrip view.
            @Suppress("UNCHECKED_CAST")
            setLastPageProvider(
                SimilarBrochuresLastPageProvider(brochureViewModel, applicationContext) as LastPageProvider<RecyclerView.ViewHolder>
            )
            brochure = brochureViewModel

            if (currentOrientation == Orientation.PORTRAIT) {
                this.enablePageByPageTransitions()
                this.enableSinglePageMode()
            } else {
                this.disablePageByPageTransitions()
                this.disableSinglePageMode()
            }

            this.initialScrollToPage(page) { offsetX, _, _ ->
                animatePreviewImageOffsetXAndReveal(offsetX)
            }

            if (hasOffers) {
                addOfferOverlays(this, brochureViewModel, clippedOffers)
            } else {
                addClippingsOverlay(this, clippedOffers)
            }

            LinkoutsOverlayAdapter(brochureViewModel.pages, presenter::onLinkoutClicked)
                .also {
                    addOverlayAdapter(it)
                    linkoutsOverlayAdapter = it
                }

            VideoOverlayAdapter(brochureViewModel.pages, presenter::onTapVideo).also {
                this.addOverlayAdapter(it)
            }
        }

        presenter.configStarIcon(brochurePageCount, currentBrochurePage, brochureViewModel)

        trackBrochureInitialized()

        // A deeplinked offer is reported once; the click flag is cleared so it is not reported as
        // tracked again.
        offerId?.let {
            presenter.onOfferDeeplinked(it, contentOrigin, offerPlacementOrigin, offerAdFormatOrigin, isOfferClickTracked)
            isOfferClickTracked = false
        }

        // The second argument returns true only once offerId has been cleared by
        // showOfferBottomSheet.
        offersTrackingScrollListener = OffersTrackingScrollListener(
            presenter::offersViewed,
            { offerId == null }
        )
        binding.sioBrochureView.recyclerView.addOnScrollListener(offersTrackingScrollListener as OffersTrackingScrollListener)
    }

    override fun showBrochureTitle(
        _title: String,
        _subtitle: String
    ) {
        supportActionBar?.apply {
            title = _title
            subtitle = _subtitle
        }
    }

    override fun showErrorLoadingBrochure() {
        StyledToastWrapper.showText(this, R.string.brochure_error, StyledToastWrapper.Duration.SHORT)
    }

    override fun showNextButton() {
        binding.sioNextButton.visibility = View.VISIBLE
    }

    override fun showOfferHeader(header: String) {
        setOfferTitle(header)
    }

    /**
     * For a jump without animation, the view is hidden first and revealed in the goToPage
     * callback, so the page change is not seen mid-way.
     */
    override fun showPage(
        page: Int,
        animated: Boolean
    ) {
        binding.sioBrochureView.apply {

            if (!animated) {
                alpha = 0f
            }

            goToPage(page, animated) {
                _ ->
                if (!animated) {
                    revealBrochure()
                }
            }

            revealPageNumber(true)
        }
    }

    /**
     * Initialize and show the bottom sheet.
     */
    override fun showPremiumView(
        publisherId: Long,
        publisherName: String,
        publisherLogoUrl: String,
        hasOffers: Boolean
    ) {
        // Shorthand that reads a dimension resource as pixels.
        val heightOf: (Int) -> Int = resources::getDimensionPixelSize
        // The panel is set up only once per activity; later calls return here.
        if (bottomSheetLayout != null) return
        bottomSheetLayout = findViewById(R.id.bottomSheet)
        bottomSheetLayout?.visibility = View.VISIBLE

        // Heights build on each other. Example: peek 60, offers 300, brochures 200 and store
        // finder 400 give brochures expanded 500 and store expanded 900, so the requested sheet
        // height is 960 before the cap.
        val minimumHeight = heightOf(R.dimen.bottomsheet_peek_header_height)
        val offerExpandedHeight = heightOf(R.dimen.bottomsheet_offers_fragment_height)
        val brochureExpandedHeight =
            offerExpandedHeight + heightOf(R.dimen.bottomsheet_brochures_fragment_height)
        val storeExpandedHeight =
            brochureExpandedHeight + heightOf(R.dimen.bottomsheet_store_finder_fragment_height)

        val displayMetrics = resources.displayMetrics

        fun resizePremiumView() {
            swapBottomSheetHeight(
                bottomSheetLayout!!,
                getBottomSheetMaxHeight(displayMetrics),
                storeExpandedHeight + minimumHeight
            )

            // On tablets the width is 80% of the screen, centered: 1000 px gives a margin of 100
            // and width 800. initBottomSheetWidth runs afterwards and sets its own 66% width
            // whenever the device is not a phone in portrait.
            if (resources.getBoolean(R.bool.isTablet)) {
                val screenWidth = displayMetrics.widthPixels
                val margin = screenWidth * 0.1
                val lp = bottomSheetLayout!!.layoutParams as CoordinatorLayout.LayoutParams
                lp.width = screenWidth - (2 * margin).toInt()
                lp.leftMargin = margin.toInt()
            }
        }

        resizePremiumView()

        val behavior = BottomSheetBehavior.from<View>(bottomSheetLayout!!)
        val stateChanger: (View) -> Unit = {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        initBottomSheetWidth(bottomSheetLayout!!)

        // Premium panel callback with its own tracking name and the 2 s debounce value.
        behavior.setBottomSheetCallback(object : BaseBottomSheetCallback(
            "brochure_viewer_premium_panel",
            behavior,
            screenTrackingManager,
            lifecycle,
            BROCHURE_BOTTOM_SHEET_DEBOUNCE_TIME_MS
        ) {
            var bottomSheetBackViewHack: View? = null

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                super.onSlide(bottomSheet, slideOffset)
                if (isBottomSheetAnimated) {
                    bottomSheetBackViewHack?.alpha = slideOffset / 2
                }
            }

            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                super.onStateChanged(bottomSheet, newState)
                when (newState) {
                    // While the panel moves after the intro, the store finder fragment is asked to
                    // show its filials. An open offer sheet forces the panel straight back to
                    // collapsed.
                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                        if (isBottomSheetAnimated) {
                            val fragment =
                                supportFragmentManager.findFragmentById(R.id.storeFinderFragment)
                            if (fragment is BrochureBottomSheetStoreFinderFragment) {
                                fragment.lazyShowFilials()
                            }
                        }
                        bottomSheetVisible = true
                        if (offerVisible) {
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    // The back view becomes a half-alpha scrim that collapses the panel on tap,
                    // but only after the intro; before that it stays fully transparent.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                        if (isBottomSheetAnimated && bottomSheetBackViewHack == null) {
                            bottomSheetBackViewHack = findViewById(R.id.bottomSheetBackViewHack)
                            bottomSheetBackViewHack?.setOnClickListener(stateChanger)
                        }
                        bottomSheetBackViewHack?.visibility = View.VISIBLE
                        bottomSheetBackViewHack?.alpha = if (isBottomSheetAnimated) 0.5f else 0.0f
                        bottomSheetVisible = true
                    }
                    // With the offer sheet open, the method returns after clearing
                    // bottomSheetVisible, leaving the UI flags to the offer sheet. Otherwise it
                    // restores the system UI, scrolls the panel content to the top and hides the
                    // scrim. It then requests the overflow tooltip, passing true only once the
                    // onboarding glow is gone.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetVisible = false
                        if (offerVisible) {
                            return
                        }
                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                        findViewById<NestedScrollView>(R.id.bottomSheetScrollView).scrollTo(0, 0)
                        bottomSheetBackViewHack?.apply {
                            visibility = View.GONE
                            alpha = 0.0f
                        }
                        presenter.displayOverflowIfNeeded(offerGlowOverlayAdapter == null)
                    }
                }
            }
        })

        findViewById<View>(R.id.sioListNextBrochure).setOnClickListener { onNextButtonClick() }

        val logoImageView = findViewById<ImageView>(R.id.sioListLogo)
        logoImageView.setOnClickListener(stateChanger)

        Hipster.d("Publisher logo url $publisherLogoUrl")
        imageLoader.loadUrl(publisherLogoUrl, logoImageView, true)

        val offersFragment = supportFragmentManager.findFragmentById(R.id.offersFragment)
        if (offersFragment is BrochureBottomSheetOffersFragment) {
            if (hasOffers) {
                offersFragment.loadOffers()
            } else {
                offersFragment.hideSelf()
            }
        }

        val brochureFragment = supportFragmentManager.findFragmentById(R.id.brochuresFragment)
        if (brochureFragment is BrochureBottomSheetBrochuresFragment) {
            brochureFragment.publisherId = publisherId
            brochureFragment.publisherName = publisherName
        }

        val storeFinderFragment = supportFragmentManager.findFragmentById(R.id.storeFinderFragment)
        if (storeFinderFragment is BrochureBottomSheetStoreFinderFragment) {
            storeFinderFragment.publisherName = publisherName
        }

        // Intro for a fresh panel. After 1.25 s the peek shrinks to the header. After another 200
        // ms the panel becomes non-hideable and collapsed, with the peek showing header plus
        // offers, and the height is applied again. Restored instances skip this because the flag
        // is saved.
        if (!isBottomSheetAnimated) {
            Handler().postDelayed({
                behavior.peekHeight = minimumHeight
                Handler().postDelayed({
                    behavior.isHideable = false
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    behavior.peekHeight = offerExpandedHeight + minimumHeight
                    bottomSheetLayout?.let {
                        swapBottomSheetHeight(
                            it,
                            getBottomSheetMaxHeight(displayMetrics),
                            storeExpandedHeight + minimumHeight
                        )
                    }
                    isBottomSheetAnimated = true
                }, 200L)
            }, 1_250L)
        }
        // A fragment that is already on the back stack, for example after recreation, keeps the
        // panel locked against dragging.
        if (supportFragmentManager.backStackEntryCount > 0) {
            onFragmentOpened()
        }
    }

    override fun showShoppingList() {
        startActivity(Intent(this, ShoppingListActivity::class.java))
    }

    override fun showSimilarBrochures() {
        Handler().postDelayed({
            binding.sioBrochureView.showSimilarBrochures()
        }, 250L)
    }

    override fun showSimilarOffersTitle() {
        supportActionBar?.apply {
            setTitle(R.string.last_page_similar_offers_title)
            subtitle = ""
        }
    }

    /**
     * VideoActivity receives a 1-based page number, converted from the model's 0-based page.
     */
    override fun showVideo(
        brochureId: Long,
        videoViewModel: VideoViewModel
    ) {
        startActivity(
            VideoActivity.createStartIntent(
                this,
                VideoActivity.VideoActivityParams(
                    videoViewModel.id,
                    videoViewModel.url,
                    videoViewModel.title,
                    brochureId,
                    presenter.brochureEngagementId,
                    videoViewModel.page + 1
                )
            )
        )
    }

    /**
     * Hides the download tooltip and stops when there is no download URL or this brochure's
     * download is already scheduled. On a non-Wi-Fi connection the user must confirm mobile data
     * use before the save picker opens. Cancelling does nothing except leave the publisher name
     * stored.
     */
    override fun startDownloadProcess(publisherName: String?) {
        dismissDownloadDialog()

        val url = getDownloadUrl()
        if (url.isNullOrBlank()) {
            return
        }

        if (BrochureDownloadWorker.isDownloadScheduled(this, brochureId)) {
            StyledToastWrapper.showText(
                this,
                getString(R.string.downloader_message_inprogress),
                StyledToastWrapper.Duration.LONG
            )
            return
        }
        downloaderPublisherName = publisherName
        if (!deviceUtils.isWifi) {
            AlertDialog.Builder(this, com.taltatia.styles.R.style.AlertDialogTheme).apply {
                setCancelable(true)
                setMessage(R.string.downloader_message_mobiledata_message)
                setPositiveButton(R.string.downloader_message_mobiledata_confirm) { _, _ ->
                    openSaveDialog()
                }
                setNegativeButton(R.string.downloader_message_mobiledata_cancel) { _, _ ->
                }
                create().show()
            }
        } else {
            openSaveDialog()
        }
    }
}
