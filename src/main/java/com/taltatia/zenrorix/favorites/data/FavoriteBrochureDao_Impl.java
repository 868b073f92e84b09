/*
 * Implements FavoriteBrochureDao on the favoriteResult table through a Room database. The
 * constructor builds reusable adapters for insert, delete by id and update by id, plus three
 * shared DELETE statements. Each blocking method binds its arguments, runs its work inside a
 * transaction on __db, and hands pooled statements and queries back in finally blocks. Reads turn
 * cursor rows back into FavoriteBrochureDatabaseModel by column name, and turn stored 0/1 integers
 * back into booleans. The Async variants do the same writes through CoroutinesRoom.execute and
 * report the result through the caller's continuation.
 */
package com.taltatia.zenrorix.favorites.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavoriteBrochureDao_Impl implements FavoriteBrochureDao {
  /**
   * The database that every adapter and statement compiles against and every transaction is opened
   * on.
   */
  private final RoomDatabase __db;

  /**
   * Writes all fifteen columns of a model. An id of 0 is turned into NULL by the query, so the row
   * is stored without the caller choosing its id.
   */
  private final EntityInsertionAdapter<FavoriteBrochureDatabaseModel> __insertionAdapterOfFavoriteBrochureDatabaseModel;

  /**
   * Matches rows by id alone, so the model's other fields do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteBrochureDatabaseModel> __deletionAdapterOfFavoriteBrochureDatabaseModel;

  /**
   * Rewrites every column of the row whose id equals the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteBrochureDatabaseModel> __updateAdapterOfFavoriteBrochureDatabaseModel;

  /**
   * A compiled statement that is reused across calls. Each acquire must be paired with a release,
   * or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBrochureFavorite;

  public FavoriteBrochureDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteBrochureDatabaseModel = new EntityInsertionAdapter<FavoriteBrochureDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict fails this statement with an exception instead of
        // replacing the existing row. The fifteen placeholders match the bind order below.
        return "INSERT OR ABORT INTO `favoriteResult` (`id`,`favoriteId`,`brochureId`,`page`,`publisherId`,`retailerId`,`retailerName`,`publisherName`,`largePreview`,`validFrom`,`validUntil`,`publishedFrom`,`hideValidity`,`hasCoupons`,`brochureType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteBrochureDatabaseModel entity) {
        // Because of nullif(?, 0), a model built with id 0 inserts NULL here. insertAndReturnId
        // then reports the id that the database stored.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFavoriteId());
        statement.bindLong(3, entity.getBrochureId());
        statement.bindLong(4, entity.getPage());
        statement.bindLong(5, entity.getPublisherId());
        statement.bindLong(6, entity.getRetailerId());
        // Each nullable string is explicitly bound as SQL NULL and not passed to bindString, so
        // null fields survive the round trip.
        if (entity.getRetailerName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRetailerName());
        }
        if (entity.getPublisherName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPublisherName());
        }
        // The previewImage property is stored in the column largePreview. A rename must change the
        // insert, the update and both read mappings together.
        if (entity.getPreviewImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPreviewImage());
        }
        if (entity.getValidFrom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getValidFrom());
        }
        if (entity.getValidUntil() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getValidUntil());
        }
        if (entity.getPublishedFrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPublishedFrom());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The read paths treat any non-zero value as true.
        _tmp = entity.getShouldHideValidity() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getHasCoupons() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getBrochureType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBrochureType());
        }
      }
    };
    this.__deletionAdapterOfFavoriteBrochureDatabaseModel = new EntityDeletionOrUpdateAdapter<FavoriteBrochureDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favoriteResult` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteBrochureDatabaseModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFavoriteBrochureDatabaseModel = new EntityDeletionOrUpdateAdapter<FavoriteBrochureDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // The sixteenth placeholder is the WHERE key. If no row has that id, nothing changes and
        // no error is raised.
        return "UPDATE OR ABORT `favoriteResult` SET `id` = ?,`favoriteId` = ?,`brochureId` = ?,`page` = ?,`publisherId` = ?,`retailerId` = ?,`retailerName` = ?,`publisherName` = ?,`largePreview` = ?,`validFrom` = ?,`validUntil` = ?,`publishedFrom` = ?,`hideValidity` = ?,`hasCoupons` = ?,`brochureType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteBrochureDatabaseModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFavoriteId());
        statement.bindLong(3, entity.getBrochureId());
        statement.bindLong(4, entity.getPage());
        statement.bindLong(5, entity.getPublisherId());
        statement.bindLong(6, entity.getRetailerId());
        if (entity.getRetailerName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRetailerName());
        }
        if (entity.getPublisherName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPublisherName());
        }
        if (entity.getPreviewImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPreviewImage());
        }
        if (entity.getValidFrom() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getValidFrom());
        }
        if (entity.getValidUntil() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getValidUntil());
        }
        if (entity.getPublishedFrom() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPublishedFrom());
        }
        final int _tmp;
        _tmp = entity.getShouldHideValidity() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getHasCoupons() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getBrochureType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBrochureType());
        }
        // The WHERE key is the same id that was bound to column 1, so this adapter rewrites a row
        // in place and cannot give it a different id.
        statement.bindLong(16, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoriteResult";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of one favorite, whatever brochure or page it points to.
        final String _query = "DELETE FROM favoriteResult WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBrochureFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows from every favorite that match both values. For example, brochure 42 with
        // page 3 removes each such row, no matter its favoriteId.
        final String _query = "DELETE FROM favoriteResult WHERE brochureId = ? AND page = ?";
        return _query;
      }
    };
  }

  @Override
  public void clearAll() {
    // Room's guard against running this blocking call while a coroutine transaction is active.
    __db.assertNotSuspendingTransaction();
    // The statement is handed back in the outer finally, so it returns to the pool even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void deleteForFavorite(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForFavorite.acquire();
    try {
      int _argIndex = 1;
      // The shared statement keeps its previous bindings, so the value is bound fresh on every
      // call before it runs.
      _stmt.bindLong(_argIndex, id);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForFavorite.release(_stmt);
    }
  }

  @Override
  public void deleteBrochureFavorite(final long id, final int page) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBrochureFavorite.acquire();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, page);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBrochureFavorite.release(_stmt);
    }
  }

  /**
   * Returns the subset of the given ids that have a stored row. An id stored in several rows is
   * returned once. There is no ORDER BY, so the result order is not tied to the input
   * order.
   */
  @Override
  public List<Long> filterFavoriteBrochures(final List<Long> brochureIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per element. For example, [5, 9, 12] builds "IN (?,?,?)"
    // and binds arguments 1 to 3.
    _stringBuilder.append("SELECT DISTINCT brochureId FROM favoriteResult WHERE brochureId IN (");
    final int _inputSize = brochureIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above. The pooled query is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
    int _argIndex = 1;
    for (Long _item : brochureIds) {
      // A null element is bound as NULL. NULL never compares equal in IN, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount gives the exact row count, so the list is sized once.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getBrochureFavoritesCountForBrochureId(final long brochureId) {
    final String _sql = "SELECT COUNT(DISTINCT brochureId) FROM favoriteResult WHERE brochureId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brochureId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row. The 0 fallback covers a cursor with no first row.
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
   * Rows are returned in no defined order. A brochure stored twice for the same favorite appears
   * once.
   */
  @Override
  public List<Long> getBrochureIdsForFavorite(final long favoriteId) {
    final String _sql = "SELECT DISTINCT brochureId FROM favoriteResult WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, favoriteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteBrochureDatabaseModel> getBrochuresForBrochureIdAndPage(final long id,
      final int page) {
    final String _sql = "SELECT * FROM favoriteResult WHERE brochureId = ? AND page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is missing. SELECT * column order therefore does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochureId");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
      final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerName");
      final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "largePreview");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
      final int _cursorIndexOfPublishedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedFrom");
      final int _cursorIndexOfShouldHideValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "hideValidity");
      final int _cursorIndexOfHasCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCoupons");
      final int _cursorIndexOfBrochureType = CursorUtil.getColumnIndexOrThrow(_cursor, "brochureType");
      final List<FavoriteBrochureDatabaseModel> _result = new ArrayList<FavoriteBrochureDatabaseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteBrochureDatabaseModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
        final long _tmpBrochureId;
        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final long _tmpPublisherId;
        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        final long _tmpRetailerId;
        _tmpRetailerId = _cursor.getLong(_cursorIndexOfRetailerId);
        final String _tmpRetailerName;
        // getString returns null for a NULL column, which keeps absent text fields null in the
        // model.
        _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
        final String _tmpPublisherName;
        _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
        final String _tmpPreviewImage;
        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        final String _tmpValidUntil;
        _tmpValidUntil = _cursor.getString(_cursorIndexOfValidUntil);
        final String _tmpPublishedFrom;
        _tmpPublishedFrom = _cursor.getString(_cursorIndexOfPublishedFrom);
        final boolean _tmpShouldHideValidity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShouldHideValidity);
        // Any non-zero stored integer reads as true, not only 1.
        _tmpShouldHideValidity = _tmp != 0;
        final boolean _tmpHasCoupons;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasCoupons);
        _tmpHasCoupons = _tmp_1 != 0;
        final String _tmpBrochureType;
        _tmpBrochureType = _cursor.getString(_cursorIndexOfBrochureType);
        // The arguments must follow the model constructor's parameter order. Swapping two
        // same-typed values, such as validFrom and validUntil, would still compile.
        _item = new FavoriteBrochureDatabaseModel(_tmpId,_tmpFavoriteId,_tmpBrochureId,_tmpPage,_tmpPublisherId,_tmpRetailerId,_tmpRetailerName,_tmpPublisherName,_tmpPreviewImage,_tmpValidFrom,_tmpValidUntil,_tmpPublishedFrom,_tmpShouldHideValidity,_tmpHasCoupons,_tmpBrochureType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteBrochureDatabaseModel> getBrochuresForFavorite(final long favoriteId) {
    final String _sql = "SELECT * FROM favoriteResult WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, favoriteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfBrochureId = CursorUtil.getColumnIndexOrThrow(_cursor, "brochureId");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherId");
      final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
      final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerName");
      final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherName");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "largePreview");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
      final int _cursorIndexOfPublishedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedFrom");
      final int _cursorIndexOfShouldHideValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "hideValidity");
      final int _cursorIndexOfHasCoupons = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCoupons");
      final int _cursorIndexOfBrochureType = CursorUtil.getColumnIndexOrThrow(_cursor, "brochureType");
      final List<FavoriteBrochureDatabaseModel> _result = new ArrayList<FavoriteBrochureDatabaseModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteBrochureDatabaseModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getLong(_cursorIndexOfFavoriteId);
        final long _tmpBrochureId;
        _tmpBrochureId = _cursor.getLong(_cursorIndexOfBrochureId);
        final int _tmpPage;
        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
        final long _tmpPublisherId;
        _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
        final long _tmpRetailerId;
        _tmpRetailerId = _cursor.getLong(_cursorIndexOfRetailerId);
        final String _tmpRetailerName;
        _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
        final String _tmpPublisherName;
        _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
        final String _tmpPreviewImage;
        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        final String _tmpValidFrom;
        _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
        final String _tmpValidUntil;
        _tmpValidUntil = _cursor.getString(_cursorIndexOfValidUntil);
        final String _tmpPublishedFrom;
        _tmpPublishedFrom = _cursor.getString(_cursorIndexOfPublishedFrom);
        final boolean _tmpShouldHideValidity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShouldHideValidity);
        _tmpShouldHideValidity = _tmp != 0;
        final boolean _tmpHasCoupons;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasCoupons);
        _tmpHasCoupons = _tmp_1 != 0;
        final String _tmpBrochureType;
        _tmpBrochureType = _cursor.getString(_cursorIndexOfBrochureType);
        _item = new FavoriteBrochureDatabaseModel(_tmpId,_tmpFavoriteId,_tmpBrochureId,_tmpPage,_tmpPublisherId,_tmpRetailerId,_tmpRetailerName,_tmpPublisherName,_tmpPreviewImage,_tmpValidFrom,_tmpValidUntil,_tmpPublishedFrom,_tmpShouldHideValidity,_tmpHasCoupons,_tmpBrochureType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAll(final FavoriteBrochureDatabaseModel[] list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteBrochureDatabaseModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteBrochureDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteBrochureDatabaseModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAsync(final FavoriteBrochureDatabaseModel model,
      final Continuation<? super Unit> __cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFavoriteBrochureDatabaseModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, __cont);
  }

  @Override
  public void update(final FavoriteBrochureDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteBrochureDatabaseModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateAsync(final FavoriteBrochureDatabaseModel model,
      final Continuation<? super Unit> __cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFavoriteBrochureDatabaseModel.handle(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, __cont);
  }

  @Override
  public long insert(final FavoriteBrochureDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFavoriteBrochureDatabaseModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAsync(final FavoriteBrochureDatabaseModel model,
      final Continuation<? super Long> __cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfFavoriteBrochureDatabaseModel.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, __cont);
  }

  @Override
  public Object insertAsync(final FavoriteBrochureDatabaseModel[] list,
      final Continuation<? super List<Long>> __cont) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFavoriteBrochureDatabaseModel.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, __cont);
  }

  @Override
  public List<Long> insert(final FavoriteBrochureDatabaseModel... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFavoriteBrochureDatabaseModel.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An empty list, because every column is stored as a long, int, string or 0/1 flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
