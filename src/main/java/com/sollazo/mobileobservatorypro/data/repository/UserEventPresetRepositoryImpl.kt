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
    
    override suspend fun savePreset(preset: UserEventPreset): Long {
        // One timestamp for both fields, so a new preset starts with createdAt equal to updatedAt.
        val now = System.currentTimeMillis()
        return eventPresetDao.insertPreset(
            UserEventPresetEntity(
                id = preset.id,
                name = preset.name,
                enabledEventTypesJson = gson.toJson(preset.enabledEventTypes),
                daysAhead = preset.daysAhead,
                createdAt = now,
                updatedAt = now
            )
        )
    }
    
    override fun getAllPresets(): Flow<List<UserEventPreset>> {
        return eventPresetDao.getAllPresets().map { presets ->
            presets.map { entity ->
                UserEventPreset(
                    id = entity.id,
                    name = entity.name,
                    enabledEventTypes = try {
                        // The TypeToken keeps the Set<String> element type that a plain class
                        // literal would lose to erasure. A stored JSON null yields null, which
                        // becomes an empty set.
                        gson.fromJson<Set<String>>(
                            entity.enabledEventTypesJson,
                            object : com.google.gson.reflect.TypeToken<Set<String>>() {}.type
                        ) ?: emptySet()
                    } catch (e: Exception) {
                        // Malformed JSON in one row degrades to no enabled types instead of
                        // failing the whole emitted list.
                        emptySet()
                    },
                    daysAhead = entity.daysAhead
                )
            }
        }
    }
    
    override suspend fun updatePreset(preset: UserEventPreset) {
        // Copying the stored row keeps its createdAt. When no row has this id, the call does
        // nothing and nothing is inserted.
        eventPresetDao.getPresetById(preset.id)?.let { existingEntity ->
            eventPresetDao.updatePreset(
                existingEntity.copy(
                    name = preset.name,
                    enabledEventTypesJson = gson.toJson(preset.enabledEventTypes),
                    daysAhead = preset.daysAhead,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }
    
    override suspend fun deletePreset(presetId: Long) {
        eventPresetDao.deletePresetById(presetId)
    }
    
    override suspend fun renamePreset(presetId: Long, newName: String) {
        // An unknown id is ignored without error.
        eventPresetDao.getPresetById(presetId)?.let { existingEntity ->
            eventPresetDao.updatePreset(
                existingEntity.copy(
                    name = newName,
                    updatedAt = System.currentTimeMillis()
                )
            )
        }
    }
    
    override suspend fun isNameTaken(name: String, excludeId: Long?): Boolean {
        val existingPreset = eventPresetDao.getPresetByName(name)
        // Passing the edited preset's own id as excludeId lets it keep its current name without
        // counting as a conflict.
        return if (existingPreset != null) {
            // Se excludeId é fornecido, só considera conflito se for um ID diferente
            excludeId == null || existingPreset.id != excludeId
        } else {
            false
        }
    }
}
