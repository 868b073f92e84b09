package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import m.a.b.c
import m.a.b.j.a

/**
 * Inject GetUserLocationRxUseCase from Koin
 */
class InjectGetUserLocationRxUseCase(private val thisInject: c,
                                     private val qualifier: a?,
                                     private val parameters: (() -> m.a.b.i.a)?) : () -> GetUserLocationRxUseCase {


    /**
     * Qualifier and parameters are fixed at construction, so every call repeats the same lookup.
     */
    override fun invoke(): GetUserLocationRxUseCase = thisInject.getKoin().e().l().h(GetUserLocationRxUseCase::class, qualifier, parameters)
}
