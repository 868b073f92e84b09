package app.brochure.viewer2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Fetches QuameBexDependency through Koin on every call with the stored qualifier and
 * parameters; nothing is cached.
 */
class QuameBexDependencyLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<QuameBexDependency> {
    override fun invoke(): QuameBexDependency =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
