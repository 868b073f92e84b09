/*
 * Tracks which screen the user is on, and each time it changes it sends a ScreenExitEvent for the
 * screen being left and a ScreenEnterEvent for the one entered. Screens come from lifecycle
 * callbacks of ComposeScreen activities and fragments, from the process lifecycle, and from three
 * navigation flows (bottom sections, shelf tabs and viewer tabs), and all of them pass through
 * pushScreen into trackScreenChange. The current and previous screen live in one ScreenPair, which
 * is also copied into the application state holder. A set of left tab names blocks pushes of tabs
 * that are not visible, and a list of skipped names absorbs owners recreated by a configuration
 * change. Going to the background sends the last exit and clears the pair, and a cache clear
 * resets this state.
 */
package com.taltatia.zenrorix.tracking.screen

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
import app.screen2.ApplicationStateProvider
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.screen2.toTrackingData
import app.tracking.event.ScreenEnterEvent
import app.tracking.event.ScreenExitEvent
import app.tracking15.ScreenAge
import app.tracking15.ScreenPair
import app.tracking15.refreshAge
import app.tracking2.TrackingEventProcessor
import com.taltatia.common.cache.CacheManager
import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Registers itself as an observer of the process lifecycle and of attached ComposeScreen
 * fragments, so the overridden onCreate, onResume, onStop and onDestroy receive events from both.
 */
class ScreenTrackingManagerImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val trackingEventNotifier: TrackingEventProcessor,
    private val bottomNavigationEventBus: SectionNavigator,
    private val homeSectionEventBus: TabbedSectionNavigator,
    private val brochureTabEventBus: TabNavigator,
    private val applicationStateProviderImpl: ApplicationStateHolderImpl,
    private val initCoroutineScope: CoroutineScope,
    cacheManager: CacheManager
) : ApplicationStateProvider {

    /**
     * Null before the first tracked screen, after the process stops or is destroyed, and after
     * reset; currentScreen and previousScreen both read from it.
     */
    private var screens: ScreenPair? = null
    /**
     * Read only through lifecycleState(), which first replaces it with refreshAge(); onResume sets
     * Dormant or Idle after a return from the background, and process stop or destroy sets Fresh.
     */
    private var lifecycleState: ScreenAge = ScreenAge.Fresh()
    /**
     * Starts true so that the first onResume picks a lifecycle state; pushScreen clears it even
     * when it ends up tracking nothing.
     */
    private var appInBackground = true
    /**
     * Holds names of current screens whose owner stopped during a configuration change. Because it
     * is a list, the same name can appear twice, and each remove in shouldTrackOwner consumes one
     * entry.
     */
    private val skippedScreenNames = mutableListOf<String>()
    /**
     * Names of tab screens that are not visible; pushScreen ignores them. The navigation
     * collectors and the lifecycle callbacks both change it, so changes and the membership check
     * lock on the set.
     */
    private val leftScreenIds = mutableSetOf<String>()

    // The first transition and the first visit are tracked without a previous screen.
    private var oldScreenTracked = false
    /**
     * Cleared so that the first ScreenEnterEvent gets a null referrer; trackScreenChange sets it
     * on the first enter, and reset() does not clear it.
     */
    private var newScreenTracked = false

    private fun trackOwnerScreen(owner: LifecycleOwner) {
        if (shouldTrackOwner(owner)) {
            // The cast cannot fail here, because shouldTrackOwner returns false for any owner that
            // is not a ComposeScreen.
            val scopeOwner: ComposeScreen = owner as ComposeScreen
            val currentScreen = scopeOwner.component
            pushScreen(currentScreen)
        }
    }

    /**
     * Despite the name, true means no entry in leftScreenIds equals the screen's name, and only
     * then does pushScreen track the screen.
     */
    private fun isScreenLeft(screen: PreferenceKey): Boolean {
        synchronized(leftScreenIds) {
            return leftScreenIds.none { it == screen.screenName }
        }
    }

    /**
     * A fragment reports its host activity's flag, and a fragment with no activity counts as not
     * changing.
     */
    private fun isOwnerChangingConfigurations(owner: LifecycleOwner): Boolean {
        return when (owner) {
            is Activity -> owner.isChangingConfigurations
            is Fragment -> return owner.activity?.isChangingConfigurations ?: false
            else -> false
        }
    }

    /**
     * The checks run in this order on purpose: the last one removes an entry from
     * skippedScreenNames, so only an owner that passed every earlier check consumes its skip.
     * Because the check at the next line rejects a screen that is already current, onCreate
     * followed by onResume of the same owner tracks it only once.
     */
    private fun shouldTrackOwner(owner: LifecycleOwner): Boolean {
        if (owner !is ComposeScreen) return false
        val screen = owner.component
        // Rejects the owner when its screen name equals the current screen's name.
        if (isNotCurrentScreen(screen).not()) return false
        if (owner is Fragment && !owner.userVisibleHint) return false
        // Idle is set when the first owner resumed after the background was neither an Activity
        // nor the process owner, and while it lasts, activities are not tracked.
        if (owner is Activity && lifecycleState() is ScreenAge.Idle) {
            Logger.debug("Skipping screen ${screen.screenId}:${screen.screenName}")
            return false
        }
        if (skippedScreenNames.remove(screen.screenName)) {
            return false
        }
        return true
    }

    /**
     * Works in two halves: first an exit event for the outgoing screen, if there is one, and then
     * either an enter event for screen or clearing the pair when screen is null.
     */
    private fun trackScreenChange(screen: PreferenceKey?) {
        Logger.debug("New screen ${screen?.screenId}:${screen?.screenName}")
        // Captured before screens is replaced further down, so the exit event and the new pair
        // both see the outgoing screen.
        val currentScreen = currentScreen
        if (currentScreen != null) {
            val entityCurrent = currentScreen.toTrackingData()
            // Only the first exit event since construction gets a null old screen; later ones use
            // the pair's previous screen.
            val oldScreen = if (!oldScreenTracked) {
                oldScreenTracked = true
                null
            } else {
                previousScreen()
            }
            val entityOld = oldScreen?.toTrackingData()

            // The screen being left is the second argument, and its own predecessor is the first.
            val event = ScreenExitEvent(entityOld, entityCurrent)

            Logger.debug("Tracking $event")
            trackingEventNotifier.track(event)

            Logger.debug("Old screen ${currentScreen.screenId}:${currentScreen.screenName}")
        }
        if (screen != null) {
            // With no outgoing screen, for example right after coming back from the background, a
            // PreferenceKey named background fills the outgoing slot.
            this.screens = ScreenPair(currentScreen ?: PreferenceKey("background"), screen)
            // Keeps the shared application state in step with the pair just built, before the
            // enter event is sent.
            applicationStateProviderImpl.updateScreenState(
                currentScreen = screens!!.currentScreen.toTrackingData(),
                previousScreen = screens!!.previousScreen?.toTrackingData()
            )
            // takeIf yields null while newScreenTracked is still false, and also sets the flag
            // afterwards, so only the very first enter has no referrer even though the pair has an
            // outgoing screen.
            val entityReferrer = screens!!.previousScreen?.toTrackingData()?.takeIf { newScreenTracked }.also {
                newScreenTracked = true
            }
            val entityCurrent = screens!!.currentScreen.toTrackingData()
            val event = ScreenEnterEvent(entityReferrer, entityCurrent)

            Logger.debug("Tracking $event")
            trackingEventNotifier.track(event)
        } else {
            // Clearing the pair means that the next push sends no exit event and pairs with the
            // background placeholder.
            this.screens = null
        }
    }

    private fun subscribeToBottomNavigation() {
        // All tabs other than the preselected one count as left.
        synchronized(leftScreenIds) {
            // Every bottom section except the one shown at start counts as left, so lifecycle
            // callbacks of hidden tabs cannot push their screens.
            val otherThanPreselectedTab = Section.values().filterNot { tab ->
                tab == bottomNavigationEventBus.currentSection
            }
            val otherThanPreselectedTabIds = otherThanPreselectedTab.map { tab ->
                tab.screen.screenName
            }
            leftScreenIds.addAll(otherThanPreselectedTabIds)
        }

        Logger.debug("subscribeToBottomNavigation: $leftScreenIds")

        // The collector runs for as long as initCoroutineScope does, and is never cancelled here.
        initCoroutineScope.launch {
            // flowOn moves only the upstream to IO; distinctUntilChanged drops repeats of the same
            // event, and catch logs an upstream error, after which the flow completes and no later
            // events arrive.
            bottomNavigationEventBus.events
                .filterNotNull()
                .flowOn(coroutineContextProvider.IO)
                .distinctUntilChanged()
                .catch { error -> Logger.error(error).log() }
                .collect { event ->
                when (event.type) {
                    SectionNavigator.EventType.VISIT -> {
                        // A SHELF event stands for the whole shelf, so the screen used is the
                        // shelf tab selected at that moment.
                        val screen = if (event.section == Section.SHELF) {
                            homeSectionEventBus.currentSection.screen
                        } else {
                            event.section.screen
                        }
                        Logger.debug("subscribeToBottomNavigation VISIT: $screen")

                        // Must come before pushScreen, because pushScreen skips any name still in
                        // the left set.
                        synchronized(leftScreenIds) {
                            leftScreenIds.remove(screen.screenName)
                        }

                        pushScreen(screen)
                    }
                    // LEAVE sends nothing; the exit event is sent when the next screen is pushed.
                    SectionNavigator.EventType.LEAVE -> {
                        val screen = if (event.section == Section.SHELF) {
                            homeSectionEventBus.currentSection.screen
                        } else {
                            event.section.screen
                        }
                        Logger.debug("subscribeToBottomNavigation LEAVE: $screen")

                        synchronized(leftScreenIds) {
                            leftScreenIds.add(screen.screenName)
                        }
                    }
                    else -> {
                        // noop
                    }
                }
            }
        }
    }

    private fun subscribeToQuameBexTabNavigation() {
        // All viewer tabs count as left until they are visited.
        synchronized(leftScreenIds) {
            // Unlike the other two subscriptions, no viewer tab is treated as preselected, so each
            // is blocked until its own VISIT event.
            leftScreenIds.addAll(listOf("brochure_viewer", "brochure_viewer_offer_tab"))
        }

        Logger.debug("subscribeToQuameBexTabNavigation: $leftScreenIds")

        initCoroutineScope.launch {
            brochureTabEventBus.events
                .filterNotNull()
                .flowOn(coroutineContextProvider.IO)
                .distinctUntilChanged()
                .catch { error -> Logger.error(error).log() }
                .collect {
                    when(it.type) {
                        TabNavigator.TabEventType.VISIT -> {
                            val screen = it.screen
                            Logger.debug("subscribeToQuameBexTabNavigation VISIT: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.remove(screen.screenName)
                            }

                            pushScreen(screen)
                        }
                        TabNavigator.TabEventType.LEAVE -> {
                            val screen = it.screen
                            Logger.debug("subscribeToQuameBexTabNavigation LEAVE: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.add(screen.screenName)
                            }
                        }
                        else -> {
                            // noop
                        }
                    }
                }
        }
    }

    /**
     * Follows the same pattern as the bottom navigation, using the shelf tabs and the shelf tab
     * selected at start.
     */
    private fun subscribeToTopNavigation() {
        synchronized(leftScreenIds) {
            val otherThanPreselectedTab = ShelfSection.values().filterNot { tab ->
                tab == homeSectionEventBus.currentSection
            }
            val otherThanPreselectedTabIds = otherThanPreselectedTab.map { section ->
                section.screen.screenName
            }
            leftScreenIds.addAll(otherThanPreselectedTabIds)
        }

        Logger.debug("subscribeToTopNavigation: $leftScreenIds")
        
        initCoroutineScope.launch {
            homeSectionEventBus.events
                .filterNotNull()
                .flowOn(coroutineContextProvider.IO)
                .distinctUntilChanged()
                .catch { error -> Logger.error(error).log() }
                .collect {
                    when (it.type) {
                        TabbedSectionNavigator.TabEventType.VISIT -> {
                            val screen = it.section.screen
                            Logger.debug("subscribeToTopNavigation VISIT: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.remove(screen.screenName)
                            }

                            pushScreen(screen)
                        }
                        TabbedSectionNavigator.TabEventType.LEAVE -> {
                            val screen = it.section.screen
                            Logger.debug("subscribeToTopNavigation LEAVE: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.add(screen.screenName)
                            }
                        }
                        else -> {
                            // noop
                        }
                    }
                }
        }
    }

    /**
     * Compares by name only, so the same screen with a different id still counts as current.
     */
    private fun isCurrentScreen(screen: PreferenceKey) = currentScreen?.screenName == screen.screenName

    private fun isNotCurrentScreen(screen: PreferenceKey) = isCurrentScreen(screen).not()

    /**
     * Each read stores the refreshed value, so the state can change simply by being read.
     */
    private fun lifecycleState(): ScreenAge {
        lifecycleState = lifecycleState.refreshAge()
        return lifecycleState
    }

    /**
     * The entry point that every path uses. Null is ignored, and a screen that is equal to the
     * current one or is still in the left set is dropped without an event.
     */
    override fun pushScreen(screen: PreferenceKey?) {
        if(screen == null) {
            return
        }
        Logger.debug("Push $screen active: ${isScreenLeft(screen)}")
        appInBackground = false
        // Screens with stable ids are tracked as they are. Any other screen gets a new screen id.
        if (currentScreen != screen && isScreenLeft(screen)) {
            trackScreenChange(
                if (screen.hasStableScreenIds) screen else screen.withNewScreenId()
            )
        }
    }

    /**
     * Skips the owner checks of shouldTrackOwner and relies only on those in pushScreen.
     */
    override fun onScreenOwnerPushed(owner: ComposeScreen?) {
        if (owner == null) {
            return
        }
        pushScreen(owner.component)
    }

    override val currentScreen: PreferenceKey?
        get() = screens?.currentScreen

    /**
     * Used as the old screen of exit events and as the screen to return to when a dialog-like
     * screen stops.
     */
    fun previousScreen(): PreferenceKey? = screens?.previousScreen

    /**
     * Fragments are observed only while attached, so a detached fragment sends no more lifecycle
     * events here.
     */
    override fun onFragmentDetached(fragment: Fragment) {
        if (fragment is ComposeScreen) {
            fragment.lifecycle.removeObserver(this)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is ComposeScreen) {
            fragment.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        trackOwnerScreen(owner)
    }

    /**
     * Acts only when the stopped owner's screen is current. Example: with A shown, a dialog D is
     * pushed, which gives the pair (A, D); when D stops, D's exit is sent and A is entered again
     * with D as referrer. If D was the first screen, its previous screen is the background
     * placeholder, and that is what gets pushed.
     */
    private fun handleOwnerStopped(owner: LifecycleOwner) {
        val screen = (owner as? ComposeScreen)?.component
        if (owner is ComposeScreen && screen != null && isCurrentScreen(screen)) {
            if (isOwnerChangingConfigurations(owner)) {
                // The screen stays current and no event is sent; the name marks the owner that is
                // recreated next.
                skippedScreenNames += owner.screenName
            } else {
                if (screen.trackPreviousScreenOnExit) {
                    trackScreenChange(previousScreen())
                }
            }
        }
    }

    /**
     * Only the first resume after the background sets the lifecycle state, because the Activity
     * and other-owner branches clear appInBackground.
     */
    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onResume($owner)")
        if (appInBackground) {
            when (owner) {
                is Activity -> {
                    updateLifecycleState(ScreenAge.Dormant())
                    appInBackground = false
                }
                // The process owner's resume leaves appInBackground set, so the next activity or
                // fragment resume still decides the state.
                ProcessLifecycleOwner.get() -> Unit
                else -> {
                    updateLifecycleState(ScreenAge.Idle())
                    appInBackground = false
                }
            }
        }
        trackOwnerScreen(owner)
    }

    /**
     * A process stop sends the exit event for the last screen and clears the pair; other owners go
     * through handleOwnerStopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("onStop($owner)")
        if (owner == ProcessLifecycleOwner.get()) {
            updateLifecycleState(ScreenAge.Fresh())
            trackScreenChange(null)
            appInBackground = true
            Logger.debug("App in background")
        } else {
            handleOwnerStopped(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("onDestroy($owner)")
        // The appInBackground check keeps a destroy that follows a process stop from resetting the
        // state a second time.
        if (owner == ProcessLifecycleOwner.get() && !appInBackground) {
            updateLifecycleState(ScreenAge.Fresh())
            appInBackground = true
            trackScreenChange(null)
            Logger.debug("App in background")
        } else if (owner != ProcessLifecycleOwner.get()) {
            handleOwnerStopped(owner)
        }
    }

    /**
     * Sets the state directly, without refreshAge.
     */
    private fun updateLifecycleState(value: ScreenAge) {
        lifecycleState = value
    }

    /**
     * Runs after the field initializers above, because Kotlin runs them in the order they are
     * written; the subscriptions need leftScreenIds to exist before they seed it.
     */
    init {
        subscribeToBottomNavigation()
        subscribeToTopNavigation()
        subscribeToQuameBexTabNavigation()
        // A new lifecycle observer is brought up to the owner's current state, so callbacks may
        // arrive at this point.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // On a cache clear, reset() also clears leftScreenIds, including the ids seeded by the
        // subscriptions above.
        cacheManager.addListener {
            reset()
        }
    }

    /**
     * oldScreenTracked and newScreenTracked keep their values, so events after a reset still get
     * their old and referrer screens.
     */
    private fun reset() {
        appInBackground = true
        lifecycleState = ScreenAge.Fresh()
        skippedScreenNames.clear()
        synchronized(leftScreenIds) {
            leftScreenIds.clear()
        }
        screens = null
    }

    /**
     * The Dagger screens' screen snippets, which the older tracking events and Kraken tracker read
     * under this name: [RxScreenTrackingManager] sets them.
     */
    companion object {
        /**
         * The screen snippet of the screen shown now, or null before the first screen.
         */
        @JvmStatic
        var currentScreenSnippet: ScreenSnippet? = null
            /**
             * The internal setter lets only code in the same module assign it, while any caller
             * can read it.
             */
            internal set

        /**
         * The screen snippet of the screen shown before the current one.
         */
        @JvmStatic
        var previousScreenSnippet: ScreenSnippet? = null
            internal set
    }
}

/**
 * The name of the screen, or an empty name when there is none.
 */
fun TrackableScreenData?.getScreenName(): String = this?.screenName ?: ""

/**
 * The id of the screen, or null when there is none.
 */
fun TrackableScreenData?.getScreenId(): String? = this?.screenId

/**
 * The canonical class name of the screen's fragment or activity.
 */
fun screenName(screen: TrackableScreen): String = screen.javaClass.canonicalName ?: screen.javaClass.name

/**
 * A screen with a new id each time it is entered.
 */
fun screen(screen: TrackableScreen, screenName: String): TrackableScreenData = TrackableScreenData(screenName)

/**
 * A screen that keeps its id when it is entered again.
 */
fun stableIds(screen: TrackableScreen, screenName: String): TrackableScreenData =
    TrackableScreenData(screenName, hasStableScreenIds = true)

/**
 * A screen shown over another one: it tracks the screen below on enter and again on exit.
 */
fun dialog(screen: TrackableScreen, screenName: String): TrackableScreenData =
    TrackableScreenData(screenName, trackPreviousScreenOnEnter = true, trackPreviousScreenOnExit = true)
