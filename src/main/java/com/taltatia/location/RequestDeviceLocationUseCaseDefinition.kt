package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase

/**
 * Definition creating the [RequestDeviceLocationUseCase] from the scope's dependencies.
 */
internal val requestDeviceLocationUseCaseDefinition: Scope.(ParametersHolder) -> RequestDeviceLocationUseCase = { parameters ->
    RequestDeviceLocationUseCase(
            getUserLocationUseCase = get(GetUserLocationUseCase::class, null, null),
            setGpsUserLocationUseCase = get(SetGpsUserLocationUseCase::class, null, null),
            requestLocationPermissionsUseCase = get(RequestLocationPermissionsUseCase::class, null, null),
            setUserLocationObservableUseCase = get(SetUserLocationObservableUseCase::class, null, null)
    )
}
