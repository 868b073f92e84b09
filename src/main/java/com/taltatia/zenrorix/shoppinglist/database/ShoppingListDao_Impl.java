/*
 * Stores shopping-list entries in the SQLite table shoppingListItem through Room, and rebuilds
 * ShoppingListItemDatabaseModel objects from its rows, each with an optional Clipping spread over
 * fifteen columns. Each write runs in its own transaction on the single RoomDatabase held here,
 * through one of three entity adapters or five shared delete statements. Blocking variants first
 * assert they are not inside a suspending transaction, while async variants go through
 * CoroutinesRoom. Reads bind arguments to a pooled RoomSQLiteQuery and map cursor columns by name.
 * One shared BrochureExpirationDateConverter handles the expiry text in both directions, and the
 * two LiveData queries keep their statement alive and rerun whenever the table is invalidated.
 */
package com.taltatia.zenrorix.shoppinglist.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatia.zenrorix.shoppinglist.database.model.Clipping;
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements every ShoppingListDao method against one table. Inserts and updates must bind the
 * same 22 columns in the same order that the read methods map back. A column added to the table
 * therefore has to be added to the insert adapter, the update adapter and every cursor mapping
 * below, or items lose that value on a round trip.
 */
public final class ShoppingListDao_Impl implements ShoppingListDao {
    /**
     * The database that every adapter, shared statement, query and LiveData in this class is tied
     * to. Transactions are begun and ended on it directly, so it must be open whenever any method
     * here is called.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR ABORT statement for one model at a time. Both insert
     * overloads and both insertAsync overloads use it, so the row ids it returns come straight
     * from the database.
     */
    private final EntityInsertionAdapter<ShoppingListItemDatabaseModel> __insertionAdapterOfShoppingListItemDatabaseModel;

    /**
     * Deletes by primary key only: it binds just the model's id, so the other fields of the passed
     * model play no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<ShoppingListItemDatabaseModel> __deletionAdapterOfShoppingListItemDatabaseModel;

    /**
     * Rewrites all 22 columns of the row whose id matches the model's id; used by update and
     * updateAsync.
     */
    private final EntityDeletionOrUpdateAdapter<ShoppingListItemDatabaseModel> __updateAdapterOfShoppingListItemDatabaseModel;

    /**
     * Each of the five statements below wraps one fixed DELETE. A method takes a statement with
     * acquire and must hand it back with release, which the delete methods do in a finally block
     * so a failed delete does not keep it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOfferItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Backs deleteExpiredItems. Its WHERE clause compares the stored expiry text with the caller's
     * string, so both must come from the same text form.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredItems;

    private final SharedSQLiteStatement __preparedStmtOfDeleteCheckedItems;

    /**
     * One converter instance is used for writing and reading expire_date. Its Date-to-text and
     * text-to-Date overloads must stay inverse to each other, or items change their expiry date
     * after one save and load.
     */
    private final BrochureExpirationDateConverter __brochureExpirationDateConverter = new BrochureExpirationDateConverter();

    /**
     * Only wires adapters and shared statements to the given database; none of the SQL here runs
     * until a DAO method is called.
     */
    public ShoppingListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies the SQL text and the per-model binding;
        // EntityInsertionAdapter runs it and reports the new row id.
        this.__insertionAdapterOfShoppingListItemDatabaseModel = new EntityInsertionAdapter<ShoppingListItemDatabaseModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column, while
                // any other id is stored as given, for example 0 becomes NULL and 7 stays 7. When
                // id is an auto-assigned integer key, passing 0 therefore lets SQLite choose the
                // key. OR ABORT makes a constraint clash throw instead of replacing a row, which
                // then rolls back the surrounding transaction. The 22 placeholders line up one to
                // one with the 22 listed columns.
                return "INSERT OR ABORT INTO `shoppingListItem` (`id`,`uuid`,`title`,`is_checked`,`should_be_deleted`,`image_url`,`updated_at`,`publisher_id`,`publisherName`,`brochure_id`,`page_number`,`top`,`left`,`width`,`height`,`offer_id`,`expire_date`,`original_price`,`reduced_price`,`currency`,`expire_notification_enabled`,`expire_notification_shown`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShoppingListItemDatabaseModel value) {
                // Bind indexes follow the column list exactly: 1 is id, 2 uuid, 3 title, through
                // 22 for expire_notification_shown. Moving one column in the SQL means renumbering
                // every bind after it here and in the update adapter.
                stmt.bindLong(1, value.getId());
                // Nullable text fields bind NULL explicitly because the statement's bindString
                // does not take a null value; the same pattern repeats for every nullable String
                // and boxed number below.
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0; the read path turns any nonzero value back into
                // true, so a stored 2 would also read as true.
                _tmp = value.isChecked() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getShouldBeDeleted() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                if (value.getImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageUrl());
                }
                // The update timestamp is a primitive long, so updated_at is always written, never
                // NULL.
                stmt.bindLong(7, value.getLastUpdateTimestamp());
                // The clipping is fetched once into a local so that its null check and the fifteen
                // reads of its fields refer to the same object.
                final Clipping _tmpClipping = value.getClipping();
                // With a clipping present, columns 8 to 22 come from its fields, each boxed field
                // bound as NULL when unset. Without one, the else branch nulls all fifteen, which
                // the read path recognises as no clipping.
                if (_tmpClipping != null) {
                    if (_tmpClipping.getPublisherId() == null) {
                        stmt.bindNull(8);
                    } else {
                        // getPublisherId returns a boxed Long, checked against null just above, so
                        // the unboxing here cannot throw.
                        stmt.bindLong(8, _tmpClipping.getPublisherId());
                    }
                    if (_tmpClipping.getPublisherName() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpClipping.getPublisherName());
                    }
                    if (_tmpClipping.getBrochureId() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, _tmpClipping.getBrochureId());
                    }
                    if (_tmpClipping.getPageNumber() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindLong(11, _tmpClipping.getPageNumber());
                    }
                    if (_tmpClipping.getTop() == null) {
                        stmt.bindNull(12);
                    } else {
                        // The four position values are Float and are widened to double for
                        // binding. The read path narrows them back with getFloat, and a float
                        // widened to double and narrowed again keeps the same value.
                        stmt.bindDouble(12, _tmpClipping.getTop());
                    }
                    if (_tmpClipping.getLeft() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, _tmpClipping.getLeft());
                    }
                    if (_tmpClipping.getWidth() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindDouble(14, _tmpClipping.getWidth());
                    }
                    if (_tmpClipping.getHeight() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindDouble(15, _tmpClipping.getHeight());
                    }
                    if (_tmpClipping.getOfferId() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpClipping.getOfferId());
                    }
                    final String _tmp_2;
                    // This converter overload takes the clipping's expire date and yields the text
                    // stored in expire_date. When it returns null, the column is bound as NULL, so
                    // such a row is never matched by the expiry delete.
                    _tmp_2 = __brochureExpirationDateConverter.stringToDate(_tmpClipping.getExpireDate());
                    if (_tmp_2 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmp_2);
                    }
                    if (_tmpClipping.getOriginalPrice() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindDouble(18, _tmpClipping.getOriginalPrice());
                    }
                    if (_tmpClipping.getReducedPrice() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindDouble(19, _tmpClipping.getReducedPrice());
                    }
                    if (_tmpClipping.getCurrency() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpClipping.getCurrency());
                    }
                    final int _tmp_3;
                    // Both notification flags are primitive booleans and are always written as 0
                    // or 1 here. So a row saved with a clipping never has all fifteen clipping
                    // columns NULL, and the read path always rebuilds a Clipping for it rather
                    // than null.
                    _tmp_3 = _tmpClipping.getExpireNotificationEnabled() ? 1 : 0;
                    stmt.bindLong(21, _tmp_3);
                    final int _tmp_4;
                    _tmp_4 = _tmpClipping.getExpireNotificationShown() ? 1 : 0;
                    stmt.bindLong(22, _tmp_4);
                } else {
                    // With no clipping, all fifteen columns from publisher_id to
                    // expire_notification_shown are bound NULL. On reading, the all-NULL test then
                    // yields a null Clipping, so a model saved without one comes back without one.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
            }
        };
        // Only the id is bound here, so deleting a copy of a model whose other fields are stale
        // still removes the right row.
        this.__deletionAdapterOfShoppingListItemDatabaseModel = new EntityDeletionOrUpdateAdapter<ShoppingListItemDatabaseModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `shoppingListItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShoppingListItemDatabaseModel value) {
                // For example, a model with id 12 removes row 12 whatever its title; a model whose
                // id matches no row deletes nothing and does not throw.
                stmt.bindLong(1, value.getId());
            }
        };
        // The update adapter binds the same 22 values as the insert adapter, plus the id again for
        // the WHERE clause.
        this.__updateAdapterOfShoppingListItemDatabaseModel = new EntityDeletionOrUpdateAdapter<ShoppingListItemDatabaseModel>(__db) {
            @Override
            public String createQuery() {
                // SET covers every column including id, and WHERE matches on id; the 23rd
                // placeholder is that WHERE id. OR ABORT makes a constraint clash throw, and a
                // model whose id matches no row updates nothing rather than inserting.
                return "UPDATE OR ABORT `shoppingListItem` SET `id` = ?,`uuid` = ?,`title` = ?,`is_checked` = ?,`should_be_deleted` = ?,`image_url` = ?,`updated_at` = ?,`publisher_id` = ?,`publisherName` = ?,`brochure_id` = ?,`page_number` = ?,`top` = ?,`left` = ?,`width` = ?,`height` = ?,`offer_id` = ?,`expire_date` = ?,`original_price` = ?,`reduced_price` = ?,`currency` = ?,`expire_notification_enabled` = ?,`expire_notification_shown` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShoppingListItemDatabaseModel value) {
                // Indexes 1 to 22 must match the insert adapter's binding one for one, since both
                // map the same model fields to the same columns.
                stmt.bindLong(1, value.getId());
                if (value.getUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUuid());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                final int _tmp;
                _tmp = value.isChecked() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getShouldBeDeleted() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                if (value.getImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageUrl());
                }
                stmt.bindLong(7, value.getLastUpdateTimestamp());
                // Same clipping handling as in the insert adapter: present means field-by-field
                // binding, absent means fifteen NULLs.
                final Clipping _tmpClipping = value.getClipping();
                if (_tmpClipping != null) {
                    if (_tmpClipping.getPublisherId() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmpClipping.getPublisherId());
                    }
                    if (_tmpClipping.getPublisherName() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpClipping.getPublisherName());
                    }
                    if (_tmpClipping.getBrochureId() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindLong(10, _tmpClipping.getBrochureId());
                    }
                    if (_tmpClipping.getPageNumber() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindLong(11, _tmpClipping.getPageNumber());
                    }
                    if (_tmpClipping.getTop() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindDouble(12, _tmpClipping.getTop());
                    }
                    if (_tmpClipping.getLeft() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, _tmpClipping.getLeft());
                    }
                    if (_tmpClipping.getWidth() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindDouble(14, _tmpClipping.getWidth());
                    }
                    if (_tmpClipping.getHeight() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindDouble(15, _tmpClipping.getHeight());
                    }
                    if (_tmpClipping.getOfferId() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpClipping.getOfferId());
                    }
                    final String _tmp_2;
                    // Uses the same converter overload as inserts, so updated rows keep the same
                    // expiry text form that deleteExpiredItems compares against.
                    _tmp_2 = __brochureExpirationDateConverter.stringToDate(_tmpClipping.getExpireDate());
                    if (_tmp_2 == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmp_2);
                    }
                    if (_tmpClipping.getOriginalPrice() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindDouble(18, _tmpClipping.getOriginalPrice());
                    }
                    if (_tmpClipping.getReducedPrice() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindDouble(19, _tmpClipping.getReducedPrice());
                    }
                    if (_tmpClipping.getCurrency() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpClipping.getCurrency());
                    }
                    final int _tmp_3;
                    _tmp_3 = _tmpClipping.getExpireNotificationEnabled() ? 1 : 0;
                    stmt.bindLong(21, _tmp_3);
                    final int _tmp_4;
                    _tmp_4 = _tmpClipping.getExpireNotificationShown() ? 1 : 0;
                    stmt.bindLong(22, _tmp_4);
                } else {
                    // Updating a model whose clipping is null clears all brochure, offer, price
                    // and notification columns of the existing row, not just leaves them as they
                    // were.
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
                // Index 23 feeds WHERE id with the same value bound at index 1. For example, a
                // model with id 5 runs SET id = 5 WHERE id = 5, so an update never moves a row to
                // another key.
                stmt.bindLong(23, value.getId());
            }
        };
        // Backs deleteItem; its single placeholder takes the row id.
        this.__preparedStmtOfDeleteItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from shoppingListItem WHERE id = ?";
                return _query;
            }
        };
        // Backs deleteOfferItem; rows whose offer_id is NULL never match, because SQL equality
        // with NULL is not true.
        this.__preparedStmtOfDeleteOfferItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from shoppingListItem WHERE offer_id = ?";
                return _query;
            }
        };
        // Backs deleteAll; with no WHERE clause it empties the table in one statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from shoppingListItem";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteExpiredItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows whose expire_date is NULL never satisfy the <= test, so items without an
                // expiry date survive this delete.
                final String _query = "DELETE from shoppingListItem WHERE expire_date <= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteCheckedItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches the 1 written for a checked item by both adapters, so checked rows saved
                // through this class are the ones removed.
                final String _query = "DELETE from shoppingListItem WHERE is_checked = 1";
                return _query;
            }
        };
    }

    /**
     * Blocking insert of one model; returns the row id the database assigned or accepted.
     */
    @Override
    public long insert(final ShoppingListItemDatabaseModel item) {
        // Fails fast when called from inside a suspending Room transaction, where a blocking call
        // would wait on that transaction's own thread.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction: only setTransactionSuccessful makes
        // endTransaction commit, so an exception from the adapter skips it and the insert is
        // rolled back.
        __db.beginTransaction();
        try {
            // Returns the id of the new row; with an input id of 0 that is the key SQLite picked
            // through the nullif in the insert SQL.
            long _result = __insertionAdapterOfShoppingListItemDatabaseModel.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending form of insert. The Object return type carries either the row id or the coroutine
     * suspension marker, and the id reaches the caller through cont.
     */
    @Override
    public Object insertAsync(final ShoppingListItemDatabaseModel item,
            Continuation<? super Long> cont) {
        // The true flag asks CoroutinesRoom to run the callable on Room's transaction executor, so
        // this suspending call does not need the blocking assertion used by insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // An explicit transaction still wraps the insert so that a failure rolls back and
                // success commits, exactly as in the blocking variant.
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfShoppingListItemDatabaseModel.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, cont);
    }

    /**
     * Suspending batch insert; delivers the list of row ids through cont.
     */
    @Override
    public Object insertAsync(final ShoppingListItemDatabaseModel[] items,
            Continuation<? super List<Long>> cont) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // All items share one transaction, so one failing insert among them rolls back
                    // every row of the batch. The ids come back in the same order as the array.
                    List<Long> _result = __insertionAdapterOfShoppingListItemDatabaseModel.insertAndReturnIdsList(items);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, cont);
    }

    /**
     * Blocking batch insert; an empty call inserts nothing and returns an empty list.
     */
    @Override
    public List<Long> insert(final ShoppingListItemDatabaseModel... item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids are listed in argument order, so result index 0 belongs to the first model
            // passed.
            List<Long> _result = __insertionAdapterOfShoppingListItemDatabaseModel.insertAndReturnIdsList(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Blocking delete of the row whose id equals the model's id.
     */
    @Override
    public void delete(final ShoppingListItemDatabaseModel item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE for the model; the row count it reports is not passed on, so
            // deleting an id with no row looks the same as a real delete.
            __deletionAdapterOfShoppingListItemDatabaseModel.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending delete; completes with Unit once the transaction commits.
     */
    @Override
    public Object deleteAsync(final ShoppingListItemDatabaseModel item,
            Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfShoppingListItemDatabaseModel.handle(item);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE stands for the void result the suspending caller awaits.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, cont);
    }

    /**
     * Blocking full-row update, keyed on the model's id.
     */
    @Override
    public void update(final ShoppingListItemDatabaseModel item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An id with no row updates nothing and does not insert, so callers that need upsert
            // behaviour must insert themselves.
            __updateAdapterOfShoppingListItemDatabaseModel.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Suspending full-row update, run on Room's transaction executor.
     */
    @Override
    public Object updateAsync(final ShoppingListItemDatabaseModel item,
            Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same adapter as the blocking update, so both variants write identical
                    // columns.
                    __updateAdapterOfShoppingListItemDatabaseModel.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, cont);
    }

    /**
     * Deletes by id without needing a model; same effect as delete for a model carrying that id.
     */
    @Override
    public void deleteItem(final long id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken and bound before the transaction starts; binding does not
        // touch the table, so its order relative to beginTransaction does not matter.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItem.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // A missing id simply deletes zero rows; the affected-row count is not returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement goes back for reuse, and both happen in
            // finally so a failed delete still frees the statement.
            __db.endTransaction();
            __preparedStmtOfDeleteItem.release(_stmt);
        }
    }

    /**
     * Deletes every row with the given offer_id, which may be more than one row.
     */
    @Override
    public void deleteOfferItem(final String offerId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOfferItem.acquire();
        int _argIndex = 1;
        // A null offerId binds NULL, and offer_id = NULL is never true in SQL, so nothing is
        // deleted.
        if (offerId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, offerId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOfferItem.release(_stmt);
        }
    }

    /**
     * Removes every row of the table in one transaction.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // No arguments are bound, so the shared statement is executed as soon as it is
            // acquired.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes rows whose expire_date text is at or before the given text.
     */
    @Override
    public void deleteExpiredItems(final String date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredItems.acquire();
        int _argIndex = 1;
        // A null date binds NULL, so the comparison is never true and nothing is deleted.
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpiredItems.release(_stmt);
        }
    }

    /**
     * Removes every row whose is_checked column holds 1.
     */
    @Override
    public void deleteCheckedItems() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCheckedItems.acquire();
        __db.beginTransaction();
        try {
            // Runs inside its own transaction so the table invalidation fires once for the whole
            // delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCheckedItems.release(_stmt);
        }
    }

    /**
     * Blocking read of every row; the SQL has no ORDER BY, so the list order is whatever SQLite
     * returns.
     */
    @Override
    public List<ShoppingListItemDatabaseModel> getAllItems() {
        final String _sql = "SELECT * from shoppingListItem";
        // A pooled query with zero arguments; it must be released after use, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is used directly rather than copied, and no cancellation signal is passed, so
        // the call runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once per query, before any row is read; a missing
            // column throws here, before any model is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            // The list is sized to the cursor's row count up front, so it does not grow while rows
            // are added.
            final List<ShoppingListItemDatabaseModel> _result = new ArrayList<ShoppingListItemDatabaseModel>(_cursor.getCount());
            // An empty table leaves the loop at once and returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final ShoppingListItemDatabaseModel _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                // Any nonzero integer reads as checked; 0 reads as unchecked.
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                // The Clipping is null only when all fifteen clipping columns are NULL. For
                // example, a row with only page_number set to 3 still yields a Clipping with page
                // number 3 and the other fields unset or false.
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    // Boxed number fields stay null for NULL columns instead of defaulting to 0,
                    // keeping unset and zero apart.
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        // The stored double is narrowed to float, matching the Float fields of
                        // Clipping.
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    // The text overload of the converter turns expire_date back into a Date; the
                    // result may be null.
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    // Argument order is positional and must match Clipping's constructor exactly;
                    // several neighbours share a type, so a swap of top and left, or of the two
                    // prices, would still compile.
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                // The model constructor takes the clipping before the timestamp, which differs
                // from the column order used for binding.
                _item = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the pooled query keeps the query object from
            // being reused while its cursor is open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable form of the whole table, ordered newest id first, unlike getAllItems.
     */
    @Override
    public LiveData<List<ShoppingListItemDatabaseModel>> getAllItemsObservable() {
        final String _sql = "SELECT * from shoppingListItem ORDER BY id DESC";
        // This statement is acquired once and reused by every rerun of the callable below, so it
        // is released only in finalize rather than after a query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData is invalidated whenever shoppingListItem changes; the false flag means each
        // rerun is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"shoppingListItem"}, false, new Callable<List<ShoppingListItemDatabaseModel>>() {
            @Override
            public List<ShoppingListItemDatabaseModel> call() throws Exception {
                // Each rerun opens a fresh cursor on the same bound statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
                    final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
                    final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
                    final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
                    final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
                    final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                    final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
                    final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
                    final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
                    final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
                    // Each emission is a new list; an emptied table emits an empty list rather
                    // than null.
                    final List<ShoppingListItemDatabaseModel> _result = new ArrayList<ShoppingListItemDatabaseModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShoppingListItemDatabaseModel _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                        _tmpIsChecked = _tmp != 0;
                        final boolean _tmpShouldBeDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                        _tmpShouldBeDeleted = _tmp_1 != 0;
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final long _tmpLastUpdateTimestamp;
                        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                        final Clipping _tmpClipping;
                        // Same all-NULL rule as the blocking reads, so observers and direct
                        // readers see the same Clipping for a row.
                        if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                            _tmpClipping = null;
                        } else {
                            Long _tmpPublisherId;
                            if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                                _tmpPublisherId = null;
                            } else {
                                _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                            }
                            String _tmpPublisherName;
                            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                            Long _tmpBrochureId;
                            if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                                _tmpBrochureId = null;
                            } else {
                                _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                            }
                            Integer _tmpPageNumberId;
                            if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                                _tmpPageNumberId = null;
                            } else {
                                _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                            }
                            Float _tmpTop;
                            if (_cursor.isNull(_cursorIndexOfTop)) {
                                _tmpTop = null;
                            } else {
                                _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                            }
                            Float _tmpLeft;
                            if (_cursor.isNull(_cursorIndexOfLeft)) {
                                _tmpLeft = null;
                            } else {
                                _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                            }
                            Float _tmpWidth;
                            if (_cursor.isNull(_cursorIndexOfWidth)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                            }
                            Float _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                            }
                            String _tmpOfferId;
                            _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                            Date _tmpExpireDate;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                            _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                            Double _tmpOriginalPrice;
                            if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                                _tmpOriginalPrice = null;
                            } else {
                                _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                            }
                            Double _tmpReducedPrice;
                            if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                                _tmpReducedPrice = null;
                            } else {
                                _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                            }
                            String _tmpCurrency;
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            boolean _tmpExpireNotificationEnabled;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                            _tmpExpireNotificationEnabled = _tmp_3 != 0;
                            boolean _tmpExpireNotificationShown;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                            _tmpExpireNotificationShown = _tmp_4 != 0;
                            _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                        }
                        _item = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must stay usable for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            // The pooled statement goes back only when the callable is garbage collected, tying it
            // to the LiveData's lifetime.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Finds an item by title, brochure and page; returns the first matching row or null.
     */
    @Override
    public ShoppingListItemDatabaseModel getBookmarkItem(final long brochureId,
            final int pageNumber, final String title) {
        // The SQL takes title first while the method signature takes it last, so the bind indexes
        // below follow the SQL, not the parameters.
        final String _sql = "SELECT * from shoppingListItem WHERE title = ? AND brochure_id = ? AND page_number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Index 1 is the title; a null title binds NULL, which matches no row, so the method
        // returns null.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, brochureId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, pageNumber);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            final ShoppingListItemDatabaseModel _result;
            // Only the first row is read. When several rows share the title, brochure and page,
            // which one comes back is not fixed, since the SQL has no ORDER BY.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                // Rows matched here have a non-null brochure_id and page_number, so this test is
                // always false and a Clipping is always built.
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                _result = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
            } else {
                // No matching row gives null rather than an exception, so callers must check
                // before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by id; returns null if there is none.
     */
    @Override
    public ShoppingListItemDatabaseModel getItem(final long id) {
        final String _sql = "SELECT * from shoppingListItem WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            final ShoppingListItemDatabaseModel _result;
            // Reads only the first row; any further rows with the same id would be ignored.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                _result = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every item whose brochure_id equals the argument, in no fixed order.
     */
    @Override
    public List<ShoppingListItemDatabaseModel> getItemsForBrochure(final long brochureId) {
        // brochure_id is one of the clipping columns, so items saved without a clipping are never
        // returned here.
        final String _sql = "SELECT * from shoppingListItem WHERE brochure_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brochureId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            final List<ShoppingListItemDatabaseModel> _result = new ArrayList<ShoppingListItemDatabaseModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShoppingListItemDatabaseModel _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                // A matched row always has brochure_id set, so every returned item carries a
                // Clipping.
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                _item = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists items for one brochure page, with brochure at index 1 and page at index 2.
     */
    @Override
    public List<ShoppingListItemDatabaseModel> getItemsForBrochureAndPage(final long brochureId,
            final int pageNumber) {
        // Both conditions must hold, so a row missing either value is excluded.
        final String _sql = "SELECT * from shoppingListItem WHERE brochure_id = ? AND page_number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brochureId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageNumber);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            final List<ShoppingListItemDatabaseModel> _result = new ArrayList<ShoppingListItemDatabaseModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShoppingListItemDatabaseModel _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                // As in the other reads, the nullable clipping fields come back as null where
                // their column is NULL.
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                _item = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the first row whose title matches exactly, whether or not it has a clipping.
     */
    @Override
    public ShoppingListItemDatabaseModel getManualItem(final String title) {
        // The comparison uses SQLite's default text comparison, so a title differing only in
        // letter case does not match.
        final String _sql = "SELECT * FROM shoppingListItem WHERE title =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            final ShoppingListItemDatabaseModel _result;
            // When several items share the title, only the first row the query returns is used.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                _result = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose offer_id matches, or null.
     */
    @Override
    public ShoppingListItemDatabaseModel getOfferItem(final String offerId) {
        final String _sql = "SELECT * from shoppingListItem WHERE offer_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null offerId binds NULL, which matches no row, so the result is null.
        if (offerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, offerId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
            final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
            final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
            final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
            final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
            final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
            final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
            final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
            final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
            final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
            final ShoppingListItemDatabaseModel _result;
            // Only the first row is used; further rows with the same offer_id are skipped.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                _tmpIsChecked = _tmp != 0;
                final boolean _tmpShouldBeDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                _tmpShouldBeDeleted = _tmp_1 != 0;
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final long _tmpLastUpdateTimestamp;
                _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                final Clipping _tmpClipping;
                if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                    _tmpClipping = null;
                } else {
                    Long _tmpPublisherId;
                    if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                        _tmpPublisherId = null;
                    } else {
                        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                    }
                    String _tmpPublisherName;
                    _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                    Long _tmpBrochureId;
                    if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                        _tmpBrochureId = null;
                    } else {
                        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                    }
                    Integer _tmpPageNumberId;
                    if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                        _tmpPageNumberId = null;
                    } else {
                        _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                    }
                    Float _tmpTop;
                    if (_cursor.isNull(_cursorIndexOfTop)) {
                        _tmpTop = null;
                    } else {
                        _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                    }
                    Float _tmpLeft;
                    if (_cursor.isNull(_cursorIndexOfLeft)) {
                        _tmpLeft = null;
                    } else {
                        _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                    }
                    Float _tmpWidth;
                    if (_cursor.isNull(_cursorIndexOfWidth)) {
                        _tmpWidth = null;
                    } else {
                        _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                    }
                    Float _tmpHeight;
                    if (_cursor.isNull(_cursorIndexOfHeight)) {
                        _tmpHeight = null;
                    } else {
                        _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                    }
                    String _tmpOfferId;
                    _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                    Date _tmpExpireDate;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                    _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                    Double _tmpOriginalPrice;
                    if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                        _tmpOriginalPrice = null;
                    } else {
                        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                    }
                    Double _tmpReducedPrice;
                    if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                        _tmpReducedPrice = null;
                    } else {
                        _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                    }
                    String _tmpCurrency;
                    _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                    boolean _tmpExpireNotificationEnabled;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                    _tmpExpireNotificationEnabled = _tmp_3 != 0;
                    boolean _tmpExpireNotificationShown;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                    _tmpExpireNotificationShown = _tmp_4 != 0;
                    _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                }
                _result = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable lookup by offer_id; it emits null while no row matches and re-emits after any
     * table change.
     */
    @Override
    public LiveData<ShoppingListItemDatabaseModel> getOfferItemObservable(final String offerId) {
        final String _sql = "SELECT * from shoppingListItem WHERE offer_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The offerId is bound once when the LiveData is created; later queries reuse that value.
        int _argIndex = 1;
        if (offerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, offerId);
        }
        // Any change anywhere in shoppingListItem reruns the query, even when the matching row is
        // untouched.
        return __db.getInvalidationTracker().createLiveData(new String[]{"shoppingListItem"}, false, new Callable<ShoppingListItemDatabaseModel>() {
            @Override
            public ShoppingListItemDatabaseModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
                    final int _cursorIndexOfShouldBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_deleted");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
                    final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
                    final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochure_id");
                    final int _cursorIndexOfPageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "page_number");
                    final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
                    final int _cursorIndexOfLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "left");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_id");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
                    final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "original_price");
                    final int _cursorIndexOfReducedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "reduced_price");
                    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
                    final int _cursorIndexOfExpireNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_enabled");
                    final int _cursorIndexOfExpireNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_notification_shown");
                    final ShoppingListItemDatabaseModel _result;
                    // A missing row becomes a null emission rather than an error, so observers
                    // must handle null.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final boolean _tmpIsChecked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                        _tmpIsChecked = _tmp != 0;
                        final boolean _tmpShouldBeDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeDeleted);
                        _tmpShouldBeDeleted = _tmp_1 != 0;
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final long _tmpLastUpdateTimestamp;
                        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                        final Clipping _tmpClipping;
                        if (_cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfPublisherName) && _cursor.isNull(_cursorIndexOfBrochureId) && _cursor.isNull(_cursorIndexOfPageNumber) && _cursor.isNull(_cursorIndexOfTop) && _cursor.isNull(_cursorIndexOfLeft) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfOfferId) && _cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfOriginalPrice) && _cursor.isNull(_cursorIndexOfReducedPrice) && _cursor.isNull(_cursorIndexOfCurrency) && _cursor.isNull(_cursorIndexOfExpireNotificationEnabled) && _cursor.isNull(_cursorIndexOfExpireNotificationShown)) {
                            _tmpClipping = null;
                        } else {
                            Long _tmpPublisherId;
                            if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                                _tmpPublisherId = null;
                            } else {
                                _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                            }
                            String _tmpPublisherName;
                            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
                            Long _tmpBrochureId;
                            if (_cursor.isNull(_cursorIndexOfBrochureId)) {
                                _tmpBrochureId = null;
                            } else {
                                _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
                            }
                            Integer _tmpPageNumberId;
                            if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                                _tmpPageNumberId = null;
                            } else {
                                _tmpPageNumberId = _cursor.getInt(_cursorIndexOfPageNumber);
                            }
                            Float _tmpTop;
                            if (_cursor.isNull(_cursorIndexOfTop)) {
                                _tmpTop = null;
                            } else {
                                _tmpTop = _cursor.getFloat(_cursorIndexOfTop);
                            }
                            Float _tmpLeft;
                            if (_cursor.isNull(_cursorIndexOfLeft)) {
                                _tmpLeft = null;
                            } else {
                                _tmpLeft = _cursor.getFloat(_cursorIndexOfLeft);
                            }
                            Float _tmpWidth;
                            if (_cursor.isNull(_cursorIndexOfWidth)) {
                                _tmpWidth = null;
                            } else {
                                _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
                            }
                            Float _tmpHeight;
                            if (_cursor.isNull(_cursorIndexOfHeight)) {
                                _tmpHeight = null;
                            } else {
                                _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                            }
                            String _tmpOfferId;
                            _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                            Date _tmpExpireDate;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfExpirationDate);
                            _tmpExpireDate = __brochureExpirationDateConverter.stringToDate(_tmp_2);
                            Double _tmpOriginalPrice;
                            if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
                                _tmpOriginalPrice = null;
                            } else {
                                _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
                            }
                            Double _tmpReducedPrice;
                            if (_cursor.isNull(_cursorIndexOfReducedPrice)) {
                                _tmpReducedPrice = null;
                            } else {
                                _tmpReducedPrice = _cursor.getDouble(_cursorIndexOfReducedPrice);
                            }
                            String _tmpCurrency;
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                            boolean _tmpExpireNotificationEnabled;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfExpireNotificationEnabled);
                            _tmpExpireNotificationEnabled = _tmp_3 != 0;
                            boolean _tmpExpireNotificationShown;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfExpireNotificationShown);
                            _tmpExpireNotificationShown = _tmp_4 != 0;
                            _tmpClipping = new Clipping(_tmpPublisherId,_tmpPublisherName,_tmpBrochureId,_tmpPageNumberId,_tmpTop,_tmpLeft,_tmpWidth,_tmpHeight,_tmpOfferId,_tmpExpireDate,_tmpOriginalPrice,_tmpReducedPrice,_tmpCurrency,_tmpExpireNotificationEnabled,_tmpExpireNotificationShown);
                        }
                        _result = new ShoppingListItemDatabaseModel(_tmpId,_tmpUuid,_tmpTitle,_tmpIsChecked,_tmpShouldBeDeleted,_tmpImageUrl,_tmpClipping,_tmpLastUpdateTimestamp);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including when mapping throws.
                    _cursor.close();
                }
            }

            // Releasing here, not after each run, keeps the bound offerId available for later
            // reruns.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts rows for a brochure and returns the count, not a boolean, so callers test it against
     * zero.
     */
    @Override
    public int isItemExists(final long brochureId) {
        // COUNT(brochure_id) counts non-NULL brochure_id values, which the WHERE already ensures;
        // for example, three rows with brochure 9 give 3.
        final String _sql = "SELECT COUNT(brochure_id) from shoppingListItem WHERE brochure_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brochureId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate COUNT always returns one row, so the zero branch covers only an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows with the given offer_id; a result above zero means the offer is already on the
     * list.
     */
    @Override
    public int isOfferItemAdded(final String offerId) {
        // A null offerId binds NULL, so the count is 0.
        final String _sql = "SELECT count(offer_id) from shoppingListItem WHERE offer_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (offerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, offerId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reads the single aggregate column by position, since the COUNT expression has no
                // alias.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
