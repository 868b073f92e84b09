package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase
import com.taltatia.settings.LocationSettings

/**
 * Definition creating the [SetManualUserLocationUseCase] from the scope's dependencies.
 */
internal val setManualUserLocationUseCaseDefinition: Scope.(ParametersHolder) -> SetManualUserLocationUseCase = { parameters ->
    SetManualUserLocationUseCase(
            locationSettings = get(LocationSettings::class, null, null),
            setUserLocationObservableUseCase = get(SetUserLocationObservableUseCase::class, null, null)
    )
}
