/*
 * Supplies Koin with the Rx version of GetDistanceToLocationUseCase, resolving the plain use case
 * from the current scope and pairing it with RxJava's IO scheduler.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDistanceToLocationRxUseCaseDefinition : Lambda<GetDistanceToLocationRxUseCase>(2), Function2<Scope, ParametersHolder, GetDistanceToLocationRxUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetDistanceToLocationRxUseCase {
      val getDistanceToLocationUseCase = scope.get<GetDistanceToLocationUseCase>(GetDistanceToLocationUseCase::class, null, null)
      // Schedulers.io() returns RxJava's shared IO scheduler, so every instance built here gets
      // the same scheduler rather than a new thread pool.
      val scheduler: Scheduler = Schedulers.io()
      return GetDistanceToLocationRxUseCase(
          getDistanceToLocationUseCase,
          scheduler
      )
  }
}
