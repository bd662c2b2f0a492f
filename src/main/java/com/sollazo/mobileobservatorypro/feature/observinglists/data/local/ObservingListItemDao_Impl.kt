/*
 * Stores and reads the items of observing lists in the observing_list_items table through Room,
 * mapping each row to an ObservingListItemEntity and back. Writes run through performSuspending
 * with a write transaction, and one-shot reads run read-only without one. Inserts and whole-row
 * updates go through two adapters built once in init; every other operation prepares its own SQL,
 * binds parameters by 1-based index and steps the statement inside use, so it is closed
 * afterwards. The two Flow queries are re-run by Room whenever the tables they name change, so
 * each emits a fresh list after every relevant write.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * The given RoomDatabase is the only dependency, and every method obtains its connection from it;
 * the adapters are fixed at construction and shared by all calls.
 */
class ObservingListItemDao_Impl(database: RoomDatabase) : ObservingListItemDao {
  private val database: RoomDatabase

  /**
   * INSERT OR IGNORE means a row that would break a constraint, such as an existing id, is skipped
   * silently rather than raising an error.
   */
  private val insertAdapter: EntityInsertAdapter<ObservingListItemEntity>

  private val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<ObservingListItemEntity>

  init {
    this.database = database
    this.insertAdapter = object : EntityInsertAdapter<ObservingListItemEntity>() {
      // nullif(?, 0) turns an id of 0, the entity default, into NULL so SQLite assigns a new row
      // id; an entity with id 7 is inserted with id 7, or ignored if row 7 exists.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `observing_list_items` (`id`,`listId`,`objectId`,`objectName`,`sortOrder`,`addedAt`,`notes`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Parameters are bound in the same order as the column list in the query, and the nullable
      // objectName and notes become SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: ObservingListItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.listId)
        statement.bindText(3, entity.objectId)
        val _tmpObjectName: String? = entity.objectName
        if (_tmpObjectName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpObjectName)
        }
        statement.bindLong(5, entity.sortOrder.toLong())
        statement.bindLong(6, entity.addedAt)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNotes)
        }
        statement.bindLong(8, entity.priority.toLong())
      }
    }
    // Only the update half is used by this class, in updateItem, and it rewrites every column of
    // one row at a time.
    this.deleteOrUpdateAdapter = object : EntityDeleteOrUpdateAdapter<ObservingListItemEntity>() {
      // The ninth placeholder is the WHERE id, so the row is located by the entity's own id; if no
      // row has that id nothing changes and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `observing_list_items` SET `id` = ?,`listId` = ?,`objectId` = ?,`objectName` = ?,`sortOrder` = ?,`addedAt` = ?,`notes` = ?,`priority` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ObservingListItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.listId)
        statement.bindText(3, entity.objectId)
        val _tmpObjectName: String? = entity.objectName
        if (_tmpObjectName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpObjectName)
        }
        statement.bindLong(5, entity.sortOrder.toLong())
        statement.bindLong(6, entity.addedAt)
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNotes)
        }
        statement.bindLong(8, entity.priority.toLong())
        // The id is bound both to SET and to WHERE, so the primary key keeps its value while all
        // other columns are overwritten.
        statement.bindLong(9, entity.id)
      }
    }
  }

  /**
   * The returned value is the row id the adapter reports for this insert, which for an id of 0 is
   * the newly assigned one.
   */
  override suspend fun insertItem(
    item: ObservingListItemEntity,
  ): Long = performSuspending(this@ObservingListItemDao_Impl.database, false, true) { _connection
      ->
    this@ObservingListItemDao_Impl.insertAdapter.insertAndReturnId(_connection, item)
  }

  /**
   * All items are inserted inside a single write transaction, and the ids come back in the same
   * order as the input list.
   */
  override suspend fun insertItems(items: List<ObservingListItemEntity>): List<Long> =
      performSuspending(this@ObservingListItemDao_Impl.database, false, true) { _connection ->
    this@ObservingListItemDao_Impl.insertAdapter.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Replaces all stored fields of the matching row with the entity's values, including null
   * objectName or notes.
   */
  public override suspend fun updateItem(item: ObservingListItemEntity): Unit =
      performSuspending(this@ObservingListItemDao_Impl.database, false, true) { _connection ->
    this@ObservingListItemDao_Impl.deleteOrUpdateAdapter.handle(_connection, item)
  }

  /**
   * Changes only sortOrder, leaving the other columns untouched; an unknown id updates zero rows
   * silently.
   */
  override suspend fun updateSortOrder(id: Long, sortOrder: Int): Unit =
      performSuspending(database, false, true) { _connection ->
    val _sql: String = "UPDATE observing_list_items SET sortOrder = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, sortOrder.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Passing null clears the stored notes by binding SQL NULL instead of text.
   */
  override suspend fun updateNotes(id: Long, notes: String?): Unit =
      performSuspending(database, false, true) { _connection ->
    val _sql: String = "UPDATE observing_list_items SET notes = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (notes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, notes)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Like updateSortOrder, this touches a single column and ignores unknown ids.
   */
  override suspend fun updatePriority(id: Long, priority: Int): Unit =
      performSuspending(database, false, true) { _connection ->
    val _sql: String = "UPDATE observing_list_items SET priority = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, priority.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  override suspend fun deleteItem(id: Long): Unit = performSuspending(database, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM observing_list_items WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Removes every row with this listId and objectId pair, so duplicate entries of the same object
   * in one list all go.
   */
  override suspend fun deleteObjectFromList(listId: Long, objectId: String): Unit =
      performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM observing_list_items WHERE listId = ? AND objectId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, listId)
      _argIndex = 2
      _stmt.bindText(_argIndex, objectId)
      _stmt.step()
    }
  }

  /**
   * Deletes all items of the list but not any row in other tables.
   */
  override suspend fun deleteAllItemsFromList(listId: Long): Unit = performSuspending(database,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM observing_list_items WHERE listId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, listId)
      _stmt.step()
    }
  }

  /**
   * The SQL is built before entering the transaction because the number of placeholders depends on
   * the list size.
   */
  override suspend fun deleteObjectsFromList(listId: Long, objectIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM observing_list_items WHERE listId = ? AND objectId IN (")
    val _inputSize: Int = objectIds.size
    // For three ids the statement ends in "objectId IN (?,?,?)", giving four parameters in total.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(database, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, listId)
        _argIndex = 2
        // Object ids are bound from index 2 onward because index 1 holds listId; with three ids
        // they take indices 2, 3 and 4.
        for (_item: String in objectIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Returns all items of the list ordered by ascending sortOrder, or an empty list when the list
   * has none.
   */
  override suspend fun getItemsForList(listId: Long): List<ObservingListItemEntity> {
    val _sql: String = "SELECT * FROM observing_list_items WHERE listId = ? ORDER BY sortOrder ASC"
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, listId)
        // Columns are looked up by name once before the loop because SELECT * does not fix their
        // positions; a missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(_stmt, "objectName")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: MutableList<ObservingListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ObservingListItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(_columnIndexOfListId)
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
          val _tmpObjectName: String?
          if (_stmt.isNull(_columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(_columnIndexOfObjectName)
          }
          val _tmpSortOrder: Int
          // Integer columns are read as Long and narrowed to Int to match the entity's sortOrder
          // field.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _item = ObservingListItemEntity(_tmpId,_tmpListId,_tmpObjectId,_tmpObjectName,_tmpSortOrder,_tmpAddedAt,_tmpNotes,_tmpPriority)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Same query and mapping as getItemsForList, but Room runs it again and emits a new list each
   * time observing_list_items changes.
   */
  override fun getItemsForListFlow(listId: Long): Flow<List<ObservingListItemEntity>> {
    val _sql: String = "SELECT * FROM observing_list_items WHERE listId = ? ORDER BY sortOrder ASC"
    // The false argument means each re-run happens outside a transaction, and only the one table
    // named here triggers a re-run.
    return createFlow(this@ObservingListItemDao_Impl.database, false, arrayOf("observing_list_items")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(_stmt, "objectName")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: MutableList<ObservingListItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ObservingListItemEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(_columnIndexOfListId)
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
          val _tmpObjectName: String?
          if (_stmt.isNull(_columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(_columnIndexOfObjectName)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _item = ObservingListItemEntity(_tmpId,_tmpListId,_tmpObjectId,_tmpObjectName,_tmpSortOrder,_tmpAddedAt,_tmpNotes,_tmpPriority)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * id is the primary key, so at most one row matches; the statement is stepped once and null is
   * returned when no row exists.
   */
  override suspend fun getItemById(id: Long): ObservingListItemEntity? {
    val _sql: String = "SELECT * FROM observing_list_items WHERE id = ?"
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfListId: Int = getColumnIndexOrThrow(_stmt, "listId")
        val _columnIndexOfObjectId: Int = getColumnIndexOrThrow(_stmt, "objectId")
        val _columnIndexOfObjectName: Int = getColumnIndexOrThrow(_stmt, "objectName")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _result: ObservingListItemEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpListId: Long
          _tmpListId = _stmt.getLong(_columnIndexOfListId)
          val _tmpObjectId: String
          _tmpObjectId = _stmt.getText(_columnIndexOfObjectId)
          val _tmpObjectName: String?
          if (_stmt.isNull(_columnIndexOfObjectName)) {
            _tmpObjectName = null
          } else {
            _tmpObjectName = _stmt.getText(_columnIndexOfObjectName)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          _result = ObservingListItemEntity(_tmpId,_tmpListId,_tmpObjectId,_tmpObjectName,_tmpSortOrder,_tmpAddedAt,_tmpNotes,_tmpPriority)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * EXISTS yields a single 0 or 1 row, so the check stops at the first match and the result is
   * true only for a nonzero value.
   */
  override suspend fun isObjectInList(listId: Long, objectId: String): Boolean =
      performSuspending(database, true, false) { _connection ->
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM observing_list_items WHERE listId = ? AND objectId = ?)"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(1, listId)
      _stmt.bindText(2, objectId)
      _stmt.step() && _stmt.getLong(0) != 0L
    }
  }

  /**
   * Returns the highest sortOrder in the list, e.g. 5 for rows with 0, 3 and 5, and -1 for a list
   * with no rows.
   */
  override suspend fun getMaxSortOrder(listId: Long): Int {
    val _sql: String =
        "SELECT COALESCE(MAX(sortOrder), -1) FROM observing_list_items WHERE listId = ?"
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, listId)
        // The COALESCE in the query already maps an empty list to -1.
        if (_stmt.step()) _stmt.getLong(0).toInt() else -1
      }
    }
  }

  /**
   * Unlike the flow version there is no join, so the ids of every matching item row are returned,
   * one per row, and an object stored twice in a list yields that listId twice.
   */
  override suspend fun getListsContainingObject(objectId: String): List<Long> {
    val _sql: String = "SELECT listId FROM observing_list_items WHERE objectId = ?"
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, objectId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) _result.add(_stmt.getLong(0))
        _result
      }
    }
  }

  /** The join drops items whose listId has no matching observing_lists row. */
  override fun getListsContainingObjectFlow(objectId: String): Flow<List<Long>> {
    val _sql: String =
        "SELECT observing_list_items.listId FROM observing_list_items JOIN observing_lists ON observing_list_items.listId = observing_lists.id WHERE objectId = ?"
    // Both tables are watched, so deleting or adding a list re-emits even when no item row
    // changed.
    return createFlow(this@ObservingListItemDao_Impl.database, false, arrayOf("observing_list_items", "observing_lists")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, objectId)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) _result.add(_stmt.getLong(0))
        _result
      }
    }
  }

  /**
   * Returns at most limit object ids from the start of the list by sortOrder; a limit of 3 on a
   * five-item list yields the first three.
   */
  override suspend fun getPreviewObjectIds(listId: Long, limit: Int): List<String> {
    val _sql: String =
        "SELECT objectId FROM observing_list_items WHERE listId = ? ORDER BY sortOrder ASC LIMIT ?"
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, listId)
        _argIndex = 2
        // The limit is bound as a parameter like any other value; in SQLite a negative LIMIT means
        // no upper bound.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object
}
