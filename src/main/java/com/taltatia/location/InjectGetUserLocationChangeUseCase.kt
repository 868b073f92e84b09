package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase
import m.a.b.c
import m.a.b.j.a

/**
 * Inject GetUserLocationChangeUseCase from Koin
 */
class InjectGetUserLocationChangeUseCase(private val thisInject: c,
                                         private val qualifier: a?,
                                         private val parameters: (() -> m.a.b.i.a)?) : () -> GetUserLocationChangeUseCase {


    /**
     * Nothing is cached here: whether repeated calls share one instance depends on how the type is
     * declared.
     */
    override fun invoke(): GetUserLocationChangeUseCase = thisInject.getKoin().e().l().h(GetUserLocationChangeUseCase::class, qualifier, parameters)
}
