package com.taltatia.settings

import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.IntSettingDelegate as IntDelegate

internal class InAppMessagesHistory(
    private val settingsStorageBackend: SettingsStorageBackend
){
    var size by IntDelegate(settingsStorageBackend, "size", 0)

    /**
     * Unwritten indices read as 0. Indexing does not check or change size.
     */
    operator fun get(i: Int): Int {
        return settingsStorageBackend.readInt("flash_msg_$i", 0)
    }

    operator fun set(i: Int, value: Int) {
        settingsStorageBackend.saveInt("flash_msg_$i", value)
    }
}
