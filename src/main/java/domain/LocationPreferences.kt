package domain

/** The app's LocationPreferences under the name this package's callers use. */
typealias LocationPreferences = com.taltatia.settings.LocationSettings
