package app.shelf2

import bottomnav.tracking.VisibilityListener

/**
 * Hands out a VisibilityListener for the given qualifier and parameters, branching on whether
 * koinComponent is an Xg.b_2.
 */
class ResolveFirstLambda(
    private val koinComponent: Xg.a_2,
    private val qualifier: gh.a_2?,
    private val parameters: Function0<*>?
) : Function0<VisibilityListener> {

    override fun invoke(): VisibilityListener {
        return if(koinComponent is Xg.b_2){
            koinComponent.k().e(
                VisibilityListener::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().j().d().e(
                VisibilityListener::class,
                qualifier,
                parameters
            )
        }
    }
}
