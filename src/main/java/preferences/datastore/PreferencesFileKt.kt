package preferences.datastore

import android.content.Context
import java.io.File
import M.a_2

/**
 * Gets the preferences file associated with this file name and the context.
 */
internal fun Context.preferencesFile(name: String): File {
    // For example, the name "settings" maps to the file "settings.preferences_pb".
    return a_2.a(this, "$name.preferences_pb")
}
