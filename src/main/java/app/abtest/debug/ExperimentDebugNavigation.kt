/*
 * Registers the experiment debug screen with the navigation router so that the path rule
 * "debugabtest" opens ExperimentDebugActivity.
 */
package app.abtest.debug

import com.taltatia.feature_ab_test.debug.feature_flag.ExperimentDebugActivity
import com.taltatia.navigation.Destination
import com.taltatia.navigation.NavigationEntry
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.navigation.PathRule

class ExperimentDebugNavigation : NavigationEntry {
    override fun register(navigationGraph: NavigationRouter) {
        // The destination is flagged internal-use-only, and the target names the activity by its
        // class.
        navigationGraph.register(
            destination = Destination.ofLink(
                link = PathRule("debugabtest"),
                isInternalUseOnly = true
            ),
            target = NavigationTarget.ToActivity(ExperimentDebugActivity::class.java)
        )
    }
}
