package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [GetLocationPermissionOptInStateUseCase] from the scope's dependencies.
 */
internal val getLocationPermissionOptInStateUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> GetLocationPermissionOptInStateUseCase = { parameters ->
    GetLocationPermissionOptInStateUseCase(
            permissionManager = h(PermissionManager::class, null, null),
            locationSettings = h(LocationSettings::class, null, null)
    )
}
