package com.taltatia.location

import com.taltatia.android.location.PlatformLocationProvider
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.app.ApplicationState
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.AddressResolver
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import m.a.b.l.a

internal object LocationModule_locationModule_1_3 : Lambda<LocationProvider>(2), Function2<a, m.a.b.i.a, LocationProvider> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): LocationProvider {
      // Arguments are positional and follow LocationProvider's constructor order. Only
      // defaultLocation is taken from ApplicationConfig, read once at build time, and the
      // dispatcher is always Dispatchers.IO rather than fetched through scope.h.
      return LocationProvider(
          scope.h(PlatformLocationProvider::class, null, null) as PlatformLocationProvider,
          scope.h(AddressResolver::class, null, null) as AddressResolver,
          scope.h(PermissionManager::class, null, null) as PermissionManager,
          scope.h(ApplicationState::class, null, null) as ApplicationState,
          scope.h(LocationSettings::class, null, null) as LocationSettings,
          (scope.h(ApplicationConfig::class, null, null) as ApplicationConfig).defaultLocation,
          Dispatchers.IO
      )
  }
}
