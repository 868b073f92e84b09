package homecontent

import app.bottomsection.TabbedSectionNavigator

/**
 * Refreshes the home content when the home screen comes back: the section on screen is announced
 * again as focused, so the views that follow the sections update themselves.
 */
class HomeContentRefresher(private val tabbedSectionNavigator: TabbedSectionNavigator) {

    fun refresh() {
        tabbedSectionNavigator.notifyFocusChange()
    }
}
