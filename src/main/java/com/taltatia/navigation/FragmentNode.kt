/*
 * Connects a navigation node to a fragment: attachFragment takes the hosting activity, may attach
 * the child fragment manager, reads navigation values from the fragment arguments, registers with
 * the router and observes the fragment's lifecycle. Leaving the node unwinds back stacks before
 * finishing the activity.
 */
package com.taltatia.navigation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.taltatia.feature.common.activity.BaseActivity
import fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import routing.LaunchParams
import routing.Navigator
import routing.ParsedUrl

@StabilityInferred(parameters = 0)
class FragmentNode(router: NavigationRouter) : NodeController(router) {

    override val scope: CoroutineScope get() = fragment.lifecycleScope
    val helper: Navigator = Navigator(router)

    /**
     * Set only in attachFragment, so scope and the checks below throw if used before it.
     */
    private lateinit var fragment: BaseFragment

    override fun canLaunchWith(launchParams: LaunchParams): Boolean = fragment.handleLaunchParams(launchParams)
    override fun canHandleUrl(parsedURL: ParsedUrl): Boolean = fragment.handleParsedUrl(parsedURL)

    fun attachFragment(fragment: BaseFragment, subFragmentContainerId: Int) {
        // requireActivity throws if the fragment is not attached, and the cast fails unless the
        // host is a BaseActivity.
        attachActivity(fragment.requireActivity() as BaseActivity)
        if (subFragmentContainerId != 0) {
            attachFragmentManager(fragment.childFragmentManager, subFragmentContainerId)
        }
        this.fragment = fragment
        setFallbackDeeplink(fragment.arguments?.getString("navController_deeplink"))
        setRoute(fragment.arguments?.getString("navController_destinationId"))
        setGroup(fragment.arguments?.getString("navController_group"))
        registerWithRouter()
        fragment.lifecycle.addObserver(this)
    }

    override fun setupDestinations() {
        // Pops one entry, preferring the child stack: with child count 0 and activity count 2, the
        // activity stack drops to 1; only when both are empty does the activity finish.
        when {
            (hasFragmentHost() && fragment.childFragmentManager.backStackEntryCount > 0) -> {
                fragment.childFragmentManager.popBackStack()
            }
            activity.supportFragmentManager.backStackEntryCount > 0 -> {
                activity.supportFragmentManager.popBackStack()
            }
            else -> activity.finish()
        }
    }

    override fun setNavigationData(deeplink: String, parsedURL: ParsedUrl, arguments: LaunchParams?, group: String?) {
        super.setNavigationData(deeplink, parsedURL, arguments, group)
        fragment.onNavigate(parsedURL, arguments)
    }
}
