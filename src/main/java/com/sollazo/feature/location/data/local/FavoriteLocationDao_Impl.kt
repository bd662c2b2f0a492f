/*
 * Maps the favorite_locations table to FavoriteLocationEntity for the location feature. Every
 * query method names its SQL, a binder lambda and a reader, and passes them to read or write,
 * which prepare, bind, step and close the statement inside performSuspending. The whole-entity
 * operations go through the three adapters, which share bindEntity for the column values, and
 * readEntity maps each result row back by column name. The parameter order in bindEntity must
 * match the column order of both the insert and the update statements. Only getAllFavorites is
 * reactive: it re-runs whenever the table changes.
 */
package com.sollazo.feature.location.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [FavoriteLocationDao], in the shape Room's compiler writes: writes run in a
 * transaction, reads are read-only, and each statement is closed even when step or bind throws.
 */
@Suppress(names = ["KotlinRedundantDiagnosticSuppress",])
public class FavoriteLocationDao_Impl(
  db: RoomDatabase,
) : FavoriteLocationDao {
  /**
   * The one database that every read, write and flow below runs against.
   */
  private val __db: RoomDatabase = db

  /**
   * nullif(?, 0) writes an id of 0 as NULL, so a new entity with id 0 is stored without its own id
   * value. OR REPLACE replaces a row that conflicts on a unique key instead of failing.
   */
  private val insertAdapter: EntityInsertAdapter<FavoriteLocationEntity> =
      object : EntityInsertAdapter<FavoriteLocationEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `favorite_locations` (`id`,`locationId`,`name`,`latitude`,`longitude`,`elevation`,`country`,`timezone`,`timeZoneMode`,`source`,`addedAt`,`sortOrder`,`autoGenerateName`,`horizonData`,`horizonComputedAt`,`horizonVersion`,`skyQualityMode`,`skyQualityManualBortleClass`,`skyQualityCalibrationOffset`,`skyQualityEstimateJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteLocationEntity) {
      bindEntity(statement, entity)
    }
  }

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<FavoriteLocationEntity> =
      object : EntityDeleteOrUpdateAdapter<FavoriteLocationEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `favorite_locations` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteLocationEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * The statement has 21 placeholders: the 20 SET columns and then the id in the WHERE clause.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<FavoriteLocationEntity> =
      object : EntityDeleteOrUpdateAdapter<FavoriteLocationEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `favorite_locations` SET `id` = ?,`locationId` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`elevation` = ?,`country` = ?,`timezone` = ?,`timeZoneMode` = ?,`source` = ?,`addedAt` = ?,`sortOrder` = ?,`autoGenerateName` = ?,`horizonData` = ?,`horizonComputedAt` = ?,`horizonVersion` = ?,`skyQualityMode` = ?,`skyQualityManualBortleClass` = ?,`skyQualityCalibrationOffset` = ?,`skyQualityEstimateJson` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FavoriteLocationEntity) {
      bindEntity(statement, entity)
      // Placeholder 21 is the WHERE id. It is bound after bindEntity has filled positions 1 to 20.
      statement.bindLong(21, entity.id)
    }
  }

  /**
   * Positions follow the column list of the insert and update statements. Ints are widened to
   * Long, autoGenerateName is stored as 1 or 0, and nullable fields are bound through the helpers
   * below.
   */
  private fun bindEntity(statement: SQLiteStatement, entity: FavoriteLocationEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.locationId.toLong())
    statement.bindText(3, entity.name)
    statement.bindDouble(4, entity.latitude)
    statement.bindDouble(5, entity.longitude)
    statement.bindDouble(6, entity.elevation)
    bindTextOrNull(statement, 7, entity.country)
    statement.bindText(8, entity.timezone)
    statement.bindText(9, entity.timeZoneMode)
    statement.bindText(10, entity.source)
    statement.bindLong(11, entity.addedAt)
    statement.bindLong(12, entity.sortOrder.toLong())
    statement.bindLong(13, if (entity.autoGenerateName) 1L else 0L)
    bindTextOrNull(statement, 14, entity.horizonData)
    bindLongOrNull(statement, 15, entity.horizonComputedAt)
    bindLongOrNull(statement, 16, entity.horizonVersion?.toLong())
    statement.bindText(17, entity.skyQualityMode)
    bindLongOrNull(statement, 18, entity.skyQualityManualBortleClass?.toLong())
    statement.bindLong(19, entity.skyQualityCalibrationOffset.toLong())
    bindTextOrNull(statement, 20, entity.skyQualityEstimateJson)
  }

  /**
   * A null string becomes SQL NULL rather than an empty string.
   */
  private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }

  private fun bindLongOrNull(statement: SQLiteStatement, index: Int, value: Long?) {
    if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
  }

  /** Reads the current row of a `SELECT *` over favorite_locations. */
  private fun readEntity(stmt: SQLiteStatement): FavoriteLocationEntity {
    // getColumnIndexOrThrow fails loudly if a column is missing, instead of reading the wrong
    // index.
    fun col(name: String): Int = getColumnIndexOrThrow(stmt = stmt, name = name)
    // These helpers turn SQL NULL into a Kotlin null. They are used only for the nullable fields,
    // and the non-null fields are read directly.
    fun text(name: String): String? = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
    fun long(name: String): Long? = col(name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
    return FavoriteLocationEntity(
      id = stmt.getLong(col("id")),
      locationId = stmt.getLong(col("locationId")).toInt(),
      name = stmt.getText(col("name")),
      latitude = stmt.getDouble(col("latitude")),
      longitude = stmt.getDouble(col("longitude")),
      elevation = stmt.getDouble(col("elevation")),
      country = text("country"),
      timezone = stmt.getText(col("timezone")),
      timeZoneMode = stmt.getText(col("timeZoneMode")),
      source = stmt.getText(col("source")),
      addedAt = stmt.getLong(col("addedAt")),
      sortOrder = stmt.getLong(col("sortOrder")).toInt(),
      autoGenerateName = stmt.getLong(col("autoGenerateName")) != 0L,
      horizonData = text("horizonData"),
      horizonComputedAt = long("horizonComputedAt"),
      horizonVersion = long("horizonVersion")?.toInt(),
      skyQualityMode = stmt.getText(col("skyQualityMode")),
      skyQualityManualBortleClass = long("skyQualityManualBortleClass")?.toInt(),
      skyQualityCalibrationOffset = stmt.getLong(col("skyQualityCalibrationOffset")).toInt(),
      skyQualityEstimateJson = text("skyQualityEstimateJson")
    )
  }

  /**
   * A read-only, non-transactional call. The result lambda does its own stepping, and the
   * statement is closed in finally even if binding or reading throws.
   */
  private suspend fun <R> read(sql: String, bind: (SQLiteStatement) -> Unit, result: (SQLiteStatement) -> R): R =
      performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(sql = sql)
    try {
      bind(_stmt)
      result(_stmt)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each write runs in a transaction and steps exactly once, which is enough for a single UPDATE
   * or DELETE.
   */
  private suspend fun write(sql: String, bind: (SQLiteStatement) -> Unit) {
    performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = sql)
      try {
        bind(_stmt)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readList(stmt: SQLiteStatement): List<FavoriteLocationEntity> {
    val _result: MutableList<FavoriteLocationEntity> = mutableListOf()
    // step returns false after the last row, so an empty table yields an empty list.
    while (stmt.step()) {
      _result.add(readEntity(stmt))
    }
    return _result
  }

  /**
   * Returns the first row, or null when there is none.
   */
  private fun readOne(stmt: SQLiteStatement): FavoriteLocationEntity? = if (stmt.step()) readEntity(stmt) else null

  /**
   * No row gives false. With EXISTS there is always one row holding 0 or 1, so a 1 gives true.
   */
  private fun readBoolean(stmt: SQLiteStatement): Boolean = stmt.step() && stmt.getLong(0).toInt() != 0

  /**
   * Binds the two placeholders of the coordinate queries, latitude first and then longitude.
   */
  private fun bindLatLon(lat: Double, lon: Double): (SQLiteStatement) -> Unit = { stmt ->
    stmt.bindDouble(1, lat)
    stmt.bindDouble(2, lon)
  }

  public override fun getAllFavorites(): Flow<List<FavoriteLocationEntity>> {
    val _sql: String = "SELECT * FROM favorite_locations ORDER BY sortOrder, id"
    // Listing the table name makes the flow emit a fresh list after each change to
    // favorite_locations. The sort uses id as the tie-break between equal sortOrder values.
    return createFlow(db = __db, inTransaction = false, tableNames = arrayOf("favorite_locations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        readList(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllFavoritesList(): List<FavoriteLocationEntity> =
      read("SELECT * FROM favorite_locations ORDER BY sortOrder, id", {}, ::readList)

  public override suspend fun getById(id: Long): FavoriteLocationEntity? =
      read("SELECT * FROM favorite_locations WHERE id = ?", { it.bindLong(1, id) }, ::readOne)

  /**
   * Matches within 0.0001 degree on each axis, a small box of about 11 m in latitude, not a
   * circle. Without ORDER BY, LIMIT 1 returns an arbitrary one of several matches.
   */
  public override suspend fun getByCoordinates(lat: Double, lon: Double): FavoriteLocationEntity? =
      read("SELECT * FROM favorite_locations WHERE ABS(latitude - ?) < 0.0001 AND ABS(longitude - ?) < 0.0001 LIMIT 1",
          bindLatLon(lat, lon), ::readOne)

  public override suspend fun isFavoriteByCoordinates(lat: Double, lon: Double): Boolean =
      read("SELECT EXISTS(SELECT 1 FROM favorite_locations WHERE ABS(latitude - ?) < 0.0001 AND ABS(longitude - ?) < 0.0001)",
          bindLatLon(lat, lon), ::readBoolean)

  /**
   * The distance formula uses three placeholders in this order: cosine of the given latitude, the
   * given longitude, and sine of the given latitude.
   */
  private fun bindProximity(lat: Double, lon: Double): (SQLiteStatement) -> Unit = { stmt ->
    stmt.bindDouble(1, lat)
    stmt.bindDouble(2, lon)
    stmt.bindDouble(3, lat)
  }

  /**
   * Great-circle distance by the spherical law of cosines with a 6371000 m radius, compared
   * against 100 m. MIN(1.0, …) clamps a rounding excess above 1, which ACOS could not take, for
   * example when the two points coincide.
   */
  public override suspend fun isFavoriteByProximity(lat: Double, lon: Double): Boolean =
      read("SELECT EXISTS(SELECT 1 FROM favorite_locations WHERE (6371000 * ACOS(MIN(1.0, COS(RADIANS(latitude)) * COS(RADIANS(?)) * COS(RADIANS(longitude) - RADIANS(?)) + SIN(RADIANS(latitude)) * SIN(RADIANS(?))))) < 100)",
          bindProximity(lat, lon), ::readBoolean)

  /**
   * Uses the same 100 m test. With no ORDER BY, LIMIT 1 does not pick the nearest match.
   */
  public override suspend fun getByProximity(lat: Double, lon: Double): FavoriteLocationEntity? =
      read("SELECT * FROM favorite_locations WHERE (6371000 * ACOS(MIN(1.0, COS(RADIANS(latitude)) * COS(RADIANS(?)) * COS(RADIANS(longitude) - RADIANS(?)) + SIN(RADIANS(latitude)) * SIN(RADIANS(?))))) < 100 LIMIT 1",
          bindProximity(lat, lon), ::readOne)

  public override suspend fun insert(favorite: FavoriteLocationEntity): Unit =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    insertAdapter.insert(connection = _connection, entity = favorite)
  }

  /**
   * Returns the number of rows updated, which is 0 when no row has the entity's id.
   */
  public override suspend fun update(favorite: FavoriteLocationEntity): Int =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    updateAdapter.handle(connection = _connection, entity = favorite)
  }

  /**
   * Deletes by the entity's id only, and the affected count is dropped.
   */
  public override suspend fun delete(favorite: FavoriteLocationEntity): Unit =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    deleteAdapter.handle(connection = _connection, entity = favorite)
  }

  public override suspend fun deleteById(id: Long) =
      write("DELETE FROM favorite_locations WHERE id = ?") { it.bindLong(1, id) }

  public override suspend fun deleteByLocationId(locationId: Int) =
      write("DELETE FROM favorite_locations WHERE locationId = ?") { it.bindLong(1, locationId.toLong()) }

  /**
   * COUNT(*) always yields one row, so the 0 fallback only guards the step.
   */
  public override suspend fun getCount(): Int =
      read("SELECT COUNT(*) FROM favorite_locations", {}) { if (it.step()) it.getLong(0).toInt() else 0 }

  public override suspend fun updateSortOrder(id: Long, sortOrder: Int) =
      write("UPDATE favorite_locations SET sortOrder = ? WHERE id = ?") {
        it.bindLong(1, sortOrder.toLong())
        it.bindLong(2, id)
      }

  /**
   * A null argument clears its column, so all three horizon fields can be set or cleared in one
   * call.
   */
  public override suspend fun updateHorizon(id: Long, horizonData: String?, horizonComputedAt: Long?, horizonVersion: Int?) =
      write("UPDATE favorite_locations SET horizonData = ?, horizonComputedAt = ?, horizonVersion = ? WHERE id = ?") {
        bindTextOrNull(it, 1, horizonData)
        bindLongOrNull(it, 2, horizonComputedAt)
        bindLongOrNull(it, 3, horizonVersion?.toLong())
        it.bindLong(4, id)
      }

  public override suspend fun clearHorizon(id: Long) =
      write("UPDATE favorite_locations SET horizonData = NULL, horizonComputedAt = NULL, horizonVersion = NULL WHERE id = ?") {
        it.bindLong(1, id)
      }

  /**
   * No ORDER BY, so the rows come back in no defined order, and the same holds for the next query.
   */
  public override suspend fun getFavoritesWithHorizon(): List<FavoriteLocationEntity> =
      read("SELECT * FROM favorite_locations WHERE horizonData IS NOT NULL", {}, ::readList)

  public override suspend fun getFavoritesWithoutHorizon(): List<FavoriteLocationEntity> =
      read("SELECT * FROM favorite_locations WHERE horizonData IS NULL", {}, ::readList)

  public override suspend fun updateTimeZone(id: Long, timezone: String, mode: String) =
      write("UPDATE favorite_locations SET timezone = ?, timeZoneMode = ? WHERE id = ?") {
        it.bindText(1, timezone)
        it.bindText(2, mode)
        it.bindLong(3, id)
      }

  /**
   * The empty binder is there because the statement has no placeholders.
   */
  public override suspend fun deleteAll() = write("DELETE FROM favorite_locations") {}

  /**
   * Nullable Bortle class and estimate are written as SQL NULL. The calibration offset is always
   * written.
   */
  public override suspend fun updateSkyQuality(id: Long, mode: String, manualBortleClass: Int?, calibrationOffset: Int, estimateJson: String?) =
      write("UPDATE favorite_locations SET skyQualityMode = ?, skyQualityManualBortleClass = ?, skyQualityCalibrationOffset = ?, skyQualityEstimateJson = ? WHERE id = ?") {
        it.bindText(1, mode)
        bindLongOrNull(it, 2, manualBortleClass?.toLong())
        it.bindLong(3, calibrationOffset.toLong())
        bindTextOrNull(it, 4, estimateJson)
        it.bindLong(5, id)
      }

  public override suspend fun getMaxSortOrder(): Int? =
      read("SELECT MAX(sortOrder) FROM favorite_locations", {}) {
        // MAX over an empty table yields one row holding NULL, so an empty table returns null
        // rather than 0.
        if (it.step() && !it.isNull(0)) it.getLong(0).toInt() else null
      }

  public companion object
}
