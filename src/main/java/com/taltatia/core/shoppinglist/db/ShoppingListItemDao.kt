package com.taltatia.core.shoppinglist.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.clipping.ClippingEntity
import app.clipping.ShoppingListItemEntity
import f1.i_2
import f1.j_2
import f1.r_2
import f1.u_2
import f1.x_2
import h1.a_2
import h1.b_2
import h1.d_2
import j1.k_2
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import app.shoppinglist.ShoppingListDao
import app.shoppinglist.ZonedDateTimeFormatter
import vg.g_2

/**
 * Reads and writes rows of the shoppingListItem table. Every read maps all 24 columns into a
 * ShoppingListItemEntity whose clipping part carries the columns from publisher_id onward. The
 * adapters bind the same fields back in the same 24-position order, so a column added here must be
 * added to the reads and to every adapter.
 */
class ShoppingListItemDao(db: r_2) : ShoppingListDao {
    /**
     * This is internal so the adapters, which are given this DAO, format expire dates with the
     * same converter the reads use to parse them back.
     */
    internal val converter: ZonedDateTimeFormatter = ZonedDateTimeFormatter()
    private val db: r_2 = db
    /**
     * Each adapter gets this DAO only to reach the converter when binding expire_date.
     */
    private val insertAdapter: j_2<ShoppingListItemEntity> = ShoppingListItemInsertAdapter(db, this)
    private val insertOrReplaceAdapter: j_2<ShoppingListItemEntity> = ShoppingListItemInsertOrReplaceAdapter(db, this)
    private val deleteAdapter: i_2<ShoppingListItemEntity> = ShoppingListItemDeleteAdapter(db)
    private val updateAdapter: i_2<ShoppingListItemEntity> = ShoppingListItemUpdateAdapter(db, this)
    /**
     * There is one delete query per SQL string. Each delete method takes a statement from its
     * query with b and always returns it with h.
     */
    private val deleteByIdQuery: x_2 = DeleteByIdQuery(db)
    private val deleteByOfferIdQuery: x_2 = DeleteByOfferIdQuery(db)
    private val deleteAllQuery: x_2 = DeleteAllQuery(db)
    private val deleteExpiredQuery: x_2 = DeleteExpiredQuery(db)
    private val deleteCheckedQuery: x_2 = DeleteCheckedQuery(db)

    /**
     * Emits the rows whose offer_id is in ids, highest id first. The values are matched against
     * offer_id, not against the id column. A new list is emitted after every change to
     * shoppingListItem.
     */
    override fun findByIds(ids: List<String>): g_2<List<ShoppingListItemEntity>> {
        val builder = d_2.b()
        builder.append("SELECT * from shoppingListItem WHERE offer_id IN (")
        val size: Int = ids.size
        d_2.a(builder, size)
        val sql: String = builder.append(") ORDER BY id DESC").toString()
        // The query is created for size arguments, so the loop below must bind exactly one value
        // per entry of ids.
        val query = u_2.h.a(sql, size)
        // Bind positions are 1-based: for ids [a, b, c], a goes to position 1, b to 2 and c to 3.
        var argIndex = 1
        for (id in ids) {
            query.i0(argIndex, id)
            argIndex++
        }
        // The second argument is false, so the read runs outside a transaction. Every emission
        // reuses the arguments bound above, so changing ids needs a new flow.
        return CoroutinesRoom.createFlow(db, false, arrayOf("shoppingListItem"), object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                // The cursor is closed in the finally block, even when mapping a row throws.
                val cursor = b_2.c(db, query, false, null)
                try {
                    // Column positions are looked up once per run, not once per row.
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
                    // The list is presized to the cursor's row count. An empty table yields an
                    // empty list, not null.
                    val result: MutableList<ShoppingListItemEntity> = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val itemId = cursor.getLong(idIndex)
                        val itemUuid = cursor.getString(uuidIndex)
                        val itemTitle = cursor.getString(titleIndex)
                        // Any non-zero value reads as true. The adapters only ever write 1 or 0.
                        val isChecked = cursor.getInt(isCheckedIndex) != 0
                        val shouldBeDeleted = cursor.getInt(shouldBeDeletedIndex) != 0
                        // Nullable columns are checked with isNull first, so a NULL comes back as
                        // null rather than as whatever the getter yields for it.
                        val imageUrl: String? = if (cursor.isNull(imageUrlIndex)) null else cursor.getString(imageUrlIndex)
                        val updatedAt = cursor.getLong(updatedAtIndex)
                        val publisherId: String? = if (cursor.isNull(publisherIdIndex)) null else cursor.getString(publisherIdIndex)
                        val publisherName: String? = if (cursor.isNull(publisherNameIndex)) null else cursor.getString(publisherNameIndex)
                        val brochureId: String? = if (cursor.isNull(brochureIdIndex)) null else cursor.getString(brochureIdIndex)
                        val pageNumber: Int? = if (cursor.isNull(pageNumberIndex)) null else cursor.getInt(pageNumberIndex)
                        // The adapters widen Float to Double when writing, and getFloat narrows it
                        // back exactly. For example, 0.1f is stored as 0.10000000149011612 and
                        // read back as 0.1f.
                        val top: Float? = if (cursor.isNull(topIndex)) null else cursor.getFloat(topIndex)
                        val left: Float? = if (cursor.isNull(leftIndex)) null else cursor.getFloat(leftIndex)
                        val width: Float? = if (cursor.isNull(widthIndex)) null else cursor.getFloat(widthIndex)
                        val height: Float? = if (cursor.isNull(heightIndex)) null else cursor.getFloat(heightIndex)
                        val itemOfferId: String? = if (cursor.isNull(offerIdIndex)) null else cursor.getString(offerIdIndex)
                        val expireDateText: String? = if (cursor.isNull(expireDateIndex)) null else cursor.getString(expireDateIndex)
                        // expire_date holds the text produced by converter.format. A NULL column
                        // gives a null expireDateText, which is passed to parse as is.
                        val expireDate: ZonedDateTime? = converter.parse(expireDateText)
                        val originalPrice: Double? = if (cursor.isNull(originalPriceIndex)) null else cursor.getDouble(originalPriceIndex)
                        val reducedPrice: Double? = if (cursor.isNull(reducedPriceIndex)) null else cursor.getDouble(reducedPriceIndex)
                        val isRrp = cursor.getInt(isRrpIndex) != 0
                        val unitPrice: String? = if (cursor.isNull(unitPriceIndex)) null else cursor.getString(unitPriceIndex)
                        val currency: String? = if (cursor.isNull(currencyIndex)) null else cursor.getString(currencyIndex)
                        val expireNotificationEnabled = cursor.getInt(expireNotificationEnabledIndex) != 0
                        val expireNotificationShown = cursor.getInt(expireNotificationShownIndex) != 0
                        // These arguments are positional and follow the column order used by the
                        // adapters, from publisher_id to expire_notification_shown.
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result.add(ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt))
                    }
                    return result
                } finally {
                    // Only the cursor is closed here. The query stays alive for later emissions
                    // and is released in finalize.
                    cursor.close()
                }
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            protected fun finalize() {
                query.p()
            }
        })
    }

    /**
     * Deletes every row whose expire_date is at or before currentDate. Rows with a NULL
     * expire_date never match. The comparison is done on the stored text, so currentDate must be
     * written in the converter's format for the ordering to be right.
     */
    override suspend fun deleteExpired(currentDate: String) {
        // true runs the write inside a transaction.
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: k_2 = deleteExpiredQuery.b()
            statement.i0(1, currentDate)
            try {
                // e is called before the inner try, so j only runs once e has returned.
                db.e()
                try {
                    statement.v()
                    notifications.config.E()
                } finally {
                    // j runs whether v succeeds or throws.
                    db.j()
                }
            } finally {
                // h is in the outer finally, so the statement taken with b is returned even if e
                // or v throws.
                deleteExpiredQuery.h(statement)
            }
        })
    }

    /**
     * Returns all rows with this brochure_id, in no order fixed by the query. The list is empty
     * when nothing matches.
     */
    override suspend fun getItemsByBrochure(brochureId: String): List<ShoppingListItemEntity> {
        val query = u_2.h.a("SELECT * from shoppingListItem WHERE brochure_id = ?", 1)
        query.i0(1, brochureId)
        // The signal is passed to execute so the read can be stopped when the calling coroutine is
        // cancelled.
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                    cursor.close()
                    // p comes after close, because this query is built per call and never runs
                    // again.
                    query.p()
                }
            }
        })
    }

    /**
     * Returns the first row whose title equals title, or null. With no ORDER BY, the query does
     * not fix which of several rows with the same title comes first.
     */
    override suspend fun findByTitle(title: String): ShoppingListItemEntity? {
        val query = u_2.h.a("SELECT * FROM shoppingListItem WHERE title =?", 1)
        query.i0(1, title)
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                    query.p()
                }
            }
        })
    }

    /**
     * Deletes every row carrying this offer_id, not just one.
     */
    override suspend fun deleteByOfferId(id: String) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: k_2 = deleteByOfferIdQuery.b()
            statement.i0(1, id)
            try {
                db.e()
                try {
                    statement.v()
                    notifications.config.E()
                } finally {
                    db.j()
                }
            } finally {
                deleteByOfferIdQuery.h(statement)
            }
        })
    }

    /**
     * Returns every row in no fixed order, unlike observeAll, which sorts by id descending.
     */
    override suspend fun getAll(): List<ShoppingListItemEntity> {
        val query = u_2.h.a("SELECT * from shoppingListItem", 0)
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                        val clipping = ClippingEntity(publisherId, publisherName, brochureId, pageNumber, top, left, width, height,
                            itemOfferId, expireDate, originalPrice, reducedPrice, isRrp, unitPrice, currency,
                            expireNotificationEnabled, expireNotificationShown)
                        result.add(ShoppingListItemEntity(itemId, itemUuid, itemTitle, isChecked, shouldBeDeleted, imageUrl, clipping, updatedAt))
                    }
                    return result
                } finally {
                    cursor.close()
                    query.p()
                }
            }
        })
    }

    /**
     * Deletes every row. This query has no arguments to bind.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: k_2 = deleteAllQuery.b()
            try {
                db.e()
                try {
                    statement.v()
                    notifications.config.E()
                } finally {
                    db.j()
                }
            } finally {
                deleteAllQuery.h(statement)
            }
        })
    }

    /**
     * Returns the first row with this offer_id, or null. If several rows share the offer_id, the
     * query does not fix which one is returned.
     */
    override suspend fun getByOfferId(offerId: String): ShoppingListItemEntity? {
        val query = u_2.h.a("SELECT * from shoppingListItem WHERE offer_id = ?", 1)
        query.i0(1, offerId)
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                    query.p()
                }
            }
        })
    }

    /**
     * Deletes rows where is_checked is exactly 1. A stored value other than 0 or 1 would read as
     * checked but would not be deleted here.
     */
    override suspend fun deleteCheckedItems() {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: k_2 = deleteCheckedQuery.b()
            try {
                db.e()
                try {
                    statement.v()
                    notifications.config.E()
                } finally {
                    db.j()
                }
            } finally {
                deleteCheckedQuery.h(statement)
            }
        })
    }

    /**
     * Deletes the rows whose id equals id. An id with no matching row deletes nothing and raises
     * no error.
     */
    override suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            val statement: k_2 = deleteByIdQuery.b()
            statement.s0(1, id)
            try {
                db.e()
                try {
                    statement.v()
                    notifications.config.E()
                } finally {
                    db.j()
                }
            } finally {
                deleteByIdQuery.h(statement)
            }
        })
    }

    /**
     * Emits the whole table, highest id first, again after every change to shoppingListItem.
     */
    override fun observeAll(): g_2<List<ShoppingListItemEntity>> {
        val query = u_2.h.a("SELECT * from shoppingListItem ORDER BY id DESC", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("shoppingListItem"), object : Callable<List<ShoppingListItemEntity>> {
            override fun call(): List<ShoppingListItemEntity> {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                query.p()
            }
        })
    }

    /**
     * Counts rows that have the expire notification enabled but not yet shown, using the 1/0
     * encoding the adapters write. COUNT(*) always returns one row, so the else branch only covers
     * an empty cursor.
     */
    override suspend fun countPendingExpireNotifications(): Int {
        val query = u_2.h.a("SELECT COUNT(*) from shoppingListItem WHERE expire_notification_enabled = 1 AND expire_notification_shown = 0",
            0)
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = b_2.c(db, query, false, null)
                try {
                    return if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.p()
                }
            }
        })
    }

    /**
     * Goes through the INSERT OR ABORT adapter. An item with id 0 has that id bound as NULL. A key
     * conflict aborts the insert, and the exception leaves this method after j has run.
     */
    override suspend fun insertAndReturnId(item: ShoppingListItemEntity): Long {
        return CoroutinesRoom.execute(db, true, Callable<Long> {
            db.e()
            try {
                val rowId: Long = insertAdapter.k(item)
                notifications.config.E()
                rowId
            } finally {
                db.j()
            }
        })
    }

    /**
     * The row is matched by the item's own id. If no row has that id, nothing changes.
     */
    override suspend fun update(currentItem: ShoppingListItemEntity) {
        CoroutinesRoom.execute(db, true, Callable<Unit> {
            db.e()
            try {
                updateAdapter.j(currentItem)
                notifications.config.E()
            } finally {
                db.j()
            }
        })
    }

    /**
     * count(offer_id) combined with the equality filter counts the rows having this offer_id, and
     * gives 0 when there are none.
     */
    override suspend fun countByOfferId(offerId: String): Int {
        val query = u_2.h.a("SELECT count(offer_id) from shoppingListItem WHERE offer_id = ?", 1)
        query.i0(1, offerId)
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val cursor = b_2.c(db, query, false, null)
                try {
                    return if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    query.p()
                }
            }
        })
    }

    /**
     * Emits null while no row has this offer_id, and otherwise the first matching row. It runs
     * again on every change to shoppingListItem, so the same item can be emitted more than once.
     */
    override fun observeByOfferId(offerId: String): g_2<ShoppingListItemEntity?> {
        val query = u_2.h.a("SELECT * from shoppingListItem WHERE offer_id = ?", 1)
        query.i0(1, offerId)
        return CoroutinesRoom.createFlow(db, false, arrayOf("shoppingListItem"), object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                query.p()
            }
        })
    }

    /**
     * Returns the row with this id, or null when there is none.
     */
    override suspend fun getById(id: Long): ShoppingListItemEntity? {
        val query = u_2.h.a("SELECT * from shoppingListItem WHERE id = ?", 1)
        query.s0(1, id)
        val cancellationSignal: CancellationSignal? = b_2.a()
        return CoroutinesRoom.execute(db, false, cancellationSignal, object : Callable<ShoppingListItemEntity?> {
            override fun call(): ShoppingListItemEntity? {
                val cursor = b_2.c(db, query, false, null)
                try {
                    val idIndex: Int = a_2.d(cursor, "id")
                    val uuidIndex: Int = a_2.d(cursor, "uuid")
                    val titleIndex: Int = a_2.d(cursor, "title")
                    val isCheckedIndex: Int = a_2.d(cursor, "is_checked")
                    val shouldBeDeletedIndex: Int = a_2.d(cursor, "should_be_deleted")
                    val imageUrlIndex: Int = a_2.d(cursor, "image_url")
                    val updatedAtIndex: Int = a_2.d(cursor, "updated_at")
                    val publisherIdIndex: Int = a_2.d(cursor, "publisher_id")
                    val publisherNameIndex: Int = a_2.d(cursor, "publisherName")
                    val brochureIdIndex: Int = a_2.d(cursor, "brochure_id")
                    val pageNumberIndex: Int = a_2.d(cursor, "page_number")
                    val topIndex: Int = a_2.d(cursor, "top")
                    val leftIndex: Int = a_2.d(cursor, "left")
                    val widthIndex: Int = a_2.d(cursor, "width")
                    val heightIndex: Int = a_2.d(cursor, "height")
                    val offerIdIndex: Int = a_2.d(cursor, "offer_id")
                    val expireDateIndex: Int = a_2.d(cursor, "expire_date")
                    val originalPriceIndex: Int = a_2.d(cursor, "original_price")
                    val reducedPriceIndex: Int = a_2.d(cursor, "reduced_price")
                    val isRrpIndex: Int = a_2.d(cursor, "is_rrp")
                    val unitPriceIndex: Int = a_2.d(cursor, "unit_price")
                    val currencyIndex: Int = a_2.d(cursor, "currency")
                    val expireNotificationEnabledIndex: Int = a_2.d(cursor, "expire_notification_enabled")
                    val expireNotificationShownIndex: Int = a_2.d(cursor, "expire_notification_shown")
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
                    query.p()
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun getRequiredClasses(): List<Class<*>> = emptyList()
    }
}
