package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.DescriptionEntity
import kotlinx.coroutines.flow.Flow
import unnamed.DaoQueryFunction3
import unnamed.ObjectFieldSelector2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ObjectDescriptionsDao_Impl(
  private val database: RoomDatabase,
) : ObjectDescriptionsDao {
  /**
   * Room's createFlow re-runs this query and emits again whenever the Descriptions table is
   * invalidated by a write.
   */
  public override fun getAllDescriptions(): Flow<List<DescriptionEntity>> {
    val tableNames = arrayOf("Descriptions")
    val selector: ObjectFieldSelector2<List<DescriptionEntity>> =
        ObjectFieldSelector2(5)
    return createFlow(database, false, tableNames, selector)
  }

  /**
   * Emits null while no row matches objectId, and emits again after any write to Descriptions.
   */
  public override fun getDescriptionById(objectId: String): Flow<DescriptionEntity?> {
    val tableNames = arrayOf("Descriptions")
    val selector: DaoQueryFunction3<DescriptionEntity?> =
        DaoQueryFunction3(objectId, 22)
    return createFlow(database, false, tableNames, selector)
  }

  /**
   * This is a one-shot read-only call outside a transaction, so later inserts are not reported.
   */
  public override suspend fun getDescriptionCount(): Int {
    val selector: ObjectFieldSelector2<Int> = ObjectFieldSelector2(6)
    return performSuspending(database, true, false, selector)
  }

  public companion object
}
