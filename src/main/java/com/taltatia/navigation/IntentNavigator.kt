package com.taltatia.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import rg.S_2

class IntentNavigator(
    private val applicationContext: Context,
    private val useCaseScope: S_2
) : BaseNavigator() {

    private val enabled = true

    init {
        setActive(false)
    }

    /**
     * Nothing to set up.
     */
    override fun onSetup() {

        // Nothing to do
    }

    override fun getScope(): S_2 = useCaseScope

    override fun openIntent(intent: Intent, sharedView: View?, transition: Transition) {
        // sharedView and transition are unused. Starting from an application context needs
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        applicationContext.startActivity(intent)
    }

}
