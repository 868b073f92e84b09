/*
 * Module-internal deferred getter that asks Koin for LayoutModeProvider from the held component,
 * with the optional qualifier and parameter factory.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import app.viewsettings.LayoutModeProvider
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LayoutModeProviderLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<LayoutModeProvider> {
    /**
     * Each call performs a new lookup; the class keeps no result.
     */
    override fun invoke(): LayoutModeProvider =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
