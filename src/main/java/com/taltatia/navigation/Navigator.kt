/*
 * Acts as a thin front end over NavigationController: each call wraps its inputs in an intent
 * object, forwards it, and returns the controller's Boolean result. Shared views are wrapped in
 * WeakReference so a pending intent does not keep a view alive. Every deeplink entry point goes
 * through navigateToDeeplink, which refuses empty strings before the controller is called.
 */
package com.taltatia.navigation

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class Navigator(private val router: NavigationController) {

    /**
     * A null group is passed on unchanged; navigateBack makes the same call.
     */
    fun closeGroup(group: String? = null) {
        router.closeGroup(group)
    }

    fun navigateWithParams(
        launchParams: LaunchParams,
        launchParamsClass: Class<out LaunchParams>,
        sharedView: View?,
        group: String?,
        transition: Transition
    ): Boolean {
        // This intent is keyed by the params object and its class, not by a URL string.
        val navigationIntent = NavigationIntent(
            launchParams,
            launchParamsClass,
            sharedView?.let { WeakReference(it) },
            group,
            transition,
        )
        return router.navigateByUrl(navigationIntent)
    }

    fun navigateToDeeplink(
        deeplink: String,
        sharedView: View? = null,
        group: String? = null,
        transition: Transition = NoTransition,
        allowInternalDestinations: Boolean = true
    ): Boolean {
        return if (deeplink.isNotEmpty()) {
            router.navigateWithIntent(
                DeeplinkNavigationIntent(
                    deeplink,
                    sharedView?.let { WeakReference(it) },
                    group,
                    transition,
                ),
                allowInternalDestinations
            )
        } else {
            // An empty deeplink is refused without calling the controller.
            false
        }
    }

    fun navigateNonWebLink(deeplink: String): Boolean {
        return when {
            deeplink.startsWith("https://") || deeplink.startsWith("http://") -> false
            else -> navigateToDeeplink(deeplink)
        }
    }

    /**
     * Opens the destination of the deeplink. When no destination takes it, the web page at webPath
     * is opened instead, if one is given.
     */
    fun openDeeplink(deeplink: String, webPath: String? = null): Boolean =
        navigateToDeeplink(deeplink) || (webPath != null && navigateToDeeplink(webPath))

    /**
     * Goes one step back from the screen on top: pops its back stack, or closes it.
     */
    fun navigateBack() {
        router.closeGroup(null)
    }

    fun setSharedView(sharedView: View) {
        router.setSharedView(sharedView)
    }
}
