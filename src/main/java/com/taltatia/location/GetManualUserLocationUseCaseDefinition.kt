package com.taltatia.location

import com.taltatia.common.app.ApplicationConfig
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
import com.taltatia.settings.LocationSettings
import kotlinx.coroutines.Dispatchers

/**
 * Definition creating the [GetManualUserLocationUseCase] from the scope's dependencies.
 */
internal val getManualUserLocationUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> GetManualUserLocationUseCase = { parameters ->
    GetManualUserLocationUseCase(
            defaultUserLocation = h<ApplicationConfig>(ApplicationConfig::class, null, null).defaultLocation,
            locationSettings = h(LocationSettings::class, null, null),
            dispatcher = Dispatchers.IO
    )
}
