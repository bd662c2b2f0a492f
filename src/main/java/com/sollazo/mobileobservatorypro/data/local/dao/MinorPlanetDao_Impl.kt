/*
 * Implements MinorPlanetDao on the MinorPlanets table with ORBIT_COLUMNS and one orbitRow mapper.
 * Suspend reads go through queryRows or countRows, and the reactive list goes through createFlow
 * with readRows. The interface's population and label helpers build on the snapshot and search
 * methods here.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MinorPlanetDao_Impl(
  private val __db: RoomDatabase,
) : MinorPlanetDao {
  private val row = orbitRow(::MinorPlanetEntity)

  /**
   * Because createFlow is given the MinorPlanets table name, it reruns readRows and emits a new
   * list each time Room sees that table change.
   */
  public override fun getAllMinorPlanets(): Flow<List<MinorPlanetEntity>> =
      createFlow(__db, false, arrayOf("MinorPlanets")) { connection ->
        readRows(connection, "SELECT * FROM MinorPlanets", emptyList(), ORBIT_COLUMNS, row)
      }

  public override suspend fun getAllMinorPlanetsSnapshot(): List<MinorPlanetEntity> =
      queryRows(__db, "SELECT * FROM MinorPlanets", emptyList(), ORBIT_COLUMNS, row)

  public override suspend fun getMinorPlanetById(id: String): MinorPlanetEntity? =
      queryRows(__db, "SELECT * FROM MinorPlanets WHERE ID = ?", listOf(id), ORBIT_COLUMNS, row).firstOrNull()

  public override suspend fun getMinorPlanetCount(): Int = countRows(__db, "MinorPlanets")

  public override suspend fun getMinorPlanetsByIds(ids: List<String>): List<MinorPlanetEntity> {
    val _stringBuilder = StringBuilder("SELECT * FROM MinorPlanets WHERE ID IN (")
    // Adds one '?' per ID, so ["1", "433"] gives "IN (?,?)". IDs with no row are simply absent
    // from the result.
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return queryRows(__db, _sql, ids, ORBIT_COLUMNS, row)
  }

  public override suspend fun searchMinorPlanets(searchString: String, limit: Int):
      List<MinorPlanetEntity> =
      queryRows(__db, "SELECT * FROM MinorPlanets WHERE ID LIKE ? || '%' OR Name LIKE ? || '%' ORDER BY Name = ? DESC, Name LIKE ? || '%' DESC LIMIT ?",
          List(4) { searchString } + limit, ORBIT_COLUMNS, row)

  public companion object
}
