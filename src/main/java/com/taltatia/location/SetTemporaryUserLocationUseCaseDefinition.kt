package com.taltatia.location

import com.taltatia.location.domain.usecase.SetTemporaryUserLocationUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [SetTemporaryUserLocationUseCase] from the scope's dependencies.
 */
internal val setTemporaryUserLocationUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> SetTemporaryUserLocationUseCase = { parameters ->
    SetTemporaryUserLocationUseCase(locationSettings = h(LocationSettings::class, null, null))
}
