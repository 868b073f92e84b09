package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import m.a.b.c
import m.a.b.j.a

/**
 * Inject GetLastUserLocationUseCase from Koin
 */
class InjectGetLastUserLocationUseCase(private val thisInject: c,
                                       private val qualifier: a?,
                                       private val parameters: (() -> m.a.b.i.a)?) : () -> GetLastUserLocationUseCase {


    /**
     * Lookup runs on every invoke, not at construction, so a missing definition surfaces at the
     * first call.
     */
    override fun invoke(): GetLastUserLocationUseCase = thisInject.getKoin().e().l().h(GetLastUserLocationUseCase::class, qualifier, parameters)
}
