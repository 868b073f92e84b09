package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase

/**
 * Definition creating the [HasLocationPermissionsUseCase] from the scope's dependencies.
 */
internal val hasLocationPermissionsUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> HasLocationPermissionsUseCase = { parameters ->
    HasLocationPermissionsUseCase(locationProvider = h(LocationProvider::class, null, null))
}
