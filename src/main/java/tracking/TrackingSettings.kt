package tracking

/** The app's TrackingSettings under the name this package's callers use. */
typealias TrackingSettings = com.taltatia.settings.TrackingSettings
