/*
 * Implements MinorPlanetM01Dao on the MinorPlanetsm01 table, reading each row with ORBIT_COLUMNS
 * and a mapper that orbitRow builds from the entity constructor. The ID lookup keeps the first row
 * or null, and the count uses countRows.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MinorPlanetM01Dao_Impl(
  private val __db: RoomDatabase,
) : MinorPlanetM01Dao {
  private val row = orbitRow(::MinorPlanetM01Entity)

  public override suspend fun getMinorPlanetM01ById(id: String): MinorPlanetM01Entity? =
      queryRows(__db, "SELECT * FROM MinorPlanetsm01 WHERE ID = ?", listOf(id), ORBIT_COLUMNS, row).firstOrNull()

  public override suspend fun getMinorPlanetM01Count(): Int = countRows(__db, "MinorPlanetsm01")

  public override suspend fun getMinorPlanetM01sByIds(ids: List<String>):
      List<MinorPlanetM01Entity> {
    val _stringBuilder = StringBuilder("SELECT * FROM MinorPlanetsm01 WHERE ID IN (")
    // The IN list gets one placeholder per ID, bound in list order; an ID with no row adds nothing
    // to the result.
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return queryRows(__db, _sql, ids, ORBIT_COLUMNS, row)
  }

  public companion object
}
