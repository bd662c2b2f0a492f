package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import kotlinx.coroutines.flow.Flow
import unnamed.ActionDispatcher
import unnamed.DaoQueryBlock
import unnamed.DaoQueryFunction3
import unnamed.DatabaseTask
import unnamed.FloatBufferFiller

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MinorPlanetDao_Impl(
  __db: RoomDatabase,
) : MinorPlanetDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * The Flow re-runs the query and emits the full list whenever the MinorPlanets table is
   * invalidated; any other table the query reads must also be in this array.
   */
  public override fun getAllMinorPlanets(): Flow<List<MinorPlanetEntity>> {
    return createFlow(__db, false, arrayOf("MinorPlanets"), ActionDispatcher(7))
  }

  public override suspend fun getAllMinorPlanetsSnapshot(): List<MinorPlanetEntity> {
    return performSuspending(__db, true, false, ActionDispatcher(6))
  }

  public override suspend fun getMinorPlanetById(id: String): MinorPlanetEntity? {
    return performSuspending(__db, true, false, DaoQueryFunction3(id, 14))
  }

  public override suspend fun getMinorPlanetCount(): Int {
    return performSuspending(__db, true, false, ActionDispatcher(8))
  }

  /**
   * SQL is built per call so the placeholder count matches ids.size, e.g. 2 ids give "WHERE ID IN
   * (?,?)". An empty list yields IN (), which matches no rows.
   */
  public override suspend fun getMinorPlanetsByIds(ids: List<String>): List<MinorPlanetEntity> {
    val _stringBuilder: StringBuilder =
        FloatBufferFiller.newStringBuilder("SELECT * FROM MinorPlanets WHERE ID IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false, DaoQueryBlock(_sql, ids, 1))
  }

  public override suspend fun searchMinorPlanets(searchString: String, limit: Int):
      List<MinorPlanetEntity> {
    return performSuspending(__db, true, false, DatabaseTask(searchString, limit, 5))
  }

  public companion object
}
