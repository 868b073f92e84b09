package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase

/**
 * Definition creating the [SetUserLocationObservableUseCase] from the scope's dependencies.
 */
internal val setUserLocationObservableUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> SetUserLocationObservableUseCase = { parameters ->
    SetUserLocationObservableUseCase(locationProvider = h(LocationProvider::class, null, null))
}
