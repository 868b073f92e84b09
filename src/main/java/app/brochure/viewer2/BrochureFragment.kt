/*
 * Shows a brochure inside a parent viewer fragment and forwards its page, quality, zoom and scroll
 * events to a presenter taken from the parent's Koin scope. It inflates either a vertical or a
 * horizontal brochure view and a matching preview image from view stubs. The presenter drives it
 * back through the OverlayView methods: preview image, clipped offers, overlays, page jumps and
 * offer naming. Calls that arrive before the view exists are kept in pendingViewCallback and
 * pendingEntranceRunnable and run in onViewCreated. Opening runs in order: preview load, scroll to
 * the entry page, slide or fade of the preview, and finally revealBrochure, which enables the view
 * and scrolling.
 */
package app.brochure.viewer2

import app.experiments.AbTestManager
import app.experiments.AbTest as Experiment
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.language4.ApplicationInfo
import app.ui.compose.KoinInjectFragment
import brochure.BrochureReference
import com.taltatia.zenrorix.R
import app.brochure.viewer.BrochurePresenter
import app.brochure.viewer.OverlayView
import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.OverlayOfferViewModel
import app.brochure.model.ViewMode
import com.taltatia.zenrorix.quamebex.widget.BrochurePagePreviewView
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import com.taltatia.zenrorix.quamebex.widget.ClippedOfferAdapter
import com.taltatia.zenrorix.quamebex.widget.OffersTrackingScrollListener
import com.taltatia.zenrorix.quamebex.widget.PageViewHolder
import com.taltatia.zenrorix.quamebex.widget.vertical.VerticalBrochureView
import app.databinding.ViewStubsBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import feedback.FeedbackDisplay
import feedback.showFavoriteFeedback
import image.loader.ImageCallback
import image.loader.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lastpage.LastPageVariant
import app.lastpage.LastPageVariantMapper
import app.lastpage.isNoLastPageVariantCOrD
import app.lastpage.isNotControl
import app.lastpage.showsLastPage
import app.viewsettings.LayoutModeProvider
import locale.LocaleProvider
import app.logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import app.orientation.Orientation
import pelvebex.BrochureLinkOpener
import pelvebex.BrochureTouchAdapter
import pelvebex.ClippedOffersAdapter
import pelvebex.LinkoutAdapter
import pelvebex.OfferAdapter
import pelvebex.PlaceholderAdapter
import brochure.similar.SimilarBrochureFactory
import brochure.similar.SimilarBrochuresViewModel
import app.impression.ImpressionTracker
import app.ui.dpToPx
import app.ui.postDelayed2 as postDelayed
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A [Fragment] representing a brochure viewer.
 * The interaction of the view is managed by the presenter.
 */
class BrochureFragment : KoinInjectFragment(), AndroidScopeComponent,
    BrochureView.PageQualityListener,
    BrochureView.PageChangeListener,
    BrochureView.ScrollFinishedListener,
    OverlayView {

    companion object {
        /**
         * Takes no arguments. The preview URL, the transition name and the brochure data arrive
         * later through setPreviewImage and the presenter's calls.
         */
        fun createFragment(): BrochureFragment {
            return BrochureFragment()
        }
    }

    /**
     * Koin scope tied to this fragment's lifecycle and exposed through AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    private val uiConfig: LayoutModeProvider by inject()

    // The presenter of the viewer page (QuameBexFragment) that holds this fragment.
    private val presenter: BrochurePresenter by lazy { (requireParentFragment() as AndroidScopeComponent).scope.get() }

    /**
     * The first read goes through viewContext, so it must come after onCreateView has set
     * binding_, or requireNotNull throws. The value is then cached for the life of this instance.
     */
    private val animDuration: Long by lazy(LazyThreadSafetyMode.NONE) { computeShortAnimDuration() }
    private val linkoutNavigator: BrochureLinkOpener by inject()
    private val featureToggles: AbTestManager by inject()
    private val brochureConfig: ApplicationInfo by inject()
    private val similarBrochuresViewModel: SimilarBrochuresViewModel by inject()
    private val lastPageFactory: LastPageVariantMapper by inject()
    private val imageLoader: ImageLoader by inject()
    private val trackingConfig: ImpressionTracker by inject()
    private val shoppingList: FeedbackDisplay by inject()
    /**
     * Survives state saves. When it is non-null, openBrochureFromPreview takes the preview fade
     * path instead of calling the presenter directly.
     */
    private var transitionName: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. Between those points the brochureView
     * getter throws, so late callbacks use this field or brochureViewRef instead.
     */
    private var brochureView_: BrochureView? = null
    private var previewView_: BrochurePagePreviewView? = null
    private var offersTrackingListener: RecyclerView.OnScrollListener? = null
    /**
     * Holds at most one deferred showClippedOffers call. A second call made before the view exists
     * replaces the first.
     */
    private var pendingViewCallback: (() -> Unit)? = null
    /**
     * Entrance animation waiting for the view. It also runs after each preview image load, and it
     * is cleared when the entrance or the preview fade starts.
     */
    private var pendingEntranceRunnable: Runnable? = null
    /**
     * Offset stored by setScrollAmount. For variants C and D, onPause uses it once and resets it
     * to 0.
     */
    private var pendingScrollAmount = 0
    private var binding_: ViewStubsBinding? = null
    /**
     * Reference page for opening. Preview quality is reported for it, and showOverlayLoading and
     * scrollToEntryPage measure distances from it.
     */
    private var entryPage = 0
    private var scrolledByUser = false
    private var linkoutAdapter: LinkoutAdapter? = null
    private var clippedOffersAdapter: ClippedOffersAdapter? = null
    private var offersAdapter: ClippedOfferAdapter? = null
    private var shoppingListHint: PlaceholderAdapter? = null
    /**
     * Screen coordinates written by the tap callbacks through getLocationOnScreen.
     * startOfferAnimation reads them to place the flying bitmap.
     */
    private val overlayLocation = IntArray(2)
    /**
     * Holder of the last page tapped or chosen through an offer. saveOfferWithName dereferences it
     * with !!, so a save needs such a tap first.
     */
    private var overlayHolder: PageViewHolder? = null
    private var previewImageUrl: String? = null

    /**
     * Read once at first access. A later configuration change does not update it within the same
     * fragment instance.
     */
    private val isPortraitLayout: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        viewContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Decides which stubs are inflated and which positioning math is used. Because it is lazy,
     * every later check sees the same answer.
     */
    private val isVerticalLayout: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        uiConfig.getMode() == Orientation.Vertical
    }

    /**
     * A/B test value mapped through lastPageFactory. It decides which listener onCreateView
     * installs and whether setNextBrochure passes the next brochure on.
     */
    private val lastPageVariant: LastPageVariant by lazy {
        featureToggles.getAbTestValue(Experiment.InfiniteBrochureScroll, lastPageFactory)
    }

    /**
     * requireNotNull throws IllegalArgumentException here when the view is not created or already
     * destroyed.
     */
    private val binding: ViewStubsBinding
        get() = requireNotNull(binding_)

    private val brochureView: BrochureView
        get() = requireNotNull(brochureView_)

    private val viewContext: Context
        get() = binding.root.context

    /**
     * Sent along with each offer save. A portrait layout gives "page_by_page", and anything else
     * gives "filmstrip".
     */
    private val viewModeName: String
        get() = if (this.isPortraitLayout) "page_by_page" else "filmstrip"

    /**
     * Resolved on each access, so it follows the current preview view.
     */
    private val previewViewRef: WeakReference<BrochurePagePreviewView?>
        get() = WeakReference<BrochurePagePreviewView?>(previewView_)

    /**
     * Same rule as previewViewRef: this follows the current brochure view.
     */
    private val brochureViewRef: WeakReference<BrochureView?>
        get() = WeakReference<BrochureView?>(brochureView_)

    /**
     * Captured once at first access. It holds null if the parent is not a QuameBexFragment.
     */
    private val screenRef: WeakReference<QuameBexFragment?> by lazy {
        WeakReference(parentFragment as? QuameBexFragment)
    }

    fun hasTransitionName(): Boolean {
        return transitionName != null
    }

    fun setScrollAmount(amountToScroll: Int) {
        this.pendingScrollAmount = amountToScroll
    }

    fun setNextBrochure(nextBrochure: BrochureReference) {
        // In the Control variant the next brochure is never handed to the view. This also needs a
        // live view, because the brochureView getter throws without one.
        if (lastPageVariant.isNotControl()) {
            brochureView.nextBrochure = nextBrochure
        }
    }

    fun scrollByAmount(scrollAmount: Int) {
        brochureView.scrollToOffset(scrollAmount, true)
    }

    fun isLinkoutVisible(): Boolean {
        return brochureView.allowsPageTurn()
    }

    fun isZoomAllowed(): Boolean {
        return brochureView.allowsZoom()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent. Only the stubs chosen below are inflated, and the other pair
        // stays as plain stubs.
        binding_ = ViewStubsBinding.inflate(inflater)
        // The vertical layout uses fourthStub and the horizontal one thirdStub. The cast fails if
        // the inflated view is not a BrochureView.
        brochureView_ =
            (if (this.isVerticalLayout) binding.fourthStub else binding.thirdStub).inflate() as BrochureView
        previewView_ =
            (if (this.isVerticalLayout) binding.secondStub else binding.firstStub).inflate() as BrochurePagePreviewView

        // The safe casts mean that a horizontal layout registers no infinite-scroll listener in
        // any variant.
        when (this.lastPageVariant) {
            // Variant B registers this fragment itself as the listener.
            LastPageVariant.VariantBNoLastPageDisplay -> {
                (brochureView_ as? VerticalBrochureView)?.setOnNextBrochureWithInfiniteScrollVariantBListener(
                    this
                )
            }
            // Variants C and D both forward the event unchanged to the presenter.
            LastPageVariant.VariantCNoLastPageDisplay -> {
                (brochureView_ as? VerticalBrochureView)?.setOnNextBrochureWithInfiniteScrollVariantCDListener {
                    presenter.onEvent(it)
                }
            }
            LastPageVariant.VariantDNoLastPageDisplay -> {
                (brochureView_ as? VerticalBrochureView)?.setOnNextBrochureWithInfiniteScrollVariantCDListener {
                    presenter.onEvent(it)
                }
            }
            // These variants need no listener, and listing them keeps the when exhaustive.
            LastPageVariant.Control,
            LastPageVariant.FullLastPageDisplay -> Unit
        }

        return binding.root
    }

    override fun onDestroyView() {
        // super comes first. The brochureView getter still works here because brochureView_ is
        // only cleared further down.
        super.onDestroyView()
        // Remove listeners from the brochure view
        val brochureView = brochureView
        brochureView.removePageQualityListener(this)
        brochureView.removePageChangeListener(this)
        val listener = offersTrackingListener
        // Only a listener of the tracking type is removed. showClippedOffers always stores that
        // type, so the check only skips the null case.
        if (listener is OffersTrackingScrollListener) {
            this.brochureView.recyclerView.removeOnScrollListener(listener)
        }

        // Clear references to views
        val view = previewView_
        (view?.getParent() as? ViewGroup)?.removeView(previewView_)
        // Clearing the fields makes the getters throw and the weak-ref getters return null, so
        // posted work and animations that finish later do nothing.
        brochureView_ = null
        previewView_ = null
        clippedOffersAdapter = null
        offersAdapter = null
        shoppingListHint = null
        linkoutAdapter = null
        overlayHolder = null
        offersTrackingListener = null
        pendingViewCallback = null
        pendingEntranceRunnable = null

        // Also drops any flying offer image that startOfferAnimation added and has not removed
        // yet.
        binding.container.removeAllViews()
        binding_ = null
    }

    override fun onPause() {
        // The stored offset is used only once: it is reset to 0, then one second later the parent
        // hides infinite scroll and the brochure jumps without animation. For example,
        // setScrollAmount(300) makes the next onPause post scrollToOffset(300, false), and a
        // second onPause posts nothing.
        if (lastPageVariant.isNoLastPageVariantCOrD()) {
            val scrollAmount = pendingScrollAmount
            if (scrollAmount != 0) {
                pendingScrollAmount = 0
                // The weak references make the posted work a no-op if the parent or the view has
                // gone by then.
                postDelayed(1000L) {
                    screenRef.get()?.hideInfiniteScroll()
                    brochureViewRef.get()?.scrollToOffset(scrollAmount, false)
                }
            }
        }
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both keys are read back in onViewCreated when savedInstanceState is non-null.
        super.onSaveInstanceState(outState)
        outState.putString("previewUrl", previewImageUrl)
        outState.putString("extraTransitionName", transitionName)
    }

    override fun onStart() {
        super.onStart()
        // On API 29 and above, the preview is hidden on start while the presenter reports its
        // overflow as visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && presenter.isOverflowVisible) {
            previewView_?.setVisibility(View.GONE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a restore the values are only read back and the preview is not reloaded here.
        // Without saved state, a URL stored by setPreviewImage before the view existed is loaded
        // now.
        if (savedInstanceState != null) {
            previewImageUrl = savedInstanceState.getString("previewUrl")
            transitionName = savedInstanceState.getString("extraTransitionName")
        } else {
            previewImageUrl?.let { url ->
                setPreviewImage(url, transitionName)
            }
        }

        // The brochure starts disabled and scroll-locked until revealBrochure.
        // setOverlayEnabled(false) still leaves scrolling on while the view is not initialized.
        brochureView.setEnabled(false)
        setOverlayEnabled(false)
        brochureView.visibility = View.VISIBLE
        brochureView.imageLoader = imageLoader
        setupZoomListener()
        if (!this.isVerticalLayout) {
            previewView_?.setDisableScaling(true)
        }

        // Replays the work deferred before the view existed. startPreviewEntrance clears its own
        // runnable, but pendingViewCallback is not cleared here.
        pendingViewCallback?.invoke()
        pendingEntranceRunnable?.run()
    }

    override fun setPreviewImage(
        previewImageUrl: String?,
        transitionName: String?,
        onFinished: (() -> Unit)?
    ) {
        // Both values are stored even when the fragment is not added, so onViewCreated can load
        // the preview later. A null transition name keeps the earlier one.
        this.previewImageUrl = previewImageUrl
        transitionName?.let { this.transitionName = it }

        // When the fragment is not added, nothing is loaded and the callback runs at once.
        if (!isAdded) {
            onFinished?.invoke()
            return
        }

        // With no usable URL, the entry page is reported at PREVIEW quality straight away, and
        // both continuations run as if the load had finished.
        if (previewImageUrl.isNullOrBlank()) {
            presenter.onPageQuality(entryPage, ViewMode.PREVIEW)
            onFinished?.invoke()
            pendingEntranceRunnable?.run()
            return
        }

        previewView_?.let { preview ->
            preview.setVisibility(View.VISIBLE)
            // Tags the preview for a shared-element transition. Nothing is loaded when
            // previewView_ is null, and then onFinished never runs.
            transitionName?.let { ViewCompat.setTransitionName(preview, it) }
            // Success and error run the same continuations, so opening goes on even when the image
            // fails.
            imageLoader.loadUrlIntoView(
                url = previewImageUrl,
                where = preview,
                onSuccess = {
                    onFinished?.invoke()
                    pendingEntranceRunnable?.run()
                },
                onError = { _ ->
                    onFinished?.invoke()
                    pendingEntranceRunnable?.run()
                }
            )
        }
    }

    override fun showClippedOffers(
        brochureViewModel: BrochureViewModel,
        page: Int,
        clippedOffers: List<OverlayOfferViewModel>,
        hasOffers: Boolean,
        offerId: String?,
        multiPushData: MultiPushData?
    ) {
        // Before the view exists, the whole call is captured with its arguments and replayed from
        // onViewCreated.
        if (binding_ == null) {
            pendingViewCallback = {
                showClippedOffers(
                    brochureViewModel,
                    page,
                    clippedOffers,
                    hasOffers,
                    offerId,
                    multiPushData
                )
            }
            return
        }

        brochureView.apply {
            // Each call adds the listeners again. onDestroyView removes them once.
            addPageQualityListener(this@BrochureFragment)
            addPageChangeListener(this@BrochureFragment)

            // Set aspect ratio based on preview image
            val drawable: Drawable? = previewView_?.drawable
            // The aspect ratio comes from the preview image. For example, a 600 by 800 drawable
            // gives 600 / 800f = 0.75, with the Int width divided by a Float height. Without a
            // drawable the ratio is left unchanged.
            drawable?.let { aspectRatio = it.intrinsicWidth / it.intrinsicHeight.toFloat() }

            // Set up brochure data and pages
            lastPageProvider = (
                SimilarBrochureFactory(
                    brochureViewModel,
                    similarBrochuresViewModel,
                    trackingConfig,
                    (parentFragment as QuameBexFragment).activityLauncher,
                    isVerticalLayout,
                    if (lastPageVariant.showsLastPage()) this@BrochureFragment else null,
                    lastPageVariant.isNotControl()
                )
            )
            // The last-page variant travels with the data, so the view can shape its final page to
            // match.
            brochureData = (
                BrochureView.BrochureViewData(
                    brochureViewModel,
                    multiPushData,
                    lastPageVariant
                )
            )

            // Adjust margins for multi-push data when not in vertical layout
            if (multiPushData != null && !isVerticalLayout) {
                // In the horizontal layout with multi-push data, the bottom margin of thirdStub is
                // set to 0 and the other three margins are kept.
                binding_?.thirdStub?.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
                    layoutParams = params
                }
            }

            // Handle view mode changes
            if (isPortraitLayout) {
                // Portrait restarts loading by pausing and resuming. Other orientations reset page
                // turning and release the pages adapter.
                pauseLoading()
                resumeLoading()
            } else {
                resetPageTurning()
                releasePagesAdapter()
            }

            // Scroll to initial page
            scrollToPageNumber(page) { offset: Int ->
                Logger.debug("Entry page offset is $offset")
                // An offset of -1, or a vertical or portrait layout, resumes the presenter at
                // once. Otherwise the preview first slides to the offset, and slidePreviewTo
                // resumes the presenter when that ends.
                if (isVerticalLayout || isPortraitLayout || offset == -1) {
                    presenter.onScreenResumed()
                } else {
                    slidePreviewTo(offset)
                }
            }

            // Set up overlays and clipped offers
            if (hasOffers) {
                // With offers, tappable offer overlays, the optional hint and the clip marks are
                // added. Without offers, a plain touch adapter and a removable clipped-offer
                // adapter are used.
                addOfferOverlays(brochureViewModel, clippedOffers)
            } else {
                setupClippedOffers(clippedOffers)
            }

            // Set up linkout adapter
            val adapter = LinkoutAdapter(brochureViewModel.pages, presenter::showLinkout)
            addOverlayAdapter(adapter)
            linkoutAdapter = adapter

            // Set up tracking for offers
            val tracker = OffersTrackingScrollListener({ ids -> presenter.onOffersShown(brochureViewModel.pages.flatMap { it.offers }.filter { it.offerContext.offerId.stringId in ids }.map { it.offerContext.offerId to it.externalTracking }) }) { offerId == null }
            offersTrackingListener = tracker
            val recyclerView = brochureView.recyclerView
            // Removed again in onDestroyView through offersTrackingListener.
            recyclerView.addOnScrollListener(tracker)
        }
    }

    override fun openUrl(url: String) {
        linkoutNavigator.openDocument(viewContext, lifecycleScope, url)
    }

    override fun showClippings(clippings: List<OverlayOfferViewModel>) {
        // Replaces all clip marks, then redraws only the presenter's current page.
        clippedOffersAdapter?.replaceOffers(clippings)
        brochureView.refreshPage(presenter.currentPage)
    }

    override fun dismissOverlay() {
        // Only a zoomed view is reset, and only after 750 ms. resetZoomIfAdded skips the reset if
        // the fragment has been detached by then.
        if (brochureView.zoomFactor != 1f) {
            postDelayed(750L) { resetZoomIfAdded() }
        }
    }

    override fun showOverlayOffer(overlayOfferViewModel: OverlayOfferViewModel) {
        // Success and failure both end in the same overlay refresh, so the clip mark appears even
        // when the page bitmap cannot be loaded.
        startOfferSavedAnimation(overlayOfferViewModel,
            { refreshOfferOverlay(overlayOfferViewModel) },
            { refreshOfferOverlay(overlayOfferViewModel) })
    }

    override fun updateOverlayOffer(overlayOfferViewModel: OverlayOfferViewModel) {
        // The offer is added to the removable offers adapter before the naming dialog opens.
        offersAdapter?.addOffer(overlayOfferViewModel)
        brochureView.refreshPage(overlayOfferViewModel.offerContext.page)
        // A one-slot array lets the key listener reach the dialog, which is only created further
        // down.
        val nameDialog = arrayOfNulls<AlertDialog?>(1)
        // The hint is the offer name, the localized page word and the 1-based page. For example,
        // an offer named "Milk" on page index 2 gives "Milk Page 3" when the page word is "Page".
        val offerName = String.format(
            LocaleProvider.getDeviceLocale(),
            "%s %s %d",
            overlayOfferViewModel.name,
            viewContext.getResources().getString(R.string.page),
            overlayOfferViewModel.offerContext.page + 1
        )
        // create the EditText
        val nameInput = EditText(viewContext)
        nameInput.setId(R.id.et_input)
        nameInput.setSingleLine(true)
        nameInput.setHint(offerName)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.leftMargin = viewContext.getResources().getDimensionPixelSize(R.dimen.margin_small)
        lp.rightMargin = viewContext.getResources().getDimensionPixelSize(R.dimen.margin_small)
        nameInput.setLayoutParams(lp)
        // catch "ENTER" key event
        nameInput.setOnKeyListener(
            View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
                if ((event!!.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    this.saveOfferWithName(
                        nameInput.getText().toString(),
                        offerName,
                        overlayOfferViewModel
                    )
                    nameDialog[0]?.dismiss()
                    return@OnKeyListener true
                }
                false
            })

        // Add a EditText to fill the dialog
        val layout = FrameLayout(viewContext)
        layout.addView(nameInput)

        // and associate this layout to the dialog
        nameDialog[0] = AlertDialogBuilder(viewContext)
            .setView(layout)
            .setTitle(R.string.offer_edit_title)
            .setPositiveButton(R.string.ok) { d: DialogInterface?, which: Int ->
                this.saveOfferWithName(
                    nameInput.getText().toString(),
                    offerName,
                    overlayOfferViewModel
                )
            }
            .setNegativeButton(R.string.smart_download_dialog_button_cancel) { d: DialogInterface?, which: Int ->
                this.updateOfferOverlay(
                    overlayOfferViewModel
                )
            }
            .setOnDismissListener { dialog: DialogInterface? ->
                this.updateOfferOverlay(
                    overlayOfferViewModel
                )
            }
            .create()

        // display the dialog and set width to 85% of screen width
        val paddingFactor = 0.85
        // For example, a 1080 px wide screen gives a 918 px dialog.
        val dialogWidth = (viewContext.getResources().getDisplayMetrics().widthPixels * paddingFactor)
        nameDialog[0]!!.getWindow()?.setLayout(dialogWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        // Asks for the soft keyboard to be shown together with the dialog.
        nameDialog[0]!!.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        nameDialog[0]!!.show()
    }

    override fun showOverlayLoading() {
        // While the view is zoomed in, a one-shot listener waits for the zoom factor to reach
        // exactly 1, removes itself and calls this method again.
        if (brochureView.zoomFactor > 1f) {
            brochureView.addZoomListener(object : BrochureView.ZoomListener {
                override fun onZoomChanged(zoomFactor: Float) {
                    if (zoomFactor == 1f) {
                        brochureView.removeZoomListener(this)
                        showOverlayLoading()
                    }
                }
            })
            brochureView.zoomTo(1f)
        } else {
            val firstVisiblePage: Int = brochureView.firstVisiblePage
            val lastVisiblePage: Int = brochureView.lastVisiblePage

            // Distance from the entry page to the nearest visible page. For example, visible pages
            // 12 to 14 with entry 0 give 12. In the horizontal layout, more than 5 first jumps to
            // entry plus 5 without animation, so scrollToEntryPage animates only the rest.
            val counter = min(abs(firstVisiblePage - entryPage), abs(lastVisiblePage - entryPage))
            if (!this.isVerticalLayout && counter > 5) {
                brochureView.scrollToPosition(entryPage + 5, false)
            }
            scrollToEntryPage()
        }
    }

    override fun hideOverlay() {
        // Pages are redrawn 250 ms later, and only if the fragment is still added.
        postDelayed(250L) {
            if (isAdded) {
                brochureView_?.notifyPagesChanged()
            }
        }
    }

    override fun setOverlayEnabled(enabled: Boolean) {
        brochureView_?.let {
            // Until the view is initialized, scrolling stays on whatever is requested.
            it.scrollEnabled = if (!it.initialized) true else enabled
        }
    }

    fun playEntranceAnimation() {
        val runnable = Runnable { startPreviewEntrance() }
        // With a view it runs now. Otherwise onViewCreated runs it later.
        if (binding_ != null) {
            runnable.run()
        } else {
            pendingEntranceRunnable = runnable
        }
    }

    override fun showOverlay() {
        // Skipped once the fragment has no context.
        if (getContext() == null) return
        // The vertical layout shows the brochure at once. The horizontal layout fades the brochure
        // in, then fades the preview out, then reveals.
        if (this.isVerticalLayout) {
            brochureView.alpha = 1f
            revealBrochure()
        } else {
            brochureView.animate().alpha(1f).setDuration(animDuration)
                .withEndAction {
                    this.fadeOutPreview()
                }.start()
        }
    }

    override fun setPage(page: Int, animated: Boolean) {
        val brochureView = this.brochureView
        // A non-animated jump hides the brochure until the scroll completes. The local copy keeps
        // the callback on the same view.
        if (!animated) brochureView.alpha = 0f
        brochureView.scrollToPage(page, animated) { showBrochureAfterScroll(brochureView) }
        brochureView.showPageNumber(true)
    }

    override fun onPageQualityChanged(page: Int, quality: ViewMode) {
        presenter.onPageQuality(page, quality)
    }

    override fun onPageVisibilityChanged(
        firstVisiblePage: Int,
        lastVisiblePage: Int,
        currentPage: Int
    ) {
        presenter.onVisiblePagesChanged(
            lifecycleScope,
            firstVisiblePage,
            lastVisiblePage,
            currentPage
        )
    }

    override fun onScrollFinished() {
        // Reaching the end asks the presenter for the next brochure in the variant B flow.
        presenter.onNextClicked(lifecycleScope, withInfiniteScrollVariantB = true)
    }

    override fun bindOverlayOffer(overlayOfferViewModel: OverlayOfferViewModel) {
        removeClippedOffer(overlayOfferViewModel)
    }

    private fun saveOfferWithName(
        offerName: String,
        nameSuggestion: String,
        overlayOfferViewModel: OverlayOfferViewModel
    ) {
        // Only an empty string falls back to the suggestion. Whitespace-only input is kept as the
        // name.
        val offerNameResolved = offerName.takeIf { it.length > 0 } ?: nameSuggestion

        val offerTracked = overlayOfferViewModel.copy(name = offerNameResolved)

        // The saved copy carries the resolved name, and the original view model is still used for
        // the overlay refreshes.
        presenter.onOfferSaved(lifecycleScope, offerTracked, viewModeName)
        screenRef.get()?.animateShoppingListIcon()
        // After the presenter, the icon and the feedback, the whole tapped page is loaded and
        // animated. The !! below throws if no page was tapped before.
        shoppingList.showFavoriteFeedback(true, offerNameResolved)
        // animate
        loadOfferBitmap(
            overlayHolder!!,
            { refreshOfferOverlay(overlayOfferViewModel) },
            { refreshOfferOverlay(overlayOfferViewModel) })
    }

    /**
     * Crops a rectangle given as fractions of the page. For example, an offer at x 0.25, y 0.5,
     * width 0.5 and height 0.25 on an 800 by 1200 bitmap gives x 200, y 600, 400 by 300. A null
     * offer takes the whole page.
     */
    private fun createAnimatedBitmap(
        pageBitmap: Bitmap,
        self: BrochureFragment,
        offer: OverlayOfferViewModel?
    ): Bitmap {
        // scale from the page bitmap height to the brochure view height
        val currentDensity =
            self.brochureView.getHeight().toFloat() / pageBitmap.getHeight()
        // create values; without an offer the whole page is used
        val x = pageBitmap.getWidth() * (offer?.x ?: 0f)
        val y = pageBitmap.getHeight() * (offer?.y ?: 0f)
        val width = pageBitmap.getWidth() * (offer?.width ?: 1f)
        val height = pageBitmap.getHeight() * (offer?.height ?: 1f)

        val matrix = Matrix()
        matrix.postScale(currentDensity, currentDensity)
        // In the vertical layout, setScale replaces the height-based scale with the current zoom
        // factor.
        if (self.isVerticalLayout) {
            val zoom = self.brochureView.zoomFactor
            matrix.setScale(zoom, zoom)
        }

        return Bitmap.createBitmap(
            pageBitmap, x.toInt(), y.toInt(),
            width.toInt(), height.toInt(), matrix, true
        )
    }

    private fun animateOfferSavedToList(
        overlayOfferViewModel: OverlayOfferViewModel?,
        pageBitmap: Bitmap,
        animationFinishedCallback: () -> Unit
    ) {
        // create the animated bitmap from the passed parameters. is called from coroutine to allow offloading from ui-thread

        val createBmp =
            { createAnimatedBitmap(pageBitmap, this, overlayOfferViewModel) }
        val onBmpCreated: (Bitmap) -> Unit = { startOfferAnimation(this, animationFinishedCallback, it) }

        // The bitmap is built on IO and animated on Main. Any throwable is logged and reported,
        // and then the finished callback never runs. lifecycleScope cancels this work when the
        // fragment is destroyed.
        lifecycleScope.launch {
            try {
                val bitmap = withContext(Dispatchers.IO) { createBmp() }
                withContext(Dispatchers.Main) { onBmpCreated(bitmap) }
            } catch (t: Throwable) {
                Logger.error(t, "Error during animateOfferSavedToShoppingList").report()
            }
        }
    }

    override fun showClipped(overlayOfferViewModel: OverlayOfferViewModel) = refreshOfferOverlay(overlayOfferViewModel)

    override fun hideClipped(overlayOfferViewModel: OverlayOfferViewModel) = removeClippedOffer(overlayOfferViewModel)

    override fun setOffers(offers: List<OverlayOfferViewModel>) {
        // Each offer is added one by one and the view is notified once. With no adapter the adds
        // do nothing.
        offers.forEach { offersAdapter?.addOffer(it) }
        brochureView_?.notifyPagesChanged()
    }

    /**
     * The viewer is attached again: the pages go on loading.
     */
    override fun onAttach() {
        brochureView_?.resumeLoading()
    }

    private fun refreshOfferOverlay(overlayOfferViewModel: OverlayOfferViewModel) {
        // Adds the clip mark for the offer and redraws only its page.
        clippedOffersAdapter?.addOffer(overlayOfferViewModel)
        brochureView.refreshPage(overlayOfferViewModel.offerContext.page)
    }

    private fun updateOfferOverlay(overlayOfferViewModel: OverlayOfferViewModel) {
        // Removes the offer from the removable offers adapter and redraws its page.
        offersAdapter?.removeOffer(overlayOfferViewModel)
        brochureView.refreshPage(overlayOfferViewModel.offerContext.page)
    }

    private fun fadeOutPreview() {
        val preview = previewView_
        // When the fade ends, revealBrochure hides the preview and enables the brochure.
        preview?.animate()?.alpha(0.0f)?.setDuration(this.animDuration)?.withEndAction {
            this.revealBrochure()
        }?.start()
    }

    private fun removeClippedOffer(overlayOfferViewModel: OverlayOfferViewModel) {
        clippedOffersAdapter?.removeOffer(overlayOfferViewModel)
        // The extra true flag is passed only on this removal path.
        brochureView.refreshPage(overlayOfferViewModel.offerContext.page, true)
    }

    /**
     * Flies a cropped copy of the offer from its tap position to the shopping list icon while
     * shrinking it.
     */
    private fun startOfferAnimation(
        self: BrochureFragment,
        animationFinishedCallback: () -> Unit,
        bitmap: Bitmap
    ) {
        val context = self.viewContext

        // create imageview, position it on itemview and add it to the layout
        val imageView = ImageView(context)
        imageView.setAlpha(0.85f)
        // add custom drawable
        imageView.setImageBitmap(bitmap)
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        imageView.setAdjustViewBounds(true)
        // position imageview exactly on coord of the overlay view
        imageView.setX(overlayLocation[0].toFloat())
        // The Y position is shifted by the brochure view top, because the screen coordinates are
        // laid into the container.
        imageView.setY(overlayLocation[1].toFloat() - self.brochureView.getTop())
        // add to layout
        binding.container.addView(imageView)

        // add "target point" for animation: the center of the shopping list icon
        val resources = context.getResources()
        val defaultIconWidthPx = 24f.dpToPx(resources).toFloat()
        val rect = presenter.bounds
        // Target X is the container right minus the icon's left bound minus half its width. For
        // example, 1080 minus 100 minus 24 gives 956. Without bounds, half of a 24 dp icon is
        // used.
        val targetX = (binding.container.right
                - (rect?.left?.toFloat() ?: 0f)
                - ((rect?.width()?.toFloat() ?: defaultIconWidthPx) / 2f))
        val targetY = binding.container.top

        // get current Coords
        val currentXConst = imageView.getX()
        val currentYConst = imageView.getY()

        // Half of each bitmap dimension is subtracted, so the image's center heads for the target.
        val xDiffConst = (targetX - (bitmap.getWidth() / 2) - currentXConst)
        val yDiffConst = ((targetY - (bitmap.getHeight() / 2)) - currentYConst)

        // animate
        val animator = ValueAnimator.ofFloat(1.0f, 0.005f)
        // Twice the platform's long animation time.
        animator.setDuration(
            context.resources.getInteger(android.R.integer.config_longAnimTime) * 2L
        )
        animator.setInterpolator(AccelerateDecelerateInterpolator())

        // the shopping-list icon update is triggered once, at 75% of the animation
        var calledShoppingListIconAnimation = false
        animator.addUpdateListener { animation: ValueAnimator ->
            if (animation.getAnimatedFraction() > 0.75 && !calledShoppingListIconAnimation) {
                calledShoppingListIconAnimation = true
                screenRef.get()?.animateShoppingListIcon()
            }
            // multiply by fraction(0-1f) and add to current coords
            imageView.setX(
                currentXConst + (xDiffConst * min(
                    1f,
                    animation.animatedFraction * 1.75f
                ))
            )
            imageView.setY(currentYConst + (yDiffConst * animation.animatedFraction))

            val scale = animation.animatedValue as Float
            imageView.setScaleX(scale)
            imageView.setScaleY(imageView.getScaleX())
        }

        // remove imageview after animation is completed
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The animation can outlive the view, so binding_ is read directly; the binding
                // getter would throw after onDestroyView.
                if (isAdded()) {
                    binding_?.container?.removeView(imageView)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // start animation
        animator.start()
        // Runs as soon as the animation starts, not when it ends.
        animationFinishedCallback()
    }

    private fun resetZoomIfAdded() {
        if (this.isAdded()) brochureView.zoomTo(1f)
    }

    /**
     * Takes a back press while the brochure is zoomed in: the zoom is reset and the press is
     * consumed. Without a view or zoom it is left to the viewer.
     */
    fun handleBackPressed(): Boolean {
        val brochureView = brochureView_ ?: return false
        if (brochureView.zoomFactor == 1f) return false
        brochureView.zoomTo(1f)
        return true
    }

    fun setPageNumberVisible(visible: Boolean) {
        if (visible) brochureView_?.showPageNumber(true) else brochureView_?.hidePageNumber(true)
    }

    /**
     * Redraws the page the presenter is on, e.g. when the viewer page comes back to the front.
     */
    fun refresh() {
        brochureView_?.refreshPage(presenter.currentPage)
    }

    private fun showBrochureAfterScroll(v: View) {
        // Makes the brochure visible again after a non-animated jump, then shows the overlay.
        v.setVisibility(View.VISIBLE)
        showOverlay()
    }

    private fun startPreviewEntrance() {
        // Clears the deferred runnable so a later preview load does not replay the entrance.
        pendingEntranceRunnable = null
        // One fifth of the screen height. For example, a 2000 px screen gives 400 px.
        val translation =
            (resources.displayMetrics.heightPixels / 5).toFloat()
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            .setDuration(
                resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            )
        animator.setInterpolator(DecelerateInterpolator())
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                previewViewRef.get()?.let {
                    // The 0.4 alpha set here is replaced by the first frame, which starts at 0.
                    it.setAlpha(0.4f)
                    it.translationY = translation
                }
                brochureViewRef.get()?.let {
                    it.setAlpha(0f)
                    it.translationY = translation
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Both views fade from 0 to 1 and rise from the full offset to 0. The weak refs are read
        // each frame, so a destroyed view is skipped.
        animator.addUpdateListener { animation ->
            previewViewRef.get()?.let { previewView ->
                previewView.alpha = animation.animatedValue as Float
                previewView.translationY =
                    ((1.0f - (animation.animatedValue as Float)) * translation)
            }
            brochureViewRef.get()?.let { brochureView ->
                brochureView.alpha = animation.animatedValue as Float
                brochureView.translationY =
                    ((1.0f - (animation.animatedValue as Float)) * translation)
            }
        }
        animator.start()
    }

    private fun slidePreviewTo(offsetX: Int) {
        // Moves the preview horizontally to the entry page's offset, and the presenter resumes
        // when that ends.
        previewView_?.animate()?.x(offsetX.toFloat())?.setDuration(
            this.animDuration
        )?.withEndAction {
            presenter.onScreenResumed()
        }?.start()
    }

    private fun setupClippedOffers(clippings: List<OverlayOfferViewModel>) {
        // A single tap toggles linkout visibility and redraws. The second callback records the
        // tapped view's screen position and holder before passing the tap to the presenter.
        brochureView.addOverlayAdapter(
            BrochureTouchAdapter({ _: Int ->
                linkoutAdapter?.let { it.visible = !it.visible }
                brochureView.notifyPagesChanged()
            }) { overlayViewHolder: PageViewHolder, x: Float, y: Float ->
                overlayViewHolder.view.getLocationOnScreen(overlayLocation)
                overlayHolder = overlayViewHolder
                presenter.onPageTapped(overlayViewHolder.page, x, y)
            })
        // Unclipping removes the offer from this adapter, redraws its page and tells the
        // presenter.
        val adapter = ClippedOfferAdapter(clippings) { clipping, _ ->
            offersAdapter?.removeOffer(clipping)
            brochureView.refreshPage(clipping.offerContext.page)
            presenter.onOfferUnclipped(clipping.offerContext)
        }
        brochureView.addOverlayAdapter(adapter)
        offersAdapter = adapter
    }

    private fun onPreviewDelayElapsed() {
        // Runs 10 s after the hint was added. It removes the hint and records that the tooltip was
        // shown.
        removeOfferHint()
        presenter.onClippingTooltipShown()
    }

    private fun removeOfferHint() {
        val offerHint = shoppingListHint
        // The null check makes a second removal do nothing.
        if (offerHint != null) {
            val brochureView = brochureView
            brochureView.removeOverlayAdapter(offerHint)
            brochureView.notifyPagesChanged()
            shoppingListHint = null
        }
    }

    private fun scrollToEntryPage() {
        // When the entry page is the first visible item and sits exactly at the view's margin, the
        // preview opens without scrolling.
        if (brochureView.firstVisibleItemPosition == entryPage) {
            val lm = brochureView.recyclerView.layoutManager
            val x = lm?.findViewByPosition(entryPage)?.x
            if (x == brochureView.margin.toFloat()) {
                openBrochureFromPreview()
                return
            }
        }

        // With no brochure loaded, or when the current page is already the entry page, the preview
        // opens at once.
        if (brochureView.brochureData?.brochure == null) {
            openBrochureFromPreview()
        } else if (brochureView.currentPagePosition == entryPage) {
            openBrochureFromPreview()
        } else if (brochureView.currentPagePosition > 5) {
            presenter.onNextPage()
        } else {
            val recycler = brochureView.recyclerView
            // Otherwise an animated scroll runs to the entry page. A one-shot listener waits for
            // the idle state, opens the preview and then removes itself.
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        openBrochureFromPreview()
                        brochureView.recyclerView.removeOnScrollListener(this)
                    }
                }
            })
            brochureView.scrollToPosition(entryPage, true)
        }
    }

    private fun openBrochureFromPreview() {
        val transition = transitionName
        // Without a transition name the presenter moves on directly. With one, the preview is
        // reloaded under that name and then fades.
        if (transition == null) presenter.onNextPage()
        else
            setPreviewImage(previewImageUrl, transition) {
                startPreviewFadeOut()
            }
    }

    private fun startPreviewFadeOut() {
        pendingEntranceRunnable = null
        val preview = previewView_
        // The preview is set to alpha 0 at the start and fades up to 1, after which the presenter
        // moves on.
        preview?.animate()?.withStartAction { preview.setAlpha(0f) }
            ?.alpha(1f)
            ?.setDuration(animDuration)
            ?.withEndAction { presenter.onNextPage() }
            ?.start()
    }

    private fun revealBrochure() {
        // Nothing happens without a preview view.
        val preview = previewView_ ?: return
        preview.setVisibility(View.GONE)
        // The alpha is restored after the fades so the next use of the preview starts fully
        // opaque.
        preview.setAlpha(1f)
        brochureView_?.setEnabled(true)
        // From here on, scrolling follows the presenter's enable calls.
        setOverlayEnabled(true)
        if (isVerticalLayout) {
            preview.handler.postDelayed({ preview.setVisibility(View.GONE) }, animDuration)
        }
    }

    private fun addOfferOverlays(
        brochure: BrochureViewModel,
        clippings: List<OverlayOfferViewModel>
    ) {
        val brochureView = brochureView
        // Taps select an offer through the presenter. The second callback records the holder's
        // screen position and the offer context.
        val adapter = OfferAdapter(
            viewContext, brochure.pages,
            { offer: OverlayOfferViewModel -> this.onOfferTapped(offer) },
            { offer: OverlayOfferViewModel, overlayViewHolder: PageViewHolder ->
                overlayViewHolder.view.getLocationOnScreen(overlayLocation)
                // The vertical view is zoomable, so positions are converted using its controller
                // offset and zoom. For example, a state x of -50, a location x of 100 and zoom 2
                // give 150. Y becomes the distance from the brochure top times the zoom.
                if (this.isVerticalLayout) {
                    val start = IntArray(2)
                    brochureView.getLocationOnScreen(start)
                    overlayLocation[0] = brochureView.controller.state.x.roundToInt() +
                        (overlayLocation[0] * brochureView.zoomFactor).roundToInt()
                    overlayLocation[1] = ((overlayLocation[1] - start[1]) * brochureView.zoomFactor).roundToInt()
                }
                overlayHolder = overlayViewHolder
                presenter.onOfferContextChanged(offer.offerContext)
            }, trackingConfig
        )
        brochureView.addOverlayAdapter(adapter)
        // check if we have a shopping list hint to display
        if (brochureConfig.features.isShoppingListHintEnabled) {
            // Adapters are added in this order: offers, the optional hint, then clip marks.
            val hint = PlaceholderAdapter(brochure.pages)
            brochureView.addOverlayAdapter(hint)
            // If the view has no handler, nothing is posted and the hint stays until
            // removeOfferHint runs.
            brochureView.handler?.postDelayed(
                { this.onPreviewDelayElapsed() },
                10000L
            )
            shoppingListHint = hint
        }
        val clipped = ClippedOffersAdapter(clippings)
        brochureView.addOverlayAdapter(clipped)
        clippedOffersAdapter = clipped
    }

    private fun onOfferTapped(overlayOfferViewModel: OverlayOfferViewModel) {
        presenter.onOfferSelected(overlayOfferViewModel)
    }

    private fun computeShortAnimDuration(): Long {
        // The platform short animation time, read through the view's context.
        return viewContext.getResources().getInteger(android.R.integer.config_shortAnimTime)
            .toLong()
    }

    private fun startOfferSavedAnimation(
        overlayOfferViewModel: OverlayOfferViewModel,
        animationFinishedCallback: () -> Unit,
        animationFailedCallback: () -> Unit
    ) {
        Logger.debug("createOfferSavedAnimation")

        // The offer's page index is looked up in the brochure data. An index outside pages throws,
        // and missing data means neither callback runs.
        brochureView.brochureData?.brochure?.pages?.get(overlayOfferViewModel.offerContext.page)?.let { page ->
            Logger.debug("createOfferSavedAnimation 2")
            // The bitmap is requested at the brochure view's current size.
            imageLoader.loadBitmap(page.normalImageUrl, object : ImageCallback {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    Logger.debug("createOfferSavedAnimation onBitmapLoaded")
                    animateOfferSavedToList(overlayOfferViewModel, bitmap, animationFinishedCallback)
                }

                override fun onBitmapFailed(
                    e: Exception,
                    errorDrawable: Drawable?
                ) {
                    Logger.debug("createOfferSavedAnimation onBitmapFailed")
                    animationFailedCallback()
                }
            }, brochureView.width, brochureView.height, false)
        }
    }

    private fun loadOfferBitmap(
        overlayViewHolder: PageViewHolder,
        animationFinishedCallback: () -> Unit,
        animationFailedCallback: () -> Unit
    ) {
        // download the bitmap from brochureviewdata
        (brochureView.brochureData?.brochure?.pages?.get(overlayViewHolder.page))?.let { result ->
            imageLoader.loadBitmap(
                result.normalImageUrl,
                object : ImageCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        animateOfferSavedToList(
                            null,
                            bitmap,
                            animationFinishedCallback
                        )
                    }

                    override fun onBitmapFailed(
                        e: Exception,
                        errorDrawable: Drawable?
                    ) {
                        animationFailedCallback()
                    }
                },
                brochureView.width,
                brochureView.height,
                false
            )
        }
    }

    private fun setupZoomListener() {
        // Registered once for each view creation, and it forwards every zoom change to the
        // presenter.
        brochureView.addZoomListener(object : BrochureView.ZoomListener {
            override fun onZoomChanged(zoomFactor: Float) {
                presenter.onZoomChanged(zoomFactor)
            }
        })
    }
}
