/*
 * Bundles launch params and their class with an optional weakly held shared view, an optional
 * group and a transition.
 */
package com.taltatia.navigation

import android.view.View
import java.lang.ref.WeakReference

data class NavigationIntent(
    val launchParams: LaunchParams,
    val launchParamsClass: Class<out LaunchParams>,
    val sharedView: WeakReference<View>?,
    val group: String?,
    val transition: Transition
)
