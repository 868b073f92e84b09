package session

import app.screen2.ApplicationStateProvider
import app.screen2.PreferenceKey

/**
 * Screen tracking for a view whose pages change while it shows (the feature tour's pager): while
 * the view is started, each page it moves to is pushed as the current screen.
 */
class ScreenLifecycleTracker(private val applicationStateProvider: ApplicationStateProvider) {

    private var started = false
    private var page: PreferenceKey? = null

    fun start() {
        started = true
        page?.let { applicationStateProvider.pushScreen(it) }
    }

    fun stop() {
        started = false
    }

    fun updatePage(page: PreferenceKey) {
        this.page = page
        if (started) applicationStateProvider.pushScreen(page)
    }
}
