package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_6 : Lambda<GetUserLocationRxUseCase>(2), Function2<a, m.a.b.i.a, GetUserLocationRxUseCase> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): GetUserLocationRxUseCase {
    val getUserLocationUseCase = scope.h(GetUserLocationUseCase::class, null, null) as GetUserLocationUseCase
    // The wrapped use case comes from scope.h while the scheduler is always Schedulers.io(),
    // matching the other Rx use case factories here.
    val scheduler: Scheduler = Schedulers.io()
    return GetUserLocationRxUseCase(
            getUserLocationUseCase,
            scheduler
        )
  }
}
