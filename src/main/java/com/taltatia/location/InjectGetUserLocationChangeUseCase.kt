/*
 * Turns the Koin lookup of GetUserLocationChangeUseCase into a function value that resolves the
 * use case each time it is invoked.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject GetUserLocationChangeUseCase from Koin
 */
class InjectGetUserLocationChangeUseCase(private val thisInject: KoinComponent,
                                         private val qualifier: Qualifier?,
                                         private val parameters: ParametersDefinition?) : () -> GetUserLocationChangeUseCase {


    /**
     * The component's Koin container must be started before the first call.
     */
    override fun invoke(): GetUserLocationChangeUseCase = thisInject.getKoin().get(GetUserLocationChangeUseCase::class, qualifier, parameters)
}
