/*
 * Persists experiment records in the `experiments` table through Room and reads them back by
 * provider. The constructor builds three reusable statement adapters (insert, delete, update) over
 * the one RoomDatabase. Every write method, blocking or suspending, runs one adapter inside its
 * own transaction and marks it successful only after the statement returns, so a thrown error
 * rolls the write back. Blocking variants run on the caller's thread, while the
 * Continuation-taking variants hand a Callable to CoroutinesRoom.execute and return its suspended
 * result. Rows map to ExperimentEntity column by column, with the boolean participated stored as
 * an integer.
 */
package com.taltatia.ab_test.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatia.ab_test.data.model.ExperimentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings(value = { "unchecked", "deprecation" })
public final class ExperimentDao_Impl implements ExperimentDao {
  private final RoomDatabase __db;

  // Its statement is reused for each insert, so bind must set all six placeholders every time,
  // including explicit NULLs.
  private final EntityInsertionAdapter<ExperimentEntity> __insertionAdapterOfExperimentEntity;

  private final EntityDeletionOrUpdateAdapter<ExperimentEntity> __deletionAdapterOfExperimentEntity;

  private final EntityDeletionOrUpdateAdapter<ExperimentEntity> __updateAdapterOfExperimentEntity;

  public ExperimentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExperimentEntity = new EntityInsertionAdapter<ExperimentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo just this statement; the enclosing
        // transaction then ends without being marked successful, so nothing from the call is kept.
        return "INSERT OR ABORT INTO `experiments` (`testId`,`testName`,`enrolledVariantId`,`enrolledVariantName`,`participated`,`provider`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperimentEntity value) {
        // Placeholders are 1-based and follow the column order of the INSERT list, so reordering
        // the columns means renumbering every bind call below.
        stmt.bindLong(1, value.getTestId());
        // Nullable strings are bound as NULL explicitly, because bindString does not accept a null
        // value.
        if (value.getTestName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestName());
        }
        stmt.bindLong(3, value.getEnrolledVariantId());
        if (value.getEnrolledVariantName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnrolledVariantName());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader below
        // turns any non-zero value back into true.
        final int _tmp = value.getParticipated() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider());
        }
      }
    };
    this.__deletionAdapterOfExperimentEntity = new EntityDeletionOrUpdateAdapter<ExperimentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only testId is matched, so the other fields of the entity passed in have no effect on
        // which row is removed, and an unknown testId removes nothing.
        return "DELETE FROM `experiments` WHERE `testId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperimentEntity value) {
        stmt.bindLong(1, value.getTestId());
      }
    };
    this.__updateAdapterOfExperimentEntity = new EntityDeletionOrUpdateAdapter<ExperimentEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE value is the same testId written into the SET list, so an update never moves a
        // row to a new id; if no row has that testId nothing changes.
        return "UPDATE OR ABORT `experiments` SET `testId` = ?,`testName` = ?,`enrolledVariantId` = ?,`enrolledVariantName` = ?,`participated` = ?,`provider` = ? WHERE `testId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperimentEntity value) {
        stmt.bindLong(1, value.getTestId());
        if (value.getTestName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTestName());
        }
        stmt.bindLong(3, value.getEnrolledVariantId());
        if (value.getEnrolledVariantName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnrolledVariantName());
        }
        final int _tmp = value.getParticipated() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getProvider() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider());
        }
        // Parameter 7 fills the WHERE placeholder, after the six SET values, and must repeat the
        // testId bound at 1.
        stmt.bindLong(7, value.getTestId());
      }
    };
  }

  @Override
  public Object getExperimentsFor(final String provider,
      Continuation<? super List<ExperimentEntity>> continuation) {
    // Equality with a NULL parameter is never true in SQL, so a null provider yields an empty list
    // rather than the rows whose provider is null.
    final String _sql = "SELECT * FROM experiments WHERE provider = ?";
    // Pooled statement with one argument slot; the finally block below returns it to the pool once
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (provider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provider);
    }
    // false means the read is not wrapped in a transaction; the list the Callable builds becomes
    // the suspended result.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ExperimentEntity>>() {
      @Override
      public List<ExperimentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, not position, so the order of SELECT * does not matter; a
          // missing column throws before any row is read.
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
          final int _cursorIndexOfEnrolledVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolledVariantId");
          final int _cursorIndexOfEnrolledVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "enrolledVariantName");
          final int _cursorIndexOfParticipated = CursorUtil.getColumnIndexOrThrow(_cursor, "participated");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          // Presized from the row count; no matching rows gives an empty list, never null.
          final List<ExperimentEntity> _result = new ArrayList<ExperimentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExperimentEntity _item;
            final long _tmpTestId;
            _tmpTestId = _cursor.getLong(_cursorIndexOfTestId);
            final String _tmpTestName;
            if (_cursor.isNull(_cursorIndexOfTestName)) {
              _tmpTestName = null;
            } else {
              _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
            }
            final long _tmpEnrolledVariantId;
            _tmpEnrolledVariantId = _cursor.getLong(_cursorIndexOfEnrolledVariantId);
            final String _tmpEnrolledVariantName;
            if (_cursor.isNull(_cursorIndexOfEnrolledVariantName)) {
              _tmpEnrolledVariantName = null;
            } else {
              _tmpEnrolledVariantName = _cursor.getString(_cursorIndexOfEnrolledVariantName);
            }
            final boolean _tmpParticipated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfParticipated);
            // For example, a stored 1 reads as true and 0 as false.
            _tmpParticipated = _tmp != 0;
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            _item = new ExperimentEntity(_tmpTestId,_tmpTestName,_tmpEnrolledVariantId,_tmpEnrolledVariantName,_tmpParticipated,_tmpProvider);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is closed and the statement released on
          // every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final ExperimentEntity experiment) {
    // Throws if called from within a suspending transaction; such callers must use the suspending
    // variants instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExperimentEntity.handle(experiment);
      // Reached only when handle returns normally; otherwise endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAsync(final ExperimentEntity experiment,
      Continuation<? super Unit> continuation) {
    // true selects Room's transaction path for the Callable; the explicit begin and end inside
    // still bracket the single statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfExperimentEntity.handle(experiment);
          __db.setTransactionSuccessful();
          // The suspending signature produces no value, so Kotlin's Unit singleton is returned.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final ExperimentEntity experiment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete: a throwing update skips setTransactionSuccessful and
      // is rolled back.
      __updateAdapterOfExperimentEntity.handle(experiment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAsync(final ExperimentEntity experiment,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfExperimentEntity.handle(experiment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insert(final ExperimentEntity experiment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; an aborted insert throws instead of returning a
      // value.
      long _result = __insertionAdapterOfExperimentEntity.insertAndReturnId(experiment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAsync(final ExperimentEntity experiment,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfExperimentEntity.insertAndReturnId(experiment);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAsync(final ExperimentEntity[] experiments,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All array elements go in one transaction: the list holds one row id per element in
          // array order, and a failure on any element rolls back the earlier ones as well.
          List<Long> _result = __insertionAdapterOfExperimentEntity.insertAndReturnIdsList(experiments);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<Long> insert(final ExperimentEntity... experiments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the array variant; an empty varargs call returns an empty
      // list.
      List<Long> _result = __insertionAdapterOfExperimentEntity.insertAndReturnIdsList(experiments);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
