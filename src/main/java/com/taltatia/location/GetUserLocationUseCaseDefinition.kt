/*
 * Builds GetUserLocationUseCase for Koin from the same three scoped dependencies that
 * GetLastUserLocationUseCase receives: the location provider, the location settings and the
 * manual-location use case.
 */
package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserLocationUseCaseDefinition : Lambda<GetUserLocationUseCase>(2), Function2<Scope, ParametersHolder, GetUserLocationUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserLocationUseCase {
      // If any of these types has no definition in the scope, Koin throws during resolution and
      // the use case is not created.
      return GetUserLocationUseCase(
          scope.get<LocationProvider>(LocationProvider::class, null, null),
          scope.get<LocationSettings>(LocationSettings::class, null, null),
          scope.get<GetManualUserLocationUseCase>(GetManualUserLocationUseCase::class, null, null)
      )
  }
}
