/*
 * Runs the brochure viewer screen. onCreateView inflates the binding and a ViewPager fed by
 * TabsAdapter. In vertical layout mode a tab strip drives the pager; otherwise offers,
 * similar-brochures and store-finder child fragments are placed into a bottom sheet. The adapter
 * callback runs restoreState, which reads the saved state or the arguments, initializes
 * BrochureViewModel and builds the toolbar, and then starts collecting more-content updates. From
 * then on the view model drives the screen through the BrochureView callbacks (showBrochure,
 * showPremiumView, showFavorite and others), and the fragment forwards menu, button and
 * child-fragment events back to it. View references, listeners and the adapter live from
 * onCreateView until onDestroyView, which releases them and clears binding last.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import actions.ExitAction
import ads.AdFormat
import ads.AdPlacement
import ads.BrochureType
import ads.Favorable
import ads.PublisherLogo
import android.animation.Animator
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
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import appbar.ToolbarUtils
import brochure.BrochureHost
import brochure.BrochurePagerHost
import brochure.BrochureView
import brochure.BrochureViewModel
import brochure.QuameBexListener
import clicks.OfferClickTracker
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.architecture.BaseBottomSheetCallback
import com.taltatia.zenrorix.quamebex.overlays.VideoActivity
import com.taltatia.zenrorix.quamebex.widget.SafeBottomSheetBehavior
import com.taltatia.feature.shoppinglist.ShoppingListActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import content.MoreContentState
import databinding.BrochureFragmentBinding
import device.isTablet
import events.TrackingEvent
import external.ExternalTracking
import favorites.FavoriteHelper
import features.FeatureName
import features.trackingValue
import fr.taltatia.android.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import launcher.BrochureLauncherBuilder
import layoutconfig.LayoutModeProvider
import layoutmode.LayoutMode
import listeners.UnitCallback
import app.logging.Logger
import navigation.ActivityLauncher
import navigation.BackSource
import offerdetails.OfferDetailsFragment
import offerdetailsmodel.OfferDetailsArgs
import offerdetailsmodel.OfferDetailsItem.BrochureOfferLinkoutItem
import offerdetailsmodel.OfferDetailsItem.BrochureOfferShareItem
import offers.BrochureOffersFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import overview.StoreOverviewFragment
import screens.ViewSource
import settings.TrackingPermissions
import share.ShareHelper
import similar.MoreContentItem
import similar.SimilarBrochuresFragment
import similarmodel.SimilarBrochuresArgs
import snackbar.SnackbarHelper
import snackbar.SnackbarLength
import storefinder.StoreFinderFragment
import tablayout.TabSelectionListener
import tabs.BrochureFragment
import tabs.BrochureTab
import tabs.TabScreenTracker
import tabs.TabsAdapter
import tracking.ScopeProvider
import tracking.TrackingScope
import ui.OptionsHelper
import util.DeviceInfo
import util.UUIDUtil
import util.asPixel
import util.postOnMainThread
import util.runDelayed
import util.setSafeOnClickListener
import viewer.BrochureDetails
import viewer.SwipeState
import viewer.VideoViewModel

@SuppressLint("SupportAnnotationUsage")
class StaticBrochureFragment : BrochureBaseFragment(), BrochureView, BrochureOffersFragment.Listener,
    SimilarBrochuresFragment.Listener, SimilarBrochuresFragment.Host, BrochureOffersFragment.Host,
    OfferDetailsFragment.Listener, StoreOverviewFragment.Listener, ScopeProvider {

    /**
     * Tracking scope exposed through ScopeProvider under the name "brochure_viewer", the same name
     * selectTabPage reports for the brochure tab.
     */
    override val screen: TrackingScope = createScreen("brochure_viewer")
    /**
     * Koin scope bound to this fragment's lifecycle through fragmentScope().
     */
    override val scope: Scope by fragmentScope()
    /**
     * Random id for the brochure tab screen. It is saved as "quameBexTabViewerScreenId" and
     * restored, so a recreated fragment reports the same id in selectTabPage.
     */
    private var brochureScreenId: String = UUIDUtil.random()
    /**
     * Random id for the offers tab screen, saved and restored the same way under
     * "quameBexTabOffersScreenId".
     */
    private var offersScreenId: String = UUIDUtil.random()
    private val viewModel: BrochureViewModel by inject()
    /**
     * Set in onCreateView from the "id" key, taken from the saved state if there is one and from
     * the arguments otherwise. It is an empty string when the key is absent, and it is passed to
     * TabsAdapter, the child fragments, viewModel.init and the share action.
     */
    private var brochureId = ""
    private val offerClickTracker: OfferClickTracker by inject()
    private val favoriteOfferHelper: FavoriteHelper by inject()
    private val shareHelper: ShareHelper by inject()
    private val deviceInfo: DeviceInfo by inject()
    private val trackingPermissions: TrackingPermissions by inject()
    private val snackbarHelper: SnackbarHelper by inject()
    private val layoutModeProvider: LayoutModeProvider by inject()
    /**
     * Reports tab screens in vertical layout. It is paused in onPause and by the activityLauncher
     * leave callback.
     */
    private val trackerAdapterHelper: TabScreenTracker by inject()

    /**
     * Picks the vertical or horizontal button from the current binding on each read. It must be
     * read only on the main thread.
     */
    private val shareImageButton: ImageButton
        get() = if (isVerticalLayout) requireBinding().brochureShareButtonVertical else requireBinding().brochureShareButton
    /**
     * Picks the vertical or horizontal next-brochure button by the same rule as shareImageButton,
     * and has the same main-thread requirement.
     */
    private val nextBrochureButton: MaterialButton
        get() = if (isVerticalLayout) requireBinding().brochureNextButtonVertical else requireBinding().brochureNextButton
    /**
     * Looked up on the first read and then cached by lazy, including a null result. It supplies
     * the shopping list icon bounds and the view that animateShoppingListIcon scales.
     */
    private val shoppingListView: View? by lazy {
        requireBinding().root.findViewById<View>(R.id.menu_shopping_list)
    }

    /**
     * Null until setMenuItemsVisible first runs. setupToolbar re-applies it after inflating the
     * menu and treats null as hidden.
     */
    private var menuItemsVisible: Boolean? = null
    /**
     * Becomes true once the peek animation has been scheduled, or straight away when tracking
     * consent is missing. It is saved and restored, so a recreated fragment does not play the peek
     * again.
     */
    private var isBottomSheetAnimated = false
    /**
     * Set from the activity in onAttach and onCreateView and cleared in onDestroyView. The
     * system-bar calls go through it and do nothing while it is null.
     */
    private var host: BrochureHost? = null
    private var binding: BrochureFragmentBinding? = null
    /**
     * Looked up in setupOfferDetailsButtons and null before that. Cleared in onDestroyView.
     */
    private var offerLinkoutButton: MaterialButton? = null
    /**
     * Looked up in setupOfferDetailsButtons together with offerLinkoutButton, and cleared with it.
     */
    private var offerShareButton: MaterialButton? = null
    /**
     * Stored so that the click handler attached in showLinkoutButton can forward the chosen
     * linkout item.
     */
    private var linkoutClickListener: UnitCallback<BrochureOfferLinkoutItem>? = null
    /**
     * Toolbar menu captured in setupToolbar. setMenuItemsVisible only touches the items once it is
     * non-null.
     */
    private var menu: Menu? = null
    private var favoriteMenuItem: MenuItem? = null
    /**
     * Offer details sheet container. A non-null value marks initOfferBottomSheet as already done.
     */
    private var offerBottomSheetLayout: ViewGroup? = null
    /**
     * Store finder / premium bottom sheet. A non-null value marks showPremiumView as already done.
     * attachBottomSheetDragListener and openOffer do nothing with the sheet while it is null.
     */
    private var bottomSheetLayout: ViewGroup? = null
    /**
     * Assigned in both branches of restoreState before viewModel.init reads it. The early return
     * for missing arguments leaves it unassigned.
     */
    private lateinit var pageType: String
    /**
     * Origin of the initial offer, stored by enum name in the bundle. showBrochure falls back to
     * OfferCard when it is null.
     */
    private var adFormatOrigin: AdFormat? = null
    /**
     * Origin placement of the initial offer, stored by enum name. showBrochure falls back to Empty
     * when it is null.
     */
    private var placementOrigin: AdPlacement? = null
    /**
     * Read from the bundle, passed once to openInitialOffer in showBrochure and then reset to
     * false.
     */
    private var isOfferClickTracked: Boolean = false
    /**
     * The store sheet callback registered once by initBottomSheetCallbacks. initBottomSheetPeek
     * disables it while it moves the sheet programmatically and re-enables it afterwards.
     */
    private var bottomSheetCallback: BaseBottomSheetCallback? = null
    /**
     * Defaults to 1 when read from a bundle. showBrochure replaces it with the real number of
     * pages.
     */
    private var pageCount: Int = 0
    /**
     * Kept so onDestroyView can detach the tab listener added in vertical layout.
     */
    private var pageChangeListener: TabSelectionListener? = null
    /**
     * From the bundle, default 0.0. Used in offer click tracking, exit tracking and the offer
     * details arguments.
     */
    private var extraLatitude = 0.0
    /**
     * App bar visibility listener added in vertical layout, kept so onDestroyView can remove it.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    private var extraLongitude = 0.0
    /**
     * Zero-based page. The "page" argument is one-based, while the saved state stores
     * viewModel.currentPage as it is.
     */
    private var currentPage: Int = 0
    /**
     * Created in onCreateView and nulled in onDestroyView. tabAdapter throws while it is null.
     */
    private var adapter: TabsAdapter? = null
    private var restoredFromState = false
    /**
     * Mirrors whether the store sheet is expanded, updated by the callback from
     * initBottomSheetCallbacks.
     */
    private var isStoreSheetExpanded = false
    /**
     * Mirrors whether the store sheet is being dragged, updated by the same callback.
     */
    private var isStoreSheetDragged = false
    /**
     * Last value received from viewModel.moreContentUpdates in handleMoreContentState.
     */
    private var moreContentState: MoreContentState? = null
    /**
     * The offer to open once the brochure has loaded. openOfferDetailsSheet clears it, so a later
     * showBrochure does not open it again.
     */
    private var offerId: String? = null
    private var contentOrigin: String? = null
    /**
     * Remembered so that setupToolbar can apply a favorite state that arrived before the menu was
     * inflated.
     */
    private var favoriteIcon: Drawable? = null
    /**
     * A deferred showOfferDetails call made while the fragment was not added. It is run at the end
     * of showBrochure and cleared by showOfferDetails itself.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Ordinal of the BROCHURE tab unless the saved "current_tab" says otherwise. showBrochure uses
     * it directly as the ViewPager position.
     */
    private var initialTab: Int = BrochureTab.BROCHURE.ordinal
    /**
     * Enabled from construction. onResume registers it and onPause removes it, so it only
     * intercepts back presses while the fragment is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Keeps a source set earlier, such as UP_NAVIGATION from navigateUp, and labels every
            // other back press as SYSTEM.
            if (backSource == null) {
                backSource = BackSource.SYSTEM
            }
            handleBackNavigation()
        }
    }

    /**
     * The first callback pauses tab tracking in vertical layout and records that the brochure was
     * left. The second takes a result code, re-reports the selected tab, records the close and
     * reports the return with the BackSource derived from that code.
     */
    override val activityLauncher: ActivityLauncher = ActivityLauncher(
        this,
        {
            if (isVerticalLayout) {
                trackerAdapterHelper.pauseTracking()
            }
            trackBrochureLeave()
        },
        { resultCode ->
            if (isVerticalLayout) {
                // selectTabPage does nothing unless the fragment is resumed, so this only
                // re-reports the tab when that holds.
                selectTabPage(requireBinding().tabLayout.selectedTabPosition)
            }
            trackBrochureClose()
            // The query and campaign channel come from the arguments through getScreenArguments
            // and are shared with the resume and exit tracking.
            val (query, campaignChannel) = getScreenArguments()
            viewModel.trackBrochureReturn(
                query,
                campaignChannel,
                getOrientation(resources),
                BackSource.fromResultCode(resultCode)
            )
        }
    )

    /**
     * Read from LayoutModeProvider on every access rather than cached for the fragment's lifetime.
     */
    private val isVerticalLayout: Boolean
        get() = layoutModeProvider.layoutMode == LayoutMode.Vertical

    private val tabAdapter: TabsAdapter
        get() = requireNotNull(adapter)

    /**
     * Throws when the adapter has no BROCHURE fragment, and throws on the cast when that fragment
     * is not a BrochureFragment.
     */
    private val brochureFragment: BrochureFragment
        get() = requireNotNull(tabAdapter[BrochureTab.BROCHURE]) as BrochureFragment

    /**
     * Falls back to BROCHURE when the current pager position maps to no tab.
     */
    private val currentTab: BrochureTab
        get() = tabAdapter.tabAt(requireBinding().viewPager.currentItem) ?: BrochureTab.BROCHURE

    /**
     * Throws between onDestroyView, which nulls binding, and the next onCreateView.
     */
    private fun requireBinding(): BrochureFragmentBinding = requireNotNull(binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to an activity that does not implement BrochureHost fails here with the given
        // message.
        host = requireNotNull(context as? BrochureHost) { "Activity must implement BrochureHost" }
    }

    /**
     * Does nothing when the fragment is not added. commitAllowingStateLoss lets it also run after
     * the state has been saved, as happens from onDestroyView.
     */
    fun removeOfferDetails() {
        if (!isAdded) return
        val offerDetailsFragment = childFragmentManager.findFragmentByTag(TAG_OFFER_DETAILS)
        if (offerDetailsFragment != null) {
            childFragmentManager.beginTransaction().remove(offerDetailsFragment).commitAllowingStateLoss()
        }
    }

    /**
     * The keys written here are read back in restoreState. The same key names are used for the
     * arguments bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString("brochureEngagementId", viewModel.engagementId)
            putString("id", brochureId)
            putInt("pageCount", pageCount)
            putString("pageType", viewModel.pageType)
            putString("referrer", viewModel.referrer)
            putBoolean("userNavigationController", viewModel.userNavigationController)
            // viewModel.currentPage is stored as it is and restored under the same key without the
            // one-based offset that the "page" argument gets.
            putInt("brochureCurrentPage", viewModel.currentPage)
            viewModel.savedState.save(this)
            putDouble("extraLatitude", extraLatitude)
            putDouble("extraLongitude", extraLongitude)
            putDouble("extraLongitude", extraLongitude)
            putString("campaign_id", viewModel.campaignId)
            putString("offerId", offerId)
            putString("contentOrigin", contentOrigin)
            putString("placementOrigin", placementOrigin?.name)
            putString("adFormatOrigin", adFormatOrigin?.name)
            putBoolean("isBottomSheetAnimated", isBottomSheetAnimated)
            // Falls back to initialTab when the binding is already gone.
            putInt("current_tab", binding?.viewPager?.currentItem ?: initialTab)
            putString("quameBexTabViewerScreenId", brochureScreenId)
            putString("quameBexTabOffersScreenId", offersScreenId)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The saved state takes priority over the arguments. requireArguments throws when neither
        // exists.
        brochureId = (savedInstanceState ?: requireArguments()).getString("id") ?: ""
        host = context as? BrochureHost
        BrochureFragmentBinding.inflate(inflater).also { binding ->
            adapter = TabsAdapter(brochureId, childFragmentManager, resources) {
                restoreState(savedInstanceState)
                handleMoreContentState()
            }.apply {
                // Vertical layout starts with BROCHURE and MORE. showBrochure inserts OFFERS later
                // when the brochure has offers.
                if (isVerticalLayout) {
                    update(
                        listOf(
                            BrochureTab.BROCHURE,
                            BrochureTab.MORE
                        )
                    )
                }
            }
            binding.viewPager.apply {
                adapter = tabAdapter
                // Keeps up to two pages on each side of the current one alive, which covers all
                // three tabs in vertical layout.
                offscreenPageLimit = 2
            }
            if (isVerticalLayout) {
                binding.tabLayout.apply {
                    // The MORE tab keeps its page but its title is not shown in the strip.
                    hiddenTabTitles = setOf(getString(BrochureTab.MORE.title))
                    setupWithViewPager(binding.viewPager)
                    isVisible = true
                    // Tab selection is forwarded to selectTabPage for screen tracking.
                    val tabListener = object : TabSelectionListener(this) {
                        override fun onPageSelected(position: Int) {
                            selectTabPage(position)
                        }
                    }
                    addOnTabSelectedListener(tabListener)
                    pageChangeListener = tabListener
                }
                // The app bar is only shown while no child fragment is on the back stack.
                val listener = FragmentManager.OnBackStackChangedListener {
                    binding.appBar.isVisible = childFragmentManager.backStackEntryCount == 0
                }
                childFragmentManager.addOnBackStackChangedListener(listener)
                backStackListener = listener
            } else {
                (binding.quameBexTopToolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
                (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
                // The children are added only on first creation. After recreation FragmentManager
                // restores them under the same tags, which showPremiumView and the sheet height
                // updates look up.
                if (savedInstanceState == null) {
                    childFragmentManager.commit {
                        replace(R.id.offersFragment, BrochureOffersFragment.newInstance(brochureId), TAG_OFFERS)
                        replace(R.id.brochuresFragment, SimilarBrochuresFragment.newInstance(), TAG_SIMILAR_BROCHURES)
                        replace(R.id.storeFinderFragment, StoreFinderFragment.newInstance(brochureId), TAG_STORE_FINDER)
                    }
                }
            }
            this.binding = binding
        }

        return requireBinding().root
    }

    /**
     * Called at the end of restoreState. It re-applies any favorite icon and menu visibility
     * stored before the menu existed.
     */
    private fun setupToolbar() {
        val toolbar = requireBinding().quameBexTopToolbar
        // Up navigation goes through navigateUp, so the back handler sees UP_NAVIGATION as the
        // source.
        ToolbarUtils.setupNavigation(toolbar) { navigateUp() }
        toolbar.inflateMenu(R.menu.new_brochure_viewer_menu)
        toolbar.setOnMenuItemClickListener { menuItem -> onToolbarMenuItemClick(menuItem) }
        val toolbarMenu = toolbar.menu
        menu = toolbarMenu
        val favoriteItem = toolbarMenu.findItem(R.id.menu_favorite)
        favoriteMenuItem = favoriteItem
        val icon = favoriteIcon
        if (icon != null && favoriteItem != null) {
            favoriteItem.icon = icon
        }
        // Set back the previous state of visibility for menu.
        setMenuItemsVisible(menuItemsVisible ?: false)
        OptionsHelper.tint(toolbarMenu)
    }

    /**
     * Wires the view model and buttons, loads every value either from the saved bundle or from the
     * arguments, then initializes the view model and the toolbar.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        viewModel.setListener(QuameBexListener(this, brochureFragment))
        shareImageButton.setSafeOnClickListener { onShareClicked() }
        nextBrochureButton.setSafeOnClickListener { onNextBrochureClicked() }

        // A null engagementId is replaced by a random id when passed to viewModel.init.
        val engagementId: String?
        val searchId: String?
        if (savedInstanceState != null) {
            restoredFromState = true
            engagementId = savedInstanceState.getString("brochureEngagementId")
            searchId = savedInstanceState.getString("searchId")
            pageCount = savedInstanceState.getInt("pageCount", 1)
            viewModel.favoriteId = savedInstanceState.getString("favoriteId")
            currentPage = savedInstanceState.getInt("brochureCurrentPage", 0)
            extraLatitude = savedInstanceState.getDouble("extraLatitude", 0.0)
            extraLongitude = savedInstanceState.getDouble("extraLongitude", 0.0)
            viewModel.pageType = savedInstanceState.getString("pageType", "Offers")
            viewModel.referrer = savedInstanceState.getString("referrer")
            viewModel.userNavigationController = savedInstanceState.getBoolean("userNavigationController")
            viewModel.campaignId = savedInstanceState.getString("campaign_id")
            viewModel.savedState.restore(savedInstanceState)
            offerId = savedInstanceState.getString("offerId")
            contentOrigin = savedInstanceState.getString("contentOrigin")
            isBottomSheetAnimated = savedInstanceState.getBoolean("isBottomSheetAnimated")
            pageType = savedInstanceState.getString("pageType", "Offers")
            // valueOf throws when the stored name is not a constant of the enum. A missing key
            // falls back to Unknown.
            placementOrigin = AdPlacement.valueOf(
                savedInstanceState.getString("placementOrigin") ?: AdPlacement.Unknown.name
            )
            // A missing key falls back to BrochureCardCover; an unknown name makes valueOf throw.
            adFormatOrigin = AdFormat.valueOf(
                savedInstanceState.getString("adFormatOrigin") ?: AdFormat.BrochureCardCover.name
            )
            isOfferClickTracked = savedInstanceState.getBoolean("isOfferClickTracked")
            initialTab = savedInstanceState.getInt("current_tab", BrochureTab.BROCHURE.ordinal)
            brochureScreenId = savedInstanceState.getString("quameBexTabViewerScreenId") ?: UUIDUtil.random()
            offersScreenId = savedInstanceState.getString("quameBexTabOffersScreenId") ?: UUIDUtil.random()
        } else {
            val arguments = arguments
            // With neither state nor arguments there is no brochure to show. The activity is
            // finished, and returning here skips viewModel.init and setupToolbar.
            if (arguments == null) {
                Logger.error("Fragment started without state or arguments. Can't show brochure without id. Intent = %s")
                    .log()
                requireActivity().finish()
                return
            }
            engagementId = arguments.getString("brochureEngagementId")
            searchId = arguments.getString("searchId")
            pageCount = arguments.getInt("pageCount", 1)
            viewModel.referrer = arguments.getString("referrer")
            viewModel.userNavigationController = arguments.getBoolean("userNavigationController")
            viewModel.favoriteId = arguments.getString("favoriteId")
            // Converts the one-based argument to zero-based. For example "page" = 3 gives 2, and a
            // missing key gives 1 - 1 = 0.
            currentPage = arguments.getInt("page", 1) - 1
            viewModel.pageType = arguments.getString("pageType", "Offers")
            // A fresh start clears any campaign id left in the view model.
            viewModel.campaignId = null
            extraLatitude = arguments.getDouble("extraLatitude", 0.0)
            extraLongitude = arguments.getDouble("extraLongitude", 0.0)
            offerId = arguments.getString("offerId")
            contentOrigin = arguments.getString("contentOrigin")
            pageType = arguments.getString("pageType", "Offers")
            placementOrigin = AdPlacement.valueOf(
                arguments.getString("placementOrigin") ?: AdPlacement.Unknown.name
            )
            adFormatOrigin = AdFormat.valueOf(
                arguments.getString("adFormatOrigin") ?: AdFormat.BrochureCardCover.name
            )
            isOfferClickTracked = arguments.getBoolean("isOfferClickTracked")
            val transitionName = arguments.getString("extraTransitionName")
            // The postponed enter transition is resumed from the preview-loaded callback, and only
            // when a shared-element transition name was passed.
            viewModel.loadPreview(arguments.getString("previewUrl"), transitionName) {
                if (transitionName != null) {
                    requireActivity().supportStartPostponedEnterTransition()
                }
            }
        }

        // The source ad format and placement are read from the arguments in both branches, falling
        // back to BrochureCardCover and ShelfPopular when the arguments or keys are missing.
        viewModel.init(
            brochureId,
            engagementId ?: UUIDUtil.random(),
            searchId,
            currentPage,
            offerId,
            pageType,
            AdFormat.valueOf(arguments?.getString("source_ad_format") ?: AdFormat.BrochureCardCover.name),
            AdPlacement.valueOf(arguments?.getString("source_placement") ?: AdPlacement.ShelfPopular.name),
            sourceFeature = arguments?.getString("source_feature"),
            sourceElement = arguments?.getString("source_element")
        )
        viewModel.attach(lifecycleScope)

        // The toolbar is built only after the view model has been initialized, and only when
        // restoreState did not return early.
        setupToolbar()
    }

    /**
     * Pops the child back stack, collapses an expanded bottom sheet, scrolls the brochure back
     * to its start or closes the brochure, in this order.
     */
    private fun handleBackNavigation() {
        // At most one child back stack entry is popped per back press, and nothing else happens on
        // that press.
        if (childFragmentManager.backStackEntryCount > 0) {
            popBackStackWithRetry()
            return
        }

        // If user taps 'back' button, collapse the store finder bottom sheet.
        val storeFinderBottomSheet = requireBinding().root.findViewById<ViewGroup>(R.id.bottomSheet)
        if (storeFinderBottomSheet != null) {
            val behaviour = BottomSheetBehavior.from<View>(storeFinderBottomSheet)

            if (behaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }

        // If user taps 'back' button, collapse the offer bottom sheet.
        val offerDetailsBottomSheet = requireBinding().root.findViewById<ViewGroup>(R.id.offerBottomSheet)
        if (offerDetailsBottomSheet != null) {
            val behaviour = BottomSheetBehavior.from<View>(offerDetailsBottomSheet)

            if (behaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }
        }

        // Marks the view model as closing before it chooses between scrolling back to the start
        // and closing.
        viewModel.setClosing(true)

        // When the brochure is scrolled away from its start, this press returns the pager to its
        // first item and informs the view model instead of closing.
        if (brochureFragment.isScrolledFromStart()) {
            requireBinding().viewPager.currentItem = 0
            viewModel.onBackToFirstPage()
        } else {
            closeBrochure()
        }
    }

    /**
     * Returns true for the handled ids and false otherwise, so the toolbar's default handling
     * applies to other items.
     */
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> navigateUp()
            R.id.menu_favorite -> viewModel.toggleFavorite(lifecycleScope)
            R.id.menu_overview -> viewModel.openOverview()
            R.id.menu_shopping_list -> viewModel.openShoppingList()
            R.id.menu_store_location -> {
                // The leave is recorded before the view model opens the store location.
                trackBrochureLeave()
                viewModel.openStoreLocation()
            }
            else -> return false
        }
        return true
    }

    private fun navigateUp() {
        // Set before dispatching so that backPressedCallback keeps UP_NAVIGATION instead of
        // writing SYSTEM.
        backSource = BackSource.UP_NAVIGATION
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onNextBrochureClicked() {
        viewModel.openNextBrochure(lifecycleScope)
    }

    private fun onShareClicked() {
        viewModel.shareBrochure(brochureId)
    }

    /**
     * Runs the base tracking first, then lets the view model record the leave with the same
     * action.
     */
    override fun trackBrochureLeave(action: ExitAction) {
        super.trackBrochureLeave(action)
        viewModel.onBrochureLeft(action)
    }

    override fun trackBrochureClose(isHidden: Boolean, action: ExitAction, source: BackSource?) {
        super.trackBrochureClose(isHidden, action, source)
        // A hidden brochure is reported with the current orientation label. Otherwise
        // showOfferDetails records the exit.
        if (isHidden) {
            viewModel.onBrochureHidden(getOrientation(resources))
        } else {
            showOfferDetails(action, source)
        }
    }

    // Runs once the fragment is added if it is not yet.
    private fun showOfferDetails(action: ExitAction, source: BackSource?) {
        // While not added, the call is stored and showBrochure runs it later. A newer call
        // replaces an older pending one.
        if (!isAdded) {
            pendingAction = { showOfferDetails(action, source) }
            return
        }
        // Clearing it here means that a run started from pendingAction is not repeated by a later
        // showBrochure.
        pendingAction = null
        val (query, campaignChannel) = getScreenArguments()
        viewModel.trackBrochureExit(
            extraLatitude,
            extraLongitude,
            query,
            campaignChannel,
            getOrientation(resources),
            action,
            source
        )
    }

    /**
     * Sets up the offer details bottom sheet.
     */
    private fun initOfferBottomSheet() {
        // Runs once per view; later calls return straight away.
        if (offerBottomSheetLayout != null) {
            return
        }
        offerBottomSheetLayout = requireBinding().root.findViewById(R.id.offerBottomSheet)
        // The layout must contain R.id.offerBottomSheet, or the !! throws.
        val behavior = BottomSheetBehavior.from<View>(offerBottomSheetLayout!!)

        // Collapses an expanded sheet and expands it from any other state, including half-expanded
        // or hidden.
        val onHeaderClick: (View) -> Unit = {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val headerView = requireBinding().root.findViewById<View>(R.id.header_container)
        headerView.setSafeOnClickListener(onHeaderClick)
        offerBottomSheetLayout?.let { applyOfferSheetWidth(it) }
        behavior.setBottomSheetCallback(
            object : BaseBottomSheetCallback(behavior, onHeaderClick, screenTracker, lifecycle) {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    // Restores nested scrolling, which openOfferDetailsSheet switches off while
                    // the sheet is open.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding?.cl?.isNestedScrollingEnabled = true
                    }
                }
            }
        )
    }

    override fun onOfferVisible(offerId: String, position: Int) {
        viewModel.onOfferVisible(offerId, position)
    }

    override fun onOfferSelected(offerId: String, position: Int) {
        viewModel.onOfferSelected(offerId, position)
    }

    /**
     * In vertical layout with a source image view, the launch uses a shared-element transition.
     * Otherwise it is a plain launch followed by the exit transition from OptionsHelper.
     */
    override fun openBrochure(
        brochureId: String,
        page: Int,
        isPremium: Boolean,
        publisherName: String,
        validFrom: Long,
        validUntil: Long,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: AdPlacement,
        sourceAdFormat: AdFormat,
        view: TaltatiaImageView?
    ) {
        // Both paths build the same target, OtherBrochure, from the given source fields.
        val builder = BrochureLauncherBuilder(brochureId)
            .page(page)
            .sourceType(sourceType)
            .premium(isPremium)
            .publisherName(publisherName)
            .validFrom(validFrom)
            .validUntil(validUntil)
            .adFormat(sourceAdFormat)
            .placement(sourcePlacement)
            .sourceElement(sourceElement)
            .sourceFeature(sourceFeature)
            .target(BrochureLauncherBuilder.Target.OtherBrochure)

        if (isVerticalLayout && view != null) {
            BrochureLauncherBuilder.launchWithTransition(builder, requireActivity(), activityLauncher, view)
        } else {
            activityLauncher.launch(builder.build(requireActivity()))
            OptionsHelper.applyExitTransition(requireActivity())
        }
    }

    override fun onBrochureClicked(
        brochureId: String,
        page: Int,
        isPremium: Boolean,
        publisherName: String,
        validFrom: Long,
        validUntil: Long,
        sourceType: String,
        sourceElement: String,
        sourceFeature: String,
        sourcePlacement: AdPlacement,
        sourceAdFormat: AdFormat,
        externalTracking: ExternalTracking,
        view: TaltatiaImageView?
    ) {
        // The click goes to the view model together with the image view; the launch itself happens
        // elsewhere.
        viewModel.onBrochureClicked(
            brochureId, page, isPremium, publisherName, validFrom, validUntil, sourceType, sourceElement,
            sourceFeature, sourcePlacement, sourceAdFormat, externalTracking, view
        )
    }

    override fun onOfferClicked(
        offerId: String,
        name: String,
        brochureId: String,
        page: Int,
        offerImageUrl: String?,
        position: Int,
        section: String?,
        contentOrigin: String,
        externalTracking: ExternalTracking,
        source: String
    ) {
        // The offer sheet is opened before the click is tracked.
        openOffer(offerId, brochureId, page, offerImageUrl)

        // The event always uses the OfferCard format and the QuameBexDaldaBex placement, whatever
        // the source argument says. The position is sent as a string, for example 4 as "4".
        offerClickTracker.track(
            TrackingEvent(
                brochureId,
                engagementId = viewModel.engagementId,
                page = page,
                offerId = offerId,
                offerName = name,
                source = source,
                referrer = viewModel.referrer,
                latitude = extraLatitude,
                longitude = extraLongitude,
                contentOrigin = contentOrigin,
                position = position.toString(),
                section = section,
                adFormat = AdFormat.OfferCard,
                placement = AdPlacement.QuameBexDaldaBex,
                externalTrackingUrls = externalTracking.urls
            )
        )
    }

    override suspend fun onFavoriteClicked(favorable: Favorable, publisherName: String) {
        // Runs the toggle with the activity as context and ViewSource.QuameBex as the view source.
        favoriteOfferHelper.toggleFavorite(requireActivity(), favorable, publisherName, ViewSource.QuameBex)
    }

    override fun openVideo(brochureId: String, videoViewModel: VideoViewModel) {
        // The page passed to the video screen is the model's page plus one, for example 0 becomes
        // 1.
        val params = VideoActivity.VideoActivityParams(
            videoViewModel.mediaUrl,
            videoViewModel.thumbnailUrl,
            videoViewModel.previewUrl,
            brochureId,
            viewModel.engagementId,
            videoViewModel.page + 1
        )
        activityLauncher.launch(VideoActivity.createIntent(requireActivity(), params))
    }

    override fun openSimilarBrochure(
        brochureId: String,
        page: Int,
        isPremium: Boolean,
        publisherName: String,
        validFrom: Long,
        validUntil: Long,
        sourceType: String,
        format: AdFormat,
        placement: AdPlacement
    ) {
        // The source element is always "last_page" and the feature is always QuameBex's tracking
        // value. The view model is told once the launch has been requested.
        val intent = BrochureLauncherBuilder(brochureId)
            .page(page)
            .sourceType(sourceType)
            .premium(isPremium)
            .publisherName(publisherName)
            .validFrom(validFrom)
            .validUntil(validUntil)
            .adFormat(format)
            .placement(placement)
            .sourceElement("last_page")
            .sourceFeature(trackingValue(FeatureName.QuameBex))
            .target(BrochureLauncherBuilder.Target.OtherBrochure)
            .build(requireActivity())
        activityLauncher.launch(intent)
        OptionsHelper.applyExitTransition(requireActivity())
        viewModel.onSimilarBrochureOpened()
    }

    /**
     * The title comes from a string resource and the subtitle is cleared to an empty string.
     */
    override fun showSimilarOffersTitle() {
        requireBinding().quameBexTopToolbar.apply {
            setTitle(R.string.last_page_similar_offers_title)
            subtitle = ""
        }
    }

    override fun setToolbarTitle(title: String, subtitle: String) {
        requireBinding().quameBexTopToolbar.apply {
            this.title = title
            this.subtitle = subtitle
        }
    }

    override fun openShoppingList() {
        activityLauncher.launch(Intent(requireActivity(), ShoppingListActivity::class.java))
    }

    override fun launchIntent(intent: Intent) {
        activityLauncher.launch(intent)
    }

    /**
     * Hiding needs a visible next button. On the brochure tab the brochure fragment also has to
     * agree; other tabs always agree.
     */
    override fun canHideControls(): Boolean {
        return nextBrochureButton.visibility == View.VISIBLE &&
            (if (currentTab == BrochureTab.BROCHURE) brochureFragment.shouldHideControls() else true)
    }

    /**
     * Only the brochure tab can refuse; every other tab allows showing the controls.
     */
    override fun canShowControls(): Boolean =
        if (currentTab == BrochureTab.BROCHURE) brochureFragment.shouldShowControls() else true

    /**
     * Only the non-vertical layout reports that it hides the toolbar on scroll.
     */
    override fun hidesToolbarOnScroll(): Boolean = !isVerticalLayout

    override fun showBrochurePage(page: Int) {
        // Switches to the brochure tab without animation, then shows the page and pops one
        // overview entry if there is one.
        requireBinding().viewPager.setCurrentItem(tabAdapter.positionOf(BrochureTab.BROCHURE), false)
        viewModel.showPage(page)
        closeOverview()
    }

    /**
     * The content height is the offers dimension, or 0 while the offers fragment is not visible,
     * plus the peek sum. Without a fragment under TAG_OFFERS nothing changes, as in vertical
     * layout where none is added.
     */
    override fun updateOffersSheetHeight() {
        var offersFragmentHeight = resources.getDimensionPixelSize(R.dimen.bottomsheet_offers_fragment_height)

        val solveRioFragment = childFragmentManager.findFragmentByTag(TAG_OFFERS)
        if (solveRioFragment is BrochureOffersFragment) {
            runIfNotVisible(solveRioFragment.isVisible) {
                offersFragmentHeight = 0
            }

            // For example, offers 300 px, store finder 200 px and header 60 px give a content
            // height of 560, capped by computeSheetHeight.
            updateSheetHeight(offersFragmentHeight) { i -> i + getPeekHeightSum() }
        }
    }

    /**
     * Updates the height of the bottom sheet to the similar brochures height plus the peek height
     * of the store finder.
     */
    override fun updateSimilarBrochuresSheetHeight() {
        // Works like updateOffersSheetHeight but with the similar-brochures dimension and
        // fragment. A hidden fragment leaves only the peek sum, for example 200 + 60 = 260 px.
        var similarBrochuresFragmentHeight = resources.getDimensionPixelSize(R.dimen.bottomsheet_brochures_fragment_height)

        val similarBrochuresFragment = childFragmentManager.findFragmentByTag(TAG_SIMILAR_BROCHURES)
        if (similarBrochuresFragment is SimilarBrochuresFragment) {
            runIfNotVisible(similarBrochuresFragment.isVisible) {
                similarBrochuresFragmentHeight = 0
            }

            updateSheetHeight(similarBrochuresFragmentHeight) { i -> i + getPeekHeightSum() }
        }
    }

    /**
     * Runs block only when isVisible is false.
     */
    private fun runIfNotVisible(isVisible: Boolean, block: () -> Unit) {
        if (!isVisible) {
            block()
        }
    }

    private fun updateSheetHeight(contentSize: Int, makePeekSum: (Int) -> Int) {
        // The layout must contain R.id.bottomSheet; a null result fails the cast.
        val bottomSheet = requireBinding().root.findViewById<View>(R.id.bottomSheet) as ViewGroup

        val displayMetrics = resources.displayMetrics
        updateBottomSheetHeight(bottomSheet, computeSheetHeight(displayMetrics), makePeekSum(contentSize))
    }

    /**
     * Only the action bar height is halved. For example, 2000 px of screen, an 80 px status bar
     * and a 112 px action bar give 2000 - 80 - 56 = 1864.
     */
    private fun computeSheetHeight(displayMetrics: DisplayMetrics) =
        displayMetrics.heightPixels - getStatusBarHeight() - getActionBarHeight() / 2

    override fun onStart() {
        super.onStart()
        // The view model runs between onStart and onStop. stop is called before super.onStop.
        viewModel.start(lifecycleScope)
    }

    override fun onStop() {
        viewModel.stop()
        super.onStop()
    }

    /**
     * Sets the bottom sheet's height and registers its callbacks.
     */
    override fun showPremiumView(
        publisherId: String,
        publisherName: String,
        publisherLogo: PublisherLogo,
        hasPremiumOffers: Boolean
    ) {
        // Runs once per view; later calls return at once.
        if (bottomSheetLayout != null) {
            return
        }

        // Without tracking consent the peek is marked as already played, so initBottomSheetPeek is
        // never scheduled.
        if (!trackingPermissions.consent().isGranted()) {
            isBottomSheetAnimated = true
        }

        bottomSheetLayout = requireBinding().root.findViewById(R.id.bottomSheet)
        bottomSheetLayout?.visibility = View.VISIBLE

        // The cap is the sum of the three section heights and the header. Each value is 0 when the
        // fragment is detached.
        val header = getDimenOrZero(R.dimen.bottomsheet_peek_header_height)
        val max = getDimenOrZero(R.dimen.bottomsheet_offers_fragment_height) +
            getDimenOrZero(R.dimen.bottomsheet_brochures_fragment_height) +
            getDimenOrZero(R.dimen.bottomsheet_store_finder_fragment_height) + header

        val displayMetrics = resources.displayMetrics
        // The sheet gets the smaller of the screen-based height and that sum.
        updateBottomSheetHeight(bottomSheetLayout!!, computeSheetHeight(displayMetrics), max)
        // On tablets the sheet gets 80% of the width with a 10% left margin. For example, 1600 px
        // wide gives a 160 px margin and a 1280 px width.
        if (resources.isTablet()) {
            val screenWidth = displayMetrics.widthPixels
            val horizontalMargin = screenWidth * 0.1

            val layoutParams = bottomSheetLayout!!.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.width = screenWidth - (2.0 * horizontalMargin).toInt()
            layoutParams.leftMargin = horizontalMargin.toInt()
        }

        val behavior = BottomSheetBehavior.from<View>(bottomSheetLayout!!)
        val onHeaderClick: (View) -> Unit = {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // applyOfferSheetWidth then sets width and margin again unless deviceInfo reports a phone
        // in portrait, and in that case its 66% values replace the ones set above.
        applyOfferSheetWidth(bottomSheetLayout!!)
        // Registers the store sheet state callback; it is added only once per fragment.
        initBottomSheetCallbacks(behavior, onHeaderClick)

        requireBinding().root.findViewById<View>(R.id.brochureBottomSheetShareButton)
            .setSafeOnClickListener { onShareClicked() }

        requireBinding().root.findViewById<View>(R.id.brochureBottomSheetNextBrochureButton)
            .setSafeOnClickListener { onNextBrochureClicked() }

        // Tapping the logo toggles the sheet the same way as the header.
        requireBinding().root.findViewById<TaltatiaImageView>(R.id.brochureBottomSheetPublisherLogo).apply {
            setSafeOnClickListener(onHeaderClick)
            Logger.debug("Publisher logo url $publisherLogo")
            setUseHardwareBitmaps(true)
            setImage(publisherLogo)
        }

        val fragment = childFragmentManager.findFragmentByTag(TAG_OFFERS)
        if (fragment is BrochureOffersFragment) {
            // Chooses which offers the offers fragment lists from hasPremiumOffers.
            if (hasPremiumOffers) {
                fragment.showPremiumOffers()
            } else {
                fragment.showRegularOffers()
            }
            // The peek listener is registered only while the peek has not played. The flag is
            // checked again inside because it can change before the listener fires.
            if (!isBottomSheetAnimated) {
                fragment.setOnOffersShownListener {
                    if (!isBottomSheetAnimated) {
                        isBottomSheetAnimated = true
                        initBottomSheetPeek(behavior)
                    }
                }
            }
        }

        val fragmentSimilarBrochures = childFragmentManager.findFragmentByTag(TAG_SIMILAR_BROCHURES)
        if (fragmentSimilarBrochures is SimilarBrochuresFragment) {
            // The similar-brochures fragment gets this brochure and publisher as its arguments,
            // plus the publisher name.
            fragmentSimilarBrochures.setArgs(SimilarBrochuresArgs(brochureId, publisherId))
            fragmentSimilarBrochures.setPublisherName(publisherName)
        }

        val fragmentStoreFinder = childFragmentManager.findFragmentByTag(TAG_STORE_FINDER)
        if (fragmentStoreFinder is StoreFinderFragment) {
            fragmentStoreFinder.setPublisherName(publisherName)
        }

        // If an overview is already on the back stack, dragging stays off until the stack empties.
        if (childFragmentManager.backStackEntryCount > 0) {
            attachBottomSheetDragListener()
        }
    }

    override fun onSwipeStateChanged(swipeState: SwipeState) {
        super.onSwipeStateChanged(swipeState)
        // The content view follows the swipe state. OffScreen also expands the app bar without
        // animation.
        requireBinding().contentView.setState(swipeState)
        if (swipeState == SwipeState.OffScreen) {
            requireBinding().appBar.setExpanded(true, false)
        }
    }

    override fun showLinkoutButton(linkoutItemModel: BrochureOfferLinkoutItem) {
        // The click reads linkoutClickListener when it fires, so it uses whatever listener
        // setupOfferDetailsButtons stored last.
        offerLinkoutButton?.apply {
            visibility = View.VISIBLE
            setSafeOnClickListener {
                linkoutClickListener?.onItemClick(linkoutItemModel)
            }
        }

        // With a linkout present, the share button shows only its icon: no text, start gravity and
        // no padding.
        offerShareButton?.apply {
            text = ""
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconPadding = 0.0f.asPixel(resources)
        }
    }

    @SuppressLint("WrongConstant")
    override fun showShareOnlyButton() {
        // Without a linkout, the share button shows its text with the icon at the end, padded by 8
        // converted through asPixel.
        offerLinkoutButton?.visibility = View.GONE
        offerShareButton?.apply {
            text = getString(R.string.sio_sharing_button_text)
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
            iconPadding = 8.0f.asPixel(resources)
        }
    }

    override fun showBottomActions() {
        // Both actions come from the layout-specific pair chosen by the property getters.
        nextBrochureButton.visibility = View.VISIBLE
        shareImageButton.visibility = View.VISIBLE
    }

    override fun hideBottomActions() {
        nextBrochureButton.visibility = View.GONE
        shareImageButton.visibility = View.GONE
    }

    override fun setupOfferDetailsButtons(
        onLinkoutClickListener: UnitCallback<BrochureOfferLinkoutItem>,
        onShareClickListener: UnitCallback<BrochureOfferShareItem>,
        linkoutItemModelList: List<BrochureOfferLinkoutItem>,
        buttonsItemModel: BrochureOfferShareItem
    ) {
        // The buttons are looked up again on every call and are null when the layout lacks them.
        offerLinkoutButton =
            requireBinding().root.findViewById(R.id.offerDetailsLinkoutButton) as MaterialButton?
        offerShareButton =
            requireBinding().root.findViewById(R.id.offerDetailsShareButton) as MaterialButton?

        linkoutClickListener = onLinkoutClickListener

        // The linkout items go to the view model, while the share click is wired directly below.
        viewModel.setLinkoutItems(linkoutItemModelList)

        offerShareButton?.setSafeOnClickListener {
            onShareClickListener.onItemClick(buttonsItemModel)
        }
    }

    override fun openOffer(offerId: String, brochureId: String, page: Int, offerImageUrl: String?) {
        // Collapses the store sheet first if it is in any other state.
        bottomSheetLayout?.let {
            val behavior = BottomSheetBehavior.from<View>(it)
            if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        initOfferBottomSheet()
        // Opening the details is posted to the main thread, so it runs after this call returns and
        // after initOfferBottomSheet has set up the sheet.
        postOnMainThread { openOfferDetailsSheet(offerId, brochureId, page) }
    }

    private fun openOfferDetailsSheet(offerId: String, brochureId: String, page: Int) {
        // The referrer falls back to "Organic" when the view model has none.
        val offerDetailsFragment = OfferDetailsFragment.newInstance(
            OfferDetailsArgs(
                offerId,
                brochureId,
                page,
                viewModel.pageType,
                viewModel.referrer ?: "Organic",
                extraLatitude,
                extraLongitude,
                viewModel.engagementId
            )
        )
        val existingFragment = childFragmentManager.findFragmentByTag(TAG_OFFER_DETAILS)
        val transaction = childFragmentManager.beginTransaction()
        // Any existing details fragment is removed in the same transaction that adds the new one,
        // so at most one exists under TAG_OFFER_DETAILS.
        if (existingFragment != null) {
            transaction.remove(existingFragment)
        }
        transaction.add(R.id.brochure_offer_bottom_sheet_container, offerDetailsFragment, TAG_OFFER_DETAILS)
            .commitAllowingStateLoss()
        // Expands the offer sheet straight after committing. The layout must contain
        // R.id.offerBottomSheet.
        BottomSheetBehavior.from(requireBinding().root.findViewById<ViewGroup>(R.id.offerBottomSheet)).state =
            BottomSheetBehavior.STATE_EXPANDED
        // Clears the initial offer so that showBrochure does not open it again. Nested scrolling
        // stays off until the sheet collapses.
        this.offerId = null
        requireBinding().cl.isNestedScrollingEnabled = false
    }

    override fun showStoreOverview(brochureId: String, page: Int, publisherId: String) {
        viewModel.onStoreOverviewOpened()

        // The overview is added on top, not as a replacement, and gets a back stack entry, so back
        // or closeOverview pops it. In vertical layout the entry also hides the app bar.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.fade_in_slow,
                R.animator.fade_out_slow,
                R.animator.fade_in_slow,
                R.animator.fade_out_slow
            )
            .add(
                R.id.fragmentContainer,
                StoreOverviewFragment.newInstance(brochureId, page, publisherId)
            )
            .addToBackStack("overview")
            .commitAllowingStateLoss()
        // Locks the store sheet while the overview is shown.
        attachBottomSheetDragListener()
    }

    /**
     * Disables dragging of the bottom sheet while the child back stack is not empty.
     */
    private fun attachBottomSheetDragListener() {
        // Does nothing before showPremiumView has set the layout. When the behavior is not a
        // SafeBottomSheetBehavior, dragging is not changed at all.
        bottomSheetLayout?.let { layout ->
            val behaviour = BottomSheetBehavior.from<View>(layout)
            val safeBehaviour = behaviour as? SafeBottomSheetBehavior
            safeBehaviour?.setDraggable(false)

            // lateinit lets the listener refer to itself so it can unregister once the stack is
            // empty.
            lateinit var bottomSheetDragBackStackChangedListener: FragmentManager.OnBackStackChangedListener
            bottomSheetDragBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
                if (childFragmentManager.backStackEntryCount == 0) {
                    childFragmentManager.removeOnBackStackChangedListener(bottomSheetDragBackStackChangedListener)
                    safeBehaviour?.setDraggable(true)
                }
            }

            childFragmentManager.addOnBackStackChangedListener(bottomSheetDragBackStackChangedListener)
        }
    }

    /**
     * Pops a single entry, and only when one exists.
     */
    override fun closeOverview() {
        if (childFragmentManager.backStackEntryCount > 0) {
            popBackStackWithRetry()
        }
    }

    /**
     * Tries up to three times, sleeping 100 ms on the calling thread after each thrown exception.
     * A false return from popBackStackImmediate still counts as success. The last error is logged
     * only when every attempt threw.
     */
    private fun popBackStackWithRetry() {
        val maxRetries = 3
        var success = false
        var error: Throwable? = null

        for (i in 0 until maxRetries) {
            try {
                childFragmentManager.popBackStackImmediate()
                success = true
                break
            } catch (t: Throwable) {
                error = t
                Thread.sleep(100)
            }
        }

        if (!success && error != null) {
            Logger.error(error, "Failed to pop back stack with retry").log()
        }
    }

    /**
     * Sets the height to the smaller value, for example min(1864, 560) = 560. It changes the
     * params in place without requesting a layout itself.
     */
    private fun updateBottomSheetHeight(view: ViewGroup, height: Int, contentHeight: Int) {
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        params.height = if (height > contentHeight) contentHeight else height
    }

    /**
     * Phones in portrait keep their width. Otherwise the sheet is 66% wide and centered; for
     * example, 1200 px gives width 792 and margin 204.
     */
    private fun applyOfferSheetWidth(view: View) {
        if (deviceInfo.isPhone() && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return
        }
        val sheetWidth = resources.displayMetrics.widthPixels * 0.66f
        val margin = (resources.displayMetrics.widthPixels - sheetWidth) / 2
        view.layoutParams = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            width = sheetWidth.toInt()
            leftMargin = margin.toInt()
        }
    }

    /**
     * Reads the theme's actionBarSize and returns 0 when there is no activity. The TypedArray is
     * recycled after reading.
     */
    private fun getActionBarHeight(): Int {
        val styledAttributes = activity?.theme
            ?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize)) ?: return 0
        val actionBarHeight = styledAttributes.getDimension(0, 0f).toInt()
        styledAttributes.recycle()

        return actionBarHeight
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun getStatusBarHeight(): Int {
        // Returns 0 without a view, and also when the platform has no dimension with that name.
        val rootView = view ?: return 0
        var result = 0
        val resourceId: Int =
            rootView.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = rootView.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * The height that stays visible when the sections are collapsed: the store finder section plus
     * the header.
     */
    private fun getPeekHeightSum(): Int {
        return resources.getDimensionPixelSize(R.dimen.bottomsheet_store_finder_fragment_height) +
            resources.getDimensionPixelSize(R.dimen.bottomsheet_peek_header_height)
    }

    /**
     * Avoids the requireContext failure that reading resources throws while the fragment is
     * detached.
     */
    private fun getDimenOrZero(dimensionResId: Int) =
        if (context != null) resources.getDimensionPixelSize(dimensionResId) else 0

    override fun showSystemBars() {
        host?.showSystemBars()
    }

    override fun hideSystemBars() {
        host?.hideSystemBars()
    }

    /**
     * Vertical layout takes precedence over orientation. Otherwise landscape gives "filmstrip" and
     * anything else "page_by_page".
     */
    private fun getOrientation(resources: Resources): String =
        if (isVerticalLayout) {
            "vertical"
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            "filmstrip"
        } else {
            "page_by_page"
        }

    /**
     * Shows the bottom sheet partly expanded to hint at its content.
     */
    private fun initBottomSheetPeek(behavior: BottomSheetBehavior<View>) {
        // brochures is cumulative, offers plus similar brochures. For example, header 60, offers
        // 300 and brochures 250 give a peek height of min(60 + 150, 550) = 210 and a final height
        // of min(1864, 550 + 200 + 60) = 810.
        val header = getDimenOrZero(R.dimen.bottomsheet_peek_header_height)
        val offers = getDimenOrZero(R.dimen.bottomsheet_offers_fragment_height)
        val brochures = offers + getDimenOrZero(R.dimen.bottomsheet_brochures_fragment_height)
        val storeFinder = getDimenOrZero(R.dimen.bottomsheet_store_finder_fragment_height)
        val displayMetrics = resources.displayMetrics

        // After 1250 ms the sheet is shrunk to show the header and half the offers. The callback
        // is disabled so that these programmatic state changes are not treated as user actions.
        runDelayed(1250L) {
            bottomSheetCallback?.setEnabled(false)
            updateBottomSheetHeight(bottomSheetLayout!!, header + offers / 2, brochures)
            bottomSheetLayout?.requestLayout()
            // Collapsing and then expanding makes the behavior move the sheet to the new reduced
            // height.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // After another second the full height is restored, the sheet collapses and the
            // callback is re-enabled.
            runDelayed(1000L) {
                bottomSheetLayout?.let { layout ->
                    updateBottomSheetHeight(layout, computeSheetHeight(displayMetrics), brochures + storeFinder + header)
                    layout.requestLayout()
                }
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetCallback?.setEnabled(true)
            }
        }
    }

    override fun shareBrochure(brochureSharingCopy: String, publisherName: String) {
        // The message is formatted with the publisher name; the copy is passed through unchanged.
        shareHelper.share(
            brochureSharingCopy,
            getString(R.string.brochure_share_message_android, publisherName)
        )
    }

    override fun showBrochureError() {
        // Shown with the SHORT length from SnackbarLength.
        snackbarHelper.show(R.string.brochure_error, snackBarLength = SnackbarLength.SHORT)
    }

    override fun setShareContainerVisible(visible: Boolean) {
        requireBinding().brochureBottomSheetShareButtonContainer.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The bounds come from View.left, top, right and bottom, so they are relative to the parent.
     * Returns null when the view was not found.
     */
    override fun getShoppingListBounds(): Rect? {
        val view = shoppingListView
        return if (view != null) Rect(view.left, view.top, view.right, view.bottom) else null
    }

    /**
     * The drawable is also kept in favoriteIcon, so setupToolbar can apply it if the menu is
     * rebuilt.
     */
    override fun showFavorite() {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_heart_on, null)
        favoriteIcon = drawable
        favoriteMenuItem?.icon = drawable
    }

    /**
     * Same as showFavorite, but with the off-state drawable.
     */
    override fun showNotFavorite() {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_heart_off, null)
        favoriteIcon = drawable
        favoriteMenuItem?.icon = drawable
    }

    /**
     * The value is stored first, then applied to every menu item. Before the menu exists it is
     * only stored.
     */
    override fun setMenuItemsVisible(visible: Boolean) {
        menuItemsVisible = visible
        menu?.let { menu ->
            (0 until menu.size()).map { index ->
                menu.getItem(index).isVisible = menuItemsVisible ?: false
            }
        }
    }

    // Scales the shopping list icon up and bounces it back.
    override fun animateShoppingListIcon() {
        // Grows the icon from 1.0 to 1.5 with deceleration, then shrinks it back to 1.0 with a
        // bounce. Each phase lasts config_longAnimTime, and Y always copies X.
        val view = shoppingListView ?: return
        ValueAnimator.ofFloat(1.0f, 1.5f).apply {
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                view.scaleX = animator.animatedValue as Float
                view.scaleY = view.scaleX
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The second phase is skipped when the fragment has been detached by the time
                    // the first ends.
                    val context = context ?: return
                    ValueAnimator.ofFloat(1.5f, 1.0f).apply {
                        duration = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                        interpolator = BounceInterpolator()
                        addUpdateListener { animator ->
                            view.scaleX = animator.animatedValue as Float
                            view.scaleY = view.scaleX
                        }
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Loads the brochure into the tabs, reports it to the pager host and the view model, opens any
     * initial offer, fills in the publisher details and finally runs a deferred exit tracking.
     */
    override fun showBrochure(brochureDetails: BrochureDetails, showOffersTab: Boolean) {
        pageCount = brochureDetails.pages.size
        if (isVerticalLayout) {
            // OFFERS is inserted between BROCHURE and MORE only when the brochure has offers and
            // the caller allows the tab.
            if (brochureDetails.hasOffers && showOffersTab) {
                tabAdapter.update(listOf(BrochureTab.BROCHURE, BrochureTab.OFFERS, BrochureTab.MORE))
            }
            (tabAdapter[BrochureTab.MORE] as MoreContentItem?)?.let { moreContent ->
                moreContent.setPublisherName(brochureDetails.publisherName)
                moreContent.setPublisherId(brochureDetails.publisherId)
                moreContent.setListener(this)
            }
        }
        // Jumps to the saved or default tab without animation.
        requireBinding().viewPager.setCurrentItem(initialTab, false)
        (activity as? BrochurePagerHost)?.onBrochureLoaded(
            requireArguments().getInt("_BV_VIEWPAGER_POSITION", -1),
            brochureDetails.type == BrochureType.DYNAMIC.name
        )
        viewModel.onBrochureLoaded(lifecycleScope, pageCount, brochureDetails)
        val initialOfferId = offerId
        // The initial offer is opened with the stored origin, and the already-tracked flag is then
        // cleared so it is used once.
        if (initialOfferId != null) {
            viewModel.openInitialOffer(
                initialOfferId,
                contentOrigin,
                placementOrigin ?: AdPlacement.Empty,
                adFormatOrigin ?: AdFormat.OfferCard,
                isOfferClickTracked
            )
            isOfferClickTracked = false
        }
        requireBinding().contentView.setPublisherName(brochureDetails.publisherName)
        requireBinding().contentView.setPublisherLogo(brochureDetails.publisherLogo)
        pendingAction?.invoke()
    }

    override fun startIdleTimer() {
        // Each call schedules its own timeout 4 seconds later.
        runDelayed(TimeUnit.SECONDS.toMillis(4L)) {
            viewModel.onIdleTimeout()
        }
    }

    override fun onResume() {
        super.onResume()
        val (query, campaignChannel) = getScreenArguments()
        // Resume tracking shares the query and orientation label with the exit and return
        // tracking.
        viewModel.trackBrochureResume(query, campaignChannel, getOrientation(resources))
        // Registered again on every resume. It is tied to viewLifecycleOwner and also removed in
        // onPause.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        if (isVerticalLayout) {
            selectTabPage(requireBinding().tabLayout.selectedTabPosition)
        }
    }

    /**
     * Only reports while resumed. The brochure and offers tabs each report with their own saved
     * screen id, and any other tab reports nothing.
     */
    private fun selectTabPage(position: Int) {
        if (!isResumed) return

        when (tabAdapter.tabAt(position)) {
            BrochureTab.BROCHURE -> trackerAdapterHelper.trackTabScreen(
                BrochureTab.BROCHURE,
                TrackingScope("brochure_viewer", screenId = brochureScreenId)
            )
            BrochureTab.OFFERS -> trackerAdapterHelper.trackTabScreen(
                BrochureTab.OFFERS,
                TrackingScope("brochure_viewer_offer_tab", screenId = offersScreenId)
            )
            else -> Unit
        }
    }

    private fun handleMoreContentState() {
        // Collection runs while the view lifecycle is at least CREATED and stops when that view is
        // destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.moreContentUpdates.collect {
                    // Each update is stored as moreContentState and sent. Nothing is sent while it
                    // is null.
                    moreContentState = it
                    val state = moreContentState ?: return@collect
                    (tabAdapter[BrochureTab.MORE] as MoreContentItem?)?.showContent(state)
                }
            }
        }
    }

    // Returns the query used for tracking and the campaign channel of deep links.
    private fun getScreenArguments(): Pair<String, String?> {
        // For example, query "shoes", type "search" and label "top" give "shoes_search_top". For a
        // link with IsADbcLink set, the query becomes the slotId or "0" and the channel is read. A
        // null or empty result falls back to the package name.
        val args = requireArguments()
        var adgroup: String? = args.getString("query")
        val pageTypeLabel = args.getString("brochureQueryType")
        val searchLabel = args.getString("brochureQueryLabel")

        if (pageTypeLabel != null && searchLabel != null) {
            adgroup = "${adgroup}_${pageTypeLabel}_$searchLabel"
        }

        var campaignChannel: String? = null
        val isdbc = args.getBoolean("IsADbcLink", false)

        if (isdbc) {
            campaignChannel = args.getString("campaignChannel")
            adgroup = args.getString("slotId") ?: "0"
        }

        val query = if (adgroup.isNullOrEmpty()) requireActivity().packageName else adgroup

        return Pair(query, campaignChannel)
    }

    private fun initBottomSheetCallbacks(
        behavior: BottomSheetBehavior<View>,
        listener: (View) -> Unit
    ) {
        // The callback is created and added only once. addBottomSheetCallback adds it alongside
        // any other callbacks.
        if (bottomSheetCallback == null) {
            val callback = object : BaseBottomSheetCallback(behavior, listener, screenTracker, lifecycle) {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    // Both flags follow the latest state; a sheet cannot be expanded and dragging
                    // at once.
                    isStoreSheetExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                    isStoreSheetDragged = newState == BottomSheetBehavior.STATE_DRAGGING
                }
            }
            behavior.addBottomSheetCallback(callback)
            bottomSheetCallback = callback
        }
    }

    /**
     * Pausing stops tab tracking in vertical layout and removes the back callback until the next
     * resume.
     */
    override fun onPause() {
        super.onPause()
        if (isVerticalLayout) {
            trackerAdapterHelper.pauseTracking()
        }

        backPressedCallback.remove()
    }

    override fun onDestroyView() {
        // Close offer details bottom sheet if opened.
        removeOfferDetails()

        // The order matters: everything that reads requireBinding, tabAdapter or the
        // layout-specific buttons must run before binding is nulled at the end.
        activityLauncher.unregister()

        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null

        pageChangeListener?.let { requireBinding().tabLayout.removeOnTabSelectedListener(it) }
        pageChangeListener = null

        // Menu listeners
        requireBinding().quameBexTopToolbar.setOnMenuItemClickListener(null)
        shareImageButton.setOnClickListener(null)
        nextBrochureButton.setOnClickListener(null)

        // Linkout button listeners
        offerLinkoutButton?.setOnClickListener(null)
        offerLinkoutButton = null
        linkoutClickListener = null

        // Share button listeners
        offerShareButton?.setOnClickListener(null)
        offerShareButton = null

        // Menu items
        menu = null
        favoriteMenuItem = null
        favoriteIcon = null

        // The adapter is cleared before the field is nulled, because tabAdapter throws once
        // adapter is null.
        tabAdapter.clear()
        adapter = null
        requireBinding().viewPager.adapter = null
        requireBinding().viewPager.removeAllViews()

        val appBar = requireBinding().appBar
        // The app bar is emptied and detached from its parent.
        appBar.removeAllViews()
        (appBar.parent as? ViewGroup)?.removeView(appBar)

        requireBinding().offerDetailsContainer.removeAllViews()
        requireBinding().cl.removeAllViews()

        // The view model is torn down together with the view; onCreateView re-initializes it
        // through restoreState.
        viewModel.destroy()

        binding = null
        host = null

        super.onDestroyView()
    }

    /**
     * Fragment tags used with findFragmentByTag, so children added in onCreateView or
     * openOfferDetailsSheet can be found again, also after recreation.
     */
    private companion object {
        const val TAG_OFFER_DETAILS = "OfferDetailsFragment"
        const val TAG_OFFERS = "BrochureOffersFragment"
        const val TAG_SIMILAR_BROCHURES = "BrochureSimilarBrochuresFragment"
        const val TAG_STORE_FINDER = "BrochureStoreFinderFragment"
    }
}
