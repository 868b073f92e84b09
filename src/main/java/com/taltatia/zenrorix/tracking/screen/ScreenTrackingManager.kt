package com.taltatia.zenrorix.tracking.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

/**
 * A "cross-platform" ScreenTrackingManager
 * Pass info between fragments, activities and other app components - trying to keep track of screens pushed and popped.
 * Responsible for "bridging" between views (like Dialogs and Popups), which might live differently from their "parent" Fragments
 * and activities, but are strictly related.
 * Uses the same API irrespective of the underlying state lifecycle
 */
interface ScreenTrackingManager : LifecycleObserver {
    /**
     * The current trackable screen data
     */
    val currentScreen: TrackableScreenData?

    /**
     * The TrackableScreen we were on just prior to the current screen (or null)
     */
    val previousScreen: TrackableScreenData?

    /**
     * TO BE CALLED ONLY FROM ACTIVITIES!
     *
     * Triggered right after the activity has started again after having been paused/stopped
     */
    fun onStartFromBackground()

    /**
     * YOU ARE UNLIKELY TO NEED THIS!
     *
     * Pops the current screen without pushing a new one
     */
    fun popScreen(): TrackableScreenData?

    /**
     * Pops the current screen data, if and only if matches currentScreenToPop's data.
     *
     * Intended to be used only when it is decided to pop the screen from a child fragment of
     * the one currently tracked for a TrackableScreen.
     *
     * Use <code>onActivityCreated()</code> method of any android class implementing TrackableScreen to push the screens
     */
    fun popScreen(currentScreenToPop: TrackableScreen): TrackableScreenData?

    /**
     * Pops the current screen data, if and only if matches currentScreenToPop
     *
     * Intended to be used in case of navigation triggered by child fragments not owned by the implementing parent TrackableScreen
     */
    fun popScreen(currentScreenToPop: TrackableScreenData): TrackableScreenData?

    /**
     * Push a TrackableScreen to the stack of tracked screens.
     *
     * Eventually changes the previousScreen, and sets a new current screen
     */
    fun pushScreen(screen: TrackableScreen)

    /**
     * Push a TrackableScreenData to the stack
     *
     * Eventually changes the previousScreen, and sets a new current screen
     */
    fun pushScreen(screen: TrackableScreenData)

    /**
     * Commodity method to register a TrackableScreen without pushing anything to the stack.
     *
     * Ideal for complex situations involving retained fragments or non-default app behaviours where Lifecycle api are not robust enough.
     */
    fun registerFragment(fragment: Fragment)

    /**
     * Commodity method to unregister a TrackableScreen without popping anything from the stack.
     *
     * Ideal for complex situations involving retained fragments or non-default app behaviours where Lifecycle api are not robust enough.
     */
    fun unregisterFragment(fragment: Fragment)
}
