/*
 * Implements FavoriteDao over a Room database, storing and reading rows of the SQLite table
 * favorite as FavoriteDatabaseModel objects. The constructor builds every write path once: an
 * insert adapter, an update adapter, a delete adapter and a shared DELETE statement. Each blocking
 * method then wraps its write in beginTransaction, setTransactionSuccessful and endTransaction, so
 * a statement that throws is rolled back. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, walks the cursor and builds models column by column. The Async methods run the
 * same writes through CoroutinesRoom on Room's transaction executor. getAllLiveData keeps one
 * query alive and re-runs it after writes to favorite. The fifteen columns appear in the same
 * order in the insert, the update and every row read, so a change to the table needs matching
 * edits in each of those places.
 */
package com.taltatia.zenrorix.favorites.data;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps no state between calls apart from the database and the write helpers built in the
 * constructor. Every read acquires its own query and releases it before returning, except
 * getAllLiveData, whose query lives as long as its LiveData.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
  /**
   * Every adapter, the shared statement and each query run against this one database, so all their
   * transactions and invalidation notices belong to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR ABORT. The single insert, the varargs insert and both
   * insertAsync overloads all go through this one adapter, so they store identical column values.
   */
  private final EntityInsertionAdapter<FavoriteDatabaseModel> __insertionAdapterOfFavoriteDatabaseModel;

  /**
   * Deletes by the id column only, so delete and deleteAsync need nothing from the passed model
   * but its id.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteDatabaseModel> __deletionAdapterOfFavoriteDatabaseModel;

  /**
   * Rewrites all fifteen columns of the row whose id equals the model's id. update and updateAsync
   * share it.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteDatabaseModel> __updateAdapterOfFavoriteDatabaseModel;

  /**
   * The table-wide DELETE used only by clearAll. It is acquired before each run and released after
   * it, so repeated calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Creates the four write helpers but runs no SQL. Each helper gets its text from createQuery
   * only when Room first needs a compiled statement, so building this object does not touch the
   * table.
   */
  public FavoriteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteDatabaseModel = new EntityInsertionAdapter<FavoriteDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a model whose id is still 0 does not store 0 as
        // its key. When id is an integer primary key, SQLite then assigns the key, and
        // insertAndReturnId reports that row id. Any other id is stored as given, and OR ABORT
        // makes a clash with an existing key throw instead of replacing the row.
        return "INSERT OR ABORT INTO `favorite` (`id`,`subject`,`type`,`value`,`lat`,`lng`,`zip`,`locality`,`deactivationLink`,`retailerLogoUrl`,`retailerLogoWithOffersUrl`,`retailerHighResLogoUrl`,`retailerHighResLogoWithOffersUrl`,`publisherId`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoriteDatabaseModel entity) {
        // Binds the id even when it is 0, because the nullif in the SQL, not this call, decides
        // whether the database picks the key. Positions 1 to 15 follow the INSERT column list one
        // for one, so reordering either side writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL when absent, because Android's bindString
        // rejects a null value with an exception.
        if (entity.getSubject() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubject());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        // lat and lng come from primitive doubles, so they are always bound and are never stored
        // as NULL. A model without a real position stores whatever number it holds, for example
        // 0.0.
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLng());
        if (entity.getZip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getZip());
        }
        if (entity.getLocality() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocality());
        }
        if (entity.getDeactivationLink() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeactivationLink());
        }
        if (entity.getRetailerLogoUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRetailerLogoUrl());
        }
        if (entity.getRetailerLogoWithOffersUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRetailerLogoWithOffersUrl());
        }
        if (entity.getRetailerHighResLogoUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRetailerHighResLogoUrl());
        }
        if (entity.getRetailerHighResLogoWithOffersUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRetailerHighResLogoWithOffersUrl());
        }
        // publisherId is a boxed Long, so an absent value is stored as NULL and a present one as
        // an integer. Rows with NULL here can never be found by the publisherId lookups below,
        // which bind a primitive long.
        if (entity.getPublisherId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPublisherId());
        }
        // uuid is the last of the fifteen columns, so it must stay at position 15 in the insert
        // and in the update binding.
        if (entity.getUuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUuid());
        }
      }
    };
    this.__deletionAdapterOfFavoriteDatabaseModel = new EntityDeletionOrUpdateAdapter<FavoriteDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so other fields of the passed model may differ from the stored row
        // without effect. A model whose id is not in the table deletes nothing and raises no
        // error.
        return "DELETE FROM `favorite` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoriteDatabaseModel entity) {
        // The only parameter is the id, taken from the model at call time.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFavoriteDatabaseModel = new EntityDeletionOrUpdateAdapter<FavoriteDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // Takes sixteen parameters. The first fifteen set every column, and the sixteenth picks
        // the row. Since the row's own id is written back into it, the key never changes through
        // this path. A model whose id matches no row changes nothing, and OR ABORT makes a
        // constraint clash throw instead of skipping the row.
        return "UPDATE OR ABORT `favorite` SET `id` = ?,`subject` = ?,`type` = ?,`value` = ?,`lat` = ?,`lng` = ?,`zip` = ?,`locality` = ?,`deactivationLink` = ?,`retailerLogoUrl` = ?,`retailerLogoWithOffersUrl` = ?,`retailerHighResLogoUrl` = ?,`retailerHighResLogoWithOffersUrl` = ?,`publisherId` = ?,`uuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FavoriteDatabaseModel entity) {
        // Positions 1 to 15 repeat the insert binding exactly, so a column added to the table must
        // get the same index both here and in the insert adapter.
        statement.bindLong(1, entity.getId());
        if (entity.getSubject() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSubject());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLng());
        if (entity.getZip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getZip());
        }
        if (entity.getLocality() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocality());
        }
        if (entity.getDeactivationLink() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDeactivationLink());
        }
        if (entity.getRetailerLogoUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRetailerLogoUrl());
        }
        if (entity.getRetailerLogoWithOffersUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRetailerLogoWithOffersUrl());
        }
        if (entity.getRetailerHighResLogoUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRetailerHighResLogoUrl());
        }
        if (entity.getRetailerHighResLogoWithOffersUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRetailerHighResLogoWithOffersUrl());
        }
        if (entity.getPublisherId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPublisherId());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUuid());
        }
        // The same id goes into position 16 for the WHERE clause. For a model with id 42, the
        // statement runs SET id = 42, and so on, WHERE id = 42.
        statement.bindLong(16, entity.getId());
      }
    };
    // A single statement object shared by every clearAll call; acquire and release let Room hand
    // out the compiled statement again.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every favourite is removed whatever its type, subject or
        // value. Rows of favoriteResult are not touched by this statement.
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  /**
   * Empties the favorite table in one transaction and reports nothing back, not even how many rows
   * went.
   */
  @Override
  public void clearAll() {
    // Room throws here when this blocking call runs on a coroutine context inherited from a
    // suspending transaction while outside that transaction, rather than letting the call slip
    // past it. Every blocking method below starts with the same check.
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the statement even when the delete or the transaction throws, so a
    // failed clearAll does not keep the statement taken.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      // The inner try ends the transaction before the statement is released. If the delete throws,
      // setTransactionSuccessful is never reached, and endTransaction rolls the delete back.
      __db.beginTransaction();
      try {
        // The affected-row count is dropped, so clearing an empty table looks the same to the
        // caller as clearing a full one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Returns the row id SQLite gave the new row, which for a model passed with id 0 is the freshly
   * assigned key. A conflict under OR ABORT throws, and the transaction is rolled back before the
   * exception reaches the caller.
   */
  @Override
  public long insert(final FavoriteDatabaseModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFavoriteDatabaseModel.insertAndReturnId(obj);
      // Reached only after the insert returned, so an exception skips it, and endTransaction in
      // the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given models in one transaction and returns their row ids in argument order, for
   * example three models give three ids. If any row aborts, the rows already written in this call
   * are rolled back too. An empty array inserts nothing and yields an empty list.
   */
  @Override
  public List<Long> insert(final FavoriteDatabaseModel... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFavoriteDatabaseModel.insertAndReturnIdsList(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending form of the single insert. The true flag makes CoroutinesRoom run the callable on
   * Room's transaction executor. The Object return value is either the new id or the
   * coroutine-suspended marker, as Kotlin's calling convention for suspend functions requires.
   */
  @Override
  public Object insertAsync(final FavoriteDatabaseModel obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Unlike the blocking methods, this body has no assertNotSuspendingTransaction, because it
        // already runs where Room runs transactions. The explicit transaction still makes the
        // insert all or nothing.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFavoriteDatabaseModel.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspending form of the varargs insert: one transaction covers the whole array, and ids come
   * back in array order. One aborting row rolls back every row of the call.
   */
  @Override
  public Object insertAsync(final FavoriteDatabaseModel[] objs, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFavoriteDatabaseModel.insertAndReturnIdsList(objs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the stored row that has the model's id. handle returns the number of changed rows,
   * but that number is dropped here, so a caller cannot tell an update of a missing id from a
   * successful one.
   */
  @Override
  public void update(final FavoriteDatabaseModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the sixteen-parameter UPDATE. A constraint clash under OR ABORT throws here and skips
      // the success mark.
      __updateAdapterOfFavoriteDatabaseModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending update on Room's transaction executor. It completes with Unit because nothing is
   * reported back, not even whether a row matched.
   */
  @Override
  public Object updateAsync(final FavoriteDatabaseModel obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFavoriteDatabaseModel.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose id equals the model's id, inside a transaction; an unknown id leaves the
   * table unchanged without an error.
   */
  @Override
  public void delete(final FavoriteDatabaseModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteDatabaseModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending delete on Room's transaction executor, with the same id-only matching as delete and
   * the same silent result when nothing matched.
   */
  @Override
  public Object deleteAsync(final FavoriteDatabaseModel obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFavoriteDatabaseModel.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Finds the favourite linked to a brochure through the favoriteResult table. The subquery
   * collects the favoriteId values stored for that brochureId, and the outer query loads the
   * matching favourites. If several links match, only the first returned row is used, and without
   * ORDER BY the query leaves the choice among them to SQLite. No link gives null.
   */
  @Override
  public FavoriteDatabaseModel getFavoriteForBrochureId(final long brochureId) {
    final String _sql = "SELECT * FROM favorite WHERE id IN (SELECT favoriteId FROM favoriteResult WHERE brochureId = ?)";
    // Takes a statement with one argument slot from Room's pool. The finally block at the end
    // releases it, so a failing query does not keep it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brochureId);
    __db.assertNotSuspendingTransaction();
    // Runs the query straight on the database without copying the cursor and without a
    // cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A column missing from
      // the result throws instead of quietly reading another column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final FavoriteDatabaseModel _result;
      // Only the first row is read. An empty result skips the block, so the method returns null
      // rather than throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // id is read without a null check, matching the primitive long id of the model.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        // Each text column is tested with isNull first, so a SQL NULL reaches the model as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        // lat and lng are read as plain doubles without a null check, since the model stores them
        // as primitives.
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        // The boxed Long keeps an absent publisherId as null; a primitive long could not tell a
        // missing publisher apart from a number.
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // Arguments follow the table's column order, which the model's constructor must match.
        // Swapping two String parameters there would compile but silently mix up fields.
        _result = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool in this order on every path,
      // including when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads a favourite by id. Since the update and delete helpers key on id, it is the primary key,
   * so at most one row can match.
   */
  @Override
  public FavoriteDatabaseModel getFavorite(final long id) {
    final String _sql = "SELECT * FROM favorite WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder gets the id. Ids no insert has assigned simply find no row.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final FavoriteDatabaseModel _result;
      // moveToFirst fails on an empty cursor, which is how an unknown id turns into a null result.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        // The model is built only from the one matched row, with the same column-to-parameter
        // order as every other read here.
        _result = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether the id was found or not, so an unknown id does not keep the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches type and value exactly, letter case included. A null type or value is bound as NULL,
   * and since NULL = NULL is never true in SQL, nothing then matches and the method returns null.
   * This query does not refuse duplicate pairs; only the first returned row is used.
   */
  @Override
  public FavoriteDatabaseModel getFavoriteByTypeAndValue(final String type, final String value) {
    final String _sql = "SELECT * FROM favorite WHERE type = ? AND value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL instead of throwing, which makes the lookup come back
    // empty instead of failing.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The index moves to 2 for the second placeholder. Indexes follow the order of the ? marks in
    // the SQL, so type is bound first and value second.
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final FavoriteDatabaseModel _result;
      // With several rows for the same type and value, only one is read, and no ORDER BY fixes
      // which one.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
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
   * Counts rows with this exact type and value. For example, it gives 0 when the pair is absent
   * and 2 when it was stored twice, so a caller can test for a favourite without loading the row.
   */
  @Override
  public int getFavoriteCountByTypeAndValue(final String type, final String value) {
    final String _sql = "SELECT Count(*) FROM favorite WHERE type = ? AND value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the else branch returning 0 is only reached if
      // the cursor reports no row at all.
      if (_cursor.moveToFirst()) {
        // Column 0 is the count itself, so no lookup by name is needed.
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
   * Same lookup as by type and value but on the subject column, again case-sensitive. A null type
   * or subject never matches, and the method returns null.
   */
  @Override
  public FavoriteDatabaseModel getFavoriteByTypeAndSubject(final String type, final String subject) {
    final String _sql = "SELECT * FROM favorite WHERE type = ? AND subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Index 2 binds subject, the second ? in the WHERE clause.
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final FavoriteDatabaseModel _result;
      // Only the first matching row is read. Stored subjects that differ only in letter case are
      // different rows here and are not found by each other.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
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
   * Counts exact, case-sensitive type and subject matches. For example, 'Shoes' and 'shoes' count
   * separately, so asking for 'Shoes' with one of each stored gives 1.
   */
  @Override
  public int getFavoriteCountByTypeAndSubject(final String type, final String subject) {
    final String _sql = "SELECT Count(*) FROM favorite WHERE type = ? AND subject = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so in practice the result comes from getInt and not from
      // the 0 fallback.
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
   * Matches the subject case-insensitively by lowering both the stored column and the argument. In
   * SQLite without extensions, LOWER folds only ASCII letters, so 'Baker' matches 'BAKER', but an
   * accented capital does not match its lower-case form.
   */
  @Override
  public FavoriteDatabaseModel getFavoriteByTypeAndSubjectCaseInsensitive(final String type, final String subject) {
    final String _sql = "SELECT * FROM favorite WHERE type = ? AND LOWER(subject) = LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // A null subject binds NULL; LOWER(NULL) is NULL and the comparison is never true, so the
    // method then returns null.
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final FavoriteDatabaseModel _result;
      // Several subjects may fold to the same lower-case text, such as 'Shoes' and 'SHOES'; only
      // the first row the query returns is used.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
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
   * Counts rows whose subject equals the argument once both are lowered. With 'Shoes' and 'SHOES'
   * stored under the same type, the argument 'shoes' gives 2, while the exact count above would
   * give 0.
   */
  @Override
  public int getFavoriteCountByTypeAndSubjectCaseInsensitive(final String type, final String subject) {
    final String _sql = "SELECT Count(*) FROM favorite WHERE type = ? AND LOWER(subject) = LOWER(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count row always exists, and getInt reads it from position 0.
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
   * Looks a favourite up by type and publisher. publisherId is a primitive long here, so the
   * lookup cannot ask for rows whose publisherId is NULL, and such rows never match.
   */
  @Override
  public FavoriteDatabaseModel getFavoriteByTypeAndPublisherId(final String type, final long publisherId) {
    final String _sql = "SELECT * FROM favorite WHERE type = ? AND publisherId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // publisherId is bound as an integer, the same storage type the insert uses when a publisher
    // is present.
    _statement.bindLong(_argIndex, publisherId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final FavoriteDatabaseModel _result;
      // If one publisher has several rows of the same type, only the first returned is read, with
      // no ORDER BY to fix which.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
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
   * Counts rows of a type that belong to one publisher. Rows with a NULL publisherId never count,
   * whatever number is passed in.
   */
  @Override
  public int getFavoriteCountByTypeAndPublisherId(final String type, final long publisherId) {
    final String _sql = "SELECT Count(*) FROM favorite WHERE type = ? AND publisherId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // The second placeholder gets the publisher number. Any value, including 0, is compared as is.
    _statement.bindLong(_argIndex, publisherId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
   * Loads the whole table, highest id first: ids 3, 7 and 5 come back as 7, 5, 3. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<FavoriteDatabaseModel> getAll() {
    final String _sql = "SELECT * FROM favorite ORDER BY id DESC";
    // The query has no placeholders, so the pooled statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
      final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
      final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
      final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
      final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // The list is sized from the cursor's row count, so it does not need to grow while it is
      // filled.
      final List<FavoriteDatabaseModel> _result = new ArrayList<FavoriteDatabaseModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once,
      // starting with the first.
      while (_cursor.moveToNext()) {
        final FavoriteDatabaseModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpDeactivationLink;
        if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
          _tmpDeactivationLink = null;
        } else {
          _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
        }
        final String _tmpRetailerLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
          _tmpRetailerLogoUrl = null;
        } else {
          _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
        }
        final String _tmpRetailerLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
          _tmpRetailerLogoWithOffersUrl = null;
        } else {
          _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
        }
        final String _tmpRetailerHighResLogoUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
          _tmpRetailerHighResLogoUrl = null;
        } else {
          _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
        }
        final String _tmpRetailerHighResLogoWithOffersUrl;
        if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
          _tmpRetailerHighResLogoWithOffersUrl = null;
        } else {
          _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
        }
        final Long _tmpPublisherId;
        if (_cursor.isNull(_cursorIndexOfPublisherId)) {
          _tmpPublisherId = null;
        } else {
          _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
        // Rows are added in cursor order, which keeps the descending id order of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the same query as getAll while it is observed and runs it again
   * whenever the invalidation tracker sees a write to favorite. The false flag means each run is
   * not wrapped in a transaction.
   */
  @Override
  public LiveData<List<FavoriteDatabaseModel>> getAllLiveData() {
    final String _sql = "SELECT * FROM favorite ORDER BY id DESC";
    // Acquired once for the life of the returned LiveData, because every recompute reuses the same
    // query. It goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which writes trigger a reload. A write that touches only
    // favoriteResult does not refresh this data, even though getFavoriteForBrochureId reads that
    // table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favorite"}, false, new Callable<List<FavoriteDatabaseModel>>() {
      @Override
      public List<FavoriteDatabaseModel> call() throws Exception {
        // No assertNotSuspendingTransaction here, because this callable runs on Room's query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
          final int _cursorIndexOfDeactivationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivationLink");
          final int _cursorIndexOfRetailerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoUrl");
          final int _cursorIndexOfRetailerLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerLogoWithOffersUrl");
          final int _cursorIndexOfRetailerHighResLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoUrl");
          final int _cursorIndexOfRetailerHighResLogoWithOffersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerHighResLogoWithOffersUrl");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          // Each run builds a new list, so observers get a new list object after every change
          // instead of seeing an earlier list altered.
          final List<FavoriteDatabaseModel> _result = new ArrayList<FavoriteDatabaseModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteDatabaseModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpDeactivationLink;
            if (_cursor.isNull(_cursorIndexOfDeactivationLink)) {
              _tmpDeactivationLink = null;
            } else {
              _tmpDeactivationLink = _cursor.getString(_cursorIndexOfDeactivationLink);
            }
            final String _tmpRetailerLogoUrl;
            if (_cursor.isNull(_cursorIndexOfRetailerLogoUrl)) {
              _tmpRetailerLogoUrl = null;
            } else {
              _tmpRetailerLogoUrl = _cursor.getString(_cursorIndexOfRetailerLogoUrl);
            }
            final String _tmpRetailerLogoWithOffersUrl;
            if (_cursor.isNull(_cursorIndexOfRetailerLogoWithOffersUrl)) {
              _tmpRetailerLogoWithOffersUrl = null;
            } else {
              _tmpRetailerLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerLogoWithOffersUrl);
            }
            final String _tmpRetailerHighResLogoUrl;
            if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoUrl)) {
              _tmpRetailerHighResLogoUrl = null;
            } else {
              _tmpRetailerHighResLogoUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoUrl);
            }
            final String _tmpRetailerHighResLogoWithOffersUrl;
            if (_cursor.isNull(_cursorIndexOfRetailerHighResLogoWithOffersUrl)) {
              _tmpRetailerHighResLogoWithOffersUrl = null;
            } else {
              _tmpRetailerHighResLogoWithOffersUrl = _cursor.getString(_cursorIndexOfRetailerHighResLogoWithOffersUrl);
            }
            final Long _tmpPublisherId;
            if (_cursor.isNull(_cursorIndexOfPublisherId)) {
              _tmpPublisherId = null;
            } else {
              _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item = new FavoriteDatabaseModel(_tmpId,_tmpSubject,_tmpType,_tmpValue,_tmpLat,_tmpLng,_tmpZip,_tmpLocality,_tmpDeactivationLink,_tmpRetailerLogoUrl,_tmpRetailerLogoWithOffersUrl,_tmpRetailerHighResLogoUrl,_tmpRetailerHighResLogoWithOffersUrl,_tmpPublisherId,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement has to survive for the next
          // recompute.
          _cursor.close();
        }
      }

      // Releases the shared statement when the callable is finalized, once nothing references the
      // LiveData any more. Until then, the pooled statement stays taken.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters, since every column maps straight to a string,
   * a long or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
