package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [GetLocationPermissionOptInStateUseCase] from the scope's dependencies.
 */
internal val getLocationPermissionOptInStateUseCaseDefinition: Scope.(ParametersHolder) -> GetLocationPermissionOptInStateUseCase = { parameters ->
    GetLocationPermissionOptInStateUseCase(
            permissionManager = get(PermissionManager::class, null, null),
            locationSettings = get(LocationSettings::class, null, null)
    )
}
