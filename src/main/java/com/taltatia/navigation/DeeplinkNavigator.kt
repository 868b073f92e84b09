/*
 * Ties deeplink navigation to a single activity. attachTo stores the activity, reads the deeplink,
 * destination id and group from its intent extras, hooks up the fragment manager and registers as
 * a lifecycle observer. The activity then answers the navigator's questions: whether to handle
 * launch params or a URL, and what to do with a configured deeplink.
 */
package com.taltatia.navigation

import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import app.logging.Logger

/**
 * Navigator for deeplink navigation. It can be attached to a [BaseActivity] with [attachTo],
 * which lets it receive and handle deeplinks passed in the activity's intent.
 */
class DeeplinkNavigator(router: NavigationController) : BaseNavigator(router) {

    val controller = Navigator(router)

    override fun configure(
        deeplink: String,
        parsedURL: ParsedURL,
        arguments: LaunchParams?,
        group: String?,
    ) {
        super.configure(deeplink, parsedURL, arguments, group)
        // Runs after the base configuration, so the activity sees the deeplink only once the
        // navigator has stored it.
        activity.onDeepLink(parsedURL, arguments)
    }

    override fun shouldHandle(launchParams: LaunchParams): Boolean = activity.onLaunch(launchParams)

    override fun canHandleUrl(parsedURL: ParsedURL): Boolean =
        activity.shouldHandleUrl(parsedURL)

    /**
     * Attach self to a [BaseActivity].
     */
    fun attachTo(activity: BaseActivity, fragmentContainerId: Int) {
        this.activity = activity
        try {
            // If any of these reads throws, the later assignments are skipped and those fields
            // keep their earlier values.
            originalDeeplink = activity.intent?.getStringExtra("navController_deeplink")
            transitionName = activity.intent?.getStringExtra("navController_destinationId")
            group = activity.intent.getStringExtra("navController_group")
        } catch (e: IllegalArgumentException) {
            Logger.warn(e, "Could not read navigation data from intent").log()
        }
        val manager = activity.supportFragmentManager
        attachFragmentManager(manager, fragmentContainerId)
        attach()
        // The fragment manager is attached before attach() runs, then lifecycle events start
        // arriving.
        activity.lifecycle.addObserver(this)
    }

    override fun onSetup() {
        activity.finish()
    }

    /**
     * Coroutines on this scope are cancelled when the activity is destroyed.
     */
    override val scope: CoroutineScope get() = activity.lifecycleScope
}
