/*
 * Implements SeenItObjectDao as raw SQL run on a SQLiteConnection supplied by the RoomDatabase.
 * Writes go through performSuspending inside a write transaction, while reads use read-only calls.
 * getAllSeenItFlow wraps the same select in a Flow tied to the seen_it_objects table. Both insert
 * methods share one adapter built in init, and every prepared statement is closed after use. Only
 * the objectId column is ever read or written.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class SeenItObjectDao_Impl(
  private val __db: RoomDatabase,
) : SeenItObjectDao {
  /**
   * Built once in init and reused by addSeenIt and insertAll, so both run the same INSERT OR
   * IGNORE statement.
   */
  private val insertAdapter: EntityInsertAdapter<SeenItObjectEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<SeenItObjectEntity>() {
      // OR IGNORE turns inserting an id already in the table into a silent no-op, matching the
      // DAO's IGNORE conflict strategy.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `seen_it_objects` (`objectId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeenItObjectEntity) {
        // Parameter indexes are 1-based; index 1 is the query's only placeholder.
        statement.bindText(1, entity.objectId)
      }
    }
  }

  /**
   * The flags run the insert on a writable connection inside a transaction.
   */
  public override suspend fun addSeenIt(seenIt: SeenItObjectEntity): Unit = performSuspending(__db, false, true) {
      _connection: SQLiteConnection ->
    insertAdapter.insert(_connection, seenIt)
  }

  /**
   * The whole list goes in within one transaction; ids already stored, or repeated within the
   * list, are skipped instead of failing the batch.
   */
  public override suspend fun insertAll(seenItList: List<SeenItObjectEntity>): Unit = performSuspending(__db, false, true) {
      _connection: SQLiteConnection ->
    insertAdapter.insert(_connection, seenItList)
  }

  public override fun getAllSeenItFlow(): Flow<List<SeenItObjectEntity>> {
    val _sql: String = "SELECT * FROM seen_it_objects"
    // The flow re-runs this block whenever Room reports seen_it_objects as changed, emitting a
    // fresh list each time.
    return createFlow(__db, false, arrayOf("seen_it_objects")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result has no objectId column rather than reading a wrong index.
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _result: MutableList<SeenItObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeenItObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
          _item = SeenItObjectEntity(_tmpObjectId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllSeenIt(): List<SeenItObjectEntity> {
    val _sql: String = "SELECT * FROM seen_it_objects"
    // Read-only and outside a transaction, giving a one-shot snapshot of the rows the flow emits.
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _result: MutableList<SeenItObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeenItObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
          _item = SeenItObjectEntity(_tmpObjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isSeenIt(objectId: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM seen_it_objects WHERE objectId = ?)"
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, objectId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // EXISTS yields 1 when a matching row is found and 0 otherwise, so 1 maps to true.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun removeSeenIt(objectId: String): Unit = performSuspending(__db, false, true) {
      _connection: SQLiteConnection ->
    val _sql: String = "DELETE FROM seen_it_objects WHERE objectId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, objectId)
      // One step executes the delete; an id with no row deletes nothing and raises no error.
      _stmt.step()
    }
  }

  public override suspend fun removeSeenItBatch(objectIds: List<String>): Unit = performSuspending(__db, false, true) {
      _connection: SQLiteConnection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM seen_it_objects WHERE objectId IN (")
    val _inputSize: Int = objectIds.size
    // One placeholder per id: for three ids the SQL becomes DELETE ... IN (?,?,?), bound below at
    // indexes 1 to 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: String in objectIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    }
  }

  /**
   * Removes every row in one write transaction, which also counts as a change to seen_it_objects
   * for getAllSeenItFlow.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
    val _sql: String = "DELETE FROM seen_it_objects"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  internal companion object
}
