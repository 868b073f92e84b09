package app.settings

/** The app's StageServerSettings under the name this package's callers use. */
typealias StageServerSettings = com.taltatia.settings.StageServerSettings
