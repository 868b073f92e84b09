package app.home.startup

import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import androidx.compose.ui.platform.ComposeView
import databinding.ActivityHomeBinding

/**
 * Groups the sorting tab and FAB views from the binding so callers reach them without touching
 * ActivityHomeBinding.
 */
class SortingMenuViews(binding: ActivityHomeBinding) {

    val tabLayout: ComposeView = binding.tabLayout
    val sortingFabMenu: FloatingActionMenu = binding.sortingFabMenu
    val sortingFabActionPopular: FloatingActionButton = binding.sortingFabActionPopular
    val sortingFabActionNew: FloatingActionButton = binding.sortingFabActionNew
    val sortingFabActionNearby: FloatingActionButton = binding.sortingFabActionNearby
}
