package com.taltatia.location

import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_4 : Lambda<GetDistanceToLocationRxUseCase>(2), Function2<a, m.a.b.i.a, GetDistanceToLocationRxUseCase> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): GetDistanceToLocationRxUseCase {
      val getDistanceToLocationUseCase = scope.h(GetDistanceToLocationUseCase::class, null, null) as GetDistanceToLocationUseCase
      // The scheduler is fixed to Schedulers.io(), RxJava's shared IO pool that grows on demand,
      // rather than resolved through scope.h like the wrapped use case.
      val scheduler: Scheduler = Schedulers.io()
      return GetDistanceToLocationRxUseCase(
          getDistanceToLocationUseCase,
          scheduler
      )
  }
}
