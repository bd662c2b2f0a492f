/*
 * Reads rows of the PhysicalParametersSolarSystem table through Room's connection API. Both public
 * methods wrap the shared query() in createFlow, which observes that table and reruns the query
 * whenever the table is invalidated. getPhysicalDataById binds the id and emits the first row or
 * null. query() prepares the statement, resolves the columns by name, builds one entity per row
 * and closes the statement in finally.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersSolarSystemEntity
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class PhysicalParametersSolarSystemDao_Impl(
  private val database: RoomDatabase,
) : PhysicalParametersSolarSystemDao {
  public override fun getAllPhysicalData(): Flow<List<PhysicalParametersSolarSystemEntity>> =
      createFlow(database, false, arrayOf("PhysicalParametersSolarSystem")) { connection ->
        query(connection, "SELECT * FROM PhysicalParametersSolarSystem", null)
      }

  /**
   * The ID column is text, so objectId is bound with bindText. If several rows have the same ID,
   * only the first one returned is emitted.
   */
  public override fun getPhysicalDataById(objectId: String): Flow<PhysicalParametersSolarSystemEntity?> =
      createFlow(database, false, arrayOf("PhysicalParametersSolarSystem")) { connection ->
        query(connection, "SELECT * FROM PhysicalParametersSolarSystem WHERE ID = ?", objectId).firstOrNull()
      }

  /**
   * Here the key column is named ID and read as text. NumberOfMoons, RingSystem, MagneticField and
   * DiscoveryDate are narrowed from long to int; all other numeric columns are kept as double.
   */
  private fun query(connection: SQLiteConnection, sql: String, id: String?): List<PhysicalParametersSolarSystemEntity> {
    val stmt = connection.prepare(sql)
    try {
      id?.let { stmt.bindText(1, it) }
      // The positions in c follow COLUMNS, not the table's layout. Index i in d(i) and n(i) below
      // always refers to COLUMNS[i].
      val c = COLUMNS.map { getColumnIndexOrThrow(stmt, it) }
      val result = ArrayList<PhysicalParametersSolarSystemEntity>()
      while (stmt.step()) {
        // These local helpers capture the current stmt. The choice of d or n per index must match
        // the entity's parameter types.
        fun d(i: Int) = stmt.getDouble(c[i])
        fun n(i: Int) = stmt.getLong(c[i]).toInt()
        // Indices 18–20 (NumberOfMoons, RingSystem, MagneticField) and 23 (DiscoveryDate) use n.
        // Every other index from 1 on uses d. For example, d(21) reads MaxMagnitude.
        result.add(PhysicalParametersSolarSystemEntity(stmt.getText(c[0]), d(1), d(2), d(3), d(4), d(5), d(6), d(7), d(8),
            d(9), d(10), d(11), d(12), d(13), d(14), d(15), d(16), d(17), n(18), n(19), n(20), d(21), d(22), n(23)))
      }
      return result
    } finally {
      stmt.close()
    }
  }

  public companion object {
    /**
     * There are 24 names here, and they must stay in the same order as the entity constructor
     * arguments in query().
     */
    private val COLUMNS = listOf("ID", "Mass", "Diameter", "Density", "Gravity", "EscapeVelocity",
        "RotationPeriod", "LengthOfDay", "MajorAxis", "Perihelion", "Aphelion", "OrbitalPeriod",
        "OrbitalVelocity", "OrbitalInclination", "OrbitalEccentricity", "AxialTilt", "MeanTemperature",
        "SurfacePressure", "NumberOfMoons", "RingSystem", "MagneticField", "MaxMagnitude", "MaxDiameter",
        "DiscoveryDate")
  }
}
