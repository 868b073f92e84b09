/*
 * Declares the shopping list item queries on top of the generic suspending writes. Members
 * returning Flow give streams of results, the rest suspend for one answer, and nullable returns
 * leave room for no match. Offer and brochure lookups take String ids, and deleteExpired takes the
 * current time as a String.
 */
package app.shoppinglist

import app.clipping.ShoppingListItemEntity
import app.core.SuspendStore
import kotlinx.coroutines.flow.Flow

interface ShoppingListDao: SuspendStore<ShoppingListItemEntity> {

    fun observeAll(): Flow<List<ShoppingListItemEntity>>

    suspend fun getAll(): List<ShoppingListItemEntity>

    suspend fun deleteAll()

    suspend fun countPendingExpireNotifications(): Int

    suspend fun getById(id: Long): ShoppingListItemEntity?

    suspend fun deleteById(id: Long)

    suspend fun findByTitle(title: String): ShoppingListItemEntity?

    fun findByIds(ids: List<String>): Flow<List<ShoppingListItemEntity>>

    suspend fun deleteByOfferId(offerId: String)

    suspend fun countByOfferId(offerId: String): Int

    suspend fun getByOfferId(offerId: String): ShoppingListItemEntity?

    fun observeByOfferId(offerId: String): Flow<ShoppingListItemEntity?>

    suspend fun deleteCheckedItems()

    suspend fun deleteExpired(now: String)

    suspend fun getItemsByBrochure(brochureId: String): List<ShoppingListItemEntity>
}
