/*
 * Holds on/off switches, opt-out flags, counters and one optional number for outside services as
 * mutable properties. Each property is delegated to a setting delegate that is built from the
 * single storage backend passed in, a fixed storage key and, for every property except the last, a
 * default value. The class keeps no fields of its own, so every read and write goes through those
 * delegates.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.BooleanSettingDelegate as BooleanDelegate
import app.prefs.IntSettingDelegate as IntDelegate
import app.prefs.LongSettingDelegate as LongDelegate
import app.prefs.NullableIntSettingDelegate as NullableIntDelegate

class ThirdPartySettings(settingsStorageBackend: SettingsStorageBackend) {

    /**
     * Only the first two switches default to true; every other Boolean in this class defaults to
     * false until something is written.
     */
    var isAdjustEnabled: Boolean by BooleanDelegate(settingsStorageBackend, "adjustEnabled", true)
    var isFacebookEnabled: Boolean by BooleanDelegate(settingsStorageBackend, "facebookEnabled", true)
    var isApptimizeDebugMode: Boolean by BooleanDelegate(settingsStorageBackend, "apptimizeDebugModeEnabled", false)
    var isAgofOptOut: Boolean by BooleanDelegate(settingsStorageBackend, "key_agof_is_opted_out", false)
    var isAppNexusOptOut: Boolean by BooleanDelegate(settingsStorageBackend, "appnexus_opt_out", false)
    var isFirebaseOptOut: Boolean by BooleanDelegate(settingsStorageBackend, "key_fabric_is_opted_out", false)
    var isLocalyticsOptOut: Boolean by BooleanDelegate(settingsStorageBackend, "isLocalyticsOptedOut", false)
    var isZendeskOptOut: Boolean by BooleanDelegate(settingsStorageBackend, "zendesk_opt_out", false)
    var isRadarOptOut: Boolean by BooleanDelegate(settingsStorageBackend, "radar_opt_out", false)

    var adjustBrochureViewCount: Int by IntDelegate(settingsStorageBackend, "adjustBrochureViewCount", 0)
    /**
     * Unlike the Int view counter above, this counter is a Long, and its key lacks the prefix that
     * the neighbouring keys carry.
     */
    var adjustAppStartCount: Long by LongDelegate(settingsStorageBackend, "AppStartCount", 0L)
    var adjustInstallationTracked: Boolean by BooleanDelegate(settingsStorageBackend, "adjustInstallationIsTracked", false)

    /**
     * The nullable delegate is given no default, so this property can read as null instead of
     * falling back to a number.
     */
    var localyticsRandomFigure: Int? by NullableIntDelegate(settingsStorageBackend, "profileAttrRandomFigureStorageKey")
}
