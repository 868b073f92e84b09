/*
 * Supplies GetLocationModeUseCase as a no-argument function that resolves it from Koin on demand,
 * using the qualifier and parameters stored at construction.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject GetLocationModeUseCase from Koin
 */
class InjectGetLocationModeUseCase(private val thisInject: KoinComponent,
                                   private val qualifier: Qualifier?,
                                   private val parameters: ParametersDefinition?) : () -> GetLocationModeUseCase {


    /**
     * Repeated calls share one instance only if the definition is registered as a single.
     */
    override fun invoke(): GetLocationModeUseCase = thisInject.getKoin().get(GetLocationModeUseCase::class, qualifier, parameters)
}
