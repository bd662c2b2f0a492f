/*
 * Implements FavoriteEventDao on top of Room: every call goes through Room's performSuspending or
 * createFlow with the database and a small callback object built from the call's arguments. Reads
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
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

import unnamed.DatabaseTask
import unnamed.DatabaseWebViewLambda
import unnamed.DaoOperation
import unnamed.EventsMiscDispatchLambda
import unnamed.FavoriteQueryDispatcher
import unnamed.MessageTaskHandler
import unnamed.MultiCaseLambda
import unnamed.ObservationQueryFunction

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
      performSuspending(__db, false, true, MultiCaseLambda(3, this, event))

  public override suspend fun removeFavorite(eventKey: String): Unit =
      performSuspending(__db, false, true, MessageTaskHandler(eventKey, 26))

  public override suspend fun removeFavoriteById(id: Long): Unit = performSuspending(__db, false,
      true, DaoOperation(id, 16))

  /**
   * Reads run with isReadOnly true and no transaction; isFavorite gets its Boolean from the
   * callback built with the key.
   */
  public override suspend fun isFavorite(eventKey: String): Boolean = performSuspending(__db, true,
      false, MessageTaskHandler(eventKey, 28))

  public override suspend fun getAllFavoriteEvents(): List<FavoriteEventEntity> =
      performSuspending(__db, true, false, FavoriteQueryDispatcher(3))

  /**
   * createFlow reruns the callback whenever Room marks favorite_events as changed, so collectors
   * get a fresh list after each insert, delete or update on that table.
   */
  public override fun getAllFavoriteEventsFlow(): Flow<List<FavoriteEventEntity>> {
    val _tableNames: Array<String> = arrayOf("favorite_events")
    val _result = EventsMiscDispatchLambda(29)
    return createFlow(__db, false, _tableNames, _result)
  }

  public override suspend fun getFavoriteEventByKey(eventKey: String): FavoriteEventEntity? =
      performSuspending(__db, true, false, MessageTaskHandler(eventKey, 27))

  public override suspend fun getFavoriteEventById(id: Long): FavoriteEventEntity? =
      performSuspending(__db, true, false, DaoOperation(id, 17))

  public override fun getAllFavoriteEventKeysFlow(): Flow<List<String>> {
    val _tableNames: Array<String> = arrayOf("favorite_events")
    val _result = FavoriteQueryDispatcher(2)
    return createFlow(__db, false, _tableNames, _result)
  }

  /**
   * Read-only like the other queries; the cutoff value is handed to the callback unchanged.
   */
  public override suspend fun getUpcomingEventsWithNotifications(currentJd: Double):
      List<FavoriteEventEntity> = performSuspending(__db, true, false,
      ObservationQueryFunction(currentJd, 5))

  public override suspend fun getCount(): Int = performSuspending(__db, true, false,
      FavoriteQueryDispatcher(0))

  /**
   * A write, so it runs inside a transaction; the Int it returns comes from the callback.
   */
  public override suspend fun deleteExpiredEvents(currentJd: Double): Int =
      performSuspending(__db, false, true, ObservationQueryFunction(currentJd, 4))

  public override suspend fun updateNotificationEnabled(eventKey: String, enabled: Boolean): Unit =
      performSuspending(__db, false, true, DatabaseWebViewLambda(enabled, eventKey, 0))

  public override suspend fun updateNotificationLeadTime(eventKey: String, leadTimeMinutes: Int):
      Unit = performSuspending(__db, false, true, DatabaseTask(leadTimeMinutes, eventKey, 2))

  /**
   * Runs as a write inside a transaction, like the other deletes.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true,
      FavoriteQueryDispatcher(1))

  public companion object
}
