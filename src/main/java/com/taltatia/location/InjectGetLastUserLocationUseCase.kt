/*
 * Wraps a Koin lookup of GetLastUserLocationUseCase in a function value, so the use case is
 * resolved only when the function is called.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject GetLastUserLocationUseCase from Koin
 */
class InjectGetLastUserLocationUseCase(private val thisInject: KoinComponent,
                                       private val qualifier: Qualifier?,
                                       private val parameters: ParametersDefinition?) : () -> GetLastUserLocationUseCase {


    /**
     * Each call repeats the lookup in the component's container, and a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): GetLastUserLocationUseCase = thisInject.getKoin().get(GetLastUserLocationUseCase::class, qualifier, parameters)
}
