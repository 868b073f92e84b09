/*
 * Defines a ViewPager page-change listener that also reports tab LEAVE, VISIT and focus-change
 * events for ShelfSection tabs, takes in intent extras, and exposes both as flows.
 */
package app.bottomsection

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.flow.Flow

interface TabbedSectionNavigator : ViewPager.OnPageChangeListener {

    enum class TabEventType {
        LEAVE,
        VISIT,
        FOCUS_CHANGE
    }

    data class Event(val type: TabEventType, val section: ShelfSection)

    fun handleIntent(intent: Intent)

    fun notifyFocusChange()

    val events: Flow<Event?>

    val extras: Flow<Bundle>

    val currentSection: ShelfSection
}
