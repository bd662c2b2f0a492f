/*
 * Declares the storage contract for seven equipment categories. Each category gets an observable
 * Flow of lists, a one-shot suspend list, a nullable lookup by Long id, a save that returns a
 * Long, and a delete by id. One further call reports the number of items in each category as an
 * EquipmentCounts.
 */
package com.sollazo.feature.equipment.domain.repository

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.Flow

/**
 * None of these members has a default body, so every implementation must supply all of them.
 * Adding a category means adding its five members here and in each implementation.
 */
interface EquipmentRepository {
    // Telescopes
    fun getAllTelescopesFlow(): Flow<List<Equipment.Telescope>>
    /**
     * Returns null when no telescope matches the id, so callers must handle the missing case.
     */
    suspend fun getTelescopeById(id: Long): Equipment.Telescope?
    suspend fun saveTelescope(telescope: Equipment.Telescope): Long
    suspend fun deleteTelescope(id: Long)

    // Telescopes (List)
    suspend fun getAllTelescopes(): List<Equipment.Telescope>

    // Eyepieces
    suspend fun getAllEyepieces(): List<Equipment.Eyepiece>
    /**
     * Unlike getAllEyepieces, this Flow can emit a new list more than once, so collect it in a
     * coroutine to follow changes.
     */
    fun getAllEyepiecesFlow(): Flow<List<Equipment.Eyepiece>>
    suspend fun getEyepieceById(id: Long): Equipment.Eyepiece?
    suspend fun saveEyepiece(eyepiece: Equipment.Eyepiece): Long
    suspend fun deleteEyepiece(id: Long)

    // Binoculars
    fun getAllBinocularsFlow(): Flow<List<Equipment.Binoculars>>
    suspend fun getBinocularsById(id: Long): Equipment.Binoculars?
    suspend fun saveBinoculars(binoculars: Equipment.Binoculars): Long
    suspend fun deleteBinoculars(id: Long)
    suspend fun getAllBinoculars(): List<Equipment.Binoculars>

    // Equipment Counts
    suspend fun getEquipmentCounts(): EquipmentCounts

    // Cameras
    fun getAllCamerasFlow(): Flow<List<Equipment.Camera>>
    suspend fun getCameraById(id: Long): Equipment.Camera?
    suspend fun saveCamera(camera: Equipment.Camera): Long
    suspend fun deleteCamera(id: Long)
    suspend fun getAllCameras(): List<Equipment.Camera>

    // Filters
    fun getAllFiltersFlow(): Flow<List<Equipment.Filter>>
    suspend fun getFilterById(id: Long): Equipment.Filter?
    suspend fun saveFilter(filter: Equipment.Filter): Long
    suspend fun deleteFilter(id: Long)
    suspend fun getAllFilters(): List<Equipment.Filter>

    // Mounts
    fun getAllMountsFlow(): Flow<List<Equipment.Mount>>
    suspend fun getMountById(id: Long): Equipment.Mount?
    suspend fun saveMount(mount: Equipment.Mount): Long
    suspend fun deleteMount(id: Long)
    suspend fun getAllMounts(): List<Equipment.Mount>

    // Lenses
    fun getAllLensesFlow(): Flow<List<Equipment.Lens>>
    suspend fun getLensById(id: Long): Equipment.Lens?
    suspend fun saveLens(lens: Equipment.Lens): Long
    suspend fun deleteLens(id: Long)
    suspend fun getAllLenses(): List<Equipment.Lens>
}
