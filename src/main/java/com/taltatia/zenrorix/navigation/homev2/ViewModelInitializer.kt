/*
 * Requests a ToggleViewModel for an activity each time it is invoked, so it can serve as a lazy
 * producer. It reads the activity's view-model store and an activity-derived scope, then passes
 * them with the creation extras, qualifier and parameters to Sg.a_2.c.
 */
package com.taltatia.zenrorix.navigation.homev2

import androidx.activity.ComponentActivity
import androidx.lifecycle.h0_2
import app.ui.state.ToggleViewModel

class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: gh.a_2?,
    private val extrasProducer: (() -> Z.a_2)?,
    private val parameters: Function0<*>?
) : () -> h0_2 {
    override fun invoke(): h0_2 {
        val viewModelStore = activity.viewModelStore
        // Extras come from the optional producer when one is given, and otherwise from the
        // activity's default creation extras.
        val creationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scopeRef = Lg.a_2.a(activity)

        return Sg.a_2.c(
            viewModel = ToggleViewModel::class,
            owner = viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scopeRef,
            parameters = parameters
        )
    }

}
