package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import com.sollazo.mobileobservatorypro.data.local.entity.PhysicalParametersMoonsEntity
import kotlinx.coroutines.flow.Flow
import unnamed.DaoQueryFunction
import unnamed.MultiCaseFunction1

/**
 * Every query watches only PhysicalParametersMoons. If a query ever reads another table, that
 * table must be added to tableNames, or its Flow will miss those changes.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class PhysicalParametersMoonsDao_Impl(
  private val database: RoomDatabase,
) : PhysicalParametersMoonsDao {
  public override fun getAllMoons(): Flow<List<PhysicalParametersMoonsEntity>> {
    val tableNames = arrayOf("PhysicalParametersMoons")
    val callable: MultiCaseFunction1<PhysicalParametersMoonsEntity> = MultiCaseFunction1(11)
    return createFlow(database, false, tableNames, callable)
  }

  public override fun getGalileianSatellites(): Flow<List<PhysicalParametersMoonsEntity>> {
    val tableNames = arrayOf("PhysicalParametersMoons")
    val callable: MultiCaseFunction1<PhysicalParametersMoonsEntity> = MultiCaseFunction1(10)
    return createFlow(database, false, tableNames, callable)
  }

  public override fun getBrightSaturnSatellites(): Flow<List<PhysicalParametersMoonsEntity>> {
    val tableNames = arrayOf("PhysicalParametersMoons")
    val callable: MultiCaseFunction1<PhysicalParametersMoonsEntity> = MultiCaseFunction1(12)
    return createFlow(database, false, tableNames, callable)
  }

  /**
   * The result is nullable, so this emits null while nothing matches moonName and emits again once
   * a matching row is written.
   */
  public override fun getMoonByName(moonName: String): Flow<PhysicalParametersMoonsEntity?> {
    val tableNames = arrayOf("PhysicalParametersMoons")
    val callable: DaoQueryFunction<PhysicalParametersMoonsEntity?> = DaoQueryFunction(moonName, 5)
    return createFlow(database, false, tableNames, callable)
  }

  public override fun getMoonsByPlanetId(planetId: String): Flow<List<PhysicalParametersMoonsEntity>> {
    val tableNames = arrayOf("PhysicalParametersMoons")
    val callable: DaoQueryFunction<List<PhysicalParametersMoonsEntity>> = DaoQueryFunction(planetId, 6)
    return createFlow(database, false, tableNames, callable)
  }

  /**
   * The count is recomputed after every write to PhysicalParametersMoons, including writes to
   * moons of other planets.
   */
  public override fun getNumberOfMoons(planetId: String): Flow<Int> {
    val tableNames = arrayOf("PhysicalParametersMoons")
    val callable: DaoQueryFunction<Int> = DaoQueryFunction(planetId, 4)
    return createFlow(database, false, tableNames, callable)
  }

  public companion object
}
