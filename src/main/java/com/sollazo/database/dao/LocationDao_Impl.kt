/*
 * Carries out the location queries over Room's connection API. Inserts, updates and deletes run
 * through adapters created once in the initializer and executed by performSuspending as writable
 * calls inside a transaction; the single insert also returns the row id SQLite assigns or reuses.
 * The list and search queries are Flows from createFlow that re-run after any write to locations,
 * while the coordinate lookup is a one-shot read-only call. Each reader resolves column positions
 * by name before stepping and converts NULL text columns to Kotlin null.
 */
package com.sollazo.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.sollazo.database.entity.LocationEntity

import kotlinx.coroutines.flow.Flow

class LocationDao_Impl(
    __db: RoomDatabase,
) : LocationDao {
    /**
     * Handle used by every method to obtain connections.
     */
    private val __db: RoomDatabase

    /**
     * Shared by insertLocation and insertLocations.
     */
    private val __insertAdapterOfLocationEntity: EntityInsertAdapter<LocationEntity>

    /**
     * Delete adapter keyed on id alone.
     */
    private val __deleteAdapterOfLocationEntity: EntityDeleteOrUpdateAdapter<LocationEntity>

    /**
     * Update adapter that rewrites all columns of the row with the entity's id.
     */
    private val __updateAdapterOfLocationEntity: EntityDeleteOrUpdateAdapter<LocationEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfLocationEntity =
            object : EntityInsertAdapter<LocationEntity>() {
                // nullif(?, 0) turns an id of 0 into NULL, so a location whose id is 0 receives a
                // key generated by SQLite instead of being stored under 0; any other id is used as
                // given and, through REPLACE, overwrites the row with that id.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `locations` (`id`,`latitude`,`longitude`,`altitude`,`name`,`city`,`country`,`time_zone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: LocationEntity,
                ) {
                    // Position 1 feeds the nullif above, so the entity's id is bound even when it
                    // is 0.
                    statement.bindLong(1, entity.id)
                    // Latitude, longitude and altitude are non-null Doubles and are always bound
                    // as numbers.
                    statement.bindDouble(2, entity.latitude)
                    statement.bindDouble(3, entity.longitude)
                    statement.bindDouble(4, entity.altitude)
                    val _tmpName: String? = entity.name
                    // Optional text fields bind SQL NULL when absent, which keeps them out of LIKE
                    // matches in searchLocations.
                    if (_tmpName == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpName)
                    }
                    val _tmpCity: String? = entity.city
                    if (_tmpCity == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpCity)
                    }
                    val _tmpCountry: String? = entity.country
                    if (_tmpCountry == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpCountry)
                    }
                    val _tmpTimeZone: String? = entity.timeZone
                    if (_tmpTimeZone == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpTimeZone)
                    }
                }
            }
        this.__deleteAdapterOfLocationEntity =
            object : EntityDeleteOrUpdateAdapter<LocationEntity>() {
                protected override fun createQuery(): String = "DELETE FROM `locations` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: LocationEntity,
                ) {
                    // Only id is bound; an id with no row deletes nothing and raises no error.
                    statement.bindLong(1, entity.id)
                }
            }
        this.__updateAdapterOfLocationEntity =
            object : EntityDeleteOrUpdateAdapter<LocationEntity>() {
                // OR ABORT raises an error and undoes this statement's change on a constraint
                // failure instead of replacing rows.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `locations` SET `id` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`name` = ?,`city` = ?,`country` = ?,`time_zone` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: LocationEntity,
                ) {
                    statement.bindLong(1, entity.id)
                    statement.bindDouble(2, entity.latitude)
                    statement.bindDouble(3, entity.longitude)
                    statement.bindDouble(4, entity.altitude)
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpName)
                    }
                    val _tmpCity: String? = entity.city
                    if (_tmpCity == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpCity)
                    }
                    val _tmpCountry: String? = entity.country
                    if (_tmpCountry == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpCountry)
                    }
                    val _tmpTimeZone: String? = entity.timeZone
                    if (_tmpTimeZone == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpTimeZone)
                    }
                    // Position 9 is the WHERE id; since position 1 writes the same id back, the
                    // key is unchanged, and an id with no row updates nothing. Unlike the insert,
                    // no nullif is applied here.
                    statement.bindLong(9, entity.id)
                }
            }
    }

    /**
     * insertAndReturnId returns SQLite's row id for the inserted row: inserting id 0 returns the
     * newly generated id, while inserting id 7 replaces row 7 and returns 7.
     */
    public override suspend fun insertLocation(location: LocationEntity): Long {
        // Writable and transactional, as in all write methods of this class.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLocationEntity.insertAndReturnId(_connection, location)
        }
    }

    /**
     * One transaction covers the whole list, so a failure part way leaves none of it written; ids
     * generated for entries with id 0 are not returned.
     */
    public override suspend fun insertLocations(locations: List<LocationEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLocationEntity.insert(_connection, locations)
        }
    }

    /**
     * The changed-row count from handle is dropped, so callers cannot tell whether the id existed.
     */
    public override suspend fun updateLocation(location: LocationEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfLocationEntity.handle(_connection, location)
        }
    }

    /**
     * Removes the row with the entity's id; the other fields need not match the stored row.
     */
    public override suspend fun deleteLocation(location: LocationEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfLocationEntity.handle(_connection, location)
        }
    }

    /**
     * Removes every location; open Flows over the table then emit an empty list.
     */
    public override suspend fun deleteAllLocations() {
        val _sql: String = "DELETE FROM locations"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step executes the DELETE, which produces no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits all locations by name, NULL names first under SQLite's ascending order, and re-emits
     * after each write to locations.
     */
    public override fun getAllLocations(): Flow<List<LocationEntity>> {
        val _sql: String = "SELECT * FROM locations ORDER BY name ASC"
        // false runs the query outside a transaction; the array names the only table whose changes
        // trigger a re-run.
        return createFlow(__db, false, arrayOf("locations")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Positions are resolved once before the loop and reused for each row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
                val _result: MutableList<LocationEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LocationEntity
                    val _tmpId: Long
                    // id and the three coordinates are read without isNull checks because the
                    // entity declares them non-null.
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpLatitude: Double
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    val _tmpAltitude: Double
                    _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
                    // name, city, country and time_zone may be NULL and map to Kotlin null.
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpTimeZone: String?
                    if (_stmt.isNull(_columnIndexOfTimeZone)) {
                        _tmpTimeZone = null
                    } else {
                        _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                    }
                    _item =
                        LocationEntity(
                            id = _tmpId,
                            latitude = _tmpLatitude,
                            longitude = _tmpLongitude,
                            altitude = _tmpAltitude,
                            name = _tmpName,
                            city = _tmpCity,
                            country = _tmpCountry,
                            timeZone = _tmpTimeZone,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The same query is tested against name, city and country; a row matching any of them appears
     * once. With query "ber", a row whose city contains "Ber" matches because SQLite's LIKE
     * ignores ASCII case by default.
     */
    public override fun searchLocations(query: String): Flow<List<LocationEntity>> {
        val _sql: String =
            "SELECT * FROM locations WHERE name LIKE '%' || ? || '%' OR city LIKE '%' || ? || '%' OR country LIKE '%' || ? || '%' ORDER BY name ASC"
        // Re-runs after any write to locations, even writes that leave the search result
        // unchanged.
        return createFlow(__db, false, arrayOf("locations")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, query)
                // Each of the three placeholders must be bound; SQLite treats an unbound one as
                // NULL, which would make that column's test never match.
                _argIndex = 2
                _stmt.bindText(_argIndex, query)
                _argIndex = 3
                _stmt.bindText(_argIndex, query)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
                val _result: MutableList<LocationEntity> = mutableListOf()
                // An empty match set leaves the loop at once, and the Flow emits an empty list.
                while (_stmt.step()) {
                    val _item: LocationEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpLatitude: Double
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    val _tmpAltitude: Double
                    _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpTimeZone: String?
                    if (_stmt.isNull(_columnIndexOfTimeZone)) {
                        _tmpTimeZone = null
                    } else {
                        _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                    }
                    _item =
                        LocationEntity(
                            id = _tmpId,
                            latitude = _tmpLatitude,
                            longitude = _tmpLongitude,
                            altitude = _tmpAltitude,
                            name = _tmpName,
                            city = _tmpCity,
                            country = _tmpCountry,
                            timeZone = _tmpTimeZone,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Finds a stored location near the given point: each coordinate must differ by less than
     * 0.0001. A stored latitude of 10.00000 matches a query of 10.00005 (difference 0.00005) but
     * not 10.00020 (difference 0.0002). Only the first stepped row is returned when several lie
     * within the box, and none gives null.
     */
    public override suspend fun getLocationByCoordinates(
        latitude: Double,
        longitude: Double,
    ): LocationEntity? {
        val _sql: String =
            "SELECT * FROM locations WHERE ABS(latitude - ?) < 0.0001 AND ABS(longitude - ?) < 0.0001"
        // A one-shot read-only call with no Flow, so later changes are not seen.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Latitude goes to the first ? and longitude to the second, matching their order
                // in the SQL.
                _stmt.bindDouble(_argIndex, latitude)
                _argIndex = 2
                _stmt.bindDouble(_argIndex, longitude)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
                val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "time_zone")
                val _result: LocationEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpLatitude: Double
                    _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                    val _tmpAltitude: Double
                    _tmpAltitude = _stmt.getDouble(_columnIndexOfAltitude)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                    }
                    val _tmpTimeZone: String?
                    if (_stmt.isNull(_columnIndexOfTimeZone)) {
                        _tmpTimeZone = null
                    } else {
                        _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
                    }
                    _result =
                        LocationEntity(
                            id = _tmpId,
                            latitude = _tmpLatitude,
                            longitude = _tmpLongitude,
                            altitude = _tmpAltitude,
                            name = _tmpName,
                            city = _tmpCity,
                            country = _tmpCountry,
                            timeZone = _tmpTimeZone,
                        )
                } else {
                    // No stored location within the tolerance gives null.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object
}
