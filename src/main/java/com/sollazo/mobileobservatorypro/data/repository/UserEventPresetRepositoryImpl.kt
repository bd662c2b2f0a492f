/*
 * Stores user event presets through the DAO and converts between UserEventPreset and
 * UserEventPresetEntity. The enabled event types are kept as a Gson JSON string, and parseTypes
 * turns that string back into a set. Every suspend call is wrapped in runCatching, so a DAO or
 * Gson exception comes back as a failed Result instead of being thrown. Update and rename load the
 * stored row first and copy it, which keeps createdAt and refreshes modifiedAt.
 */
package com.sollazo.mobileobservatorypro.data.repository

import com.google.gson.Gson
import com.sollazo.database.dao.UserEventPresetDao
import com.sollazo.database.entity.UserEventPresetEntity
import com.sollazo.feature.events.domain.repository.UserEventPresetRepository
import com.sollazo.feature.events.presentation.models.UserEventPreset
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class UserEventPresetRepositoryImpl @Inject constructor(
    private val eventPresetDao: UserEventPresetDao,
    private val gson: Gson
) : UserEventPresetRepository {
    
    override suspend fun savePreset(preset: UserEventPreset): Result<Unit> = runCatching {
        // One timestamp for both fields, so a new preset starts with createdAt equal to modifiedAt.
        val now = System.currentTimeMillis()
        eventPresetDao.insertPreset(
            UserEventPresetEntity(
                id = preset.id,
                name = preset.name,
                enabledEventTypesJson = gson.toJson(preset.enabledEventTypes),
                daysAhead = preset.daysAhead,
                createdAt = now,
                modifiedAt = now
            )
        )
        // The explicit Unit makes the block's type Unit whatever insertPreset returns, so the
        // result matches Result<Unit>.
        Unit
    }
    
    override fun getAllPresets(): Flow<List<UserEventPreset>> {
        // Each list the DAO emits is mapped again as a whole, so collectors see every change to
        // the table as a fresh list of models.
        return eventPresetDao.getAllPresets().map { presets ->
            presets.map { entity ->
                UserEventPreset(
                    id = entity.id,
                    name = entity.name,
                    enabledEventTypes = parseTypes(entity.enabledEventTypesJson),
                    daysAhead = entity.daysAhead
                )
            }
        }
    }
    
    override suspend fun updatePreset(preset: UserEventPreset): Result<Unit> = runCatching {
        // If no row has this id, nothing is written and the call still returns success.
        eventPresetDao.getPresetById(preset.id)?.let { existingEntity ->
            eventPresetDao.updatePreset(
                existingEntity.copy(
                    name = preset.name,
                    enabledEventTypesJson = gson.toJson(preset.enabledEventTypes),
                    daysAhead = preset.daysAhead,
                    modifiedAt = System.currentTimeMillis()
                )
            )
        }
        Unit
    }
    
    override suspend fun deletePreset(id: Long): Result<Unit> = runCatching {
        eventPresetDao.deletePresetById(id)
        Unit
    }
    
    override suspend fun renamePreset(id: Long, newName: String): Result<Unit> = runCatching {
        // Only name and modifiedAt change, and the stored event types and daysAhead are kept. A
        // missing id is a silent success, as in updatePreset.
        eventPresetDao.getPresetById(id)?.let { existingEntity ->
            eventPresetDao.updatePreset(
                existingEntity.copy(
                    name = newName,
                    modifiedAt = System.currentTimeMillis()
                )
            )
        }
        Unit
    }
    
    override suspend fun findPresetByName(name: String, excludingId: Long?): Result<UserEventPreset?> = runCatching {
        val existingPreset = eventPresetDao.getPresetByName(name)
        // Passing the edited preset's own id as excludingId lets it keep its current name without
        // counting as a conflict.
        if (existingPreset != null && (excludingId == null || existingPreset.id != excludingId)) {
            UserEventPreset(
                id = existingPreset.id,
                name = existingPreset.name,
                enabledEventTypes = parseTypes(existingPreset.enabledEventTypesJson),
                daysAhead = existingPreset.daysAhead
            )
        } else {
            null
        }
    }

    /**
     * A malformed string or a null result from Gson becomes an empty set, so one bad row cannot
     * fail a whole emitted list.
     */
    private fun parseTypes(json: String): Set<String> = try {
        // The anonymous TypeToken subclass keeps the Set<String> element type that erasure would
        // otherwise lose.
        gson.fromJson<Set<String>>(
            json,
            object : com.google.gson.reflect.TypeToken<Set<String>>() {}.type
        ) ?: emptySet()
    } catch (e: Exception) {
        emptySet()
    }
}
