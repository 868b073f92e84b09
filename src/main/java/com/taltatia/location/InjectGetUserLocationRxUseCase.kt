/*
 * Exposes GetUserLocationRxUseCase as a function value backed by a Koin lookup, so building this
 * object never touches the container.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject GetUserLocationRxUseCase from Koin
 */
class InjectGetUserLocationRxUseCase(private val thisInject: KoinComponent,
                                     private val qualifier: Qualifier?,
                                     private val parameters: ParametersDefinition?) : () -> GetUserLocationRxUseCase {


    /**
     * The lookup runs here, with the stored qualifier and parameters, each time the function is
     * called.
     */
    override fun invoke(): GetUserLocationRxUseCase = thisInject.getKoin().get(GetUserLocationRxUseCase::class, qualifier, parameters)
}
