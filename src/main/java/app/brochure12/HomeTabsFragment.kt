/*
 * Hosts the home sections in a ViewPager and draws their tab row, through Compose, into the host
 * activity's tab layout. Selection runs both ways through TabsViewModel. A tab click goes through
 * selectTab and selectedTabEvent and then moves the pager. A page change goes to
 * homeSectionEventBus, which is registered as the pager's listener, and its events update
 * selectedTab. Title and ranking ids are taken from whichever fragment in parentFragmentManager
 * matches the section at the pager's current index.
 */
package app.brochure12

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsection.HomeSectionsProvider
import app.bottomsection.SectionsPagerAdapter
import app.bottomsection.ShelfSection
import app.categories.CategoriesFragment
import app.databinding.ViewPagerBinding
import app.home.startup.SortingMenuViews
import app.shelf2.ShelfFragment
import app.ui.compose.KoinFragment
import ui.components.TabRow
import app.ui.setComposeContent
import app.ui.state.RankingIdsSource
import app.ui.state.Titled
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class HomeTabsFragment : KoinFragment(), RankingIdsSource, Titled {

    private val tabsViewModel by viewModel<TabsViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: ViewPagerBinding? = null

    private val sectionsProvider by inject<HomeSectionsProvider>()

    /**
     * The cast throws if this fragment is hosted by any activity other than HomeActivity.
     */
    private val homeNavigator: SortingMenuViews
        get() = (requireActivity() as HomeActivity).sortingMenuViews

    private fun initTabs() {
        setupTabContent()
        observeCurrentItem()
    }

    private fun observeCurrentItem() {
        tabsViewModel.selectedTabEvent.observe(viewLifecycleOwner) {
            if (it is Int) {
                binding?.pager?.currentItem = it
            }
        }
    }

    private fun setupTabContent() {

        homeNavigator.tabLayout.setComposeContent {
            TabRow(tabTitleList = tabsViewModel.tabTitles, selectedTabIndexState = tabsViewModel.selectedTab, onClick = {
                tabsViewModel.selectTab(it)
            })
        }
    }

    /**
     * Must run after the adapter is set in onCreateView; otherwise it returns early and the view
     * model keeps its old titles.
     */
    private fun populateTabTitles() {
        val adapter = binding?.pager?.adapter ?: return
        val tabTitles = mutableListOf<String>()
        repeat(adapter.count) { tabTitles.add("${adapter.getPageTitle(it)}") }
        tabsViewModel.setTabTitles(tabTitles)
    }

    private fun setOffscreenLimit(offscreenTabLimit: Int) {
        binding?.pager?.offscreenPageLimit = offscreenTabLimit
    }

    companion object {
        fun newInstance(tabPosition: Int): HomeTabsFragment {
            val bundle = Bundle().apply {
                putInt("TAB_POSITION", tabPosition)
            }
            return HomeTabsFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * The current pager index picks a section, and the section picks a fragment class. For
     * example, a SHELF section means the first ShelfFragment found in parentFragmentManager. The
     * result is empty when there is no view, no match, or the match isn't Titled.
     */
    override val title: String get() {
        val pager = binding?.pager ?: return ""
        val section = sectionsProvider.sections.get(pager.currentItem)
        val visibleFragment = parentFragmentManager.fragments
            .filter {
                val clazz = when (section) {
                    ShelfSection.SHELF -> ShelfFragment::class.java
                    ShelfSection.CATEGORIES -> CategoriesFragment::class.java
                }
                clazz.isInstance(it)
            }
            .firstOrNull()
        return (visibleFragment as? Titled)?.title.orEmpty()
    }

    /**
     * Uses the same lookup as title, and returns an empty list when there is no view or the
     * visible fragment isn't a RankingIdsSource.
     */
    override fun getIds(): List<String> {
        val pager = binding?.pager ?: return emptyList()
        val section = sectionsProvider.sections.get(pager.currentItem)
        val visibleFragment = parentFragmentManager.fragments
            .filter {
                val clazz = when (section) {
                    ShelfSection.SHELF -> ShelfFragment::class.java
                    ShelfSection.CATEGORIES -> CategoriesFragment::class.java
                }
                clazz.isInstance(it)
            }
            .firstOrNull()
        return (visibleFragment as? RankingIdsSource)?.getIds().orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val containerBinding = ViewPagerBinding.inflate(inflater, container, false)
        binding = containerBinding
        containerBinding.pager.apply {
            // The adapter gets parentFragmentManager, which is why title and getIds search that
            // manager for the page fragments.
            adapter = SectionsPagerAdapter(requireContext(), parentFragmentManager)

            // The listener is added before currentItem is set, so the starting page can reach the
            // bus.
            addOnPageChangeListener(tabsViewModel.homeSectionEventBus)

            val tabsParams = arguments
            // Without arguments, or without the key, the pager starts at index 0.
            currentItem = tabsParams?.getInt("TAB_POSITION", 0) ?: 0
            // Reports the starting page to the bus explicitly, so the view model's selection
            // matches it even if the pager dispatches no callback for it.
            tabsViewModel.homeSectionEventBus.onPageSelected(currentItem)
        }
        populateTabTitles()
        initTabs()
        return containerBinding.root
    }

    override fun onDestroyView() {
        // The view model outlives this view, so the bus is detached before the binding is dropped.
        binding?.pager?.removeOnPageChangeListener(tabsViewModel.homeSectionEventBus)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One less than the section count keeps every page alive. For example, 2 sections give a
        // limit of 1, which holds the other page in memory.
        setOffscreenLimit(tabsViewModel.homeSectionsProvider.sections.size - 1)
        super.onViewCreated(view, savedInstanceState)
    }
}
