package shoppinglist.sync

import app.brochure9.OfferId
import app.brochure9.ShoppingListItemId
import app.clipping.ShoppingListItemEntity
import app.clipping.toApiModel
import app.clipping.toCacheModel
import app.savings.SavingsStorage
import app.shoppinglist.domain.ListItem
import app.shoppinglist.domain.withChecked
import app.shoppinglist.domain.withNewId
import com.taltatia.common.cache.CacheManager
import com.taltatia.core.shoppinglist.db.ShoppingListRoomDatabase
import datetime.DateUtils
import datetime.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the shopping list in a Room database and the running savings counters in SavingsStorage in
 * step. Adding, checking and unchecking items write the database row first and then adjust the
 * counters. Operations that add or delete rows then invoke the image sync callback.
 */
class ShoppingListRepository(
    cacheManager: CacheManager,
    private val db: ShoppingListRoomDatabase,
    private val timeProvider: Clock,
    private val shoppingListSettings: SavingsStorage,
    private val syncShoppingListImagesCallback: () -> Unit
) {
    init {
        // Every time the cache manager notifies its listeners, all tables in the shopping list
        // database are wiped, including rows that are not part of any cache.
        cacheManager.addListener { db.clearAllTables() }
    }

    suspend fun addItem(item: ListItem): ListItem {
        val dao = db.getShoppingListDao()
        // The value returned by upsert becomes the item's new id in the return statement below.
        // The item passed in keeps its old id.
        val itemId = dao.upsert(item.toApiModel())

        // Counters are read, changed in a copy and saved back. Only the adds counter for the
        // item's own subtype goes up by one.
        val savings = shoppingListSettings.loadSavings()
        val updated = when (item) {
            is ListItem.Offer -> savings.copy(
                offersAdded = savings.offersAdded + 1,
            )

            is ListItem.Bookmark -> savings.copy(
                bookmarksAdded = savings.bookmarksAdded + 1,
            )

            is ListItem.Text -> savings.copy(
                textItemsAdded = savings.textItemsAdded + 1,
            )
        }
        shoppingListSettings.saveSavings(updated)

        // Runs after the row and counters are written, so the image sync sees the new item.
        syncShoppingListImagesCallback.invoke()
        return item.withNewId(ShoppingListItemId(itemId.toString()))
    }

    suspend fun checkItem(item: ListItem) {
        val dao = db.getShoppingListDao()
        // The item is stored as checked, with the clock's current time passed to withChecked.
        val entity = item.withChecked(true, timeProvider.currentZonedDateTime()).toApiModel()
        dao.updateRecord(entity)

        val savings = shoppingListSettings.loadSavings()

        val updated = when (item) {
            is ListItem.Offer -> item.clipping.run {
                // With a reduced price, that price counts toward both totals and the discount goes
                // into amountSaved. For example, reducedPrice 1.49 and discount 0.50 add 1.49 to
                // both totals and 0.50 to amountSaved. Without one, only offersChecked and
                // amountTotal change, and a missing originalPrice adds 0.0.
                reducedPrice?.let { itemCost ->
                    savings.copy(
                        offersChecked = savings.offersChecked + 1,
                        offersWithSavingsChecked = savings.offersWithSavingsChecked + 1,
                        amountTotal = savings.amountTotal + itemCost,
                        amountWithSavingsTotal = savings.amountWithSavingsTotal + itemCost,
                        amountSaved = savings.amountSaved + discount,
                    )
                } ?: savings.copy(
                    offersChecked = savings.offersChecked + 1,
                    amountTotal = savings.amountTotal + (originalPrice ?: 0.0),
                )
            }

            is ListItem.Bookmark -> savings.copy(
                bookmarksChecked = savings.bookmarksChecked + 1,
            )

            is ListItem.Text -> savings.copy(
                textItemsChecked = savings.textItemsChecked + 1,
            )
        }
        shoppingListSettings.saveSavings(updated)
    }

    suspend fun clearItems() {
        db.getShoppingListDao().deleteAll()
        syncShoppingListImagesCallback.invoke()
    }

    suspend fun removeCheckedItems() {
        db.getShoppingListDao().deleteCheckedItems()
        syncShoppingListImagesCallback.invoke()
    }

    suspend fun purgeOldItems() {
        // The current clock time is formatted as a plain date-time string in the device's default
        // zone, and deleteExpired receives that string.
        val now = Instant.ofEpochMilli(timeProvider.currentEpochMillis())
        db.getShoppingListDao().deleteExpired(
            ZonedDateTime.ofInstant(now, ZoneId.systemDefault())
                .format(DateUtils.createPlainDateTimeFormatter())
        )
        syncShoppingListImagesCallback.invoke()
    }

    suspend fun fetchItem(itemId: ShoppingListItemId): ListItem? {
        // The item is read before it is deleted, so the caller gets the removed row. The delete
        // and the callback run even when nothing was found, in which case null is returned.
        val item = findItem(itemId)
        db.getShoppingListDao().deleteById(itemId.asLong())
        syncShoppingListImagesCallback.invoke()
        return item
    }

    suspend fun fetchOffer(offerId: String): ListItem.Offer? {
        // The lookup result is returned only after the rows for this offer id are deleted and the
        // image sync is triggered.
        return findOffer(offerId).also {
            db.getShoppingListDao().deleteByOfferId(offerId)
            syncShoppingListImagesCallback.invoke()
        }
    }

    suspend fun findItem(itemId: ShoppingListItemId): ListItem? {
        return db
            .getShoppingListDao()
            .getById(itemId.asLong())
            ?.toCacheModel()
    }

    suspend fun findOffer(offerId: String): ListItem.Offer? {
        return db
            .getShoppingListDao()
            .getByOfferId(offerId)
            ?.toCacheModel() as? ListItem.Offer
    }

    suspend fun getItemsByBrochure(brochureId: String): List<ListItem> {
        return db
                .getShoppingListDao()
                .getItemsByBrochure(brochureId)
                .map {
                    it.toCacheModel()
                }
    }

    suspend fun countItems(): Int {
        // Loads every row and counts them in memory.
        return db.getShoppingListDao().getAll().size
    }

    suspend fun findItemByTitle(title: String): ListItem? {
        return db.getShoppingListDao().findByTitle(title)?.toCacheModel()
    }

    suspend fun getAllItems(): List<ListItem> {
        return db.getShoppingListDao().getAll().map(ShoppingListItemEntity::toCacheModel)
    }

    suspend fun containsOffer(offerId: String): Boolean {
        // Any number of matching rows above zero counts as contained.
        return db.getShoppingListDao().countByOfferId(offerId) > 0
    }

    fun observeOffer(offerId: String): Flow<ListItem.Offer?> {
        return db
            .getShoppingListDao()
            .observeByOfferId(offerId)
            .map {
                // Each emission is mapped the same way as findOffer, so a missing or non-offer row
                // emits null.
                it?.toCacheModel() as? ListItem.Offer
            }
    }

    fun observeItems(ids: List<OfferId>?): Flow<List<ListItem>> {
        // A null or empty id list observes the whole list, not an empty one.
        return if (ids.isNullOrEmpty()) {
            db.getShoppingListDao().observeAll()
        } else {
            // Ids are passed to the DAO as their string form.
            db.getShoppingListDao().findByIds(ids.map { it.stringId })
        }.map { list ->
            list.map { it.toCacheModel() }
        }
    }

    suspend fun removeItem(item: ListItem) {
        val dao = db.getShoppingListDao()
        // The row is not deleted. It is stored unchecked with the current time, and the counter
        // changes below exactly reverse those made by checkItem.
        val entity = item.withChecked(false, timeProvider.currentZonedDateTime()).toApiModel()
        dao.updateRecord(entity)

        val savings = shoppingListSettings.loadSavings()
        val updated = when (item) {
            is ListItem.Offer -> item.clipping.run {
                // Mirrors checkItem. With reducedPrice 1.49 and discount 0.50, both totals drop by
                // 1.49 and amountSaved drops by 0.50.
                reducedPrice?.let { cost ->
                    savings.copy(
                        offersChecked = savings.offersChecked - 1,
                        offersWithSavingsChecked = savings.offersWithSavingsChecked - 1,
                        amountTotal = savings.amountTotal - cost,
                        amountWithSavingsTotal = savings.amountWithSavingsTotal - cost,
                        amountSaved = savings.amountSaved - discount,
                    )
                } ?: savings.copy(
                    offersChecked = savings.offersChecked - 1,
                    amountTotal = savings.amountTotal - (originalPrice ?: 0.0),
                )
            }
            is ListItem.Bookmark -> savings.copy(
                bookmarksChecked = savings.bookmarksChecked - 1,
            )
            is ListItem.Text -> savings.copy(
                textItemsChecked = savings.textItemsChecked - 1,
            )
        }
        shoppingListSettings.saveSavings(updated)
    }

    suspend fun updateItem(shoppingListItem: ListItem) {
        // Each subtype is copied separately to refresh lastUpdate to the clock's current time. The
        // savings counters and the image sync are left untouched.
        val updated = when (shoppingListItem) {
            is ListItem.Offer -> shoppingListItem.copy(lastUpdate = timeProvider.currentZonedDateTime())
            is ListItem.Bookmark -> shoppingListItem.copy(lastUpdate = timeProvider.currentZonedDateTime())
            is ListItem.Text -> shoppingListItem.copy(lastUpdate = timeProvider.currentZonedDateTime())
        }
        db.getShoppingListDao().updateRecord(updated.toApiModel())
    }
}
