/*
 * Looks up LastPageVariantMapper through Koin from the held component on every call, using the
 * stored optional qualifier and parameter factory.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import app.lastpage.LastPageVariantMapper
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LastPageVariantMapperLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<LastPageVariantMapper> {
    /**
     * What is returned, shared or new, is decided by the Koin definition.
     */
    override fun invoke(): LastPageVariantMapper =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
