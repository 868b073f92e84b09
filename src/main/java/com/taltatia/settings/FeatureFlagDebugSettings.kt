package com.taltatia.settings

import app.preferences.KeyValueStore

/**
 * Feature flag values keyed by flag name in the given storage (the debug overrides live in
 * "debug_feature_flags"). A null value means the flag is not set; storing null removes it.
 */
class FeatureFlagDebugSettings(private val featureFlagDebugStorageBackend: KeyValueStore) {
    operator fun get(flagName: String): Boolean? =
        if (featureFlagDebugStorageBackend.contains(flagName)) featureFlagDebugStorageBackend.getBoolean(flagName, false) else null

    operator fun set(flagName: String, value: Boolean?) {
        if (value == null) featureFlagDebugStorageBackend.remove(flagName) else featureFlagDebugStorageBackend.putBoolean(flagName, value)
    }
}
