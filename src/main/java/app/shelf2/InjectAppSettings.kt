/*
 * Resolves AppSettings from Koin each time it is invoked, passing the qualifier and parameters
 * through unchanged. Whether repeated calls return the same instance depends on how AppSettings is
 * declared in Koin.
 */
package app.shelf2

import settings.AppSettings

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Hands out AppSettings for the given qualifier and parameters, branching on whether koinComponent
 * is a KoinScopeComponent.
 */
class InjectAppSettings(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppSettings> {

    override fun invoke(): AppSettings {
        // A scoped component looks in its own scope, so scope-bound definitions are found; any
        // other component uses the global Koin container.
        return if(koinComponent is KoinScopeComponent){
            koinComponent.scope.get(
                AppSettings::class,
                qualifier,
                parameters
            )
        } else {
            koinComponent.getKoin().get(
                AppSettings::class,
                qualifier,
                parameters
            )
        }
    }
}
