/*
 * Declares reads of object_descriptions: a Flow of the row for one object_id (emitting null when
 * none exists), a Flow of all rows in object_id order, and a suspend row count.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ObjectDescriptionsDao {

    @Query("SELECT * FROM object_descriptions WHERE object_id = :objectId")
    fun getDescriptionById(objectId: String): Flow<ObjectDescriptionEntity?>

    @Query("SELECT * FROM object_descriptions ORDER BY object_id")
    fun getAllDescriptions(): Flow<List<ObjectDescriptionEntity>>

    @Query("SELECT COUNT(*) FROM object_descriptions")
    suspend fun getDescriptionCount(): Int
}
