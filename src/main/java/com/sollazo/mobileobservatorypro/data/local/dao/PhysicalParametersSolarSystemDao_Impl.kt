package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersSolarSystemEntity
import kotlinx.coroutines.flow.Flow
import unnamed.DaoQueryFunction
import unnamed.MultiCaseFunction1

/**
 * Both flows are bound to the PhysicalParametersSolarSystem table only, so they emit again after
 * any write to it and ignore changes elsewhere.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class PhysicalParametersSolarSystemDao_Impl(
  private val database: RoomDatabase,
) : PhysicalParametersSolarSystemDao {
  public override fun getAllPhysicalData(): Flow<List<PhysicalParametersSolarSystemEntity>> {
    val tableNames = arrayOf("PhysicalParametersSolarSystem")
    val callable: MultiCaseFunction1<PhysicalParametersSolarSystemEntity> = MultiCaseFunction1(13)
    return createFlow(database, false, tableNames, callable)
  }

  /**
   * Emits null when objectId has no row, then emits again once one is inserted.
   */
  public override fun getPhysicalDataById(objectId: String): Flow<PhysicalParametersSolarSystemEntity?> {
    val tableNames = arrayOf("PhysicalParametersSolarSystem")
    val callable: DaoQueryFunction<PhysicalParametersSolarSystemEntity?> = DaoQueryFunction(objectId,
        7)
    return createFlow(database, false, tableNames, callable)
  }

  public companion object
}
