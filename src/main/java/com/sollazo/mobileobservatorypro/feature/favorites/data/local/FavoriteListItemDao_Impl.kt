/*
 * Implements FavoriteListItemDao over a RoomDatabase by preparing SQLite statements against the
 * favorite_list_items table, binding parameters by position and stepping through the result rows.
 * Writes go through performSuspending inside a write transaction, and reads use read-only
 * connections outside a transaction. The Flow variants use createFlow, so their query runs again
 * whenever favorite_list_items is marked changed. Every hand-written method closes its statement
 * in a finally block, so a failed bind or step still releases it. The only state is the database
 * handle and one insert adapter, built once in init and shared by both insert methods.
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
public class FavoriteListItemDao_Impl(
  db: RoomDatabase,
) : FavoriteListItemDao {
  /**
   * Database that every query runs on; set once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Shared by insertItem and insertItems, so the INSERT text and the order in which columns are
   * bound live in one place.
   */
  private val insertAdapter: EntityInsertAdapter<FavoriteListItemEntity>

  init {
    this.__db = db
    this.insertAdapter = object : EntityInsertAdapter<FavoriteListItemEntity>() {
      // nullif turns an id of 0, the entity's default, into NULL, so SQLite assigns a fresh rowid;
      // any other id is inserted as given. OR IGNORE skips a row that collides with the unique
      // (listId, objectId) index or an existing id instead of raising an error. Adding an object
      // that is already in the list therefore leaves the stored row, including its sortOrder and
      // addedAt, unchanged.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorite_list_items` (`id`,`listId`,`objectId`,`objectName`,`sortOrder`,`addedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Parameter positions 1 to 6 must match the column order in createQuery; reordering one side
      // without the other writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteListItemEntity) {
        statement.bindLong(index = 1, value = entity.id)
        statement.bindLong(index = 2, value = entity.listId)
        statement.bindText(index = 3, value = entity.objectId)
        // objectName is nullable, so a null is bound as SQL NULL instead of as text.
        val _tmpObjectName: String? = entity.objectName
        if (_tmpObjectName == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindText(index = 4, value = _tmpObjectName)
        }
        // sortOrder is an Int in the entity but is bound as a 64-bit integer; the read paths
        // narrow it back with toInt.
        statement.bindLong(index = 5, value = entity.sortOrder.toLong())
        statement.bindLong(index = 6, value = entity.addedAt)
      }
    }
  }

  /**
   * Runs the single insert in a write transaction and returns the id that the adapter reports for
   * the row.
   */
  public override suspend fun insertItem(item: FavoriteListItemEntity): Long = performSuspending(db =
      __db, isReadOnly = false, inTransaction = true) { _connection ->
    insertAdapter.insertAndReturnId(connection = _connection, entity = item)
  }

  /**
   * All items are inserted in one transaction, so an exception that escapes rolls back the whole
   * batch, while rows that conflict are only skipped by OR IGNORE.
   */
  public override suspend fun insertItems(items: List<FavoriteListItemEntity>): List<Long> =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    insertAdapter.insertAndReturnIdsList(connection = _connection, entities = items)
  }

  /**
   * Removes one object from one list; if that pair is absent, the delete matches no row and
   * nothing changes.
   */
  public override suspend fun deleteObjectFromList(listId: Long, objectId: String) {
    val _sql: String =
        "DELETE FROM favorite_list_items WHERE listId = ? AND objectId = ?"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        _argIndex = 2
        _stmt.bindText(index = _argIndex, value = objectId)
        // A DELETE yields no result rows, so a single step runs it to completion and its return
        // value is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the object's row from every list, but leaves the lists themselves in place.
   */
  public override suspend fun deleteObjectFromAllLists(objectId: String) {
    val _sql: String = "DELETE FROM favorite_list_items WHERE objectId = ?"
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
   * Each listId appears at most once because (listId, objectId) is unique. The query has no ORDER
   * BY, so the order of the ids is not defined. An object that is in no list gives an empty list.
   */
  public override suspend fun getListsContainingObject(objectId: String): List<Long> {
    val _sql: String = "SELECT listId FROM favorite_list_items WHERE objectId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = objectId)
        val _result: MutableList<Long> = mutableListOf()
        // step returns true while a row is available; column 0 is listId, the only selected
        // column.
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(index = 0)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query as getListsContainingObject, but it runs again after any write to
   * favorite_list_items, including writes that do not touch this objectId.
   */
  public override fun getListsContainingObjectFlow(objectId: String): Flow<List<Long>> {
    val _sql: String = "SELECT listId FROM favorite_list_items WHERE objectId = ?"
    return createFlow(db = __db, inTransaction = false, tableNames =
        arrayOf("favorite_list_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = objectId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          _item = _stmt.getLong(index = 0)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DISTINCT collapses an object saved in several lists to one entry: rows (list 1, a) and (list
   * 2, a) yield a single a.
   */
  public override suspend fun getAllObjectIds(): List<String> {
    val _sql: String = "SELECT DISTINCT objectId FROM favorite_list_items"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(index = 0)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getAllObjectIds; it is queried again whenever favorite_list_items changes.
   */
  public override fun getAllObjectIdsFlow(): Flow<List<String>> {
    val _sql: String = "SELECT DISTINCT objectId FROM favorite_list_items"
    return createFlow(db = __db, inTransaction = false, tableNames =
        arrayOf("favorite_list_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(index = 0)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the full rows of one list, ordered by ascending sortOrder; rows with equal sortOrder
   * come back in no defined order.
   */
  public override suspend fun getItemsForList(listId: Long): List<FavoriteListItemEntity> {
    val _sql: String =
        "SELECT * FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        // Columns are looked up by name because SELECT * leaves their positions to the table
        // layout; a missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "id")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "listId")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectName")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(stmt = _stmt, name = "sortOrder")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "addedAt")
        val _result: MutableList<FavoriteListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteListItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(index = _columnIndexOfId)
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(index = _columnIndexOfListId)
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          // objectName is tested with isNull so that a stored NULL becomes a Kotlin null rather
          // than text.
          val _tmpObjectName: String?
          if (_stmt.isNull(index = _columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(index = _columnIndexOfObjectName)
          }
          val _tmpSortOrder: Int
          // Read as a Long and narrowed to Int, mirroring the widening done in bind.
          _tmpSortOrder = _stmt.getLong(index = _columnIndexOfSortOrder).toInt()
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(index = _columnIndexOfAddedAt)
          _item = FavoriteListItemEntity(id = _tmpId, listId = _tmpListId, objectId = _tmpObjectId,
              objectName = _tmpObjectName, sortOrder = _tmpSortOrder, addedAt = _tmpAddedAt)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getItemsForList with the same column mapping; each emission is a fresh list read
   * after favorite_list_items changes.
   */
  public override fun getItemsForListFlow(listId: Long): Flow<List<FavoriteListItemEntity>> {
    val _sql: String =
        "SELECT * FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC"
    return createFlow(db = __db, inTransaction = false, tableNames =
        arrayOf("favorite_list_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "id")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "listId")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectId")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "objectName")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(stmt = _stmt, name = "sortOrder")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "addedAt")
        val _result: MutableList<FavoriteListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteListItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(index = _columnIndexOfId)
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(index = _columnIndexOfListId)
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(index = _columnIndexOfObjectId)
          val _tmpObjectName: String?
          if (_stmt.isNull(index = _columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(index = _columnIndexOfObjectName)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(index = _columnIndexOfSortOrder).toInt()
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(index = _columnIndexOfAddedAt)
          _item = FavoriteListItemEntity(id = _tmpId, listId = _tmpListId, objectId = _tmpObjectId,
              objectName = _tmpObjectName, sortOrder = _tmpSortOrder, addedAt = _tmpAddedAt)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most limit object ids from the front of the list in sortOrder order, so limit 3 on
   * a list of 10 gives the three lowest sortOrder values. SQLite treats a negative LIMIT as no
   * limit, so limit -1 returns all of them.
   */
  public override suspend fun getPreviewObjectIds(listId: Long, limit: Int): List<String> {
    val _sql: String =
        "SELECT objectId FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC LIMIT ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        _argIndex = 2
        _stmt.bindLong(index = _argIndex, value = limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(index = 0)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same ordering as getItemsForList, but selects only the objectId column and does no entity
   * mapping.
   */
  public override suspend fun getObjectIdsForList(listId: Long): List<String> {
    val _sql: String =
        "SELECT objectId FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(index = 0)
          _result.add(element = _item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the largest sortOrder in the list, or -1 when the list has no items. For sortOrders 0,
   * 1 and 4 the result is 4; for an empty list the result is -1, so max + 1 is 0.
   */
  public override suspend fun getMaxSortOrder(listId: Long): Int {
    val _sql: String =
        "SELECT COALESCE(MAX(sortOrder), -1) FROM favorite_list_items WHERE listId = ?"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        val _result: Int
        // An aggregate query always yields one row, so the -1 here is only a fallback; COALESCE
        // already handles the empty list.
        if (_stmt.step()) {
          _result = _stmt.getLong(index = 0).toInt()
        } else {
          _result = -1
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * EXISTS yields 1 or 0, and the value is converted to a Boolean below.
   */
  public override suspend fun isObjectInList(listId: Long, objectId: String): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM favorite_list_items WHERE listId = ? AND objectId = ?)"
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        _argIndex = 2
        _stmt.bindText(index = _argIndex, value = objectId)
        val _result: Boolean
        // Any nonzero value counts as true; a missing row falls back to false.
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
   * Like isObjectInList, but checks all lists and matches on objectId alone.
   */
  public override suspend fun isObjectInAnyList(objectId: String): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM favorite_list_items WHERE objectId = ?)"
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
   * The SQL is built on each call because the IN list needs one placeholder per object id. For ids
   * [a, b] it reads "... IN (?,?)", with listId bound at 1, a at 2 and b at 3.
   */
  public override suspend fun deleteObjectsFromList(listId: Long, objectIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM favorite_list_items WHERE listId = ?")
    _stringBuilder.append(" AND objectId IN (")
    val _inputSize: Int = objectIds.size
    // With an empty objectIds no placeholders are added, giving IN (), which SQLite treats as an
    // empty set, so nothing is deleted.
    appendPlaceholders(builder = _stringBuilder, count = _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        // Object ids start at index 2 because index 1 already holds listId.
        _argIndex = 2
        for (_item: String in objectIds) {
          _stmt.bindText(index = _argIndex, value = _item)
          _argIndex++
        }
        // One step executes the whole delete, however many ids were bound.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties one list but keeps the list itself; other lists that hold the same objects are
   * untouched.
   */
  public override suspend fun deleteAllItemsFromList(listId: Long) {
    val _sql: String = "DELETE FROM favorite_list_items WHERE listId = ?"
    return performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = listId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
