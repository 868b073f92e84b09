/*
 * Holds a random session id that can be replaced with a fresh one.
 */
package app.session

import app.common.UuidProvider

class SessionIdHolder {

    var sessionId: String = UuidProvider.generateUuid()
        private set

    fun resetSessionId() {
        sessionId = UuidProvider.generateUuid()
    }
}
