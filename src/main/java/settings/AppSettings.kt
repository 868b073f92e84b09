package settings

/** The app's AppSettings under the name this package's callers use. */
typealias AppSettings = com.taltatia.settings.AppSettings
