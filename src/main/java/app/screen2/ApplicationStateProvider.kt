package app.screen2

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Hosts fragments and screen navigation and also observes lifecycles.
 */
interface ApplicationStateProvider : DefaultLifecycleObserver {
    fun onFragmentAttached(fragment: Fragment)

    fun onFragmentDetached(fragment: Fragment)

    fun pushScreen(screen: PreferenceKey?)

    fun onScreenOwnerPushed(screen: ComposeScreen?)

    val currentScreen: PreferenceKey?
}
