package com.taltatia.location

import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [GetLocationModeUseCase] from the scope's dependencies.
 */
internal val getLocationModeUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> GetLocationModeUseCase = { parameters ->
    GetLocationModeUseCase(locationSettings = h(LocationSettings::class, null, null))
}
