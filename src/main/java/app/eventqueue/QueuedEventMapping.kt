/*
 * Converts queued events to and from the database entity by copying all six fields one to one, so
 * id, timestamps and try count come back unchanged after a round trip.
 */
package app.eventqueue

import app.eventqueue.db.QueuedEventEntity

fun QueuedEvent.toEntity(): QueuedEventEntity {
    return QueuedEventEntity(
        id = this.id,
        name = this.name,
        eventJson = this.eventJson,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        tries = this.tries
    )
}

fun QueuedEventEntity.toQueuedEvent(): QueuedEvent {
    return QueuedEvent(
        id = this.id,
        name = this.name,
        eventJson = this.eventJson,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        tries = this.tries
    )
}
