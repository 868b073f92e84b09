package data

import com.taltatia.settings.PreferencesSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Data source on the app's preference settings, registered as a single by app.di7.AppModule; its
 * work runs in the given scope (the use case scope on the IO dispatcher).
 */
class DataSource(
    private val preferencesSettings: PreferencesSettings,
    private val dispatcher: CoroutineScope,
)
