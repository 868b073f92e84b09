package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase

/**
 * Definition creating the [SetUserLocationObservableUseCase] from the scope's dependencies.
 */
internal val setUserLocationObservableUseCaseDefinition: Scope.(ParametersHolder) -> SetUserLocationObservableUseCase = { parameters ->
    SetUserLocationObservableUseCase(locationProvider = get(LocationProvider::class, null, null))
}
