package debug

/** The feature flag debug overrides under the name this package's callers use. */
typealias FeatureFlagDebugSettings = com.taltatia.settings.FeatureFlagDebugSettings
