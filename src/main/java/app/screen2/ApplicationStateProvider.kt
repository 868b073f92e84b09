package app.screen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Hosts fragments and screen navigation and also observes lifecycles.
 */
interface ApplicationStateProvider : DefaultLifecycleObserver {
    fun addFragment(fragment: Fragment)

    fun removeFragment(fragment: Fragment)

    fun showScreen(screen: PreferenceKey?)

    fun showDialog(screen: ComposeScreen?)

    val currentScreen: PreferenceKey?
}
