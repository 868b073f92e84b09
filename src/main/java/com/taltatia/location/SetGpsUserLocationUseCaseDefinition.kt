package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [SetGpsUserLocationUseCase] from the scope's dependencies.
 */
internal val setGpsUserLocationUseCaseDefinition: Scope.(ParametersHolder) -> SetGpsUserLocationUseCase = { parameters ->
    SetGpsUserLocationUseCase(locationSettings = get(LocationSettings::class, null, null))
}
