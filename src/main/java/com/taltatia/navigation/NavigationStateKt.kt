/*
 * Exposes fields shared by both NavigationState variants through an exhaustive when over the
 * sealed class. Adding a variant makes these getters fail to compile until they handle it.
 */
package com.taltatia.navigation

import android.view.View
import java.lang.ref.WeakReference

/**
 * Get navigation group from a [NavigationState]
 */
val NavigationState.group: String?
    get() = when (this) {
        is NavigationState.Deeplink -> deeplinkNavigationIntent.group
        is NavigationState.Params -> navigationIntent.group
    }

/**
 * Comes straight from whichever intent the state wraps.
 */
val NavigationState.transition: Transition
    get() = when (this) {
        is NavigationState.Deeplink -> deeplinkNavigationIntent.transition
        is NavigationState.Params -> navigationIntent.transition
    }

/**
 * The reference is weak, so the caller must handle a cleared view as well as a null one.
 */
val NavigationState.sharedView: WeakReference<View>?
    get() = when (this) {
        is NavigationState.Deeplink -> deeplinkNavigationIntent.sharedView
        is NavigationState.Params -> navigationIntent.sharedView
    }
