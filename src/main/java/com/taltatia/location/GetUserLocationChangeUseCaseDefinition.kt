package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase

/**
 * Definition creating the [GetUserLocationChangeUseCase] from the scope's dependencies.
 */
internal val getUserLocationChangeUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> GetUserLocationChangeUseCase = { parameters ->
    GetUserLocationChangeUseCase(locationProvider = h(LocationProvider::class, null, null))
}
