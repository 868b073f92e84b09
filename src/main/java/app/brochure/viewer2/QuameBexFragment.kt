/*
 * Shows one brochure and surrounding controls: a toolbar, a tab pager holding the brochure pages,
 * bottom sheets with offers, similar brochures and a store finder, and buttons or scroll gestures
 * that move to the next brochure. The fragment is the view side of BrochurePresenter. onCreate
 * asks the presenter for brochure details, onCreateView builds the pager adapter, and the
 * adapter's ready callback runs restoreState, which binds the presenter and starts loadBrochure.
 * The presenter then drives the screen through the BrochureView overrides such as
 * showBrochureContent, showPublisherHeader, showOfferContext and showEvent. Vertical layout mode
 * uses tabs, while other modes put fixed child fragments into bottom sheets. Fields are written to
 * the bundle in onSaveInstanceState and read back under the same keys in onCreate and
 * restoreState.
 */
package app.brochure.viewer2

import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.brochure.model.BrochureViewModel
import app.brochure.model.MultiPushData
import app.brochure.model.PageTransition
import app.brochure.model.OverlayOfferViewModel
import app.navigation.params.BrochureSource as BrochureSourceType
import app.quamebex.QuameBexIntentBuilder as QuameBexIntent
import app.brochure14.BrochureAndPublisherId
import com.taltatia.feature.shoppinglist.ShoppingListActivity
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.quamebex.widget.SafeBottomSheetBehavior
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import app.common.ClickThrottle
import app.common.DeviceInfo
import app.common.UuidProvider as ScreenIdFactory
import app.util.getParcelableCompat
import config.FeatureConfig
import contract.BrochureHost
import app.brochure.viewer.BrochurePresenter
import app.brochure.viewer.BrochureView
import app.brochure.viewer.BrochureViewDelegate
import app.brochure.viewer.BrochureState as MultiPushButtonState
import app.brochure.viewer.PageChangeListener
import app.brochure.viewer.SwipeListener
import app.brochure.viewer.BrochureState
import databinding.FragmentBrochureViewerBinding
import app.util.ResourceUtils
import app.experiments.AbTestManager
import app.experiments.AbTest as Experiment
import imageloading.applyOpenTransition
import imageloading.lowercaseMenuTitles
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import brochure.model2.BrochureEvent as InfiniteScrollEvent
import app.ui.state.InfoCenterBottomSheet
import app.offer.ItemModel
import app.offer.OpenOfferRequest
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.lastpage.LastPageVariant
import app.lastpage.LastPageVariantMapper
import app.lastpage.isNotControl
import app.orientation.Orientation as LayoutMode
import app.viewsettings.LayoutModeProvider
import app.location4.Location2 as UserLocation
import app.logging.Logger
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.SearchTarget as FavoriteType
import app.brochure9.AdImage as Image
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.parseSortType as toBadge
import app.brochure9.parseSearchTarget as toFavoriteType
import app.brochure9.serialize as toKey
import navigation.ActivityLauncher
import app.navigation.NavigationSource as BackButtonSource
import brochure.BrochureReference as NextBrochureData
import app.offerdetails.OfferDetailsFragment
import brochure.ui.SolveRioFragment
import org.koin.android.ext.android.inject
import brochure.overview.BrochureOverviewFragment
import app.brochure.lastpage.LastPageState as PageState
import org.koin.core.scope.Scope
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import sheet.TrackingBottomSheetCallback
import brochure.viewer.ui.BrochureListFragment
import brochure.viewer.ui.QuameBexFragment as MoreBrochuresFragment
import app.storefinder.BrochureStorefinderFragment
import app.codec.buildValidityText
import app.base.setNavigationAction
import app.tracking.event.ActionType
import app.tracking.model.ExternalTracking
import app.ui.dpToPx
import app.ui.enableSubtitleLinks
import app.ui.postDelayed2 as runDelayed
import app.ui.runOnMainThread
import app.ui.setDebouncedClickListener
import app.ui.vibrateBriefly
import landenor.letIfBothNonNull
import de.zenrorix.android.R

/**
 * Implements the listener interfaces of its child fragments (offer list, similar brochures, page
 * overview, offer details), so those children report clicks and hidden states back here.
 * AndroidScopeComponent ties the Koin scope to this fragment.
 */
@SuppressLint("SupportAnnotationUsage")
internal class QuameBexFragment : BrochureBaseFragment(),
    BrochureView,
    SolveRioFragment.OnBrochureOfferSelectedListener,
    BrochureListFragment.BrochureClickListener,
    BrochureListFragment.HiddenListener,
    SolveRioFragment.OnOffersFragmentHiddenListener,
    OfferDetailsFragment.Container,
    BrochureOverviewFragment.OnPageSelectedFromOverviewListener,
    ComposeScreen, AndroidScopeComponent {

    /**
     * Screen key handed out through component for the whole viewer.
     */
    private val screenInfo: PreferenceKey = createFullScreen("brochure_viewer")
    /**
     * Limits how often a Scrolled infinite-scroll event in showEvent can request the next
     * brochure.
     */
    private val clickThrottle = ClickThrottle()
    /**
     * Koin scope created for and bound to this fragment, required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    /**
     * One screen id per tab, put into the PreferenceKey that trackTab reports. They are saved and
     * restored, so a recreated fragment keeps reporting the same ids, and a fresh UUID is used
     * only when none was saved.
     */
    private var viewerScreenId: String = ScreenIdFactory.generateUuid()
    private var offersScreenId: String = ScreenIdFactory.generateUuid()
    private var moreScreenId: String = ScreenIdFactory.generateUuid()

    /**
     * Injected lazily through Koin on first access.
     */
    internal val presenter: BrochurePresenter by inject()
    /**
     * Starts empty and is filled from the "new_id" entry in onCreate and onCreateView, then from
     * the loaded view model in showBrochureContent.
     */
    private var brochureId: BrochureId = BrochureId("")

    /**
     * Coordinates the viewer was opened with. Null means absent, and a stored 0.0 is also read
     * back as null, so showOfferDetailsSheet then falls back to the user's current location.
     */
    private var sourceLatitude: Double? = null
    private var sourceLongitude: Double? = null
    /**
     * Parsed with toFavoriteType when read and written back with toKey when saved.
     */
    private var favoriteType: FavoriteType? = null
    /**
     * Zero-based page, converted from the one-based "page" argument, so "page" = 3 gives 2 and a
     * missing entry gives 0.
     */
    private var pageIndex: Int = 0
    /**
     * Mirrors whether the brochure sheet is expanded, updated by the callback installed in
     * setupBrochureSheetCallback.
     */
    private var isBrochureSheetExpanded = false
    /**
     * Mirrors whether the offer sheet is expanded, updated by the callback in setupOfferSheet.
     */
    internal var isOfferSheetExpanded = false
    private var pageState: PageState? = null
    /**
     * Offer to open once content is shown. showBrochureContent opens it after a short delay, and
     * showOfferDetailsSheet clears it so it is not opened twice.
     */
    private var offerId: OfferId? = null
    private var contentOrigin: String? = null
    private var toolbarIcon: Drawable? = null
    /**
     * Last requested menu visibility. Null until setMenuVisible runs, and setupToolbar treats null
     * as hidden.
     */
    private var menuVisible: Boolean? = null
    /**
     * True once the bottom sheet intro has played or the feature flag turns it off. It is saved,
     * so a recreated fragment does not replay the intro.
     */
    internal var isBottomSheetAnimated: Boolean = false
    /**
     * Saved under "userNavigationController".
     */
    private var userNavigation = false
    /**
     * Set by showRestartButton, after which updateNextBrochureButtonsVisibility keeps the
     * next-brochure container hidden.
     */
    private var isRestartShown = false

    private val deviceInfo: DeviceInfo by inject()
    private val featureConfig: FeatureConfig by inject()
    private val feedbackDisplay: FeedbackDisplay by inject()
    private val layoutModeProvider: LayoutModeProvider by inject()
    /**
     * Reports which tab screen is shown or left. Used only in vertical mode.
     */
    private val tabScreenTracker: TabNavigator by inject()
    private val abTestManager: AbTestManager by inject()
    private val lastPageVariantMapper: LastPageVariantMapper by inject()

    /**
     * Activity cast to BrochureHost in onAttach and onCreateView, and cleared in onDestroyView, so
     * host calls made after that do nothing.
     */
    private var host: BrochureHost? = null
    /**
     * Non-null only between onCreateView and onDestroyView. binding2 throws outside that window.
     */
    private var binding: FragmentBrochureViewerBinding? = null
    /**
     * Linkout view, button and listener are looked up and stored by showOfferItems, then cleared
     * in onDestroyView.
     */
    private var linkoutView: MaterialButton? = null
    private var linkoutButton: MaterialButton? = null
    private var linkoutClickListener: OnItemClickListener<ItemModel.LinkoutItemModel>? = null
    private var toolbarMenu: Menu? = null
    private var menuItem: MenuItem? = null
    /**
     * The two sheet fields double as guards: setupOfferSheet and showPublisherHeader do their
     * setup only while these are null, and onDestroyView resets them for the next view.
     */
    private var offerSheet: ViewGroup? = null
    private var brochureSheet: ViewGroup? = null
    /**
     * Assigned in onCreate from saved state or arguments, defaulting to "Offers".
     */
    private lateinit var pageType: String
    private var sourceAdFormat: AdFormat? = null
    private var sourcePlacement: AdPlacement? = null
    /**
     * Passed once to presenter.onOfferClicked for the pending offer and then reset to false.
     */
    private var offerClickTracked = false
    /**
     * Brochure sheet callback. It is the install-once guard in setupBrochureSheetCallback and is
     * disabled during the intro animation so the scripted state changes do not act as user
     * actions.
     */
    private var sheetController: TrackingBottomSheetCallback? = null
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    private var pagerAdapter: BrochurePagerAdapter? = null
    /**
     * Tracking call deferred by trackView while the fragment is not added. It is replayed at the
     * end of showBrochureContent, and only the latest deferred call is kept.
     */
    private var pendingTrackingAction: (() -> Unit)? = null
    /**
     * Guards the show and hide animations of the infinite-scroll container so neither restarts
     * while it is already in that state.
     */
    private var isInfiniteScrollShown = false
    /**
     * refreshBrochure request made before the view existed, run at the start of onViewCreated.
     */
    private var pendingViewCreatedAction: Runnable? = null

    /**
     * A non-null value updates the title view and forwards the brochure to the brochure tab.
     * Because this goes through binding2, a non-null value can only be set while the view exists.
     * Null just clears the field without touching views.
     */
    private var nextBrochureData: NextBrochureData? = null
        set(value) {
            if (value != null) {
                binding2.nextBrochureTitle.text = value.url
                (pagerAdapter?.getFragment(BrochureTab.BROCHURE) as BrochureFragment?)?.setNextBrochure(value)
            }
            field = value
        }

    /**
     * Computed once on first use and cached for the fragment's life, so a change of layout mode
     * applies only to a new fragment instance.
     */
    private val isVertical: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        layoutModeProvider.getMode() == LayoutMode.Vertical
    }

    /**
     * Wraps whatever binding exists at each access.
     */
    private val bindingRef: WeakReference<FragmentBrochureViewerBinding?>
        get() = WeakReference(binding)

    /**
     * Resolved on first use and then kept. That first use needs the pager adapter, since
     * brochureFragment calls requirePagerAdapter.
     */
    private val brochureFragmentRef: WeakReference<BrochureFragment?> by lazy { WeakReference(brochureFragment) }

    /**
     * Found by id in the current view. It is null without a binding or when the toolbar has no
     * such item.
     */
    private val shoppingListIcon: View?
        get() = binding?.root?.findViewById<View>(R.id.menu_shopping_list)

    /**
     * Pager position to show. It is BrochureTab ordinals that are used as positions, and it is
     * restored from saved state.
     */
    private var currentTab: Int = BrochureTab.BROCHURE.ordinal

    /**
     * Enabled on creation, registered in onResume against the view lifecycle and removed in
     * onPause, so back presses are handled only while resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Records SYSTEM only if no source is set yet. navigateUp sets UP_NAVIGATION before
            // dispatching, so that value survives.
            if (lastBackButtonClicked == null) {
                lastBackButtonClicked = BackButtonSource.SYSTEM
            }
            handleBackPressed()
        }
    }

    /**
     * Push data from the "multiPushData" argument, null when absent. Its presence hides the
     * next-brochure container and stops header swipe state updates.
     */
    private val multiPushData: MultiPushData? by lazy {
        arguments?.getParcelableCompat("multiPushData", MultiPushData::class.java)
    }

    /**
     * Variant of the infinite scroll experiment, resolved once through the mapper. onPause checks
     * it.
     */
    private val lastPageVariant: LastPageVariant by lazy {
        abTestManager.getAbTestValue(Experiment.InfiniteBrochureScroll, lastPageVariantMapper)
    }

    /**
     * Launches other activities for this fragment, given the leave handler and the return handler
     * that receives the result code. It is unregistered in onDestroyView.
     */
    override val activityLauncher: ActivityLauncher = ActivityLauncher(
        this,
        { onLeaveForActivity() },
        { resultCode -> onReturnFromActivity(resultCode) }
    )

    /**
     * Non-null view binding that throws IllegalArgumentException from requireNotNull when called
     * outside the view's lifetime.
     */
    internal val binding2: FragmentBrochureViewerBinding
        get() = requireNotNull(binding)

    private val nextBrochureButtonContainer: ConstraintLayout
        get() = binding2.nextBrochureButtonContainer

    private val brochureNextButton: MaterialButton
        get() = binding2.brochureNextButton

    private val brochureNextButtonVertical: MaterialButton
        get() = binding2.brochureNextButtonVertical

    /**
     * Brochure tab fragment from the adapter, or null when the adapter holds none. Throws if the
     * adapter is already cleared.
     */
    private val brochureFragment: BrochureFragment?
        get() = requirePagerAdapter().getFragment(BrochureTab.BROCHURE) as BrochureFragment?

    // Popping may fail while a transaction is running, so it is retried a few times.
    private fun popBackStackWithRetry() {
        var success = false
        var retries = 0
        var lastException: Throwable? = null

        // Up to three attempts with a 100 ms sleep on the calling thread after each failure, so
        // this can block for about 300 ms. A later success clears the stored error, so only a
        // failure on all three attempts is logged.
        while (!success && retries < 3) {
            try {
                childFragmentManager.popBackStackImmediate()
                success = true
                lastException = null
            } catch (e: Throwable) {
                lastException = e
                Thread.sleep(100)
                retries++
            }
        }
        lastException?.let {
            Logger.error(it, "Failed to pop back stack with retry").log()
        }
    }

    /**
     * All three next-brochure buttons lead to the same presenter call through debounced listeners.
     */
    private fun setupNextBrochureButtons() {
        brochureNextButtonVertical.setDebouncedClickListener { requestNextBrochure() }
        brochureNextButton.setDebouncedClickListener { requestNextBrochure() }
        binding2.nextBrochureButtonWithLogoExperiment.setDebouncedClickListener { requestNextBrochure() }
    }

    /**
     * Binding content means reloading the brochure tab.
     */
    override fun bindContent() = refreshBrochure()

    fun setUserNavigation(userNavigation: Boolean) {
        this.userNavigation = userNavigation
    }

    /**
     * Runs the refresh at once when the view exists, otherwise stores it for onViewCreated. A
     * later call before the view exists replaces an earlier one.
     */
    fun refreshBrochure() {
        val action = Runnable { brochureFragmentRef.get()?.refresh() }
        if (binding != null) {
            action.run()
        } else {
            pendingViewCreatedAction = action
        }
    }

    /**
     * Looks up the platform status bar dimension by name and returns 0 when there is no view or
     * the resource is not found.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun statusBarHeight(): Int {
        val view = view ?: return 0
        val identifier = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (identifier > 0) view.resources.getDimensionPixelSize(identifier) else 0
    }

    private fun requirePagerAdapter(): BrochurePagerAdapter = requireNotNull(pagerAdapter)

    /**
     * Vertical mode wins regardless of device rotation. Otherwise landscape gives "filmstrip" and
     * anything else "page_by_page". The label goes to tracking and to presenter.setViewMode.
     */
    private fun orientationLabel(resources: Resources): String =
        if (isVertical) {
            "vertical"
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "filmstrip"
        } else {
            "page_by_page"
        }

    /**
     * Shows and configures the multi-push button only when the binding exists.
     */
    private fun showMultiPush(state: MultiPushButtonState) {
        binding?.nextBrochureButtonWithLogoExperiment?.let {
            it.visibility = View.VISIBLE
            it.setup(state)
        }
    }

    /**
     * Each step consumes the press in order: pop the child back stack (for example the page
     * overview), collapse an expanded brochure sheet, collapse an expanded offer sheet, then let
     * the brochure tab handle it. If the tab handles it, the pager returns to position 0;
     * otherwise the screen exits.
     */
    private fun handleBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            popBackStackWithRetry()
            return
        }

        binding2.root.findViewById<ViewGroup?>(R.id.brochure_sheet)?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }

        binding2.root.findViewById<ViewGroup?>(R.id.offer_sheet)?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }

        val fragment = pagerAdapter?.getFragment(BrochureTab.BROCHURE) as? BrochureFragment
        if (fragment != null && fragment.handleBackPressed()) {
            binding2.viewPager.currentItem = 0
        } else {
            exit()
        }
    }

    /**
     * Referrer defaults to "Organic", and coordinates prefer those the viewer was opened with over
     * the user's location. Any earlier details fragment is removed and the new one added in the
     * same transaction. commitAllowingStateLoss lets this run even after state was saved.
     */
    private fun showOfferDetailsSheet(
        offerContext: OfferContext,
        brochureSource: String,
        userLocation: UserLocation,
        referrer: String?,
    ) {
        val offerDetails = OfferDetailsFragment.newInstance(
            OpenOfferRequest(
                offerContext,
                brochureSource,
                referrer ?: "Organic",
                sourceLatitude ?: userLocation.latitude,
                sourceLongitude ?: userLocation.longitude,
                presenter.brochureEngagementId,
            )
        )

        val existing = childFragmentManager.findFragmentByTag("OfferDetailsFragment")
        val transaction = childFragmentManager.beginTransaction()
        if (existing != null) {
            transaction.remove(existing)
        }
        transaction.add(R.id.offer_details_container, offerDetails, "OfferDetailsFragment").commitAllowingStateLoss()

        // Expands the offer sheet and clears offerId so the pending offer is not reopened.
        BottomSheetBehavior.from(binding2.root.findViewById<ViewGroup>(R.id.offer_sheet)).state =
            BottomSheetBehavior.STATE_EXPANDED
        offerId = null

        // Nested scrolling stays off while details are shown and is turned back on by the offer
        // sheet callback when the sheet collapses.
        binding2.bottomSheetScrollView.isNestedScrollingEnabled = false
    }

    private fun observeViewLifecycle() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
    }

    /**
     * Ignored unless resumed. Maps a pager position to its tab and reports that tab with its own
     * screen id, and a position with no tab reports nothing.
     */
    private fun trackTab(position: Int) {
        if (!isResumed) return

        when (requirePagerAdapter().getTab(position)) {
            BrochureTab.BROCHURE -> tabScreenTracker.selectTab(
                BrochureTab.BROCHURE,
                PreferenceKey("brochure_viewer", screenId = viewerScreenId)
            )

            BrochureTab.OFFERS -> tabScreenTracker.selectTab(
                BrochureTab.OFFERS,
                PreferenceKey("brochure_viewer_offer_tab", screenId = offersScreenId)
            )

            BrochureTab.MORE -> tabScreenTracker.selectTab(
                BrochureTab.MORE,
                PreferenceKey("brochure_viewer_more_tab", screenId = moreScreenId)
            )

            null -> Unit
        }
    }

    /**
     * Installs the callback only once per view, keeps it in sheetController and mirrors the
     * expanded state into isBrochureSheetExpanded.
     */
    private fun setupBrochureSheetCallback(
        bottomSheetBehavior: BottomSheetBehavior<View>,
        stateChanger: (View) -> Unit,
    ) {
        if (sheetController == null) {
            val callback = object : BrochureSheetCallback(bottomSheetBehavior, this@QuameBexFragment, stateChanger, screenTracker, lifecycle) {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    isBrochureSheetExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                }
            }
            bottomSheetBehavior.addBottomSheetCallback(callback)
            sheetController = callback
        }
    }

    /**
     * The caller's function turns the section height into the wanted sheet height, which is then
     * capped at maxSheetHeight.
     */
    private fun updateBrochureSheetHeight(height: Int, sumOfBottomSheetHeight: (Int) -> Int) {
        val sheet = binding2.root.findViewById<ViewGroup>(R.id.brochure_sheet)
        val displayMetrics = resources.displayMetrics
        setBottomSheetHeight(sheet, maxSheetHeight(displayMetrics), sumOfBottomSheetHeight(height))
    }

    /**
     * Phones in portrait keep the layout width. Otherwise the sheet gets 66% of the screen width,
     * centred: 1200 px wide gives width 792 and left margin 204.
     */
    private fun adjustBottomSheetWidth(bottomSheetView: View) {
        if (deviceInfo.isPhone && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return
        }

        val width = resources.displayMetrics.widthPixels * 0.66f
        val margin = (resources.displayMetrics.widthPixels - width) / 2

        val params = (bottomSheetView.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            this.width = width.toInt()
            leftMargin = margin.toInt()
        }

        bottomSheetView.layoutParams = params
    }

    /**
     * Uses the smaller of the two values, so max 1500 and wanted 1800 gives 1500. Expects
     * CoordinatorLayout params and throws a ClassCastException otherwise.
     */
    private fun setBottomSheetHeight(bottomSheetLayout: ViewGroup, maxHeight: Int, bottomSheetHeight: Int) {
        (bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).height =
            if (maxHeight > bottomSheetHeight) bottomSheetHeight else maxHeight
    }

    /**
     * Runs the block only when the condition is false.
     */
    private fun runIfNot(condition: Boolean, block: () -> Unit) {
        if (!condition) {
            block()
        }
    }

    /**
     * Runs once per view through the offerSheet guard. The offer_sheet view must exist, because of
     * the non-null assertion.
     */
    private fun setupOfferSheet() {
        if (offerSheet != null) return

        val sheet: ViewGroup? = binding2.root.findViewById(R.id.offer_sheet)
        offerSheet = sheet
        val behavior = BottomSheetBehavior.from<View>(sheet!!)

        // Collapse action shared by the close button and the sheet callback. It acts only when the
        // sheet is expanded.
        val collapseOnClick: (View) -> Unit = {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        binding2.root.findViewById<View>(R.id.offer_sheet_collapse).setDebouncedClickListener(collapseOnClick)

        offerSheet?.let { adjustBottomSheetWidth(it) }

        // Keeps isOfferSheetExpanded in step with the sheet and re-enables nested scrolling on
        // collapse, undoing showOfferDetailsSheet.
        behavior.addBottomSheetCallback(object : OfferSheetCallback(this@QuameBexFragment, collapseOnClick, screenTracker, lifecycle) {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                super.onStateChanged(bottomSheet, newState)
                isOfferSheetExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding?.bottomSheetScrollView?.isNestedScrollingEnabled = true
                }
            }
        })
    }

    /**
     * Sends the brochure view event with the entry coordinates, query origin, orientation label,
     * source details and the pending offer id.
     */
    private fun trackView(
        action: ActionType,
        fromBackButton: BackButtonSource?,
        placement: AdPlacement?,
        element: String?,
    ) {
        // Before the fragment is added, the call is kept as a closure and replayed by
        // showBrochureContent. A newer deferred call replaces an older one.
        if (!isAdded) {
            pendingTrackingAction = { trackView(action, fromBackButton, placement, element) }
            return
        }

        pendingTrackingAction = null
        presenter.onLocationAction(
            sourceLatitude,
            sourceLongitude,
            queryOrigin(),
            orientationLabel(resources),
            action,
            fromBackButton,
            placement,
            element,
            favoriteType,
            offerId?.stringId,
        )

        // In vertical mode the visible pages are reported together with the view event.
        if (isVertical) {
            presenter.trackVisiblePages(queryOrigin())
        }

        // Gives the offers tab the presenter's current engagement id.
        pagerAdapter?.updateOffersId(presenter.brochureEngagementId)
    }

    /**
     * Called through onViewReady once the pager adapter is ready, because binding the presenter
     * needs the brochure tab fragment. nextBrochureData is restored before button visibility is
     * computed, so the horizontal next button reflects it.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        presenter.bindView(BrochureViewDelegate(this, requireBrochureFragment()))
        nextBrochureData = savedInstanceState?.getParcelableCompat("nextBrochureData", NextBrochureData::class.java)
        setupNextBrochureButtons()
        updateNextBrochureButtonsVisibility()

        if (savedInstanceState != null) {
            // A stored 0.0 is read as no coordinate, matching onSaveInstanceState, which writes
            // both coordinates only when both are known.
            sourceLatitude = savedInstanceState.getDouble("extraLatitude", 0.0).takeIf { it != 0.0 }
            sourceLongitude = savedInstanceState.getDouble("extraLongitude", 0.0).takeIf { it != 0.0 }
            favoriteType = savedInstanceState.getString("favoriteType")?.toFavoriteType()
            presenter.apply {
                setUserNavigation(savedInstanceState.getBoolean("userNavigationController"))
                sourceBrochureId = savedInstanceState.getString("campaign_id")
            }
            presenter.pageIds.restoreState(savedInstanceState)
            contentOrigin = savedInstanceState.getString("contentOrigin")
            isBottomSheetAnimated = savedInstanceState.getBoolean("isBottomSheetAnimated")
            // Missing placement falls back to AdPlacement.fallback(), and a missing ad format to
            // "BrochureCardCover". valueOf throws for an unknown name.
            sourcePlacement = AdPlacement(
                savedInstanceState.getString("placementOrigin") ?: AdPlacement.fallback().simpleString
            )
            sourceAdFormat = AdFormat.valueOf(savedInstanceState.getString("adFormatOrigin") ?: "BrochureCardCover")
            offerClickTracked = savedInstanceState.getBoolean("isOfferClickTracked")
            currentTab = savedInstanceState.getInt("current_tab", BrochureTab.BROCHURE.ordinal)
            // Tab screen ids survive recreation, and a missing one gets a new UUID.
            viewerScreenId = savedInstanceState.getString("quameBexTabViewerScreenId") ?: ScreenIdFactory.generateUuid()
            moreScreenId = savedInstanceState.getString("quameBexTabMoreScreenId") ?: ScreenIdFactory.generateUuid()
            offersScreenId = savedInstanceState.getString("quameBexTabOffersScreenId") ?: ScreenIdFactory.generateUuid()
        } else {
            // Without saved state or arguments, the activity is finished and nothing is loaded.
            if (arguments == null) {
                Logger.warn("Fragment started without state or arguments. Can't show brochure without id. Intent = %s").log()
                requireActivity().finish()
                return
            }
            arguments?.let { extras ->
                pageIndex = extras.getInt("page", 1) - 1
                presenter.apply {
                    setUserNavigation(extras.getBoolean("userNavigationController"))
                    sourceBrochureId = null
                }
                sourceLatitude = extras.getDouble("extraLatitude", 0.0).takeIf { it != 0.0 }
                sourceLongitude = extras.getDouble("extraLongitude", 0.0).takeIf { it != 0.0 }
                favoriteType = extras.getString("favoriteType")?.toFavoriteType()
                contentOrigin = extras.getString("contentOrigin")
                sourcePlacement = AdPlacement(extras.getString("placementOrigin") ?: AdPlacement.fallback().simpleString)
                sourceAdFormat = AdFormat.valueOf(extras.getString("adFormatOrigin") ?: "BrochureCardCover")
                offerClickTracked = extras.getBoolean("isOfferClickTracked")
                val transitionName = extras.getString("extraTransitionName")
                // The callback starts the activity's postponed enter transition only when both the
                // transition name and the activity are non-null.
                presenter.onPreviewRequested(extras.getString("previewUrl"), transitionName) {
                    letIfBothNonNull(transitionName, activity) { _, activity ->
                        ActivityCompat.startPostponedEnterTransition(activity)
                    }
                }
            }
        }

        // Loading starts only after all restored or argument values are set, and the toolbar is
        // built afterwards.
        presenter.loadBrochure(lifecycleScope)
        setupToolbar()
    }

    /**
     * Scripted peek of the brochure sheet. After 1250 ms the callback is disabled and the sheet is
     * capped to the tab plus half the offers section, so expanding shows only part of it. With a
     * 48 px tab and 200 px offers, the cap is 148.
     */
    private fun animateBottomSheetIntro(bottomSheetBehavior: BottomSheetBehavior<View>) {
        val tabHeight = dimen(R.dimen.brochure_sheet_tab_height)
        val offersHeight = dimen(R.dimen.brochure_sheet_offers_height)
        val collapsedHeight = offersHeight + dimen(R.dimen.brochure_sheet_similar_brochures_height)
        dimen(R.dimen.brochure_sheet_tab_offset)
        val displayMetrics = resources.displayMetrics

        runDelayed(1250L) {
            sheetController?.setEnabled(false)
            brochureSheet?.let { setBottomSheetHeight(it, tabHeight + offersHeight / 2, collapsedHeight) }
            brochureSheet?.requestLayout()
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // After another 1000 ms the full height is restored as collapsed, tab and offset
            // heights. childFragmentManager is read through runCatching because the fragment may
            // have been detached by then, and that getter throws when not attached.
            runDelayed(1000L) {
                brochureSheet?.let {
                    setBottomSheetHeight(it, maxSheetHeight(displayMetrics), collapsedHeight + tabHeight + dimen(R.dimen.brochure_sheet_tab_offset))
                }

                val manager = runCatching { childFragmentManager }.getOrNull()
                manager?.findFragmentByTag("BrochureSimilarBrochuresFragment")
                    ?.view
                    ?.takeIf { it.visibility == View.GONE }
                    ?.let { onOffersHidden() }

                // Collapses the sheet, re-enables the callback and marks the intro as played so it
                // does not run again.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                brochureSheet?.requestLayout()
                sheetController?.setEnabled(true)
                isBottomSheetAnimated = true
            }
        }
    }

    /**
     * The container shows only in vertical mode without the restart button or push data, and the
     * vertical button shows only in vertical mode. The horizontal button needs a known next
     * brochure: horizontal with data shows it, while vertical or without data hides it.
     */
    private fun updateNextBrochureButtonsVisibility() {
        nextBrochureButtonContainer.isVisible = isVertical && !isRestartShown && multiPushData == null
        brochureNextButtonVertical.isVisible = isVertical
        brochureNextButton.isVisible = !(isVertical || nextBrochureData == null)
    }

    /**
     * Pixel size of a dimension, or 0 when detached.
     */
    private fun dimen(dimenRes: Int): Int =
        if (context != null) resources.getDimensionPixelSize(dimenRes) else 0

    /**
     * Re-applies the cached favorite icon so a state set before the toolbar existed still shows.
     * The shopping list icon is mutated before tinting, so the shared drawable elsewhere keeps its
     * color.
     */
    private fun setupToolbar() {
        val toolbar = binding2.quameBexTopToolbar
        toolbar.setNavigationAction { navigateUp() }
        toolbar.inflateMenu(R.menu.brochure_viewer)
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClicked(item) }

        val menu = toolbar.menu
        toolbarMenu = menu
        val item = menu.findItem(R.id.menu_favorite)
        menuItem = item
        val drawable = toolbarIcon
        if (drawable != null && item != null) {
            item.icon = drawable
        }

        menu.findItem(R.id.menu_shopping_list)?.icon?.mutate()?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(requireContext(), R.color.brochure_toolbar_shopping_list_tint))
        }

        // Applies the cached menu visibility, hidden by default, then lowercases the item titles.
        setMenuVisible(menuVisible ?: false)
        menu.lowercaseMenuTitles()
    }

    /**
     * Restarting means selecting page 0 through the presenter.
     */
    private fun restartBrochure() {
        presenter.onPageSelected(0)
    }

    /**
     * Called by the pager adapter's ready callback set in onCreateView.
     */
    private fun onViewReady(savedInstanceState: Bundle?) {
        restoreState(savedInstanceState)
        observeViewLifecycle()
    }

    /**
     * App bar shows only while the child back stack is empty, so it is hidden behind the page
     * overview.
     */
    private fun updateAppBarVisibility(binding: FragmentBrochureViewerBinding) {
        binding.appBar.isVisible = childFragmentManager.backStackEntryCount == 0
    }

    /**
     * Prefers the saved id, then the "brochureEngagementId" argument. A new UUID is used when
     * neither exists or there are no arguments.
     */
    private fun engagementId(savedInstanceState: Bundle?): String {
        val engagementId = if (savedInstanceState != null) {
            savedInstanceState.getString("brochureEngagementId")
        } else {
            if (arguments == null) {
                return ScreenIdFactory.generateUuid()
            }
            arguments?.getString("brochureEngagementId")
        }
        return engagementId ?: ScreenIdFactory.generateUuid()
    }

    /**
     * While the child back stack has entries, the brochure sheet stops intercepting touches so
     * drags reach the overview. The listener removes itself and re-enables interception once the
     * stack is empty, and the lateinit var lets the lambda refer to itself. Does nothing when the
     * brochure sheet was not set up.
     */
    private fun addBottomSheetDragListener() {
        val sheet = brochureSheet ?: return
        val behavior = BottomSheetBehavior.from(sheet) as? SafeBottomSheetBehavior<*>
        behavior?.setInterceptEnabled(false)

        lateinit var bottomSheetDragBackStackChangedListener: FragmentManager.OnBackStackChangedListener
        bottomSheetDragBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0) {
                childFragmentManager.removeOnBackStackChangedListener(bottomSheetDragBackStackChangedListener)
                behavior?.setInterceptEnabled(true)
            }
        }

        childFragmentManager.addOnBackStackChangedListener(bottomSheetDragBackStackChangedListener)
    }

    /**
     * The "query" argument gets its type and label appended when both exist: "shoes", "kw" and
     * "top" give "shoes_kw_top". The DCL link flag replaces everything with the dclId, or "0" when
     * it is missing. An empty result falls back to the app package name. requireArguments throws
     * when there are no arguments.
     */
    private fun queryOrigin(): String {
        val bundle = requireArguments()
        var query = bundle.getString("query")
        val queryType = bundle.getString("brochureQueryType")
        val queryLabel = bundle.getString("brochureQueryLabel")
        if (queryType != null && queryLabel != null) {
            query = "${query}_${queryType}_$queryLabel"
        }
        if (bundle.getBoolean("IsADclLink", false)) {
            query = bundle.getString("dclId") ?: "0"
        }
        if (query.isNullOrEmpty()) {
            query = requireActivity().packageName
        }
        return query!!
    }

    /**
     * Tab offset plus tab height in pixels, added to a section height when the sheet is resized.
     */
    private fun tabHeightOffset(): Int =
        resources.getDimensionPixelSize(R.dimen.brochure_sheet_tab_offset) + resources.getDimensionPixelSize(R.dimen.brochure_sheet_tab_height)

    /**
     * Returns false for unknown items so the toolbar can fall back to its default handling.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            R.id.menu_more_info -> presenter.onMoreInfoClicked()
            R.id.menu_favorite -> presenter.onFavoriteClicked(lifecycleScope)
            R.id.menu_stores -> presenter.onStoresClicked()
            R.id.menu_share -> presenter.onShareClicked()
            R.id.menu_shopping_list -> presenter.onShoppingListClicked()
            R.id.menu_website -> {
                // The leave is recorded when the website is chosen.
                onBrochureLeave()
            }

            else -> return false
        }
        return true
    }

    private fun requestNextBrochure() {
        presenter.onNextClicked(lifecycleScope)
    }

    /**
     * Reads the theme's actionBarSize and recycles the typed array. Returns 0 when detached.
     */
    private fun actionBarHeight(): Int {
        val activity = activity ?: return 0
        val array = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val height = array.getDimension(0, 0f).toInt()
        array.recycle()
        return height
    }

    /**
     * Screen height minus the status bar and half the action bar: 2000 - 60 - 112 / 2 gives 1884.
     */
    private fun maxSheetHeight(displayMetrics: DisplayMetrics): Int =
        displayMetrics.heightPixels - statusBarHeight() - actionBarHeight() / 2

    /**
     * Records UP_NAVIGATION before dispatching, so backPressedCallback keeps that source.
     */
    private fun navigateUp() {
        lastBackButtonClicked = BackButtonSource.UP_NAVIGATION
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Throws when the adapter holds no brochure tab or it has another type.
     */
    private fun requireBrochureFragment(): BrochureFragment {
        val fragment = requireNotNull(requirePagerAdapter().getFragment(BrochureTab.BROCHURE))
        return fragment as BrochureFragment
    }

    /**
     * Tab at the pager's current position, BROCHURE when the adapter maps none.
     */
    private fun currentPageTab(): BrochureTab =
        requirePagerAdapter().getTab(binding2.viewPager.currentItem) ?: BrochureTab.BROCHURE

    /**
     * In vertical mode the tab screen is left before the brochure leave is recorded.
     */
    private fun onLeaveForActivity() {
        if (isVertical) {
            tabScreenTracker.leaveCurrentScreen()
        }
        onBrochureLeave()
    }

    /**
     * In vertical mode the selected tab is reported again. The brochure is re-entered with a back
     * source derived from the result code, and horizontal mode reports the visible pages here.
     */
    private fun onReturnFromActivity(resultCode: Int) {
        if (isVertical) {
            trackTab(binding2.tabLayout.selectedTabPosition)
        }
        onBrochureEnter(lastBackButtonClicked = BackButtonSource.fromResultCode(resultCode))
        if (!isVertical) {
            presenter.trackVisiblePages(queryOrigin())
        }
    }

    override fun setLoading(loading: Boolean) {
        binding2.loadingView.isVisible = loading
    }

    /**
     * Caches the icon so setupToolbar can re-apply it if the menu is built later.
     */
    fun showAddedToFavorites() {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_brochure_favorite_on, null)
        toolbarIcon = drawable
        menuItem?.icon = drawable
    }

    /**
     * Closes through the host only after the fade-out ends.
     */
    override fun finishScreen() {
        fadeOut { host?.close() }
    }

    @SuppressLint("WrongConstant")
    override fun hideLinkouts() {
        linkoutView?.visibility = View.GONE

        linkoutButton?.apply {
            text = getString(R.string.offer_linkout_button_text)
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
            iconPadding = 8f.dpToPx(resources)
        }
    }

    /**
     * Page defaults to 1 and the source is always OtherBrochure. The launch goes through
     * activityLauncher so leave and return tracking run.
     */
    override fun openBrochureDetails(
        brochureId: String,
        page: Int?,
        isDynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: AdPlacement,
        sourceAdFormat: AdFormat,
        multiPushData: MultiPushData?,
    ) {
        val request = QuameBexIntent(
            brochureId = BrochureId(brochureId),
            isDynamicBrochure = isDynamic,
            multiPushData = multiPushData,
            page = page ?: 1,
            pageType = sourceType,
            sourceAdFormat = sourceAdFormat,
            sourcePlacement = sourcePlacement,
            sourceFeature = sourceFeature,
            sourceElement = sourceElement,
            cameFrom = BrochureSourceType.OtherBrochure,
        )
        val intent = request.createIntent(requireActivity())
        activityLauncher.launch(intent)
        requireActivity().applyOpenTransition()
    }

    /**
     * Stores the value even without a menu, so setupToolbar applies it later. Every item gets the
     * same visibility.
     */
    fun setMenuVisible(visible: Boolean) {
        menuVisible = visible
        toolbarMenu?.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                item.isVisible = menuVisible ?: false
            }
        }
    }

    /**
     * Collapses the brochure sheet if needed and sets up the offer sheet. Details are posted to
     * the main thread and shown only if the fragment is still added then.
     */
    override fun showOfferContext(
        offerContext: OfferContext,
        brochureSource: String?,
        publisherName: String?,
        userLocation: UserLocation,
        referrer: String?,
    ) {
        val sheet = brochureSheet
        if (sheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(sheet)
            if (sheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        setupOfferSheet()

        runOnMainThread {
            if (isAdded) {
                showOfferDetailsSheet(offerContext, brochureSource.orEmpty(), userLocation, referrer)
            }
        }
    }

    /**
     * Adds the overview on the back stack with the same animations for enter, exit and the pop
     * variants, then lets drags reach it.
     */
    override fun showBrochurePages(brochureId: String, currentPage: Int, publisherId: PublisherId) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.page_overview_enter, R.anim.page_overview_exit, R.anim.page_overview_enter, R.anim.page_overview_exit)
            .add(R.id.page_overview_container, BrochureOverviewFragment.newInstance(brochureId, currentPage, publisherId.stringId))
            .addToBackStack("overview")
            .commitAllowingStateLoss()

        addBottomSheetDragListener()
    }

    /**
     * Page navigation controls apply only outside vertical mode.
     */
    override val isNavigationEnabled: Boolean
        get() = !isVertical

    override val component: PreferenceKey
        get() = screenInfo

    /**
     * On the brochure tab, swiping follows whether the linkout is visible. Other tabs always allow
     * it.
     */
    override val isSwipeAllowed: Boolean
        get() = if (currentPageTab() == BrochureTab.BROCHURE) requireBrochureFragment().isLinkoutVisible() else true

    /**
     * False unless the vertical next button or the multi-push button is visible. On the brochure
     * tab the zoom state then decides, and other tabs allow it.
     */
    override val isBackAllowed: Boolean
        get() {
            if (brochureNextButtonVertical.visibility != View.VISIBLE) {
                val multiPushButton = binding?.nextBrochureButtonWithLogoExperiment
                if (multiPushButton == null || multiPushButton.visibility != View.VISIBLE) {
                    return false
                }
            }
            return if (currentPageTab() == BrochureTab.BROCHURE) {
                requireBrochureFragment().isZoomAllowed()
            } else {
                true
            }
        }

    /**
     * A chevron count of 1 or 2 shows the matching navigation hint, and any other count shows
     * neither. The regular next buttons are hidden.
     */
    fun showInfiniteScroll(chevrons: Int, nextBrochureData: NextBrochureData?) {
        binding2.apply {
            infiniteScrollToNextBrochureContainer.isVisible = true
            infiniteScrollBrochureImage.image = nextBrochureData?.publisherLogo
            infiniteScrollBrochureTitle.text = nextBrochureData?.url
            infiniteScrollNavigation.isVisible = chevrons == 1
            infiniteScrollSecondNavigation.isVisible = chevrons == 2
        }
        hideNextBrochureButtons()
    }

    /**
     * In vertical mode a premium brochure with offers gets three tabs, and the More tab receives
     * publisher details and this fragment as listener.
     */
    override fun showBrochureContent(brochureViewModel: BrochureViewModel, hasOffers: Boolean) {
        val pageCount = brochureViewModel.pages.size
        brochureId = brochureViewModel.id
        if (isVertical) {
            if (brochureViewModel.showPremium && hasOffers) {
                requirePagerAdapter().setTabs(listOf(BrochureTab.BROCHURE, BrochureTab.OFFERS, BrochureTab.MORE))
            }
            (requirePagerAdapter().getFragment(BrochureTab.MORE) as MoreBrochuresFragment?)?.apply {
                setPublisherName(brochureViewModel.publisherName)
                setPublisherId(brochureViewModel.publisherId)
                setListener(this@QuameBexFragment)
            }
        }

        // Restores the tab without animation. The activity, if it listens, gets the pager position
        // argument (-1 when absent) and whether the brochure type is "DYNAMIC".
        binding2.viewPager.setCurrentItem(currentTab, false)
        (activity as? PageChangeListener)?.onPageChanged(
            requireArguments().getInt("_BV_VIEWPAGER_POSITION", -1),
            brochureViewModel.type == "DYNAMIC"
        )
        presenter.showPages(lifecycleScope, pageCount, brochureViewModel)

        // A pending offer opens after 100 ms if still added. offerClickTracked is passed once and
        // then reset, so only the first open carries it.
        offerId?.let { pendingOfferId ->
            runDelayed(100L) {
                if (isAdded) {
                    presenter.onOfferClicked(
                        pendingOfferId,
                        contentOrigin,
                        sourcePlacement ?: AdPlacement.fallback(),
                        sourceAdFormat ?: AdFormat.OfferCard,
                        offerClickTracked,
                    )
                    offerClickTracked = false
                }
            }
        }
        binding2.brochureHeader.bind(brochureViewModel.publisherName, brochureViewModel.validity)
        // Replays a tracking call deferred while the fragment was not added.
        pendingTrackingAction?.invoke()
    }

    override fun onBrochureEnter(
        rotate: Boolean,
        action: ActionType,
        lastBackButtonClicked: BackButtonSource?,
        placement: AdPlacement?,
        element: String?,
    ) {
        // After a rotation only the view mode label is updated. Otherwise the view is tracked.
        super.onBrochureEnter(rotate, action, lastBackButtonClicked, placement, element)
        if (rotate) {
            presenter.setViewMode(orientationLabel(resources))
        } else {
            trackView(action, lastBackButtonClicked, placement, element)
        }
    }

    fun hideNextBrochureButtons() {
        brochureNextButtonVertical.visibility = View.GONE
        brochureNextButton.visibility = View.GONE
        nextBrochureButtonContainer.visibility = View.GONE
    }

    override fun onBrochureLeave(action: ActionType) {
        super.onBrochureLeave(action)
        presenter.onBrochureLeave(action)
    }

    /**
     * Header swipe state is skipped when push data exists. Going off screen expands the app bar
     * without animation.
     */
    override fun onSwipeStateChanged(swipeState: PageTransition) {
        super.onSwipeStateChanged(swipeState)
        if (multiPushData == null) {
            binding2.brochureHeader.setState(swipeState)
        }

        if (swipeState == PageTransition.OffScreen) {
            binding2.appBar.setExpanded(true, false)
        }

        host?.onSwipeStateChanged(swipeState)
    }

    /**
     * Hides the infinite-scroll container at once, unlike hideInfiniteScrollContainer, and
     * recomputes the next-brochure buttons.
     */
    fun hideInfiniteScroll() {
        binding?.infiniteScrollToNextBrochureContainer?.visibility = View.GONE
        updateNextBrochureButtonsVisibility()
    }

    fun showOrientationHint() {
        feedbackDisplay.showFeedback(R.string.brochure_orientation_hint, duration = FeedbackDuration.SHORT)
    }

    /**
     * Goes through the nextBrochureData setter, which updates the title and the brochure tab.
     */
    fun setNextBrochure(nextBrochure: NextBrochureData) {
        nextBrochureData = nextBrochure
    }

    /**
     * Replaces every next-brochure control with the restart button. The flag keeps the container
     * hidden in later visibility updates.
     */
    fun showRestartButton() {
        brochureNextButtonVertical.visibility = View.GONE
        brochureNextButton.visibility = View.GONE
        binding2.infiniteScrollToNextBrochureContainer.visibility = View.GONE
        val restartButton = binding2.restartBrochureButton
        restartButton.visibility = View.VISIBLE
        restartButton.setDebouncedClickListener { restartBrochure() }
        isRestartShown = true
        updateNextBrochureButtonsVisibility()
    }

    /**
     * Loads the "off" icon, tints it and caches it for setupToolbar.
     */
    fun showRemovedFromFavorites() {
        toolbarIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_brochure_favorite_off, null)
        val color = ContextCompat.getColor(requireContext(), R.color.brochure_toolbar_favorite_off)
        toolbarIcon?.let { DrawableCompat.setTint(it, color) }
        menuItem?.icon = toolbarIcon
    }

    /**
     * Runs once per view through the brochureSheet guard. With the intro feature off, the sheet
     * counts as already animated.
     */
    override fun showPublisherHeader(
        brochureId: String,
        publisherId: String,
        publisherName: String,
        publisherLogo: Image,
        hasOffers: Boolean,
    ) {
        if (brochureSheet != null) return

        if (!featureConfig.bottomSheetAnimation().isEnabled()) {
            isBottomSheetAnimated = true
        }

        val sheet: ViewGroup? = binding2.root.findViewById(R.id.brochure_sheet)
        brochureSheet = sheet
        sheet?.visibility = View.VISIBLE

        val tabHeight = dimen(R.dimen.brochure_sheet_tab_height)
        // Wanted height is offers, similar brochures, tab offset and tab height, capped at
        // maxSheetHeight.
        val bottomSheetHeight = dimen(R.dimen.brochure_sheet_offers_height) + dimen(R.dimen.brochure_sheet_similar_brochures_height) + dimen(R.dimen.brochure_sheet_tab_offset) + tabHeight
        val displayMetrics = resources.displayMetrics
        val resizeBrochureSheet = {
            setBottomSheetHeight(brochureSheet!!, maxSheetHeight(displayMetrics), bottomSheetHeight)
            if (ResourceUtils.isTablet(resources)) {
                val widthPixels = displayMetrics.widthPixels
                val margin = widthPixels * 0.1
                val params = brochureSheet!!.layoutParams as CoordinatorLayout.LayoutParams
                params.width = widthPixels - (2.0 * margin).toInt()
                params.leftMargin = margin.toInt()
            }
        }
        resizeBrochureSheet()

        val behavior = BottomSheetBehavior.from<View>(brochureSheet!!)
        // Logo taps toggle the sheet between expanded and collapsed.
        val toggleSheet: (View) -> Unit = {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
        adjustBottomSheetWidth(brochureSheet!!)
        setupBrochureSheetCallback(behavior, toggleSheet)

        binding2.root.findViewById<View>(R.id.next_brochure_button).setDebouncedClickListener { requestNextBrochure() }

        val publisherLogoView = binding2.root.findViewById<TaltatiaImageView>(R.id.next_brochure_publisher_logo)!!
        publisherLogoView.setDebouncedClickListener(toggleSheet)
        Logger.debug("Publisher logo url $publisherLogo")
        publisherLogoView.useHardwareBitmaps = true
        publisherLogoView.image = publisherLogo

        // With offers, the offer list registers its lifecycle observer; without, it schedules its
        // initial load timeout. The intro plays once on the first data load, and the listener
        // clears itself first.
        val offersFragment = childFragmentManager.findFragmentByTag("SolveRioFragment") as? SolveRioFragment
        if (offersFragment != null) {
            if (hasOffers) {
                offersFragment.registerLifecycleObserver()
            } else {
                offersFragment.scheduleInitialLoadTimeout()
            }
            if (!isBottomSheetAnimated) {
                offersFragment.setOnDataLoaded {
                    offersFragment.setOnDataLoaded(null)
                    animateBottomSheetIntro(behavior)
                }
            }
        }

        // Child fragments receive brochure and publisher identity only when they exist with the
        // expected type.
        val similarBrochuresFragment = childFragmentManager.findFragmentByTag("BrochureSimilarBrochuresFragment")
        if (similarBrochuresFragment is BrochureListFragment) {
            similarBrochuresFragment.brochureAndPublisherId = BrochureAndPublisherId(BrochureId(brochureId), PublisherId(publisherId))
            similarBrochuresFragment.publisherName = publisherName
        }

        val storeFinderFragment = childFragmentManager.findFragmentByTag("BrochureStoreFinderFragment")
        if (storeFinderFragment is BrochureStorefinderFragment) {
            storeFinderFragment.publisherName = publisherName
        }

        // A back stack restored with entries, such as an open overview, again needs sheet touch
        // interception turned off.
        if (childFragmentManager.backStackEntryCount > 0) {
            addBottomSheetDragListener()
        }
    }

    fun onPageTapped() {
        host?.onPageTapped()
    }

    /**
     * Overscroll moves the brochure. Scrolled, throttled and only with a known next brochure,
     * vibrates and requests it. Idle hides the hint, and ChevronShown shows the animated container
     * with its chevrons. Other events are ignored.
     */
    override fun showEvent(onEvent: InfiniteScrollEvent) {
        when (onEvent) {
            is InfiniteScrollEvent.Overscroll -> requireBrochureFragment().scrollByAmount(onEvent.amount)

            is InfiniteScrollEvent.Scrolled -> clickThrottle.runThrottled {
                if (nextBrochureData == null) return@runThrottled
                context?.vibrateBriefly()
                requireBrochureFragment().setScrollAmount(onEvent.amount)
                presenter.onNextClicked(lifecycleScope, withInfiniteScrollVariantsCD = true)
            }

            InfiniteScrollEvent.Idle -> hideInfiniteScroll()

            is InfiniteScrollEvent.ChevronShown -> {
                if (nextBrochureData == null) return
                context?.vibrateBriefly()
                showInfiniteScrollContainer()
                showInfiniteScroll(onEvent.chevrons, nextBrochureData)
            }

            else -> Unit
        }
    }

    /**
     * Shows the linkout view wired to the stored listener and turns the button into a bare icon
     * without text.
     */
    override fun showLinkoutItem(linkoutItemModel: ItemModel.LinkoutItemModel) {
        linkoutView?.let { view ->
            view.visibility = View.VISIBLE
            view.setDebouncedClickListener {
                linkoutClickListener?.onItemClick(linkoutItemModel)
            }
        }

        linkoutButton?.apply {
            text = ""
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconPadding = 0f.dpToPx(resources)
        }
    }

    fun onPageDoubleTapped() {
        host?.onPageDoubleTapped()
    }

    /**
     * The start action resets alpha and scale to 0 and makes the view visible, so it grows from
     * nothing to full size.
     */
    fun showInfiniteScrollContainer() {
        if (isInfiniteScrollShown) return
        isInfiniteScrollShown = true

        binding2.infiniteScrollToNextBrochureContainer.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .withStartAction {
                binding2.infiniteScrollToNextBrochureContainer.apply {
                    alpha = 0f
                    scaleX = 0f
                    scaleY = 0f
                    visibility = View.VISIBLE
                }
            }
            .start()
    }

    /**
     * Bounds of the shopping list icon in its parent's coordinates, null without the icon.
     */
    override fun getClipBounds(): Rect? {
        val icon = shoppingListIcon
        return if (icon != null) Rect(icon.left, icon.top, icon.right, icon.bottom) else null
    }

    fun onPageLongPressed() {
        host?.onPageLongPressed()
    }

    fun onPageZoomStarted() {
        host?.onPageZoomStarted()
    }

    fun onOfferSelected(offerContext: OfferContext) {
        presenter.onOfferClick(offerContext)
    }

    /**
     * Fades the pager and infinite-scroll container from 1 to 0 over the medium animation time.
     * onAnimationEnd also runs when the animator is cancelled, so onEnd still runs then.
     */
    fun fadeOut(onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(1f, 0f)
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        animator.addUpdateListener { valueAnimator ->
            binding?.let {
                it.viewPager.alpha = valueAnimator.animatedValue as Float
                it.infiniteScrollToNextBrochureContainer.alpha = valueAnimator.animatedValue as Float
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        animator.start()
    }

    fun onOfferShown(offerContext: OfferContext) {
        presenter.onOfferImpression(offerContext)
    }

    /**
     * Shared-element launch is used only in vertical mode with an image view. Otherwise it is a
     * plain launch plus the open transition.
     */
    override fun openBrochureWithImage(
        brochureId: String,
        page: Int?,
        isDynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: AdPlacement,
        sourceAdFormat: AdFormat,
        imageView: TaltatiaImageView?,
        multiPushData: MultiPushData?,
    ) {
        val request = QuameBexIntent(
            brochureId = BrochureId(brochureId),
            isDynamicBrochure = isDynamic,
            multiPushData = multiPushData,
            page = page ?: 1,
            pageType = sourceType,
            sourceAdFormat = sourceAdFormat,
            sourcePlacement = sourcePlacement,
            sourceFeature = sourceFeature,
            sourceElement = sourceElement,
            cameFrom = BrochureSourceType.OtherBrochure,
        )
        if (isVertical && imageView != null) {
            QuameBexIntent.launch(request, requireActivity(), activityLauncher, imageView)
        } else {
            activityLauncher.launch(request.createIntent(requireActivity()))
            requireActivity().applyOpenTransition()
        }
    }

    /**
     * Grows the icon to 1.5 times with deceleration, then bounces back to its size. The return is
     * skipped when detached.
     */
    fun animateShoppingListIcon() {
        val icon = shoppingListIcon ?: return

        val animator = ValueAnimator.ofFloat(1f, 1.5f)
        animator.duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            icon.scaleX = it.animatedValue as Float
            icon.scaleY = icon.scaleX
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                val context = this@QuameBexFragment.context ?: return
                val reverseAnimator = ValueAnimator.ofFloat(1.5f, 1f)
                reverseAnimator.duration = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                reverseAnimator.interpolator = BounceInterpolator()
                reverseAnimator.addUpdateListener {
                    icon.scaleX = it.animatedValue as Float
                    icon.scaleY = icon.scaleX
                }
                reverseAnimator.start()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit
        })
        animator.start()
    }

    /**
     * From the overview: switch to the brochure tab, select the page, then pop the overview.
     */
    override fun onPageSelected(pageNumber: Int) {
        binding2.viewPager.setCurrentItem(requirePagerAdapter().indexOfTab(BrochureTab.BROCHURE), false)
        presenter.onPageSelected(pageNumber)
        onOverviewClosed()
    }

    override fun onBrochureClicked(
        brochureId: String,
        isDynamic: Boolean,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: AdPlacement,
        sourceAdFormat: AdFormat,
        externalTracking: ExternalTracking?,
        imageView: TaltatiaImageView,
    ) {
        // Missing external tracking is replaced by empty lists.
        presenter.onBrochureClicked(
            brochureId,
            isDynamic,
            sourceType,
            sourceElement,
            sourceFeature,
            sourcePlacement,
            sourceAdFormat,
            externalTracking ?: ExternalTracking(emptyList(), emptyList()),
            imageView,
        )
    }

    /**
     * The similar brochures section counts 0 when its fragment is not visible. The sheet's wanted
     * height is that part plus tab offset and tab height.
     */
    override fun onSimilarBrochuresHidden() {
        var similarBrochuresHeight = resources.getDimensionPixelSize(R.dimen.brochure_sheet_similar_brochures_height)
        val fragment = childFragmentManager.findFragmentByTag("BrochureSimilarBrochuresFragment")
        if (fragment is BrochureListFragment) {
            runIfNot(fragment.isVisible) { similarBrochuresHeight = 0 }
            updateBrochureSheetHeight(similarBrochuresHeight) { it + tabHeightOffset() }
        }
    }

    /**
     * Throws when the activity does not implement BrochureHost.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? BrochureHost
            ?: throw IllegalArgumentException("Activity must implement BrochureHost")
    }

    /**
     * Saved state wins over arguments for the id, page, offer and page type. Some inputs, such as
     * the page type argument and source fields, are always read from arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val newId = (savedInstanceState ?: requireArguments()).getString("new_id")
        brochureId = BrochureId(newId ?: "")
        val engagementId = engagementId(savedInstanceState)
        val pageTypeArgument = arguments?.getString("pageType") ?: "Offers"
        val searchId = arguments?.getString("searchId")
        val favoriteId = arguments?.getString("favoriteId")?.let { FavoriteId(it) }
        val referrer = arguments?.getString("referrer")

        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("brochureCurrentPage", 0)
            offerId = savedInstanceState.getString("offerId")?.let { OfferId(it) }
            pageType = savedInstanceState.getString("pageType", "Offers")
        } else {
            if (arguments == null) {
                Logger.warn("Fragment started without state or arguments. Can't show brochure without id. Intent = %s").log()
                requireActivity().finish()
                return
            }
            arguments?.let { extras ->
                pageIndex = extras.getInt("page", 1) - 1
                offerId = extras.getString("offerId")?.let { OfferId(it) }
                pageType = extras.getString("pageType", "Offers")
            }
        }

        // Starts loading details with the source and tracking parameters. The ad format defaults
        // to "BrochureCardCover".
        presenter.loadBrochureDetails(
            brochureId.stringId,
            pageTypeArgument,
            engagementId,
            searchId,
            pageIndex,
            offerId?.stringId,
            pageType,
            AdFormat.valueOf(arguments?.getString("source_ad_format") ?: "BrochureCardCover"),
            arguments?.getString("source_placement"),
            arguments?.getString("childFeature"),
            arguments?.getString("source_feature"),
            arguments?.getString("source_element"),
            multiPushData,
            arguments?.getString("badge")?.toBadge(),
            favoriteId?.stringId,
            referrer,
            lifecycleScope,
        )
    }

    /**
     * The adapter's ready callback runs onViewReady with this call's saved state. Vertical mode
     * starts with the brochure and More tabs, and More's title is hidden.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newId = (savedInstanceState ?: requireArguments()).getString("new_id")
        brochureId = BrochureId(newId ?: "")
        val engagementId = engagementId(savedInstanceState)
        val binding = FragmentBrochureViewerBinding.inflate(inflater)

        val adapter = BrochurePagerAdapter(brochureId.stringId, engagementId, childFragmentManager, resources) {
            onViewReady(savedInstanceState)
        }
        if (isVertical) {
            adapter.setTabs(listOf(BrochureTab.BROCHURE, BrochureTab.MORE))
        }
        pagerAdapter = adapter

        binding.viewPager.apply {
            this.adapter = requirePagerAdapter()
            // Keeps up to two neighbouring tabs alive so switching tabs does not rebuild them.
            offscreenPageLimit = 2
        }

        if (isVertical) {
            val tabLayout = binding.tabLayout
            tabLayout.hiddenTabTitles = setOf(getString(BrochureTab.MORE.title))
            tabLayout.setupWithViewPager(binding.viewPager)
            tabLayout.visibility = View.VISIBLE

            // Selecting More scrolls it to the top. Every selection is reported through trackTab.
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val position = tab.position
                    if (position == requirePagerAdapter().indexOfTab(BrochureTab.MORE)) {
                        (requirePagerAdapter().getFragment(BrochureTab.MORE) as MoreBrochuresFragment?)?.scrollToTop()
                    }
                    trackTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
            tabLayout.addOnTabSelectedListener(listener)
            tabListener = listener

            // Hides the app bar while the child back stack is non-empty.
            val listenerForBackStack = FragmentManager.OnBackStackChangedListener {
                updateAppBarVisibility(binding)
            }
            childFragmentManager.addOnBackStackChangedListener(listenerForBackStack)
            backStackListener = listenerForBackStack
        } else {
            (binding.quameBexTopToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
            (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams).behavior = null

            // Child fragments are added only on first creation. After recreation the fragment
            // manager restores them under the same tags, which other methods look up.
            if (savedInstanceState == null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.offers_container, SolveRioFragment.newInstance(brochureId.stringId), "SolveRioFragment")
                transaction.replace(R.id.similar_brochures_container, BrochureListFragment.newInstance(), "BrochureSimilarBrochuresFragment")
                transaction.replace(R.id.store_finder_container, BrochureStorefinderFragment.newInstance(brochureId.stringId), "BrochureStoreFinderFragment")
                transaction.commit()
            }
        }

        // binding is stored before binding2 is used to return the root.
        this.binding = binding
        host = requireContext() as? BrochureHost
        return binding2.root
    }

    /**
     * Order matters: listeners and views are released through binding2 and the adapter is cleared
     * through requirePagerAdapter before both fields are nulled. The presenter is destroyed and
     * the host released last.
     */
    override fun onDestroyView() {
        removeOfferDetails()
        activityLauncher.unregister()

        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null

        tabListener?.let { binding2.tabLayout.removeOnTabSelectedListener(it) }
        tabListener = null

        brochureNextButtonVertical.setOnClickListener(null)
        brochureNextButton.setOnClickListener(null)
        binding2.apply {
            nextBrochureButtonWithLogoExperiment.setOnClickListener(null)
            quameBexTopToolbar.setOnMenuItemClickListener(null)
            viewPager.removeAllViews()
            viewPager.adapter = null
            bottomSheetContent.removeAllViews()
            bottomSheetScrollView.removeAllViews()
            appBar.removeAllViews()
            (appBar.parent as? ViewGroup)?.removeView(appBar)
        }

        linkoutView?.setOnClickListener(null)
        linkoutView = null
        linkoutClickListener = null

        linkoutButton?.setOnClickListener(null)
        linkoutButton = null
        toolbarMenu = null
        menuItem = null
        toolbarIcon = null

        requirePagerAdapter().clearTabs()
        pagerAdapter = null
        presenter.destroy()
        binding = null
        brochureSheet = null
        offerSheet = null
        sheetController = null

        host = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the tab screen is reported only in vertical mode.
        if (isVertical) {
            tabScreenTracker.leaveCurrentScreen()
        }

        backPressedCallback.remove()
        // For non-control variants, pager alpha is reset after 1 s. The binding is read when the
        // delay ends, and nothing happens if the view is gone by then.
        if (lastPageVariant.isNotControl()) {
            runDelayed(1000L) {
                bindingRef.get()?.viewPager?.alpha = 1f
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the source on every resume and registers back handling tied to the view
        // lifecycle, then reports the selected tab in vertical mode.
        presenter.trackSource(queryOrigin(), orientationLabel(resources), offerId?.stringId)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        if (isVertical) {
            trackTab(binding2.tabLayout.selectedTabPosition)
        }
    }

    /**
     * Keys match those read in onCreate and restoreState. Coordinates are written only when both
     * exist, and the tab comes from the pager when the view exists, else from the field.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("brochureEngagementId", presenter.brochureEngagementId)
        outState.putString("new_id", brochureId.stringId)
        outState.putBoolean("userNavigationController", userNavigation)
        outState.putInt("brochureCurrentPage", presenter.currentPage)
        presenter.pageIds.saveState(outState)
        letIfBothNonNull(sourceLatitude, sourceLongitude) { latitude, longitude ->
            outState.putDouble("extraLatitude", latitude)
            outState.putDouble("extraLongitude", longitude)
        }
        outState.putString("campaign_id", presenter.sourceBrochureId)
        outState.putString("favoriteType", favoriteType?.toKey())
        outState.putString("offerId", offerId?.stringId)
        outState.putString("contentOrigin", contentOrigin)
        outState.putString("placementOrigin", sourcePlacement?.simpleString)
        outState.putString("adFormatOrigin", sourceAdFormat?.name)
        outState.putBoolean("isBottomSheetAnimated", isBottomSheetAnimated)
        outState.putInt("current_tab", binding?.viewPager?.currentItem ?: currentTab)
        outState.putString("quameBexTabViewerScreenId", viewerScreenId)
        outState.putString("quameBexTabMoreScreenId", moreScreenId)
        outState.putString("quameBexTabOffersScreenId", offersScreenId)
        outState.putParcelable("nextBrochureData", nextBrochureData)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Gives the presenter this fragment's lifecycle scope on each start.
        presenter.bindScope(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs a refresh requested before the view existed.
        pendingViewCreatedAction?.run()
        super.onViewCreated(view, savedInstanceState)
    }

    fun onPageZoomEnded() {
        host?.onPageZoomEnded()
    }

    override fun openShoppingList() {
        activityLauncher.launch(Intent(requireActivity(), ShoppingListActivity::class.java))
    }

    override fun onOfferSelected(
        offerContext: OfferContext,
        name: String,
        publisherName: String,
        position: Int,
        publisherId: String,
        contentOrigin: String,
        externalTracking: ExternalTracking,
        source: String,
    ) {
        presenter.onOfferTracked(
            offerContext,
            name,
            publisherName,
            position,
            publisherId,
            contentOrigin,
            externalTracking,
            source,
        )
    }

    fun setBrochureTag(brochureId: String) {
        binding2.quameBexTopToolbar.tag = "brochure($brochureId)"
    }

    /**
     * The subtitle must be a String, because of the cast. The validity text carries a link that
     * opens the information center for the current brochure.
     */
    override fun setTitles(title: String, subtitle: CharSequence) {
        val toolbar = binding2.quameBexTopToolbar
        toolbar.title = title
        val expiration = toolbar.resources.getString(R.string.brochure_info_center_link)
        toolbar.subtitle = buildValidityText(subtitle as String, expiration) {
            showInformationCenter(brochureId.stringId)
        }
        binding2.quameBexTopToolbar.enableSubtitleLinks()
    }

    /**
     * The offers section counts 0 when its fragment is not visible. The sheet's wanted height is
     * that part plus tab offset and tab height.
     */
    override fun onOffersHidden() {
        var offersHeight = resources.getDimensionPixelSize(R.dimen.brochure_sheet_offers_height)
        val fragment = childFragmentManager.findFragmentByTag("SolveRioFragment")
        if (fragment is SolveRioFragment) {
            runIfNot(fragment.isVisible) { offersHeight = 0 }
            updateBrochureSheetHeight(offersHeight) { it + tabHeightOffset() }
        }
    }

    fun scheduleHintHide() {
        // Reports the clipping tooltip as shown four seconds later.
        runDelayed(TimeUnit.SECONDS.toMillis(4L)) { presenter.onClippingTooltipShown() }
    }

    /**
     * Pops the overview only when the child back stack has an entry.
     */
    override fun onOverviewClosed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            popBackStackWithRetry()
        }
    }

    /**
     * Stores the linkout views and listener for showLinkoutItem. The button shares the buttons
     * item model only when one is given.
     */
    override fun showOfferItems(
        onLinkoutClickListener: OnItemClickListener<ItemModel.LinkoutItemModel>,
        onShareClickListener: OnItemClickListener<ItemModel.ButtonsItemModel>,
        linkoutItemModelList: List<ItemModel.LinkoutItemModel>,
        buttonsItemModel: ItemModel.ButtonsItemModel?,
    ) {
        linkoutView = binding2.root.findViewById(R.id.offer_linkout_view)
        linkoutButton = binding2.root.findViewById(R.id.offer_linkout_button)
        linkoutClickListener = onLinkoutClickListener
        presenter.showLinkoutItems(linkoutItemModelList)
        linkoutButton?.setDebouncedClickListener {
            buttonsItemModel?.let { onShareClickListener.onItemClick(it) }
        }
    }

    fun hideInfiniteScrollContainer() {
        // The end action hides the view only after it has shrunk and faded out.
        if (!isInfiniteScrollShown) return

        isInfiniteScrollShown = false

        binding?.infiniteScrollToNextBrochureContainer?.let { container ->
            container.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                .withEndAction { container.visibility = View.GONE }
                .start()
        }
    }

    /**
     * Shown in the parent fragment manager under a fixed tag.
     */
    fun showInformationCenter(brochureId: String) {
        InfoCenterBottomSheet.newInstance(listOf(brochureId))
            .show(parentFragmentManager, "InformationCenterDialogFragment")
    }

    /**
     * Skipped when not added. Removes the details fragment allowing state loss.
     */
    fun removeOfferDetails() {
        if (!isAdded) {
            return
        }

        val fragment = childFragmentManager.findFragmentByTag("OfferDetailsFragment")
        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    fun showUnavailableTitle() {
        val toolbar: Toolbar = binding2.quameBexTopToolbar
        toolbar.setTitle(R.string.brochure_unavailable_title)
        toolbar.subtitle = ""
    }

    /**
     * A state shows the multi-push button and hides the regular next buttons. Null hides only the
     * multi-push button.
     */
    fun showMultiPushButton(state: MultiPushButtonState?) {
        if (state != null) {
            showMultiPush(state)
            brochureNextButtonVertical.visibility = View.GONE
            brochureNextButton.visibility = View.GONE
        } else {
            binding?.nextBrochureButtonWithLogoExperiment?.visibility = View.GONE
        }
    }

    /**
     * The offer details report a saved offer: the shopping list icon shows where it went. Details
     * that close with the viewer report it after the view is gone: nothing is shown then.
     */
    override fun openLinkout(offerContext: OfferContext) {
        if (binding != null) animateShoppingListIcon()
    }

    /**
     * Sharing needs nothing here.
     */
    override fun openShare(offerContext: OfferContext) = Unit

    override fun setBrochureState(state: BrochureState?) = showMultiPushButton(state)

    override fun scrollToBrochure(brochureId: String) = setBrochureTag(brochureId)

    override fun setToolbarVisible(visible: Boolean) = setMenuVisible(visible)

    override fun showProgress() = setLoading(true)

    override fun hideProgress() {
        setLoading(false)
    }

    /**
     * The next brochure could not be loaded: the next-brochure buttons are offered again.
     */
    override fun showRetryButton() {
        // Stops the loading indicator before recomputing button visibility.
        setLoading(false)
        updateNextBrochureButtonsVisibility()
    }

    /**
     * Stops loading and shows the unavailable title with an empty subtitle.
     */
    override fun showError() {
        setLoading(false)
        showUnavailableTitle()
    }

    override fun showMenu() {
        setMenuVisible(true)
    }

    override fun setFavorite(isFavorite: Boolean) {
        if (isFavorite) showAddedToFavorites() else showRemovedFromFavorites()
    }

    override fun showPageIndicator() {
        brochureFragmentRef.get()?.setPageNumberVisible(true)
    }

    override fun setPageControlsVisible(visible: Boolean) {
        brochureFragmentRef.get()?.setPageNumberVisible(visible)
    }

    /**
     * At the brochure's end: the next-brochure buttons take over from the page controls.
     */
    override fun showNavigation() {
        updateNextBrochureButtonsVisibility()
    }

    /**
     * Nothing left to open (a push queue without tracking): the brochure can only be read again.
     */
    override fun showUpToDate() {
        showRestartButton()
    }

    /**
     * Asks the brochure tab for the page after the presenter's current one, if the tab is still
     * held.
     */
    override fun onNextPage() {
        brochureFragmentRef.get()?.setPage(presenter.currentPage + 1, true)
    }

    // The next brochure is the viewer pager's next page; the hosting activity turns it.
    override fun openNextBrochure() {
        (activity as? SwipeListener)?.onSwipeReset()
    }

    override fun openNextBrochureInline() {
        (activity as? SwipeListener)?.onSwipeCancel()
    }

    override fun showNextBrochureList() {
        (activity as? SwipeListener)?.onSwipeStart()
    }

    override fun navigateToOverview() {
        (activity as? SwipeListener)?.onSwipeRight()
    }

    companion object
}
