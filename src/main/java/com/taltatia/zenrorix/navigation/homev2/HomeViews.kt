/*
 * Exposes the home screen's views from ActivityHomeBinding and wraps the bottom navigation's
 * CoordinatorLayout behavior. Callers can toggle its auto-hide and attach scrolling lists without
 * touching layout params.
 */
package com.taltatia.zenrorix.navigation.homev2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.BottomNavigationBehavior
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import androidx.compose.ui.platform.ComposeView
import databinding.ActivityHomeBinding

class HomeViews(
    private val binding: ActivityHomeBinding
) {

    val tabLayout: ComposeView = binding.tabLayout
    val sortingFabMenu: FloatingActionMenu = binding.sortingFabMenu
    val sortingFabActionPopular: FloatingActionButton = binding.sortingFabActionPopular
    val sortingFabActionNew: FloatingActionButton = binding.sortingFabActionNew
    val sortingFabActionNearby: FloatingActionButton = binding.sortingFabActionNearby

    /**
     * Looked up again on every access. The casts throw if the layout params are not
     * CoordinatorLayout params or the behavior is not a BottomNavigationBehavior.
     */
    private val bottomNavigationBehavior
        get() = (binding.bottomNavigationLayout.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as BottomNavigationBehavior<*>

    /**
     * Reads and writes the behavior's autoHideEnabled flag directly and keeps no value of its own.
     */
    var bottomNavigationAutoShowOnBottom: Boolean
        get() = bottomNavigationBehavior.autoHideEnabled
        set(value) {
            bottomNavigationBehavior.autoHideEnabled = value
        }

    fun registerShelfRecyclerView(recyclerView: RecyclerView) =
        bottomNavigationBehavior.attachRecyclerView(recyclerView)
}
