package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_9 : Lambda<GetLastUserLocationUseCase>(2), Function2<a, m.a.b.i.a, GetLastUserLocationUseCase> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): GetLastUserLocationUseCase {
      // Takes the same three dependency types, in the same order, as GetUserLocationUseCase;
      // whether both get one shared instance depends on what scope.h returns.
      return GetLastUserLocationUseCase(
          scope.h(LocationProvider::class, null, null) as LocationProvider,
          scope.h(LocationSettings::class, null, null) as LocationSettings,
          scope.h(GetManualUserLocationUseCase::class, null, null) as GetManualUserLocationUseCase
      )
  }
}
