/*
 * Implements FavoriteEventDao on top of Room: every call goes through Room's performSuspending or
 * createFlow with the database and a lambda that runs the call's SQL with its arguments. Reads
 * are opened read-only without a transaction, and writes are opened writable inside a transaction.
 * The two Flow methods watch the favorite_events table and rerun their callback whenever Room
 * reports that table changed. The insert adapter holds the INSERT OR REPLACE statement and the
 * binding of an entity's fields to its 33 placeholders, which must stay in column order.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow


@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class FavoriteEventDao_Impl(
  __db: RoomDatabase,
) : FavoriteEventDao {
  /**
   * Every operation below runs against this database; it is assigned in init before the insert
   * adapter is built.
   */
  public val __db: RoomDatabase

  /**
   * Created once per DAO instance and reused; each use binds one FavoriteEventEntity to the insert
   * statement.
   */
  public val __insertAdapterOfFavoriteEventEntity: EntityInsertAdapter<FavoriteEventEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteEventEntity = object : EntityInsertAdapter<FavoriteEventEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id, while any other id
      // is kept and, through OR REPLACE, overwrites the row with that id; for example id 0 inserts
      // a fresh row, id 7 replaces row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favorite_events` (`id`,`eventKey`,`eventType`,`celestialObject1`,`celestialObject1Id`,`celestialObject2`,`celestialObject2Id`,`title`,`description`,`longDescription`,`dateTimeFormatted`,`jd`,`eventTypeInt`,`iconResName`,`iconRes2Name`,`angularDistance`,`isOccultation`,`isVeryClose`,`exactEventJd`,`exactEventTimeText`,`suggestedObservationJd`,`suggestedObservationTimeText`,`eclipseDetailsJson`,`locationLatitude`,`locationLongitude`,`locationName`,`locationTimezone`,`locationElevation`,`notificationEnabled`,`notificationLeadTimeMinutes`,`addedAt`,`isVisible`,`isVisibleAtEventTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions are 1-based and follow the column list in createQuery exactly, so
      // adding, removing or reordering a column means changing both in step.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEventEntity) {
        // The id is bound even when it is 0; the SQL, not this code, decides that 0 means a new
        // row.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.eventKey)
        statement.bindText(3, entity.eventType)
        statement.bindText(4, entity.celestialObject1)
        // Nullable columns are bound with bindNull when the value is null, since bindText and
        // bindDouble take only non-null values; the same pattern repeats for every optional field.
        val _tmpCelestialObject1Id: String? = entity.celestialObject1Id
        if (_tmpCelestialObject1Id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCelestialObject1Id)
        }
        val _tmpCelestialObject2: String? = entity.celestialObject2
        if (_tmpCelestialObject2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCelestialObject2)
        }
        val _tmpCelestialObject2Id: String? = entity.celestialObject2Id
        if (_tmpCelestialObject2Id == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCelestialObject2Id)
        }
        statement.bindText(8, entity.title)
        statement.bindText(9, entity.description)
        statement.bindText(10, entity.longDescription)
        statement.bindText(11, entity.dateTimeFormatted)
        statement.bindDouble(12, entity.jd)
        // The Int is widened to Long because integer columns are bound only through bindLong.
        statement.bindLong(13, entity.eventTypeInt.toLong())
        statement.bindText(14, entity.iconResName)
        val _tmpIconRes2Name: String? = entity.iconRes2Name
        if (_tmpIconRes2Name == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpIconRes2Name)
        }
        val _tmpAngularDistance: String? = entity.angularDistance
        if (_tmpAngularDistance == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpAngularDistance)
        }
        // Booleans are stored as 1 or 0, so true becomes 1; queries that test a flag column
        // against 1 rely on this encoding.
        val _tmp: Int = if (entity.isOccultation) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        val _tmp_1: Int = if (entity.isVeryClose) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        val _tmpExactEventJd: Double? = entity.exactEventJd
        if (_tmpExactEventJd == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpExactEventJd)
        }
        val _tmpExactEventTimeText: String? = entity.exactEventTimeText
        if (_tmpExactEventTimeText == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpExactEventTimeText)
        }
        val _tmpSuggestedObservationJd: Double? = entity.suggestedObservationJd
        if (_tmpSuggestedObservationJd == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpSuggestedObservationJd)
        }
        val _tmpSuggestedObservationTimeText: String? = entity.suggestedObservationTimeText
        if (_tmpSuggestedObservationTimeText == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSuggestedObservationTimeText)
        }
        val _tmpEclipseDetailsJson: String? = entity.eclipseDetailsJson
        if (_tmpEclipseDetailsJson == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpEclipseDetailsJson)
        }
        statement.bindDouble(24, entity.locationLatitude)
        statement.bindDouble(25, entity.locationLongitude)
        statement.bindText(26, entity.locationName)
        statement.bindText(27, entity.locationTimezone)
        statement.bindDouble(28, entity.locationElevation)
        // Stored as 1 when enabled; getUpcomingEventsWithNotifications picks only rows holding 1
        // here.
        val _tmp_2: Int = if (entity.notificationEnabled) 1 else 0
        statement.bindLong(29, _tmp_2.toLong())
        statement.bindLong(30, entity.notificationLeadTimeMinutes.toLong())
        statement.bindLong(31, entity.addedAt)
        val _tmp_3: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(32, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isVisibleAtEventTime) 1 else 0
        statement.bindLong(33, _tmp_4.toLong())
      }
    }
  }

  /**
   * Writes run with isReadOnly false and inTransaction true, so the insert and the Long row id it
   * returns come from one transaction; the callback is built with the DAO itself and the event.
   */
  public override suspend fun addFavorite(event: FavoriteEventEntity): Long =
      performSuspending(__db, false, true) { __insertAdapterOfFavoriteEventEntity.insertAndReturnId(it, event) }

  public override suspend fun removeFavorite(eventKey: String): Unit =
      performSuspending(__db, false, true) {
        it.run("DELETE FROM favorite_events WHERE eventKey = ?", eventKey) { s -> s.step(); Unit } }

  public override suspend fun removeFavoriteById(id: Long): Unit = performSuspending(__db, false,
      true) { it.run("DELETE FROM favorite_events WHERE id = ?", id) { s -> s.step(); Unit } }

  /**
   * Reads run with isReadOnly true and no transaction; isFavorite gets its Boolean from the
   * callback built with the key.
   */
  public override suspend fun isFavorite(eventKey: String): Boolean = performSuspending(__db, true,
      false) { it.run("SELECT EXISTS(SELECT 1 FROM favorite_events WHERE eventKey = ?)", eventKey) { s -> s.step() && s.getLong(0) != 0L } }

  public override suspend fun getAllFavoriteEvents(): List<FavoriteEventEntity> =
      performSuspending(__db, true, false) {
        it.run("SELECT * FROM favorite_events ORDER BY jd ASC", block = ::readEvents) }

  /**
   * createFlow reruns the callback whenever Room marks favorite_events as changed, so collectors
   * get a fresh list after each insert, delete or update on that table.
   */
  public override fun getAllFavoriteEventsFlow(): Flow<List<FavoriteEventEntity>> {
    val _tableNames: Array<String> = arrayOf("favorite_events")
    return createFlow(__db, false, _tableNames) {
      it.run("SELECT * FROM favorite_events ORDER BY jd ASC", block = ::readEvents) }
  }

  public override suspend fun getFavoriteEventByKey(eventKey: String): FavoriteEventEntity? =
      performSuspending(__db, true, false) {
        it.run("SELECT * FROM favorite_events WHERE eventKey = ? LIMIT 1", eventKey) { s -> readEvents(s).firstOrNull() } }

  public override suspend fun getFavoriteEventById(id: Long): FavoriteEventEntity? =
      performSuspending(__db, true, false) {
        it.run("SELECT * FROM favorite_events WHERE id = ? LIMIT 1", id) { s -> readEvents(s).firstOrNull() } }

  public override fun getAllFavoriteEventKeysFlow(): Flow<List<String>> {
    val _tableNames: Array<String> = arrayOf("favorite_events")
    return createFlow(__db, false, _tableNames) {
      it.run("SELECT eventKey FROM favorite_events") { s -> buildList { while (s.step()) add(s.getText(0)) } } }
  }

  /**
   * Read-only like the other queries; the cutoff value is handed to the callback unchanged.
   */
  public override suspend fun getUpcomingEventsWithNotifications(currentJd: Double):
      List<FavoriteEventEntity> = performSuspending(__db, true, false) {
      it.run("SELECT * FROM favorite_events WHERE notificationEnabled = 1 AND jd > ? ORDER BY jd ASC LIMIT 20", currentJd, block = ::readEvents) }

  public override suspend fun getCount(): Int = performSuspending(__db, true, false) {
      it.run("SELECT COUNT(*) FROM favorite_events") { s -> if (s.step()) s.getLong(0).toInt() else 0 } }

  /**
   * A write, so it runs inside a transaction; the Int it returns comes from the callback.
   */
  public override suspend fun deleteExpiredEvents(currentJd: Double): Int =
      performSuspending(__db, false, true) {
        it.run("DELETE FROM favorite_events WHERE jd < ?", currentJd) { s -> s.step() }
        it.run("SELECT changes()") { s -> if (s.step()) s.getLong(0).toInt() else 0 } }

  public override suspend fun updateNotificationEnabled(eventKey: String, enabled: Boolean): Unit =
      performSuspending(__db, false, true) {
        it.run("UPDATE favorite_events SET notificationEnabled = ? WHERE eventKey = ?", if (enabled) 1L else 0L, eventKey) { s -> s.step(); Unit } }

  public override suspend fun updateNotificationLeadTime(eventKey: String, leadTimeMinutes: Int):
      Unit = performSuspending(__db, false, true) {
        it.run("UPDATE favorite_events SET notificationLeadTimeMinutes = ? WHERE eventKey = ?", leadTimeMinutes.toLong(), eventKey) { s -> s.step(); Unit } }

  /**
   * Runs as a write inside a transaction, like the other deletes.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) {
      it.run("DELETE FROM favorite_events") { s -> s.step(); Unit } }

  public companion object {
    /** Prepares sql, binds args in order (Long, Double or String), runs block on it and closes it. */
    private fun <T> SQLiteConnection.run(sql: String, vararg args: Any, block: (SQLiteStatement) -> T): T =
        prepare(sql).use { s ->
          args.forEachIndexed { i, a ->
            when (a) {
              is Long -> s.bindLong(i + 1, a)
              is Double -> s.bindDouble(i + 1, a)
              else -> s.bindText(i + 1, a.toString())
            }
          }
          block(s)
        }

    private fun readEvents(s: SQLiteStatement): List<FavoriteEventEntity> {
      val c: Map<String, Int> = (0 until s.getColumnCount()).associateBy { s.getColumnName(it) }
      val _result = mutableListOf<FavoriteEventEntity>()
      while (s.step()) _result.add(FavoriteEventEntity(
          id = s.getLong(c.getValue("id")),
          eventKey = s.getText(c.getValue("eventKey")),
          eventType = s.getText(c.getValue("eventType")),
          celestialObject1 = s.getText(c.getValue("celestialObject1")),
          celestialObject1Id = if (s.isNull(c.getValue("celestialObject1Id"))) null else s.getText(c.getValue("celestialObject1Id")),
          celestialObject2 = if (s.isNull(c.getValue("celestialObject2"))) null else s.getText(c.getValue("celestialObject2")),
          celestialObject2Id = if (s.isNull(c.getValue("celestialObject2Id"))) null else s.getText(c.getValue("celestialObject2Id")),
          title = s.getText(c.getValue("title")),
          description = s.getText(c.getValue("description")),
          longDescription = s.getText(c.getValue("longDescription")),
          dateTimeFormatted = s.getText(c.getValue("dateTimeFormatted")),
          jd = s.getDouble(c.getValue("jd")),
          eventTypeInt = s.getLong(c.getValue("eventTypeInt")).toInt(),
          iconResName = s.getText(c.getValue("iconResName")),
          iconRes2Name = if (s.isNull(c.getValue("iconRes2Name"))) null else s.getText(c.getValue("iconRes2Name")),
          angularDistance = if (s.isNull(c.getValue("angularDistance"))) null else s.getText(c.getValue("angularDistance")),
          isOccultation = s.getLong(c.getValue("isOccultation")) != 0L,
          isVeryClose = s.getLong(c.getValue("isVeryClose")) != 0L,
          exactEventJd = if (s.isNull(c.getValue("exactEventJd"))) null else s.getDouble(c.getValue("exactEventJd")),
          exactEventTimeText = if (s.isNull(c.getValue("exactEventTimeText"))) null else s.getText(c.getValue("exactEventTimeText")),
          suggestedObservationJd = if (s.isNull(c.getValue("suggestedObservationJd"))) null else s.getDouble(c.getValue("suggestedObservationJd")),
          suggestedObservationTimeText = if (s.isNull(c.getValue("suggestedObservationTimeText"))) null else s.getText(c.getValue("suggestedObservationTimeText")),
          eclipseDetailsJson = if (s.isNull(c.getValue("eclipseDetailsJson"))) null else s.getText(c.getValue("eclipseDetailsJson")),
          locationLatitude = s.getDouble(c.getValue("locationLatitude")),
          locationLongitude = s.getDouble(c.getValue("locationLongitude")),
          locationName = s.getText(c.getValue("locationName")),
          locationTimezone = s.getText(c.getValue("locationTimezone")),
          locationElevation = s.getDouble(c.getValue("locationElevation")),
          notificationEnabled = s.getLong(c.getValue("notificationEnabled")) != 0L,
          notificationLeadTimeMinutes = s.getLong(c.getValue("notificationLeadTimeMinutes")).toInt(),
          addedAt = s.getLong(c.getValue("addedAt")),
          isVisible = s.getLong(c.getValue("isVisible")) != 0L,
          isVisibleAtEventTime = s.getLong(c.getValue("isVisibleAtEventTime")) != 0L,
      ))
      return _result
    }
  }
}
