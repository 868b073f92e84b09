/*
 * Stores saved entries, each keyed by a serialized search target and a value, together with their
 * content rows in a Room database, and offers suspend lookups, writes and Flow observers over
 * them. Entry rows go through brochureDao and content rows through favoriteDao, linked by the id
 * that an entry upsert returns. Writes with several steps run through runInTransaction on
 * transactionContext. Both write paths read the stored content first, so each row's acknowledged
 * flag survives the rewrite.
 */
package app.favorites

import com.taltatia.common.cache.CacheManager
import com.taltatia.core.favorites.db.FavoritesRoomDatabase
import favorites.brochureToFavoriteEntity
import favorites.offerToFavoriteEntity
import favorites.toBrochureEntity
import favorites.toFavoriteEntity
import favorites.toFavoriteEntityWithBrochures
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.brochure9.Favorite
import app.brochure9.FavoriteItem.FavoriteBrochure
import app.brochure9.SearchTarget
import app.brochure9.SimpleFavorite
import app.brochure9.serialize
import app.core.runInTransaction

class FavoritesRepository(
    cacheManager: CacheManager,
    private val database: FavoritesRoomDatabase,
    private val defaultDispatcher: CoroutineContext,
    private val transactionContext: CoroutineContext,
) {
    init {
        // Wipe the favorites database whenever the cache gets cleared
        cacheManager.addListener { database.clearAllTables() }
    }

    /**
     * Loads the entry row first, then appends the content rows fetched by its id to its brochures
     * list before converting. Returns null when no entry matches.
     */
    suspend fun fetchEntry(type: SearchTarget, value: String): SimpleFavorite? =
        database.brochureDao().getFavoriteByTypeAndValue(type.serialize(), value)?.apply {
            brochures.addAll(database.favoriteDao().getFavoriteResults(this.id))
        }?.toBrochureEntity()

    suspend fun findIdentifier(type: SearchTarget, value: String) =
        database.brochureDao().getBrochureId(type.serialize(), value)

    suspend fun getAllEntries(): List<SimpleFavorite> {
        val reminders = database.brochureDao().getAll()
        // The DAO query runs in the caller's context; only the mapping of rows to domain objects
        // moves onto defaultDispatcher.
        return withContext(defaultDispatcher) { reminders.map { it.toBrochureEntity() } }
    }

    suspend fun syncBrochure(p: SimpleFavorite) =
        runInTransaction(database, transactionContext) {
            // Takes a snapshot of every content row, not just this entry's, before the upsert so
            // acknowledged flags can be copied over. Content with no stored match gets false, and
            // each row links to the id the entry upsert returns.
            val existingContents = database.favoriteDao().getAll()
            val brochureId = database.brochureDao().upsert(p.toFavoriteEntityWithBrochures())
            // Keep the acknowledged state of contents that were already stored
            p.contents.forEach { offer ->
                val isAcknowledged = existingContents.find { offer.id.stringId == it.contentId }
                    ?.isAcknowledged
                    ?: false
                database.favoriteDao().upsert(offer.offerToFavoriteEntity(brochureId, isAcknowledged))
            }
        }

    /**
     * A count of exactly 1 gives true and 0 gives false; any other count, for example 2 duplicate
     * rows, gives null.
     */
    suspend fun isFavorite(brochureId: String): Boolean? = when (
        database.favoriteDao().countBrochures(brochureId)
    ) {
        1 -> true
        0 -> false
        else -> null
    }

    suspend fun hasFavorite(type: String, value: String) =
        database.brochureDao().countByTypeAndValue(type, value) > 0

    suspend fun removeFavorite(brochureId: String) {
        database.favoriteDao().deleteBrochure(brochureId)
    }

    fun observeFavorite(brochureId: String): Flow<Boolean?> =
        database.favoriteDao().observeBrochureCount(brochureId).map {
            when (it) {
                1 -> true
                0 -> false
                else -> null
            }
        }

    /**
     * flowOn applies only to the DAO flow upstream of it, so the mapping after it runs in the
     * collector's context.
     */
    fun observeEntries(type: String? = null) = if (type != null) {
        database.brochureDao().observeByType(type)
    } else {
        database.brochureDao().observeAll()
    }.flowOn(defaultDispatcher)
        .map { remindersFavorites -> remindersFavorites.map { it.toBrochureEntity() } }

    fun observeHasEntry(type: String, value: String) =
        database.brochureDao().observeCountByTypeAndValue(type, value).map { it > 0 }

    fun observeCount() = database.favoriteDao().observeCount()

    suspend fun removeEntry(type: SearchTarget, value: String) =
        runInTransaction(database, transactionContext) {
            // When no entry matches, the block returns early and deletes nothing; otherwise the
            // content rows are deleted before their entry row.
            val entity =
                database.brochureDao().getFavoriteByTypeAndValue(type.serialize(), value)
                    ?: return@runInTransaction
            database.favoriteDao().deleteFavorite(entity.id)
            database.brochureDao().deleteRecord(entity)
        }

    suspend fun saveEntries(favorites: List<Favorite<FavoriteBrochure>>) =
        runInTransaction(database, transactionContext) {
            // Replaces all stored data: it snapshots the content rows, clears both tables and
            // reinserts each favorite with its content. Acknowledged flags carry over by matching
            // brochureId to contentId. An empty list leaves both tables empty.
            val existingOffers = database.favoriteDao().getAll()
            database.favoriteDao().clearAll()
            database.brochureDao().clearAll()
            favorites.forEach {
                val favoriteId = database.brochureDao().upsert(it.toFavoriteEntity())
                it.content.forEach {
                    val isAcknowledged =
                        existingOffers.find { offer -> it.brochureId.stringId == offer.contentId }
                            ?.isAcknowledged ?: false
                    database.favoriteDao()
                        .upsert(it.brochureToFavoriteEntity(favoriteId, isAcknowledged))
                }
            }
        }

}
