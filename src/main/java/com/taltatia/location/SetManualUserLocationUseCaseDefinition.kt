package com.taltatia.location

import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [SetManualUserLocationUseCase] from the scope's dependencies.
 */
internal val setManualUserLocationUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> SetManualUserLocationUseCase = { parameters ->
    SetManualUserLocationUseCase(
            locationSettings = h(LocationSettings::class, null, null),
            setUserLocationObservableUseCase = h(SetUserLocationObservableUseCase::class, null, null)
    )
}
