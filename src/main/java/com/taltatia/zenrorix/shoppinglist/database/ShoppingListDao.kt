/*
 * Room queries over the shoppingListItem table, added to BaseDao: lookups by id, offer, brochure
 * page or title, deletions by id, offer, checked state or expiry, and row counts.
 */
package com.taltatia.zenrorix.shoppinglist.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.taltatia.common.db.BaseDao
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel

@Dao
interface ShoppingListDao : BaseDao<ShoppingListItemDatabaseModel> {

    @Query("SELECT * FROM shoppingListItem")
    fun getAllItems(): List<ShoppingListItemDatabaseModel>

    /**
     * Unlike getAllItems, Room re-runs this query and emits a new list whenever shoppingListItem
     * changes while it is observed.
     */
    @Query("SELECT * FROM shoppingListItem")
    fun getAllItemsObservable(): LiveData<List<ShoppingListItemDatabaseModel>>

    @Query("SELECT * FROM shoppingListItem WHERE id = :id")
    fun getItem(id: Long): ShoppingListItemDatabaseModel

    @Query("SELECT * FROM shoppingListItem WHERE offer_id = :offerId")
    fun getOfferItem(offerId: String): ShoppingListItemDatabaseModel

    /**
     * Emits null while no row has this offer id.
     */
    @Query("SELECT * FROM shoppingListItem WHERE offer_id = :offerId")
    fun getOfferItemObservable(offerId: String): LiveData<ShoppingListItemDatabaseModel?>

    /**
     * A bookmark is a brochure-page item without an offer; rows flagged should_be_deleted are
     * skipped.
     */
    @Query("SELECT * FROM shoppingListItem WHERE brochure_id = :brochureId AND page_number = :page AND title = :title AND offer_id IS NULL AND should_be_deleted IS 0")
    fun getBookmarkItem(brochureId: Long, page: Int, title: String): ShoppingListItemDatabaseModel

    /**
     * A manual item has neither a brochure nor an offer, so only the title is matched.
     */
    @Query("SELECT * FROM shoppingListItem WHERE title = :title AND brochure_id IS NULL AND offer_id IS NULL AND should_be_deleted IS 0")
    fun getManualItem(title: String): ShoppingListItemDatabaseModel

    @Query("SELECT * FROM shoppingListItem WHERE brochure_id = :brochureId")
    fun getItemsForBrochure(brochureId: Long): List<ShoppingListItemDatabaseModel>

    @Query("SELECT * FROM shoppingListItem WHERE brochure_id = :brochureId AND page_number = :page")
    fun getItemsForBrochureAndPage(brochureId: Long, page: Int): List<ShoppingListItemDatabaseModel>

    @Query("DELETE FROM shoppingListItem WHERE id = :id")
    fun deleteItem(id: Long)

    @Query("DELETE FROM shoppingListItem WHERE offer_id = :offerId")
    fun deleteOfferItem(offerId: String)

    @Query("DELETE FROM shoppingListItem WHERE is_checked IS 1")
    fun deleteCheckedItems()

    /**
     * expire_date is TEXT, so rows are compared in string order; now must use the stored date
     * format for that order to follow time.
     */
    @Query("DELETE FROM shoppingListItem WHERE expire_date IS NOT NULL AND :now > expire_date")
    fun deleteExpiredItems(now: String)

    @Query("DELETE FROM shoppingListItem")
    fun deleteAll()

    /**
     * Returns a row count, not a flag: 0 means none, and three items from the brochure give 3.
     */
    @Query("SELECT count (*) from shoppingListItem where brochure_id = :brochureId")
    fun isItemExists(brochureId: Long): Int

    /**
     * Also a count; any value above 0 means the offer is already on the list.
     */
    @Query("SELECT count (*) from shoppingListItem where offer_id =:offerId")
    fun isOfferItemAdded(offerId: String): Int
}
