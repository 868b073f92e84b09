/*
 * Builds GetLastUserLocationUseCase for Koin by resolving three collaborators from the scope: the
 * location provider, the location settings and the manual-location use case.
 */
package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLastUserLocationUseCaseDefinition : Lambda<GetLastUserLocationUseCase>(2), Function2<Scope, ParametersHolder, GetLastUserLocationUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetLastUserLocationUseCase {
      // Arguments follow constructor order; each get with a null qualifier and null parameters
      // selects the unqualified definition for that type.
      return GetLastUserLocationUseCase(
          scope.get<LocationProvider>(LocationProvider::class, null, null),
          scope.get<LocationSettings>(LocationSettings::class, null, null),
          scope.get<GetManualUserLocationUseCase>(GetManualUserLocationUseCase::class, null, null)
      )
  }
}
