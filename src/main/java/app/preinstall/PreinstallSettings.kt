/*
 * Exposes two nullable string settings kept in the given key-value store under fixed keys, each
 * null until written. PreinstallConfigResolver reads them and fills them from defaults.
 */
package app.preinstall

import androidx.compose.runtime.internal.StabilityInferred
import app.preferences.KeyValueStore
import app.prefs.StringSettingDelegate

@StabilityInferred(parameters = 0)
class PreinstallSettings(preinstallSettingsStorageBackend: KeyValueStore) {
    var preinstallCampaignName by StringSettingDelegate(
        settingsStorageBackend = preinstallSettingsStorageBackend,
        key = "preinstall_campaign_name",
        defaultValue = null
    )
    var defaultAdjustTrackerToken by StringSettingDelegate(
        settingsStorageBackend = preinstallSettingsStorageBackend,
        key = "adjust_default_tracker_token",
        defaultValue = null
    )

    companion object
}
