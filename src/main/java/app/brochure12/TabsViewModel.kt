/*
 * Holds the tab selection shared by the Compose tab row and the pager. selectedTab is a StateFlow
 * that the tab row reads. It is updated from navigator events collected for the view model's
 * lifetime, and directly by selectTab. selectedTabEvent is a one-shot that tells the fragment to
 * move the pager. Titles are kept in a backing list that setTabTitles refills.
 */
package app.brochure12

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bottomsection.HomeSectionsProvider
import app.bottomsection.ShelfSection
import app.bottomsection.TabbedSectionNavigator
import app.ui.base.SingleEventLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class TabsViewModel(val homeSectionEventBus: TabbedSectionNavigator,
                    val homeSectionsProvider: HomeSectionsProvider): ViewModel() {

    val selectedTabEvent = SingleEventLiveData<Int>()
    private val mutableSelectedTab = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = mutableSelectedTab
    private val tabTitlesBacking = arrayListOf<String>()
    /**
     * A read-only view of the backing list; setTabTitles refills it in place, so holders of this
     * reference see new titles.
     */
    val tabTitles: List<String> = tabTitlesBacking

    init {
        observeEvents()
    }

    fun setTabTitles(tabsTitles: List<String>) {
        tabTitlesBacking.clear()
        tabTitlesBacking.addAll(tabsTitles)
    }

    // Only VISIT events move the selection to the visited section's tab.
    private fun computeTabIndex(event: TabbedSectionNavigator.Event, currentSelectedTabIndex: Int): Int {
        var newTabIndex = currentSelectedTabIndex
        if (event.type == TabbedSectionNavigator.TabEventType.VISIT) {
            // Fixed indices: SHELF is tab 0 and CATEGORIES is tab 1. Any other event type returns
            // the current index unchanged.
            newTabIndex = when (event.section) {
                ShelfSection.CATEGORIES -> 1
                ShelfSection.SHELF -> 0
            }
        }
        return newTabIndex
    }

    private fun observeEvents() {
        viewModelScope.launch {
            homeSectionEventBus.events.collect { event ->
                if (event != null) {
                    emitSelectedIndex(event)
                }
            }
        }
    }

    private suspend fun emitSelectedIndex(event: TabbedSectionNavigator.Event) {
        mutableSelectedTab.emit(computeTabIndex(event, selectedTab.value))
    }

    /**
     * The StateFlow update runs in a launched coroutine, but the one-shot event is set at once, so
     * the pager can move before selectedTab changes.
     */
    fun selectTab(index: Int) {
        viewModelScope.launch {
            mutableSelectedTab.emit(index)
        }
        selectedTabEvent.setValue(index)
    }
}
