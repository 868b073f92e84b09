package flags

import app.brochure9.AppUpdateId
import app.preferences.KeyValueStore

/**
 * Show counts of the soft app update prompts, one per prompt id, in the preference storage that
 * PreferencesSettings hands out as its feature flags. A prompt not yet shown counts 0.
 */
class FeatureFlags(private val storage: KeyValueStore) {

    fun getCount(id: AppUpdateId): Long = storage.getLong(VIEW_COUNT_PREFIX + id.stringId, 0L)

    fun setCount(id: AppUpdateId, count: Long) {
        storage.putLong(VIEW_COUNT_PREFIX + id.stringId, count)
    }

    private companion object {
        const val VIEW_COUNT_PREFIX = "appUpdateViewCount_"
    }
}
