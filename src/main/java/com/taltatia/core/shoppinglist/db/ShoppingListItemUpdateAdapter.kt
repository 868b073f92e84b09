/*
 * Binds a ShoppingListItemEntity into an UPDATE OR ABORT that rewrites all 24 columns of the
 * shoppingListItem row with the same id; the DAO's updateRecord runs it through handle. Positions
 * 1 to 24 follow the insert adapters' order, and position 25 is the WHERE key. The DAO passed in
 * is used only for its converter, which writes expireDate as text.
 */
package com.taltatia.core.shoppinglist.db

import app.clipping.ShoppingListItemEntity
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class ShoppingListItemUpdateAdapter(
  database: RoomDatabase,
  private val dao: ShoppingListItemDao,
) : EntityDeletionOrUpdateAdapter<ShoppingListItemEntity>(database) {
  /**
   * Placeholders 1 to 24 set columns and 25 is the WHERE id; OR ABORT makes a constraint violation
   * fail the statement with an exception rather than being skipped.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `shoppingListItem` SET `id` = ?,`uuid` = ?,`title` = ?,`is_checked` = ?,`should_be_deleted` = ?,`image_url` = ?,`updated_at` = ?,`publisher_id` = ?,`publisherName` = ?,`brochure_id` = ?,`page_number` = ?,`top` = ?,`left` = ?,`width` = ?,`height` = ?,`offer_id` = ?,`expire_date` = ?,`original_price` = ?,`reduced_price` = ?,`is_rrp` = ?,`unit_price` = ?,`currency` = ?,`expire_notification_enabled` = ?,`expire_notification_shown` = ? WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: ShoppingListItemEntity) {
    // Unlike the insert adapters there is no nullif here, so an id of 0 is written and matched as
    // 0.
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.uuid)
    statement.bindString(3, entity.title)
    // Flags are written as 1 or 0, the same encoding the insert adapters use, so updated rows
    // still match is_checked = 1 and the notification counts.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    val _tmp_1: Int = if (entity.shouldBeDeleted) 1 else 0
    statement.bindLong(5, _tmp_1.toLong())
    val _tmp_2: String? = entity.imageUrl
    if (_tmp_2 == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmp_2)
    }
    statement.bindLong(7, entity.lastUpdateTimestamp)
    val _tmp_3: String? = entity.clipping.publisherId
    if (_tmp_3 == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmp_3)
    }
    val _tmp_4: String? = entity.clipping.publisherName
    if (_tmp_4 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_4)
    }
    val _tmp_5: String? = entity.clipping.brochureId
    if (_tmp_5 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_5)
    }
    val _tmp_6: Int? = entity.clipping.pageNumber
    if (_tmp_6 == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmp_6.toLong())
    }
    val _tmp_7: Float? = entity.clipping.top
    if (_tmp_7 == null) {
      statement.bindNull(12)
    } else {
      // The Float is widened to double before binding, the same way the insert adapters store it.
      statement.bindDouble(12, _tmp_7.toDouble())
    }
    val _tmp_8: Float? = entity.clipping.left
    if (_tmp_8 == null) {
      statement.bindNull(13)
    } else {
      statement.bindDouble(13, _tmp_8.toDouble())
    }
    val _tmp_9: Float? = entity.clipping.width
    if (_tmp_9 == null) {
      statement.bindNull(14)
    } else {
      statement.bindDouble(14, _tmp_9.toDouble())
    }
    val _tmp_10: Float? = entity.clipping.height
    if (_tmp_10 == null) {
      statement.bindNull(15)
    } else {
      statement.bindDouble(15, _tmp_10.toDouble())
    }
    val _tmp_11: String? = entity.clipping.offerId
    if (_tmp_11 == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmp_11)
    }
    // A null expireDate is formatted to null and bound as SQL NULL, which clears any stored date.
    val _tmp_12: String? = dao.converter.format(entity.clipping.expireDate)
    if (_tmp_12 == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmp_12)
    }
    val _tmp_13: Double? = entity.clipping.originalPrice
    if (_tmp_13 == null) {
      statement.bindNull(18)
    } else {
      statement.bindDouble(18, _tmp_13)
    }
    val _tmp_14: Double? = entity.clipping.reducedPrice
    if (_tmp_14 == null) {
      statement.bindNull(19)
    } else {
      statement.bindDouble(19, _tmp_14)
    }
    val _tmp_15: Int = if (entity.clipping.isRecommendedPrice) 1 else 0
    statement.bindLong(20, _tmp_15.toLong())
    val _tmp_16: String? = entity.clipping.unitPrice
    if (_tmp_16 == null) {
      statement.bindNull(21)
    } else {
      statement.bindString(21, _tmp_16)
    }
    val _tmp_17: String? = entity.clipping.currency
    if (_tmp_17 == null) {
      statement.bindNull(22)
    } else {
      statement.bindString(22, _tmp_17)
    }
    val _tmp_18: Int = if (entity.clipping.expireNotificationEnabled) 1 else 0
    statement.bindLong(23, _tmp_18.toLong())
    val _tmp_19: Int = if (entity.clipping.expireNotificationShown) 1 else 0
    statement.bindLong(24, _tmp_19.toLong())
    // The same id as position 1, so SET id = ? leaves the key unchanged; for id 42 both positions
    // bind 42.
    statement.bindLong(25, entity.id)
  }
}
