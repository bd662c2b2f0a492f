package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity
import unnamed.ActionDispatchFunction
import unnamed.DaoQueryFunction3
import unnamed.DatabaseQueryFunction4
import unnamed.DatabaseTask

/**
 * Room implementation of InterstellarObjectsDao; each query runs read-only via performSuspending,
 * outside a transaction.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class InterstellarObjectsDao_Impl(
  __db: RoomDatabase,
) : InterstellarObjectsDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAllInterstellarObjects(): List<InterstellarObjectEntity> {
    return performSuspending(__db, true, false, ActionDispatchFunction(29))
  }

  public override suspend fun getInterstellarObjectById(id: String): InterstellarObjectEntity? {
    return performSuspending(__db, true, false, DaoQueryFunction3(id, 9))
  }

  public override suspend fun getInterstellarObjectsCount(): Int {
    return performSuspending(__db, true, false, DatabaseQueryFunction4(0))
  }

  /**
   * limit is always passed explicitly here; the default of 50 comes only from the interface
   * declaration.
   */
  public override suspend fun searchInterstellarObjects(searchString: String, limit: Int):
      List<InterstellarObjectEntity> {
    return performSuspending(__db, true, false, DatabaseTask(searchString, limit, 4))
  }

  public companion object
}
