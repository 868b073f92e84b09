package app.screen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.g_2

/**
 * Hosts fragments and screen navigation and also extends g_2.
 */
interface ApplicationStateProvider : g_2 {
    fun addFragment(fragment: Fragment)

    fun removeFragment(fragment: Fragment)

    fun showScreen(screen: PreferenceKey?)

    fun showDialog(screen: ComposeScreen?)

    val currentScreen: PreferenceKey?
}
