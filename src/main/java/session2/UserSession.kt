/*
 * Sealed session states: new, with only a start time, or active, also tracking last activity.
 */
package session2

import app.common.UuidProvider
import java.time.ZonedDateTime

sealed class UserSession(
    open val sessionId: String = UuidProvider.generateUuid(),
    open val startTime: ZonedDateTime,
) {

    class NewSession(
        override val startTime: ZonedDateTime,
    ) : UserSession(startTime = startTime)

    data class Active(
        override val sessionId: String = UuidProvider.generateUuid(),
        override val startTime: ZonedDateTime = ZonedDateTime.now(),
        val lastActivityTime: ZonedDateTime = startTime,
    ) : UserSession(sessionId, startTime)
}
