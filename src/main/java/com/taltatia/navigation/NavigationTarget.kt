/*
 * Closed set of things dispatchLaunch can open: a fragment, dialog fragment or activity class, a
 * suspend action run on a NavigationActionContext, or a ready Intent.
 */
package com.taltatia.navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.base.BaseActivity
import app.ui.compose.KoinFragment

/**
 * Possible navigation targets.
 */
sealed class NavigationTarget {
    data class ToFragment(
        val className: Class<out KoinFragment>
    ) : NavigationTarget()

    data class ToDialogFragment(
        val className: Class<out DialogFragment>
    ) : NavigationTarget()

    data class ToActivity(
        val className: Class<out Activity>
    ) : NavigationTarget()

    /**
     * Not a data class, so it compares by reference unless a subclass overrides equals.
     */
    open class ActionTarget(
        val action: suspend NavigationActionContext.() -> Unit
    ) : NavigationTarget()

    data class ToIntent(
        val intent: Intent
    ) : NavigationTarget()
}
