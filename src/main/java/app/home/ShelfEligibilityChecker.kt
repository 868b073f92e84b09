package app.home

import app.settings.AppSettings

class ShelfEligibilityChecker(
    private val appSettings: AppSettings
) {
    fun shouldShowShelf(): Boolean {
        // Both the enabled flag and variant id 1 are required. Any other id hides the shelf.
        return appSettings.flags.isEnabled && appSettings.variant.id == 1
    }
}
