/*
 * Stores an indexed list of ints: a size value plus one entry per index, keyed flash_msg_ followed
 * by the index.
 */
package com.taltatia.settings

import app.preferences.KeyValueStore
import app.prefs.IntSettingDelegate as IntDelegate

class InAppMessagesHistory(
    private val settingsStorageBackend: KeyValueStore
){
    var size by IntDelegate(settingsStorageBackend, "size", 0)

    operator fun get(i: Int): Int {
        // An index never written reads as 0.
        return settingsStorageBackend.getInt("flash_msg_$i", 0)
    }

    operator fun set(i: Int, value: Int) {
        settingsStorageBackend.putInt("flash_msg_$i", value)
    }
}
