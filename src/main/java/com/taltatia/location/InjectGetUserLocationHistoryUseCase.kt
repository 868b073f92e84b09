package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase
import m.a.b.c
import m.a.b.j.a

/**
 * Inject GetUserLocationHistoryUseCase from Koin
 */
class InjectGetUserLocationHistoryUseCase(private val thisInject: c,
                                          private val qualifier: a?,
                                          private val parameters: (() -> m.a.b.i.a)?) : () -> GetUserLocationHistoryUseCase {


    /**
     * Being a plain () -> T, this can be passed wherever a lazy provider of the use case is
     * expected.
     */
    override fun invoke(): GetUserLocationHistoryUseCase = thisInject.getKoin().e().l().h(GetUserLocationHistoryUseCase::class, qualifier, parameters)
}
