package storage

import model.ContentItemDto

/**
 * Keeps the tracked Kraken events until the dispatcher has sent them; an event whose batch could
 * not be sent stays stored with one more retry counted.
 */
class KrakenEventRepository(private val krakenDao: KrakenDao) {

    suspend fun insert(event: ContentItemDto) {
        krakenDao.insert(event)
    }

    suspend fun loadAll(): List<ContentItemDto> = krakenDao.loadAll()

    suspend fun delete(events: List<ContentItemDto>) {
        krakenDao.delete(events.map { it.id })
    }

    suspend fun saveUndelivered(event: ContentItemDto) {
        krakenDao.updateRetries(event.id, event.retries + 1)
    }
}
