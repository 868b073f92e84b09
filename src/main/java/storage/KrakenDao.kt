package storage

import model.ContentItemDto

/**
 * The table of Kraken events not yet delivered (KrakenRoomDatabase).
 */
interface KrakenDao {
    fun insert(event: ContentItemDto): Long

    /** The stored events, oldest first. */
    fun loadAll(): List<ContentItemDto>

    fun delete(ids: List<Long>)

    fun updateRetries(id: Long, retries: Int)
}
