package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import m.a.b.c
import m.a.b.j.a

/**
 * Inject GetLocationPermissionOptInStateUseCase from Koin
 */
class InjectGetLocationPermissionOptInStateUseCase(private val thisInject: c,
                                                   private val qualifier: a?,
                                                   private val parameters: (() -> m.a.b.i.a)?) : () -> GetLocationPermissionOptInStateUseCase {


    /**
     * A null qualifier selects the unqualified definition; a non-null one must match a qualifier
     * used when declaring it.
     */
    override fun invoke(): GetLocationPermissionOptInStateUseCase = thisInject.getKoin().e().l().h(GetLocationPermissionOptInStateUseCase::class, qualifier, parameters)
}
