/*
 * Implements ExperimentRepository over the Room database for the experiments table. Each write
 * method runs one adapter or shared statement inside a database transaction through
 * CoroutinesRoom.execute. If a step throws, the transaction ends without being marked successful
 * and nothing is committed. The two readers use the same row-to-entity mapping: experimentsFlow
 * re-queries whenever the experiments table changes and returns only rows with participated set,
 * while fetchExperiments runs once for a single provider. The private adapter classes hold the SQL
 * text and the order in which entity fields are bound to its placeholders.
 */
package com.taltatia.ab_test.data

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import experiments.ExperimentRepository
import kotlinx.coroutines.flow.Flow
import com.taltatia.ab_test.data.model.ExperimentEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class ExperimentDaoImpl(
  private val __db: RoomDatabase,
) : ExperimentRepository {
  /**
   * Uses INSERT OR ABORT, so inserting a row whose testId already exists fails instead of
   * overwriting the stored row.
   */
  private val __insertionAdapterOfExperimentEntity: EntityInsertionAdapter<ExperimentEntity> =
      ExperimentInsertionAdapter(__db)

  /**
   * Binds the same columns as the insertion adapter but uses INSERT OR REPLACE, so an existing row
   * with the same testId is removed and the new one written in its place.
   */
  private val __insertOrReplaceAdapterOfExperimentEntity: EntityInsertionAdapter<ExperimentEntity> =
      ExperimentInsertOrReplaceAdapter(__db)

  /**
   * Matches rows by testId only; every other field of the passed entity is ignored.
   */
  private val __deletionAdapterOfExperimentEntity: EntityDeletionOrUpdateAdapter<ExperimentEntity> =
      ExperimentDeletionAdapter(__db)

  private val __updateAdapterOfExperimentEntity: EntityDeletionOrUpdateAdapter<ExperimentEntity> =
      ExperimentUpdateAdapter(__db)

  /**
   * One statement shared across calls; it must be acquired before use and released afterwards so
   * later calls can reuse it.
   */
  private val __deleteQuery_ExperimentDaoImpl_1: SharedSQLiteStatement = ExperimentDeleteByProviderQuery(__db)

  /**
   * Passing true makes CoroutinesRoom.execute run the block in Room's transaction context. Returns
   * the row id SQLite assigns to the new row. A duplicate testId throws a constraint exception out
   * of this suspend call and nothing is committed.
   */
  override suspend fun insertForId(data: ExperimentEntity): Long = CoroutinesRoom.execute(__db, true, object :
      Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // insertAndReturnId binds the entity's fields through the adapter's bind and executes the
        // insert.
        val _result: Long = __insertionAdapterOfExperimentEntity.insertAndReturnId(data)
        // Must run before endTransaction; without it the finally block rolls the insert back even
        // though no exception occurred.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the row or overwrites the one with the same testId, and returns the row id of the
   * written row.
   */
  override suspend fun upsert(data: ExperimentEntity): Long = CoroutinesRoom.execute(__db, true, object :
      Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertOrReplaceAdapterOfExperimentEntity.insertAndReturnId(data)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the row with the entity's testId; if no such row exists the statement affects zero
   * rows and no error is raised.
   */
  override suspend fun deleteRecord(data: ExperimentEntity): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of affected rows, which is discarded here.
        __deletionAdapterOfExperimentEntity.handle(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rewrites every column of the row whose testId equals the entity's testId; if no row matches,
   * the table is left unchanged and no error is raised.
   */
  override suspend fun updateRecord(data: ExperimentEntity): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfExperimentEntity.handle(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every row whose provider equals the argument, in one transaction. Example: with three
   * rows for provider "a" and one for "b", calling with "a" leaves only the "b" row.
   */
  override suspend fun refreshProvider(provider: String): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The outer finally hands the statement back with release even when the delete or the
      // transaction throws.
      val _stmt: SupportSQLiteStatement = __deleteQuery_ExperimentDaoImpl_1.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, provider)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteQuery_ExperimentDaoImpl_1.release(_stmt)
      }
    }
  })

  /**
   * Returns a flow that emits the participating experiments and emits again each time a write
   * invalidates the experiments table. The false argument means the query is not wrapped in a
   * transaction.
   */
  override fun experimentsFlow(): Flow<List<ExperimentEntity>> {
    val _sql: String = "SELECT * FROM experiments WHERE participated = 1"
    // Zero bound arguments, since the query has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("experiments"), object : Callable<List<ExperimentEntity>> {
      // The same statement is reused on every re-query the flow makes, so it is released only when
      // this callable is finalized and not after each call.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<ExperimentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are resolved by column name once per query; a missing column throws instead of
          // reading the wrong field.
          val _cursorIndexOfTestId: Int = getColumnIndexOrThrow(_cursor, "testId")
          val _cursorIndexOfTestName: Int = getColumnIndexOrThrow(_cursor, "testName")
          val _cursorIndexOfTestType: Int = getColumnIndexOrThrow(_cursor, "testType")
          val _cursorIndexOfEnrolledVariantId: Int = getColumnIndexOrThrow(_cursor, "enrolledVariantId")
          val _cursorIndexOfEnrolledVariantName: Int = getColumnIndexOrThrow(_cursor, "enrolledVariantName")
          val _cursorIndexOfParticipated: Int = getColumnIndexOrThrow(_cursor, "participated")
          val _cursorIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
          val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
          val _cursorIndexOfCycle: Int = getColumnIndexOrThrow(_cursor, "cycle")
          // Presized to the row count; an empty table yields an empty list, not null.
          val _result: MutableList<ExperimentEntity> = ArrayList<ExperimentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExperimentEntity
            val _tmpTestId: String
            _tmpTestId = _cursor.getString(_cursorIndexOfTestId)
            val _tmpTestName: String
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName)
            val _tmpTestType: String?
            if (_cursor.isNull(_cursorIndexOfTestType)) {
              _tmpTestType = null
            } else {
              _tmpTestType = _cursor.getString(_cursorIndexOfTestType)
            }
            val _tmpEnrolledVariantId: String
            _tmpEnrolledVariantId = _cursor.getString(_cursorIndexOfEnrolledVariantId)
            val _tmpEnrolledVariantName: String
            _tmpEnrolledVariantName = _cursor.getString(_cursorIndexOfEnrolledVariantName)
            val _tmpParticipated: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfParticipated)
            // The boolean is stored as an integer; any nonzero value maps to true, so 1 gives true
            // and 0 gives false.
            _tmpParticipated = _tmp != 0
            val _tmpProvider: String
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider)
            val _tmpPhase: Int
            _tmpPhase = _cursor.getInt(_cursorIndexOfPhase)
            val _tmpCycle: Int
            _tmpCycle = _cursor.getInt(_cursorIndexOfCycle)
            // Argument order must match ExperimentEntity's constructor parameters.
            _item =
                ExperimentEntity(_tmpTestId,_tmpTestName,_tmpTestType,_tmpEnrolledVariantId,_tmpEnrolledVariantName,_tmpParticipated,_tmpProvider,_tmpPhase,_tmpCycle)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reads once, in a single pass, every row for one provider, whether participated is set or not.
   */
  override suspend fun fetchExperiments(provider: String): List<ExperimentEntity> {
    val _sql: String = "SELECT * FROM experiments WHERE provider = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, provider)
    // Lets cancellation of the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ExperimentEntity>> {
      public override fun call(): List<ExperimentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTestId: Int = getColumnIndexOrThrow(_cursor, "testId")
          val _cursorIndexOfTestName: Int = getColumnIndexOrThrow(_cursor, "testName")
          val _cursorIndexOfTestType: Int = getColumnIndexOrThrow(_cursor, "testType")
          val _cursorIndexOfEnrolledVariantId: Int = getColumnIndexOrThrow(_cursor, "enrolledVariantId")
          val _cursorIndexOfEnrolledVariantName: Int = getColumnIndexOrThrow(_cursor, "enrolledVariantName")
          val _cursorIndexOfParticipated: Int = getColumnIndexOrThrow(_cursor, "participated")
          val _cursorIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
          val _cursorIndexOfPhase: Int = getColumnIndexOrThrow(_cursor, "phase")
          val _cursorIndexOfCycle: Int = getColumnIndexOrThrow(_cursor, "cycle")
          val _result: MutableList<ExperimentEntity> = ArrayList<ExperimentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ExperimentEntity
            val _tmpTestId: String
            _tmpTestId = _cursor.getString(_cursorIndexOfTestId)
            val _tmpTestName: String
            _tmpTestName = _cursor.getString(_cursorIndexOfTestName)
            val _tmpTestType: String?
            if (_cursor.isNull(_cursorIndexOfTestType)) {
              _tmpTestType = null
            } else {
              _tmpTestType = _cursor.getString(_cursorIndexOfTestType)
            }
            val _tmpEnrolledVariantId: String
            _tmpEnrolledVariantId = _cursor.getString(_cursorIndexOfEnrolledVariantId)
            val _tmpEnrolledVariantName: String
            _tmpEnrolledVariantName = _cursor.getString(_cursorIndexOfEnrolledVariantName)
            val _tmpParticipated: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfParticipated)
            _tmpParticipated = _tmp != 0
            val _tmpProvider: String
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider)
            val _tmpPhase: Int
            _tmpPhase = _cursor.getInt(_cursorIndexOfPhase)
            val _tmpCycle: Int
            _tmpCycle = _cursor.getInt(_cursorIndexOfCycle)
            _item =
                ExperimentEntity(_tmpTestId,_tmpTestName,_tmpTestType,_tmpEnrolledVariantId,_tmpEnrolledVariantName,_tmpParticipated,_tmpProvider,_tmpPhase,_tmpCycle)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released here because, unlike the flow's statement, this one is used for a single run
          // only.
          _statement.release()
        }
      }
    })
  }

  /**
   * Binds nine placeholders in column order; testType binds NULL when absent, and participated
   * binds 1 or 0.
   */
  private class ExperimentInsertionAdapter(
    db: RoomDatabase,
  ) : EntityInsertionAdapter<ExperimentEntity>(db) {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `experiments` (`testId`,`testName`,`testType`,`enrolledVariantId`,`enrolledVariantName`,`participated`,`provider`,`phase`,`cycle`) VALUES (?,?,?,?,?,?,?,?,?)"

    /**
     * Each index must match the position of its column in the list in createQuery.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: ExperimentEntity) {
      var _argIndex: Int = 1
      statement.bindString(_argIndex, entity.testId)
      _argIndex = 2
      statement.bindString(_argIndex, entity.testName)
      _argIndex = 3
      val _tmpTestType: String? = entity.testType
      if (_tmpTestType == null) {
        statement.bindNull(_argIndex)
      } else {
        statement.bindString(_argIndex, _tmpTestType)
      }
      _argIndex = 4
      statement.bindString(_argIndex, entity.enrolledVariantId)
      _argIndex = 5
      statement.bindString(_argIndex, entity.enrolledVariantName)
      _argIndex = 6
      // true becomes 1 and false becomes 0, which the readers decode back with the nonzero test.
      val _tmp: Int = if (entity.participated) 1 else 0
      statement.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 7
      statement.bindString(_argIndex, entity.provider)
      _argIndex = 8
      statement.bindLong(_argIndex, entity.phase.toLong())
      _argIndex = 9
      statement.bindLong(_argIndex, entity.cycle.toLong())
    }
  }

  /**
   * Differs from the insertion adapter only in the conflict clause of its SQL.
   */
  private class ExperimentInsertOrReplaceAdapter(
    db: RoomDatabase,
  ) : EntityInsertionAdapter<ExperimentEntity>(db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `experiments` (`testId`,`testName`,`testType`,`enrolledVariantId`,`enrolledVariantName`,`participated`,`provider`,`phase`,`cycle`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ExperimentEntity) {
      var _argIndex: Int = 1
      statement.bindString(_argIndex, entity.testId)
      _argIndex = 2
      statement.bindString(_argIndex, entity.testName)
      _argIndex = 3
      val _tmpTestType: String? = entity.testType
      if (_tmpTestType == null) {
        statement.bindNull(_argIndex)
      } else {
        statement.bindString(_argIndex, _tmpTestType)
      }
      _argIndex = 4
      statement.bindString(_argIndex, entity.enrolledVariantId)
      _argIndex = 5
      statement.bindString(_argIndex, entity.enrolledVariantName)
      _argIndex = 6
      val _tmp: Int = if (entity.participated) 1 else 0
      statement.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 7
      statement.bindString(_argIndex, entity.provider)
      _argIndex = 8
      statement.bindLong(_argIndex, entity.phase.toLong())
      _argIndex = 9
      statement.bindLong(_argIndex, entity.cycle.toLong())
    }
  }

  private class ExperimentDeletionAdapter(
    db: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ExperimentEntity>(db) {
    protected override fun createQuery(): String = "DELETE FROM `experiments` WHERE `testId` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ExperimentEntity) {
      var _argIndex: Int = 1
      statement.bindString(_argIndex, entity.testId)
    }
  }

  /**
   * Binds ten arguments: the nine column values, then testId again for the WHERE clause. Because
   * the key in SET and WHERE is the same, this adapter can rewrite a row but cannot change its
   * testId.
   */
  private class ExperimentUpdateAdapter(
    db: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<ExperimentEntity>(db) {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `experiments` SET `testId` = ?,`testName` = ?,`testType` = ?,`enrolledVariantId` = ?,`enrolledVariantName` = ?,`participated` = ?,`provider` = ?,`phase` = ?,`cycle` = ? WHERE `testId` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: ExperimentEntity) {
      var _argIndex: Int = 1
      statement.bindString(_argIndex, entity.testId)
      _argIndex = 2
      statement.bindString(_argIndex, entity.testName)
      _argIndex = 3
      val _tmpTestType: String? = entity.testType
      if (_tmpTestType == null) {
        statement.bindNull(_argIndex)
      } else {
        statement.bindString(_argIndex, _tmpTestType)
      }
      _argIndex = 4
      statement.bindString(_argIndex, entity.enrolledVariantId)
      _argIndex = 5
      statement.bindString(_argIndex, entity.enrolledVariantName)
      _argIndex = 6
      val _tmp: Int = if (entity.participated) 1 else 0
      statement.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 7
      statement.bindString(_argIndex, entity.provider)
      _argIndex = 8
      statement.bindLong(_argIndex, entity.phase.toLong())
      _argIndex = 9
      statement.bindLong(_argIndex, entity.cycle.toLong())
      // Index 10 fills the WHERE placeholder that selects the row.
      _argIndex = 10
      statement.bindString(_argIndex, entity.testId)
    }
  }

  /**
   * Used by refreshProvider; its single placeholder receives the provider string.
   */
  private class ExperimentDeleteByProviderQuery(
    db: RoomDatabase,
  ) : SharedSQLiteStatement(db) {
    public override fun createQuery(): String = "DELETE FROM experiments WHERE provider = ?"
  }

  /**
   * The database implementation uses emptyClassList to report that the DAO needs no type
   * converters.
   */
  companion object {
    @JvmStatic
    public fun emptyClassList(): List<Class<*>> = emptyList()
  }
}
