/*
 * Looks up an ImpressionTracker in Koin on every invoke with the stored qualifier and parameters.
 * Repeated calls yield the same object only if the Koin definition makes it a single instance.
 */
package app.shelf2

import app.impression.ImpressionTracker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Hands out an ImpressionTracker for the given qualifier and parameters, branching on whether
 * koinComponent is a KoinScopeComponent.
 */
class InjectImpressionTracker(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ImpressionTracker> {

    override fun invoke(): ImpressionTracker {
        // Components with their own Koin scope resolve from that scope; all others fall back to
        // the global container returned by getKoin.
        return if(koinComponent is KoinScopeComponent){
            koinComponent.scope.get(
                ImpressionTracker::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().get(
                ImpressionTracker::class,
                qualifier,
                parameters
            )
        }
    }
}
