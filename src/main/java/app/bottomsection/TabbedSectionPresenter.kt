/*
 * Tracks the selected shelf tab from ViewPager callbacks and publishes tab events and intent
 * extras through state flows. currentSection starts at the provider's first section; selecting
 * another page emits LEAVE for the old tab, then updates currentSection and emits VISIT.
 */
package app.bottomsection

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow

internal class TabbedSectionPresenter(private val homeSectionsProvider: HomeSectionsProvider) :
    TabbedSectionNavigator {

    override val events = MutableStateFlow<TabbedSectionNavigator.Event?>(null)

    override val extras = MutableStateFlow(Bundle())

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit

    override var currentSection: ShelfSection =
        homeSectionsProvider.sections[0]

    override fun handleIntent(intent: Intent) {
        // A bundle stored under this key wins; otherwise the whole extras bundle is published, and
        // an intent with no extras keeps the previous value.
        if (intent.hasExtra("extraTabbedFragmentsExtras")) {
            extras.value = intent.getBundleExtra("extraTabbedFragmentsExtras")!!
        } else {
            intent.extras?.let { extras.value = it }
        }
    }

    override fun notifyFocusChange() {
        // Event is a data class and StateFlow drops equal values, so repeating this with no tab
        // change does not re-emit.
        events.value = TabbedSectionNavigator.Event(TabbedSectionNavigator.TabEventType.FOCUS_CHANGE, currentSection)
    }

    override fun onPageSelected(position: Int) {
        val target = homeSectionsProvider.sections[position]

        if (currentSection == target) {
            return
        }
        val previousSection = currentSection

        events.value = TabbedSectionNavigator.Event(TabbedSectionNavigator.TabEventType.LEAVE, previousSection)

        currentSection = target
        events.value = TabbedSectionNavigator.Event(TabbedSectionNavigator.TabEventType.VISIT, target)
    }
}
