package app.home.startup

import androidx.compose.ui.platform.ComposeView
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import databinding.SortingMenuBinding

/**
 * Groups the sorting tab and FAB views from the binding so callers reach them without touching
 * SortingMenuBinding.
 */
internal class SortingMenuViews(binding: SortingMenuBinding) {

    val tabLayout: ComposeView = binding.tabLayout
    val sortingFabMenu: FloatingActionMenu = binding.sortingFabMenu
    val sortingFabActionPopular: FloatingActionButton = binding.sortingFabActionPopular
    val sortingFabActionNew: FloatingActionButton = binding.sortingFabActionNew
    val sortingFabActionNearby: FloatingActionButton = binding.sortingFabActionNearby
}
