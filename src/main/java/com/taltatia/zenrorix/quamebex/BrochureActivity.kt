/*
 * Hosts a pager of brochure fragments: it reads the brochure arguments from the intent extras,
 * overwrites them from navigator params when present, and asks the view model to load. Each Loaded
 * state is written back into the same bundle and handed to the adapter. The pager's primary-change
 * listener turns one-shot flags, set by the swipe and next-button callbacks, into the action,
 * placement and tag for the leave and enter events, then clears them. Leaving goes through
 * finishWithResult, which either pops a fragment or tracks the back action and picks the
 * destination in finishToSource from the stored cameFrom value. The bundle must be assigned before
 * readArgumentsAndLoad or finishToSource runs.
 */
package com.taltatia.zenrorix.quamebex

import analytics.ScreenName
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationSource
import app.bottomsection.Section
import app.bottomsection.serialize
import app.tracking9.QuameBexDataLoader
import app.tracking9.NextBrochureUseCase
import app.brochure.model.MultiPushData
import app.brochure.model.PageTransition
import app.brochure.viewer2.BrochureAdapter
import app.brochure.viewer2.TabNavigator
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.BrochureSummary
import app.brochure9.BrochureType
import app.brochure9.PublisherId
import app.brochure9.serialize
import app.brochure.state.BrochureState
import app.util.getParcelableCompat
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import app.databinding.BrochurePagerBinding
import app.experiments.AbTest
import app.experiments.AbTestManager
import imageloading.applyCloseTransition
import kotlinx.coroutines.launch
import app.lastpage.LastPageVariantMapper
import app.logging.Logger
import app.navigation.params.BrochureSource
import app.navigation.params.QuameBexParams
import app.navigation.params.serialize
import app.navigation.params.deserialize
import app.brochure11.LoadBrochureWithOffersUseCase
import app.orientation.Orientation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import brochure2.BrochurePositionChecker
import app.brochure12.BrochurePreviewProvider
import app.tracking.event.ActionType
import app.tracking.event.ElementActionEvent
import app.brochure5.QuameBexExit
import app.ralteto.QuameBexDialog
import app.ralteto.DialogType
import app.brochure.viewer.QuameBexViewModel as BrochureViewModel
import app.brochure.viewer.PageChangeListener
import app.brochure.viewer.SwipeListener
import contract.BrochureHost
import app.torladex.QuameBexResourceProvider as QuameBexArgs
import app.viewsettings.LayoutModeProvider
import app.viewsettings.ViewCountReader

/**
 * The BrochureActivity is the "container" for all loaded brochures/pages. Brochure pages are added/removed to/from it
 * through the adapter of its ViewPager.
 */
class BrochureActivity : BaseNavigationActivity(), SwipeListener, PageChangeListener, BrochureHost, AndroidScopeComponent {

    // The viewer pages' fragment scopes link to this scope.
    override val scope: Scope by activityScope()

    /**
     * Resolved through Koin. The shown code uses this one only in isVerticalScreen;
     * settingsProvider, brochureProvider, navigationHelper and trackerProvider are only handed to
     * the adapter in onCreate.
     */
    private val orientationProvider: LayoutModeProvider by inject()
    private val settingsProvider: NextBrochureUseCase by inject()
    private val brochureProvider: QuameBexDataLoader by inject()
    private val navigationHelper: LoadBrochureWithOffersUseCase by inject()
    private val trackerProvider: BrochurePositionChecker by inject()
    /**
     * Only reset in onDestroy.
     */
    private val swipeStateProvider: TabNavigator by inject()
    /**
     * Its count picks which tutorial dialog onPageChanged shows.
     */
    private val deviceInfoProvider: ViewCountReader by inject()
    /**
     * Passed to QuameBexDialog.showIfNeeded, which decides whether a tutorial is shown.
     */
    private val analyticsProvider: QuameBexArgs by inject()
    /**
     * Its counter is decremented on every non-vertical exit that reaches the finish path in
     * finishWithResult.
     */
    private val backNavigatorProvider: BrochurePreviewProvider by inject()
    /**
     * Read together with pageCacheProvider to get the InfiniteBrochureScroll variant for the
     * adapter.
     */
    private val featureFlagsProvider: AbTestManager by inject()
    private val pageCacheProvider: LastPageVariantMapper by inject()

    /**
     * Published only at the end of onCreate, after the adapter is attached, and cleared in
     * onDestroy. The binding getter throws while it is null, so swipe callbacks must not arrive
     * before or after that window.
     */
    private var _binding: BrochurePagerBinding? = null

    /**
     * Assigned inside onCreate's also block. onCreate can return before that when extras are
     * missing, which is why onDestroy checks isInitialized.
     */
    private lateinit var brochureAdapter: BrochureAdapter

    private val viewModelProvider by viewModel<BrochureViewModel>()

    /**
     * Computed once on first access and never refreshed, so a later mode change does not affect
     * this instance. No synchronization is used, so it is only read on the main thread.
     */
    private val isVertical by lazy(LazyThreadSafetyMode.NONE) { isVerticalScreen() }

    /**
     * One-shot flag set by onSwipeReset and cleared by the primary-change listener when the next
     * fragment becomes primary.
     */
    private var nextButtonClicked = false
    /**
     * Set by onSwipeStart and onSwipeCancel. It is cleared only when the next fragment becomes
     * primary and nextButtonClicked is not set at that moment.
     */
    private var infiniteScrollPending = false
    /**
     * When non-null it forces a Click with no placement, is passed to onBrochureEnter, and is
     * cleared once a new fragment is entered.
     */
    private var pendingBackButton: NavigationSource? = null

    /**
     * The intent extras, mutated in place: navigator params and load results are written into it
     * before it goes to the adapter.
     */
    private lateinit var bundle: Bundle
    /**
     * Restored from saved state, so each activity instance shows at most one tutorial across
     * recreation. It is set only after a dialog was actually shown.
     */
    private var tutorialSeen = false
    /**
     * Sticky once set. It makes every later back_button event use SwipeBack instead of Click.
     */
    private var systemBackPressed = false

    /**
     * Set by onSwipeEnd. It is consumed and reset only on the Deeplink or Notification path of
     * finishToSource, where it adds an extra to the home intent.
     */
    private var isExpiredShareDeeplink = false
    /**
     * Affects only the tag: it adds "brochure" to a SwipeNext that came from a swipe transition.
     */
    private var swipedToNext = false

    private val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the extras check, so the flag is restored even if the activity then
        // finishes.
        savedInstanceState?.let {
            tutorialSeen = it.getBoolean(SEEN_TUTORIAL_IN_THIS_QUAMEBEX)
        }
        val bundleExtras = intent.extras
        // Without extras nothing else is set up. onDestroy still resets swipeStateProvider and
        // tracks the exit, but it skips the adapter and binding work.
        if (bundleExtras == null) {
            Logger.warn("Activity started without state or extras. Can't show brochure without id. Intent = $intent")
                .report()
            finish()
            return
        }

        bundle = bundleExtras

        // Params override the matching keys in the bundle. The publisher id and the coordinates
        // are never written here; they come only from the extras or from a Loaded result.
        val params = navigator.resolveArguments<QuameBexParams>()
        if (params != null) {
            with(bundle) {
                putString(EXTRA_BROCHURE_ID, params.brochureId.stringId)
                putBoolean(EXTRA_IS_DYNAMIC, params.isDynamicBrochure)
                putString(EXTRA_PAGE_TYPE, params.pageType)
                // sourceAdFormat and sourcePlacement are non-nullable always
                putString(EXTRA_SOURCE_AD_FORMAT, params.sourceAdFormat.name)
                putString(EXTRA_SOURCE_PLACEMENT, params.sourcePlacement.simpleString)
                putString(EXTRA_SOURCE_FEATURE, params.sourceFeature)
                putString(EXTRA_SOURCE_ELEMENT, params.sourceElement)
                putString(EXTRA_CAME_FROM, params.cameFrom.serialize())
                putString(EXTRA_PREVIEW_URL, params.previewUrl)
                // Inside with(bundle) this is the bundle's own getString, so it copies the value
                // stored under the navigation key into the transition-name key.
                putString(EXTRA_TRANSITION_NAME, getString(KEY_NAV_TRANSITION_NAME))
                // The page is written only when present, so an existing page extra survives when
                // params carry none.
                params.page?.let { putInt(EXTRA_PAGE, it.toInt()) }
                putString(EXTRA_REFERRER, params.referrer)
                putString(EXTRA_CONTENT_ORIGIN, params.contentOrigin)
                putString(EXTRA_SEARCH_ID, params.searchId)
                putString(EXTRA_OFFER_ID, params.offerId?.stringId)
                putString(EXTRA_FAVORITES_PAGE_TYPE, params.favoriteType?.serialize())
                putString(EXTRA_BADGE, params.badge?.serialize())
                putBoolean(EXTRA_IS_OFFER_CLICK_TRACKED, params.isOfferClickTracked)
            }
        }

        // The enter transition is postponed only on first creation, and only for a non-dynamic
        // brochure that has both a transition name and a non-blank preview URL.
        if (savedInstanceState == null) {
            val transitionName = bundle.getString(EXTRA_TRANSITION_NAME)
            val isDynamic = bundle.getBoolean(EXTRA_IS_DYNAMIC)
            val previewUrl = bundle.getString(EXTRA_PREVIEW_URL)
            if (!isDynamic && transitionName != null && !previewUrl.isNullOrBlank()) {
                ActivityCompat.postponeEnterTransition(this)
            }
        }

        // This local shadows the binding property. The field is assigned after the adapter is
        // attached.
        val binding = BrochurePagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Swiping is enabled only in vertical mode. swipedWithInfiniteScroll gets
        // infiniteScrollPending's value at construction, which is still its initial false.
        val adapter = BrochureAdapter(
            scope = lifecycleScope,
            fragmentManager = supportFragmentManager,
            getNextBrochureUseCase = settingsProvider,
            isLastBrochureInNextBrochureManagerUseCase = trackerProvider,
            getNextBrochureSimpleUseCase = brochureProvider,
            getCompleteBrochureUseCase = navigationHelper,
            swipeEnabled = isVertical,
            infiniteScrollType = featureFlagsProvider.getAbTestValue(
                AbTest.InfiniteBrochureScroll,
                pageCacheProvider,
            ),
            swipedWithInfiniteScroll = infiniteScrollPending,
        ).also { brochureAdapter = it }
        // Checks run in order: a pending back button, then a missing old or new fragment, then
        // identity against the adapter's previous and next fragments. For example, a next-button
        // tap sets nextButtonClicked; when the next fragment becomes primary the result is Click
        // with placement nextBrochure and tag "next_brochure_button", and the flag is cleared. If
        // both that flag and infiniteScrollPending are set, only nextButtonClicked is consumed and
        // the other stays for a later change.
        adapter.setOnPrimaryChangeListener { old, new ->
            var tag: String? = null

            val (type, placement) = when {
                pendingBackButton != null -> ActionType.Click to null
                old == null || new == null -> ActionType.Click to null
                else -> {
                    when (new) {
                        adapter.previousFragment -> {
                            tag = "brochure"
                            ActionType.SwipeBack to AdPlacement.nextBrochure
                        }
                        adapter.nextFragment -> when {
                            nextButtonClicked -> {
                                nextButtonClicked = false
                                tag = "next_brochure_button"
                                ActionType.Click to AdPlacement.nextBrochure
                            }
                            infiniteScrollPending -> {
                                infiniteScrollPending = false
                                tag = "infinite_scroll"
                                ActionType.SwipeUp to AdPlacement.nextBrochure
                            }
                            else -> {
                                // The action is SwipeNext either way; swipedToNext only decides
                                // whether the tag is "brochure" or stays null.
                                if (swipedToNext) {
                                    swipedToNext = false
                                    tag = "brochure"
                                }
                                ActionType.SwipeNext to AdPlacement.nextBrochure
                            }
                        }
                        else -> ActionType.Click to null
                    }
                }
            }

            // The old fragment gets the same action type as the new one, and it is notified first.
            // pendingBackButton is cleared only when a new fragment exists.
            old?.onBrochureLeave(type)
            new?.let {
                it.onBrochureEnter(action = type, lastBackButtonClicked = pendingBackButton, placement = placement, element = tag)
                pendingBackButton = null
            }
        }

        // The adapter is attached before loading starts, so setData on a Loaded state always
        // reaches an attached pager.
        binding.pager.adapter = brochureAdapter
        _binding = binding

        readArgumentsAndLoad()
    }

    override fun onDestroy() {
        // Only a finishing activity tells the current page it is left; recreation for a
        // configuration change does not. The exit event below is tracked on every destroy,
        // including recreation.
        if (isFinishing && ::brochureAdapter.isInitialized) {
            brochureAdapter.currentFragment?.onBrochureLeave()
        }

        // The adapter is released and detached before the views are removed and the binding is
        // dropped.
        _binding?.pager?.let { pager ->
            (pager.adapter as? BrochureAdapter)?.release()
            pager.adapter = null
        }
        _binding?.root?.removeAllViews()
        _binding = null
        swipeStateProvider.reset()
        tracker.track(QuameBexExit)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val orientation = resources.configuration.orientation
        // Defaults to 0 when the key is missing, so the current page is re-entered unless the
        // configuration also reports 0.
        val lastOrientation = savedInstanceState.getInt(LAST_ORIENTATION_KEY, 0)
        if (orientation != lastOrientation) {
            brochureAdapter.currentFragment?.onBrochureEnter(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(LAST_ORIENTATION_KEY, resources.configuration.orientation)
        outState.putBoolean(SEEN_TUTORIAL_IN_THIS_QUAMEBEX, tutorialSeen)
    }

    override fun onStop() {
        // Makes the fragments save their state while the activity is only stopped, not finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
            val bundle = Bundle()
            Instrumentation().callActivityOnSaveInstanceState(this, bundle)
        }
        super.onStop()
    }

    private fun isVerticalScreen() =
        orientationProvider.getMode() == Orientation.Vertical

    private fun finishToSource() {
        // A missing or unknown cameFrom value falls to the else branch. Deeplink and Notification
        // restart home in a cleared task, and OtherBrochure clears to the top of the home
        // activity.
        when (bundle.getString(EXTRA_CAME_FROM)?.deserialize()) {
            BrochureSource.Deeplink, BrochureSource.Notification -> {
                startActivity(
                    Intent(this, HomeActivity::class.java)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        )
                        .let { intent ->
                            if (isExpiredShareDeeplink) {
                                // The flag is consumed here, so only one home intent carries the
                                // expired-deeplink extra.
                                isExpiredShareDeeplink = false
                                intent.putExtra(
                                    EXTRA_IS_EXPIRED_BROCHURE_SHARE_DEEPLINK,
                                    true,
                                )
                            } else {
                                intent
                            }
                        },
                )
                finish()
            }
            BrochureSource.OtherBrochure -> {
                startActivity(

                    Intent(this, HomeActivity::class.java)

                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK,
                        ),
                )
                finish()
            }
            BrochureSource.DeeplinkMultiPush -> {
                // Sends the user home with the favorites section requested.
                showTipHome()
            }
            else -> {
                finishAfterTransition()
                // Runs after finishAfterTransition has been requested.
                maybeShowReview()
            }
        }
    }

    /**
     * Starts home in a fresh, cleared task with the favorites section requested, then finishes.
     */
    private fun showTipHome() {
        startActivity(
            Intent(this, HomeActivity::class.java)
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                )
                .putExtra(EXTRA_REQUESTED_BOTTOM_SECTION, Section.FAVORITES.serialize()),
        )
        finish()
    }

    /**
     * Up to BACK_STACK_RETRY_MAX attempts with a 100 ms sleep on the calling thread after each
     * failure, so it can block for about 300 ms. A call that returns without throwing counts as
     * popped even if nothing was popped. The error is cleared on success, so it is logged only
     * when every attempt threw.
     */
    private fun popBackStackWithRetry() {
        var popped = false
        var error: Throwable? = null
        var retryCount = 0
        while (!popped && retryCount < BACK_STACK_RETRY_MAX) {
            try {
                supportFragmentManager.popBackStackImmediate()
                popped = true
                error = null
            } catch (e: Throwable) {
                error = e
                Thread.sleep(BACK_STACK_RETRY_DELAY_MS)
                retryCount += 1
            }
        }
        if (error != null) {
            Logger.error(error, "Failed to pop back stack with retry").report()
        }
    }

    /**
     * Only the close transition is applied, and only in non-vertical mode for the next or
     * infinite-scrolling page types.
     */
    private fun maybeShowReview() {
        if (isVertical) return

        val pageType = bundle.getString(EXTRA_PAGE_TYPE)
        if (pageType == PAGE_TYPE_NEXT || pageType == PAGE_TYPE_INFINITE_SCROLLING) {
            applyCloseTransition()
        }
    }

    private fun showTutorialDialog(type: DialogType, fallbackToImage: Boolean, tag: String) {
        // Does nothing while the activity is going away. tutorialSeen is set only after show
        // succeeds.
        if (isFinishing || isDestroyed || isChangingConfigurations) {
            return
        }

        val tutorialDialog = QuameBexDialog.newInstance(type, fallbackToImage)
        try {
            tutorialDialog.show(supportFragmentManager, tag)
            tutorialSeen = true
        } catch (e: IllegalStateException) {
            // fine, we don't want to crash over it.
            Logger.info("Too late to show tutorial dialog, activity dies already!")
        }
    }

    /**
     * No new dialog is shown while one is already attached under this tag. The callback shows the
     * image fallback only when the user did not go to help.
     */
    private fun showTutorial(type: DialogType) {
        val tag = QuameBexDialog::class.java.simpleName
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            return
        }
        QuameBexDialog.showIfNeeded(this, analyticsProvider, type) { didGoToHelp ->
            showTutorialDialog(type, !didGoToHelp, tag)
        }
    }

    private fun readArgumentsAndLoad() {
        val id = bundle.getString(EXTRA_BROCHURE_ID)
            ?: return finish()
        val brochureId = BrochureId(id)
        val publisherId = bundle.getString(EXTRA_PUBLISHER_ID)?.let { PublisherId(it) }
        // Three states: null when the key is absent. onCreate always writes this key when
        // navigator params exist.
        val isDynamic = if (bundle.containsKey(EXTRA_IS_DYNAMIC)) bundle.getBoolean(EXTRA_IS_DYNAMIC) else null
        // Double.MIN_VALUE is the smallest positive double and serves as the missing marker. If
        // either coordinate is missing the location is null; for example, a latitude with no
        // longitude gives no location.
        val lat = bundle.getDouble(EXTRA_LATITUDE, Double.MIN_VALUE)
        val lon = bundle.getDouble(EXTRA_LONGITUDE, Double.MIN_VALUE)
        val location =
            if (lat == Double.MIN_VALUE || lon == Double.MIN_VALUE) {
                null
            } else {
                BrochureSummary(lat, lon)
            }

        viewModelProvider.loadBrochure(brochureId.stringId, publisherId?.stringId, isDynamic, location)
        // Collects until lifecycleScope is cancelled. Every Loaded state rewrites the type,
        // coordinates and publisher into the bundle before calling setData, so the adapter always
        // sees the latest values. Error finishes the activity and Loading is ignored.
        lifecycleScope.launch {
            viewModelProvider.state.collect {
                when (it) {
                    is BrochureState.Loaded -> {
                        if (it.brochureType == BrochureType.DYNAMIC) {
                            bundle.putBoolean(EXTRA_IS_DYNAMIC, true)
                        }
                        bundle.putDouble(EXTRA_LATITUDE, it.location.latitude)
                        bundle.putDouble(EXTRA_LONGITUDE, it.location.longitude)
                        bundle.putString(EXTRA_PUBLISHER_ID, it.publisherId.stringId)
                        // The multi-push data may be absent and is passed on as null.
                        brochureAdapter.setData(
                            bundle,
                            bundle.getParcelableCompat(EXTRA_MULTI_PUSH, MultiPushData::class.java),
                        )
                    }
                    is BrochureState.Error -> {
                        finish()
                    }
                    is BrochureState.Loading -> { }
                }
            }
        }
    }

    override fun onPageChanged(viewPagerPosition: Int, isDynamic: Boolean) {
        // The tutorial is shown only in vertical mode, only for the page the pager currently
        // shows, only for non-dynamic brochures, and only if none was seen. Counts 0, 1 and 2 pick
        // a dialog; any other count shows none.
        if (isVertical) {
            if (_binding?.pager?.currentItem == viewPagerPosition) {
                if (!isDynamic && !tutorialSeen) {
                    when (deviceInfoProvider.getCount()) {
                        0 -> showTutorial(DialogType.ScrollUpDown)
                        1 -> showTutorial(DialogType.SwipeToNext)
                        2 -> showTutorial(DialogType.ViewMode)
                    }
                }
            }
        }

        // A dynamic brochure restarts this activity with the original intent extras plus the
        // dynamic flag, then finishes this one. If the intent has no extras, none are copied. An
        // instance whose intent already carries the dynamic flag does not restart again.
        if (isDynamic && intent?.getBooleanExtra(EXTRA_IS_DYNAMIC, false) != true) {
            startActivity(
                Intent(this, BrochureActivity::class.java)
                    .apply {
                        intent?.extras?.let {
                            putExtras(it)
                            putExtra(EXTRA_IS_DYNAMIC, true)
                        }
                    },
            )
            finish()
        }
    }

    /**
     * Closing takes the same path as a back action with no source.
     */
    override fun close() = finishWithResult(backButton = null)

    fun finishWithResult(backButton: NavigationSource?, backToOverView: Boolean = false) {
        // In non-vertical mode with fragments on the back stack, one fragment is popped and
        // nothing else happens: no result, no tracking and no finish.
        if (!isVertical && supportFragmentManager.backStackEntryCount > 0) {
            popBackStackWithRetry()
            return
        }

        // The result code comes from the navigation source. A SYSTEM source also marks
        // systemBackPressed for the event below.
        backButton?.let {
            setResult(it.resultCode)
            if (it == NavigationSource.SYSTEM) {
                systemBackPressed = true
            }
        }

        if (!isVertical) {
            backNavigatorProvider.decrementCounter()
        }

        // A swipe back to the overview skips the back_button event.
        if (!backToOverView) {
            tracker.track(
                ElementActionEvent(
                    feature = ScreenName.QuameBexHeader,
                    element = "back_button",
                    action = if (systemBackPressed) ActionType.SwipeBack else ActionType.Click,
                ),
            )
        }

        finishToSource()
    }

    // swipe functions

    override fun onSwipeStart() {
        // The flag is set before scrolling, so the listener sees it when the next fragment becomes
        // primary.
        infiniteScrollPending = true
        binding.pager.scrollToNext(isVariantCD = true)
    }

    override fun onSwipeEnd() {
        // The flag matters only if cameFrom is Deeplink or Notification; on other paths it stays
        // set.
        isExpiredShareDeeplink = true
        finishWithResult(backButton = null)
    }

    override fun onSwipeCancel() {
        // Marks the next primary change as an infinite-scroll SwipeUp, the same way onSwipeStart
        // does.
        infiniteScrollPending = true
        binding.pager.scrollToNext(false, true)
    }

    override fun onSwipeStateChanged(swipeState: PageTransition) {
        // Other states leave the flag unchanged; it is cleared only by the listener.
        if (swipeState == PageTransition.ToNext) {
            swipedToNext = true
        }
    }

    override fun onSwipeLeft() = showTipHome()
    /**
     * Uses backToOverView, so no back_button event is tracked.
     */
    override fun onSwipeRight() = finishWithResult(backButton = null, backToOverView = true)
    override fun onSwipeReset() {
        // The next primary change to the next fragment is then tracked as a next-button Click.
        nextButtonClicked = true
        binding.pager.scrollToNext(isVariantCD = true)
    }

    companion object {
        /**
         * Used by popBackStackWithRetry: the number of attempts and the pause after each failed
         * attempt.
         */
        private const val BACK_STACK_RETRY_MAX = 3
        private const val BACK_STACK_RETRY_DELAY_MS = 100L

        /**
         * The keys below are shared by the intent extras, the params copy in onCreate and the
         * write-back of Loaded results.
         */
        private const val EXTRA_BROCHURE_ID = "new_id"
        private const val EXTRA_PUBLISHER_ID = "publisherId"
        private const val EXTRA_IS_DYNAMIC = "isDynamic"
        private const val EXTRA_LATITUDE = "extraLatitude"
        private const val EXTRA_LONGITUDE = "extraLongitude"
        private const val EXTRA_PAGE_TYPE = "pageType"
        private const val EXTRA_SOURCE_AD_FORMAT = "source_ad_format"
        private const val EXTRA_SOURCE_PLACEMENT = "source_placement"
        private const val EXTRA_SOURCE_FEATURE = "source_feature"
        private const val EXTRA_SOURCE_ELEMENT = "source_element"
        private const val EXTRA_CAME_FROM = "cameFrom"
        private const val EXTRA_PREVIEW_URL = "previewUrl"
        private const val EXTRA_TRANSITION_NAME = "extraTransitionName"
        private const val KEY_NAV_TRANSITION_NAME = "navController_transitionName"
        private const val EXTRA_PAGE = "page"
        private const val EXTRA_REFERRER = "referrer"
        private const val EXTRA_CONTENT_ORIGIN = "contentOrigin"
        private const val EXTRA_SEARCH_ID = "searchId"
        private const val EXTRA_OFFER_ID = "offerId"
        private const val EXTRA_FAVORITES_PAGE_TYPE = "favoriteType"
        private const val EXTRA_BADGE = "badge"
        private const val EXTRA_IS_OFFER_CLICK_TRACKED = "isOfferClickTracked"
        private const val EXTRA_MULTI_PUSH = "multiPushData"
        private const val EXTRA_IS_EXPIRED_BROCHURE_SHARE_DEEPLINK = "extraIsExpiredBrochureShareDeeplink"
        private const val EXTRA_REQUESTED_BOTTOM_SECTION = "extraRequestedBottomSection"
        /**
         * Saved-state keys written in onSaveInstanceState.
         */
        private const val SEEN_TUTORIAL_IN_THIS_QUAMEBEX = "seenTutorialInThisQuameBex"
        private const val LAST_ORIENTATION_KEY = "lastOrientation"
        /**
         * Compared against the page type extra in maybeShowReview.
         */
        private const val PAGE_TYPE_NEXT = "QuameBexNext"
        private const val PAGE_TYPE_INFINITE_SCROLLING = "BV-InfiniteScrolling"
    }
}
