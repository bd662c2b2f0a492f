/*
 * Implements PreviousObjectDao over previous_objects, whose rows carry objectId, viewedAt and an
 * optional objectName. Every read orders by descending viewedAt, looks up columns by name and maps
 * each row to a PreviousObjectEntity, turning a NULL objectName into null. Writes run in a
 * transaction through performSuspending, and createFlow runs the Flow read again whenever
 * previous_objects is invalidated. trimToRecentN uses the same viewedAt ordering as the reads to
 * decide which rows are kept.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["KotlinRedundantDiagnosticSuppress",])
public class PreviousObjectDao_Impl(
  db: RoomDatabase,
) : PreviousObjectDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and used by addPreviousObject. Unlike the favorites adapters, it replaces a
   * conflicting row rather than skipping it.
   */
  private val insertAdapter: EntityInsertAdapter<PreviousObjectEntity>

  init {
    this.__db = db
    this.insertAdapter = object : EntityInsertAdapter<PreviousObjectEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `previous_objects` (`objectId`,`viewedAt`,`objectName`) VALUES (?,?,?)"

      // Positions 1 to 3 follow the column order in createQuery; a null objectName is bound as SQL
      // NULL.
      protected override fun bind(statement: SQLiteStatement, entity: PreviousObjectEntity) {
        statement.bindText(index = 1, value = entity.objectId)
        statement.bindLong(index = 2, value = entity.viewedAt)
        val _tmpObjectName: String? = entity.objectName
        if (_tmpObjectName == null) {
          statement.bindNull(index = 3)
        } else {
          statement.bindText(index = 3, value = _tmpObjectName)
        }
      }
    }
  }

  /**
   * Returns the whole history newest first each time previous_objects changes; rows with equal
   * viewedAt have no defined relative order.
   */
  public override fun getAllPreviousObjectsFlow(): Flow<List<PreviousObjectEntity>> {
    val _sql: String = "SELECT * FROM previous_objects ORDER BY viewedAt DESC"
    return createFlow(db = __db, inTransaction = false, tableNames =
        arrayOf("previous_objects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _columnIndexOfViewedAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "viewedAt")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectName")
        val _result: MutableList<PreviousObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PreviousObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          val _tmpViewedAt: Long
          _tmpViewedAt = _stmt.getLong(index = _columnIndexOfViewedAt)
          val _tmpObjectName: String?
          if (_stmt.isNull(index = _columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(index = _columnIndexOfObjectName)
          }
          _item = PreviousObjectEntity(objectId = _tmpObjectId, viewedAt = _tmpViewedAt, objectName
              = _tmpObjectName)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the limit newest entries: limit 5 on 8 rows gives the 5 with the largest viewedAt.
   * Limit 0 yields an empty list, and a negative limit, which SQLite treats as no limit, returns
   * every row.
   */
  public override suspend fun getRecentPreviousObjects(limit: Int): List<PreviousObjectEntity> {
    val _sql: String = "SELECT * FROM previous_objects ORDER BY viewedAt DESC LIMIT ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = limit.toLong())
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _columnIndexOfViewedAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "viewedAt")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectName")
        val _result: MutableList<PreviousObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PreviousObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          val _tmpViewedAt: Long
          _tmpViewedAt = _stmt.getLong(index = _columnIndexOfViewedAt)
          val _tmpObjectName: String?
          if (_stmt.isNull(index = _columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(index = _columnIndexOfObjectName)
          }
          _item = PreviousObjectEntity(objectId = _tmpObjectId, viewedAt = _tmpViewedAt, objectName
              = _tmpObjectName)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-off read of the full history in the same newest-first order as the Flow.
   */
  public override suspend fun getAllPreviousObjects(): List<PreviousObjectEntity> {
    val _sql: String = "SELECT * FROM previous_objects ORDER BY viewedAt DESC"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _columnIndexOfViewedAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "viewedAt")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectName")
        val _result: MutableList<PreviousObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PreviousObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          val _tmpViewedAt: Long
          _tmpViewedAt = _stmt.getLong(index = _columnIndexOfViewedAt)
          val _tmpObjectName: String?
          if (_stmt.isNull(index = _columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(index = _columnIndexOfObjectName)
          }
          _item = PreviousObjectEntity(objectId = _tmpObjectId, viewedAt = _tmpViewedAt, objectName
              = _tmpObjectName)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the REPLACE insert in a write transaction, so removing the conflicting row and writing
   * the new one happen together.
   */
  public override suspend fun addPreviousObject(previousObject: PreviousObjectEntity): Unit =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    insertAdapter.insert(connection = _connection, entity = previousObject)
  }

  /**
   * Removing an objectId that is not present deletes nothing and does not fail.
   */
  public override suspend fun removePreviousObject(objectId: String) {
    val _sql: String = "DELETE FROM previous_objects WHERE objectId = ?"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = objectId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the whole history in one statement.
   */
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM previous_objects"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always yields one row, even for an empty table where it is 0, so the else branch is
   * only a fallback.
   */
  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM previous_objects"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(index = 0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The subquery picks the limit newest objectIds, and every other row is deleted: with 7 rows and
   * limit 5, the 2 oldest go. Limit 0 empties the table, and a negative limit keeps everything
   * because SQLite reads it as no limit. Rows tied on viewedAt at the cut-off are kept or dropped
   * in no defined order.
   */
  public override suspend fun trimToRecentN(limit: Int) {
    val _sql: String =
        "DELETE FROM previous_objects WHERE objectId NOT IN (SELECT objectId FROM previous_objects ORDER BY viewedAt DESC LIMIT ?)"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = limit.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
