/*
 * Returns a VisibilityListener from Koin on each invoke, handing on the qualifier and parameters
 * as given. How many distinct listeners repeated calls produce depends on the Koin definition.
 */
package app.shelf2

import bottomnav.tracking.VisibilityListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Hands out a VisibilityListener for the given qualifier and parameters, branching on whether
 * koinComponent is a KoinScopeComponent.
 */
class InjectVisibilityListener(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<VisibilityListener> {

    override fun invoke(): VisibilityListener {
        // A KoinScopeComponent resolves through its own scope; any other component resolves
        // through the global container from getKoin.
        return if(koinComponent is KoinScopeComponent){
            koinComponent.scope.get(
                VisibilityListener::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().get(
                VisibilityListener::class,
                qualifier,
                parameters
            )
        }
    }
}
