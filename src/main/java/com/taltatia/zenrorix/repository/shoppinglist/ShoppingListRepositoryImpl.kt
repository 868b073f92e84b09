/*
 * Stores shopping list items in a Room database and wraps each DAO call in an RxJava Single or
 * Completable, or hands out Room LiveData for observed queries, so no query runs until a caller
 * subscribes. Adding, checking and unchecking an item also update a running savings tally kept in
 * ShoppingListPreferences; savingsLock serializes those updates. Adds and deletes then schedule
 * ShoppingListImagesSyncWorker and, when asked, show a toast. Plain edits and bulk deletes leave
 * the savings tally untouched.
 */
package com.taltatia.zenrorix.repository.shoppinglist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.common.utils.DateHelper
import com.taltatia.zenrorix.shoppinglist.database.ShoppingListDatabase
import com.taltatia.zenrorix.shoppinglist.database.ShoppingListMigrations
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.sync.ShoppingListImagesSyncWorker
import fr.taltatia.android.R
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

/**
 * The database builder runs when this object is constructed, so each instance holds its own
 * database handle.
 */
@ApplicationScope
class ShoppingListRepositoryImpl(private val context: Context,
                                 private val shoppingListPreferences: ShoppingListPreferences) : ShoppingListRepository {

    /**
     * Versions 11 through 18 upgrade in place. Any other starting version, or a schema bump with
     * no matching migration, makes Room drop and recreate the table, losing every saved item. Each
     * new schema version therefore needs its own migration added here.
     */
    // Not "shoppingList": the app's shopping list database (version 23) keeps that file, and this
    // older version 18 schema opening it wiped it destructively.
    private val db: ShoppingListDatabase = Room.databaseBuilder(context, ShoppingListDatabase::class.java, "legacyShoppingList")
            .addMigrations(ShoppingListMigrations.MIGRATION_11_12)
            .addMigrations(ShoppingListMigrations.MIGRATION_12_13)
            .addMigrations(ShoppingListMigrations.MIGRATION_13_14)
            .addMigrations(ShoppingListMigrations.MIGRATION_14_15)
            .addMigrations(ShoppingListMigrations.MIGRATION_15_16)
            .addMigrations(ShoppingListMigrations.MIGRATION_16_17)
            .addMigrations(ShoppingListMigrations.MIGRATION_17_18)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Single.fromCallable defers the lookup to subscription time, and every subscription queries
     * again.
     */
    override fun findOfferItem(offerId: String): Single<ShoppingListItemDatabaseModel?> {
        return Single.fromCallable { db.shoppingListDao.getOfferItem(offerId) }
    }


    /**
     * Room's LiveData re-runs this query whenever the table changes, so observers see later adds
     * and deletes without resubscribing.
     */
    override fun findOfferItemObservable(offerId: String): LiveData<ShoppingListItemDatabaseModel?> {
        return db.shoppingListDao.getOfferItemObservable(offerId)
    }

    override fun getClippingsForBrochure(brochureId: Long): Single<List<ShoppingListItemDatabaseModel>> {
        return Single.fromCallable { db.shoppingListDao.getItemsForBrochure(brochureId) }
    }

    override fun getClippingsForBrochureAndPage(brochureId: Long, page: Int): Single<List<ShoppingListItemDatabaseModel>> {
        return Single.fromCallable { db.shoppingListDao.getItemsForBrochureAndPage(brochureId, page) }
    }

    override fun findBookmarkItem(brochureId: Long, page: Int, title: String): Single<ShoppingListItemDatabaseModel> {
        return Single.fromCallable { db.shoppingListDao.getBookmarkItem(brochureId, page, title) }
    }

    /**
     * Treats any count above zero as added: with two rows for one offer, the count is 2 and the
     * result is true.
     */
    override fun isOfferItemAdded(offerId: String): Single<Boolean> {
        return Single.fromCallable { db.shoppingListDao.isOfferItemAdded(offerId) > 0 }
    }

    override fun findItem(itemId: Long): Single<ShoppingListItemDatabaseModel> {
        return Single.fromCallable { db.shoppingListDao.getItem(itemId) }
    }

    /**
     * Passes the raw row count on unchanged instead of reducing it to a Boolean as
     * isOfferItemAdded does.
     */
    override fun isItemExists(itemId: Long): Single<Int> {
        return Single.fromCallable { db.shoppingListDao.isItemExists(itemId) }
    }

    override fun getManualItem(title: String): Single<ShoppingListItemDatabaseModel> {
        return Single.fromCallable { db.shoppingListDao.getManualItem(title) }
    }

    /**
     * The side effects run in chain order (savings tally, image sync, toast) and only after the
     * insert succeeds; a failed insert reaches the subscriber as an error and skips all three.
     */
    override fun addShoppingListItem(item: ShoppingListItemDatabaseModel, showFeedback: Boolean): Single<ShoppingListItemDatabaseModel> {
        return Single.fromCallable {
            // insert returns the new row id, so the emitted copy carries the stored id while the
            // caller's item keeps its old one.
            item.copy(id = db.shoppingListDao.insert(item))
        }
            .doOnSuccess {
                // The read, change and save of the tally happen inside one subscription under
                // savingsLock; an error is only logged and never fails the add.
                synchronized(savingsLock) { shoppingListPreferences.savings
                    .map { savings ->
                        when {
                            // Offer wins over bookmark: an item with both offerId and brochureId
                            // counts as an offer, and one with neither counts as a text item.
                            item.clipping.offerId != null -> savings.copy(offersAdded = savings.offersAdded + 1)
                            item.clipping.brochureId != null -> savings.copy(bookmarksAdded = savings.bookmarksAdded + 1)
                            else -> savings.copy(textItemsAdded = savings.textItemsAdded + 1)
                        }
                    }.doOnSuccess { shoppingListPreferences.savePreferences(it) }
                    .subscribe({}, { throwable -> Hipster.e(throwable, "Could not save savings preferences $throwable").send() })
            } }
            .doOnSuccess {
                // Rescheduled after every change to the item set so stored images can follow the
                // list.
                ShoppingListImagesSyncWorker.scheduleWork(context)
            }
            .doOnSuccess {
                if (showFeedback) {
                    StyledToastWrapper.showText(context, null, context.getString(R.string.shoppinglist_added_toast), StyledToastWrapper.Duration.SHORT)
                }
            }
    }


    /**
     * Shared by add, check and uncheck so their tally subscriptions do not interleave and
     * overwrite each other's increments.
     */
    private val savingsLock = Any()

    /**
     * Check state and timestamp are written first; the tally changes only after the update
     * completes.
     */
    override fun checkItem(item: ShoppingListItemDatabaseModel): Completable {
        return Completable.fromAction { db.shoppingListDao.update(item.copy(isChecked = true, lastUpdateTimestamp = System.currentTimeMillis())) }
                .doOnComplete { synchronized(savingsLock) { shoppingListPreferences.savings
                        .map { savings ->
                            when {
                                // The same offer-over-bookmark order as in addShoppingListItem
                                // decides which counters move.
                                item.clipping.offerId != null -> {
                                    // With a reduced price, the offer also counts as a saving:
                                    // reducedPrice 1.5 adds 1.5 to both amountTotal and
                                    // amountWithSavingsTotal plus getAmountSaved() to amountSaved.
                                    // Without one, only offersChecked and amountTotal grow, by
                                    // originalPrice or 0.0 when that is missing too.
                                    item.clipping.reducedPrice?.let { reducedPrice ->
                                        savings.copy(offersChecked = savings.offersChecked + 1, offersWithSavingsChecked = savings.offersWithSavingsChecked + 1, amountTotal = savings.amountTotal + reducedPrice, amountWithSavingsTotal = savings.amountWithSavingsTotal + reducedPrice, amountSaved = savings.amountSaved + item.clipping.getAmountSaved())
                                    }
                                            ?: savings.copy(offersChecked = savings.offersChecked + 1, amountTotal = savings.amountTotal + (item.clipping.originalPrice
                                                    ?: 0.0))
                                }
                                item.clipping.brochureId != null -> savings.copy(bookmarksChecked = savings.bookmarksChecked + 1)
                                else -> savings.copy(textItemsChecked = savings.textItemsChecked + 1)
                            }
                        }.doOnSuccess { shoppingListPreferences.savePreferences(it) }
                        .subscribe({}, { throwable -> Hipster.e(throwable, "Could not save savings preferences $throwable").send() })
                } }
    }


    /**
     * Mirrors checkItem with subtraction, clamping every counter and amount at zero.
     */
    override fun uncheckItem(item: ShoppingListItemDatabaseModel): Completable {
        return Completable.fromAction { db.shoppingListDao.update(item.copy(isChecked = false, lastUpdateTimestamp = System.currentTimeMillis())) }
                .doOnComplete { synchronized(savingsLock) { shoppingListPreferences.savings
                        .map { savings ->
                            when {
                                item.clipping.offerId != null -> {
                                    // Example: amountTotal 1.0 and reducedPrice 1.5 give 0.0
                                    // rather than -0.5, so unchecking an item the tally never
                                    // counted cannot push it negative.
                                    item.clipping.reducedPrice?.let { reducedPrice ->
                                        savings.copy(offersChecked = Math.max(0, savings.offersChecked - 1), offersWithSavingsChecked = Math.max(0, savings.offersWithSavingsChecked - 1), amountTotal = Math.max(0.0, savings.amountTotal - reducedPrice), amountWithSavingsTotal = Math.max(0.0, savings.amountWithSavingsTotal - reducedPrice), amountSaved = Math.max(0.0, savings.amountSaved - item.clipping.getAmountSaved()))
                                    }
                                            ?: savings.copy(offersChecked = Math.max(0, savings.offersChecked - 1), amountTotal = Math.max(0.0, savings.amountTotal - (item.clipping.originalPrice
                                                    ?: 0.0)))
                                }
                                item.clipping.brochureId != null -> savings.copy(bookmarksChecked = Math.max(0, savings.bookmarksChecked - 1))
                                else -> savings.copy(textItemsChecked = Math.max(0, savings.textItemsChecked - 1))
                            }
                        }.doOnSuccess { shoppingListPreferences.savePreferences(it) }
                        .subscribe({}, { throwable -> Hipster.e(throwable, "Could not save savings preferences $throwable").send() })
                } }
    }


    /**
     * Only refreshes the timestamp and saves; unlike check and uncheck it leaves the savings tally
     * alone, and unlike add and delete it schedules no sync.
     */
    override fun updateShoppingListItem(shoppingListItem: ShoppingListItemDatabaseModel): Completable {
        return Completable.fromAction { db.shoppingListDao.update(shoppingListItem.copy(lastUpdateTimestamp = System.currentTimeMillis())) }
    }


    /**
     * The getter builds a new Single on each access, and each subscription reads the whole table
     * again.
     */
    override val shoppingListItems: Single<List<ShoppingListItemDatabaseModel>> get() {
        return Single.fromCallable { db.shoppingListDao.getAllItems() }
    }


    /**
     * Looks the item up before deleting it so it can be emitted and its title used in the toast;
     * the delete runs only after the lookup succeeds.
     */
    override fun deleteOfferItem(offerId: String, showFeedback: Boolean): Single<ShoppingListItemDatabaseModel> {
        return findOfferItem(offerId).map { it!! }
            .doOnSuccess {
                db.shoppingListDao.deleteOfferItem(offerId)
            }
            .doOnSuccess {
                ShoppingListImagesSyncWorker.scheduleWork(context)
            }
            .doOnSuccess {
                if (showFeedback) {
                    StyledToastWrapper.showText(
                        context, null, context.getString(R.string.shopping_list_item_deleted, it.title),
                        StyledToastWrapper.Duration.SHORT
                    )
                }
            }
    }


    /**
     * The emitted item is the snapshot read before the row was removed.
     */
    override fun deleteItem(itemId: Long, showFeedback: Boolean): Single<ShoppingListItemDatabaseModel> {
        return findItem(itemId)
            .map {
                // Deleting inside map means a failed delete becomes an error for the subscriber
                // and skips the sync and the toast.
                db.shoppingListDao.deleteItem(itemId)
                it
            }
            .doOnSuccess {
                ShoppingListImagesSyncWorker.scheduleWork(context)
            }
            .doOnSuccess {
                if (showFeedback) {
                    StyledToastWrapper.showText(
                        context, null, context.getString(R.string.shopping_list_item_deleted, it.title),
                        StyledToastWrapper.Duration.SHORT
                    )
                }
            }
    }


    /**
     * lazy creates the LiveData on first access and then hands that same instance to every
     * observer.
     */
    override val shoppingListItemsObservable: LiveData<List<ShoppingListItemDatabaseModel>> by lazy {
        db.shoppingListDao.getAllItemsObservable()
    }


    override fun deleteExpiredItems(): Completable {
        // Today's date is formatted with DateHelper's database format; the DAO query decides which
        // rows count as expired by comparing against that string.
        return Completable.fromAction { db.shoppingListDao.deleteExpiredItems(DateHelper.dateDbFormat().format(Date())) }
                .doOnComplete { ShoppingListImagesSyncWorker.scheduleWork(context) }
    }


    override fun deleteCheckedItems(): Completable {
        // Removes checked items without touching the savings tally, so checked totals keep
        // counting after the items are gone.
        return Completable.fromAction { db.shoppingListDao.deleteCheckedItems() }
                .doOnComplete { ShoppingListImagesSyncWorker.scheduleWork(context) }
    }


    override fun clearItems(): Completable {
        // Empties the table and then schedules the image sync, like the other bulk deletes.
        return Completable.fromAction { db.shoppingListDao.deleteAll() }
                .doOnComplete { ShoppingListImagesSyncWorker.scheduleWork(context) }
    }
}
