package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
import com.taltatia.settings.LocationSettings
import kotlinx.coroutines.Dispatchers

/**
 * Definition creating the [GetManualUserLocationUseCase] from the scope's dependencies.
 */
internal val getManualUserLocationUseCaseDefinition: Scope.(ParametersHolder) -> GetManualUserLocationUseCase = { parameters ->
    GetManualUserLocationUseCase(
            defaultUserLocation = get<ApplicationConfig>(ApplicationConfig::class, null, null).defaultLocation,
            locationSettings = get(LocationSettings::class, null, null),
            ioDispatcher = Dispatchers.IO
    )
}
