package com.taltatia.zenrorix.tracking.screen

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection
import com.taltatia.zenrorix.navigation.home.HomeSection
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.events.ScreenEnterEvent
import com.taltatia.zenrorix.tracking.events.ScreenExitEvent
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.ScreenSnippet

/**
 * The screen tracking manager of the Dagger screens ([TrackableScreen]s: the older brochure viewer, the
 * store finder, the Dagger fragments and sheets), on the Rx navigation buses; the graph binds it as their
 * [ScreenTrackingManager]. It sends its exits and enters to the graph's [TrackingEventNotifier], and it keeps
 * the screen snippets that the older tracking events read ([ScreenTrackingManagerImpl.currentScreenSnippet]).
 */
class RxScreenTrackingManager(
    private val schedulersProvider: SchedulersProvider,
    private val trackingEventNotifier: TrackingEventNotifier,
    private val bottomNavigationEventBus: BottomNavigationEventBus,
    private val homeSectionEventBus: HomeSectionEventBus
) : ScreenTrackingManager {

    private var screens: ScreenPair? = null
    private var appInBackground = true
    private val skippedScreenNames = mutableListOf<String>()
    /**
     * These are names of tab screens currently marked as left. They are guarded by their own
     * monitor because the navigation subscriptions and the lifecycle callbacks both use them.
     */
    private val leftScreenIds = mutableSetOf<String>()

    // The first enter is tracked without a previous screen.
    private var newScreenTracked = false

    override val currentScreen: TrackableScreenData?
        get() = screens?.currentScreen

    override val previousScreen: TrackableScreenData?
        get() = screens?.previousScreen

    private fun trackOwnerScreen(owner: LifecycleOwner) {
        if (shouldTrackOwner(owner)) {
            val scopeOwner: TrackableScreen = owner as TrackableScreen
            val currentScreen = scopeOwner.screenData
            pushScreen(currentScreen)
        }
    }

    /**
     * True when no tab screen of the same name is marked as left, and only then does pushScreen
     * track the screen.
     */
    private fun isScreenLeft(screen: TrackableScreenData): Boolean {
        synchronized(leftScreenIds) {
            return leftScreenIds.none { it == screen.screenName }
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
        if (owner !is TrackableScreen) return false
        val screen = owner.screenData
        // Owners whose screen is already current are not tracked again.
        if (isNotCurrentScreen(screen).not()) return false
        if (owner is Fragment && !owner.userVisibleHint) return false
        // This is a one-shot skip. remove() returns true only if the name was queued by a
        // configuration change, and it consumes that entry.
        if (skippedScreenNames.remove(screen.screenName)) {
            return false
        }
        return true
    }

    private fun trackScreenChange(screen: TrackableScreenData?) {
        Hipster.d("New screen ${screen?.screenName}:${screen?.screenId}")
        val currentScreen = currentScreen
        if (currentScreen != null) {
            val event = ScreenExitEvent(currentScreen)

            Hipster.d("Tracking exit of ${currentScreen.screenName}")
            trackingEventNotifier.notifyEvent(event)

            Hipster.d("Old screen ${currentScreen.screenName}:${currentScreen.screenId}")
        }
        if (screen != null) {
            // The old current screen becomes previous. For example, with (A, B) and a push of C,
            // an exit of B is sent first, then the pair becomes (B, C) and an enter of C with
            // previous screen B is sent.
            this.screens = ScreenPair(currentScreen, screen)
            updateScreenSnippets()
            // takeIf runs before also sets the flag, so the very first enter always has a null
            // previous screen, and every later enter keeps it.
            val entityReferrer = screens!!.previousScreen?.takeIf { newScreenTracked }.also {
                newScreenTracked = true
            }
            val event = ScreenEnterEvent(entityReferrer, screens!!.currentScreen)

            Hipster.d("Tracking enter of ${screen.screenName}")
            trackingEventNotifier.notifyEvent(event)
        } else {
            // A null screen clears the pair, so the next push sends no exit and has no previous
            // screen.
            this.screens = null
            updateScreenSnippets()
        }
    }

    private fun updateScreenSnippets() {
        ScreenTrackingManagerImpl.currentScreenSnippet = screens?.currentScreen?.let { current ->
            ScreenSnippet(
                name = current.screenName,
                uuid = current.screenId,
                source = screens?.previousScreen?.screenName,
                sourceUuid = screens?.previousScreen?.screenId
            )
        }
        ScreenTrackingManagerImpl.previousScreenSnippet = screens?.previousScreen?.let { previous ->
            ScreenSnippet(name = previous.screenName, uuid = previous.screenId, source = null, sourceUuid = null)
        }
    }

    private fun subscribeToBottomNavigation() {
        // All sections other than the visited one count as left.
        synchronized(leftScreenIds) {
            val otherThanPreselectedTab = BottomNavigationSection.values().filterNot { tab ->
                tab == bottomNavigationEventBus.visitedSection
            }
            val otherThanPreselectedTabIds = otherThanPreselectedTab.map { tab ->
                tab.screen.screenName
            }
            leftScreenIds.addAll(otherThanPreselectedTabIds)
        }

        Hipster.d("subscribeToBottomNavigation: $leftScreenIds")

        bottomNavigationEventBus.bottomSectionNavigationObservable
            .observeOn(schedulersProvider.ui)
            .distinctUntilChanged()
            .subscribe({ event ->
                // The shelf section is tracked as the currently selected home section, not as the
                // section itself.
                val screen = if (event.section == BottomNavigationSection.SHELF) {
                    homeSectionEventBus.lastSectionVisited.screen
                } else {
                    event.section.screen
                }
                when (event.type) {
                    BottomNavigationEventBus.Type.VISIT -> {
                        Hipster.d("subscribeToBottomNavigation VISIT: $screen")

                        synchronized(leftScreenIds) {
                            // A visited section is unmarked before the push, otherwise
                            // isScreenLeft would reject it.
                            leftScreenIds.remove(screen.screenName)
                        }

                        pushScreen(screen)
                    }
                    BottomNavigationEventBus.Type.LEAVE -> {
                        Hipster.d("subscribeToBottomNavigation LEAVE: $screen")

                        synchronized(leftScreenIds) {
                            // LEAVE only marks the screen. No tracking event is sent.
                            leftScreenIds.add(screen.screenName)
                        }
                    }
                    else -> {
                        // noop
                    }
                }
            }, { error -> Hipster.e(error, "Bottom navigation tracking failed") })
    }

    private fun subscribeToTopNavigation() {
        synchronized(leftScreenIds) {
            val otherThanPreselectedTab = HomeSection.values().filterNot { tab ->
                tab == homeSectionEventBus.lastSectionVisited
            }
            val otherThanPreselectedTabIds = otherThanPreselectedTab.map { section ->
                section.screen.screenName
            }
            leftScreenIds.addAll(otherThanPreselectedTabIds)
        }

        Hipster.d("subscribeToTopNavigation: $leftScreenIds")

        homeSectionEventBus.getHomeSectionNavigationObservable()
            .observeOn(schedulersProvider.ui)
            .subscribe({
                when (it.type) {
                    HomeSectionEventBus.Type.VISIT -> {
                        val screen = it.section.screen
                        Hipster.d("subscribeToTopNavigation VISIT: $screen")

                        synchronized(leftScreenIds) {
                            leftScreenIds.remove(screen.screenName)
                        }

                        pushScreen(screen)
                    }
                    HomeSectionEventBus.Type.LEAVE -> {
                        val screen = it.section.screen
                        Hipster.d("subscribeToTopNavigation LEAVE: $screen")

                        synchronized(leftScreenIds) {
                            leftScreenIds.add(screen.screenName)
                        }
                    }
                    else -> {
                        // noop
                    }
                }
            }, { error -> Hipster.e(error, "Home section tracking failed") })
    }

    private fun isCurrentScreen(screen: TrackableScreenData) =
        currentScreen?.screenName == screen.screenName && currentScreen?.screenId == screen.screenId

    private fun isNotCurrentScreen(screen: TrackableScreenData) = isCurrentScreen(screen).not()

    override fun onStartFromBackground() {
        appInBackground = false
    }

    override fun pushScreen(screen: TrackableScreen) {
        pushScreen(screen.screenData)
    }

    override fun pushScreen(screen: TrackableScreenData) {
        Hipster.d("Push $screen active: ${isScreenLeft(screen)}")
        // Any push marks the app as foreground, even if no resume was seen.
        appInBackground = false
        if (isNotCurrentScreen(screen) && isScreenLeft(screen)) {
            // A screen entered anew gets a new id unless it keeps stable ids.
            if (!screen.hasStableScreenIds) {
                screen.resetId()
            }
            trackScreenChange(screen)
        }
    }

    override fun popScreen(): TrackableScreenData? {
        val popped = currentScreen ?: return null
        trackScreenChange(previousScreen)
        return popped
    }

    override fun popScreen(currentScreenToPop: TrackableScreen): TrackableScreenData? =
        popScreen(currentScreenToPop.screenData)

    override fun popScreen(currentScreenToPop: TrackableScreenData): TrackableScreenData? =
        if (isCurrentScreen(currentScreenToPop)) popScreen() else null

    override fun unregisterFragment(fragment: Fragment) {
        if (fragment is TrackableScreen) {
            fragment.lifecycle.removeObserver(this)
        }
    }

    override fun registerFragment(fragment: Fragment) {
        // Only fragments that are trackable screens are observed, which matches the cast in
        // trackOwnerScreen.
        if (fragment is TrackableScreen) {
            fragment.lifecycle.addObserver(this)
        }
    }

    private fun handleOwnerStopped(owner: LifecycleOwner) {
        val screen = (owner as? TrackableScreen)?.screenData
        if (owner is TrackableScreen && screen != null && isCurrentScreen(screen)) {
            // On a configuration change the screen name is queued so that the recreated owner's
            // next track is skipped instead of producing a duplicate enter.
            if (isOwnerChangingConfigurations(owner)) {
                skippedScreenNames += screen.screenName
            } else {
                // A screen that tracks its previous screen on exit, such as a dialog, moves
                // tracking back to that screen when it stops. With (A, B), this sends the exit of
                // B, then sets (B, A) and enters A. With no previous screen, the pair is cleared.
                if (screen.trackPreviousScreenOnExit) {
                    trackScreenChange(previousScreen)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResume(owner: LifecycleOwner) {
        Hipster.d("onResume($owner)")
        if (owner == ProcessLifecycleOwner.get()) {
            return
        }
        trackOwnerScreen(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onScreenStop(owner: LifecycleOwner) {
        Hipster.d("onStop($owner)")
        // A process stop closes the current screen with an exit and clears the pair.
        if (owner == ProcessLifecycleOwner.get()) {
            if (!appInBackground) {
                trackScreenChange(null)
                appInBackground = true
                Hipster.d("App in background")
            }
        } else {
            handleOwnerStopped(owner)
        }
    }

    init {
        subscribeToBottomNavigation()
        subscribeToTopNavigation()
        // The process owner is observed alongside activities and registered fragments, so each
        // callback tells them apart by comparing against ProcessLifecycleOwner.get().
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
