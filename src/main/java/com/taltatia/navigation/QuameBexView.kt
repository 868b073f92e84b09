/*
 * Binds a BaseNavigator to a LaunchHandler fragment. attachTo must run first, because configure,
 * shouldHandle, canHandleUrl, fragment() and scope all read the lateinit handler and throw before
 * it is set. attachTo wires the activity and the child fragment manager, then restores the
 * deeplink, transition name and group from the fragment's argument bundle. Launch checks and
 * launches are delegated to the handler, and coroutines run in the fragment's lifecycleScope.
 */
package com.taltatia.navigation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.ui.compose.LaunchHandler
import app.ui.compose.NavigableDialogFragment
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
class QuameBexView(router: NavigationController) : BaseNavigator(router) {

    private lateinit var navigationFragment: LaunchHandler

    private val navigator: Navigator = Navigator(router)

    override fun configure(deeplink: String, parsedURL: ParsedURL, arguments: LaunchParams?, group: String?) {
        super.configure(deeplink, parsedURL, arguments, group)

        // Base setup runs first; the handler then launches with the same parsed URL and arguments,
        // which may be null.
        navigationFragment.launch(parsedURL, arguments)
    }

    override fun shouldHandle(launchParams: LaunchParams): Boolean {
        return this.navigationFragment.canLaunch(launchParams)
    }

    override fun canHandleUrl(parsedURL: ParsedURL): Boolean {
        return this.navigationFragment.canHandle(parsedURL)
    }

    fun attachTo(navigationFragment: LaunchHandler, subFragmentContainerId: Int) {
        val activity = navigationFragment.getFragment().requireActivity() as BaseActivity
        onActivityAttached(activity)

        val fragmentManager = navigationFragment.getFragment().childFragmentManager
        attachFragmentManager(fragmentManager, subFragmentContainerId)

        // The lines above use the parameter, but fragment() below reads this field, so it must be
        // set before those reads.
        this.navigationFragment = navigationFragment

        originalDeeplink = fragment().arguments?.getString("navController_deeplink")
        transitionName = fragment().arguments?.getString("navController_destinationId")
        group = fragment().arguments?.getString("navController_group")

        attach()

        // Observing is added last, so lifecycle callbacks only arrive once the state above is in
        // place.
        fragment().lifecycle.addObserver(this)
    }

    fun fragment() = navigationFragment.getFragment()

    fun navigator() = navigator

    val isShallow: Boolean
        get() = (getBackStackIndex() ?: Int.MAX_VALUE) <= 2

    // Dismisses a dialog host, otherwise pops the innermost back stack; finishes the activity when nothing is left.
    override fun onSetup() {
        when (fragment()) {
            is NavigableDialogFragment -> (fragment() as NavigableDialogFragment).dismiss()
            else -> {
                when {
                    // The child back stack is tried before the activity's, so nested screens pop
                    // before the host does.
                    hasFragmentHost() && fragment().childFragmentManager.backStackEntryCount > 0 -> fragment().childFragmentManager.popBackStack()
                    activity.supportFragmentManager.backStackEntryCount > 0 -> activity.supportFragmentManager.popBackStack()
                    else -> activity.finish()
                }
            }
        }
    }

    override val scope: CoroutineScope
        get() = fragment().lifecycleScope

    // Falls back to the typed arguments passed in the fragment's bundle and caches them.
    @Suppress("UNCHECKED_CAST")
    override fun <T : LaunchParams> resolveArguments(): T? {
        return (super.getArguments() as T?) ?: run {
            // Before attachTo there is no fragment bundle to read, so null is returned and nothing
            // is stored.
            if (!this::navigationFragment.isInitialized) {
                return null
            }

            val typedArguments = fragment().arguments?.getParcelable<T>("navController_typedArguments")

            // The value is stored through setArguments so later calls can find it via
            // getArguments.
            this.setArguments(typedArguments)

            typedArguments
        }
    }
}
