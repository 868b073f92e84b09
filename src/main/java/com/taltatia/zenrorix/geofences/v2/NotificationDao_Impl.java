/*
 * Room DAO for the notifications table. The constructor prepares three statement adapters (insert,
 * delete by id and update by id) that bind every model field to SQL. Each write method wraps its
 * adapter call in a transaction that commits only if no exception escapes. getAll maps every row
 * back into a NotificationDatabaseModel, and delete(List) builds an IN clause sized to the list.
 * Every method asserts that it is not inside a suspending transaction and runs on the caller's
 * thread.
 */
package com.taltatia.zenrorix.geofences.v2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltatia.zenrorix.geofences.v2.model.NotificationDatabaseModel;

import java.util.ArrayList;
import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
  /**
   * The database that every adapter and query runs against; transactions begin and end through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationDatabaseModel> __insertionAdapterOfNotificationDatabaseModel;

  private final EntityDeletionOrUpdateAdapter<NotificationDatabaseModel> __deletionAdapterOfNotificationDatabaseModel;

  private final EntityDeletionOrUpdateAdapter<NotificationDatabaseModel> __updateAdapterOfNotificationDatabaseModel;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationDatabaseModel = new EntityInsertionAdapter<NotificationDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model that has not been saved yet gets an
        // autoincremented key. OR ABORT makes a duplicate requestId fail the insert instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `notifications` (`id`,`requestId`,`geofenceTrackingId`,`transitionType`,`notificationType`,`publisherIds`,`geofenceTypes`,`brochureIds`,`storePublisherId`,`pushText`,`gpsTime`,`trackedToKraken`,`trackedToMam`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabaseModel value) {
        // Placeholders are bound by position in the order of the column list above, so reordering
        // the columns means reordering these binds to match.
        stmt.bindLong(1, value.getId());
        // Nullable strings bind NULL when absent. pushText is the only column whose schema accepts
        // NULL; for the other columns the statement aborts.
        if (value.getRequestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequestId());
        }
        stmt.bindLong(3, value.getGeofenceTrackingId());
        if (value.getTransitionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransitionType());
        }
        stmt.bindLong(5, value.getNotificationType());
        if (value.getPublisherIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublisherIds());
        }
        if (value.getGeofenceTypes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGeofenceTypes());
        }
        if (value.getBrochureIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrochureIds());
        }
        stmt.bindLong(9, value.getStorePublisherId());
        if (value.getPushText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPushText());
        }
        stmt.bindLong(11, value.getGpsTime());
        final int _tmp;
        // Booleans are stored as 1 or 0, which matches the != 0 test in getAll.
        _tmp = value.getTrackedToKraken() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTrackedToMam() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__deletionAdapterOfNotificationDatabaseModel = new EntityDeletionOrUpdateAdapter<NotificationDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only, so a model with id 0, which is never assigned under
        // AUTOINCREMENT, deletes nothing.
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabaseModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationDatabaseModel = new EntityDeletionOrUpdateAdapter<NotificationDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches. The id is bound twice: once as the
        // new value and once in the WHERE clause.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`requestId` = ?,`geofenceTrackingId` = ?,`transitionType` = ?,`notificationType` = ?,`publisherIds` = ?,`geofenceTypes` = ?,`brochureIds` = ?,`storePublisherId` = ?,`pushText` = ?,`gpsTime` = ?,`trackedToKraken` = ?,`trackedToMam` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationDatabaseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getRequestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRequestId());
        }
        stmt.bindLong(3, value.getGeofenceTrackingId());
        if (value.getTransitionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTransitionType());
        }
        stmt.bindLong(5, value.getNotificationType());
        if (value.getPublisherIds() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublisherIds());
        }
        if (value.getGeofenceTypes() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGeofenceTypes());
        }
        if (value.getBrochureIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrochureIds());
        }
        stmt.bindLong(9, value.getStorePublisherId());
        if (value.getPushText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPushText());
        }
        stmt.bindLong(11, value.getGpsTime());
        final int _tmp;
        _tmp = value.getTrackedToKraken() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTrackedToMam() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // The fourteenth placeholder is the WHERE id. A model whose id has no row updates nothing
        // and raises no error.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public List<Long> insert(final NotificationDatabaseModel... models) {
    // Every write method follows the same order: assert, begin the transaction, run the adapter,
    // mark it successful, then end it in finally. If an exception skips setTransactionSuccessful,
    // the transaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the models one by one in a single transaction and returns their new row ids in
      // argument order. One failure rolls back all of them.
      List<Long> _result = __insertionAdapterOfNotificationDatabaseModel.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id and executes the delete; if no row matches, nothing happens.
      __deletionAdapterOfNotificationDatabaseModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final NotificationDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, which under AUTOINCREMENT equals the id column. A clash on the
      // unique index throws and rolls the transaction back.
      long _result = __insertionAdapterOfNotificationDatabaseModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationDatabaseModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationDatabaseModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationDatabaseModel> getAll() {
    // The query has no filter or ordering, so rows come back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread. The finally block closes the cursor and releases the
    // statement even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the column order of SELECT * does not
      // matter, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfGeofenceTrackingId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTrackingId");
      final int _cursorIndexOfTransitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionType");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfPublisherIds = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherIds");
      final int _cursorIndexOfGeofenceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTypes");
      final int _cursorIndexOfBrochureIds = CursorUtil.getColumnIndexOrThrow(_cursor, "brochureIds");
      final int _cursorIndexOfStorePublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "storePublisherId");
      final int _cursorIndexOfPushText = CursorUtil.getColumnIndexOrThrow(_cursor, "pushText");
      final int _cursorIndexOfGpsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsTime");
      final int _cursorIndexOfTrackedToKraken = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedToKraken");
      final int _cursorIndexOfTrackedToMam = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedToMam");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<NotificationDatabaseModel> _result = new ArrayList<NotificationDatabaseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationDatabaseModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRequestId;
        // String columns are null-checked before they are read, while numeric columns are read
        // straight into primitives.
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final long _tmpGeofenceTrackingId;
        _tmpGeofenceTrackingId = _cursor.getLong(_cursorIndexOfGeofenceTrackingId);
        final String _tmpTransitionType;
        if (_cursor.isNull(_cursorIndexOfTransitionType)) {
          _tmpTransitionType = null;
        } else {
          _tmpTransitionType = _cursor.getString(_cursorIndexOfTransitionType);
        }
        final int _tmpNotificationType;
        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
        final String _tmpPublisherIds;
        if (_cursor.isNull(_cursorIndexOfPublisherIds)) {
          _tmpPublisherIds = null;
        } else {
          _tmpPublisherIds = _cursor.getString(_cursorIndexOfPublisherIds);
        }
        final String _tmpGeofenceTypes;
        if (_cursor.isNull(_cursorIndexOfGeofenceTypes)) {
          _tmpGeofenceTypes = null;
        } else {
          _tmpGeofenceTypes = _cursor.getString(_cursorIndexOfGeofenceTypes);
        }
        final String _tmpBrochureIds;
        if (_cursor.isNull(_cursorIndexOfBrochureIds)) {
          _tmpBrochureIds = null;
        } else {
          _tmpBrochureIds = _cursor.getString(_cursorIndexOfBrochureIds);
        }
        final long _tmpStorePublisherId;
        _tmpStorePublisherId = _cursor.getLong(_cursorIndexOfStorePublisherId);
        final String _tmpPushText;
        if (_cursor.isNull(_cursorIndexOfPushText)) {
          _tmpPushText = null;
        } else {
          _tmpPushText = _cursor.getString(_cursorIndexOfPushText);
        }
        final long _tmpGpsTime;
        _tmpGpsTime = _cursor.getLong(_cursorIndexOfGpsTime);
        final boolean _tmpTrackedToKraken;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTrackedToKraken);
        // Any non-zero integer counts as true.
        _tmpTrackedToKraken = _tmp != 0;
        final boolean _tmpTrackedToMam;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTrackedToMam);
        _tmpTrackedToMam = _tmp_1 != 0;
        // The arguments reach the model constructor in the same order as the table's columns.
        _item = new NotificationDatabaseModel(_tmpId,_tmpRequestId,_tmpGeofenceTrackingId,_tmpTransitionType,_tmpNotificationType,_tmpPublisherIds,_tmpGeofenceTypes,_tmpBrochureIds,_tmpStorePublisherId,_tmpPushText,_tmpGpsTime,_tmpTrackedToKraken,_tmpTrackedToMam);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to RoomSQLiteQuery's pool, pairing with acquire above.
      _statement.release();
    }
  }

  @Override
  public void delete(final List<Long> notificationIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // The SQL is rebuilt on every call because the number of placeholders equals the list size.
    // For ids [3, 7, 9] it becomes DELETE FROM notifications WHERE id IN (?,?,?).
    _stringBuilder.append("DELETE FROM notifications WHERE id IN (");
    final int _inputSize = notificationIds.size();
    // An empty list yields IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : notificationIds) {
      // Null entries bind NULL, and id IN (NULL) matches no row, so such entries delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item.longValue());
      }
      _argIndex ++;
    }
    // Only execution sits inside the transaction; compiling and binding happen before it, and the
    // statement runs once for all the ids.
    __db.beginTransaction();
    try {
      // A single DELETE removes all listed ids. The affected-row count is discarded, so ids with
      // no row are passed over without notice.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
