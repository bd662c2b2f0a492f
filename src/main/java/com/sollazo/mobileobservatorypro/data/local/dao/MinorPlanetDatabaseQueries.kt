/*
 * Reads rows from the minor-planet database through raw SQLite statements under Room. queryRows
 * runs readRows on a read-only connection without a transaction. readRows binds the arguments,
 * turns the column names into an index array once, and then hands each stepped row to a mapper.
 * Column lists and mappers come in pairs: ORBIT_COLUMNS with orbitRow, COMET_COLUMNS with
 * cometRow, and METEOR_SHOWER_COLUMNS with meteorShowerRow. A mapper reads the index array by
 * position, so each list's order must match its mapper. countRows is a separate single-value read.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity

/**
 * The row reading shared by the minor-planet database's DAO implementations (minor planets and their
 * p01/m01 sets, comets, meteor showers, interstellar objects). The queries are the ones the
 * query lambdas of those DAOs carry; columns are found by name, arguments bound in order.
 */
internal suspend fun <T> queryRows(db: RoomDatabase, sql: String, args: List<Any>, columns: List<String>, row: (SQLiteStatement, IntArray) -> T): List<T> =
    performSuspending(db, true, false) { connection -> readRows(connection, sql, args, columns, row) }

/**
 * Placeholders are 1-based, so args[0] binds to the first ?. Strings bind as text and Float or
 * Double as double. Every other argument is cast to Number and bound as a long, so a value that is
 * neither a String nor a Number throws.
 */
internal fun <T> readRows(connection: SQLiteConnection, sql: String, args: List<Any>, columns: List<String>, row: (SQLiteStatement, IntArray) -> T): List<T> {
    val statement = connection.prepare(sql)
    try {
        args.forEachIndexed { i, arg ->
            when (arg) {
                is String -> statement.bindText(i + 1, arg)
                is Float, is Double -> statement.bindDouble(i + 1, (arg as Number).toDouble())
                else -> statement.bindLong(i + 1, (arg as Number).toLong())
            }
        }
        // Names are resolved after binding and before the first step, and c[i] follows the order
        // of columns. A name the query does not return throws, so every listed column must be in
        // the SELECT.
        val index = columns.map { getColumnIndexOrThrow(statement, it) }.toIntArray()
        val rows = ArrayList<T>()
        // step() returns false once the rows run out, so an empty result gives an empty list.
        while (statement.step()) rows.add(row(statement, index))
        return rows
    } finally {
        statement.close()
    }
}

/** SELECT COUNT(*) of [table]; 0 for an empty result. */
internal suspend fun countRows(db: RoomDatabase, table: String): Int =
    performSuspending(db, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM $table")
        try {
            // COUNT(*) always yields one row; the else branch only guards against a statement that
            // yields none.
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

/**
 * Checks isNull first so that an SQL NULL becomes null instead of being read as 0.0.
 */
private fun SQLiteStatement.doubleOrNull(i: Int): Double? = if (isNull(i)) null else getDouble(i)

/** The columns of the orbit tables (MinorPlanets, MinorPlanetsp01, MinorPlanetsm01, InterstellarObjects). */
internal val ORBIT_COLUMNS = listOf("ID", "H", "G", "Epoch", "M0", "Perihelion", "Node", "Incl", "e", "n", "a", "Name")

/** One orbit-table row through [make] (the entity's constructor); every column but ID may be null. */
internal fun <T> orbitRow(
    make: (String, Double?, Double?, Double?, Double?, Double?, Double?, Double?, Double?, Double?, Double?, String?) -> T,
): (SQLiteStatement, IntArray) -> T = { s, c ->
    make(
        s.getText(c[0]), s.doubleOrNull(c[1]), s.doubleOrNull(c[2]), s.doubleOrNull(c[3]), s.doubleOrNull(c[4]),
        s.doubleOrNull(c[5]), s.doubleOrNull(c[6]), s.doubleOrNull(c[7]), s.doubleOrNull(c[8]), s.doubleOrNull(c[9]),
        s.doubleOrNull(c[10]), if (s.isNull(c[11])) null else s.getText(c[11]),
    )
}

/**
 * Positions line up with cometRow: Year and Month (c[4], c[5]) are read as ints, the rest as text
 * or double, with no null check on any column.
 */
internal val COMET_COLUMNS = listOf(
    "ID", "Designation", "Name", "OrbitType", "Year", "Month", "Day", "M0", "Perihelion", "Node", "Incl", "e", "q", "magAbs", "magSlope",
)

/**
 * Unlike orbitRow, this reads every column with a non-null getter.
 */
internal val cometRow: (SQLiteStatement, IntArray) -> CometEntity = { s, c ->
    CometEntity(
        s.getText(c[0]), s.getText(c[1]), s.getText(c[2]), s.getText(c[3]), s.getLong(c[4]).toInt(), s.getLong(c[5]).toInt(),
        s.getDouble(c[6]), s.getDouble(c[7]), s.getDouble(c[8]), s.getDouble(c[9]), s.getDouble(c[10]), s.getDouble(c[11]),
        s.getDouble(c[12]), s.getDouble(c[13]), s.getDouble(c[14]),
    )
}

/**
 * Sixteen columns. meteorShowerRow reads positions 0, 6–11 and 15 as ints, 1–5 (the names) as
 * nullable text, and 12–14 as doubles.
 */
internal val METEOR_SHOWER_COLUMNS = listOf(
    "ID", "Name_en", "Name_de", "Name_es", "Name_fr", "Name_it", "m_start", "d_start", "m_end", "d_end", "m_max", "d_max",
    "RA", "DEC", "Velocity", "ZHR",
)

/**
 * The local text and int helpers capture s and c, so they take a position in this list, not a raw
 * column index.
 */
internal val meteorShowerRow: (SQLiteStatement, IntArray) -> MeteorShowerEntity = { s, c ->
    fun text(i: Int) = if (s.isNull(c[i])) null else s.getText(c[i])
    fun int(i: Int) = s.getLong(c[i]).toInt()
    MeteorShowerEntity(
        int(0), text(1), text(2), text(3), text(4), text(5), int(6), int(7), int(8), int(9), int(10), int(11),
        s.getDouble(c[12]), s.getDouble(c[13]), s.getDouble(c[14]), int(15),
    )
}
