/*
 * A router-less node whose activity launches go through the application context, ignoring shared
 * views and transitions, and whose coroutine scope is the one passed to its constructor.
 */
package com.taltatia.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import routing.Transition

internal class RootNode(
    private val applicationContext: Context,
    private val useCaseScope: CoroutineScope
): NodeController(null) {

    override fun startActivityWithTransition(intent: Intent, sharedView: View?, transition: Transition) {
        applicationContext.startActivity(intent)
    }

    override fun setupDestinations() {}

    override val scope: CoroutineScope
        get() = useCaseScope


}
