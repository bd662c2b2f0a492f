/*
 * Implements ObservingListDao on a RoomDatabase by preparing SQLite statements directly. Writes
 * run through performSuspending as read-write transactions, and one-shot reads run as read-only
 * calls without a transaction. The two flow methods use createFlow on the observing_lists table,
 * so they query again after any change to it. Two adapters built once in init hold the insert and
 * whole-row update SQL with their binders. The four row-mapping blocks read columns by name and
 * build ObservingListEntity by position, so the column list must stay the same across both
 * adapters and every reader.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The database passed in is the only source of connections. Each method borrows one through
 * performSuspending or createFlow and does not keep it.
 */
public class ObservingListDao_Impl(
  __db: RoomDatabase,
) : ObservingListDao {
  /**
   * Held for the lifetime of the DAO and passed to every performSuspending and createFlow call
   * below.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertList. It supplies the insert SQL and binds all 20 entity columns each time
   * a list is written.
   */
  private val __insertAdapterOfObservingListEntity: EntityInsertAdapter<ObservingListEntity>

  /**
   * Used only by updateList. It binds the same 20 columns and then the id a second time for the
   * WHERE clause.
   */
  private val __updateAdapterOfObservingListEntity: EntityDeleteOrUpdateAdapter<ObservingListEntity>
  /**
   * Stores the database and builds both adapters. Neither adapter runs any SQL until a method
   * hands it a connection.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfObservingListEntity = object : EntityInsertAdapter<ObservingListEntity>()
        {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. For example, an
      // entity with id 0 gets the next free id, while id 7 replaces the stored row 7 or creates
      // it. INSERT OR REPLACE resolves a conflict by deleting the clashing row and inserting the
      // new one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `observing_lists` (`id`,`name`,`description`,`createdAt`,`updatedAt`,`sortOrder`,`planLocationName`,`planLocationLatitude`,`planLocationLongitude`,`planLocationTimezoneId`,`planLocationTimeZoneMode`,`planDateIso`,`planSessionPreset`,`planTimeRangeStart`,`planTimeRangeEnd`,`planEquipmentMode`,`planEquipmentName`,`planSelectedTelescopeId`,`planSelectedBinocularsId`,`generationCriteriaJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds values by 1-based position to match the column list above: index 1 is id, 2 is name,
      // and so on up to 20, generationCriteriaJson. Reordering either the SQL or these calls
      // without the other would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ObservingListEntity) {
        // The id is bound as a plain long; the nullif in the SQL decides whether 0 means a new
        // row.
        statement.bindLong(1, entity.id)
        // name is non-null in the entity, so it is bound without the null check used for
        // description below.
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        // Each nullable field binds SQL NULL explicitly when absent. The same pattern repeats for
        // every optional column up to index 20.
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindLong(4, entity.createdAt)
        statement.bindLong(5, entity.updatedAt)
        // sortOrder is an Int widened to long, because the statement binds integers only as long.
        statement.bindLong(6, entity.sortOrder.toLong())
        val _tmpPlanLocationName: String? = entity.planLocationName
        if (_tmpPlanLocationName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlanLocationName)
        }
        // Latitude and longitude are nullable doubles here, so a list can be stored with no plan
        // coordinates at all.
        val _tmpPlanLocationLatitude: Double? = entity.planLocationLatitude
        if (_tmpPlanLocationLatitude == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpPlanLocationLatitude)
        }
        val _tmpPlanLocationLongitude: Double? = entity.planLocationLongitude
        if (_tmpPlanLocationLongitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPlanLocationLongitude)
        }
        val _tmpPlanLocationTimezoneId: String? = entity.planLocationTimezoneId
        if (_tmpPlanLocationTimezoneId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPlanLocationTimezoneId)
        }
        val _tmpPlanLocationTimeZoneMode: String? = entity.planLocationTimeZoneMode
        if (_tmpPlanLocationTimeZoneMode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPlanLocationTimeZoneMode)
        }
        // The plan date is stored as text exactly as given; nothing in this binder checks its
        // format.
        val _tmpPlanDateIso: String? = entity.planDateIso
        if (_tmpPlanDateIso == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPlanDateIso)
        }
        val _tmpPlanSessionPreset: String? = entity.planSessionPreset
        if (_tmpPlanSessionPreset == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPlanSessionPreset)
        }
        // Start and end of the time range are separate nullable strings, and nothing here requires
        // both or neither to be set.
        val _tmpPlanTimeRangeStart: String? = entity.planTimeRangeStart
        if (_tmpPlanTimeRangeStart == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPlanTimeRangeStart)
        }
        val _tmpPlanTimeRangeEnd: String? = entity.planTimeRangeEnd
        if (_tmpPlanTimeRangeEnd == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPlanTimeRangeEnd)
        }
        val _tmpPlanEquipmentMode: String? = entity.planEquipmentMode
        if (_tmpPlanEquipmentMode == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPlanEquipmentMode)
        }
        val _tmpPlanEquipmentName: String? = entity.planEquipmentName
        if (_tmpPlanEquipmentName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPlanEquipmentName)
        }
        // The telescope and binoculars ids are bound as NULL when absent and as integers
        // otherwise, each independently of the other.
        val _tmpPlanSelectedTelescopeId: Long? = entity.planSelectedTelescopeId
        if (_tmpPlanSelectedTelescopeId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpPlanSelectedTelescopeId)
        }
        val _tmpPlanSelectedBinocularsId: Long? = entity.planSelectedBinocularsId
        if (_tmpPlanSelectedBinocularsId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpPlanSelectedBinocularsId)
        }
        // This is the last of the 20 parameters, so the number of bind calls matches the 20
        // placeholders in the insert SQL.
        val _tmpGenerationCriteriaJson: String? = entity.generationCriteriaJson
        if (_tmpGenerationCriteriaJson == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGenerationCriteriaJson)
        }
      }
    }
    // Update adapter for updateList. It overwrites every column of the row whose id matches the
    // entity's id.
    this.__updateAdapterOfObservingListEntity = object :
        EntityDeleteOrUpdateAdapter<ObservingListEntity>() {
      // With UPDATE OR ABORT, a constraint failure throws and undoes this statement's changes,
      // while an id with no matching row changes nothing. The id is both set (index 1) and matched
      // (index 21), so the row keeps the id it already has.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `observing_lists` SET `id` = ?,`name` = ?,`description` = ?,`createdAt` = ?,`updatedAt` = ?,`sortOrder` = ?,`planLocationName` = ?,`planLocationLatitude` = ?,`planLocationLongitude` = ?,`planLocationTimezoneId` = ?,`planLocationTimeZoneMode` = ?,`planDateIso` = ?,`planSessionPreset` = ?,`planTimeRangeStart` = ?,`planTimeRangeEnd` = ?,`planEquipmentMode` = ?,`planEquipmentName` = ?,`planSelectedTelescopeId` = ?,`planSelectedBinocularsId` = ?,`generationCriteriaJson` = ? WHERE `id` = ?"

      // Binds the same 20 values in the same order as the insert adapter, then the WHERE
      // parameter.
      protected override fun bind(statement: SQLiteStatement, entity: ObservingListEntity) {
        // No nullif applies here, so an id of 0 only matches a row whose id really is 0.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindLong(4, entity.createdAt)
        statement.bindLong(5, entity.updatedAt)
        statement.bindLong(6, entity.sortOrder.toLong())
        // Every optional field is written from the entity, so a null in the entity clears the
        // stored value; updateList cannot leave a single column as it was.
        val _tmpPlanLocationName: String? = entity.planLocationName
        if (_tmpPlanLocationName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPlanLocationName)
        }
        val _tmpPlanLocationLatitude: Double? = entity.planLocationLatitude
        if (_tmpPlanLocationLatitude == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpPlanLocationLatitude)
        }
        val _tmpPlanLocationLongitude: Double? = entity.planLocationLongitude
        if (_tmpPlanLocationLongitude == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpPlanLocationLongitude)
        }
        val _tmpPlanLocationTimezoneId: String? = entity.planLocationTimezoneId
        if (_tmpPlanLocationTimezoneId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPlanLocationTimezoneId)
        }
        val _tmpPlanLocationTimeZoneMode: String? = entity.planLocationTimeZoneMode
        if (_tmpPlanLocationTimeZoneMode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPlanLocationTimeZoneMode)
        }
        val _tmpPlanDateIso: String? = entity.planDateIso
        if (_tmpPlanDateIso == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPlanDateIso)
        }
        val _tmpPlanSessionPreset: String? = entity.planSessionPreset
        if (_tmpPlanSessionPreset == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPlanSessionPreset)
        }
        val _tmpPlanTimeRangeStart: String? = entity.planTimeRangeStart
        if (_tmpPlanTimeRangeStart == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPlanTimeRangeStart)
        }
        val _tmpPlanTimeRangeEnd: String? = entity.planTimeRangeEnd
        if (_tmpPlanTimeRangeEnd == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPlanTimeRangeEnd)
        }
        val _tmpPlanEquipmentMode: String? = entity.planEquipmentMode
        if (_tmpPlanEquipmentMode == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPlanEquipmentMode)
        }
        val _tmpPlanEquipmentName: String? = entity.planEquipmentName
        if (_tmpPlanEquipmentName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpPlanEquipmentName)
        }
        val _tmpPlanSelectedTelescopeId: Long? = entity.planSelectedTelescopeId
        if (_tmpPlanSelectedTelescopeId == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpPlanSelectedTelescopeId)
        }
        val _tmpPlanSelectedBinocularsId: Long? = entity.planSelectedBinocularsId
        if (_tmpPlanSelectedBinocularsId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpPlanSelectedBinocularsId)
        }
        val _tmpGenerationCriteriaJson: String? = entity.generationCriteriaJson
        if (_tmpGenerationCriteriaJson == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGenerationCriteriaJson)
        }
        // Index 21 is the WHERE id = ? placeholder. If it were left unbound, SQLite would treat it
        // as NULL, and id = NULL matches no row.
        statement.bindLong(21, entity.id)
      }
    }
  }

  /**
   * Runs in a read-write transaction (isReadOnly false, inTransaction true). insertAndReturnId
   * binds the entity, executes the statement and returns the row id, which for an entity id of 0
   * is the value SQLite assigned.
   */
  public override suspend fun insertList(list: ObservingListEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfObservingListEntity.insertAndReturnId(_connection, list)
    _result
  }

  /**
   * Also runs as a read-write transaction. The number of changed rows from handle is not passed
   * back, so updating an id with no row finishes without an error.
   */
  public override suspend fun updateList(list: ObservingListEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfObservingListEntity.handle(_connection, list)
  }

  /**
   * Deleting an id that has no row does nothing and raises no error.
   */
  public override suspend fun deleteList(listId: Long): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM observing_lists WHERE id = ?"
    // use closes the prepared statement even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, listId)
      // A single step executes the DELETE; there are no result rows to read.
      _stmt.step()
    }
  }

  /**
   * Removes every row of observing_lists in one statement inside a transaction; observing_lists is
   * the only table named in this SQL.
   */
  public override suspend fun deleteAllLists(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM observing_lists"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Changes only sortOrder and leaves updatedAt as it was, so reordering does not shift the
   * updatedAt tiebreak in the list queries.
   */
  public override suspend fun updateSortOrder(listId: Long, sortOrder: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE observing_lists SET sortOrder = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Parameters bind in the order of the SQL: sortOrder first, then the id for the WHERE
      // clause.
      _stmt.bindLong(_argIndex, sortOrder.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, listId)
      _stmt.step()
    }
  }

  /**
   * Sets only updatedAt. Because the list queries sort updatedAt in descending order, a larger
   * value moves this list ahead of others with the same sortOrder.
   */
  public override suspend fun updateTimestamp(listId: Long, updatedAt: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE observing_lists SET updatedAt = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 2
      _stmt.bindLong(_argIndex, listId)
      _stmt.step()
    }
  }

  /**
   * Updates name, description and updatedAt together in one transaction; the plan columns and
   * sortOrder are untouched.
   */
  public override suspend fun updateListDetails(
    listId: Long,
    name: String,
    description: String?,
    updatedAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE observing_lists SET name = ?, description = ?, updatedAt = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      // A null description clears the stored text and does not keep the old value.
      if (description == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, description)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 4
      _stmt.bindLong(_argIndex, listId)
      _stmt.step()
    }
  }

  /**
   * Writes the five location columns and updatedAt in one statement. Latitude and longitude are
   * non-null parameters, so this path always stores numbers, while the location name, timezone id
   * and mode may be cleared with null.
   */
  public override suspend fun updatePlanLocation(
    listId: Long,
    locationName: String?,
    latitude: Double,
    longitude: Double,
    timezoneId: String?,
    timeZoneMode: String?,
    updatedAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE observing_lists SET planLocationName = ?, planLocationLatitude = ?, planLocationLongitude = ?, planLocationTimezoneId = ?, planLocationTimeZoneMode = ?, updatedAt = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (locationName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, locationName)
      }
      _argIndex = 2
      // bindDouble stores the coordinates as floating-point values, which matches the getDouble
      // calls in the readers.
      _stmt.bindDouble(_argIndex, latitude)
      _argIndex = 3
      _stmt.bindDouble(_argIndex, longitude)
      _argIndex = 4
      if (timezoneId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, timezoneId)
      }
      _argIndex = 5
      if (timeZoneMode == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, timeZoneMode)
      }
      _argIndex = 6
      // Index 6 is updatedAt and index 7 is the id; swapping them would change the wrong row or no
      // row.
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 7
      _stmt.bindLong(_argIndex, listId)
      _stmt.step()
    }
  }

  /**
   * Sets or clears planDateIso and sets updatedAt in the same statement; a null dateIso stores SQL
   * NULL.
   */
  public override suspend fun updatePlanDate(
    listId: Long,
    dateIso: String?,
    updatedAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE observing_lists SET planDateIso = ?, updatedAt = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (dateIso == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, dateIso)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 3
      _stmt.bindLong(_argIndex, listId)
      _stmt.step()
    }
  }

  /**
   * Returns a flow that runs this query when collected and again whenever observing_lists is
   * invalidated. Each run emits the whole ordered list, and an empty table emits an empty list.
   */
  public override fun getAllListsFlow(): Flow<List<ObservingListEntity>> {
    val _sql: String = "SELECT * FROM observing_lists ORDER BY sortOrder ASC, updatedAt DESC"
    // The false argument runs the query outside a transaction, and the table array names what the
    // flow watches for changes.
    return createFlow(__db, false, arrayOf("observing_lists"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name in the SELECT * result, so the mapping does not depend on
        // column order; a column missing from the result throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfPlanLocationName: Int = getColumnIndexOrThrow(_stmt, "planLocationName")
        val _columnIndexOfPlanLocationLatitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLatitude")
        val _columnIndexOfPlanLocationLongitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLongitude")
        val _columnIndexOfPlanLocationTimezoneId: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimezoneId")
        val _columnIndexOfPlanLocationTimeZoneMode: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimeZoneMode")
        val _columnIndexOfPlanDateIso: Int = getColumnIndexOrThrow(_stmt, "planDateIso")
        val _columnIndexOfPlanSessionPreset: Int = getColumnIndexOrThrow(_stmt, "planSessionPreset")
        val _columnIndexOfPlanTimeRangeStart: Int =
            getColumnIndexOrThrow(_stmt, "planTimeRangeStart")
        val _columnIndexOfPlanTimeRangeEnd: Int = getColumnIndexOrThrow(_stmt, "planTimeRangeEnd")
        val _columnIndexOfPlanEquipmentMode: Int = getColumnIndexOrThrow(_stmt, "planEquipmentMode")
        val _columnIndexOfPlanEquipmentName: Int = getColumnIndexOrThrow(_stmt, "planEquipmentName")
        val _columnIndexOfPlanSelectedTelescopeId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedTelescopeId")
        val _columnIndexOfPlanSelectedBinocularsId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedBinocularsId")
        val _columnIndexOfGenerationCriteriaJson: Int =
            getColumnIndexOrThrow(_stmt, "generationCriteriaJson")
        // Holds one entity per row, in the order produced by ORDER BY.
        val _result: MutableList<ObservingListEntity> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: ObservingListEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          // name is read without an isNull check because the entity declares it non-null.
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
          // sortOrder is read as a 64-bit integer and narrowed to Int to match the entity field.
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpPlanLocationName: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationName)) {
            _tmpPlanLocationName = null
          } else {
            _tmpPlanLocationName = _stmt.getText(_columnIndexOfPlanLocationName)
          }
          val _tmpPlanLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLatitude)) {
            _tmpPlanLocationLatitude = null
          } else {
            _tmpPlanLocationLatitude = _stmt.getDouble(_columnIndexOfPlanLocationLatitude)
          }
          val _tmpPlanLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLongitude)) {
            _tmpPlanLocationLongitude = null
          } else {
            _tmpPlanLocationLongitude = _stmt.getDouble(_columnIndexOfPlanLocationLongitude)
          }
          val _tmpPlanLocationTimezoneId: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimezoneId)) {
            _tmpPlanLocationTimezoneId = null
          } else {
            _tmpPlanLocationTimezoneId = _stmt.getText(_columnIndexOfPlanLocationTimezoneId)
          }
          val _tmpPlanLocationTimeZoneMode: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimeZoneMode)) {
            _tmpPlanLocationTimeZoneMode = null
          } else {
            _tmpPlanLocationTimeZoneMode = _stmt.getText(_columnIndexOfPlanLocationTimeZoneMode)
          }
          val _tmpPlanDateIso: String?
          if (_stmt.isNull(_columnIndexOfPlanDateIso)) {
            _tmpPlanDateIso = null
          } else {
            _tmpPlanDateIso = _stmt.getText(_columnIndexOfPlanDateIso)
          }
          val _tmpPlanSessionPreset: String?
          if (_stmt.isNull(_columnIndexOfPlanSessionPreset)) {
            _tmpPlanSessionPreset = null
          } else {
            _tmpPlanSessionPreset = _stmt.getText(_columnIndexOfPlanSessionPreset)
          }
          val _tmpPlanTimeRangeStart: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeStart)) {
            _tmpPlanTimeRangeStart = null
          } else {
            _tmpPlanTimeRangeStart = _stmt.getText(_columnIndexOfPlanTimeRangeStart)
          }
          val _tmpPlanTimeRangeEnd: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeEnd)) {
            _tmpPlanTimeRangeEnd = null
          } else {
            _tmpPlanTimeRangeEnd = _stmt.getText(_columnIndexOfPlanTimeRangeEnd)
          }
          val _tmpPlanEquipmentMode: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentMode)) {
            _tmpPlanEquipmentMode = null
          } else {
            _tmpPlanEquipmentMode = _stmt.getText(_columnIndexOfPlanEquipmentMode)
          }
          val _tmpPlanEquipmentName: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentName)) {
            _tmpPlanEquipmentName = null
          } else {
            _tmpPlanEquipmentName = _stmt.getText(_columnIndexOfPlanEquipmentName)
          }
          val _tmpPlanSelectedTelescopeId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedTelescopeId)) {
            _tmpPlanSelectedTelescopeId = null
          } else {
            _tmpPlanSelectedTelescopeId = _stmt.getLong(_columnIndexOfPlanSelectedTelescopeId)
          }
          val _tmpPlanSelectedBinocularsId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedBinocularsId)) {
            _tmpPlanSelectedBinocularsId = null
          } else {
            _tmpPlanSelectedBinocularsId = _stmt.getLong(_columnIndexOfPlanSelectedBinocularsId)
          }
          val _tmpGenerationCriteriaJson: String?
          if (_stmt.isNull(_columnIndexOfGenerationCriteriaJson)) {
            _tmpGenerationCriteriaJson = null
          } else {
            _tmpGenerationCriteriaJson = _stmt.getText(_columnIndexOfGenerationCriteriaJson)
          }
          // Arguments are passed by position and must follow the entity constructor's parameter
          // order exactly.
          _item =
              ObservingListEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortOrder,_tmpPlanLocationName,_tmpPlanLocationLatitude,_tmpPlanLocationLongitude,_tmpPlanLocationTimezoneId,_tmpPlanLocationTimeZoneMode,_tmpPlanDateIso,_tmpPlanSessionPreset,_tmpPlanTimeRangeStart,_tmpPlanTimeRangeEnd,_tmpPlanEquipmentMode,_tmpPlanEquipmentName,_tmpPlanSelectedTelescopeId,_tmpPlanSelectedBinocularsId,_tmpGenerationCriteriaJson)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally means a mapping error does not leave the statement open. The lambda
        // prepares a new statement on every run of the flow.
        _stmt.close()
      }
    })
  }

  /**
   * One-shot form of getAllListsFlow. It uses the same SQL and mapping but runs once as a
   * read-only call without a transaction (true, false).
   */
  public override suspend fun getAllLists(): List<ObservingListEntity> {
    val _sql: String = "SELECT * FROM observing_lists ORDER BY sortOrder ASC, updatedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfPlanLocationName: Int = getColumnIndexOrThrow(_stmt, "planLocationName")
        val _columnIndexOfPlanLocationLatitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLatitude")
        val _columnIndexOfPlanLocationLongitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLongitude")
        val _columnIndexOfPlanLocationTimezoneId: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimezoneId")
        val _columnIndexOfPlanLocationTimeZoneMode: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimeZoneMode")
        val _columnIndexOfPlanDateIso: Int = getColumnIndexOrThrow(_stmt, "planDateIso")
        val _columnIndexOfPlanSessionPreset: Int = getColumnIndexOrThrow(_stmt, "planSessionPreset")
        val _columnIndexOfPlanTimeRangeStart: Int =
            getColumnIndexOrThrow(_stmt, "planTimeRangeStart")
        val _columnIndexOfPlanTimeRangeEnd: Int = getColumnIndexOrThrow(_stmt, "planTimeRangeEnd")
        val _columnIndexOfPlanEquipmentMode: Int = getColumnIndexOrThrow(_stmt, "planEquipmentMode")
        val _columnIndexOfPlanEquipmentName: Int = getColumnIndexOrThrow(_stmt, "planEquipmentName")
        val _columnIndexOfPlanSelectedTelescopeId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedTelescopeId")
        val _columnIndexOfPlanSelectedBinocularsId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedBinocularsId")
        val _columnIndexOfGenerationCriteriaJson: Int =
            getColumnIndexOrThrow(_stmt, "generationCriteriaJson")
        val _result: MutableList<ObservingListEntity> = mutableListOf()
        // Uses the same row loop as the flow form; an empty table returns an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: ObservingListEntity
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
          val _tmpPlanLocationName: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationName)) {
            _tmpPlanLocationName = null
          } else {
            _tmpPlanLocationName = _stmt.getText(_columnIndexOfPlanLocationName)
          }
          val _tmpPlanLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLatitude)) {
            _tmpPlanLocationLatitude = null
          } else {
            _tmpPlanLocationLatitude = _stmt.getDouble(_columnIndexOfPlanLocationLatitude)
          }
          val _tmpPlanLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLongitude)) {
            _tmpPlanLocationLongitude = null
          } else {
            _tmpPlanLocationLongitude = _stmt.getDouble(_columnIndexOfPlanLocationLongitude)
          }
          val _tmpPlanLocationTimezoneId: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimezoneId)) {
            _tmpPlanLocationTimezoneId = null
          } else {
            _tmpPlanLocationTimezoneId = _stmt.getText(_columnIndexOfPlanLocationTimezoneId)
          }
          val _tmpPlanLocationTimeZoneMode: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimeZoneMode)) {
            _tmpPlanLocationTimeZoneMode = null
          } else {
            _tmpPlanLocationTimeZoneMode = _stmt.getText(_columnIndexOfPlanLocationTimeZoneMode)
          }
          val _tmpPlanDateIso: String?
          if (_stmt.isNull(_columnIndexOfPlanDateIso)) {
            _tmpPlanDateIso = null
          } else {
            _tmpPlanDateIso = _stmt.getText(_columnIndexOfPlanDateIso)
          }
          val _tmpPlanSessionPreset: String?
          if (_stmt.isNull(_columnIndexOfPlanSessionPreset)) {
            _tmpPlanSessionPreset = null
          } else {
            _tmpPlanSessionPreset = _stmt.getText(_columnIndexOfPlanSessionPreset)
          }
          val _tmpPlanTimeRangeStart: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeStart)) {
            _tmpPlanTimeRangeStart = null
          } else {
            _tmpPlanTimeRangeStart = _stmt.getText(_columnIndexOfPlanTimeRangeStart)
          }
          val _tmpPlanTimeRangeEnd: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeEnd)) {
            _tmpPlanTimeRangeEnd = null
          } else {
            _tmpPlanTimeRangeEnd = _stmt.getText(_columnIndexOfPlanTimeRangeEnd)
          }
          val _tmpPlanEquipmentMode: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentMode)) {
            _tmpPlanEquipmentMode = null
          } else {
            _tmpPlanEquipmentMode = _stmt.getText(_columnIndexOfPlanEquipmentMode)
          }
          val _tmpPlanEquipmentName: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentName)) {
            _tmpPlanEquipmentName = null
          } else {
            _tmpPlanEquipmentName = _stmt.getText(_columnIndexOfPlanEquipmentName)
          }
          val _tmpPlanSelectedTelescopeId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedTelescopeId)) {
            _tmpPlanSelectedTelescopeId = null
          } else {
            _tmpPlanSelectedTelescopeId = _stmt.getLong(_columnIndexOfPlanSelectedTelescopeId)
          }
          val _tmpPlanSelectedBinocularsId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedBinocularsId)) {
            _tmpPlanSelectedBinocularsId = null
          } else {
            _tmpPlanSelectedBinocularsId = _stmt.getLong(_columnIndexOfPlanSelectedBinocularsId)
          }
          val _tmpGenerationCriteriaJson: String?
          if (_stmt.isNull(_columnIndexOfGenerationCriteriaJson)) {
            _tmpGenerationCriteriaJson = null
          } else {
            _tmpGenerationCriteriaJson = _stmt.getText(_columnIndexOfGenerationCriteriaJson)
          }
          _item =
              ObservingListEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortOrder,_tmpPlanLocationName,_tmpPlanLocationLatitude,_tmpPlanLocationLongitude,_tmpPlanLocationTimezoneId,_tmpPlanLocationTimeZoneMode,_tmpPlanDateIso,_tmpPlanSessionPreset,_tmpPlanTimeRangeStart,_tmpPlanTimeRangeEnd,_tmpPlanEquipmentMode,_tmpPlanEquipmentName,_tmpPlanSelectedTelescopeId,_tmpPlanSelectedBinocularsId,_tmpGenerationCriteriaJson)
          _result.add(_item)
        }
        // The list built above is returned and typed as a read-only List for callers.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one list by id as a read-only call and returns null when no row matches.
   */
  public override suspend fun getListById(listId: Long): ObservingListEntity? {
    val _sql: String = "SELECT * FROM observing_lists WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound before the column lookups. Binding does not run the query; execution
        // starts at the step below.
        _stmt.bindLong(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfPlanLocationName: Int = getColumnIndexOrThrow(_stmt, "planLocationName")
        val _columnIndexOfPlanLocationLatitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLatitude")
        val _columnIndexOfPlanLocationLongitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLongitude")
        val _columnIndexOfPlanLocationTimezoneId: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimezoneId")
        val _columnIndexOfPlanLocationTimeZoneMode: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimeZoneMode")
        val _columnIndexOfPlanDateIso: Int = getColumnIndexOrThrow(_stmt, "planDateIso")
        val _columnIndexOfPlanSessionPreset: Int = getColumnIndexOrThrow(_stmt, "planSessionPreset")
        val _columnIndexOfPlanTimeRangeStart: Int =
            getColumnIndexOrThrow(_stmt, "planTimeRangeStart")
        val _columnIndexOfPlanTimeRangeEnd: Int = getColumnIndexOrThrow(_stmt, "planTimeRangeEnd")
        val _columnIndexOfPlanEquipmentMode: Int = getColumnIndexOrThrow(_stmt, "planEquipmentMode")
        val _columnIndexOfPlanEquipmentName: Int = getColumnIndexOrThrow(_stmt, "planEquipmentName")
        val _columnIndexOfPlanSelectedTelescopeId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedTelescopeId")
        val _columnIndexOfPlanSelectedBinocularsId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedBinocularsId")
        val _columnIndexOfGenerationCriteriaJson: Int =
            getColumnIndexOrThrow(_stmt, "generationCriteriaJson")
        val _result: ObservingListEntity?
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
          val _tmpPlanLocationName: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationName)) {
            _tmpPlanLocationName = null
          } else {
            _tmpPlanLocationName = _stmt.getText(_columnIndexOfPlanLocationName)
          }
          val _tmpPlanLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLatitude)) {
            _tmpPlanLocationLatitude = null
          } else {
            _tmpPlanLocationLatitude = _stmt.getDouble(_columnIndexOfPlanLocationLatitude)
          }
          val _tmpPlanLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLongitude)) {
            _tmpPlanLocationLongitude = null
          } else {
            _tmpPlanLocationLongitude = _stmt.getDouble(_columnIndexOfPlanLocationLongitude)
          }
          val _tmpPlanLocationTimezoneId: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimezoneId)) {
            _tmpPlanLocationTimezoneId = null
          } else {
            _tmpPlanLocationTimezoneId = _stmt.getText(_columnIndexOfPlanLocationTimezoneId)
          }
          val _tmpPlanLocationTimeZoneMode: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimeZoneMode)) {
            _tmpPlanLocationTimeZoneMode = null
          } else {
            _tmpPlanLocationTimeZoneMode = _stmt.getText(_columnIndexOfPlanLocationTimeZoneMode)
          }
          val _tmpPlanDateIso: String?
          if (_stmt.isNull(_columnIndexOfPlanDateIso)) {
            _tmpPlanDateIso = null
          } else {
            _tmpPlanDateIso = _stmt.getText(_columnIndexOfPlanDateIso)
          }
          val _tmpPlanSessionPreset: String?
          if (_stmt.isNull(_columnIndexOfPlanSessionPreset)) {
            _tmpPlanSessionPreset = null
          } else {
            _tmpPlanSessionPreset = _stmt.getText(_columnIndexOfPlanSessionPreset)
          }
          val _tmpPlanTimeRangeStart: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeStart)) {
            _tmpPlanTimeRangeStart = null
          } else {
            _tmpPlanTimeRangeStart = _stmt.getText(_columnIndexOfPlanTimeRangeStart)
          }
          val _tmpPlanTimeRangeEnd: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeEnd)) {
            _tmpPlanTimeRangeEnd = null
          } else {
            _tmpPlanTimeRangeEnd = _stmt.getText(_columnIndexOfPlanTimeRangeEnd)
          }
          val _tmpPlanEquipmentMode: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentMode)) {
            _tmpPlanEquipmentMode = null
          } else {
            _tmpPlanEquipmentMode = _stmt.getText(_columnIndexOfPlanEquipmentMode)
          }
          val _tmpPlanEquipmentName: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentName)) {
            _tmpPlanEquipmentName = null
          } else {
            _tmpPlanEquipmentName = _stmt.getText(_columnIndexOfPlanEquipmentName)
          }
          val _tmpPlanSelectedTelescopeId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedTelescopeId)) {
            _tmpPlanSelectedTelescopeId = null
          } else {
            _tmpPlanSelectedTelescopeId = _stmt.getLong(_columnIndexOfPlanSelectedTelescopeId)
          }
          val _tmpPlanSelectedBinocularsId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedBinocularsId)) {
            _tmpPlanSelectedBinocularsId = null
          } else {
            _tmpPlanSelectedBinocularsId = _stmt.getLong(_columnIndexOfPlanSelectedBinocularsId)
          }
          val _tmpGenerationCriteriaJson: String?
          if (_stmt.isNull(_columnIndexOfGenerationCriteriaJson)) {
            _tmpGenerationCriteriaJson = null
          } else {
            _tmpGenerationCriteriaJson = _stmt.getText(_columnIndexOfGenerationCriteriaJson)
          }
          _result =
              ObservingListEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortOrder,_tmpPlanLocationName,_tmpPlanLocationLatitude,_tmpPlanLocationLongitude,_tmpPlanLocationTimezoneId,_tmpPlanLocationTimeZoneMode,_tmpPlanDateIso,_tmpPlanSessionPreset,_tmpPlanTimeRangeStart,_tmpPlanTimeRangeEnd,_tmpPlanEquipmentMode,_tmpPlanEquipmentName,_tmpPlanSelectedTelescopeId,_tmpPlanSelectedBinocularsId,_tmpGenerationCriteriaJson)
        } else {
          // An unknown id yields null, not an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of getListById. It emits null when the row is absent, and emits null again if the
   * row is later deleted.
   */
  public override fun getListByIdFlow(listId: Long): Flow<ObservingListEntity?> {
    val _sql: String = "SELECT * FROM observing_lists WHERE id = ?"
    // The whole observing_lists table is watched, so edits to other lists also cause this query to
    // run again and emit a fresh value.
    return createFlow(__db, false, arrayOf("observing_lists"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // listId is captured once, so every run of the flow queries the same id.
        _stmt.bindLong(_argIndex, listId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfPlanLocationName: Int = getColumnIndexOrThrow(_stmt, "planLocationName")
        val _columnIndexOfPlanLocationLatitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLatitude")
        val _columnIndexOfPlanLocationLongitude: Int =
            getColumnIndexOrThrow(_stmt, "planLocationLongitude")
        val _columnIndexOfPlanLocationTimezoneId: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimezoneId")
        val _columnIndexOfPlanLocationTimeZoneMode: Int =
            getColumnIndexOrThrow(_stmt, "planLocationTimeZoneMode")
        val _columnIndexOfPlanDateIso: Int = getColumnIndexOrThrow(_stmt, "planDateIso")
        val _columnIndexOfPlanSessionPreset: Int = getColumnIndexOrThrow(_stmt, "planSessionPreset")
        val _columnIndexOfPlanTimeRangeStart: Int =
            getColumnIndexOrThrow(_stmt, "planTimeRangeStart")
        val _columnIndexOfPlanTimeRangeEnd: Int = getColumnIndexOrThrow(_stmt, "planTimeRangeEnd")
        val _columnIndexOfPlanEquipmentMode: Int = getColumnIndexOrThrow(_stmt, "planEquipmentMode")
        val _columnIndexOfPlanEquipmentName: Int = getColumnIndexOrThrow(_stmt, "planEquipmentName")
        val _columnIndexOfPlanSelectedTelescopeId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedTelescopeId")
        val _columnIndexOfPlanSelectedBinocularsId: Int =
            getColumnIndexOrThrow(_stmt, "planSelectedBinocularsId")
        val _columnIndexOfGenerationCriteriaJson: Int =
            getColumnIndexOrThrow(_stmt, "generationCriteriaJson")
        val _result: ObservingListEntity?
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
          val _tmpPlanLocationName: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationName)) {
            _tmpPlanLocationName = null
          } else {
            _tmpPlanLocationName = _stmt.getText(_columnIndexOfPlanLocationName)
          }
          val _tmpPlanLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLatitude)) {
            _tmpPlanLocationLatitude = null
          } else {
            _tmpPlanLocationLatitude = _stmt.getDouble(_columnIndexOfPlanLocationLatitude)
          }
          val _tmpPlanLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfPlanLocationLongitude)) {
            _tmpPlanLocationLongitude = null
          } else {
            _tmpPlanLocationLongitude = _stmt.getDouble(_columnIndexOfPlanLocationLongitude)
          }
          val _tmpPlanLocationTimezoneId: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimezoneId)) {
            _tmpPlanLocationTimezoneId = null
          } else {
            _tmpPlanLocationTimezoneId = _stmt.getText(_columnIndexOfPlanLocationTimezoneId)
          }
          val _tmpPlanLocationTimeZoneMode: String?
          if (_stmt.isNull(_columnIndexOfPlanLocationTimeZoneMode)) {
            _tmpPlanLocationTimeZoneMode = null
          } else {
            _tmpPlanLocationTimeZoneMode = _stmt.getText(_columnIndexOfPlanLocationTimeZoneMode)
          }
          val _tmpPlanDateIso: String?
          if (_stmt.isNull(_columnIndexOfPlanDateIso)) {
            _tmpPlanDateIso = null
          } else {
            _tmpPlanDateIso = _stmt.getText(_columnIndexOfPlanDateIso)
          }
          val _tmpPlanSessionPreset: String?
          if (_stmt.isNull(_columnIndexOfPlanSessionPreset)) {
            _tmpPlanSessionPreset = null
          } else {
            _tmpPlanSessionPreset = _stmt.getText(_columnIndexOfPlanSessionPreset)
          }
          val _tmpPlanTimeRangeStart: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeStart)) {
            _tmpPlanTimeRangeStart = null
          } else {
            _tmpPlanTimeRangeStart = _stmt.getText(_columnIndexOfPlanTimeRangeStart)
          }
          val _tmpPlanTimeRangeEnd: String?
          if (_stmt.isNull(_columnIndexOfPlanTimeRangeEnd)) {
            _tmpPlanTimeRangeEnd = null
          } else {
            _tmpPlanTimeRangeEnd = _stmt.getText(_columnIndexOfPlanTimeRangeEnd)
          }
          val _tmpPlanEquipmentMode: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentMode)) {
            _tmpPlanEquipmentMode = null
          } else {
            _tmpPlanEquipmentMode = _stmt.getText(_columnIndexOfPlanEquipmentMode)
          }
          val _tmpPlanEquipmentName: String?
          if (_stmt.isNull(_columnIndexOfPlanEquipmentName)) {
            _tmpPlanEquipmentName = null
          } else {
            _tmpPlanEquipmentName = _stmt.getText(_columnIndexOfPlanEquipmentName)
          }
          val _tmpPlanSelectedTelescopeId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedTelescopeId)) {
            _tmpPlanSelectedTelescopeId = null
          } else {
            _tmpPlanSelectedTelescopeId = _stmt.getLong(_columnIndexOfPlanSelectedTelescopeId)
          }
          val _tmpPlanSelectedBinocularsId: Long?
          if (_stmt.isNull(_columnIndexOfPlanSelectedBinocularsId)) {
            _tmpPlanSelectedBinocularsId = null
          } else {
            _tmpPlanSelectedBinocularsId = _stmt.getLong(_columnIndexOfPlanSelectedBinocularsId)
          }
          val _tmpGenerationCriteriaJson: String?
          if (_stmt.isNull(_columnIndexOfGenerationCriteriaJson)) {
            _tmpGenerationCriteriaJson = null
          } else {
            _tmpGenerationCriteriaJson = _stmt.getText(_columnIndexOfGenerationCriteriaJson)
          }
          _result =
              ObservingListEntity(_tmpId,_tmpName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortOrder,_tmpPlanLocationName,_tmpPlanLocationLatitude,_tmpPlanLocationLongitude,_tmpPlanLocationTimezoneId,_tmpPlanLocationTimeZoneMode,_tmpPlanDateIso,_tmpPlanSessionPreset,_tmpPlanTimeRangeStart,_tmpPlanTimeRangeEnd,_tmpPlanEquipmentMode,_tmpPlanEquipmentName,_tmpPlanSelectedTelescopeId,_tmpPlanSelectedBinocularsId,_tmpGenerationCriteriaJson)
        } else {
          // A deleted or unknown list makes the flow emit null; the flow neither completes nor
          // fails.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Counts rows of observing_list_items for the id as a read-only call. Only that table is
   * queried, so an id with no matching list also gives 0.
   */
  public override suspend fun getItemCount(listId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM observing_list_items WHERE listId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, listId)
        val _result: Int
        // COUNT(*) always produces one row, so the else branch is a fallback that returns 0.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is read by position because the aggregate has no named column to look up. The
          // long count is narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Reports no type converters, which matches every column above being bound and read as long,
   * double or text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
