package app.filter.dialogs

import com.taltatia.settings.PreferencesSettings

/**
 * Counter to increase the count of session and manage the show status
 * @property preferencesSettings Used to store the session count
 */
class LaunchCounter(
    private val preferencesSettings: PreferencesSettings
) {

    /**
     * Set once the count has been incremented
     */
    private var shown = false

    /**
     * Increments the count of the intro bottom sheet session
     */
    fun incrementCount() {
        // The count is stored in preferencesSettings. shown lives only in this instance.
        preferencesSettings.introBottomSheetSessionCount += 1
        shown = true
    }
}
