/*
 * Declares storage for user event presets: an observable preset list, plus suspending edits that
 * report failure through Result.
 */
package com.sollazo.feature.events.domain.repository

import com.sollazo.feature.events.presentation.models.UserEventPreset
import kotlinx.coroutines.flow.Flow

interface UserEventPresetRepository {
    fun getAllPresets(): Flow<List<UserEventPreset>>
    suspend fun savePreset(preset: UserEventPreset): Result<Unit>
    suspend fun updatePreset(preset: UserEventPreset): Result<Unit>
    suspend fun deletePreset(id: Long): Result<Unit>
    suspend fun renamePreset(id: Long, newName: String): Result<Unit>
    /**
     * A successful null result means no matching preset, which stays distinct from a failed
     * lookup.
     */
    suspend fun findPresetByName(name: String, excludingId: Long?): Result<UserEventPreset?>
}
