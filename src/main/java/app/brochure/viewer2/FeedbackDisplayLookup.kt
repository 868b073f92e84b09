/*
 * Resolves FeedbackDisplay through Koin on each invocation, from the held component, with the
 * stored qualifier and parameter factory.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import feedback.FeedbackDisplay
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FeedbackDisplayLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<FeedbackDisplay> {
    /**
     * Nothing is kept between calls; each one is a fresh Koin lookup.
     */
    override fun invoke(): FeedbackDisplay =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
