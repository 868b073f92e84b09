package com.taltatia.location

import com.taltatia.settings.AppSettings
import com.taltatia.settings.LocationSettings

/**
 * Definition providing the [LocationSettings] held by the [AppSettings].
 */
internal val locationSettingsDefinition: m.a.b.l.a.(m.a.b.i.a) -> LocationSettings = { parameters ->
    h<AppSettings>(AppSettings::class, null, null).location
}
