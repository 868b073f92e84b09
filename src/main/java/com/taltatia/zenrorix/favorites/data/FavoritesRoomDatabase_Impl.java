/*
 * Builds the SQLite open helper for the favorites database and hands out the DAO objects that work
 * on it. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and
 * validate the three tables, and RoomOpenHelper invokes them as the file is created, migrated or
 * opened. The invalidation tracker is given the same three table names, so observers of any of
 * them can be notified after writes. Each DAO getter builds its DAO on first use with this
 * database as its connection and returns that same instance afterwards. clearAllTables empties all
 * three tables in one transaction and then compacts the file.
 */
package com.taltatia.zenrorix.favorites.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation for the tables favorite, ticker_request and favoriteResult (schema version 11, the
 * one FavoriteMigrations leads to).
 */
public final class FavoritesRoomDatabase_Impl extends FavoritesRoomDatabase {
  /**
   * Cached DAO instance. It is volatile so the unlocked null check in favoriteDao sees an object
   * fully published by another thread that built it under the lock.
   */
  private volatile FavoriteDao _favoriteDao;

  /**
   * Cached like _favoriteDao and read the same way by tickerRequestDao.
   */
  private volatile TickerRequestDao _tickerRequestDao;

  /**
   * Cached like _favoriteDao and read the same way by favoriteBrochureDao.
   */
  private volatile FavoriteBrochureDao _favoriteBrochureDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares version 11 with the version stored in the file to decide between
    // creating and migrating. The hash strings passed after the delegate identify the expected
    // schema, and the first one is the value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The columns here that lack NOT NULL (the four logo URLs, publisherId and uuid) must
        // match the notNull flags in onValidateSchema, or an opened file fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `zip` TEXT NOT NULL, `locality` TEXT NOT NULL, `deactivationLink` TEXT NOT NULL, `retailerLogoUrl` TEXT, `retailerLogoWithOffersUrl` TEXT, `retailerHighResLogoUrl` TEXT, `retailerHighResLogoWithOffersUrl` TEXT, `publisherId` INTEGER, `uuid` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticker_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retailerName` TEXT NOT NULL, `retailerId` INTEGER NOT NULL)");
        // With foreign keys switched on in onOpen and NO ACTION on delete, a favorite row that
        // still has favoriteResult rows cannot be deleted or given a new id. Result rows have to
        // go first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `favoriteId` INTEGER NOT NULL, `brochureId` INTEGER NOT NULL, `page` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `retailerId` INTEGER NOT NULL, `retailerName` TEXT NOT NULL, `publisherName` TEXT NOT NULL, `largePreview` TEXT NOT NULL, `validFrom` TEXT NOT NULL, `validUntil` TEXT NOT NULL, `publishedFrom` TEXT NOT NULL, `hideValidity` INTEGER NOT NULL, `hasCoupons` INTEGER NOT NULL, `brochureType` TEXT NOT NULL, FOREIGN KEY(`favoriteId`) REFERENCES `favorite`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // onValidateSchema expects exactly this index name, this column and ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_favoriteResult_favoriteId` ON `favoriteResult` (`favoriteId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is kept in the single row with id 42. INSERT OR REPLACE lets a
        // recreate overwrite the row instead of failing on the existing key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb21f706b1410df8a2ae29b5779fbff6')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity tables are dropped. room_master_table stays, and createAllTables
        // overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `ticker_request`");
        db.execSQL("DROP TABLE IF EXISTS `favoriteResult`");
        // The callback list is copied to a local before the null check so the check and the loop
        // use one reference. Each registered callback learns that existing data was discarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards creation of a new file to the registered callbacks. The tables already exist by
        // this point because createAllTables ran first.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored on the database object before the tracker is initialised
        // on it and before callbacks run.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off for each new connection, so it is switched on
        // at every open. Without it the favoriteResult reference to favorite is not checked.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker's bookkeeping on this connection so writes to the three tables can
        // be observed.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of favorite and compares it with what TableInfo.read finds in
        // the file. The third Column argument is notNull and the fourth is the primary-key
        // position, so id is key column 1 and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(15);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("locality", new TableInfo.Column("locality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("deactivationLink", new TableInfo.Column("deactivationLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on the columns are nullable (notNull false), matching the columns without NOT
        // NULL in createAllTables.
        _columnsFavorite.put("retailerLogoUrl", new TableInfo.Column("retailerLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("retailerLogoWithOffersUrl", new TableInfo.Column("retailerLogoWithOffersUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("retailerHighResLogoUrl", new TableInfo.Column("retailerHighResLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("retailerHighResLogoWithOffersUrl", new TableInfo.Column("retailerHighResLogoWithOffersUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
        // A difference in columns, types, nullability, foreign keys or indices returns an invalid
        // result carrying the expected and found table descriptions, and RoomOpenHelper then
        // rejects the database. Tables later in this method are not checked after the first
        // mismatch.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.taltatia.zenrorix.favorites.data.FavoriteDatabaseModel).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, TableInfo.Column> _columnsTickerRequest = new HashMap<String, TableInfo.Column>(3);
        _columnsTickerRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickerRequest.put("retailerName", new TableInfo.Column("retailerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickerRequest.put("retailerId", new TableInfo.Column("retailerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ticker_request declares no foreign keys and no indices, so both expected sets stay
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickerRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickerRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickerRequest = new TableInfo("ticker_request", _columnsTickerRequest, _foreignKeysTickerRequest, _indicesTickerRequest);
        final TableInfo _existingTickerRequest = TableInfo.read(db, "ticker_request");
        if (!_infoTickerRequest.equals(_existingTickerRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "ticker_request(com.taltatia.zenrorix.favorites.data.TickerRequestDatabaseModel).\n"
                  + " Expected:\n" + _infoTickerRequest + "\n"
                  + " Found:\n" + _existingTickerRequest);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteResult = new HashMap<String, TableInfo.Column>(15);
        _columnsFavoriteResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("favoriteId", new TableInfo.Column("favoriteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("brochureId", new TableInfo.Column("brochureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("publisherId", new TableInfo.Column("publisherId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("retailerId", new TableInfo.Column("retailerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("retailerName", new TableInfo.Column("retailerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("publisherName", new TableInfo.Column("publisherName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("largePreview", new TableInfo.Column("largePreview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("validFrom", new TableInfo.Column("validFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("validUntil", new TableInfo.Column("validUntil", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("publishedFrom", new TableInfo.Column("publishedFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("hideValidity", new TableInfo.Column("hideValidity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("hasCoupons", new TableInfo.Column("hasCoupons", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteResult.put("brochureType", new TableInfo.Column("brochureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects favoriteId to reference favorite.id with NO ACTION on both update and delete,
        // the same clause as in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFavoriteResult.add(new TableInfo.ForeignKey("favorite", "NO ACTION", "NO ACTION", Arrays.asList("favoriteId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavoriteResult = new HashSet<TableInfo.Index>(1);
        // A non-unique index on favoriteId, in ascending order.
        _indicesFavoriteResult.add(new TableInfo.Index("index_favoriteResult_favoriteId", false, Arrays.asList("favoriteId"), Arrays.asList("ASC")));
        final TableInfo _infoFavoriteResult = new TableInfo("favoriteResult", _columnsFavoriteResult, _foreignKeysFavoriteResult, _indicesFavoriteResult);
        final TableInfo _existingFavoriteResult = TableInfo.read(db, "favoriteResult");
        if (!_infoFavoriteResult.equals(_existingFavoriteResult)) {
          return new RoomOpenHelper.ValidationResult(false, "favoriteResult(com.taltatia.zenrorix.favorites.data.FavoriteBrochureDatabaseModel).\n"
                  + " Expected:\n" + _infoFavoriteResult + "\n"
                  + " Found:\n" + _existingFavoriteResult);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb21f706b1410df8a2ae29b5779fbff6", "540bfcc2677e168c5599d8a1ae8eab53");
    // Attaches the open callback to a helper that uses the configured file name. The factory from
    // the configuration decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The varargs name the tables that observers can watch. There are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","ticker_request","favoriteResult");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves the foreign key check to commit, so deleting favorite before
        // favoriteResult does not fail partway through. By commit both tables are empty, so
        // nothing is left to violate.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `ticker_request`");
      _db.execSQL("DELETE FROM `favoriteResult`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs even if a delete throws. endTransaction rolls back unless
      // setTransactionSuccessful was reached, and enforcement is restored on old API levels in
      // either case.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the deleted pages back to the main database file before
      // VACUUM. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this method is called inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports.
    // TickerRequestDao_Impl reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TickerRequestDao.class, TickerRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteBrochureDao.class, FavoriteBrochureDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is returned empty, so no auto-migration spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list. The specs map passed in is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked lazy creation. The fast path reads the volatile field without locking, and
    // the second null check under the lock stops two racing threads from each building a DAO.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public TickerRequestDao tickerRequestDao() {
    // Same double-checked pattern as favoriteDao, with its own field.
    if (_tickerRequestDao != null) {
      return _tickerRequestDao;
    } else {
      synchronized(this) {
        if(_tickerRequestDao == null) {
          _tickerRequestDao = new TickerRequestDao_Impl(this);
        }
        return _tickerRequestDao;
      }
    }
  }

  @Override
  public FavoriteBrochureDao favoriteBrochureDao() {
    // Same double-checked pattern as favoriteDao, with its own field.
    if (_favoriteBrochureDao != null) {
      return _favoriteBrochureDao;
    } else {
      synchronized(this) {
        if(_favoriteBrochureDao == null) {
          _favoriteBrochureDao = new FavoriteBrochureDao_Impl(this);
        }
        return _favoriteBrochureDao;
      }
    }
  }
}
