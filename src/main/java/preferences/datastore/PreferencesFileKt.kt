package preferences.datastore

import android.content.Context
import java.io.File
import androidx.datastore.dataStoreFile

/**
 * Gets the preferences file associated with this file name and the context.
 */
internal fun Context.preferencesFile(name: String): File {
    // For example, the name "settings" maps to the file "settings.preferences_pb".
    return dataStoreFile("$name.preferences_pb")
}
