/*
 * Turns lifecycle callbacks and three navigation event streams into paired screen exit and enter
 * tracking events. Lifecycle owners that are ComposeScreen, and screens named by section and tab
 * VISIT events, all reach pushScreen. pushScreen drops unchanged or excluded screens and passes
 * the rest to trackScreenChange. trackScreenChange sends an exit event for the old screen, moves
 * screenPair forward, publishes the pair to the application state holder and sends an enter event.
 * A set of excluded screen names is seeded at construction and rebuilt when the cache is cleared;
 * it keeps screens of sections and tabs that are not being visited from being tracked.
 */
package app.tracking15

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.bottomsection.Section
import app.bottomsection.SectionNavigator
import app.bottomsection.ShelfSection
import app.bottomsection.TabbedSectionNavigator
import app.brochure.viewer2.TabNavigator
import app.language4.ApplicationStateHolderImpl
import app.logging.Logger
import app.tracking.event.ScreenEnterEvent
import app.tracking.event.ScreenExitEvent
import app.screen2.ApplicationStateProvider
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.screen2.toTrackingData
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.cache.CacheManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Registers itself with the process lifecycle and with ComposeScreen fragments as they attach, so
 * its lifecycle overrides receive callbacks for the whole app and for those fragments.
 */
class ScreenTrackingManager(
    private val trackingEventNotifier: TrackingEventProcessor,
    private val bottomNavigationEventBus: SectionNavigator,
    private val homeSectionEventBus: TabbedSectionNavigator,
    private val brochureTabEventBus: TabNavigator,
    private val applicationStateProviderImpl: ApplicationStateHolderImpl,
    private val initCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineContext,
    cacheManager: CacheManager
) : ApplicationStateProvider {

    /**
     * Turns true on the first exit event sent, and that event carries no previous screen.
     */
    private var initialTrackingDone = false

    /**
     * Works the same way for enter events: the first one sent carries no previous screen, even
     * when the pair already holds one.
     */
    private var secondTrackingDone = false

    /**
     * Null while no screen is tracked: at start, after the process stops, and after the cache is
     * cleared.
     */
    private var screenPair: ScreenPair? = null

    /**
     * Starts true. pushScreen and the first resume of a non-process owner clear it, and a process
     * stop sets it again. onResume only changes navigationState while it is true.
     */
    private var inBackground = true

    /**
     * State of the navigation.
     */
    private var navigationState: ScreenAge = ScreenAge.Fresh()

    /**
     * Screens recreated by a configuration change; their next appearance is not tracked again.
     */
    private val pendingScreenIds: MutableList<String> = mutableListOf()

    /**
     * Ids of screens that are not tracked while their section or tab is not visited.
     */
    private val excludedScreenIds: MutableSet<String> = mutableSetOf()

    /**
     * The three subscriptions seed the exclusion set before the process observer is added. Adding
     * an observer can replay lifecycle callbacks straight away, and those callbacks reach
     * pushScreen.
     */
    init {
        subscribeToBottomNavigation()
        subscribeToTopNavigation()
        subscribeToQuameBexTab()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // reset the screen tracking state after the cache has been cleared
        cacheManager.addListener {
            // Rebuilds the construction-time state: background mode, a fresh navigation state, no
            // pending names, the same exclusion seed as the three subscribe methods, and no screen
            // pair, so the next push starts a new history.
            inBackground = true
            navigationState = ScreenAge.Fresh()
            pendingScreenIds.clear()
            synchronized(excludedScreenIds) {
                excludedScreenIds.clear()
                // Only the section currently shown stays trackable. For example, with three
                // sections and the second one current, the names of the first and third are
                // excluded.
                excludedScreenIds += Section.entries
                    .filter { it != bottomNavigationEventBus.currentSection }
                    .map { it.screen.screenName }
                excludedScreenIds += ShelfSection.entries
                    .filter { it != homeSectionEventBus.currentSection }
                    .map { it.screen.screenName }
                excludedScreenIds += listOf(
                    "brochure_viewer_offer_tab",
                )
            }
            screenPair = null
        }
    }

    override val currentScreen: PreferenceKey?
        get() = screenPair?.currentScreen

    val previousScreen: PreferenceKey?
        get() = screenPair?.previousScreen

    /**
     * Called on stop and on destroy of non-process owners. It acts only when the leaving
     * ComposeScreen matches the current screen by name and id, so the second of those two
     * callbacks usually does nothing.
     */
    private fun onOwnerLeave(owner: LifecycleOwner) {
        if (owner is ComposeScreen) {
            val screenInfo: PreferenceKey = owner.component

            // test that screen is current one
            if (!matchesCurrentScreen(screenInfo)) return
            // A configuration change leaves the current screen in place and records the name, so
            // the recreated owner's next create or resume is not tracked as a new screen.
            if (isChangingConfigurations2(owner)) {
                // this screen is recreated, skip tracking when it resumes
                pendingScreenIds.add(owner.screenName)
            } else if (!screenInfo.trackPreviousScreenOnExit) {
                return
            } else {
                // Otherwise tracking steps back: an exit event is sent for the leaving screen,
                // then the pair becomes (leaving, previous). If there is no previous screen, only
                // the exit event is sent and the pair is cleared.
                trackScreenChange(previousScreen)
            }
        }
    }

    /**
     * Reached from both onCreate and onResume. The second pass for the same owner is normally
     * stopped because its screen is by then the current one.
     */
    private fun onOwnerVisible(owner: LifecycleOwner) {
        if(shouldTrackOwner(owner)) {
            pushScreen((owner as ComposeScreen).component)
        }
    }

    /**
     * Compares only name and id, unlike the equality check in pushScreen. A null current screen
     * never matches.
     */
    private fun matchesCurrentScreen(screenInfo: PreferenceKey): Boolean {
        return currentScreen?.screenName == screenInfo.screenName
                && currentScreen?.screenId == screenInfo.screenId
    }

    /**
     * The exact negation of matchesCurrentScreen, so it is true whenever no screen is current.
     */
    private fun differsFromCurrentScreen(screenInfo: PreferenceKey): Boolean {
        return currentScreen?.screenName != screenInfo.screenName || currentScreen?.screenId != screenInfo.screenId
    }

    /**
     * Advances navigationState by one step and stores the result, so each call changes state.
     * shouldTrackOwner calls it only for activities whose screen differs from the current one.
     */
    private fun reduceNavigationState(): ScreenAge {
        navigationState = navigationState.refreshAge()
        return navigationState
    }

    /**
     * Only the screen name is checked against the set; the screen id plays no part.
     */
    private fun isActiveScreen(screenInfo: PreferenceKey): Boolean {
        synchronized(excludedScreenIds) {
            // Ids are matched by equals.
            return excludedScreenIds.none { it == screenInfo.screenName }
        }
    }

    private fun isChangingConfigurations2(owner: LifecycleOwner): Boolean {
        // fragments use the configuration change state of their activity
        return when (owner) {
            is Activity -> owner.isChangingConfigurations
            is Fragment -> owner.activity?.isChangingConfigurations ?: false
            else -> false
        }
    }

    /**
     * Returns true only for a ComposeScreen that differs from the current screen, is not a
     * hidden fragment, and is not an activity resumed while Idle. Its id must also not be pending.
     */
    private fun shouldTrackOwner(owner: LifecycleOwner): Boolean {
        if (owner is ComposeScreen) {
            val screenInfo = owner.component
            // test that screen differs from the current one
            if (differsFromCurrentScreen(screenInfo)) {
                // for fragments do not track if it's not visible
                if (owner is Fragment && !owner.userVisibleHint) return false
                // an activity resumed while the navigation state is idle is skipped
                if (owner is Activity && reduceNavigationState() is ScreenAge.Idle) {
                    // An activity skipped here keeps its pending name, because the removal below
                    // is not reached.
                    Logger.debug("Skipping screen ${screenInfo.screenName}:${screenInfo.screenId}")
                } else if (!pendingScreenIds.remove(screenInfo.screenName)) {
                    // Reached only when the removal found nothing. A pending name is consumed by
                    // that removal, so a recreated screen is skipped once and tracked normally
                    // afterwards.
                    return true
                }
            }
        }
        return false
    }

    /**
     * Example: the first call with A sends no exit event, sets the pair to (null, A) and sends
     * enter(null, A). A second call with B sends exit(previous null, current A), sets the pair to
     * (A, B) and sends enter(A, B).
     */
    private fun trackScreenChange(newCurrentScreen: PreferenceKey?) {
        Logger.debug("New screen " + newCurrentScreen?.screenId + ":" + newCurrentScreen?.screenName)
        // Captured before screenPair changes, because the new pair uses it as its previous screen.
        val currentScreenLocal = currentScreen
        if (currentScreenLocal != null) {
            val appScreenCurrentScreenLocal = currentScreenLocal.toTrackingData()
            val previousScreenLocal = previousScreen
            val params = ScreenExitEvent(
                previousScreen = if (initialTrackingDone) {
                    previousScreenLocal?.toTrackingData()
                } else {
                    initialTrackingDone = true
                    null
                },
                currentScreen = appScreenCurrentScreenLocal
            )

            Logger.debug("Tracking $params")
            trackingEventNotifier.track(params)
            Logger.debug("Old screen ${currentScreenLocal.screenName}:${currentScreenLocal.screenId}")
        }
        if (newCurrentScreen != null) {
            val newScreenPair = ScreenPair(
                currentScreenLocal,
                newCurrentScreen
            )
            screenPair = newScreenPair

            // The state holder receives the same pair before the enter event is sent.
            applicationStateProviderImpl.updateScreenState(
                currentScreen = newScreenPair.currentScreen.toTrackingData(),
                previousScreen = newScreenPair.previousScreen?.toTrackingData()
            )

            val appScreenPrevious = newScreenPair.previousScreen?.toTrackingData()
            val screenEnterEvent = ScreenEnterEvent(
                previousScreen = if (secondTrackingDone) {
                    appScreenPrevious
                } else {
                    secondTrackingDone = true
                    null
                },
                currentScreen = newScreenPair.currentScreen.toTrackingData()
            )
            Logger.debug("Tracking $screenEnterEvent")
            trackingEventNotifier.track(screenEnterEvent)
        } else {
            // A null target, as on a process stop, ends the history, so the next pushed screen
            // starts a pair with no previous screen.
            screenPair = null
        }
    }

    private fun setNavigationState(value: ScreenAge) {
        navigationState = value
    }

    private fun subscribeToBottomNavigation() {
        synchronized(excludedScreenIds) {
            excludedScreenIds += Section.entries
                .filter {
                    it != bottomNavigationEventBus.currentSection
                }
                .map {
                    it.screen.screenName
                }
        }

        Logger.debug("subscribeToBottomNavigation: $excludedScreenIds")

        // Collection runs in initCoroutineScope, and flowOn moves only upstream event production
        // to ioDispatcher. distinctUntilChanged drops a repeat of an equal event. catch logs an
        // upstream error, after which this subscription stops.
        initCoroutineScope.launch {
            bottomNavigationEventBus.events
                .filterNotNull()
                .flowOn(ioDispatcher)
                .distinctUntilChanged()
                .catch {
                    Logger.error(it).log()
                }
                .collect {
                    when (it.type) {
                        SectionNavigator.EventType.VISIT -> {
                            var screen = it.section.screen
                            // The shelf section stands for whichever shelf tab is current, so its
                            // events include or exclude that tab's screen rather than the
                            // section's own.
                            if (it.section == Section.SHELF) {
                                screen = homeSectionEventBus.currentSection.screen
                            }
                            Logger.debug("subscribeToBottomNavigation VISIT: $screen")
                            synchronized(excludedScreenIds) {
                                excludedScreenIds -= screen.screenName
                            }
                            // The name must be removed from the exclusion set first, or pushScreen
                            // would drop the screen as inactive.
                            pushScreen(screen)
                        }

                        // Leaving only excludes the screen; nothing is tracked until another
                        // screen is pushed.
                        SectionNavigator.EventType.LEAVE -> {
                            var screen = it.section.screen
                            if (it.section == Section.SHELF) {
                                screen = homeSectionEventBus.currentSection.screen
                            }
                            Logger.debug("subscribeToBottomNavigation LEAVE: $screen")
                            synchronized(excludedScreenIds) {
                                excludedScreenIds += screen.screenName
                            }
                        }
                    }
                }
        }
    }

    /**
     * The offer tab name starts out excluded, so that screen is tracked only between a VISIT and a
     * LEAVE event for it.
     */
    private fun subscribeToQuameBexTab() {
        synchronized(excludedScreenIds) {
            excludedScreenIds += listOf(
                "brochure_viewer_offer_tab",
            )
        }

        Logger.debug("subscribeToQuameBexTabNavigation: $excludedScreenIds")

        initCoroutineScope.launch {
            brochureTabEventBus.events
                .filterNotNull()
                .flowOn(ioDispatcher)
                .distinctUntilChanged()
                .catch {
                    Logger.error(it).log()
                }
                .collect {
                    when (it.type) {
                        TabNavigator.TabEventType.VISIT -> {
                            val screen = it.screen
                            Logger.debug("subscribeToQuameBexTabNavigation VISIT: $screen")
                            synchronized(excludedScreenIds) {
                                excludedScreenIds -= screen.screenName
                            }
                            pushScreen(screen)
                        }

                        TabNavigator.TabEventType.LEAVE -> {
                            val screen = it.screen
                            Logger.debug("subscribeToQuameBexTabNavigation LEAVE: $screen")
                            synchronized(excludedScreenIds) {
                                excludedScreenIds += screen.screenName
                            }
                        }
                    }
                }
        }
    }

    /**
     * Seeds the exclusion set with every shelf tab except the current one, in the same pattern as
     * the bottom navigation.
     */
    private fun subscribeToTopNavigation() {
        synchronized(excludedScreenIds) {
            excludedScreenIds += ShelfSection.entries
                .filter {
                    it != homeSectionEventBus.currentSection
                }
                .map {
                    it.screen.screenName
                }
        }

        Logger.debug("subscribeToTopNavigation: $excludedScreenIds")

        initCoroutineScope.launch {
            homeSectionEventBus.events
                .filterNotNull()
                .flowOn(ioDispatcher)
                .distinctUntilChanged()
                .catch {
                    Logger.error(it).log()
                }
                .collect { event ->
                    when (event.type) {
                        TabbedSectionNavigator.TabEventType.VISIT -> {
                            val screen = event.section.screen
                            Logger.debug("subscribeToTopNavigation VISIT: $screen")
                            synchronized(excludedScreenIds) {
                                excludedScreenIds -= screen.screenName
                            }
                            pushScreen(screen)
                        }

                        TabbedSectionNavigator.TabEventType.LEAVE -> {
                            val screen = event.section.screen
                            Logger.debug("subscribeToTopNavigation LEAVE: $screen")
                            synchronized(excludedScreenIds) {
                                excludedScreenIds += screen.screenName
                            }
                        }

                        // Focus changes neither alter exclusions nor track anything.
                        TabbedSectionNavigator.TabEventType.FOCUS_CHANGE -> {}
                    }
                }
        }
    }

    /**
     * Pairs with onFragmentDetached, so each attached ComposeScreen fragment feeds its own
     * lifecycle into the callbacks below.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is ComposeScreen) {
            fragment.lifecycle.addObserver(this)
        }
    }

    override fun onScreenOwnerPushed(screen: ComposeScreen?) {
        if (screen == null) return
        pushScreen(screen.component)
    }

    /**
     * Tracks a switch to the given screen if it differs from the current one and is not excluded.
     * A screen that is not a root screen is tracked as its root screen.
     */
    override fun pushScreen(screen: PreferenceKey?) {
        // A null key is ignored and leaves inBackground unchanged.
        if (screen == null) {
            return
        }

        val isActiveScreen = isActiveScreen(screen)
        Logger.debug("Push $screen active: $isActiveScreen")

        // Set before the equality check, so even a push of the screen that is already current
        // takes the manager out of background mode.
        inBackground = false
        // Uses the key's equality, not the name and id comparison that the lifecycle paths use.
        if (currentScreen == screen) {
            return
        } else if (isActiveScreen(screen)) {
            // Keys without stable ids get a new id through withNewScreenId before tracking; keys
            // with stable ids are tracked as given.
            trackScreenChange(if (!screen.hasStableScreenIds) screen.withNewScreenId() else screen)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        onOwnerVisible(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("onDestroy($owner)")
        // Only a process destroy while in the foreground sends the closing exit event. The
        // inBackground check keeps it from repeating after onStop has already done the same.
        if (owner == ProcessLifecycleOwner.get() && !inBackground) {
            setNavigationState(ScreenAge.Fresh())
            inBackground = true
            trackScreenChange(null)
            Logger.debug("App in background")
        } else if (owner != ProcessLifecycleOwner.get()) {
            onOwnerLeave(owner)
        }
    }

    /**
     * The first resume after background picks the navigation state from the owner type: an
     * activity gives Dormant, and any other owner except the process gives Idle. A process resume
     * leaves the state as it is.
     */
    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onResume($owner)")
        if (inBackground) {
            if (owner is Activity) {
                setNavigationState(ScreenAge.Dormant())
                inBackground = false
            } else if (owner != ProcessLifecycleOwner.get()) {
                setNavigationState(ScreenAge.Idle())
                inBackground = false
            }
        }
        onOwnerVisible(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("onStop($owner)")
        // A process stop resets the navigation state, sends the exit event for the current screen,
        // and clears the pair, in that order.
        if (owner == ProcessLifecycleOwner.get()) {
            setNavigationState(ScreenAge.Fresh())
            trackScreenChange(null)
            inBackground = true
            Logger.debug("App in background")
        } else {
            // Other owners may also reach onOwnerLeave again on destroy; the current-screen check
            // limits that second call.
            onOwnerLeave(owner)
        }
    }

    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is ComposeScreen) {
            fragment.lifecycle.removeObserver(this)
        }
    }
}
