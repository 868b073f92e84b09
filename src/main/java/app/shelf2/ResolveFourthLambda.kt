package app.shelf2

import settings.AppSettings

/**
 * Hands out AppSettings for the given qualifier and parameters, branching on whether koinComponent
 * is an Xg.b_2.
 */
class ResolveFourthLambda(
    private val koinComponent: Xg.a_2,
    private val qualifier: gh.a_2?,
    private val parameters: Function0<*>?
) : Function0<AppSettings> {

    override fun invoke(): AppSettings {
        return if(koinComponent is Xg.b_2){
            koinComponent.k().e(
                AppSettings::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().j().d().e(
                AppSettings::class,
                qualifier,
                parameters
            )
        }
    }
}
