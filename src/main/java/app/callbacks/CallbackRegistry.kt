/*
 * Lets a caller register a share callback under a fresh id and later take it back once; unknown
 * ids are logged and give null.
 */
package app.callbacks

import app.common.UuidProvider
import app.share.ShareCallback
import app.logging.Logger

// Keeps callbacks under generated ids until they are taken.
class CallbackRegistry {
    private val callbacks: MutableMap<String, ShareCallback?> = HashMap()

    fun register(action: ShareCallback): String {
        val id: String = UuidProvider.generateUuid()
        callbacks[id] = action
        return id
    }

    fun take(id: String): ShareCallback? {
        if (!callbacks.containsKey(id)) Logger.log("Could not find callback with the id $id")
        // apply returns the value read before removal.
        return callbacks[id].apply { callbacks.remove(id) }
    }
}
