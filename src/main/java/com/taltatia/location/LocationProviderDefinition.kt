/*
 * Assembles the LocationProvider for Koin. It passes in the platform location source, an address
 * resolver, the permission manager, the application state, the location settings, the configured
 * default location and a coroutine dispatcher for blocking work.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationProviderDefinition : Lambda<LocationProvider>(2), Function2<Scope, ParametersHolder, LocationProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): LocationProvider {
      // Only defaultLocation is read from ApplicationConfig, at creation time, and the config
      // object itself is not passed on. Dispatchers.IO is supplied directly rather than resolved,
      // so it cannot be swapped through the scope.
      return LocationProvider(
          scope.get<PlatformLocationProvider>(PlatformLocationProvider::class, null, null),
          scope.get<AddressResolver>(AddressResolver::class, null, null),
          scope.get<PermissionManager>(PermissionManager::class, null, null),
          scope.get<ApplicationState>(ApplicationState::class, null, null),
          scope.get<LocationSettings>(LocationSettings::class, null, null),
          scope.get<ApplicationConfig>(ApplicationConfig::class, null, null).defaultLocation,
          Dispatchers.IO
      )
  }
}
