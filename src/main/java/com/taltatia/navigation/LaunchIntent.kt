/*
 * Carries one resolved launch: URL, params with their matching spec, group, transition, and a
 * weakly held shared view that stays collectable.
 */
package com.taltatia.navigation

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
data class LaunchIntent(
    val url: ParsedURL,
    val params: LaunchParams,
    val spec: NavigationRouter.LaunchParamsSpec<out LaunchParams>,
    val sharedView: WeakReference<View>?,
    val group: String?,
    val transition: Transition,
)
