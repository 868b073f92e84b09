/*
 * Holds one queued event with its JSON payload, timestamps and number of tries.
 */
package app.eventqueue

import java.time.ZonedDateTime

class QueuedEvent(
    val id: Long,
    val name: String,
    val eventJson: String,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val tries: Int
)
