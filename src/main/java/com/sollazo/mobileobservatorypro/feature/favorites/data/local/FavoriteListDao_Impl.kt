/*
 * Implements FavoriteListDao by running each query as a prepared SQLite statement on a connection
 * supplied by the RoomDatabase. Suspend reads and writes go through performSuspending. Flow reads
 * go through createFlow, which re-runs the block when favorite_lists changes. Each block prepares
 * its statement, binds parameters by 1-based position, steps it, maps columns to
 * FavoriteListEntity and closes the statement in finally. Column indexes are looked up by name on
 * every run, so results do not depend on the table's column order.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the database passed in for every call. The backticked field shares the constructor
 * parameter's name, so init assigns this.`__db` explicitly.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FavoriteListDao_Impl(`__db`: RoomDatabase) : FavoriteListDao {
    /**
     * Supplies connections to every method; it is set once in init and never reassigned.
     */
    private val `__db`: RoomDatabase

    /**
     * Built once in init and reused by insertList, so the INSERT text and its binding order are
     * defined in one place.
     */
    private val `__insertAdapterOfFavoriteListEntity`: EntityInsertAdapter<FavoriteListEntity>
    init {
        this.`__db` = `__db`
        this.`__insertAdapterOfFavoriteListEntity` = object : EntityInsertAdapter<FavoriteListEntity>() {
            // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign the next row id.
            // Any other id is written as given, and OR REPLACE then overwrites an existing row
            // with that id. For example, id 0 might be stored as row 7, while id 3 replaces row 3.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `favorite_lists` (`id`,`name`,`description`,`createdAt`,`updatedAt`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?)"

            // Binds the six values in the same order as the column list in createQuery, with
            // positions starting at 1.
            override fun bind(statement: SQLiteStatement, entity: FavoriteListEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.name)
                val description: String? = entity.description
                // A null description is bound as SQL NULL rather than as text, so reads see isNull
                // and map it back to null.
                if (description == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, description)
                }
                statement.bindLong(4, entity.createdAt)
                statement.bindLong(5, entity.updatedAt)
                // sortOrder is an Int in the entity but is bound as a 64-bit integer; reads narrow
                // it back with toInt.
                statement.bindLong(6, entity.sortOrder.toLong())
            }
        }
    }

    /**
     * Write call, not read-only and inside a transaction. Returns the row id of the inserted or
     * replaced row, for example the new id chosen when the entity's id was 0.
     */
    override suspend fun insertList(list: FavoriteListEntity): Long = performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
        val _result: Long = `__insertAdapterOfFavoriteListEntity`.insertAndReturnId(_connection, list)
        _result
    }

    /**
     * Returns a cold Flow that runs the query when collected and again whenever favorite_lists is
     * invalidated.
     */
    override fun getAllListsFlow(): Flow<List<FavoriteListEntity>> {
        val _sql: String = "SELECT * FROM favorite_lists ORDER BY sortOrder ASC, createdAt ASC"
        // Only favorite_lists is listed, so only writes to that table make the Flow emit again.
        val _tablesUsedSet = arrayOf<String>("favorite_lists")
        return createFlow(`__db`, false, _tablesUsedSet) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // finally closes the statement even when a column lookup or row read throws.
            try {
                // Each lookup throws if the named column is missing from the result, so a schema
                // mismatch fails before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: MutableList<FavoriteListEntity> = ArrayList<FavoriteListEntity>()
                // step() advances to the next row and returns false past the last one, so an empty
                // table yields an empty list, not null.
                while (_stmt.step()) {
                    val _item: FavoriteListEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpSortOrder: Int
                    // The column is read as a Long and narrowed to Int to match the entity's field
                    // type.
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    // Arguments are positional and must follow the entity's parameter order: id,
                    // name, description, createdAt, updatedAt, sortOrder.
                    _item = FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the same query and mapping as getAllListsFlow, but only once, returning a snapshot that
     * does not update.
     */
    override suspend fun getAllLists(): List<FavoriteListEntity> {
        val _sql: String = "SELECT * FROM favorite_lists ORDER BY sortOrder ASC, createdAt ASC"
        // Read-only and without a transaction, the flags used for every one-shot read in this
        // class.
        return performSuspending(`__db`, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: MutableList<FavoriteListEntity> = ArrayList<FavoriteListEntity>()
                while (_stmt.step()) {
                    val _item: FavoriteListEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _item = FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one list by primary key and returns null when no row has that id.
     */
    override suspend fun getListById(listId: Long): FavoriteListEntity? {
        val _sql: String = "SELECT * FROM favorite_lists WHERE id = ?"
        return performSuspending(`__db`, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameters must be bound before the first step(), because stepping executes the
                // statement.
                _stmt.bindLong(1, listId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: FavoriteListEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _result = FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder)
                } else {
                    // No matching row, for example after deleteList, gives null rather than an
                    // exception.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the current row or null, then emits again after any write to favorite_lists, so a
     * collector sees null once the list is deleted.
     */
    override fun getListByIdFlow(listId: Long): Flow<FavoriteListEntity?> {
        val _sql: String = "SELECT * FROM favorite_lists WHERE id = ?"
        val _tablesUsedSet = arrayOf<String>("favorite_lists")
        return createFlow(`__db`, false, _tablesUsedSet) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, listId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: FavoriteListEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _result = FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets only updatedAt. If no row has listId, the UPDATE changes nothing and raises no error.
     */
    override suspend fun updateTimestamp(listId: Long, updatedAt: Long) {
        val _sql: String = "UPDATE favorite_lists SET updatedAt = ? WHERE id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, updatedAt)
                _stmt.bindLong(2, listId)
                // A single step() runs the UPDATE; there are no rows to read back.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Overwrites name, description and updatedAt together in one statement; a null description
     * clears the stored one.
     */
    override suspend fun updateListDetails(
        listId: Long,
        name: String,
        description: String?,
        updatedAt: Long,
    ) {
        val _sql: String = "UPDATE favorite_lists SET name = ?, description = ?, updatedAt = ? WHERE id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, name)
                // Mirrors the insert adapter by binding null as SQL NULL at position 2.
                if (description == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindText(2, description)
                }
                _stmt.bindLong(3, updatedAt)
                // listId is bound last because the WHERE clause follows the SET columns in the
                // SQL.
                _stmt.bindLong(4, listId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes only the favorite_lists row; this statement touches no other table.
     */
    override suspend fun deleteList(listId: Long) {
        val _sql: String = "DELETE FROM favorite_lists WHERE id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, listId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes one list's position, so reordering several lists takes one call per list.
     */
    override suspend fun updateSortOrder(listId: Long, sortOrder: Int) {
        val _sql: String = "UPDATE favorite_lists SET sortOrder = ? WHERE id = ?"
        performSuspending(`__db`, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // sortOrder is widened to Long for binding, as in the insert adapter.
                _stmt.bindLong(1, sortOrder.toLong())
                _stmt.bindLong(2, listId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Counts rows in favorite_list_items rather than favorite_lists, using the same read-only path
     * as the other reads.
     */
    override suspend fun getItemCount(listId: Long): Int {
        val _sql: String = "SELECT COUNT(*) FROM favorite_list_items WHERE listId = ?"
        return performSuspending(`__db`, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, listId)
                val _result: Int
                // COUNT(*) returns one row even when nothing matches, so a list with no items
                // takes this branch and yields 0 from the count; the else branch is only a
                // fallback.
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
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
     * Finds the list stored at a given position, or returns null when none has it.
     */
    override suspend fun getListBySortOrder(sortOrder: Int): FavoriteListEntity? {
        // LIMIT 1 returns at most one row. With no ORDER BY, SQLite decides which of several lists
        // with equal sortOrder is chosen, for example several left at the default 0.
        val _sql: String = "SELECT * FROM favorite_lists WHERE sortOrder = ? LIMIT 1"
        return performSuspending(`__db`, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, sortOrder.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
                val _result: FavoriteListEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpCreatedAt: Long
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    val _tmpUpdatedAt: Long
                    _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                    val _tmpSortOrder: Int
                    _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                    _result = FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Empty companion object that declares no members.
     */
    public companion object
}
