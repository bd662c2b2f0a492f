/*
 * Implements UserSkyAreaSearchPresetDao with hand-written SQL against
 * user_sky_area_search_presets. Each preset row holds a display name, a normalized name used for
 * lookup, and a JSON snapshot of a form, stored as text. Inserts and updates go through two
 * adapters that bind an entity's fields into fixed statements, inside a write transaction opened
 * by performSuspending. Single-row reads share queryOne, while getAllPresets returns a Flow that
 * Room reruns whenever the table is written. All statements are closed in finally blocks.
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

import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity

import kotlinx.coroutines.flow.Flow


@Suppress("UNCHECKED_CAST")
public class UserSkyAreaSearchPresetDao_Impl(
  public val `database`: RoomDatabase,
) : UserSkyAreaSearchPresetDao {
  public val insertAdapter: EntityInsertAdapter<UserSkyAreaSearchPresetEntity> = object :
      EntityInsertAdapter<UserSkyAreaSearchPresetEntity>() {
    // The bind positions must match the column list in createQuery below; the entity supplies
    // normalizedName itself, and nothing here derives it from name.
    protected override fun bind(statement: SQLiteStatement,
        entity: UserSkyAreaSearchPresetEntity) {
      // An id of 0 becomes NULL through nullif(?, 0), so the database assigns the key; any other
      // id is stored as given.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.normalizedName)
      statement.bindText(4, entity.formSnapshotJson)
      statement.bindLong(5, entity.createdAt)
      statement.bindLong(6, entity.modifiedAt)
    }

    // With OR REPLACE, an insert whose id already exists removes that row and stores the new one
    // instead of failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `user_sky_area_search_presets` (`id`,`name`,`normalized_name`,`form_snapshot_json`,`created_at`,`modified_at`) VALUES (nullif(?, 0),?,?,?,?,?)"
  }

  public val deleteOrUpdateAdapter: EntityDeleteOrUpdateAdapter<UserSkyAreaSearchPresetEntity> =
      object : EntityDeleteOrUpdateAdapter<UserSkyAreaSearchPresetEntity>() {
    // The first six parameters feed SET, and the seventh repeats the id for WHERE, so the row is
    // matched on the entity's current id.
    protected override fun bind(statement: SQLiteStatement,
        entity: UserSkyAreaSearchPresetEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.normalizedName)
      statement.bindText(4, entity.formSnapshotJson)
      statement.bindLong(5, entity.createdAt)
      statement.bindLong(6, entity.modifiedAt)
      statement.bindLong(7, entity.id)
    }

    // OR ABORT fails this statement on a constraint conflict; when no row has the id, nothing is
    // updated and no error is raised.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `user_sky_area_search_presets` SET `id` = ?,`name` = ?,`normalized_name` = ?,`form_snapshot_json` = ?,`created_at` = ?,`modified_at` = ? WHERE `id` = ?"
  }

  /**
   * Returns the id of the inserted row, which is the generated key when preset.id was 0.
   */
  public override suspend fun insertPreset(preset: UserSkyAreaSearchPresetEntity): Long = performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { insertAdapter.insertAndReturnId(it, preset) })

  /**
   * The result of handle is discarded, so callers can't tell whether a row was changed.
   */
  public override suspend fun updatePreset(preset: UserSkyAreaSearchPresetEntity): Unit = performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { deleteOrUpdateAdapter.handle(it, preset); Unit })

  /**
   * An unknown id deletes nothing and doesn't throw.
   */
  public override suspend fun deletePresetById(id: Long): Unit = performSuspending(db = database, isReadOnly = false, inTransaction = true, block = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user_sky_area_search_presets WHERE id = ?")
    try {
      _stmt.bindLong(1, id)
      // A single step runs the DELETE to completion; it produces no rows.
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  })

  public override fun getAllPresets(): Flow<List<UserSkyAreaSearchPresetEntity>> {
    // Newest modified_at comes first, so a preset moves to the top once its modifiedAt is raised;
    // rows with equal values come back in no fixed order.
    val _sql: String = "SELECT * FROM user_sky_area_search_presets ORDER BY modified_at DESC"
    // Room reruns this block and emits a new list after any write to the listed table; the false
    // argument means no transaction wraps each read.
    return createFlow(`database`, false, arrayOf("user_sky_area_search_presets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved once by column name before iterating, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNormalizedName: Int = getColumnIndexOrThrow(_stmt, "normalized_name")
        val _columnIndexOfFormSnapshotJson: Int = getColumnIndexOrThrow(_stmt, "form_snapshot_json")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_stmt, "modified_at")
        // An empty table gives an empty list.
        val _result: MutableList<UserSkyAreaSearchPresetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserSkyAreaSearchPresetEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNormalizedName: String
          _tmpNormalizedName = _stmt.getText(_columnIndexOfNormalizedName)
          val _tmpFormSnapshotJson: String
          _tmpFormSnapshotJson = _stmt.getText(_columnIndexOfFormSnapshotJson)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpModifiedAt: Long
          _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
          _item = UserSkyAreaSearchPresetEntity(_tmpId, _tmpName, _tmpNormalizedName,
              _tmpFormSnapshotJson, _tmpCreatedAt, _tmpModifiedAt)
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
  public override suspend fun getPresetById(id: Long): UserSkyAreaSearchPresetEntity? = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
    queryOne(_connection, "SELECT * FROM user_sky_area_search_presets WHERE id = ?") { bindLong(1, id) }
  })

  /**
   * Matches normalized_name, not name, so the caller must pass the normalized form; LIMIT 1
   * returns a single row, with no fixed choice when several share the value.
   */
  public override suspend fun getPresetByNormalizedName(normalizedName: String): UserSkyAreaSearchPresetEntity? = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
    queryOne(_connection, "SELECT * FROM user_sky_area_search_presets WHERE normalized_name = ? LIMIT 1") { bindText(1, normalizedName) }
  })

  public override suspend fun getPresetCount(): Int = performSuspending(db = database, isReadOnly = true, inTransaction = false, block = { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM user_sky_area_search_presets")
    try {
      // COUNT(*) always returns a row, so 0 from the else branch only appears if step reports no
      // row; the Long is narrowed with toInt.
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
  ): UserSkyAreaSearchPresetEntity? {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      // The caller's binding lambda runs before step, because the placeholders must be filled
      // first.
      _stmt.bind()
      // No match returns null, and the finally block still closes the statement.
      if (!_stmt.step()) return null
      // Reads only the first row, resolving each column by name on every call.
      return UserSkyAreaSearchPresetEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "normalized_name")),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "form_snapshot_json")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "created_at")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "modified_at")),
      )
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
