/*
 * Gives Koin a GetLastUserLocationRxUseCase built from the scoped GetLastUserLocationUseCase and
 * RxJava's IO scheduler; the plain use case must have a definition in the scope, or the lookup
 * throws.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLastUserLocationRxUseCaseDefinition : Lambda<GetLastUserLocationRxUseCase>(2), Function2<Scope, ParametersHolder, GetLastUserLocationRxUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetLastUserLocationRxUseCase {
      val getLastUserLocationUseCase = scope.get<GetLastUserLocationUseCase>(GetLastUserLocationUseCase::class, null, null)
      // The scheduler is fixed here rather than resolved from Koin, so it cannot be replaced
      // through the scope.
      val scheduler: Scheduler = Schedulers.io()
      return GetLastUserLocationRxUseCase(getLastUserLocationUseCase, scheduler)
  }
}
