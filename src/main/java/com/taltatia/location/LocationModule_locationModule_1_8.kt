package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_8 : Lambda<GetLastUserLocationRxUseCase>(2), Function2<a, m.a.b.i.a, GetLastUserLocationRxUseCase> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): GetLastUserLocationRxUseCase {
      val getLastUserLocationUseCase = scope.h(GetLastUserLocationUseCase::class, null, null) as GetLastUserLocationUseCase
      // The scheduler is always Schedulers.io(), not resolved through scope.h, so this wrapper
      // shares RxJava's IO pool with the other Rx use cases.
      val scheduler: Scheduler = Schedulers.io()
      return GetLastUserLocationRxUseCase(getLastUserLocationUseCase, scheduler)
  }
}
