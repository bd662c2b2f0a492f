/*
 * Carries out the celestial object queries over Room's connection API. Writes go through three
 * adapters built once in the initializer, an insert-or-replace adapter and delete and update
 * adapters keyed on id, each run by performSuspending as a writable call inside a transaction.
 * List queries are built with createFlow over the celestial_objects table, so each collector
 * re-runs the SQL and receives a fresh list after that table changes, while the lookup by id runs
 * once as a read-only suspend call. Every reader resolves column positions by name before stepping
 * and maps nullable columns through an isNull check.
 */
package com.sollazo.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.sollazo.database.entity.CelestialObjectEntity

import kotlinx.coroutines.flow.Flow

class CelestialObjectDao_Impl(
    __db: RoomDatabase,
) : CelestialObjectDao {
    /**
     * Handle passed to performSuspending and createFlow by every method.
     */
    private val __db: RoomDatabase

    /**
     * Created once and reused for both the single and the list insert.
     */
    private val __insertAdapterOfCelestialObjectEntity: EntityInsertAdapter<CelestialObjectEntity>

    /**
     * Deletes by id only; the other fields of the passed entity are ignored.
     */
    private val __deleteAdapterOfCelestialObjectEntity: EntityDeleteOrUpdateAdapter<CelestialObjectEntity>

    /**
     * Rewrites every column of the row whose id matches the passed entity.
     */
    private val __updateAdapterOfCelestialObjectEntity: EntityDeleteOrUpdateAdapter<CelestialObjectEntity>

    init {
        this.__db = __db
        // The adapters only supply SQL and bind values; the methods below run them on the
        // connection they obtain.
        this.__insertAdapterOfCelestialObjectEntity =
            object : EntityInsertAdapter<CelestialObjectEntity>() {
                // The INSERT names every column, so the bind positions below must follow this list
                // rather than the table's declaration order.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `celestial_objects` (`id`,`name`,`type`,`right_ascension`,`declination`,`epoch`,`magnitude`,`description`,`constellation`) VALUES (?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CelestialObjectEntity,
                ) {
                    // Positions 1 to 9 follow the column list in the INSERT text, so adding a
                    // column means extending both the list and these binds in the same order.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.name)
                    statement.bindText(3, entity.type)
                    // Coordinates and epoch are non-null Doubles bound directly, so this adapter
                    // never stores them as NULL.
                    statement.bindDouble(4, entity.rightAscension)
                    statement.bindDouble(5, entity.declination)
                    statement.bindDouble(6, entity.epoch)
                    // Copied to a local so the null check and the bind read the same value.
                    val _tmpMagnitude: Double? = entity.magnitude
                    // A null magnitude is bound as SQL NULL, which later keeps the object out of
                    // getVisibleObjects because a comparison with NULL is never true.
                    if (_tmpMagnitude == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindDouble(7, _tmpMagnitude)
                    }
                    val _tmpDescription: String? = entity.description
                    if (_tmpDescription == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpDescription)
                    }
                    val _tmpConstellation: String? = entity.constellation
                    if (_tmpConstellation == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpConstellation)
                    }
                }
            }
        this.__deleteAdapterOfCelestialObjectEntity =
            object : EntityDeleteOrUpdateAdapter<CelestialObjectEntity>() {
                protected override fun createQuery(): String =
                    "DELETE FROM `celestial_objects` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CelestialObjectEntity,
                ) {
                    // Only the id is bound; when no row has that id the delete removes nothing and
                    // raises no error.
                    statement.bindText(1, entity.id)
                }
            }
        this.__updateAdapterOfCelestialObjectEntity =
            object : EntityDeleteOrUpdateAdapter<CelestialObjectEntity>() {
                // OR ABORT makes a constraint failure raise an error and undo this statement's
                // change, instead of replacing rows as the insert does.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `celestial_objects` SET `id` = ?,`name` = ?,`type` = ?,`right_ascension` = ?,`declination` = ?,`epoch` = ?,`magnitude` = ?,`description` = ?,`constellation` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CelestialObjectEntity,
                ) {
                    // Positions 1 to 9 set every column, including id, to the entity's values.
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.name)
                    statement.bindText(3, entity.type)
                    statement.bindDouble(4, entity.rightAscension)
                    statement.bindDouble(5, entity.declination)
                    statement.bindDouble(6, entity.epoch)
                    // Null handling matches the insert adapter: absent optional fields become SQL
                    // NULL.
                    val _tmpMagnitude: Double? = entity.magnitude
                    if (_tmpMagnitude == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindDouble(7, _tmpMagnitude)
                    }
                    val _tmpDescription: String? = entity.description
                    if (_tmpDescription == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpDescription)
                    }
                    val _tmpConstellation: String? = entity.constellation
                    if (_tmpConstellation == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpConstellation)
                    }
                    // Position 10 is the WHERE id; because position 1 writes the same id back, the
                    // key never changes, and an entity whose id has no row updates nothing.
                    statement.bindText(10, entity.id)
                }
            }
    }

    /**
     * Writable (isReadOnly false) and wrapped in a transaction (inTransaction true), as are all
     * the write methods here.
     */
    public override suspend fun insertCelestialObject(celestialObject: CelestialObjectEntity) {
        // With REPLACE an existing row with the same id is deleted before the new one is written,
        // and no error is raised.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCelestialObjectEntity.insert(_connection, celestialObject)
        }
    }

    /**
     * All objects are inserted inside one transaction, so if one insert throws the whole batch is
     * rolled back; an empty list writes nothing.
     */
    public override suspend fun insertCelestialObjects(celestialObjects: List<CelestialObjectEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfCelestialObjectEntity.insert(_connection, celestialObjects)
        }
    }

    /**
     * handle returns the number of rows changed, which is discarded here, so a missing id goes
     * unreported.
     */
    public override suspend fun updateCelestialObject(celestialObject: CelestialObjectEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfCelestialObjectEntity.handle(_connection, celestialObject)
        }
    }

    /**
     * Removes the row whose id equals celestialObject.id; the rest of the entity need not match
     * the stored row.
     */
    public override suspend fun deleteCelestialObject(celestialObject: CelestialObjectEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfCelestialObjectEntity.handle(_connection, celestialObject)
        }
    }

    /**
     * Deletes every row; open Flows over celestial_objects then re-query and emit an empty list.
     */
    public override suspend fun deleteAllCelestialObjects() {
        val _sql: String = "DELETE FROM celestial_objects"
        // Runs as a write inside a transaction, like the adapter-based methods.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE yields no rows, so a single step runs it to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the full table sorted by name and re-emits after each write to celestial_objects; the
     * false argument runs each query outside a transaction.
     */
    public override fun getAllCelestialObjects(): Flow<List<CelestialObjectEntity>> {
        val _sql: String = "SELECT * FROM celestial_objects ORDER BY name ASC"
        // The array names the tables Room watches for this Flow; a query reading another table
        // would need that table listed too.
        return createFlow(__db, false, arrayOf("celestial_objects")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Positions are resolved once per run, before the loop, and reused for every row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfRightAscension: Int =
                    getColumnIndexOrThrow(_stmt, "right_ascension")
                val _columnIndexOfDeclination: Int = getColumnIndexOrThrow(_stmt, "declination")
                val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
                val _columnIndexOfMagnitude: Int = getColumnIndexOrThrow(_stmt, "magnitude")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfConstellation: Int = getColumnIndexOrThrow(_stmt, "constellation")
                val _result: MutableList<CelestialObjectEntity> = mutableListOf()
                // Each step advances to the next sorted row; an empty table leaves the loop at
                // once and the Flow emits an empty list.
                while (_stmt.step()) {
                    val _item: CelestialObjectEntity
                    val _tmpId: String
                    // id, name and type are read without an isNull check because the entity
                    // declares them non-null.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpRightAscension: Double
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                    val _tmpDeclination: Double
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                    val _tmpEpoch: Double
                    _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                    // Magnitude, description and constellation may be NULL in the table and map to
                    // Kotlin null.
                    val _tmpMagnitude: Double?
                    if (_stmt.isNull(_columnIndexOfMagnitude)) {
                        _tmpMagnitude = null
                    } else {
                        _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpConstellation: String?
                    if (_stmt.isNull(_columnIndexOfConstellation)) {
                        _tmpConstellation = null
                    } else {
                        _tmpConstellation = _stmt.getText(_columnIndexOfConstellation)
                    }
                    // Named arguments tie each value to its entity field regardless of parameter
                    // order.
                    _item =
                        CelestialObjectEntity(
                            id = _tmpId,
                            name = _tmpName,
                            type = _tmpType,
                            rightAscension = _tmpRightAscension,
                            declination = _tmpDeclination,
                            epoch = _tmpEpoch,
                            magnitude = _tmpMagnitude,
                            description = _tmpDescription,
                            constellation = _tmpConstellation,
                        )
                    _result.add(_item)
                }
                // The list is the block's result, which createFlow emits to collectors.
                _result
            } finally {
                // Closing in finally frees the statement even when a column lookup throws.
                _stmt.close()
            }
        }
    }

    /**
     * Filters by equality on type using the column's collation, which under SQLite's default
     * BINARY collation is case-sensitive.
     */
    public override fun getCelestialObjectsByType(type: String): Flow<List<CelestialObjectEntity>> {
        val _sql: String = "SELECT * FROM celestial_objects WHERE type = ? ORDER BY name ASC"
        // Watches the same table as getAllCelestialObjects, so a write to any row re-runs this
        // filtered query even when no row of that type changed.
        return createFlow(__db, false, arrayOf("celestial_objects")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The type is bound as text to the single ?, so the SQL text stays the same
                // between calls.
                _stmt.bindText(_argIndex, type)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfRightAscension: Int =
                    getColumnIndexOrThrow(_stmt, "right_ascension")
                val _columnIndexOfDeclination: Int = getColumnIndexOrThrow(_stmt, "declination")
                val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
                val _columnIndexOfMagnitude: Int = getColumnIndexOrThrow(_stmt, "magnitude")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfConstellation: Int = getColumnIndexOrThrow(_stmt, "constellation")
                val _result: MutableList<CelestialObjectEntity> = mutableListOf()
                // Mapping is identical to getAllCelestialObjects; only the SQL and its binding
                // differ.
                while (_stmt.step()) {
                    val _item: CelestialObjectEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpRightAscension: Double
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                    val _tmpDeclination: Double
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                    val _tmpEpoch: Double
                    _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                    val _tmpMagnitude: Double?
                    if (_stmt.isNull(_columnIndexOfMagnitude)) {
                        _tmpMagnitude = null
                    } else {
                        _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpConstellation: String?
                    if (_stmt.isNull(_columnIndexOfConstellation)) {
                        _tmpConstellation = null
                    } else {
                        _tmpConstellation = _stmt.getText(_columnIndexOfConstellation)
                    }
                    _item =
                        CelestialObjectEntity(
                            id = _tmpId,
                            name = _tmpName,
                            type = _tmpType,
                            rightAscension = _tmpRightAscension,
                            declination = _tmpDeclination,
                            epoch = _tmpEpoch,
                            magnitude = _tmpMagnitude,
                            description = _tmpDescription,
                            constellation = _tmpConstellation,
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
     * Returns objects whose magnitude is at most maxMagnitude, lowest value first: with
     * maxMagnitude 6.0, rows of 6.0 and -1.5 are kept, a row of 6.5 is dropped, and rows with NULL
     * magnitude never appear.
     */
    public override fun getVisibleObjects(maxMagnitude: Double): Flow<List<CelestialObjectEntity>> {
        val _sql: String =
            "SELECT * FROM celestial_objects WHERE magnitude <= ? ORDER BY magnitude ASC"
        // Re-emits after every write to celestial_objects; the threshold stays the one passed when
        // the Flow was created.
        return createFlow(__db, false, arrayOf("celestial_objects")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindDouble(_argIndex, maxMagnitude)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfRightAscension: Int =
                    getColumnIndexOrThrow(_stmt, "right_ascension")
                val _columnIndexOfDeclination: Int = getColumnIndexOrThrow(_stmt, "declination")
                val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
                val _columnIndexOfMagnitude: Int = getColumnIndexOrThrow(_stmt, "magnitude")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfConstellation: Int = getColumnIndexOrThrow(_stmt, "constellation")
                val _result: MutableList<CelestialObjectEntity> = mutableListOf()
                // Rows arrive from SQLite already in ascending magnitude order, and the list keeps
                // that order.
                while (_stmt.step()) {
                    val _item: CelestialObjectEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpRightAscension: Double
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                    val _tmpDeclination: Double
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                    val _tmpEpoch: Double
                    _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                    val _tmpMagnitude: Double?
                    if (_stmt.isNull(_columnIndexOfMagnitude)) {
                        _tmpMagnitude = null
                    } else {
                        _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpConstellation: String?
                    if (_stmt.isNull(_columnIndexOfConstellation)) {
                        _tmpConstellation = null
                    } else {
                        _tmpConstellation = _stmt.getText(_columnIndexOfConstellation)
                    }
                    _item =
                        CelestialObjectEntity(
                            id = _tmpId,
                            name = _tmpName,
                            type = _tmpType,
                            rightAscension = _tmpRightAscension,
                            declination = _tmpDeclination,
                            epoch = _tmpEpoch,
                            magnitude = _tmpMagnitude,
                            description = _tmpDescription,
                            constellation = _tmpConstellation,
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
     * The same query string is matched against name and id; a row matching either appears once,
     * sorted by name. An empty query matches every row, since '%%' matches any non-null text.
     */
    public override fun searchCelestialObjects(query: String): Flow<List<CelestialObjectEntity>> {
        val _sql: String =
            "SELECT * FROM celestial_objects WHERE name LIKE '%' || ? || '%' OR id LIKE '%' || ? || '%' ORDER BY name ASC"
        // The Flow re-runs this search after any write to celestial_objects.
        return createFlow(__db, false, arrayOf("celestial_objects")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, query)
                // Both placeholders need their own binding even though they take the same value;
                // SQLite treats an unbound one as NULL, which would match nothing.
                _argIndex = 2
                _stmt.bindText(_argIndex, query)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfRightAscension: Int =
                    getColumnIndexOrThrow(_stmt, "right_ascension")
                val _columnIndexOfDeclination: Int = getColumnIndexOrThrow(_stmt, "declination")
                val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
                val _columnIndexOfMagnitude: Int = getColumnIndexOrThrow(_stmt, "magnitude")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfConstellation: Int = getColumnIndexOrThrow(_stmt, "constellation")
                val _result: MutableList<CelestialObjectEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CelestialObjectEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpRightAscension: Double
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                    val _tmpDeclination: Double
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                    val _tmpEpoch: Double
                    _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                    val _tmpMagnitude: Double?
                    if (_stmt.isNull(_columnIndexOfMagnitude)) {
                        _tmpMagnitude = null
                    } else {
                        _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpConstellation: String?
                    if (_stmt.isNull(_columnIndexOfConstellation)) {
                        _tmpConstellation = null
                    } else {
                        _tmpConstellation = _stmt.getText(_columnIndexOfConstellation)
                    }
                    _item =
                        CelestialObjectEntity(
                            id = _tmpId,
                            name = _tmpName,
                            type = _tmpType,
                            rightAscension = _tmpRightAscension,
                            declination = _tmpDeclination,
                            epoch = _tmpEpoch,
                            magnitude = _tmpMagnitude,
                            description = _tmpDescription,
                            constellation = _tmpConstellation,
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
     * One-shot read by id: read-only, no transaction and no Flow, so later changes are not
     * observed.
     */
    public override suspend fun getCelestialObjectById(id: String): CelestialObjectEntity? {
        val _sql: String = "SELECT * FROM celestial_objects WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound as text; an id that matches no row leaves step false and the
                // method returns null.
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfRightAscension: Int =
                    getColumnIndexOrThrow(_stmt, "right_ascension")
                val _columnIndexOfDeclination: Int = getColumnIndexOrThrow(_stmt, "declination")
                val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
                val _columnIndexOfMagnitude: Int = getColumnIndexOrThrow(_stmt, "magnitude")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfConstellation: Int = getColumnIndexOrThrow(_stmt, "constellation")
                // Only the first stepped row is mapped; no row gives null.
                val _result: CelestialObjectEntity?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpRightAscension: Double
                    _tmpRightAscension = _stmt.getDouble(_columnIndexOfRightAscension)
                    val _tmpDeclination: Double
                    _tmpDeclination = _stmt.getDouble(_columnIndexOfDeclination)
                    val _tmpEpoch: Double
                    _tmpEpoch = _stmt.getDouble(_columnIndexOfEpoch)
                    val _tmpMagnitude: Double?
                    if (_stmt.isNull(_columnIndexOfMagnitude)) {
                        _tmpMagnitude = null
                    } else {
                        _tmpMagnitude = _stmt.getDouble(_columnIndexOfMagnitude)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpConstellation: String?
                    if (_stmt.isNull(_columnIndexOfConstellation)) {
                        _tmpConstellation = null
                    } else {
                        _tmpConstellation = _stmt.getText(_columnIndexOfConstellation)
                    }
                    _result =
                        CelestialObjectEntity(
                            id = _tmpId,
                            name = _tmpName,
                            type = _tmpType,
                            rightAscension = _tmpRightAscension,
                            declination = _tmpDeclination,
                            epoch = _tmpEpoch,
                            magnitude = _tmpMagnitude,
                            description = _tmpDescription,
                            constellation = _tmpConstellation,
                        )
                } else {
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
