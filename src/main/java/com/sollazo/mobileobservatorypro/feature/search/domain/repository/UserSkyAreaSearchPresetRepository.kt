package com.sollazo.mobileobservatorypro.feature.search.domain.repository

import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import kotlinx.coroutines.flow.Flow

interface UserSkyAreaSearchPresetRepository {
    /**
     * Unlike the suspend calls below, this is a plain function returning a Flow; callers get
     * preset lists by collecting it.
     */
    fun getAllPresets(): Flow<List<UserSkyAreaSearchPreset>>
    suspend fun savePreset(preset: UserSkyAreaSearchPreset): Any?
    suspend fun removePreset(preset: UserSkyAreaSearchPreset): Any?
    suspend fun createNamedPreset(name: String, parentPresetId: Long? = null): Any?
    suspend fun updatePresetName(presetId: Long, name: String): Any?
    suspend fun deletePresetById(presetId: Long): Any?
}
