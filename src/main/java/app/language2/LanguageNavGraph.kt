/*
 * Links the path "settings/language" to opening LanguageSettingsActivity once this entry is
 * registered with a router.
 */
package app.language2

import com.taltatia.feature.language.LanguageSettingsActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule

class LanguageNavGraph : NavigationEntry {
    /**
     * Works with whatever router it is handed and adds exactly one destination to it.
     */
    override fun register(navigationGraph: NavigationRouter) {
        navigationGraph.register(
            Destination.ofLink(PathRule("settings/language")),
            NavigationTarget.ToActivity(LanguageSettingsActivity::class.java)
        )
    }
}
