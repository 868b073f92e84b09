/*
 * Bundles the deeplink string, an optional weakly held shared view, an optional group and the
 * transition for one navigation.
 */
package com.taltatia.navigation

import android.view.View
import java.lang.ref.WeakReference

data class DeeplinkNavigationIntent(
    val deeplink: String,
    val sharedView: WeakReference<View>?,
    val group: String?,
    val transition: Transition,
)
