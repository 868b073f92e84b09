package com.taltatia.location

import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [SetGpsUserLocationUseCase] from the scope's dependencies.
 */
internal val setGpsUserLocationUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> SetGpsUserLocationUseCase = { parameters ->
    SetGpsUserLocationUseCase(locationSettings = h(LocationSettings::class, null, null))
}
