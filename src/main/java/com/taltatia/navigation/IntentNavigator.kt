/*
 * Navigates by starting each requested Intent from the application context and exposes the
 * supplied use-case scope as its coroutine scope. It ignores the shared view and the transition.
 */
package com.taltatia.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import kotlinx.coroutines.CoroutineScope

class IntentNavigator(
    private val applicationContext: Context,
    private val useCaseScope: CoroutineScope
) : BaseNavigator(null) {

    init {
        enabled = false
    }

    /**
     * Nothing to set up.
     */
    override fun onSetup() {

        // Nothing to do
    }

    override val scope: CoroutineScope get() = useCaseScope

    /**
     * A non-Activity context normally needs FLAG_ACTIVITY_NEW_TASK to start an activity, and none
     * is added here, so callers must set it on the intent.
     */
    override fun openIntent(intent: Intent, sharedView: View?, transition: Transition) {
        applicationContext.startActivity(intent)
    }

}
