/*
 * Reads and writes shoppingListItem rows for the ShoppingListDao contract on top of Room. One-shot
 * reads take a pooled RoomSQLiteQuery, bind their arguments, run a cursor through
 * CoroutinesRoom.execute and map each row into a ShoppingListItemEntity that holds a
 * ClippingEntity. findByIds, observeAll and observeByOfferId instead return a Flow that reruns the
 * same mapping whenever shoppingListItem changes. Writes go through the shared delete statements
 * or through the insert, insert-or-replace, update and delete adapters, each wrapped in an
 * explicit transaction. The converter field is the one place expire_date text becomes a
 * ZonedDateTime on reads, and the adapters call it to turn the date back into text on writes.
 */
package com.taltatia.core.shoppinglist.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.clipping.ClippingEntity
import app.clipping.ShoppingListItemEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import app.shoppinglist.ShoppingListDao
import app.shoppinglist.ZonedDateTimeFormatter
import kotlinx.coroutines.flow.Flow

/**
 * Builds one adapter per entity write and one shared statement per delete query against the same
 * database at construction, and every call on this instance reuses them rather than compiling SQL
 * anew.
 */
class ShoppingListItemDao(db: RoomDatabase) : ShoppingListDao {
    /**
     * Shared with the three adapters that receive this DAO: they call format when binding
     * expire_date, while every read in this class calls parse, so both directions go through this
     * one instance.
     */
    internal val converter: ZonedDateTimeFormatter = ZonedDateTimeFormatter()
    private val db: RoomDatabase = db
    /**
     * INSERT OR ABORT adapter used only by insertForId; it receives this DAO so that it can reach
     * converter while binding, not during construction.
     */
    private val insertAdapter: EntityInsertionAdapter<ShoppingListItemEntity> = ShoppingListItemInsertAdapter(db, this)
    /**
     * INSERT OR REPLACE adapter used only by upsert; it binds the same 24 values as insertAdapter
     * and differs only in how a key conflict is handled.
     */
    private val insertOrReplaceAdapter: EntityInsertionAdapter<ShoppingListItemEntity> = ShoppingListItemInsertOrReplaceAdapter(db, this)
    /**
     * Binds nothing but an id, so unlike the other adapters it needs no converter and takes no DAO
     * reference.
     */
    private val deleteAdapter: EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> = ShoppingListItemDeleteAdapter(db)
    /**
     * Used by updateRecord; its WHERE clause binds the item's id a second time, so an update never
     * moves a row to a different id.
     */
    private val updateAdapter: EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> = ShoppingListItemUpdateAdapter(db, this)
    /**
     * There is one delete query per SQL string. Each delete method takes a statement from its
     * query with acquire and always returns it with release.
     */
    private val deleteByIdQuery: SharedSQLiteStatement = DeleteByIdQuery(db)
    private val deleteByOfferIdQuery: SharedSQLiteStatement = DeleteByOfferIdQuery(db)
    private val deleteAllQuery: SharedSQLiteStatement = DeleteAllQuery(db)
    /**
     * Bound with the caller's currentDate text in deleteExpired; the other delete statements take
     * an id, an offer id, or no argument at all.
     */
    private val deleteExpiredQuery: SharedSQLiteStatement = DeleteExpiredQuery(db)
    private val deleteCheckedQuery: SharedSQLiteStatement = DeleteCheckedQuery(db)

    /**
     * Emits every row whose offer_id appears in ids, highest id first, once when collected and
     * again after each committed Room write to shoppingListItem; the SQL is built per call because
     * its placeholder count equals the list size.
     */
    override fun findByIds(ids: List<String>): Flow<List<ShoppingListItemEntity>> {
        // For ids = [a, b, c] the finished SQL reads SELECT * from shoppingListItem WHERE offer_id
        // IN (?,?,?) ORDER BY id DESC; an empty list leaves IN (), which SQLite accepts and which
        // matches no row.
        val builder = newStringBuilder()
        builder.append("SELECT * from shoppingListItem WHERE offer_id IN (")
        val size: Int = ids.size
        appendPlaceholders(builder, size)
        val sql: String = builder.append(") ORDER BY id DESC").toString()
        // The pool is asked for a query holding exactly size arguments, the same count as the
        // placeholders just appended, so every bind below has a slot.
        val query = RoomSQLiteQuery.acquire(sql, size)
        // Bind positions are 1-based, so the first id goes to index 1 and the last to index size;
        // for three ids the loop binds 1, 2 and 3.
        var argIndex = 1
        for (id in ids) {
            query.bindString(argIndex, id)
            argIndex++
        }
        // false means no transaction wrap; the table array names what Room watches, so each
        // committed write to shoppingListItem reruns call and pushes a freshly built list to
        // collectors.
        return CoroutinesRoom.createFlow(db, false, arrayOf("shoppingListItem"), object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                // The false argument asks for no cursor copy and the null means no cancellation
                // signal, since this flow read is rerun by Room rather than cancelled through a
                // signal.
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    // Column positions are looked up once per cursor rather than once per row; a
                    // column name missing from the result throws IllegalArgumentException before
                    // any row is read, and the finally below still closes the cursor.
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    // The column is literally publisherName, unlike the snake_case names around
                    // it; the string must match the table exactly as it stands.
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    // Presized to the cursor's row count so the list never has to grow while it is
                    // being filled.
                    val result: MutableList<ShoppingListItemEntity> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        // id, uuid, title, the two leading flags and updated_at are read with no
                        // isNull check; every other column goes through isNull first so that SQL
                        // NULL becomes Kotlin null.
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        // Flags are stored as integers and any nonzero value reads as true: 1
                        // gives true, 0 gives false.
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        // The stored text, null included, is handed to converter.parse, the
                        // inverse of the format call the adapters make when writing expire_date.
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        // Arguments are positional, so their order has to follow ClippingEntity's
                        // constructor; swapping two of the same type, such as top and left, would
                        // still compile and would quietly misplace the values.
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        // updated_at is read seventh from the cursor but passed last, after the
                        // clipping, matching the entity constructor's order.
                        result.add(ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt))
                    }
                    return result
                } finally {
                    // Runs on a normal return and on a throw from a missing column alike, so no
                    // cursor stays open between emissions.
                    cursor.close()
                }
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            protected fun finalize() {
                query.release()
            }
        })
    }

    /**
     * Removes every row whose expire_date compares at or below currentDate; the comparison is
     * between the stored text and the bound text, so currentDate only lines up with the dates when
     * written in the form converter.format produces.
     */
    override suspend fun deleteExpired(currentDate: String) {
        // true sends the callable to Room's transaction dispatcher; the callable still opens its
        // own transaction around the single statement.
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: SupportSQLiteStatement = deleteExpiredQuery.acquire()
            statement.bindString(1, currentDate)
            try {
                // beginTransaction is called before the inner try, so endTransaction only runs once it has returned.
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    // endTransaction runs whether executeUpdateDelete succeeds or throws.
                    db.endTransaction()
                }
            } finally {
                // release is in the outer finally, so the statement taken with acquire is returned even if
                // beginTransaction or executeUpdateDelete throws.
                deleteExpiredQuery.release(statement)
            }
        })
    }

    /**
     * Returns every row whose brochure_id equals the argument, in no guaranteed order since the
     * SQL has no ORDER BY; rows with a NULL brochure_id never match.
     */
    override suspend fun getItemsByBrochure(brochureId: String): List<ShoppingListItemEntity> {
        // One argument slot for the single placeholder; the pooled query is returned in the
        // finally inside call.
        val query = RoomSQLiteQuery.acquire("SELECT * from shoppingListItem WHERE brochure_id = ?", 1)
        query.bindString(1, brochureId)
        // Handed to execute so that cancelling the calling coroutine can cancel the query while it
        // runs.
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        // false: a plain read with no transaction around it, run on Room's query dispatcher.
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    // The same 24 column lookups appear in all eight row-mapping blocks of this
                    // class; renaming a column means changing every copy.
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    // An empty result gives an empty list, never null.
                    val result: MutableList<ShoppingListItemEntity> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        // Named itemBrochureId so it does not shadow the brochureId parameter; the
                        // value read here always equals that parameter, since the WHERE clause
                        // selected on it.
                        val itemBrochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        val clipping = ClippingEntity(publisherId, publisherName, itemBrochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result.add(ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt))
                    }
                    return result
                } finally {
                    // Unlike the flow methods, a one-shot read returns its query to the pool as
                    // soon as its single run ends, whether call returned or threw.
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Looks up by exact title and returns the first row the cursor yields, or null when none
     * matches; if several rows share a title, which one comes first is left to SQLite, as there is
     * no ORDER BY.
     */
    override suspend fun findByTitle(title: String): ShoppingListItemEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM shoppingListItem WHERE title =?", 1)
        query.bindString(1, title)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    // Declared without a value so that each branch below has to assign it exactly
                    // once.
                    val result: ShoppingListItemEntity?
                    if (cursor.moveToFirst()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        // Only isNull decides between null and a value, so a stored empty string
                        // comes back as an empty string, not null.
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result = ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Removes every row with this offer_id, so several rows sharing one offer all go at once; no
     * matching row is not an error.
     */
    override suspend fun deleteByOfferId(id: String) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            // Same acquire, bind, transaction and release shape as deleteExpired, with the offer
            // id bound to the single placeholder.
            val statement: SupportSQLiteStatement = deleteByOfferIdQuery.acquire()
            statement.bindString(1, id)
            try {
                db.beginTransaction()
                try {
                    // The count of removed rows that executeUpdateDelete returns is dropped, so
                    // the caller cannot tell whether anything was deleted.
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteByOfferIdQuery.release(statement)
            }
        })
    }

    /**
     * Returns every row in the table with no ordering, unlike observeAll, which sorts by id
     * descending; the query has no arguments to bind.
     */
    override suspend fun getAll(): List<ShoppingListItemEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * from shoppingListItem", 0)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    val result: MutableList<ShoppingListItemEntity> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        // offer_id can be NULL here, since getAll applies no filter to it, and
                        // such a row yields a clipping whose offer id is null.
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        // Prices keep NULL apart from 0.0, so a missing price and a zero price
                        // stay distinguishable after the read.
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result.add(ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt))
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Empties the whole table through the shared statement; there is nothing to bind, so acquire
     * is followed directly by the transaction.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: SupportSQLiteStatement = deleteAllQuery.acquire()
            try {
                db.beginTransaction()
                try {
                    // Room's observers of shoppingListItem, such as the flows from observeAll and
                    // observeByOfferId, rerun only after endTransaction commits the delete.
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteAllQuery.release(statement)
            }
        })
    }

    /**
     * Returns the first row with this offer_id, or null; if several rows share the offer, the
     * choice is SQLite's, since no ORDER BY is given, and countByOfferId tells how many there are.
     */
    override suspend fun getByOfferId(offerId: String): ShoppingListItemEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * from shoppingListItem WHERE offer_id = ?", 1)
        query.bindString(1, offerId)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    val result: ShoppingListItemEntity?
                    if (cursor.moveToFirst()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        // itemOfferId always equals the offerId argument here, because the WHERE
                        // clause matched on it.
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result = ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Removes only rows whose is_checked is exactly 1; the adapters write checked items as 1 and
     * unchecked ones as 0, so every checked item stored through them matches.
     */
    override suspend fun deleteCheckedItems() {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: SupportSQLiteStatement = deleteCheckedQuery.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteCheckedQuery.release(statement)
            }
        })
    }

    /**
     * Removes the row with this id; bindLong passes the value unchanged, so unlike the insert
     * adapters there is no nullif turning 0 into NULL.
     */
    override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: SupportSQLiteStatement = deleteByIdQuery.acquire()
            statement.bindLong(1, id)
            try {
                db.beginTransaction()
                try {
                    // A missing id removes zero rows and raises nothing, and the transaction still
                    // commits.
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteByIdQuery.release(statement)
            }
        })
    }

    /**
     * Emits the whole table, highest id first, when collected and again after each committed
     * change to shoppingListItem.
     */
    override fun observeAll(): Flow<List<ShoppingListItemEntity>> {
        // No arguments: the query is acquired once per call and reused by every emission of the
        // returned flow.
        val query = RoomSQLiteQuery.acquire("SELECT * from shoppingListItem ORDER BY id DESC", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("shoppingListItem"), object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    // Each emission builds a new list, so a list handed out earlier is never
                    // changed by later emissions.
                    val result: MutableList<ShoppingListItemEntity> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        // The clipping is rebuilt for every row on every emission, so two
                        // emissions never share ClippingEntity instances.
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result.add(ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt))
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            protected fun finalize() {
                query.release()
            }
        })
    }

    /**
     * Counts rows whose expire_notification_enabled is 1 and expire_notification_shown is 0; for
     * three enabled rows of which one has been shown, it returns 2.
     */
    override suspend fun countPendingExpireNotifications(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) from shoppingListItem WHERE expire_notification_enabled = 1 AND expire_notification_shown = 0",
            0)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    // COUNT(*) yields exactly one row even on an empty table, where it holds 0;
                    // column 0 is that count.
                    return if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Goes through the INSERT OR ABORT adapter. An item with id 0 has that id bound as NULL. A key
     * conflict aborts the insert, and the exception leaves this method after endTransaction has run.
     */
    override suspend fun insertForId(item: ShoppingListItemEntity): Long {
        return CoroutinesRoom.execute(db, true, Callable<Long> {
            db.beginTransaction()
            try {
                // insertAndReturnId binds the item through the adapter, runs the insert and
                // returns the new row's id.
                val rowId: Long = insertAdapter.insertAndReturnId(item)
                db.setTransactionSuccessful()
                // The row id is the lambda's last expression and therefore its result;
                // setTransactionSuccessful runs first, so endTransaction commits the insert.
                rowId
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * Rewrites all 24 columns of the stored row whose id equals the item's id; if no row has that
     * id, nothing changes and no exception is thrown.
     */
    override suspend fun updateRecord(currentItem: ShoppingListItemEntity) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            db.beginTransaction()
            try {
                // The count of affected rows that handle returns is discarded, so a missing row
                // goes unreported.
                updateAdapter.handle(currentItem)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * Goes through the INSERT OR REPLACE adapter, so an item whose id is already stored replaces
     * that row, and an item with id 0 gets a new one. Returns the row id.
     */
    override suspend fun upsert(item: ShoppingListItemEntity): Long {
        return CoroutinesRoom.execute(db, true, Callable<Long> {
            db.beginTransaction()
            try {
                // On a key conflict REPLACE deletes the stored row before inserting, so afterwards
                // the row holds exactly the 24 values bound from the item.
                val rowId: Long = insertOrReplaceAdapter.insertAndReturnId(item)
                db.setTransactionSuccessful()
                rowId
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * The row is matched by the item's own id only.
     */
    override suspend fun deleteRecord(item: ShoppingListItemEntity) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            db.beginTransaction()
            try {
                // The count of removed rows that handle returns is dropped; an id with no stored
                // row is a silent no-op.
                deleteAdapter.handle(item)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * count(offer_id) counts non-NULL offer_id values, which here equals the number of matching
     * rows, since the WHERE clause already excludes NULL; two rows with the offer give 2.
     */
    override suspend fun countByOfferId(offerId: String): Int {
        val query = RoomSQLiteQuery.acquire("SELECT count(offer_id) from shoppingListItem WHERE offer_id = ?", 1)
        query.bindString(1, offerId)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    return if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Emits the first row for offerId, or null when there is none, and emits again after every
     * committed change to shoppingListItem, including changes to unrelated rows, so the same
     * entity may arrive more than once.
     */
    override fun observeByOfferId(offerId: String): Flow<ShoppingListItemEntity?> {
        val query = RoomSQLiteQuery.acquire("SELECT * from shoppingListItem WHERE offer_id = ?", 1)
        // Bound once here; every rerun of the flow reuses this binding, so the returned flow
        // always tracks the same offerId.
        query.bindString(1, offerId)
        return CoroutinesRoom.createFlow(db, false, arrayOf("shoppingListItem"), object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    val result: ShoppingListItemEntity?
                    if (cursor.moveToFirst()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result = ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            protected fun finalize() {
                query.release()
            }
        })
    }

    /**
     * Looks up the row whose id equals the argument, bound with bindLong, and returns null when
     * none matches.
     */
    override suspend fun getById(id: Long): ShoppingListItemEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * from shoppingListItem WHERE id = ?", 1)
        query.bindLong(1, id)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = androidx.room.util.query(db, query, false, null)
                try {
                    val idIndex: Int = getColumnIndexOrThrow(cursor, "id")
                    val uuidIndex: Int = getColumnIndexOrThrow(cursor, "uuid")
                    val titleIndex: Int = getColumnIndexOrThrow(cursor, "title")
                    val isCheckedIndex: Int = getColumnIndexOrThrow(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = getColumnIndexOrThrow(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = getColumnIndexOrThrow(cursor, "image_url")
                    val updatedAtIndex: Int = getColumnIndexOrThrow(cursor, "updated_at")
                    val publisherIdIndex: Int = getColumnIndexOrThrow(cursor, "publisher_id")
                    val publisherNameIndex: Int = getColumnIndexOrThrow(cursor, "publisherName")
                    val brochureIdIndex: Int = getColumnIndexOrThrow(cursor, "brochure_id")
                    val pageNumberIndex: Int = getColumnIndexOrThrow(cursor, "page_number")
                    val topIndex: Int = getColumnIndexOrThrow(cursor, "top")
                    val leftIndex: Int = getColumnIndexOrThrow(cursor, "left")
                    val widthIndex: Int = getColumnIndexOrThrow(cursor, "width")
                    val heightIndex: Int = getColumnIndexOrThrow(cursor, "height")
                    val offerIdIndex: Int = getColumnIndexOrThrow(cursor, "offer_id")
                    val expireDateIndex: Int = getColumnIndexOrThrow(cursor, "expire_date")
                    val originalPriceIndex: Int = getColumnIndexOrThrow(cursor, "original_price")
                    val reducedPriceIndex: Int = getColumnIndexOrThrow(cursor, "reduced_price")
                    val isRrpIndex: Int = getColumnIndexOrThrow(cursor, "is_rrp")
                    val unitPriceIndex: Int = getColumnIndexOrThrow(cursor, "unit_price")
                    val currencyIndex: Int = getColumnIndexOrThrow(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = getColumnIndexOrThrow(cursor, "expire_notification_shown")
                    val result: ShoppingListItemEntity?
                    if (cursor.moveToFirst()) {
                        // itemId always equals the id argument for the row found.
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result = ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        })
    }

    /**
     * Reports no externally supplied type converters; expire_date conversion goes through the
     * converter field created in this class.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
