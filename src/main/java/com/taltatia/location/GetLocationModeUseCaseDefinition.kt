package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [GetLocationModeUseCase] from the scope's dependencies.
 */
internal val getLocationModeUseCaseDefinition: Scope.(ParametersHolder) -> GetLocationModeUseCase = { parameters ->
    GetLocationModeUseCase(locationSettings = get(LocationSettings::class, null, null))
}
