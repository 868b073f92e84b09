package app.settings

/** The app's UserSettings under the name this package's callers use. */
typealias UserSettings = com.taltatia.settings.UserSettings
