package app.settings

/** The app's InstallTrackingSettings under the name this package's callers use. */
typealias InstallTrackingSettings = com.taltatia.settings.InstallationTrackingSettings
