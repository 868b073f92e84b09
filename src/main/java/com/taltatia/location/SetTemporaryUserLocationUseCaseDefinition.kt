package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.SetTemporaryUserLocationUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [SetTemporaryUserLocationUseCase] from the scope's dependencies.
 */
internal val setTemporaryUserLocationUseCaseDefinition: Scope.(ParametersHolder) -> SetTemporaryUserLocationUseCase = { parameters ->
    SetTemporaryUserLocationUseCase(locationSettings = get(LocationSettings::class, null, null))
}
