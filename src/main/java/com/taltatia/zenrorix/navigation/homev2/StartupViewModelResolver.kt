/*
 * Produces the StartupViewModel from Koin, keeping it in the activity's ViewModelStore. Creation
 * uses the activity's Koin scope, the optional qualifier and parameters, and the chosen extras.
 * Later calls with the same store and qualifier reuse the stored instance.
 */
package com.taltatia.zenrorix.navigation.homev2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.home.startup.StartupViewModel

class StartupViewModelResolver(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?
) : () -> StartupViewModel {
    override fun invoke(): StartupViewModel {
        // Because the store belongs to the activity, the ViewModel is kept across configuration
        // changes.
        val viewModelStore = activity.viewModelStore
        // Extras come from the caller's provider when it yields a value. If there is no provider
        // or it returns null, the activity defaults are used.
        val extras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
        // This scope is used to resolve the StartupViewModel and its dependencies.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            StartupViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
