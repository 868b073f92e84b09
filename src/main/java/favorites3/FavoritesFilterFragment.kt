/*
 * Shows the filter bar for the Favorites section. Selecting a filter goes to onFilterChanged and
 * to the view model, and scrolling is reported to the view model. Filter categories are reloaded
 * into the bar when favorites change while Favorites is the current section, and again each time
 * Favorites becomes visible. startCollecting cancels any earlier load so only one runs at a time.
 * The binding exists only between onCreateView and onDestroyView.
 */
package favorites3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import analytics.ScreenName
import app.bottomsection.BottomNavigationVisibility
import app.bottomsection.Section
import app.bottomsection.SectionNavigator
import app.category.filter.FilterCategoryItem
import app.databinding.FilterBarBinding
import app.impression.ImpressionTracker
import app.ui.base.Resource
import app.ui.compose.KoinFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class FavoritesFilterFragment : KoinFragment() {

    companion object {
        fun create(): FavoritesFilterFragment = FavoritesFilterFragment()
    }

    private val viewModel: FavoritesFilterViewModel by viewModel()
    private val filterRepository: ImpressionTracker by inject()
    private val sectionVisibility: BottomNavigationVisibility by inject()
    private val filterState: SectionNavigator by inject()

    /** Invoked with the updated item when a filter is selected. */
    var onFilterChanged: ((FilterCategoryItem) -> Unit)? = null

    private var binding: FilterBarBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!
    private var collectJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FilterBarBinding.inflate(inflater, container, false)
        val filterBar = requireBinding.filterBar

        // Uses the fragment's lifecycle scope, not the view's, to set the bar's tracking and
        // callbacks.
        lifecycleScope.launch {
            filterBar.featureName = ScreenName.FavoritesFilterCarousel
            filterBar.impressionTracker = filterRepository
            filterBar.onScrolled = { viewModel.onCarouselScrolled() }
            filterBar.onFilterSelected = { item, selected ->
                val filterItem = item as? FilterCategoryItem
                if (filterItem != null) {
                    // The copy carries the new selection state, and the external listener hears
                    // about it before the view model does.
                    val updated = filterItem.copy(isActive = selected)
                    onFilterChanged?.invoke(updated)
                    viewModel.selectFilter(updated)
                }
            }
        }

        val favoritesChanges = viewModel.favoritesChanges
        viewLifecycleOwner.lifecycleScope.launch {
            favoritesChanges.collect {
                // Changes that arrive while another section is current do not trigger a reload.
                if (filterState.currentSection == Section.FAVORITES) {
                    startCollecting()
                }
            }
        }

        // Restart collection when the Favorites section becomes visible.
        sectionVisibility.observeVisibility(Section.FAVORITES).observe(viewLifecycleOwner) { visible ->
            if (visible == true) {
                // Refreshes the bar before the reload, so new data is applied to a refreshed bar.
                requireBinding.filterBar.refreshFilters()
                startCollecting()
            }
        }

        return requireBinding.root
    }

    private fun startCollecting() {
        // Cancelling first means repeated triggers never leave two collectors writing items to the
        // bar.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadFilterCategories().collect { resource ->
                if (resource is Resource.LoadedResource) {
                    val filterBar = requireBinding.filterBar
                    filterBar.visibility = View.VISIBLE
                    filterBar.setItems(resource.data)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed.
        binding = null
    }
}
