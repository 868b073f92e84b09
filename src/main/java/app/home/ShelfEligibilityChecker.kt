package app.home

import app.settings.AppSettings

class ShelfEligibilityChecker(
    private val appSettings: AppSettings
) {
    fun shouldShowShelf(): Boolean {
        // The welcome tour tutorial of the shelf shows while its stored flag says so.
        return appSettings.preferences.shouldShowWelcomeShelfTourTutorial
    }
}
