/*
 * Connects a navigation node to an activity: attach reads navigation values from the intent
 * extras, may attach the activity's fragment manager, registers the node with the router and
 * subscribes it to the activity's lifecycle. Launch checks, URL checks and navigation callbacks
 * then go to the activity, and leaving the node finishes it.
 */
package com.taltatia.navigation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.taltatia.feature.common.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import app.logging.Logger
import routing.LaunchParams
import routing.Navigator
import routing.ParsedUrl

@StabilityInferred(parameters = 0)
class ActivityNode(router: NavigationRouter) : NodeController(router) {

    /**
     * Read on each access, so coroutines follow the activity's lifecycle and are cancelled when it
     * is destroyed.
     */
    override val scope: CoroutineScope get() = activity.lifecycleScope
    val helper: Navigator = Navigator(router)

    override fun canLaunchWith(launchParams: LaunchParams): Boolean = activity.handleLaunchParams(launchParams)
    override fun canHandleUrl(parsedURL: ParsedUrl): Boolean = activity.handleParsedUrl(parsedURL)

    fun attach(activity: BaseActivity, fragmentContainerId: Int) {
        setActivity(activity)
        // An IllegalArgumentException while the three values are read or stored is only logged, so
        // attach still registers the node.
        try {
            setFallbackDeeplink(activity.intent?.getStringExtra("navController_deeplink"))
            setRoute(activity.intent?.getStringExtra("navController_destinationId"))
            setGroup(activity.intent.getStringExtra("navController_group"))
        } catch (e: IllegalArgumentException) {
            Logger.error(e, "Could not read navigation data from intent").log()
        }
        // A container id of 0 means no fragment host is set up.
        if (fragmentContainerId != 0) {
            attachFragmentManager(activity.supportFragmentManager, fragmentContainerId)
        }
        registerWithRouter()
        activity.lifecycle.addObserver(this)
    }

    override fun setupDestinations() {
        activity.finish()
    }

    override fun setNavigationData(deeplink: String, parsedURL: ParsedUrl, arguments: LaunchParams?, group: String?) {
        super.setNavigationData(deeplink, parsedURL, arguments, group)
        activity.onNavigate(parsedURL, arguments)
    }
}
