package app.push.token

import kotlin.Result

/**
 * Provides access to the FCM token.
 */
interface TokenResultSource {
    /**
     * Failures come back as a failed Result instead of being thrown.
     */
    suspend fun getFcmTokenResult(): Result<String>
    suspend fun getFcmTokenResultFlow(): Result<String>
}
