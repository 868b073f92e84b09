/*
 * Provides GetUserLocationHistoryUseCase lazily: the object stores the component, qualifier and
 * parameters, and only its invoke call reaches into Koin.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject GetUserLocationHistoryUseCase from Koin
 */
class InjectGetUserLocationHistoryUseCase(private val thisInject: KoinComponent,
                                          private val qualifier: Qualifier?,
                                          private val parameters: ParametersDefinition?) : () -> GetUserLocationHistoryUseCase {


    /**
     * No result is cached, so every call performs a fresh lookup.
     */
    override fun invoke(): GetUserLocationHistoryUseCase = thisInject.getKoin().get(GetUserLocationHistoryUseCase::class, qualifier, parameters)
}
