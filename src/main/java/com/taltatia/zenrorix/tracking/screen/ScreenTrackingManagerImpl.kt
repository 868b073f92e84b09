package com.taltatia.zenrorix.tracking.screen

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltatia.common.app.ApplicationStateProviderImpl
import com.taltatia.common.cache.CacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import nd.BrochureViewModel
import nd.BrochureViewModel.QuameBexEventType
import ni.ScreenLogFormatter
import ni.ScreenPair
import p7.Logger
import t9.ScreenTransitionEvent
import t9.ScreenVisitEvent
import uf.BottomNavigationEventBus
import uf.BottomNavigationEventBus.BottomNavigationEventType
import uf.BottomNavigationTab
import uf.HomeSectionEventBus
import uf.HomeSectionEventBus.HomeSectionEventType
import uf.HomeSectionTab
import v7.TrackingEventNotifier
import w7.ScopeProvider
import w7.ScreenTrackingManager
import w7.TrackingScope
import w7.TrackingScopeMapper
import y6.CoroutineContextProvider

class ScreenTrackingManagerImpl(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val bottomNavigationEventBus: BottomNavigationEventBus,
    private val homeSectionEventBus: HomeSectionEventBus,
    private val brochureTabEventBus: BrochureViewModel,
    private val applicationStateProviderImpl: ApplicationStateProviderImpl,
    private val initCoroutineScope: CoroutineScope,
    cacheManager: CacheManager
) : ScreenTrackingManager {

    private var screens: ScreenPair? = null
    private var lifecycleState: LifecycleState = LifecycleState.Background()
    private var appInBackground = true
    private val skippedScreenNames = mutableListOf<String>()
    /**
     * These are names of tab screens currently marked as left. They are guarded by their own
     * monitor because the flow collectors and the lifecycle callbacks both use them.
     */
    private val leftScreenIds = mutableSetOf<String>()

    // The first transition and the first visit are tracked without a previous screen.
    private var oldScreenTracked = false
    private var newScreenTracked = false

    private fun trackOwnerScreen(owner: LifecycleOwner) {
        if (shouldTrackOwner(owner)) {
            val scopeOwner: ScopeProvider = owner as ScopeProvider
            val currentScreen = scopeOwner.trackingScope()
            pushScreen(currentScreen)
        }
    }

    /**
     * Despite the name, true means no entry in leftScreenIds is the identical (===) string to the
     * screen's name, and only then does pushScreen track the screen.
     */
    private fun isScreenLeft(screen: TrackingScope): Boolean {
        synchronized(leftScreenIds) {
            return leftScreenIds.none { it === screen.name() }
        }
    }

    private fun isOwnerChangingConfigurations(owner: LifecycleOwner): Boolean {
        return when (owner) {
            is Activity -> owner.isChangingConfigurations
            is Fragment -> return owner.activity?.isChangingConfigurations ?: false
            else -> false
        }
    }

    private fun shouldTrackOwner(owner: LifecycleOwner): Boolean {
        if (owner !is ScopeProvider) return false
        val screen = owner.trackingScope() ?: return false
        // Owners whose screen is already current are not tracked again.
        if (isNotCurrentScreen(screen).not()) return false
        if (owner is Fragment && !owner.userVisibleHint) return false
        // An activity is skipped while the resolved state is OtherResumed.
        if (owner is Activity && lifecycleState() is LifecycleState.OtherResumed) {
            Logger.debug("Skipping screen ${screen.category()}:${screen.name()}")
            return false
        }
        // This is a one-shot skip. remove() returns true only if the name was queued by a
        // configuration change, and it consumes that entry.
        if (skippedScreenNames.remove(screen.name())) {
            return false
        }
        return true
    }

    private fun trackScreenChange(screen: TrackingScope?) {
        Logger.debug("New screen ${ScreenLogFormatter.categoryOf(screen)}:${ScreenLogFormatter.nameOf(screen)}")
        val currentScreen = currentScreen()
        if (currentScreen != null) {
            val entityCurrent = TrackingScopeMapper.toTrackingData(currentScreen)
            // The first transition ever sent has no old screen, even if the pair already holds a
            // previous one.
            val oldScreen = if (!oldScreenTracked) {
                oldScreenTracked = true
                null
            } else {
                previousScreen()
            }
            val entityOld = oldScreen?.let {
                TrackingScopeMapper.toTrackingData(it)
            }

            val event = ScreenTransitionEvent(entityOld, entityCurrent)

            Logger.debug("Tracking $event")
            trackingEventNotifier.track(event)

            Logger.debug("Old screen ${currentScreen.category()}:${currentScreen.name()}")
        }
        if (screen != null) {
            // The old current screen becomes previous, or "background" when nothing was current
            // (at first launch or after backgrounding cleared the pair). For example, with (A, B)
            // and a push of C, a transition A→B is sent first, then the pair becomes (B, C) and a
            // visit with referrer B is sent.
            this.screens = ScreenPair(currentScreen ?: TrackingScope("background"), screen)
            applicationStateProviderImpl.updateCallbacks(
                currentScreen = screens!!.current().let(TrackingScopeMapper::toTrackingData),
                previousScreen = screens!!.previous()?.let(TrackingScopeMapper::toTrackingData)
            )
            // takeIf runs before also sets the flag, so the very first visit always has a null
            // referrer, and every later visit keeps the previous screen.
            val entityReferrer = screens!!.previous()?.let {
                TrackingScopeMapper.toTrackingData(it)
            }?.takeIf { newScreenTracked }.also {
                newScreenTracked = true
            }
            val entityCurrent = screens!!.current().let(TrackingScopeMapper::toTrackingData)
            val event = ScreenVisitEvent(entityReferrer, entityCurrent)

            Logger.debug("Tracking $event")
            trackingEventNotifier.track(event)
        } else {
            // A null screen clears the pair, so the next push sends no transition and records
            // "background" as its previous screen.
            this.screens = null
        }
    }

    private fun subscribeToBottomNavigation() {
        // All tabs other than the preselected one count as left.
        synchronized(leftScreenIds) {
            val otherThanPreselectedTab = BottomNavigationTab.values().filterNot { tab ->
                tab == bottomNavigationEventBus.selectedTab()
            }
            val otherThanPreselectedTabIds = otherThanPreselectedTab.map { tab ->
                tab.trackingScreen().name()
            }
            leftScreenIds.addAll(otherThanPreselectedTabIds)
        }

        Logger.debug("subscribeToBottomNavigation: $leftScreenIds")

        initCoroutineScope.launch {
            bottomNavigationEventBus.events()
                .flowOn(coroutineContextProvider.ioDispatcher())
                .u()
                .catch { error -> Logger.error(error).log() }
                .collect { event ->
                when (event.type()) {
                    BottomNavigationEventType.VISIT -> {
                        // The shelf tab is tracked as the currently selected home section, not as
                        // the tab itself.
                        val screen = if (event.tab() == BottomNavigationTab.SHELF) {
                            homeSectionEventBus.selectedSection().trackingScreen()
                        } else {
                            event.tab().trackingScreen()
                        }
                        Logger.debug("subscribeToBottomNavigation VISIT: $screen")

                        synchronized(leftScreenIds) {
                            // A visited tab is unmarked before the push, otherwise isScreenLeft
                            // would reject it.
                            leftScreenIds.remove(screen.name())
                        }

                        pushScreen(screen)
                    }
                    BottomNavigationEventType.LEAVE -> {
                        val screen = if (event.tab() == BottomNavigationTab.SHELF) {
                            homeSectionEventBus.selectedSection().trackingScreen()
                        } else {
                            event.tab().trackingScreen()
                        }
                        Logger.debug("subscribeToBottomNavigation LEAVE: $screen")

                        synchronized(leftScreenIds) {
                            // LEAVE only marks the screen. No tracking event is sent.
                            leftScreenIds.add(screen.name())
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
            leftScreenIds.addAll(listOf("brochure_viewer", "brochure_viewer_offer_tab"))
        }

        Logger.debug("subscribeToQuameBexTabNavigation: $leftScreenIds")

        initCoroutineScope.launch {
            brochureTabEventBus.events()
                .flowOn(coroutineContextProvider.ioDispatcher())
                .u()
                .catch { error -> Logger.error(error).log() }
                .collect {
                    when(it.type()) {
                        QuameBexEventType.VISIT -> {
                            val screen = it.trackingScreen()
                            Logger.debug("subscribeToQuameBexTabNavigation VISIT: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.remove(screen.name())
                            }

                            pushScreen(screen)
                        }
                        QuameBexEventType.LEAVE -> {
                            val screen = it.trackingScreen()
                            Logger.debug("subscribeToQuameBexTabNavigation LEAVE: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.add(screen.name())
                            }
                        }
                        else -> {
                            // noop
                        }
                    }
                }
        }
    }

    private fun subscribeToTopNavigation() {
        synchronized(leftScreenIds) {
            val otherThanPreselectedTab = HomeSectionTab.values().filterNot { tab ->
                tab == homeSectionEventBus.selectedSection()
            }
            val otherThanPreselectedTabIds = otherThanPreselectedTab.map { section ->
                section.trackingScreen().name()
            }
            leftScreenIds.addAll(otherThanPreselectedTabIds)
        }

        Logger.debug("subscribeToTopNavigation: $leftScreenIds")
        
        initCoroutineScope.launch {
            homeSectionEventBus.events()
                .flowOn(coroutineContextProvider.ioDispatcher())
                .u()
                .catch { error -> Logger.error(error).log() }
                .collect {
                    when (it.type()) {
                        HomeSectionEventType.VISIT -> {
                            val screen = it.section().trackingScreen()
                            Logger.debug("subscribeToTopNavigation VISIT: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.remove(screen.name())
                            }

                            pushScreen(screen)
                        }
                        HomeSectionEventType.LEAVE -> {
                            val screen = it.section().trackingScreen()
                            Logger.debug("subscribeToTopNavigation LEAVE: $screen")

                            synchronized(leftScreenIds) {
                                leftScreenIds.add(screen.name())
                            }
                        }
                        else -> {
                            // noop
                        }
                    }
                }
        }
    }

    private fun isCurrentScreen(screen: TrackingScope) = currentScreen()?.name() == screen.name()

    private fun isNotCurrentScreen(screen: TrackingScope) = isCurrentScreen(screen).not()

    private fun lifecycleState(): LifecycleState {
        // The resolved value is stored so that the next resolution starts from it.
        lifecycleState = LifecycleStateResolver.resolve(lifecycleState)
        return lifecycleState
    }

    override fun pushScreen(screen: TrackingScope?) {
        if(screen == null) {
            return
        }
        Logger.debug("Push $screen active: ${isScreenLeft(screen)}")
        // Any push marks the app as foreground, even if no resume was seen.
        appInBackground = false
        // Sub-screens are tracked as they are. Any other screen is tracked as its parentScreen().
        if (currentScreen() != screen && isScreenLeft(screen)) {
            trackScreenChange(
                if (screen.isSubScreen) screen else screen.parentScreen()
            )
        }
    }

    override fun pushScreenOwner(owner: ScopeProvider?) {
        if (owner == null) {
            return
        }
        pushScreen(owner.trackingScope())
    }

    override fun currentScreen(): TrackingScope? = screens?.current()

    fun previousScreen(): TrackingScope? = screens?.previous()

    override fun unregisterFragment(fragment: Fragment) {
        if (fragment is ScopeProvider) {
            fragment.lifecycle.removeObserver(this)
        }
    }

    override fun registerFragment(fragment: Fragment) {
        // Only fragments that provide a tracking scope are observed, which matches the cast in
        // trackOwnerScreen.
        if (fragment is ScopeProvider) {
            fragment.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        trackOwnerScreen(owner)
    }

    private fun handleOwnerStopped(owner: LifecycleOwner) {
        val screen = (owner as? ScopeProvider)?.trackingScope()
        if (owner is ScopeProvider && screen != null && isCurrentScreen(screen)) {
            // On a configuration change the screen name is queued so that the recreated owner's
            // next track is skipped instead of producing a duplicate visit.
            if (isOwnerChangingConfigurations(owner)) {
                owner.screenName()?.run {
                    skippedScreenNames += this
                }
            } else {
                // A normal stop of the visible current screen moves tracking back to the previous
                // screen. With (A, B), this sends A→B, then sets (B, A) and visits A. With no
                // previous screen, the pair is cleared.
                if (screen.isVisible) {
                    trackScreenChange(previousScreen())
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onResume($owner)")
        // Only the first resume after backgrounding sets the lifecycle state. The process owner's
        // own resume leaves appInBackground true.
        if (appInBackground) {
            when (owner) {
                is Activity -> {
                    updateLifecycleState(LifecycleState.ActivityResumed())
                    appInBackground = false
                }
                ProcessLifecycleOwner.get() -> Unit
                else -> {
                    updateLifecycleState(LifecycleState.OtherResumed())
                    appInBackground = false
                }
            }
        }
        trackOwnerScreen(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("onStop($owner)")
        // A process stop closes the current screen with a transition and clears the pair.
        if (owner == ProcessLifecycleOwner.get()) {
            updateLifecycleState(LifecycleState.Background())
            trackScreenChange(null)
            appInBackground = true
            Logger.debug("App in background")
        } else {
            handleOwnerStopped(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("onDestroy($owner)")
        // The check on appInBackground keeps a process destroy after a stop from sending a second
        // background transition.
        if (owner == ProcessLifecycleOwner.get() && !appInBackground) {
            updateLifecycleState(LifecycleState.Background())
            appInBackground = true
            trackScreenChange(null)
            Logger.debug("App in background")
        } else if (owner != ProcessLifecycleOwner.get()) {
            handleOwnerStopped(owner)
        }
    }

    private fun updateLifecycleState(value: LifecycleState) {
        lifecycleState = value
    }

    init {
        subscribeToBottomNavigation()
        subscribeToTopNavigation()
        subscribeToQuameBexTabNavigation()
        // The process owner is observed alongside registered fragments, so each callback tells
        // them apart by comparing against ProcessLifecycleOwner.get().
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // reset() also clears leftScreenIds, including the ids seeded by the subscriptions above.
        cacheManager.execute {
            reset()
        }
    }

    private fun reset() {
        appInBackground = true
        lifecycleState = LifecycleState.Background()
        skippedScreenNames.clear()
        synchronized(leftScreenIds) {
            leftScreenIds.clear()
        }
        screens = null
    }
}
