package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase

/**
 * Definition creating the [RequestDeviceLocationUseCase] from the scope's dependencies.
 */
internal val requestDeviceLocationUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> RequestDeviceLocationUseCase = { parameters ->
    RequestDeviceLocationUseCase(
            getUserLocationUseCase = h(GetUserLocationUseCase::class, null, null),
            setGpsUserLocationUseCase = h(SetGpsUserLocationUseCase::class, null, null),
            requestLocationPermissionsUseCase = h(RequestLocationPermissionsUseCase::class, null, null),
            setUserLocationObservableUseCase = h(SetUserLocationObservableUseCase::class, null, null)
    )
}
