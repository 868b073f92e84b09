/*
 * Resolves ApplicationInfo through Koin from the held component each time it is invoked, passing
 * along the optional qualifier and parameter factory.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import app.language4.ApplicationInfo
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApplicationInfoLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<ApplicationInfo> {
    /**
     * No result is stored, so the lifetime of what comes back depends on the Koin definition.
     */
    override fun invoke(): ApplicationInfo =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
