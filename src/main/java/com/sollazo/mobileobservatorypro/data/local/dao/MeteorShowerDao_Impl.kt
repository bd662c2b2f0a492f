package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity
import unnamed.ActionDispatcher
import unnamed.DaoQueryFunction3
import unnamed.DatabaseQueryFunction
import unnamed.MultiCaseFunction12

/**
 * Room implementation of MeteorShowerDao; every call is a read-only suspending query outside a
 * transaction.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MeteorShowerDao_Impl(
  __db: RoomDatabase,
) : MeteorShowerDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAllMeteorShowers(): List<MeteorShowerEntity> {
    return performSuspending(__db, true, false, ActionDispatcher(3))
  }

  public override suspend fun getMeteorShowerById(id: Int): MeteorShowerEntity? {
    return performSuspending(__db, true, false, DatabaseQueryFunction(id, 10))
  }

  public override suspend fun getMeteorShowerCount(): Int {
    return performSuspending(__db, true, false, ActionDispatcher(4))
  }

  public override suspend fun getMeteorShowersForNorthernLatitude(minDec: Float):
      List<MeteorShowerEntity> {
    return performSuspending(__db, true, false, MultiCaseFunction12(minDec, 3))
  }

  public override suspend fun getMeteorShowersForSouthernLatitude(maxDec: Float):
      List<MeteorShowerEntity> {
    return performSuspending(__db, true, false, MultiCaseFunction12(maxDec, 4))
  }

  public override suspend fun searchMeteorShowers(searchString: String): List<MeteorShowerEntity> {
    return performSuspending(__db, true, false, DaoQueryFunction3(searchString, 13))
  }

  public companion object
}
