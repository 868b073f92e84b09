package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import m.a.b.c
import m.a.b.j.a

/**
 * Inject GetLocationModeUseCase from Koin
 */
class InjectGetLocationModeUseCase(private val thisInject: c,
                                   private val qualifier: a?,
                                   private val parameters: (() -> m.a.b.i.a)?) : () -> GetLocationModeUseCase {


    /**
     * The parameters lambda is handed on unevaluated; this class itself never calls or inspects
     * it.
     */
    override fun invoke(): GetLocationModeUseCase = thisInject.getKoin().e().l().h(GetLocationModeUseCase::class, qualifier, parameters)
}
