package app.shelf2

import app.tracking2.TrackingEventProcessor

/**
 * Hands out a TrackingEventProcessor for the given qualifier and parameters, branching on whether
 * koinComponent is an Xg.b_2.
 */
class ResolveThirdLambda(
    private val koinComponent: Xg.a_2,
    private val qualifier: gh.a_2?,
    private val parameters: Function0<*>?
) : Function0<TrackingEventProcessor> {

    override fun invoke(): TrackingEventProcessor {
        return if(koinComponent is Xg.b_2){
            koinComponent.k().e(
                TrackingEventProcessor::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().j().d().e(
                TrackingEventProcessor::class,
                qualifier,
                parameters
            )
        }
    }
}
