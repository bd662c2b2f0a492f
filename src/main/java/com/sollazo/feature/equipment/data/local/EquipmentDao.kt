/*
 * Declares the Room queries for seven equipment tables, and every table gets the same set of
 * operations. Each has a Flow read and a one-shot list read ordered by sortOrder then name, a
 * lookup by id, an insert with REPLACE, an update, a delete by entity or by id, a row count and a
 * single-row sortOrder write. Room generates the implementation, so table and column names in each
 * query must match the entity classes or the build fails. An insert that hits an existing primary
 * key removes the old row and writes the new one, returning its row id. Flow readers re-emit
 * whenever Room sees the table change.
 */
package com.sollazo.feature.equipment.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import com.sollazo.feature.equipment.data.local.entity.FilterEntity
import com.sollazo.feature.equipment.data.local.entity.LensEntity
import com.sollazo.feature.equipment.data.local.entity.MountEntity
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for all equipment entities (telescopes, eyepieces, lenses, binoculars, cameras, filters, mounts).
 */
@Dao
interface EquipmentDao {
    // =========================================================================
    // TELESCOPES
    // =========================================================================
    
    @Query("SELECT * FROM telescopes ORDER BY sortOrder, name")
    fun getAllTelescopesFlow(): Flow<List<TelescopeEntity>>
    
    /**
     * One-shot read with the same ordering as the Flow above, and rows that share a sortOrder fall
     * back to name. For example, sortOrder 0 "Zeta", sortOrder 0 "Alpha" and sortOrder 1 "Beta"
     * come back as Alpha, Zeta, Beta. An empty table yields an empty list, not null.
     */
    @Query("SELECT * FROM telescopes ORDER BY sortOrder, name")
    suspend fun getAllTelescopes(): List<TelescopeEntity>
    
    /**
     * Returns null when no row has this id, because the return type is nullable and Room maps an
     * empty result to null.
     */
    @Query("SELECT * FROM telescopes WHERE id = :id")
    suspend fun getTelescopeById(id: Long): TelescopeEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTelescope(telescope: TelescopeEntity): Long
    
    /**
     * Matches the row by the entity's primary key and overwrites all its columns. If no row has
     * that id, nothing is written and no error is raised.
     */
    @Update
    suspend fun updateTelescope(telescope: TelescopeEntity)
    
    /**
     * Deletes by the entity's primary key only, so the other field values in the passed object do
     * not matter. An id that is not in the table is a no-op.
     */
    @Delete
    suspend fun deleteTelescope(telescope: TelescopeEntity)
    
    /**
     * Lets callers delete knowing only the id, without loading the entity first. It deletes
     * nothing when the id is absent.
     */
    @Query("DELETE FROM telescopes WHERE id = :id")
    suspend fun deleteTelescopeById(id: Long)
    
    /**
     * Counts all rows regardless of sortOrder, and an empty table gives 0.
     */
    @Query("SELECT COUNT(*) FROM telescopes")
    suspend fun getTelescopeCount(): Int
    
    /**
     * Writes one row's position and leaves the other rows unchanged, so reordering a list means
     * calling this once for each moved item. Duplicate sortOrder values are allowed, and the reads
     * then order those rows by name.
     */
    @Query("UPDATE telescopes SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateTelescopeSortOrder(id: Long, sortOrder: Int)
    
    // =========================================================================
    // EYEPIECES
    // =========================================================================
    
    @Query("SELECT * FROM eyepieces ORDER BY sortOrder, name")
    fun getAllEyepiecesFlow(): Flow<List<EyepieceEntity>>
    
    /**
     * Same contract as getAllTelescopes, applied to the eyepieces table.
     */
    @Query("SELECT * FROM eyepieces ORDER BY sortOrder, name")
    suspend fun getAllEyepieces(): List<EyepieceEntity>
    
    /**
     * Nullable result when the id is absent, as with the other by-id lookups.
     */
    @Query("SELECT * FROM eyepieces WHERE id = :id")
    suspend fun getEyepieceById(id: Long): EyepieceEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEyepiece(eyepiece: EyepieceEntity): Long
    
    @Update
    suspend fun updateEyepiece(eyepiece: EyepieceEntity)
    
    @Delete
    suspend fun deleteEyepiece(eyepiece: EyepieceEntity)
    
    @Query("DELETE FROM eyepieces WHERE id = :id")
    suspend fun deleteEyepieceById(id: Long)
    
    @Query("SELECT COUNT(*) FROM eyepieces")
    suspend fun getEyepieceCount(): Int
    
    /**
     * Same per-row behavior as updateTelescopeSortOrder. An id that matches no row makes the
     * UPDATE touch zero rows without any exception.
     */
    @Query("UPDATE eyepieces SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateEyepieceSortOrder(id: Long, sortOrder: Int)
    
    // =========================================================================
    // LENSES (Camera Lenses)
    // =========================================================================
    
    @Query("SELECT * FROM lenses ORDER BY sortOrder, name")
    fun getAllLensesFlow(): Flow<List<LensEntity>>
    
    /**
     * Lens rows come back in the same sortOrder-then-name order as the other tables.
     */
    @Query("SELECT * FROM lenses ORDER BY sortOrder, name")
    suspend fun getAllLenses(): List<LensEntity>
    
    @Query("SELECT * FROM lenses WHERE id = :id")
    suspend fun getLensById(id: Long): LensEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLens(lens: LensEntity): Long
    
    @Update
    suspend fun updateLens(lens: LensEntity)
    
    @Delete
    suspend fun deleteLens(lens: LensEntity)
    
    @Query("DELETE FROM lenses WHERE id = :id")
    suspend fun deleteLensById(id: Long)
    
    @Query("SELECT COUNT(*) FROM lenses")
    suspend fun getLensCount(): Int
    
    @Query("UPDATE lenses SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateLensSortOrder(id: Long, sortOrder: Int)
    
    // =========================================================================
    // BINOCULARS
    // =========================================================================
    
    @Query("SELECT * FROM binoculars ORDER BY sortOrder, name")
    fun getAllBinocularsFlow(): Flow<List<BinocularsEntity>>
    
    /**
     * Binocular reads follow the shared ordering, so a newly inserted row sits among others with
     * the same sortOrder by name.
     */
    @Query("SELECT * FROM binoculars ORDER BY sortOrder, name")
    suspend fun getAllBinoculars(): List<BinocularsEntity>
    
    @Query("SELECT * FROM binoculars WHERE id = :id")
    suspend fun getBinocularsById(id: Long): BinocularsEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBinoculars(binoculars: BinocularsEntity): Long
    
    @Update
    suspend fun updateBinoculars(binoculars: BinocularsEntity)
    
    @Delete
    suspend fun deleteBinoculars(binoculars: BinocularsEntity)
    
    @Query("DELETE FROM binoculars WHERE id = :id")
    suspend fun deleteBinocularsById(id: Long)
    
    @Query("SELECT COUNT(*) FROM binoculars")
    suspend fun getBinocularsCount(): Int
    
    @Query("UPDATE binoculars SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateBinocularsSortOrder(id: Long, sortOrder: Int)
    
    // =========================================================================
    // CAMERAS
    // =========================================================================
    
    @Query("SELECT * FROM cameras ORDER BY sortOrder, name")
    fun getAllCamerasFlow(): Flow<List<CameraEntity>>
    
    @Query("SELECT * FROM cameras ORDER BY sortOrder, name")
    suspend fun getAllCameras(): List<CameraEntity>
    
    /**
     * The cameras table has builtInFocalLengthMm and integratedImagingModesJson columns added by
     * later migrations, and SELECT * includes them in the row Room maps.
     */
    @Query("SELECT * FROM cameras WHERE id = :id")
    suspend fun getCameraById(id: Long): CameraEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCamera(camera: CameraEntity): Long
    
    @Update
    suspend fun updateCamera(camera: CameraEntity)
    
    @Delete
    suspend fun deleteCamera(camera: CameraEntity)
    
    @Query("DELETE FROM cameras WHERE id = :id")
    suspend fun deleteCameraById(id: Long)
    
    @Query("SELECT COUNT(*) FROM cameras")
    suspend fun getCameraCount(): Int
    
    @Query("UPDATE cameras SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateCameraSortOrder(id: Long, sortOrder: Int)
    
    // =========================================================================
    // FILTERS
    // =========================================================================
    
    @Query("SELECT * FROM filters ORDER BY sortOrder, name")
    fun getAllFiltersFlow(): Flow<List<FilterEntity>>
    
    /**
     * Filter reads use the same sortOrder-then-name ordering as the other tables.
     */
    @Query("SELECT * FROM filters ORDER BY sortOrder, name")
    suspend fun getAllFilters(): List<FilterEntity>
    
    @Query("SELECT * FROM filters WHERE id = :id")
    suspend fun getFilterById(id: Long): FilterEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilter(filter: FilterEntity): Long
    
    @Update
    suspend fun updateFilter(filter: FilterEntity)
    
    @Delete
    suspend fun deleteFilter(filter: FilterEntity)
    
    @Query("DELETE FROM filters WHERE id = :id")
    suspend fun deleteFilterById(id: Long)
    
    @Query("SELECT COUNT(*) FROM filters")
    suspend fun getFilterCount(): Int
    
    /**
     * Sort order for filters is stored per row, so moving one filter does not renumber the others.
     */
    @Query("UPDATE filters SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateFilterSortOrder(id: Long, sortOrder: Int)
    
    // =========================================================================
    // MOUNTS
    // =========================================================================
    
    @Query("SELECT * FROM mounts ORDER BY sortOrder, name")
    fun getAllMountsFlow(): Flow<List<MountEntity>>
    
    @Query("SELECT * FROM mounts ORDER BY sortOrder, name")
    suspend fun getAllMounts(): List<MountEntity>
    
    @Query("SELECT * FROM mounts WHERE id = :id")
    suspend fun getMountById(id: Long): MountEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMount(mount: MountEntity): Long
    
    @Update
    suspend fun updateMount(mount: MountEntity)
    
    @Delete
    suspend fun deleteMount(mount: MountEntity)
    
    @Query("DELETE FROM mounts WHERE id = :id")
    suspend fun deleteMountById(id: Long)
    
    @Query("SELECT COUNT(*) FROM mounts")
    suspend fun getMountCount(): Int
    
    /**
     * The mounts table follows the same pattern: a missing id changes zero rows and the call still
     * completes normally.
     */
    @Query("UPDATE mounts SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateMountSortOrder(id: Long, sortOrder: Int)
}
