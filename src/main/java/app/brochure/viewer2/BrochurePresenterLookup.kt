/*
 * Acts as a deferred getter for BrochurePresenter, asking Koin on the held component with the
 * stored qualifier and optional parameter factory.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import app.brochure.viewer.BrochurePresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BrochurePresenterLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<BrochurePresenter> {
    /**
     * The parameter factory, when present, is handed to Koin unchanged on each call.
     */
    override fun invoke(): BrochurePresenter =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
