package app.settings

/** The app's AbTestsSettings under the name this package's callers use. */
typealias AbTestsSettings = com.taltatia.settings.ABTestsSettings
