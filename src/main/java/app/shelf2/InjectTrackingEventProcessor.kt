/*
 * Fetches a TrackingEventProcessor from Koin whenever it is invoked, forwarding the stored
 * qualifier and parameters. Whether the same processor comes back each time is decided by its Koin
 * definition, not here.
 */
package app.shelf2

import app.tracking2.TrackingEventProcessor

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Hands out a TrackingEventProcessor for the given qualifier and parameters, branching on whether
 * koinComponent is a KoinScopeComponent.
 */
class InjectTrackingEventProcessor(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<TrackingEventProcessor> {

    override fun invoke(): TrackingEventProcessor {
        // The scope branch lets scope-bound definitions be found; components without a scope
        // resolve from the global Koin container instead.
        return if(koinComponent is KoinScopeComponent){
            koinComponent.scope.get(
                TrackingEventProcessor::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().get(
                TrackingEventProcessor::class,
                qualifier,
                parameters
            )
        }
    }
}
