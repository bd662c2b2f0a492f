/*
 * Implements MinorPlanetP01Dao on the MinorPlanetsp01 table, reading each row with ORBIT_COLUMNS
 * and a mapper that orbitRow builds from the entity constructor. The ID lookup keeps the first row
 * or null, and the count uses countRows.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetP01Entity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MinorPlanetP01Dao_Impl(
  private val __db: RoomDatabase,
) : MinorPlanetP01Dao {
  private val row = orbitRow(::MinorPlanetP01Entity)

  public override suspend fun getMinorPlanetP01ById(id: String): MinorPlanetP01Entity? =
      queryRows(__db, "SELECT * FROM MinorPlanetsp01 WHERE ID = ?", listOf(id), ORBIT_COLUMNS, row).firstOrNull()

  public override suspend fun getMinorPlanetP01Count(): Int = countRows(__db, "MinorPlanetsp01")

  public override suspend fun getMinorPlanetP01sByIds(ids: List<String>):
      List<MinorPlanetP01Entity> {
    val _stringBuilder = StringBuilder("SELECT * FROM MinorPlanetsp01 WHERE ID IN (")
    // The IN list gets one placeholder per ID, bound in list order; an ID with no row adds nothing
    // to the result.
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return queryRows(__db, _sql, ids, ORBIT_COLUMNS, row)
  }

  public companion object
}
