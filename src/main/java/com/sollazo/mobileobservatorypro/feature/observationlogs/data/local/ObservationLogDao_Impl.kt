/*
 * Implements the observation-log DAO on Room's connection API through three private helpers. read
 * runs a one-off query on a read-only connection. watch wraps a query in a Flow that re-runs when
 * the named tables change. write runs one statement on a writable connection inside a transaction.
 * All three go through the companion's query extension, which binds the arguments by position and
 * closes the statement after the block. Log and photo rows are mapped by column name in readLogs
 * and readPhotos, and counts are mapped in readCount. Whole entities are inserted and updated
 * through the adapters. insertLogWithPhotos runs the interface's own body inside one transaction.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of ObservationLogDao (the generated class was not shipped; written in the
 * shape of the other DAO implementations). The queries name the date column observationDate, the
 * column the table and the insert adapter hold; the interface's @Query texts say logDate, a name
 * the table never had.
 */
public class ObservationLogDao_Impl(
  private val __db: RoomDatabase,
) : ObservationLogDao {
  /**
   * Each adapter is created once per DAO and reused by every insert or update call of its entity.
   */
  private val __insertAdapterOfObservationLogEntity = ObservationLogInsertAdapter()

  private val __updateAdapterOfObservationLogEntity = ObservationLogUpdateAdapter()

  private val __insertAdapterOfObservationLogPhotoEntity = ObservationLogPhotoInsertAdapter()

  private val __updateAdapterOfObservationLogPhotoEntity = ObservationLogPhotoUpdateAdapter()

  /**
   * The flags ask Room for a read-only connection with no transaction. The vararg arrives as an
   * array and is passed to query, which binds it in order.
   */
  private suspend fun <T> read(sql: String, vararg args: Any, block: (SQLiteStatement) -> T): T =
      performSuspending(__db, true, false) { _connection -> _connection.query(sql, args, block) }

  /**
   * The flow re-queries whenever Room records a change to one of tables. The array must name every
   * table the SQL reads, or changes to a missing table would not re-emit.
   */
  private fun <T> watch(tables: Array<String>, sql: String, vararg args: Any, block: (SQLiteStatement) -> T): Flow<T> =
      createFlow(__db, false, tables) { _connection -> _connection.query(sql, args, block) }

  /**
   * The connection is writable and runs in a transaction. The statement is stepped once and its
   * result is dropped. The arguments may be null so that a value such as a caption can be bound as
   * SQL NULL.
   */
  private suspend fun write(sql: String, vararg args: Any?) {
    performSuspending(__db, false, true) { _connection -> _connection.query(sql, args) { it.step() } }
  }

  /**
   * Newest observation first. Logs that share an observationDate come back in no set order.
   */
  override suspend fun getLogsForObject(objectId: String): List<ObservationLogEntity> =
      read("SELECT * FROM observation_logs WHERE objectId = ? ORDER BY observationDate DESC", objectId, block = ::readLogs)

  override fun getLogsForObjectFlow(objectId: String): Flow<List<ObservationLogEntity>> =
      watch(LOGS, "SELECT * FROM observation_logs WHERE objectId = ? ORDER BY observationDate DESC", objectId, block = ::readLogs)

  override fun getAllLogsFlow(): Flow<List<ObservationLogEntity>> =
      watch(LOGS, "SELECT * FROM observation_logs ORDER BY observationDate DESC", block = ::readLogs)

  override suspend fun getAllLogs(): List<ObservationLogEntity> =
      read("SELECT * FROM observation_logs ORDER BY observationDate DESC", block = ::readLogs)

  /**
   * firstOrNull turns "no row with that id" into null instead of an error.
   */
  override suspend fun getLogById(logId: Long): ObservationLogEntity? =
      read("SELECT * FROM observation_logs WHERE id = ?", logId) { readLogs(it).firstOrNull() }

  override fun getLogByIdFlow(logId: Long): Flow<ObservationLogEntity?> =
      watch(LOGS, "SELECT * FROM observation_logs WHERE id = ?", logId) { readLogs(it).firstOrNull() }

  /**
   * COUNT(*) always yields one row, so readCount returns the real count, 0 included.
   */
  override fun getLogCountForObjectFlow(objectId: String): Flow<Int> =
      watch(LOGS, "SELECT COUNT(*) FROM observation_logs WHERE objectId = ?", objectId, block = ::readCount)

  override suspend fun getLogCountForObject(objectId: String): Int =
      read("SELECT COUNT(*) FROM observation_logs WHERE objectId = ?", objectId, block = ::readCount)

  override fun getTotalLogCountFlow(): Flow<Int> =
      watch(LOGS, "SELECT COUNT(*) FROM observation_logs", block = ::readCount)

  override suspend fun getTotalLogCount(): Int =
      read("SELECT COUNT(*) FROM observation_logs", block = ::readCount)

  /**
   * BETWEEN includes both ends: with 1000 and 2000, logs dated exactly 1000 or 2000 are returned.
   * If startDate is greater than endDate, nothing matches.
   */
  override fun getLogsInDateRangeFlow(startDate: Long, endDate: Long): Flow<List<ObservationLogEntity>> =
      watch(LOGS, "SELECT * FROM observation_logs WHERE observationDate BETWEEN ? AND ? ORDER BY observationDate DESC", startDate, endDate, block = ::readLogs)

  override fun getLogsByObjectTypeFlow(objectType: String): Flow<List<ObservationLogEntity>> =
      watch(LOGS, "SELECT * FROM observation_logs WHERE objectType = ? ORDER BY observationDate DESC", objectType, block = ::readLogs)

  /**
   * Unrated logs are left out. Rated logs sort highest rating first, and newest first within the
   * same rating.
   */
  override fun getLogsByRatingFlow(): Flow<List<ObservationLogEntity>> =
      watch(LOGS, "SELECT * FROM observation_logs WHERE rating IS NOT NULL ORDER BY rating DESC, observationDate DESC", block = ::readLogs)

  /**
   * The adapter returns the row id of the new log.
   */
  override suspend fun insertLog(log: ObservationLogEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfObservationLogEntity.insertAndReturnId(_connection, log)
  }

  override suspend fun updateLog(log: ObservationLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfObservationLogEntity.handle(_connection, log)
  }

  /**
   * Deleting an id that has no row changes nothing and does not throw.
   */
  override suspend fun deleteLog(logId: Long): Unit = write("DELETE FROM observation_logs WHERE id = ?", logId)

  override suspend fun deleteLogsForObject(objectId: String): Unit =
      write("DELETE FROM observation_logs WHERE objectId = ?", objectId)

  override suspend fun deleteAllLogs(): Unit = write("DELETE FROM observation_logs")

  /**
   * Everything in the block runs in one Room transaction. The log and its photos are stored
   * together, and a throw inside the block rolls the whole write back.
   */
  override suspend fun insertLogWithPhotos(log: ObservationLogEntity, photos: List<ObservationLogPhotoEntity>): Long =
      performInTransactionSuspending(__db) { InsertLogWithPhotosBlock(this, log, photos)() }

  /**
   * super can only be called from inside the class; this bridge lets the companion's internal
   * function reach the interface's default body.
   */
  private suspend fun superInsertLogWithPhotos(log: ObservationLogEntity, photos: List<ObservationLogPhotoEntity>): Long =
      super.insertLogWithPhotos(log, photos)

  /**
   * Photos are ordered by sortOrder. Photos with the same sortOrder are ordered by addedAt,
   * earliest first.
   */
  override suspend fun getPhotosForLog(logId: Long): List<ObservationLogPhotoEntity> =
      read("SELECT * FROM observation_log_photos WHERE logId = ? ORDER BY sortOrder ASC, addedAt ASC", logId, block = ::readPhotos)

  override fun getPhotosForLogFlow(logId: Long): Flow<List<ObservationLogPhotoEntity>> =
      watch(PHOTOS, "SELECT * FROM observation_log_photos WHERE logId = ? ORDER BY sortOrder ASC, addedAt ASC", logId, block = ::readPhotos)

  /**
   * Same ordering as getPhotosForLog with LIMIT 1, so this is the photo that list would put first.
   * It returns null when the log has no photos.
   */
  override suspend fun getFirstPhotoForLog(logId: Long): ObservationLogPhotoEntity? =
      read("SELECT * FROM observation_log_photos WHERE logId = ? ORDER BY sortOrder ASC, addedAt ASC LIMIT 1", logId) { readPhotos(it).firstOrNull() }

  override suspend fun getPhotoCountForLog(logId: Long): Int =
      read("SELECT COUNT(*) FROM observation_log_photos WHERE logId = ?", logId, block = ::readCount)

  override fun getPhotoCountForLogFlow(logId: Long): Flow<Int> =
      watch(PHOTOS, "SELECT COUNT(*) FROM observation_log_photos WHERE logId = ?", logId, block = ::readCount)

  override suspend fun getPhotoById(photoId: Long): ObservationLogPhotoEntity? =
      read("SELECT * FROM observation_log_photos WHERE id = ?", photoId) { readPhotos(it).firstOrNull() }

  override suspend fun insertPhoto(photo: ObservationLogPhotoEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfObservationLogPhotoEntity.insertAndReturnId(_connection, photo)
  }

  /**
   * The returned ids follow the order of photos.
   */
  override suspend fun insertPhotos(photos: List<ObservationLogPhotoEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfObservationLogPhotoEntity.insertAndReturnIdsList(_connection, photos)
  }

  override suspend fun updatePhoto(photo: ObservationLogPhotoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfObservationLogPhotoEntity.handle(_connection, photo)
  }

  /**
   * A null caption reaches query's null branch and clears the column.
   */
  override suspend fun updatePhotoCaption(photoId: Long, caption: String?): Unit =
      write("UPDATE observation_log_photos SET caption = ? WHERE id = ?", caption, photoId)

  override suspend fun updatePhotoSortOrder(photoId: Long, sortOrder: Int): Unit =
      write("UPDATE observation_log_photos SET sortOrder = ? WHERE id = ?", sortOrder, photoId)

  override suspend fun deletePhoto(photoId: Long): Unit = write("DELETE FROM observation_log_photos WHERE id = ?", photoId)

  override suspend fun deletePhotosForLog(logId: Long): Unit =
      write("DELETE FROM observation_log_photos WHERE logId = ?", logId)

  /**
   * Counts come back as SQLite integers (Long) and are narrowed to Int.
   */
  override suspend fun getLogCountsByObject(): List<ObjectLogCount> =
      read("SELECT objectId, COUNT(*) as count FROM observation_logs GROUP BY objectId") { s ->
        val _result = mutableListOf<ObjectLogCount>()
        // Logs without an object (events, custom logs) group under a NULL objectId; the count row
        // needs an id, so that group is left out.
        while (s.step()) if (!s.isNull(0)) _result.add(ObjectLogCount(s.getText(0), s.getLong(1).toInt()))
        _result
      }

  /**
   * DISTINCT gives each objectId once; the query sets no order.
   */
  override suspend fun getObjectIdsWithLogs(): List<String> =
      read("SELECT DISTINCT objectId FROM observation_logs") { s ->
        val _result = mutableListOf<String>()
        while (s.step()) if (!s.isNull(0)) _result.add(s.getText(0))
        _result
      }

  public companion object {
    /**
     * These table names are what watch hands to Room for change tracking. Log queries therefore do
     * not re-emit on photo changes, and photo queries do not re-emit on log changes.
     */
    private val LOGS: Array<String> = arrayOf("observation_logs")

    private val PHOTOS: Array<String> = arrayOf("observation_log_photos")

    /** Runs the interface's own insertLogWithPhotos body (the log, then its photos). */
    internal suspend fun superInsertLogWithPhotos(
      dao: ObservationLogDao_Impl,
      entity: ObservationLogEntity,
      photos: List<ObservationLogPhotoEntity>,
    ): Long = dao.superInsertLogWithPhotos(entity, photos)

    /** Binds the arguments in order (Long, Int, Double, String or null), runs the block, closes. */
    private fun <T> SQLiteConnection.query(sql: String, args: Array<out Any?>, block: (SQLiteStatement) -> T): T =
        prepare(sql).use { s ->
          args.forEachIndexed { i, a ->
            when (a) {
              // SQLite parameters are numbered from 1, so argument i binds at i + 1. For
              // updatePhotoSortOrder, sortOrder binds at 1 and photoId at 2. Ints widen to Long,
              // and any type not matched here is bound as its toString text.
              null -> s.bindNull(i + 1)
              is Long -> s.bindLong(i + 1, a)
              is Int -> s.bindLong(i + 1, a.toLong())
              is Double -> s.bindDouble(i + 1, a)
              else -> s.bindText(i + 1, a.toString())
            }
          }
          // The block runs while the statement is open, and use closes it afterwards, even if the
          // block throws. The block must therefore read every row it needs before it returns.
          block(s)
        }

    /**
     * Reads column 0 of the first row. If there is no row, the count is 0.
     */
    private fun readCount(s: SQLiteStatement): Int = if (s.step()) s.getLong(0).toInt() else 0

    /**
     * Maps each result column's name to its index. A name missing from the result makes getValue
     * throw NoSuchElementException in the readers below.
     */
    private fun columns(s: SQLiteStatement): Map<String, Int> =
        (0 until s.getColumnCount()).associateBy { s.getColumnName(it) }

    /**
     * Steps through every row and builds one entity per row. Nullable columns are checked with
     * isNull before reading. Integer columns are read as Long and narrowed with toInt. The three
     * flag columns are true for any non-zero value.
     */
    private fun readLogs(s: SQLiteStatement): List<ObservationLogEntity> {
      val c = columns(s)
      val _result = mutableListOf<ObservationLogEntity>()
      // Column positions are looked up by name from the map built once above, so the mapping holds
      // whatever the column order of SELECT * is.
      while (s.step()) _result.add(ObservationLogEntity(
      id = s.getLong(c.getValue("id")),
      observationType = s.getText(c.getValue("observationType")),
      objectId = if (s.isNull(c.getValue("objectId"))) null else s.getText(c.getValue("objectId")),
      objectName = if (s.isNull(c.getValue("objectName"))) null else s.getText(c.getValue("objectName")),
      objectType = if (s.isNull(c.getValue("objectType"))) null else s.getText(c.getValue("objectType")),
      customTitle = if (s.isNull(c.getValue("customTitle"))) null else s.getText(c.getValue("customTitle")),
      customIcon = if (s.isNull(c.getValue("customIcon"))) null else s.getText(c.getValue("customIcon")),
      observationDate = s.getLong(c.getValue("observationDate")),
      observationEndDate = if (s.isNull(c.getValue("observationEndDate"))) null else s.getLong(c.getValue("observationEndDate")),
      locationName = if (s.isNull(c.getValue("locationName"))) null else s.getText(c.getValue("locationName")),
      latitude = if (s.isNull(c.getValue("latitude"))) null else s.getDouble(c.getValue("latitude")),
      longitude = if (s.isNull(c.getValue("longitude"))) null else s.getDouble(c.getValue("longitude")),
      altitude = if (s.isNull(c.getValue("altitude"))) null else s.getDouble(c.getValue("altitude")),
      seeing = if (s.isNull(c.getValue("seeing"))) null else s.getLong(c.getValue("seeing")).toInt(),
      transparency = if (s.isNull(c.getValue("transparency"))) null else s.getLong(c.getValue("transparency")).toInt(),
      bortleScale = if (s.isNull(c.getValue("bortleScale"))) null else s.getLong(c.getValue("bortleScale")).toInt(),
      cloudCover = if (s.isNull(c.getValue("cloudCover"))) null else s.getLong(c.getValue("cloudCover")).toInt(),
      moonPhase = if (s.isNull(c.getValue("moonPhase"))) null else s.getDouble(c.getValue("moonPhase")),
      humidity = if (s.isNull(c.getValue("humidity"))) null else s.getLong(c.getValue("humidity")).toInt(),
      temperature = if (s.isNull(c.getValue("temperature"))) null else s.getDouble(c.getValue("temperature")),
      windSpeed = if (s.isNull(c.getValue("windSpeed"))) null else s.getDouble(c.getValue("windSpeed")),
      telescope = if (s.isNull(c.getValue("telescope"))) null else s.getText(c.getValue("telescope")),
      aperture = if (s.isNull(c.getValue("aperture"))) null else s.getDouble(c.getValue("aperture")),
      focalLength = if (s.isNull(c.getValue("focalLength"))) null else s.getDouble(c.getValue("focalLength")),
      eyepiece = if (s.isNull(c.getValue("eyepiece"))) null else s.getText(c.getValue("eyepiece")),
      magnification = if (s.isNull(c.getValue("magnification"))) null else s.getDouble(c.getValue("magnification")),
      filter = if (s.isNull(c.getValue("filter"))) null else s.getText(c.getValue("filter")),
      mount = if (s.isNull(c.getValue("mount"))) null else s.getText(c.getValue("mount")),
      camera = if (s.isNull(c.getValue("camera"))) null else s.getText(c.getValue("camera")),
      binoculars = if (s.isNull(c.getValue("binoculars"))) null else s.getText(c.getValue("binoculars")),
      unaidedEye = s.getLong(c.getValue("unaidedEye")) != 0L,
      selectedTelescopeIds = if (s.isNull(c.getValue("selectedTelescopeIds"))) null else s.getText(c.getValue("selectedTelescopeIds")),
      selectedEyepieceIds = if (s.isNull(c.getValue("selectedEyepieceIds"))) null else s.getText(c.getValue("selectedEyepieceIds")),
      selectedBinocularsIds = if (s.isNull(c.getValue("selectedBinocularsIds"))) null else s.getText(c.getValue("selectedBinocularsIds")),
      selectedCameraIds = if (s.isNull(c.getValue("selectedCameraIds"))) null else s.getText(c.getValue("selectedCameraIds")),
      selectedFilterIds = if (s.isNull(c.getValue("selectedFilterIds"))) null else s.getText(c.getValue("selectedFilterIds")),
      selectedMountIds = if (s.isNull(c.getValue("selectedMountIds"))) null else s.getText(c.getValue("selectedMountIds")),
      description = if (s.isNull(c.getValue("description"))) null else s.getText(c.getValue("description")),
      rating = if (s.isNull(c.getValue("rating"))) null else s.getLong(c.getValue("rating")).toInt(),
      rightAscension = if (s.isNull(c.getValue("rightAscension"))) null else s.getDouble(c.getValue("rightAscension")),
      declination = if (s.isNull(c.getValue("declination"))) null else s.getDouble(c.getValue("declination")),
      azimuth = if (s.isNull(c.getValue("azimuth"))) null else s.getDouble(c.getValue("azimuth")),
      objectAltitude = if (s.isNull(c.getValue("objectAltitude"))) null else s.getDouble(c.getValue("objectAltitude")),
      magnitude = if (s.isNull(c.getValue("magnitude"))) null else s.getDouble(c.getValue("magnitude")),
      createdAt = s.getLong(c.getValue("createdAt")),
      updatedAt = s.getLong(c.getValue("updatedAt")),
      eventKey = if (s.isNull(c.getValue("eventKey"))) null else s.getText(c.getValue("eventKey")),
      eventType = if (s.isNull(c.getValue("eventType"))) null else s.getText(c.getValue("eventType")),
      eventTitle = if (s.isNull(c.getValue("eventTitle"))) null else s.getText(c.getValue("eventTitle")),
      eventDescription = if (s.isNull(c.getValue("eventDescription"))) null else s.getText(c.getValue("eventDescription")),
      eventLongDescription = if (s.isNull(c.getValue("eventLongDescription"))) null else s.getText(c.getValue("eventLongDescription")),
      eventCelestialObject1 = if (s.isNull(c.getValue("eventCelestialObject1"))) null else s.getText(c.getValue("eventCelestialObject1")),
      eventCelestialObject1Id = if (s.isNull(c.getValue("eventCelestialObject1Id"))) null else s.getText(c.getValue("eventCelestialObject1Id")),
      eventCelestialObject2 = if (s.isNull(c.getValue("eventCelestialObject2"))) null else s.getText(c.getValue("eventCelestialObject2")),
      eventCelestialObject2Id = if (s.isNull(c.getValue("eventCelestialObject2Id"))) null else s.getText(c.getValue("eventCelestialObject2Id")),
      eventJd = if (s.isNull(c.getValue("eventJd"))) null else s.getDouble(c.getValue("eventJd")),
      eventAngularDistance = if (s.isNull(c.getValue("eventAngularDistance"))) null else s.getText(c.getValue("eventAngularDistance")),
      eventIsOccultation = s.getLong(c.getValue("eventIsOccultation")) != 0L,
      eventIsVeryClose = s.getLong(c.getValue("eventIsVeryClose")) != 0L,
      eventEclipseDetailsJson = if (s.isNull(c.getValue("eventEclipseDetailsJson"))) null else s.getText(c.getValue("eventEclipseDetailsJson")),
      eventIconResName = if (s.isNull(c.getValue("eventIconResName"))) null else s.getText(c.getValue("eventIconResName")),
      eventIconRes2Name = if (s.isNull(c.getValue("eventIconRes2Name"))) null else s.getText(c.getValue("eventIconRes2Name")),
      ))
      return _result
    }

    /**
     * Maps photo rows the same way as readLogs. caption is the only nullable column here.
     */
    private fun readPhotos(s: SQLiteStatement): List<ObservationLogPhotoEntity> {
      val c = columns(s)
      val _result = mutableListOf<ObservationLogPhotoEntity>()
      while (s.step()) _result.add(ObservationLogPhotoEntity(
        id = s.getLong(c.getValue("id")),
        logId = s.getLong(c.getValue("logId")),
        filePath = s.getText(c.getValue("filePath")),
        caption = if (s.isNull(c.getValue("caption"))) null else s.getText(c.getValue("caption")),
        sortOrder = s.getLong(c.getValue("sortOrder")).toInt(),
        addedAt = s.getLong(c.getValue("addedAt")),
      ))
      return _result
    }
  }
}
