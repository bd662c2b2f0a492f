/*
 * Declares storage for saved sky-area search presets: getAllPresets exposes them as a Flow, while
 * every write and the name check suspend and so must run inside a coroutine.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.repository

import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import kotlinx.coroutines.flow.Flow

interface UserSkyAreaSearchPresetRepository {
    fun getAllPresets(): Flow<List<UserSkyAreaSearchPreset>>
    suspend fun savePreset(preset: UserSkyAreaSearchPreset): Long
    suspend fun updatePreset(preset: UserSkyAreaSearchPreset)
    suspend fun isNameTaken(name: String, excludeId: Long? = null): Boolean
    suspend fun renamePreset(presetId: Long, newName: String)
    suspend fun deletePresetById(id: Long)
}
