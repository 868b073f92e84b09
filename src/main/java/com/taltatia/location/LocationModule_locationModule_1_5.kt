package com.taltatia.location

import com.taltatia.location.domain.DistanceCalculator
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_5 : Lambda<GetDistanceToLocationUseCase>(2), Function2<a, m.a.b.i.a, GetDistanceToLocationUseCase> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): GetDistanceToLocationUseCase {
      // DistanceCalculator is constructed directly, not fetched through scope.h, so each use case
      // built here holds its own new instance.
      return GetDistanceToLocationUseCase(
          scope.h(GetLastUserLocationUseCase::class, null, null) as GetLastUserLocationUseCase,
          DistanceCalculator()
      )
  }
}
