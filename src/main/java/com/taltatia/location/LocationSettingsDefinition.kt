package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.taltatia.settings.AppSettings
import com.taltatia.settings.LocationSettings

/**
 * Definition providing the [LocationSettings] held by the [AppSettings].
 */
internal val locationSettingsDefinition: Scope.(ParametersHolder) -> LocationSettings = { parameters ->
    get<AppSettings>(AppSettings::class, null, null).location
}
