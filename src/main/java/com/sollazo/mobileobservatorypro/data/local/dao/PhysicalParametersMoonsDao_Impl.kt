/*
 * Reads moon rows from the PhysicalParametersMoons table through Room's connection API and exposes
 * them as Flows. Each public method builds its Flow with createFlow, watching that one table, so
 * the query runs again whenever the table is invalidated. The list queries go through moons(),
 * which wraps query(). getMoonByName calls query() directly and keeps the first row.
 * getNumberOfMoons prepares its own COUNT statement. query() prepares the SQL, binds the optional
 * argument, maps each row to an entity and closes the statement in finally.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersMoonsEntity
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class PhysicalParametersMoonsDao_Impl(
  private val database: RoomDatabase,
) : PhysicalParametersMoonsDao {
  public override fun getAllMoons(): Flow<List<PhysicalParametersMoonsEntity>> =
      moons("SELECT * FROM PhysicalParametersMoons", null)

  /**
   * The names are matched exactly against Name_en, so a row that carries one of these moons only
   * under a differently spelled English name is not returned.
   */
  public override fun getGalileianSatellites(): Flow<List<PhysicalParametersMoonsEntity>> =
      moons("SELECT * FROM PhysicalParametersMoons WHERE Name_en IN ('Io', 'Europa', 'Ganymede', 'Callisto')", null)

  public override fun getBrightSaturnSatellites(): Flow<List<PhysicalParametersMoonsEntity>> =
      moons("SELECT * FROM PhysicalParametersMoons WHERE Name_en IN ('Enceladus', 'Tethys', 'Dione', 'Rhea', 'Titan')", null)

  /**
   * If several rows share the same Name_en, only the first one SQLite yields is emitted; if none
   * match, the Flow emits null.
   */
  public override fun getMoonByName(moonName: String): Flow<PhysicalParametersMoonsEntity?> =
      createFlow(database, false, arrayOf("PhysicalParametersMoons")) { connection ->
        query(connection, "SELECT * FROM PhysicalParametersMoons WHERE Name_en = ?", moonName).firstOrNull()
      }

  public override fun getMoonsByPlanetId(planetId: String): Flow<List<PhysicalParametersMoonsEntity>> =
      moons("SELECT * FROM PhysicalParametersMoons WHERE PlanetID = ?", planetId)

  public override fun getNumberOfMoons(planetId: String): Flow<Int> =
      createFlow(database, false, arrayOf("PhysicalParametersMoons")) { connection ->
        val stmt = connection.prepare("SELECT COUNT(*) FROM PhysicalParametersMoons WHERE PlanetID = ?")
        try {
          stmt.bindText(1, planetId)
          // COUNT(*) returns one row even for an unknown planetId (value 0), so the else branch
          // covers only a step that returns no row.
          if (stmt.step()) stmt.getLong(0).toInt() else 0
        } finally {
          stmt.close()
        }
      }

  /**
   * The false argument runs the read outside a transaction. The table array decides which
   * invalidations cause the Flow to emit again.
   */
  private fun moons(sql: String, arg: String?): Flow<List<PhysicalParametersMoonsEntity>> =
      createFlow(database, false, arrayOf("PhysicalParametersMoons")) { connection -> query(connection, sql, arg) }

  /**
   * Rows in the order SQLite yields them (no ORDER BY); the id and DiscoveryDate columns are read
   * as long and narrowed to int.
   */
  private fun query(connection: SQLiteConnection, sql: String, arg: String?): List<PhysicalParametersMoonsEntity> {
    val stmt = connection.prepare(sql)
    try {
      // Only SQL with exactly one placeholder is passed a non-null arg. The callers that pass null
      // use SQL without a ?.
      arg?.let { stmt.bindText(1, it) }
      // Indices are resolved by name once per run, so the column order of SELECT * does not
      // matter. A renamed or missing column makes getColumnIndexOrThrow throw.
      val c = COLUMNS.map { getColumnIndexOrThrow(stmt, it) }
      val result = ArrayList<PhysicalParametersMoonsEntity>()
      while (stmt.step()) {
        // The argument order must follow COLUMNS and the entity's constructor. For example, c[5]
        // is DiscoveryDate, read as long and narrowed to int.
        result.add(PhysicalParametersMoonsEntity(stmt.getLong(c[0]).toInt(), stmt.getText(c[1]), stmt.getDouble(c[2]),
            stmt.getDouble(c[3]), stmt.getDouble(c[4]), stmt.getLong(c[5]).toInt(), stmt.getText(c[6]), stmt.getText(c[7]),
            stmt.getDouble(c[8]), stmt.getText(c[9]), stmt.getText(c[10]), stmt.getText(c[11]), stmt.getText(c[12])))
      }
      return result
    } finally {
      stmt.close()
    }
  }

  public companion object {
    private val COLUMNS = listOf("id", "Name_en", "Diameter", "MajorAxis", "OrbitalPeriod", "DiscoveryDate",
        "PlanetID", "ImageResource", "Magnitude", "Name_de", "Name_es", "Name_fr", "Name_it")
  }
}
