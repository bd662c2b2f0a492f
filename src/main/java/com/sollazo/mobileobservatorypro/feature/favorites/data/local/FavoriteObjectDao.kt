/*
 * Declares the queries on the favorite_objects table, where each saved object is a single row
 * identified by objectId. A Flow read supports observing the table, and suspend calls cover
 * one-off reads and writes.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteObjectDao {

    @Query("SELECT * FROM favorite_objects")
    fun getAllFavoritesFlow(): Flow<List<FavoriteObjectEntity>>

    @Query("SELECT * FROM favorite_objects")
    suspend fun getAllFavorites(): List<FavoriteObjectEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_objects WHERE objectId = :objectId)")
    suspend fun isFavorite(objectId: String): Boolean

    /**
     * IGNORE makes adding an objectId that is already stored a no-op instead of an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addFavorite(favorite: FavoriteObjectEntity)

    @Query("DELETE FROM favorite_objects WHERE objectId = :objectId")
    suspend fun removeFavorite(objectId: String)

    @Query("DELETE FROM favorite_objects WHERE objectId IN (:objectIds)")
    suspend fun removeFavorites(objectIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(favorites: List<FavoriteObjectEntity>)

    @Query("DELETE FROM favorite_objects")
    suspend fun clearAll()
}
