/*
 * Implements UserEventPresetDao on a RoomDatabase with hand-written SQL against
 * user_event_presets, mapping rows to and from UserEventPresetEntity. Writes run through
 * performSuspending inside a write transaction, using the insert adapter, the update adapter or a
 * prepared DELETE. Point reads run read-only outside a transaction and share queryOne to turn one
 * row into an entity. getAllPresets instead returns a Flow that reruns its query whenever Room
 * reports the table changed. Every prepared statement is closed in a finally block, so a throwing
 * bind or read still releases it.
 */
package com.sollazo.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.sollazo.database.entity.UserEventPresetEntity

import kotlinx.coroutines.flow.Flow


@Suppress("UNCHECKED_CAST")
public class UserEventPresetDao_Impl(
  public val `database`: RoomDatabase,
) : UserEventPresetDao {
  /**
   * Binds the entity's six fields by position into the INSERT below, so the bind order must match
   * the column list in createQuery; adding a column means changing both.
   */
  public val insertAdapter: EntityInsertAdapter<UserEventPresetEntity> = object :
      EntityInsertAdapter<UserEventPresetEntity>() {
    protected override fun bind(statement: SQLiteStatement, entity: UserEventPresetEntity) {
      // An id of 0 goes through nullif(?, 0) and reaches the table as NULL, so the database
      // chooses the key; a nonzero id is written as given.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.enabledEventTypesJson)
      statement.bindLong(4, entity.daysAhead.toLong())
      statement.bindLong(5, entity.createdAt)
      statement.bindLong(6, entity.modifiedAt)
    }

    // With OR REPLACE, inserting an id that already exists deletes the old row and writes this one
    // in its place instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `user_event_presets` (`id`,`name`,`enabled_event_types`,`days_ahead`,`created_at`,`modified_at`) VALUES (nullif(?, 0),?,?,?,?,?)"
  }

  /**
   * Binds seven parameters: the six SET values, then the entity's id again for the WHERE clause,
   * so the row to change is found by the entity's own id.
   */
  public val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<UserEventPresetEntity> = object :
      EntityDeleteOrUpdateAdapter<UserEventPresetEntity>() {
    protected override fun bind(statement: SQLiteStatement, entity: UserEventPresetEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.enabledEventTypesJson)
      statement.bindLong(4, entity.daysAhead.toLong())
      statement.bindLong(5, entity.createdAt)
      statement.bindLong(6, entity.modifiedAt)
      statement.bindLong(7, entity.id)
    }

    // OR ABORT stops only this statement on a constraint conflict and raises an error; an id that
    // matches no row changes nothing and raises nothing.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `user_event_presets` SET `id` = ?,`name` = ?,`enabled_event_types` = ?,`days_ahead` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?"
  }

  /**
   * Returns the row id that insertAndReturnId reports, for example the key the database generated
   * when preset.id was 0.
   */
  public override suspend fun insertPreset(preset: UserEventPresetEntity): Long = performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { insertAdapter.insertAndReturnId(it, preset) })

  /**
   * handle runs the UPDATE above for this one entity; any count it reports is dropped, so the
   * method returns Unit.
   */
  public override suspend fun updatePreset(preset: UserEventPresetEntity): Unit = performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { deleteOrUpdateAdapter.handle(it, preset); Unit })

  /**
   * Deleting an id that has no row is not an error; the statement simply removes nothing.
   */
  public override suspend fun deletePresetById(presetId: Long): Unit = performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user_event_presets WHERE id = ?")
    try {
      _stmt.bindLong(1, presetId)
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  })

  public override fun getAllPresets(): Flow<List<UserEventPresetEntity>> {
    // Newest creation comes first. Rows with equal created_at come back in no fixed order.
    val _sql: String = "SELECT * FROM user_event_presets ORDER BY created_at DESC"
    // The table name array tells Room which table to watch, so any write to user_event_presets
    // makes the Flow run this block again and emit a fresh list. The false argument runs each
    // query outside a transaction.
    return createFlow(`database`, false, arrayOf("user_event_presets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once by name before the loop, so the order of columns in
        // SELECT * doesn't matter; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEnabledEventTypesJson: Int = getColumnIndexOrThrow(_stmt,
            "enabled_event_types")
        val _columnIndexOfDaysAhead: Int = getColumnIndexOrThrow(_stmt, "days_ahead")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_stmt, "modified_at")
        // An empty table yields an empty list, never null.
        val _result: MutableList<UserEventPresetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserEventPresetEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEnabledEventTypesJson: String
          _tmpEnabledEventTypesJson = _stmt.getText(_columnIndexOfEnabledEventTypesJson)
          val _tmpDaysAhead: Int
          // days_ahead is read as a 64-bit value and narrowed with toInt, so a stored value
          // outside Int range would wrap.
          _tmpDaysAhead = _stmt.getLong(_columnIndexOfDaysAhead).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpModifiedAt: Long
          _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
          _item = UserEventPresetEntity(_tmpId, _tmpName, _tmpEnabledEventTypesJson, _tmpDaysAhead,
              _tmpCreatedAt, _tmpModifiedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has this id.
   */
  public override suspend fun getPresetById(presetId: Long): UserEventPresetEntity? = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
    queryOne(_connection, "SELECT * FROM user_event_presets WHERE id = ?") { bindLong(1, presetId) }
  })

  /**
   * Compares the argument against the name column; if several rows share that name, LIMIT 1
   * returns one of them with no fixed choice.
   */
  public override suspend fun getPresetByName(normalizedName: String): UserEventPresetEntity? = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
    queryOne(_connection, "SELECT * FROM user_event_presets WHERE name = ? LIMIT 1") { bindText(1, normalizedName) }
  })

  public override suspend fun getPresetCount(): Int = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM user_event_presets")
    try {
      // COUNT(*) yields one row even for an empty table, so the else branch returns 0 only if step
      // reports no row.
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  })

  /** Reads the first row of a single-row query (null when no row matches). */
  private fun queryOne(
    connection: SQLiteConnection,
    sql: String,
    bind: SQLiteStatement.() -> Unit,
  ): UserEventPresetEntity? {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      // The caller's lambda fills the ? placeholders, and it has to run before the first step.
      _stmt.bind()
      // With no matching row this returns null, and the finally block below still closes the
      // statement.
      if (!_stmt.step()) return null
      // Only the first row is read, and each column is found by name on every call, so the SELECT
      // * column order doesn't matter.
      return UserEventPresetEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "enabled_event_types")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "days_ahead")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "created_at")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "modified_at")),
      )
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
