/*
 * Passes a push token to the Adjust event handler unchanged, without any checks.
 */
package app.push

import app.adjust.AdjustEventHandler

class AdjustPushTokenSender(private val adjustTracker: AdjustEventHandler) {

    fun sendPushToken(pushToken: String) {
        adjustTracker.setPushToken(pushToken)
    }
}
