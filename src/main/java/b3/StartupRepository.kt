package b3

import android.content.Context
import com.taltatia.settings.AppSettings

/**
 * Start-up data of the app. load() opens the app's main preferences file at once, so the reads
 * that follow during start-up find it in memory instead of waiting for it on the main thread.
 */
class StartupRepository(private val context: Context) {

    fun load() {
        context.getSharedPreferences(AppSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
}
