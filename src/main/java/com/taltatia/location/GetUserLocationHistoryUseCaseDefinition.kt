package com.taltatia.location

import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase
import com.taltatia.settings.LocationSettings
import kotlinx.coroutines.Dispatchers

/**
 * Definition creating the [GetUserLocationHistoryUseCase] from the scope's dependencies.
 */
internal val getUserLocationHistoryUseCaseDefinition: m.a.b.l.a.(m.a.b.i.a) -> GetUserLocationHistoryUseCase = { parameters ->
    GetUserLocationHistoryUseCase(
            locationSettings = h(LocationSettings::class, null, null),
            dispatcher = Dispatchers.IO
    )
}
