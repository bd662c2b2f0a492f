/*
 * Converts stored preset rows to domain presets and back, keeping each form snapshot as Gson JSON
 * in a string column. Reads go through getAllPresets, which decodes every row again each time the
 * DAO flow emits. Writes go through savePreset, renamePreset and updatePreset, and each sets
 * modifiedAt to the current wall-clock time. Names are trimmed and checked by the companion
 * validator, and a normalized copy is stored so that isNameTaken can find duplicates.
 */
package com.sollazo.mobileobservatorypro.data.repository

import com.google.gson.Gson
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao
import com.sollazo.database.entity.UserSkyAreaSearchPresetEntity
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchFormSnapshot
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.UserSkyAreaSearchPresetRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Concrete implementation of [UserSkyAreaSearchPresetRepository].
 *
 * Snapshots that cannot be deserialised fall back to a default form snapshot.
 */
@Singleton
class UserSkyAreaSearchPresetRepositoryImpl @Inject constructor(
    private val dao: UserSkyAreaSearchPresetDao,
    private val gson: Gson
) : UserSkyAreaSearchPresetRepository {

    override fun getAllPresets(): Flow<List<UserSkyAreaSearchPreset>> {
        return dao.getAllPresets().map { entities ->
            entities.map { entity ->
                val snapshot = try {
                    // A thrown parse error and a null result both become the default snapshot, so
                    // one unreadable row does not break the whole emitted list.
                    gson.fromJson(entity.formSnapshotJson, SkyAreaSearchFormSnapshot::class.java)
                } catch (e: Throwable) {
                    null
                } ?: SkyAreaSearchFormSnapshot()
                UserSkyAreaSearchPreset(
                    id = entity.id,
                    name = entity.name,
                    formSnapshot = snapshot,
                    createdAt = entity.createdAt,
                    modifiedAt = entity.modifiedAt
                )
            }
        }
    }

    override suspend fun updatePreset(preset: UserSkyAreaSearchPreset) {
        // An unknown id returns without writing. Only the snapshot and modifiedAt change; the
        // stored name and createdAt are kept.
        val existing = dao.getPresetById(preset.id) ?: return
        val updated = existing.copy(
            formSnapshotJson = gson.toJson(preset.formSnapshot),
            modifiedAt = System.currentTimeMillis()
        )
        dao.updatePreset(updated)
    }

    override suspend fun isNameTaken(name: String, excludeId: Long?): Boolean {
        val normalized = UserSkyAreaSearchPresetEntity.normalizeName(name)
        val dup = dao.getPresetByNormalizedName(normalized) ?: return false
        // If the match has id 5 and excludeId is 5, the name counts as free, so a preset can keep
        // its own name. With a null excludeId, any match counts as taken.
        return excludeId == null || dup.id != excludeId
    }

    override suspend fun renamePreset(presetId: Long, newName: String) {
        val existing = dao.getPresetById(presetId) ?: return
        // An invalid name throws from require before anything is written. A missing preset has
        // already returned above without validating.
        val validatedName = Companion.validatePresetName(newName)
        val updated = existing.copy(
            name = validatedName,
            normalizedName = UserSkyAreaSearchPresetEntity.normalizeName(validatedName),
            modifiedAt = System.currentTimeMillis()
        )
        dao.updatePreset(updated)
    }

    override suspend fun deletePresetById(id: Long) {
        dao.deletePresetById(id)
    }

    override suspend fun savePreset(preset: UserSkyAreaSearchPreset): Long {
        val now = System.currentTimeMillis()
        val validatedName = Companion.validatePresetName(preset.name)
        // An id of 0 marks a new preset, so createdAt becomes now; for any other id, the caller's
        // createdAt is kept.
        val entity = UserSkyAreaSearchPresetEntity(
            id = preset.id,
            name = validatedName,
            normalizedName = UserSkyAreaSearchPresetEntity.normalizeName(validatedName),
            formSnapshotJson = gson.toJson(preset.formSnapshot),
            createdAt = if (preset.id == 0L) now else preset.createdAt,
            modifiedAt = now
        )
        val newId = dao.insertPreset(entity)
        return newId
    }

    private companion object {
        fun validatePresetName(name: String): String {
            val trimmed = name.trim()
            require(trimmed.isNotBlank()) { "Preset name must not be blank." }
            // The length is counted after trimming, so "  Orion  " becomes "Orion" (5 chars) and
            // passes.
            require(trimmed.length <= 30) { "Preset name must be 30 characters or fewer." }
            return trimmed
        }
    }
}
