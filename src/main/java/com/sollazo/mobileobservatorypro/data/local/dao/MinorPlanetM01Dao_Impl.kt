package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetM01Entity
import unnamed.ActionDispatcher
import unnamed.DaoQueryBlock
import unnamed.DaoQueryFunction3
import unnamed.FloatBufferFiller

/**
 * Room implementation of MinorPlanetM01Dao; every query runs read-only, outside a transaction.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MinorPlanetM01Dao_Impl(
  __db: RoomDatabase,
) : MinorPlanetM01Dao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getMinorPlanetM01ById(id: String): MinorPlanetM01Entity? {
    return performSuspending(__db, true, false, DaoQueryFunction3(id, 15))
  }

  public override suspend fun getMinorPlanetM01Count(): Int {
    return performSuspending(__db, true, false, ActionDispatcher(9))
  }

  /**
   * Placeholders follow ids.size, e.g. 3 ids give "IN (?,?,?)"; an empty list matches no rows.
   */
  public override suspend fun getMinorPlanetM01sByIds(ids: List<String>):
      List<MinorPlanetM01Entity> {
    val _stringBuilder: StringBuilder =
        FloatBufferFiller.newStringBuilder("SELECT * FROM MinorPlanetsm01 WHERE ID IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false, DaoQueryBlock(_sql, ids, 2))
  }

  public companion object
}
