package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase
import com.taltatia.settings.LocationSettings
import kotlinx.coroutines.Dispatchers

/**
 * Definition creating the [GetUserLocationHistoryUseCase] from the scope's dependencies.
 */
internal val getUserLocationHistoryUseCaseDefinition: Scope.(ParametersHolder) -> GetUserLocationHistoryUseCase = { parameters ->
    GetUserLocationHistoryUseCase(
            locationSettings = get(LocationSettings::class, null, null),
            ioDispatcher = Dispatchers.IO
    )
}
