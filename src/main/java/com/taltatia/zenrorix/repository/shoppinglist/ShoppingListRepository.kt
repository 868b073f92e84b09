/*
 * Declares shopping-list item storage. One-shot reads and writes return Single, writes with no
 * result return Completable, and the observed queries return LiveData. Items are found by offer
 * id, numeric item id, brochure and page, or title.
 */
package com.taltatia.zenrorix.repository.shoppinglist

import androidx.lifecycle.LiveData
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import io.reactivex.Completable
import io.reactivex.Single

interface ShoppingListRepository {
    val shoppingListItems: Single<List<ShoppingListItemDatabaseModel>>

    val shoppingListItemsObservable: LiveData<List<ShoppingListItemDatabaseModel>>

    /**
     * The result type lets an offer with no stored item come back as null.
     */
    fun findOfferItem(offerId: String): Single<ShoppingListItemDatabaseModel?>

    fun findOfferItemObservable(offerId: String): LiveData<ShoppingListItemDatabaseModel?>

    fun findItem(itemId: Long): Single<ShoppingListItemDatabaseModel>

    /**
     * Gives an Int, unlike isOfferItemAdded, which gives a Boolean.
     */
    fun isItemExists(itemId: Long): Single<Int>

    /**
     * The stored item is emitted back, along with the caller's showFeedback flag.
     */
    fun addShoppingListItem(item: ShoppingListItemDatabaseModel, showFeedback: Boolean): Single<ShoppingListItemDatabaseModel>

    fun updateShoppingListItem(shoppingListItem: ShoppingListItemDatabaseModel) : Completable

    /**
     * Emits the item that was deleted for the offer id.
     */
    fun deleteOfferItem(offerId: String, showFeedback: Boolean) : Single<ShoppingListItemDatabaseModel>

    fun deleteExpiredItems() : Completable

    fun deleteCheckedItems() : Completable

    fun isOfferItemAdded(offerId: String): Single<Boolean>

    fun clearItems() : Completable

    fun deleteItem(itemId: Long, showFeedback: Boolean) : Single<ShoppingListItemDatabaseModel>

    fun checkItem(item: ShoppingListItemDatabaseModel): Completable

    fun uncheckItem(item: ShoppingListItemDatabaseModel): Completable

    fun getClippingsForBrochureAndPage(brochureId: Long, page: Int): Single<List<ShoppingListItemDatabaseModel>>

    /**
     * Like getClippingsForBrochureAndPage, but covering every page of the brochure.
     */
    fun getClippingsForBrochure(brochureId: Long): Single<List<ShoppingListItemDatabaseModel>>

    fun getManualItem(title: String): Single<ShoppingListItemDatabaseModel>

    fun findBookmarkItem(brochureId: Long, page: Int, title: String): Single<ShoppingListItemDatabaseModel>

    companion object {
        // A Float constant reachable through the interface name without an implementation
        // instance.
        const val DEFAULT_CLIPPING_SIZE = 0.3f
    }
}
