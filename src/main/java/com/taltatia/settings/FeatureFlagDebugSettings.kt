package com.taltatia.settings

import app.brochure9.AppUpdateId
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

    /**
     * How often the app update with this id was shown; 0 until it is first counted.
     */
    fun getCount(id: AppUpdateId): Long = featureFlagDebugStorageBackend.getLong(VIEW_COUNT_PREFIX + id.stringId, 0L)

    fun setCount(id: AppUpdateId, count: Long) {
        featureFlagDebugStorageBackend.putLong(VIEW_COUNT_PREFIX + id.stringId, count)
    }

    private companion object {
        const val VIEW_COUNT_PREFIX = "appUpdateViewCount_"
    }
}
