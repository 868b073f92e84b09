package app.shelf2

import app.impression.ImpressionTracker

/**
 * Hands out an ImpressionTracker for the given qualifier and parameters, branching on whether
 * koinComponent is an Xg.b_2.
 */
class ResolveSecondLambda(
    private val koinComponent: Xg.a_2,
    private val qualifier: gh.a_2?,
    private val parameters: Function0<*>?
) : Function0<ImpressionTracker> {

    override fun invoke(): ImpressionTracker {
        return if(koinComponent is Xg.b_2){
            koinComponent.k().e(
                ImpressionTracker::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().j().d().e(
                ImpressionTracker::class,
                qualifier,
                parameters
            )
        }
    }
}
