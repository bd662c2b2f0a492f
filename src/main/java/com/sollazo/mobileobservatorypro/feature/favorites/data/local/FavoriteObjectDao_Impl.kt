/*
 * Implements FavoriteObjectDao by running prepared SQLite statements on favorite_objects, whose
 * only column is objectId. Reads look up the objectId column by name and map each row to a
 * FavoriteObjectEntity. Writes run inside a transaction through performSuspending, and createFlow
 * runs the Flow read again whenever favorite_objects is invalidated. One insert adapter, created
 * in init, serves both addFavorite and insertAll, and every hand-written statement is closed in a
 * finally block.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["KotlinRedundantDiagnosticSuppress",])
public class FavoriteObjectDao_Impl(
  db: RoomDatabase,
) : FavoriteObjectDao {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a duplicate objectId hits the primary key and is skipped, leaving
   * the table unchanged.
   */
  private val insertAdapter: EntityInsertAdapter<FavoriteObjectEntity>

  init {
    this.__db = db
    this.insertAdapter = object : EntityInsertAdapter<FavoriteObjectEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_objects` (`objectId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteObjectEntity) {
        statement.bindText(index = 1, value = entity.objectId)
      }
    }
  }

  /**
   * There is no ORDER BY, so the order of the emitted list is whatever SQLite returns; the query
   * runs again after each write to favorite_objects.
   */
  public override fun getAllFavoritesFlow(): Flow<List<FavoriteObjectEntity>> {
    val _sql: String = "SELECT * FROM favorite_objects"
    return createFlow(db = __db, inTransaction = false, tableNames =
        arrayOf("favorite_objects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _result: MutableList<FavoriteObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          _item = FavoriteObjectEntity(objectId = _tmpObjectId)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-off read of the same rows as getAllFavoritesFlow, also in no defined order; an empty table
   * gives an empty list.
   */
  public override suspend fun getAllFavorites(): List<FavoriteObjectEntity> {
    val _sql: String = "SELECT * FROM favorite_objects"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _result: MutableList<FavoriteObjectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteObjectEntity
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          _item = FavoriteObjectEntity(objectId = _tmpObjectId)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * EXISTS returns 0 or 1; any nonzero value is read as true and a missing row as false.
   */
  public override suspend fun isFavorite(objectId: String): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM favorite_objects WHERE objectId = ?)"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = objectId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(index = 0).toInt()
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

  /**
   * Single insert in a write transaction; an objectId that is already a favorite is silently
   * skipped.
   */
  public override suspend fun addFavorite(favorite: FavoriteObjectEntity): Unit =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    insertAdapter.insert(connection = _connection, entity = favorite)
  }

  /**
   * All favorites are inserted in one transaction; entries that are already present, or repeated
   * within the list, are skipped by OR IGNORE rather than failing the batch.
   */
  public override suspend fun insertAll(favorites: List<FavoriteObjectEntity>): Unit =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    insertAdapter.insert(connection = _connection, entities = favorites)
  }

  public override suspend fun removeFavorite(objectId: String) {
    val _sql: String = "DELETE FROM favorite_objects WHERE objectId = ?"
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
   * Builds one placeholder per id, so ids [a, b, c] give IN (?,?,?) bound at positions 1 to 3. An
   * empty list gives IN (), which matches no row.
   */
  public override suspend fun removeFavorites(objectIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM favorite_objects WHERE objectId IN (")
    val _inputSize: Int = objectIds.size
    appendPlaceholders(builder = _stringBuilder, count = _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in objectIds) {
          _stmt.bindText(index = _argIndex, value = _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of favorite_objects in one statement; favorite_list_items is a separate
   * table and is not touched here.
   */
  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM favorite_objects"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
