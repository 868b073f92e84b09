package com.taltatia.location

import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.settings.LocationSettings
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_7 : Lambda<GetUserLocationUseCase>(2), Function2<a, m.a.b.i.a, GetUserLocationUseCase> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): GetUserLocationUseCase {
      // Arguments are positional and must follow the constructor order; any scope.h result of the
      // wrong type fails its cast with ClassCastException.
      return GetUserLocationUseCase(
          scope.h(LocationProvider::class, null, null) as LocationProvider,
          scope.h(LocationSettings::class, null, null) as LocationSettings,
          scope.h(GetManualUserLocationUseCase::class, null, null) as GetManualUserLocationUseCase
      )
  }
}
