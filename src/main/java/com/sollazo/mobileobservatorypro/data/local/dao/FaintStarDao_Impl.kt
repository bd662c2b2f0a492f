/*
 * Runs the faint star queries against the stars and IcoSphereReference tables. Every method hands
 * an SQL string, bind values in placeholder order, a column list and a row mapper from the
 * companion to queryRows; the synchronous lookup hands them to readRows inside performBlocking.
 * The IcoIndex methods build their IN list at call time, with one placeholder per cell index. Full
 * rows go through starRow, the four-column tap queries through tapRow, and sphere references
 * through icoRow.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity

/**
 * Room implementation of FaintStarDao; every query runs read-only, outside a transaction. The SQL
 * is the one the query lambdas carry; rows are read by column name (queryRows).
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class FaintStarDao_Impl(
  private val __db: RoomDatabase,
) : FaintStarDao {

  /**
   * The statement sets no ORDER BY, so rows come in whatever order SQLite returns them.
   */
  public override suspend fun getAllIcoSphereReferences(): List<IcoSphereReferenceEntity> =
      queryRows(__db, "SELECT * FROM IcoSphereReference", emptyList(), ICO_COLUMNS, icoRow)

  /**
   * An ID with no row gives null; if several rows match, only the first is kept.
   */
  public override suspend fun getStarById(id: Int): FaintStarEntity? =
      queryRows(__db, "SELECT * FROM stars WHERE ID = ?", listOf(id), STAR_COLUMNS, starRow).firstOrNull()

  /**
   * Blocks the calling thread inside performBlocking and runs the same SQL and mapper as
   * getStarById on the connection it supplies, so it returns a result without suspending.
   */
  public override fun getStarByIdSync(id: Int): FaintStarEntity? =
      performBlocking(__db, true, false) { connection ->
        readRows(connection, "SELECT * FROM stars WHERE ID = ?", listOf(id), STAR_COLUMNS, starRow).firstOrNull()
      }

  public override suspend fun getStarCount(): Int = countRows(__db, "stars")

  public override suspend fun getStarEntitiesInIcoCells(
    icoIndices: List<Int>,
    magMin: Float,
    magMax: Float,
    limit: Int,
  ): List<FaintStarEntity> {
    val _stringBuilder = StringBuilder("SELECT * FROM stars\n        WHERE IcoIndex IN (")
    // Adds one '?' per cell index, so three indices give "IN (?,?,?)". The bound list then holds
    // six values: the three indices followed by magMin, magMax and limit, in that order.
    appendPlaceholders(_stringBuilder, icoIndices.size)
    _stringBuilder.append(")\n        AND Vmag >= ?\n        AND Vmag <= ?\n        ORDER BY Vmag LIMIT ?")
    return queryRows(__db, _stringBuilder.toString(), icoIndices + listOf(magMin, magMax, limit), STAR_COLUMNS, starRow)
  }

  /**
   * When raMin is greater than raMax the window wraps past zero (raMin 350 and raMax 10 match RA
   * 355 and RA 5 but not RA 180); raMin and raMax repeat because each comparison has its own
   * placeholder.
   */
  public override suspend fun getStarsInCoordinateRange(
    raMin: Float,
    raMax: Float,
    decMin: Float,
    decMax: Float,
    magLimit: Float,
  ): List<FaintStarTapCandidate> =
      queryRows(
        __db,
        "SELECT ID, RA, Dec, Vmag FROM stars\n        WHERE Dec BETWEEN ? AND ?\n        AND (\n            (? <= ? AND RA BETWEEN ? AND ?)\n            OR (? > ? AND (RA >= ? OR RA <= ?))\n        )\n        AND Vmag <= ?",
        listOf(decMin, decMax, raMin, raMax, raMin, raMax, raMin, raMax, raMin, raMax, magLimit),
        TAP_COLUMNS,
        tapRow,
      )

  public override suspend fun getStarsInIcoCells(icoIndices: List<Int>, magLimit: Float):
      List<FaintStarTapCandidate> {
    val _stringBuilder = StringBuilder("SELECT ID, RA, Dec, Vmag FROM stars WHERE IcoIndex IN (")
    appendPlaceholders(_stringBuilder, icoIndices.size)
    // Adds the closing parenthesis and the single magnitude placeholder, so the bound values are
    // the indices followed by magLimit, as passed below.
    val _sql: String = _stringBuilder.append(") AND Vmag <= ").append("?").toString()
    return queryRows(__db, _sql, icoIndices + magLimit, TAP_COLUMNS, tapRow)
  }

  /** One number is matched against HD, HIP and HR alike; brightest first, at most limit rows. */
  public override suspend fun searchByCatalogId(searchInt: Int, limit: Int):
      List<FaintStarEntity> =
      queryRows(__db, "SELECT * FROM stars WHERE\n        HD = ? OR HIP = ? OR HR = ?\n        ORDER BY Vmag LIMIT ?",
          listOf(searchInt, searchInt, searchInt, limit), STAR_COLUMNS, starRow)

  /** Name and MapName use plain LIKE: the caller adds any '%' wildcards. */
  public override suspend fun searchByName(pattern: String, limit: Int): List<FaintStarEntity> =
      queryRows(__db, "SELECT * FROM stars WHERE\n        Name LIKE ? OR MapName LIKE ?\n        ORDER BY Vmag LIMIT ?",
          listOf(pattern, pattern, limit), STAR_COLUMNS, starRow)

  /**
   * Holds the column lists and mappers shared by every query in the class. Each mapper gets an
   * IntArray c and reads its i-th entry as the statement position of the i-th name in the matching
   * column list.
   */
  private companion object {
    // Holds 28 names, and starRow reads c[0] to c[27] in this order. Adding, removing or moving a
    // name means changing starRow and the FaintStarEntity argument order together.
    val STAR_COLUMNS = listOf(
      "ID", "HIP", "HD", "HR", "TYCHO", "Name", "RadVel", "Vmag", "SpecType", "ColorIndex", "RA", "Dec", "RA_PM", "Dec_PM",
      "FlamNo", "Constellation", "Comps", "Var", "VarMin", "VarMax", "Parallax", "errorParallax", "GreekLetter",
      "GreekLetterNo", "MapName", "SpecIndex", "IcoIndex", "TableName",
    )
    // These match the four-column SELECT of getStarsInIcoCells and getStarsInCoordinateRange, and
    // tapRow reads them as c[0] to c[3].
    val TAP_COLUMNS = listOf("ID", "RA", "Dec", "Vmag")
    // icoRow reads these five names in order, as c[0] to c[4].
    val ICO_COLUMNS = listOf("ID", "RA", "Dec", "TableName", "IcoBaseIndex")

    // Nullable readers: a SQL NULL gives null; otherwise the value is narrowed from Long to Int or
    // from Double to Float, and text is returned as it is.
    fun SQLiteStatement.int(i: Int): Int? = if (isNull(i)) null else getLong(i).toInt()
    fun SQLiteStatement.float(i: Int): Float? = if (isNull(i)) null else getDouble(i).toFloat()
    fun SQLiteStatement.text(i: Int): String? = if (isNull(i)) null else getText(i)

    // Arguments go to FaintStarEntity by position. ID, Vmag, RA and Dec (c[0], c[7], c[10], c[11])
    // are read directly into non-null values, and every other column goes through the nullable
    // readers.
    val starRow: (SQLiteStatement, IntArray) -> FaintStarEntity = { s, c ->
      FaintStarEntity(
        s.getLong(c[0]).toInt(), s.int(c[1]), s.int(c[2]), s.int(c[3]), s.text(c[4]), s.text(c[5]), s.float(c[6]),
        s.getDouble(c[7]).toFloat(), s.text(c[8]), s.float(c[9]), s.getDouble(c[10]).toFloat(), s.getDouble(c[11]).toFloat(),
        s.float(c[12]), s.float(c[13]), s.int(c[14]), s.text(c[15]), s.text(c[16]), s.text(c[17]), s.float(c[18]),
        s.float(c[19]), s.float(c[20]), s.float(c[21]), s.text(c[22]), s.text(c[23]), s.text(c[24]), s.int(c[25]),
        s.int(c[26]), s.text(c[27]),
      )
    }
    // All four columns are read directly, with no null handling.
    val tapRow: (SQLiteStatement, IntArray) -> FaintStarTapCandidate = { s, c ->
      FaintStarTapCandidate(s.getLong(c[0]).toInt(), s.getDouble(c[1]).toFloat(), s.getDouble(c[2]).toFloat(), s.getDouble(c[3]).toFloat())
    }
    // ID, RA and Dec are read directly; TableName and IcoBaseIndex go through the nullable
    // readers.
    val icoRow: (SQLiteStatement, IntArray) -> IcoSphereReferenceEntity = { s, c ->
      IcoSphereReferenceEntity(s.getLong(c[0]).toInt(), s.getDouble(c[1]).toFloat(), s.getDouble(c[2]).toFloat(), s.text(c[3]), s.int(c[4]))
    }
  }
}
