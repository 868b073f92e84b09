package app.favorites2

import com.taltatia.settings.PreferencesSettings

/**
 * The shelf's part of the app's preference settings, which app.shelf2.ShelfUseCase is given.
 */
class ShelfPreferences(
    private val preferencesSettings: PreferencesSettings,
)
