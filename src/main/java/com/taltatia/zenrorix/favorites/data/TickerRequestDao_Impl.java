/*
 * Carries out reads and writes on the ticker_request table through the RoomDatabase passed to the
 * constructor. Insert, update and delete use entity adapters built once in the constructor. The
 * two bulk deletes reuse SharedSQLiteStatement objects that are acquired and released around each
 * call. Each blocking method first asserts it is not inside a suspending transaction, and every
 * write runs inside a transaction. Each Async variant passes the same transactional body to
 * CoroutinesRoom.execute for suspending callers. The per-retailer count borrows a pooled
 * RoomSQLiteQuery for each call and gives it back afterwards.
 */
package com.taltatia.zenrorix.favorites.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TickerRequestDao_Impl implements TickerRequestDao {
  private final RoomDatabase __db;

  /**
   * The adapters are built once here and reused. Each one holds its SQL and the bind step that
   * maps the model's getters to positional parameters.
   */
  private final EntityInsertionAdapter<TickerRequestDatabaseModel> __insertionAdapterOfTickerRequestDatabaseModel;

  private final EntityDeletionOrUpdateAdapter<TickerRequestDatabaseModel> __deletionAdapterOfTickerRequestDatabaseModel;

  private final EntityDeletionOrUpdateAdapter<TickerRequestDatabaseModel> __updateAdapterOfTickerRequestDatabaseModel;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveRetailerRequest;

  public TickerRequestDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTickerRequestDatabaseModel = new EntityInsertionAdapter<TickerRequestDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns a new key, while a
        // nonzero id is stored as given and ABORT fails on a duplicate. For example, a model with
        // id 0 gets the next row id, and one with id 7 is stored as 7.
        return "INSERT OR ABORT INTO `ticker_request` (`id`,`retailerName`,`retailerId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TickerRequestDatabaseModel entity) {
        statement.bindLong(1, entity.getId());
        // A null retailerName is bound as SQL NULL instead of a string.
        if (entity.getRetailerName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRetailerName());
        }
        statement.bindLong(3, entity.getRetailerId());
      }
    };
    this.__deletionAdapterOfTickerRequestDatabaseModel = new EntityDeletionOrUpdateAdapter<TickerRequestDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ticker_request` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TickerRequestDatabaseModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTickerRequestDatabaseModel = new EntityDeletionOrUpdateAdapter<TickerRequestDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, at positions 1 and 4 from
        // the same getter, so the key never changes. A model whose id matches no row updates
        // nothing.
        return "UPDATE OR ABORT `ticker_request` SET `id` = ?,`retailerName` = ?,`retailerId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TickerRequestDatabaseModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRetailerName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRetailerName());
        }
        statement.bindLong(3, entity.getRetailerId());
        statement.bindLong(4, entity.getId());
      }
    };
    // acquire hands out the cached compiled statement when it is free, so every acquire below is
    // paired with release in a finally block.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticker_request";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveRetailerRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticker_request WHERE retailerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void clearAll() {
    // Checked before the shared statement is acquired, so a rejected call holds nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row. The affected-row count is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even if the delete throws, returning the statement for the next caller.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void removeRetailerRequest(final long retailerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRetailerRequest.acquire();
    try {
      int _argIndex = 1;
      // The one parameter is rebound on the shared statement at each call. Every row with that
      // retailerId is removed; if none match, nothing changes.
      _stmt.bindLong(_argIndex, retailerId);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveRetailerRequest.release(_stmt);
    }
  }

  @Override
  public int getTickerCountForRetailerid(final long retailerId) {
    final String _sql = "SELECT COUNT() from ticker_request WHERE retailerId = ?";
    // Borrowed from a pool sized for one argument. It is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, retailerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT without GROUP BY yields one row, so the else branch only covers an empty cursor
      // and returns 0.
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

  @Override
  public long insert(final TickerRequestDatabaseModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id from the insert. For a nonzero id this is that id.
      final long _result = __insertionAdapterOfTickerRequestDatabaseModel.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final TickerRequestDatabaseModel... objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects are inserted in one transaction, so an abort on any element rolls back the
      // earlier ones. Ids are returned in argument order.
      final List<Long> _result = __insertionAdapterOfTickerRequestDatabaseModel.insertAndReturnIdsList(objs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAsync(final TickerRequestDatabaseModel obj, final Continuation<? super Long> $completion) {
    // The true flag tells CoroutinesRoom that the body runs a transaction. The callable repeats
    // the blocking insert body without the assertion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTickerRequestDatabaseModel.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAsync(final TickerRequestDatabaseModel[] objs, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfTickerRequestDatabaseModel.insertAndReturnIdsList(objs);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final TickerRequestDatabaseModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE. The number of changed rows is not returned to the
      // caller.
      __updateAdapterOfTickerRequestDatabaseModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAsync(final TickerRequestDatabaseModel obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTickerRequestDatabaseModel.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final TickerRequestDatabaseModel obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id only. The other fields of obj do not affect which row is deleted.
      __deletionAdapterOfTickerRequestDatabaseModel.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAsync(final TickerRequestDatabaseModel obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTickerRequestDatabaseModel.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column is bound directly as a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
