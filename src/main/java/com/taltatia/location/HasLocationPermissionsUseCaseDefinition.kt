package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase

/**
 * Definition creating the [HasLocationPermissionsUseCase] from the scope's dependencies.
 */
internal val hasLocationPermissionsUseCaseDefinition: Scope.(ParametersHolder) -> HasLocationPermissionsUseCase = { parameters ->
    HasLocationPermissionsUseCase(locationProvider = get(LocationProvider::class, null, null))
}
