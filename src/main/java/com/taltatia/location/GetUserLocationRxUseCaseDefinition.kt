/*
 * Supplies Koin with GetUserLocationRxUseCase, which wraps the scoped GetUserLocationUseCase and
 * runs on RxJava's IO scheduler.
 */
package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserLocationRxUseCaseDefinition : Lambda<GetUserLocationRxUseCase>(2), Function2<Scope, ParametersHolder, GetUserLocationRxUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserLocationRxUseCase {
    // This lookup runs on every invoke; whether the same instance comes back depends on whether
    // GetUserLocationUseCase is registered as a single or a factory.
    val getUserLocationUseCase = scope.get<GetUserLocationUseCase>(GetUserLocationUseCase::class, null, null)
    val scheduler: Scheduler = Schedulers.io()
    return GetUserLocationRxUseCase(
            getUserLocationUseCase,
            scheduler
        )
  }
}
