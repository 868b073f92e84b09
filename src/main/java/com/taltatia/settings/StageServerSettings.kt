/*
 * Holds optional stage server endpoint overrides, each kept as a nullable string in the given
 * storage backend under its own key.
 */
package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.StringSettingDelegate as StringDelegate

class StageServerSettings(stageServerHistoryStorageBackend: SettingsStorageBackend) {

    companion object {
        const val SHARED_PREFERENCES_NAME = "stager"
    }

    /**
     * Each property reads null until it is assigned; writing it stores the value through the
     * delegate.
     */
    var destinationsApi: String? by StringDelegate(stageServerHistoryStorageBackend, "destinationsApi", null)

    var contentApi: String? by StringDelegate(stageServerHistoryStorageBackend, "contentApi", null)

    var dclApi: String? by StringDelegate(stageServerHistoryStorageBackend, "dclApi", null)

    var portalApi: String? by StringDelegate(stageServerHistoryStorageBackend, "portalApi", null)

    var dynamicBrochureBaseUrl: String? by StringDelegate(stageServerHistoryStorageBackend, "dynamicBrochureBaseUrl", null)

}
