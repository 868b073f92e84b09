/*
 * Gives Koin a RequestLocationPermissionsUseCase built from the scoped PermissionManager and
 * LocationSettings, ignoring any parameters passed at resolution time.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RequestLocationPermissionsUseCaseDefinition : Lambda<RequestLocationPermissionsUseCase>(2), Function2<Scope, ParametersHolder, RequestLocationPermissionsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RequestLocationPermissionsUseCase {
    // The two arguments are positional, so their order must match the use case's constructor: the
    // permission manager first, then the settings.
    return RequestLocationPermissionsUseCase(scope.get<PermissionManager>(PermissionManager::class, null, null),
            scope.get<LocationSettings>(LocationSettings::class, null, null))
  }
}
