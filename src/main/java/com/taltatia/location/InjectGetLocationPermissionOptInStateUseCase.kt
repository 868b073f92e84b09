/*
 * Defers resolving GetLocationPermissionOptInStateUseCase from Koin until the function is invoked,
 * so whoever holds this function value needs no direct Koin access of its own.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject GetLocationPermissionOptInStateUseCase from Koin
 */
class InjectGetLocationPermissionOptInStateUseCase(private val thisInject: KoinComponent,
                                                   private val qualifier: Qualifier?,
                                                   private val parameters: ParametersDefinition?) : () -> GetLocationPermissionOptInStateUseCase {


    /**
     * Parameters, when present, reach the definition at each resolution; with no matching
     * definition, Koin throws here.
     */
    override fun invoke(): GetLocationPermissionOptInStateUseCase = thisInject.getKoin().get(GetLocationPermissionOptInStateUseCase::class, qualifier, parameters)
}
