/*
 * Hosts the home screen: a toolbar, a Compose search header, a tab strip, a sorting menu and a
 * bottom navigation bar that swaps content fragments inside one container. A bottom-nav selection
 * runs showContentFragment, which hides the current fragment and then shows or adds the target by
 * its class-name tag. updateToolbarForFragment and updateMenuVisibility then restyle the title and
 * options menu for the new currentFragment. Flows from the startup and information-center view
 * models write shared fields (pendingTitle, the two info-center flags, the favorites badge) that
 * those update methods read. ViewModel events and intent extras, read in onCreate, onNewIntent and
 * onPostResume, open dialogs and activities or pick the starting section, and one-shot extras are
 * removed from the intent once handled.
 */
package com.taltatia.zenrorix.navigation.homev2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpanned
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.language4.ApplicationInfo
import app.brochure9.AppUpdateInfo
import app.bottomsection.SectionNavigator
import app.bottomsection.HomeSectionsProvider
import app.bottomsection.Section
import app.bottomsection.ShelfSection
import app.bottomsection.TabbedSectionNavigator
import app.bottomsection.deserialize
import app.bottomsection.toShelfSection
import app.brochure.dialog.BrochureDialogHelper
import app.categories.CategoriesFragment
import com.taltatia.feature.appupdate.hard.AppUpdateHardActivity
import com.taltatia.feature.location.LocationActivity
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.feature.tour.tutorialscreen.essentialtips.EssentialTipsActivity
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity
import com.taltatia.zenrorix.deeplinks.LinkConstants
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.ParsedURL
import com.taltatia.navigation.Transition
import com.google.android.material.textview.MaterialTextView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.IconGravity
import databinding.ActivityHomeBinding
import de.zenrorix.android.R
import app.ui.compose.KoinFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.tracking.event.ElementActionEvent
import app.favorites3.FavoritesFragment
import app.home.startup.StartupViewModel
import app.home.startup.SortingMenuViews
import app.brochure12.HomeTabsFragment
import homecontent.HomeContentRefresher
import app.ui.state.InfoCenterBottomSheet as InformationCenterDialogFragment
import app.ui.state.ToggleViewModel as InformationCenterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.location.permission.BackgroundPermissionDialog
import app.logging.Logger
import app.home.viewmodel.getFragmentClass
import app.home.viewmodel.isMoreFragment
import javax.inject.Inject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.params.BlogParams
import app.navigation.params.UnifiedSearchParams
import app.shelf2.AppEvent
import app.shelf2.UiEvent
import app.shelf2.ShelfFragment
import app.lifecycle.ShoppingListViewModel
import softupdate.AppUpdateSoftBottomSheetDialogFragment
import theme.AppTheme
import app.tour.TourFragment
import tourtracking.TourTracker
import analytics.ScreenName
import identity.IdentityProvider
import viewext.applyDefaultStyle
import app.ui.setDebouncedClickListener
import app.webdialog.StoreLinkDialogFragment as WebDialogFragment

/**
 * Keeps one visible content fragment in R.id.content and tracks it in currentFragment. Every menu,
 * title and back decision below branches on that fragment's type.
 */
class HomeActivity : BaseNavigationActivity() {
    private lateinit var binding: ActivityHomeBinding
    /**
     * The five shopping-list action items. The list stays empty until onCreateOptionsMenu runs, so
     * updateMenuVisibility and observeShoppingList change no items before the menu exists.
     */
    private var menuItems: List<MenuItem> = emptyList()

    /**
     * Nullable because the menu is built after onCreate. Visibility updates made earlier go
     * through ?. and do nothing until onCreateOptionsMenu fills these in.
     */
    private var searchMenuItem: MenuItem? = null
    private var shoppingListMenuItem: MenuItem? = null
    private var infoCenterMenuItem: MenuItem? = null

    // false while a bottom section is selected programmatically, so that selection is not tracked
    private var bottomNavReady = true
    /**
     * Set by onCreate, either freshly added or found by its saved tag, and by showContentFragment.
     * It stays null if the saved tag matches no fragment, and every reader handles that case.
     */
    private var currentFragment: Fragment? = null
    /**
     * Last shelf section seen on sectionNavigator.events, starting at SHELF. shouldConsumeBack
     * reads it to choose which fragment may take the back press.
     */
    private var currentSection: ShelfSection = ShelfSection.SHELF
    /**
     * The navigation-state collector started in onResume and cancelled in onPause, so only one
     * collector runs per resume cycle.
     */
    private var resumeJob: Job? = null
    /**
     * The shopping-list content collector. It is cancelled before each restart and whenever a
     * non-shopping-list fragment becomes current.
     */
    private var menuStateJob: Job? = null
    /**
     * Latest user location name from the startup view model. When it is null, updateShelfTitle
     * shows the fallback title resource instead of the formatted header.
     */
    private var pendingTitle: CharSequence? = null
    /**
     * Cached flow values, so updateMenuVisibility can apply them whenever the fragment changes,
     * not only at the moment a flow emits.
     */
    private var shoppingListInfoCenterVisible = false
    private var favoritesInfoCenterVisible = false

    /**
     * Holds the current bottom Section. updateTabVisibility reads it, and each bottom-nav
     * selection moves it.
     */
    private val bottomNavTracker: SectionNavigator by inject()
    private val sectionsProvider: HomeSectionsProvider by inject()
    /**
     * Receives intents and focus-change notifications, and emits the shelf-section events
     * collected in observeNavigationState.
     */
    private val sectionNavigator: TabbedSectionNavigator by inject()
    private val userIdProvider: IdentityProvider by inject()
    private val homeContentRefresher: HomeContentRefresher by inject()
    private val versionProvider: ApplicationInfo by inject()
    private val tourTracker: TourTracker by inject()
    /**
     * Activity-scoped view models, so the same instances survive configuration changes alongside
     * this activity.
     */
    private val homeViewModel: StartupViewModel by viewModel()
    private val shoppingListViewModel: ShoppingListViewModel by viewModel()
    private val informationCenterViewModel: InformationCenterViewModel by viewModel()

    // The members that the Dagger graph sets when it injects a HomeActivity
    // (DaggerAppComponent's HomeActivity subcomponent, through HomeActivity_MembersInjector).
    @Inject lateinit var bottomNavigationEventBus: com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus
    @Inject lateinit var homeSectionsProvider: com.taltatia.zenrorix.navigation.home.HomeSectionsProvider
    @Inject lateinit var homeSectionEventBus: com.taltatia.zenrorix.navigation.home.HomeSectionEventBus
    @Inject lateinit var localyticsWrapper: com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper
    @Inject lateinit var nextBrochureManager: com.taltatia.zenrorix.shelf.QuameBexNextBrochureManager
    @Inject lateinit var schedulersProvider: com.taltatia.zenrorix.rx.SchedulersProvider
    @Inject lateinit var installationManager: com.taltatia.common.installation.InstallationManager
    @Inject lateinit var remarketingViewModel: com.taltatia.zenrorix.privacy.RemarketingViewModel
    @Inject lateinit var searchIdManager: com.taltatia.zenrorix.search.SearchIdManager
    @Inject lateinit var searchSuggestionsAdapter: com.taltatia.zenrorix.search.SearchSuggestionsAdapter
    // A field without accessors: a property of this name would clash with Context.getApplicationInfo().
    @JvmField @Inject var applicationInfo: com.taltatia.common.app.ApplicationInfo? = null

    /**
     * Lazy, so the first access happens after onCreate has assigned binding. Reading it before
     * onCreate would throw because binding is a lateinit property.
     */
    val sortingMenuViews: SortingMenuViews by lazy { SortingMenuViews(binding) }

    /**
     * The home views that the home sections reach: tabs, sorting menu and bottom navigation.
     */
    fun getHomeViews(): HomeViews = HomeViews(binding)

    /**
     * Registered during construction, as the activity result API requires registration before the
     * activity is started. openEssentialTips and openLocationActivity(true) launch through it, and
     * an OK result comes back to onLocationResult.
     */
    private val locationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onLocationResult(result)
        }

    /**
     * Only the home tabs, favorites and shopping-list fragments supply items. Any other fragment,
     * or null, yields an empty list, which makes showInfoCenterDialog return false.
     */
    private val infoCenterItems: List<String>
        get() = when (val fragment = currentFragment) {
            is HomeTabsFragment -> fragment.getIds()
            is FavoritesFragment -> fragment.getInfoCenterItems()
            is ShoppingListFragment -> fragment.getInfoCenterItems()
            else -> emptyList()
        }

    /**
     * Uses the home tabs fragment's title as the query. Every other fragment gets an empty string.
     */
    private val infoCenterQuery: String
        get() = (currentFragment as? HomeTabsFragment)?.title ?: ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must exist before setupBottomNav and every later view access in this method.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The item listener is installed here, before the code below sets selectedItemId
        // programmatically. Those selections therefore go through the listener and swap fragments
        // exactly as user taps do.
        setupBottomNav(savedInstanceState)

        // On the shelf tab, shouldConsumeBack first gets a chance to scroll the shelf or check the
        // categories list, and the activity finishes only if it returns false. On any other tab,
        // back returns to the shelf tab instead of leaving.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.bottomNav.selectedItemId == R.id.bottom_nav_shelf) {
                    if (shouldConsumeBack()) return
                    finish()
                } else {
                    binding.bottomNav.selectedItemId = R.id.bottom_nav_shelf
                }
            }
        })

        // On a fresh start the intent extras choose the first content. On recreation the fragment
        // manager restores the fragments itself, so only the currentFragment reference is looked
        // up.
        if (savedInstanceState == null) {
            val requestedBottomSection = intent.getStringExtra(
                "extraRequestedBottomSection"
            )?.deserialize()
            val requestedHomeSection = intent.getStringExtra(
                "extraRequestedHomeSection"
            )?.toShelfSection()

            // The favorites path adds no HomeTabsFragment. The listener's showContentFragment adds
            // FavoritesFragment as the first content instead. bottomNavReady=false keeps this
            // selection out of tracking, and the listener sets the flag back to true.
            if (requestedBottomSection == Section.FAVORITES) {
                bottomNavReady = false
                binding.bottomNav.selectedItemId = R.id.bottom_nav_favorites
            } else {
                // indexOf gives -1 when the requested section is null or not in the list, and
                // takeIf turns that into 0. For example, sections [A, B, C] with C requested opens
                // index 2, while an unknown section opens index 0.
                val indexToOpen = sectionsProvider.sections.indexOf(requestedHomeSection)
                    .takeIf { it >= 0 } ?: 0

                // The fragment is tagged with its canonical class name, the same tag
                // showContentFragment searches for. A later shelf selection therefore finds and
                // shows this instance rather than adding a second one.
                currentFragment = HomeTabsFragment.newInstance(indexToOpen)
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.content,
                        currentFragment!!,
                        HomeTabsFragment::class.java.canonicalName
                    )
                    .commit()
                // At this point pendingTitle is usually still null, so the fallback title shows
                // until the location flow emits.
                updateShelfTitle()

                // For shopping list and menu, the tabs fragment is added first and this selection
                // then hides it. The shelf content therefore already exists when the user switches
                // back.
                if (requestedBottomSection == Section.SHOPPING_PLANNER) {
                    bottomNavReady = false
                    binding.bottomNav.selectedItemId = R.id.bottom_nav_shoppingList
                } else if (requestedBottomSection == Section.MENU) {
                    bottomNavReady = false
                    binding.bottomNav.selectedItemId = R.id.bottom_nav_more
                }
            }
        } else {
            // The saved value is the canonical class name, which is also the tag every content
            // fragment was added with in this activity.
            currentFragment = supportFragmentManager.findFragmentByTag(
                savedInstanceState.getString(STATE_KEY_FRAGMENT_TAG)
            )
            // Passing null makes updateToolbarForFragment fall back to currentFragment. It returns
            // early if that is null too.
            updateToolbarForFragment(null)
        }
        // The tab strip, search field and sorting menu follow bottomNavTracker's section, which
        // setupBottomNav set to SHELF on a fresh start.
        updateTabVisibility()

        // The intent is handed to the section navigator both here and in onNewIntent, so it sees
        // the first intent and every later one.
        sectionNavigator.handleIntent(intent)

        // Observed with this activity as the lifecycle owner, so events arrive only while it is at
        // least started.
        homeViewModel.navigationEvents.observe(this) { interaction: AppEvent? ->
            Logger.debug("Interaction changed: $interaction")
            when (interaction) {
                is AppEvent.Close -> {
                    appNavigator.openDeeplink("privacy/update", webPath = "privacy-policy/update")
                    appNavigator.navigateBack()
                }

                is AppEvent.Refresh -> {
                    startActivity(Intent(this, InterestsOnboardingActivity::class.java))
                }

                is AppEvent.Dismiss -> {
                    // The rationale sheet is shown only when needsBackgroundLocationRationale is
                    // true and no sheet with that tag already exists, so a repeated Dismiss event
                    // does not stack a second one. registerFragmentCallbacks then waits for the
                    // sheet to detach and shows the location tooltip.
                    if (needsBackgroundLocationRationale(this) &&
                        supportFragmentManager.findFragmentByTag(
                            "BackgroundLocationPermissionBottomSheetDialogFragment"
                        ) == null
                    ) {
                        BackgroundPermissionDialog.newInstance()
                            .show(supportFragmentManager, "BackgroundLocationPermissionBottomSheetDialogFragment")
                        registerFragmentCallbacks()
                    }
                }

                is AppEvent.ShowAppUpdate -> when (val appUpdate = interaction.appUpdate) {
                    is AppUpdateInfo.Hard -> AppUpdateHardActivity.start(this, appUpdate)
                    is AppUpdateInfo.Soft -> {
                        // A hard update starts its own activity every time. The soft update sheet
                        // is shown only if none with its tag is already present, and None does
                        // nothing.
                        if (supportFragmentManager.findFragmentByTag("AppUpdateSoftBottomSheetDialogFragment") == null) {
                            AppUpdateSoftBottomSheetDialogFragment.newInstance(appUpdate)
                                .show(supportFragmentManager, "AppUpdateSoftBottomSheetDialogFragment")
                        }
                    }
                    is AppUpdateInfo.None -> Unit
                }

                is AppEvent.ShowFATBottomSheet -> showTourTutorial(interaction.showImageInsteadOfAnimation, true)
                is AppEvent.Retry -> showLocationTooltip()
                // Listing null and EmptyEvent keeps the when exhaustive. Both are ignored.
                AppEvent.EmptyEvent, null -> Unit
            }
        }

        // The four collectors below run in lifecycleScope, which is cancelled only at destroy, so
        // they keep updating fields and views while the activity is stopped.
        val favoritesBadgeFlow = homeViewModel.unacknowledgedFavoritesFlow
        lifecycleScope.launch {
            favoritesBadgeFlow.collect { badge ->
                if (badge is UiEvent.ShowBadgeEvent && badge.count > 0) {
                    showFavoritesBadge(badge.count)
                } else {
                    hideFavoritesBadge()
                }
            }
        }
        val locationNameFlow = homeViewModel.userLocationNameFlow
        lifecycleScope.launch {
            locationNameFlow.collect { locationName ->
                pendingTitle = locationName
                updateShelfTitle()
            }
        }
        val shoppingListInfoFlow = informationCenterViewModel.firstFlow
        lifecycleScope.launch {
            shoppingListInfoFlow.collect { visible ->
                shoppingListInfoCenterVisible = visible
                updateMenuVisibility()
            }
        }
        val favoritesInfoFlow = informationCenterViewModel.secondFlow
        lifecycleScope.launch {
            favoritesInfoFlow.collect { visible ->
                favoritesInfoCenterVisible = visible
                // Same pattern as above: the flag takes effect only while FavoritesFragment is
                // current.
                updateMenuVisibility()
            }
        }

        // LocalFocusManager.current is read inside the composition, where the composition local is
        // available, and handed to the header content.
        binding.searchField.setContent {
            val focusManager = LocalFocusManager.current
            AppTheme {
                HeaderSearchContent(this@HomeActivity, focusManager).Content()
            }
        }

        // Called after navigationEvents is observed, so an interaction produced right away still
        // reaches the observer.
        homeViewModel.collectNextInteraction()

        // This dialog appears only when the launching intent carries this extra set to true.
        if (intent.getBooleanExtra("extraIsExpiredBrochureShareDeeplink", false)) {
            BrochureDialogHelper.showDialog(this)
        }

        setupShelfTitleClick()
    }

    /**
     * The menu exists only from here on, so the item references are cached and visibility is
     * applied at once. Flows may already have emitted before the menu was built.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        searchMenuItem = menu.findItem(R.id.home_action_menu_search)
        infoCenterMenuItem = menu.findItem(R.id.home_action_menu_infoCenter)
        shoppingListMenuItem = menu.findItem(R.id.home_action_menu_shoppingList)
        menuItems = listOf(
            menu.findItem(R.id.home_action_menu_sorting),
            menu.findItem(R.id.home_action_menu_clear),
            menu.findItem(R.id.home_action_menu_order),
            menu.findItem(R.id.home_action_menu_share),
            menu.findItem(R.id.home_action_menu_delete)
        )
        updateMenuVisibility()

        // the info center item uses a custom action view, so clicks are forwarded manually
        infoCenterMenuItem?.actionView?.setOnClickListener {
            // Routes the custom view's click through onOptionsItemSelected, so it follows the same
            // path as a normal menu click.
            infoCenterMenuItem?.let { onOptionsItemSelected(it) }
        }

        return true
    }

    /**
     * Handles an intent delivered to this already running activity.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)

        // The search or view intent is handled before the activity's intent field is replaced.
        handleDeeplinkIntent(newIntent)

        // keep the activity's intent up to date with the newest one
        intent = newIntent

        sectionNavigator.handleIntent(newIntent)
    }

    /**
     * Every item click first notifies the section navigator of a focus change, including clicks
     * that end up returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        sectionNavigator.notifyFocusChange()

        when (item.itemId) {
            // The home/up item is consumed and does nothing.
            android.R.id.home -> return true
            R.id.home_action_menu_infoCenter -> return showInfoCenterDialog()
            // These actions are delegated to the shopping list fragment. If another fragment is
            // current, the click is still consumed and nothing happens.
            R.id.home_action_menu_order,
            R.id.home_action_menu_delete,
            R.id.home_action_menu_share,
            R.id.home_action_menu_clear,
            R.id.home_action_menu_sorting,
            R.id.home_action_menu_shoppingList -> {

                val fragment = currentFragment as? ShoppingListFragment
                fragment?.onMenuItemClicked(item)
                return true
            }

            R.id.home_action_menu_search -> {
                tracker.track(
                    ElementActionEvent(
                        ScreenName.HeaderNavigation,
                        element = "search"
                    )
                )
                // Opens unified search with an empty query that is not saved to history.
                // searchFor, by contrast, passes a real query and saves it.
                navHost.navigateWithParams(
                    UnifiedSearchParams(searchQuery = "", saveToHistory = false),
                    UnifiedSearchParams::class.java,
                    null,
                    null,
                    Transition.NONE
                )
                return true
            }
        }
        // Returning false leaves any unknown item to the default menu handling.
        return false
    }

    /**
     * Cancels the collector started by observeNavigationState in onResume, so a later resume does
     * not add a second one.
     */
    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
    }

    /**
     * Runs after the activity and its fragments have resumed, so the dialogs shown here go to a
     * fragment manager that is not stopped.
     */
    public override fun onPostResume() {
        super.onPostResume()

        // The action extra is removed after handling, even for unknown values, so later resumes do
        // not repeat it.
        if (intent != null && intent.hasExtra("de.zenrorix.android.EXTRA_OTHER_ACTION")) {
            val action = intent.getStringExtra("de.zenrorix.android.EXTRA_OTHER_ACTION")
            if (action != null) {
                when (action) {
                    "appreferral" -> {
                        // Precondition: the bundle and both strings must be present. A missing one
                        // throws from the !! operator.
                        val extras = intent.getBundleExtra("extraBundleForIntent")!!
                        val deepLinkedAppReferralTitle =
                            extras.getString("deeplinkAppReferralTitle")!!
                        val deepLinkedAppReferralText =
                            extras.getString("deeplinkAppReferralText")!!

                        shareText(deepLinkedAppReferralTitle, deepLinkedAppReferralText)
                    }

                    "webdialog" -> {
                        // Same precondition: the bundle, URL and title must all be present.
                        val extras = intent.getBundleExtra("extraBundleForIntent")!!
                        val webviewUrl = extras.getString("deeplinkWebviewUrl")!!
                        val webviewTitle = extras.getString("deeplinkWebviewTitle")!!

                        showWebDialog(webviewUrl, webviewTitle)
                    }

                    "useriddialogue" -> {
                        // The user id goes into a selectable text view so it can be copied.
                        // getDimension returns pixels, which are truncated to Int for the padding.
                        val tvUserId = MaterialTextView(this).apply {
                            setPadding(
                                resources.getDimension(R.dimen.alert_dialog_space_10dp).toInt(),
                                resources.getDimension(R.dimen.alert_dialog_space_8dp).toInt(),
                                resources.getDimension(R.dimen.alert_dialog_space_10dp).toInt(),
                                resources.getDimension(R.dimen.alert_dialog_space_8dp).toInt()
                            )

                            val uid = userIdProvider.identifier()
                            text = uid.value
                            setTextIsSelectable(true)
                        }

                        MaterialAlertDialogBuilder(this)
                            .setView(tvUserId)
                            .setCancelable(true)
                            .setNegativeButton(R.string.dialog_button_ok, null)
                            .create()
                            .show()
                    }
                }
            }

            intent.removeExtra("de.zenrorix.android.EXTRA_OTHER_ACTION")
        }
        // A link that shows a dialog (DeeplinkDispatcherActivity hands it on): opened once, on home.
        intent?.getStringExtra(LinkConstants.EXTRA_DIALOG_DEEPLINK)?.let { link ->
            intent.removeExtra(LinkConstants.EXTRA_DIALOG_DEEPLINK)
            // The extra is removed before navigating, so the link opens only once even if the
            // activity resumes again.
            appNavigator.navigateToDeeplink(link)
        }
    }

    /**
     * Restyles the info center action view for the current fragment. This method runs again after
     * each invalidateOptionsMenu in updateToolbarForFragment.
     */
    public override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val isHome = currentFragment is HomeTabsFragment

        val infoCenterTextView = menu.findItem(R.id.home_action_menu_infoCenter)?.actionView as? TextView
        infoCenterTextView?.apply {
            // On home, the text and search icon share the home color. Elsewhere the text uses the
            // medium color and the icon keeps its own tint.
            val textColor = if (isHome) {
                resources.getColor(R.color.homev2_menu_search_text_color, theme)
            } else {
                resources.getColor(R.color.textColorMedium, theme)
            }
            setTextColor(textColor)

            val searchIcon = ResourcesCompat.getDrawable(resources, R.drawable.icon_search_toolbar, theme)
            if (isHome && searchIcon != null) {
                searchIcon.setTint(textColor)
            }

            // A relative end drawable, so the icon sits after the text and moves to the left side
            // in right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                /* start = */ null,
                /* top = */ null,
                /* end = */ searchIcon,
                /* bottom = */ null
            )
        }

        return true
    }

    /**
     * Refreshes home content on every resume and starts a navigation-state collector that onPause
     * cancels.
     */
    override fun onResume() {
        super.onResume()
        homeContentRefresher.refresh()
        observeNavigationState()
    }

    /**
     * Saves the canonical class name, which works as the restore tag because every content
     * fragment is added under that name.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        currentFragment?.let {
            outState.putString(STATE_KEY_FRAGMENT_TAG, it.javaClass.canonicalName)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Delegates to the screen router's reset.
     */
    fun resetScreenRouter() {
        screenRouter.reset()
    }

    /**
     * Also sets the support action bar title, since the toolbar was installed as the action bar in
     * onCreate.
     */
    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        supportActionBar?.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        supportActionBar?.setTitle(titleId)
    }

    /**
     * Launched through locationLauncher, so an OK result from the tips screen selects the shelf
     * tab.
     */
    fun openEssentialTips() {
        val intent = Intent(this, EssentialTipsActivity::class.java)
        locationLauncher.launch(intent)
    }

    /**
     * At most one tour sheet exists at a time, checked by tag. If show throws
     * IllegalStateException because the activity is already finishing, the exception is logged and
     * the tour is not tracked, since trackTourShown comes after show.
     */
    fun showTourTutorial(fallbackToImage: Boolean, shouldShowWelcomeScreen: Boolean) {
        Logger.debug("showFATTile call: fallbackToImage $fallbackToImage, shouldShowWelcomeScreen: $shouldShowWelcomeScreen")

        val existingDialog = supportFragmentManager.findFragmentByTag("TourTutorialBottomSheetDialogFragment")
        if (existingDialog != null) {
            return
        }

        val dialog = TourFragment.newInstance(fallbackToImage, shouldShowWelcomeScreen)
        try {
            dialog.show(supportFragmentManager, "TourTutorialBottomSheetDialogFragment")
            tourTracker.trackTourShown()
        } catch (e: IllegalStateException) {
            Logger.debug("Too late to show tour, activity dies already!")
        }
    }

    /**
     * Returns true only for BlogParams. Every other launch type gets false.
     */
    override fun onLaunch(launchParams: LaunchParams): Boolean {
        return launchParams is BlogParams
    }

    /**
     * Forwards the link to every added KoinFragment. Hidden bottom-nav fragments are still added,
     * so they receive it too.
     */
    override fun onDeepLink(parsedURL: ParsedURL, launchParams: LaunchParams?) {
        supportFragmentManager.fragments.forEach {
            if (it.isAdded && it is KoinFragment) {
                it.launch(parsedURL, launchParams)
            }
        }
    }

    /**
     * Any Throwable from resolving the arguments is logged and turned into null.
     */
    fun getBlogParams(): BlogParams? {
        return try {
            getNavigatorFacade().resolveArguments<BlogParams>()
        } catch (throwable: Throwable) {
            Logger.error(throwable, "Blog params not found or could not be parsed")
            null
        }
    }

    /**
     * Returns null, and does nothing, when favorites is not the current fragment.
     */
    private fun scrollFavoritesToTop(): Unit? {
        return (currentFragment as? FavoritesFragment)?.scrollToTop()
    }

    /**
     * The query comes from the search extra or the data string. Values containing a scheme
     * separator are skipped, so plain text such as milk is searched and link-shaped data is not.
     */
    private fun handleDeeplinkIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SEARCH -> {
                intent.getStringExtra("query")
            }

            Intent.ACTION_VIEW -> {
                intent.dataString
            }

            else -> null
        }?.let { query ->
            if (!query.contains("://")) {
                searchFor(query)
            }
        }
    }

    /**
     * getOrCreateBadge creates the badge if it is missing. Hiding it only clears its visibility,
     * so a later show reuses the same badge.
     */
    private fun hideFavoritesBadge() {
        binding.bottomNav.getOrCreateBadge(R.id.bottom_nav_favorites).isVisible = false
    }

    private fun showFavoritesBadge(count: Int) {
        val badge = binding.bottomNav.getOrCreateBadge(R.id.bottom_nav_favorites)
        badge.isVisible = true
        badge.number = count
        badge.backgroundColor = ResourcesCompat.getColor(resources, R.color.favorites_badge_background, null)
    }

    /**
     * Also stores the seen flag, so on later starts updateShoppingListHint hides the hint at once.
     */
    private fun hideShoppingListHint() {
        binding.shoppingListHint.visibility = View.GONE
        preferences.shoppingListFeatureSeen = true
    }

    /**
     * Wires bottom-nav selection to fragment swaps, tracking and the shopping-list hint.
     */
    private fun setupBottomNav(savedInstanceState: Bundle?) {
        // doing this here so we have the initial value at app startup
        if (savedInstanceState == null) {
            bottomNavTracker.navigateTo(Section.SHELF)
        }

        binding.bottomNav.run {
            // Clearing the tint list lets the item icons keep their own colors.
            itemIconTintList = null
            // The listener returns true to accept a selection and false to reject it. A
            // reselection is rejected, so the selected state does not change.
            setOnItemSelectedListener { item ->
                if (bottomNavReady) {
                    val event = when (item.itemId) {
                        R.id.bottom_nav_favorites -> "favorites"
                        R.id.bottom_nav_shelf -> "shelf"
                        R.id.bottom_nav_shoppingList -> "shopping_list"
                        else -> "more"
                    }
                    tracker.track(
                        ElementActionEvent(
                            ScreenName.FooterNavigation,
                            element = event,
                        )
                    )
                }

                // Reset here so the next selection is tracked again.
                bottomNavReady = true

                // check current selected item to decide if it should be reselected
                if (item.itemId == binding.bottomNav.selectedItemId) {
                    // On a reselect, shelf runs the same scroll or check as back, favorites
                    // scrolls to top, and no fragment is swapped.
                    when (item.itemId) {
                        R.id.bottom_nav_shelf -> shouldConsumeBack()
                        R.id.bottom_nav_favorites -> scrollFavoritesToTop()
                    }

                    return@setOnItemSelectedListener false
                }

                when (item.itemId) {
                    R.id.bottom_nav_favorites -> {
                        // Shelf and favorites raise the bottom bar by the dimen_20dp value.
                        // Shopping list and more set it to 0.
                        setBottomBarElevation(isShelfItemSelected = true)
                        showContentFragment(FavoritesFragment::class.java)
                        bottomNavTracker.navigateTo(Section.FAVORITES)
                    }

                    R.id.bottom_nav_shelf -> {
                        setBottomBarElevation(isShelfItemSelected = true)
                        showContentFragment(HomeTabsFragment::class.java)
                        bottomNavTracker.navigateTo(Section.SHELF)
                    }

                    R.id.bottom_nav_shoppingList -> {
                        setBottomBarElevation(isShelfItemSelected = false)
                        showContentFragment(ShoppingListFragment::class.java)
                        bottomNavTracker.navigateTo(Section.SHOPPING_PLANNER)
                        // Visiting the shopping list hides its hint and marks the feature as seen.
                        hideShoppingListHint()
                    }

                    R.id.bottom_nav_more -> {
                        setBottomBarElevation(isShelfItemSelected = false)
                        // The fragment class for this tab comes from getFragmentClass.
                        showContentFragment(getFragmentClass())
                        bottomNavTracker.navigateTo(Section.MENU)
                    }

                    else -> return@setOnItemSelectedListener false
                }

                // After a successful swap the section navigator is notified and the tab views are
                // refreshed. Rejected selections returned earlier and skip this.
                sectionNavigator.notifyFocusChange()

                updateTabVisibility()
                true
            }

            updateShoppingListHint()
        }
    }

    private fun setBottomBarElevation(isShelfItemSelected: Boolean) {
        // getDimension returns pixels, so the elevation is in pixels even though the variable name
        // says DP.
        val marginInDP = if (isShelfItemSelected) resources.getDimension(R.dimen.dimen_20dp) else 0.0f

        binding.bottomBar.elevation = marginInDP
    }

    /**
     * The tab strip and search field show only on the shelf bottom section. The sorting menu also
     * requires the section navigator to be on SHELF.
     */
    private fun updateTabVisibility() {
        val bottomSection = bottomNavTracker.currentSection
        val isShelfVisible = bottomSection == Section.SHELF

        binding.tabLayout.visibility = if (isShelfVisible) View.VISIBLE else View.GONE
        binding.searchField.visibility = if (isShelfVisible) View.VISIBLE else View.GONE
        binding.sortingFabMenu.visibility =
            if (isShelfVisible && sectionNavigator.currentSection == ShelfSection.SHELF) View.VISIBLE else View.GONE
    }

    private fun observeNavigationState() {
        // Upstream mapping runs on IO through flowOn. distinctUntilChanged drops repeats, so
        // SHELF, SHELF, CATEGORIES updates the views twice. The empty catch ends collection
        // quietly on an error.
        resumeJob = lifecycleScope.launch {
            sectionNavigator.events
                .filterNotNull()
                .map { it.section }
                .flowOn(Dispatchers.IO)
                .distinctUntilChanged()
                .catch { }
                .collect { section ->
                    currentSection = section
                    updateTabVisibility()
                }
        }
    }

    /**
     * Tracks the tap and opens location selection without the result launcher, so returning from
     * it does not switch tabs.
     */
    private fun openLocationSelection() {
        tracker.track(
            ElementActionEvent(
                ScreenName.HeaderNavigation,
                element = "location"
            )
        )

        openLocationActivity(false)
    }

    /**
     * Returns false when there are no items, which leaves the menu click unconsumed and shows no
     * dialog.
     */
    private fun showInfoCenterDialog(): Boolean {
        val infoCenterItems = infoCenterItems
        val infoCenterQuery = infoCenterQuery

        if (infoCenterItems.isNotEmpty()) {
            val infoCenterDialog = InformationCenterDialogFragment.newInstance(
                infoCenterItems,
                infoCenterQuery
            )
            infoCenterDialog.show(supportFragmentManager, "InformationCenterDialogFragment")
            return true
        }
        return false
    }

    /**
     * Searches with the given text and saves it to history, unlike the empty search opened from
     * the menu.
     */
    private fun searchFor(search: String) {
        navHost.navigateWithParams(
            UnifiedSearchParams(search, true),
            UnifiedSearchParams::class.java,
            null,
            null,
            Transition.NONE
        )
    }

    private fun showWebDialog(url: String, title: String) {
        WebDialogFragment.newInstance(url, title).show(supportFragmentManager, "webDialog")
    }

    /**
     * The title is used only as the chooser's heading. Only the text is sent as plain text.
     */
    private fun shareText(title: String, text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, title))
    }

    /**
     * The previous collector is cancelled so only one runs. Each emission makes all five action
     * items visible if any state is enabled, and hides them all otherwise.
     */
    private fun observeShoppingList() {
        menuStateJob?.cancel()
        val flow = shoppingListViewModel.getItemTypes(shoppingListViewModel.observeShoppingListContent())
        menuStateJob = lifecycleScope.launch {
            flow.collect { states ->
                menuItems.forEach { item -> item.isVisible = states.any { it.isEnabled } }
            }
        }
    }

    /**
     * A one-shot callback: on the first detach of a BackgroundPermissionDialog it unregisters
     * itself and then shows the tooltip. Passing false limits it to this manager's own fragments,
     * not child managers.
     */
    private fun registerFragmentCallbacks() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
                    when (fragment) {
                        is BackgroundPermissionDialog -> {
                            supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                            showLocationTooltip()
                        }
                    }
                }
            },
            false
        )
    }

    /**
     * Returns true when back is taken by the shelf or categories fragment. A missing fragment or
     * any other section gives false, and the back handler then finishes the activity.
     */
    private fun shouldConsumeBack(): Boolean {
        val allFragments = supportFragmentManager.fragments
        return when (currentSection) {
            ShelfSection.SHELF -> {
                (allFragments.firstOrNull { it is ShelfFragment } as? ShelfFragment)?.scrollToTop() == true
            }
            ShelfSection.CATEGORIES -> {
                (allFragments.firstOrNull { it is CategoriesFragment } as? CategoriesFragment)?.isCategoryListAtTop() == true
            }
            else -> false
        }
    }

    /**
     * Only RESULT_OK switches to the shelf tab. A cancelled launch leaves the current tab as it
     * is.
     */
    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            binding.bottomNav.selectedItemId = R.id.bottom_nav_shelf
        }
    }

    /**
     * Shows one content fragment and hides the previous one. Fragments are found by their
     * canonical class name, so each class is created once and keeps its state while hidden.
     */
    private fun showContentFragment(contentFragment: Class<*>) {
        val contentFragmentClassName = contentFragment.canonicalName

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        currentFragment?.let(fragmentTransaction::hide)

        var fragment = fragmentManager.findFragmentByTag(contentFragmentClassName)
        if (fragment == null) {
            // Created through the fragment factory, so any factory installed on the manager also
            // builds these fragments.
            fragment = fragmentManager.fragmentFactory
                .instantiate(contentFragment.classLoader!!, contentFragment.name)
            fragmentTransaction.add(R.id.content, fragment, contentFragmentClassName)
        } else {
            fragmentTransaction.show(fragment)
        }

        // The target gets a true visible hint and every other fragment in the manager gets false.
        fragment.userVisibleHint = true
        fragmentManager.fragments
            .filter { it.tag != fragment.tag }
            .map { it.userVisibleHint = false }

        currentFragment = fragment

        // Commits even after state is saved, for example for a selection arriving after
        // onSaveInstanceState. The change may then be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss()

        // Title and menu are refreshed right after currentFragment changes, because both branch on
        // its type.
        updateToolbarForFragment(fragment)
        updateMenuVisibility()
    }

    /**
     * Shopping list shows its item, its flow-driven actions and the info center per flag.
     * Favorites shows search and the info center per flag. Home tabs always show the info center
     * with end padding. Anything else hides it.
     */
    private fun updateMenuVisibility() {
        val fragment = currentFragment
        shoppingListMenuItem?.isVisible = fragment is ShoppingListFragment
        searchMenuItem?.isVisible = fragment is FavoritesFragment
        // Leaving the shopping list stops its collector first, so a late emission cannot turn the
        // actions back on.
        if (fragment !is ShoppingListFragment) {
            menuStateJob?.cancel()
            menuItems.forEach { it.isVisible = false }
        }
        when (fragment) {
            is ShoppingListFragment -> {
                observeShoppingList()
                infoCenterMenuItem?.isVisible = shoppingListInfoCenterVisible
            }
            is FavoritesFragment -> {
                setInfoCenterPadding(false)
                infoCenterMenuItem?.isVisible = favoritesInfoCenterVisible
            }
            is HomeTabsFragment -> {
                setInfoCenterPadding(true)
                infoCenterMenuItem?.isVisible = true
            }
            else -> {
                setInfoCenterPadding(false)
                infoCenterMenuItem?.isVisible = false
            }
        }
    }

    private fun setInfoCenterPadding(hasPadding: Boolean) {
        // getDimension gives pixels, truncated to Int. Only the end padding changes.
        val paddingEnd = if (hasPadding) resources.getDimension(R.dimen.info_center_padding_end) else 0.0f
        infoCenterMenuItem?.actionView?.setPadding(0, 0, paddingEnd.toInt(), 0)
    }

    /**
     * Shows the hint until the seen flag is stored. After that it only hides it.
     */
    private fun updateShoppingListHint() {
        if (preferences.shoppingListFeatureSeen) {
            hideShoppingListHint()
            return
        }
        showShoppingListHint()
    }

    private fun showShoppingListHint() {
        // Positions are known only after layout. The listener removes itself once both nav item
        // views exist, so the position is set once.
        binding.shoppingListHint.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rightSplit = findViewById<View>(R.id.bottom_nav_shelf)
                val leftSplit = findViewById<View>(R.id.bottom_nav_more)
                if (rightSplit != null && leftSplit != null) {
                    binding.shoppingListHint.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val rightPosition = Rect()
                    rightSplit.getGlobalVisibleRect(rightPosition)
                    val leftLeft: Int = leftSplit.right
                    // The hint x is the shelf item's visible left plus 0.6625 times the more
                    // item's right edge, truncated. For example, left 300 and right 1080 give 300
                    // + 715 = 1015.
                    val leftRight = rightPosition.left + (leftLeft * 0.6625).toInt()

                    binding.shoppingListHint.x = leftRight.toFloat()
                }
            }
        })
        // The hint becomes visible at once. Its x is corrected on the next layout pass.
        binding.shoppingListHint.visibility = View.VISIBLE
    }

    private fun updateToolbarForFragment(fragment: Fragment?) {
        // Falls back to currentFragment and returns when both are null.
        val fragment = fragment ?: currentFragment ?: return

        binding.shelfTitle.visibility = View.GONE
        // Invalidating the menu makes onPrepareOptionsMenu restyle the info center for the new
        // fragment.
        invalidateOptionsMenu()
        if (fragment is HomeTabsFragment) {
            updateShelfTitle()
            return
        }

        val baseResId = when (fragment) {
            is FavoritesFragment -> R.string.navigation_title_favorites
            is ShoppingListFragment -> R.string.navigation_title_shopping_list
            else -> if (fragment.isMoreFragment()) R.string.navigation_title_more else 0
        }

        // Fragments with no title resource give 0, which keeps the previous title.
        if (baseResId > 0) {
            setTitle(baseResId)
        }
    }

    private fun updateShelfTitle() {
        val currentFragment = currentFragment
        // Runs only while the home tabs, or no fragment yet, are current, so the location flow
        // cannot overwrite another tab's title.
        if (currentFragment != null && currentFragment !is HomeTabsFragment) {
            return
        }

        binding.shelfTitle.visibility = View.VISIBLE
        val location = pendingTitle
        if (location == null) {
            setTitle(R.string.montagsmarkt)
            return
        }

        // The bold span covers the template text before %s. For example, a template Prefix: %s
        // with location X gives Prefix: X with the first 8 characters bold. If there is no %s,
        // substringBefore returns the whole template, so all of it is bold.
        val template = getString(R.string.shelf_header_text)
        val message = SpannableStringBuilder().apply {
            append(template.format(location))
            setSpan(
                StyleSpan(Typeface.BOLD),
                /* start = */ 0,
                /* end = */ template.substringBefore("%s").length,
                /* flags = */ Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }.toSpanned()

        // The activity title is cleared so only the shelf title view shows text.
        setTitle("")
        binding.shelfTitle.text = message
    }

    /**
     * Anchors the tooltip below the shelf title and then tells the view model that the location
     * prompt was dismissed.
     */
    private fun showLocationTooltip() {
        val icon = ContextCompat.getDrawable(this, R.drawable.icon_location_tooltip)?.apply {
            setTint(resources.getColor(R.color.location_tooltip_icon, null))
        }
        val balloon = Balloon.Builder(this)
            .applyDefaultStyle(resources, this)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setPaddingHorizontalResource(R.dimen.location_tooltip_spacing)
            .setPaddingVerticalResource(R.dimen.location_tooltip_spacing)
            .setIconSpaceResource(R.dimen.location_tooltip_spacing)
            .setText(getString(R.string.shelf_location_tooltip))
            .setTextTypeface(Typeface.SANS_SERIF)
            .setIconDrawable(icon)
            .setIconGravity(IconGravity.END)
            .setDismissWhenClicked(true)
            .build()
        balloon.showAlignBottom(binding.shelfTitle)
        homeViewModel.dismissLocationPrompt()
    }

    private fun setupShelfTitleClick() {
        binding.shelfTitle.setDebouncedClickListener(::onShelfTitleClick)
    }

    private fun onShelfTitleClick(view: View) {
        openLocationSelection()
    }

    /**
     * Only the true case goes through the result launcher, where an OK result selects the shelf
     * tab.
     */
    fun openLocationActivity(shouldRedirectToShelf: Boolean) {
        if (shouldRedirectToShelf) {
            locationLauncher.launch(Intent(this, LocationActivity::class.java))
        } else {
            startActivity(Intent(this, LocationActivity::class.java))
        }
    }

    @SuppressLint("InlinedApi")
    private fun needsBackgroundLocationRationale(activity: Activity): Boolean {
        // From R onward the system rationale check decides. On Q it is always true and below Q
        // always false, so SDK 29 gives true and 28 gives false.
        return if (versionProvider.sdkVersion >= Build.VERSION_CODES.R) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            versionProvider.sdkVersion == Build.VERSION_CODES.Q
        }
    }

    companion object {
        /**
         * Bundle key for the current content fragment's tag, written in onSaveInstanceState and
         * read in onCreate.
         */
        private const val STATE_KEY_FRAGMENT_TAG = "navigation_fragment_tag"
    }

}
