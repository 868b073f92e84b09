package com.taltatia.location

import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_21 : Lambda<RequestLocationPermissionsUseCase>(2), Function2<a, m.a.b.i.a, RequestLocationPermissionsUseCase> {
  /**
   * parameters is unused; both dependencies come from scope.h, and a result of another type fails
   * the cast with ClassCastException.
   */
  override fun invoke(scope: a, parameters: m.a.b.i.a): RequestLocationPermissionsUseCase {
    return RequestLocationPermissionsUseCase(scope.h(PermissionManager::class, null, null) as PermissionManager,
            scope.h(LocationSettings::class, null, null) as LocationSettings)
  }
}
