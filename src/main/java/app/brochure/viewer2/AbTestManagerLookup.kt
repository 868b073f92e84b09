/*
 * Supplies an AbTestManager on demand by resolving it through Koin from the given component, using
 * the stored optional qualifier and parameter factory.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import app.experiments.AbTestManager
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AbTestManagerLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<AbTestManager> {
    /**
     * Nothing is cached here; every call asks Koin again.
     */
    override fun invoke(): AbTestManager =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
