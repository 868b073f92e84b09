/*
 * Builds GetDistanceToLocationUseCase for Koin from the last-user-location use case in the scope
 * and a distance calculator.
 */
package com.taltatia.location

import com.taltatia.location.domain.DistanceCalculator
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDistanceToLocationUseCaseDefinition : Lambda<GetDistanceToLocationUseCase>(2), Function2<Scope, ParametersHolder, GetDistanceToLocationUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetDistanceToLocationUseCase {
      // The DistanceCalculator is constructed here, not fetched with scope.get, so this use case
      // never receives a calculator registered with Koin.
      return GetDistanceToLocationUseCase(
          scope.get<GetLastUserLocationUseCase>(GetLastUserLocationUseCase::class, null, null),
          DistanceCalculator()
      )
  }
}
