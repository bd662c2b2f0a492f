package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity
import unnamed.DatabaseQueryFunction2
import unnamed.DatabaseTask
import unnamed.DispatchingCallback2
import unnamed.MultiCaseFunction12

/**
 * Room implementation of CometDao; every query runs through performSuspending as a read-only call
 * outside a transaction.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CometDao_Impl(
  __db: RoomDatabase,
) : CometDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAllComets(): List<CometEntity> {
    return performSuspending(__db, true, false, DispatchingCallback2(19))
  }

  public override suspend fun getBrightComets(brighterThanMag: Float): List<CometEntity> {
    return performSuspending(__db, true, false, MultiCaseFunction12(brighterThanMag, 2))
  }

  public override suspend fun getCometByDesignation(designation: String): CometEntity? {
    return performSuspending(__db, true, false, DatabaseQueryFunction2(designation, 14))
  }

  public override suspend fun getCometById(id: String): CometEntity? {
    return performSuspending(__db, true, false, DatabaseQueryFunction2(id, 15))
  }

  public override suspend fun getCometCount(): Int {
    return performSuspending(__db, true, false, DispatchingCallback2(18))
  }

  /**
   * limit always arrives explicitly here; the default of 50 applies only to calls made through the
   * CometDao declaration.
   */
  public override suspend fun searchComets(searchString: String, limit: Int): List<CometEntity> {
    return performSuspending(__db, true, false, DatabaseTask(searchString, limit, 0))
  }

  public companion object
}
