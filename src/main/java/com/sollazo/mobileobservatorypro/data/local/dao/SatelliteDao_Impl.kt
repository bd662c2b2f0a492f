/*
 * Stores and reads satellite rows in the satellites table through Room's connection API. Writes go
 * through one INSERT OR REPLACE adapter or through execute, both run as write transactions. Entity
 * reads go through queryList and readRows, which map all nine columns. Single values such as
 * counts and maxima go through queryLong. Every query argument passes through bindAll, so a
 * SatelliteType is bound as the same converter text that the insert adapter stores, and WHERE
 * satelliteType = ? matches inserted rows.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.sollazo.mobileobservatorypro.data.local.converter.SatelliteTypeConverter
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType

/**
 * Room implementation of SatelliteDao over the `satellites` table. The queries are the ones the
 * query lambdas (unnamed.Satellite*Query*) carry; inserts replace a row with the same
 * NORAD number. Writes run in a transaction, reads on a read-only connection.
 */
class SatelliteDao_Impl(
    private val __db: RoomDatabase,
) : SatelliteDao {
    /**
     * A single converter instance serves both directions, turning types into stored text and text
     * back into types.
     */
    @JvmField
    val converters = SatelliteTypeConverter()

    /**
     * The column order in createQuery must match bind positions 1 to 9 below.
     */
    private val insertAdapter: EntityInsertAdapter<SatelliteEntity> = object : EntityInsertAdapter<SatelliteEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `satellites` (`noradId`,`name`,`line1`,`line2`,`satelliteType`,`epochYear`,`epochDay`,`lastUpdated`,`standard_magnitude`) VALUES (?,?,?,?,?,?,?,?,?)"

        // standardMagnitude is widened to double here and narrowed back to Float in readRows.
        override fun bind(statement: SQLiteStatement, entity: SatelliteEntity) {
            statement.bindLong(1, entity.noradId.toLong())
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.line1)
            statement.bindText(4, entity.line2)
            // The stored text comes from fromSatelliteType, the same conversion bindAll uses for
            // type filters.
            statement.bindText(5, converters.fromSatelliteType(entity.satelliteType))
            statement.bindLong(6, entity.epochYear.toLong())
            statement.bindDouble(7, entity.epochDay)
            statement.bindLong(8, entity.lastUpdated)
            statement.bindDouble(9, entity.standardMagnitude.toDouble())
        }
    }

    /** Runs sql with args bound in order (Int, Long, String) and maps every row. */
    private suspend fun queryList(sql: String, vararg args: Any): List<SatelliteEntity> =
        performSuspending(__db, true, false) { connection -> readRows(connection, sql, args) }

    /**
     * Columns are found by name, so the column order of SELECT * does not matter. All nine must be
     * present, though, so a query selecting fewer columns would throw here; that is why
     * getAllNoradIds reads its rows itself.
     */
    private fun readRows(connection: SQLiteConnection, sql: String, args: Array<out Any>): List<SatelliteEntity> {
        val statement = connection.prepare(sql)
        try {
            bindAll(statement, args)
            val noradId = getColumnIndexOrThrow(statement, "noradId")
            val name = getColumnIndexOrThrow(statement, "name")
            val line1 = getColumnIndexOrThrow(statement, "line1")
            val line2 = getColumnIndexOrThrow(statement, "line2")
            val satelliteType = getColumnIndexOrThrow(statement, "satelliteType")
            val epochYear = getColumnIndexOrThrow(statement, "epochYear")
            val epochDay = getColumnIndexOrThrow(statement, "epochDay")
            val lastUpdated = getColumnIndexOrThrow(statement, "lastUpdated")
            val magnitude = getColumnIndexOrThrow(statement, "standard_magnitude")
            val rows = ArrayList<SatelliteEntity>()
            while (statement.step()) {
                rows.add(
                    SatelliteEntity(
                        statement.getLong(noradId).toInt(),
                        statement.getText(name),
                        statement.getText(line1),
                        statement.getText(line2),
                        converters.toSatelliteType(statement.getText(satelliteType)),
                        statement.getLong(epochYear).toInt(),
                        statement.getDouble(epochDay),
                        statement.getLong(lastUpdated),
                        statement.getDouble(magnitude).toFloat(),
                    ),
                )
            }
            return rows
        } finally {
            statement.close()
        }
    }

    /**
     * Int and Long bind as integers and SatelliteType as converter text. Anything else binds as
     * toString() text; for example, a search term String binds unchanged.
     */
    private fun bindAll(statement: SQLiteStatement, args: Array<out Any>) {
        args.forEachIndexed { i, arg ->
            when (arg) {
                is Int -> statement.bindLong(i + 1, arg.toLong())
                is Long -> statement.bindLong(i + 1, arg)
                is SatelliteType -> statement.bindText(i + 1, converters.fromSatelliteType(arg))
                else -> statement.bindText(i + 1, arg.toString())
            }
        }
    }

    /**
     * Returns null when there is no row or the first column is NULL; for example, MAX over an
     * empty table gives NULL, so the result is null.
     */
    private suspend fun queryLong(sql: String, vararg args: Any): Long? =
        performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                bindAll(statement, args)
                if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }

    /**
     * Opens a write connection in a transaction; a single step() runs the statement, since DELETE
     * returns no rows.
     */
    private suspend fun execute(sql: String, vararg args: Any) {
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                bindAll(statement, args)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** "?,?,?" for n values. */
    private fun placeholders(n: Int) = List(n) { "?" }.joinToString(",")

    /**
     * A row with an existing noradId is replaced rather than rejected.
     */
    override suspend fun insertSatellite(satellite: SatelliteEntity) {
        performSuspending(__db, false, true) { connection -> insertAdapter.insert(connection, satellite) }
    }

    override suspend fun insertSatellites(satellites: List<SatelliteEntity>) {
        performSuspending(__db, false, true) { connection -> insertAdapter.insert(connection, satellites) }
    }

    override suspend fun getSatellitesByType(type: SatelliteType): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE satelliteType = ?", type)

    override suspend fun getAllSatellites(): List<SatelliteEntity> = queryList("SELECT * FROM satellites")

    /**
     * For three types the clause becomes IN (?,?,?), and the spread array binds the types to
     * positions 1 to 3.
     */
    override suspend fun getSatellitesByTypes(types: List<SatelliteType>): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE satelliteType IN (${placeholders(types.size)})", *types.toTypedArray())

    override suspend fun getSatelliteByNoradId(noradId: Int): SatelliteEntity? =
        queryList("SELECT * FROM satellites WHERE noradId = ?", noradId).firstOrNull()

    override suspend fun getISS25544(): SatelliteEntity? =
        queryList("SELECT * FROM satellites WHERE noradId = 25544 LIMIT 1").firstOrNull()

    /**
     * Matches the exact name; getISS25544 above selects by NORAD number instead.
     */
    override suspend fun getISS(): SatelliteEntity? =
        queryList("SELECT * FROM satellites WHERE name = 'ISS (ZARYA)' LIMIT 1").firstOrNull()

    /**
     * Returns at most five rows; SQLite's LIKE ignores case for ASCII letters by default.
     */
    override suspend fun findISSLike(): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE name LIKE '%ISS%' LIMIT 5")

    /**
     * The term is joined into the pattern in SQL, so any % or _ it contains still acts as a
     * wildcard.
     */
    override suspend fun searchSatellitesByName(searchTerm: String): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE name LIKE '%' || ? || '%'", searchTerm)

    /** Starlink satellites whose name carries the given number prefix (STARLINK-<numberRange>...). */
    override suspend fun getStarlinkByRange(numberRange: String): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE name LIKE 'STARLINK-' || ? || '%'", numberRange)

    /** Satellites of the type named STARLINK-<n> with n within the bounds. */
    override suspend fun getStarlinkInRange(type: SatelliteType, minNumber: Int, maxNumber: Int): List<SatelliteEntity> =
        queryList(
            "SELECT * FROM satellites WHERE satelliteType = ? AND name LIKE 'STARLINK-%' AND CAST(SUBSTR(name, 10) AS INTEGER) BETWEEN ? AND ?",
            type, minNumber, maxNumber,
        )

    /**
     * COUNT(*) always returns a row, so the 0 fallback only covers a null from queryLong.
     */
    override suspend fun getSatelliteCountByType(type: SatelliteType): Int =
        (queryLong("SELECT COUNT(*) FROM satellites WHERE satelliteType = ?", type) ?: 0L).toInt()

    override suspend fun getSatelliteCount(): Int = (queryLong("SELECT COUNT(*) FROM satellites") ?: 0L).toInt()

    /**
     * Removes only rows whose stored type text matches the converted type.
     */
    override suspend fun deleteSatellitesByType(type: SatelliteType) =
        execute("DELETE FROM satellites WHERE satelliteType = ?", type)

    /**
     * Null when the table is empty, because MAX returns NULL there.
     */
    override suspend fun getLastUpdateTime(): Long? = queryLong("SELECT MAX(lastUpdated) FROM satellites")

    /**
     * Limit binds to ?1 and offset to ?2. There is no ORDER BY, so which rows fall on a page
     * follows SQLite's row order.
     */
    override suspend fun getSatellitesPaginated(limit: Int, offset: Int): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites LIMIT ? OFFSET ?", limit, offset)

    override suspend fun getSatellitesByTypePaginated(type: SatelliteType, limit: Int, offset: Int): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE satelliteType = ? LIMIT ? OFFSET ?", type, limit, offset)

    /**
     * With two types, positions 1 and 2 hold the types, 3 the limit and 4 the offset.
     */
    override suspend fun getSatellitesByTypesPaginated(types: List<SatelliteType>, limit: Int, offset: Int): List<SatelliteEntity> =
        queryList(
            "SELECT * FROM satellites WHERE satelliteType IN (${placeholders(types.size)}) LIMIT ? OFFSET ?",
            *types.toTypedArray(), limit, offset,
        )

    /**
     * Empties the whole table.
     */
    override suspend fun deleteAllSatellites() = execute("DELETE FROM satellites")

    /**
     * The newest lastUpdated comes first, capped at limit rows.
     */
    override suspend fun getRecentSatellitesByType(type: SatelliteType, limit: Int): List<SatelliteEntity> =
        queryList("SELECT * FROM satellites WHERE satelliteType = ? ORDER BY lastUpdated DESC LIMIT ?", type, limit)

    /**
     * Selects only noradId, so it reads the rows itself instead of using readRows, which would
     * throw on the missing columns.
     */
    override suspend fun getAllNoradIds(): List<Int> =
        performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT noradId FROM satellites")
            try {
                val ids = ArrayList<Int>()
                while (statement.step()) ids.add(statement.getLong(0).toInt())
                ids
            } finally {
                statement.close()
            }
        }
}
