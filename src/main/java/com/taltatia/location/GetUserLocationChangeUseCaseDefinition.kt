package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase

/**
 * Definition creating the [GetUserLocationChangeUseCase] from the scope's dependencies.
 */
internal val getUserLocationChangeUseCaseDefinition: Scope.(ParametersHolder) -> GetUserLocationChangeUseCase = { parameters ->
    GetUserLocationChangeUseCase(locationProvider = get(LocationProvider::class, null, null))
}
