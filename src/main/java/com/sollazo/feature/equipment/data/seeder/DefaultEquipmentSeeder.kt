/*
 * Seeds the equipment repository with a small preset kit (a camera, up to two lenses, a telescope,
 * an eyepiece and binoculars) picked from the preset provider, and records that seeding happened.
 * Two records of completion are kept: a boolean in SharedPreferences and a marker file in the
 * no-backup files directory. The entry points seedForCurrentInstallIfNeeded and seedIfNeeded check
 * those records, take a shared mutex, move to the IO dispatcher and call ensureDefaultEquipment.
 * That method runs seedDefaults only when the repository reports zero equipment. Each seedX method
 * finds one preset with firstOrNull, saves it and returns how many records it saved, so
 * seedDefaults can sum the counts.
 */
package com.sollazo.feature.equipment.data.seeder

import android.content.Context
import android.content.SharedPreferences
import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class DefaultEquipmentSeeder @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val repository: EquipmentRepository,
    private val presetProvider: PresetEquipmentProvider,
    private val preferences: SharedPreferences
) {
    /**
     * Serializes the two entry points so the check-then-seed sequence cannot run twice at once;
     * ensureDefaultEquipment and the seedX methods take no lock themselves.
     */
    private val mutex = Mutex()

    /**
     * Seeds only into an empty repository, so existing equipment is never added to. The flag is
     * set whenever equipment exists afterwards, the marker only when markInitialized is true, and
     * repository exceptions propagate to the caller.
     */
    suspend fun ensureDefaultEquipment(
        reason: String,
        markInitialized: Boolean
    ) {
        val existingCounts = repository.getEquipmentCounts()
        // Equipment already present counts as seeded even if this class never inserted it, so the
        // flag and the marker are brought in line before returning.
        if (existingCounts.total() > 0) {
            preferences.edit().putBoolean(PREF_EQUIPMENT_DEFAULTS_SEEDED, true).apply()
            if (markInitialized) {
                markDefaultsInitializedMarker()
            }
            Timber.tag(TAG).d(
                "Skipping default equipment seeding during $reason; equipment already exists (count=${existingCounts.total()})"
            )
            return
        }

        // The flag alone does not stop seeding here; an empty repository with the flag set is
        // logged and then seeded again.
        if (preferences.getBoolean(PREF_EQUIPMENT_DEFAULTS_SEEDED, false)) {
            Timber.tag(TAG).w(
                "Defaults were marked seeded, but equipment database is empty during $reason. Attempting recovery seeding."
            )
        }

        val inserted = seedDefaults()
        // Success is judged by the recount, not by inserted, so if no wanted preset exists
        // (inserted=0) and the repository stays empty, neither flag nor marker is written and a
        // later call tries again.
        val finalCounts = repository.getEquipmentCounts()
        if (finalCounts.total() > 0) {
            preferences.edit().putBoolean(PREF_EQUIPMENT_DEFAULTS_SEEDED, true).apply()
            if (markInitialized) {
                markDefaultsInitializedMarker()
            }
            Timber.tag(TAG).d(
                "Default equipment seeded successfully during $reason (inserted=$inserted, total=${finalCounts.total()})"
            )
        } else {
            Timber.tag(TAG).w(
                "Default equipment seeding produced no records during $reason (inserted=$inserted)"
            )
        }
    }

    /**
     * Takes the first preset whose qid matches or, failing that, a Celestron item with 15x70 in
     * its name; returns 0 without saving when none match.
     */
    suspend fun seedBinoculars(): Int {
        val binoculars = presetProvider.getBinoculars()
            .firstOrNull {
                it.qid == "celestron-skymaster-15x70" ||
                    (
                        it.manufacturer.startsWith("Celestron", ignoreCase = true) &&
                            it.name.contains("15x70", ignoreCase = true)
                        )
            }
            ?: return 0

        // The new record is given id 0L, and the objective diameter is converted to Double for the
        // domain model.
        repository.saveBinoculars(
            Equipment.Binoculars(
                0L,
                binoculars.name,
                binoculars.manufacturer,
                binoculars.magnification,
                binoculars.objectiveDiameterMm.toDouble(),
                null,
                binoculars.fieldOfViewDegrees,
                false,
                null,
                0
            )
        )
        return 1
    }

    /**
     * Requires a Canon manufacturer plus one of three qid or name tests; for example the name "EOS
     * 6D Mark II" passes both the contains and the startsWith test.
     */
    suspend fun seedCamera(): Int {
        val canon = presetProvider.getCameras()
            .firstOrNull {
                it.manufacturer.startsWith("Canon", ignoreCase = true) &&
                    (
                        it.qid == "canon-eos-6d" ||
                            it.name.contains("6D Mark II", ignoreCase = true) ||
                            it.name.startsWith("EOS 6D", ignoreCase = true)
                        )
            }
            ?: return 0

        // Null integrated modes become an empty list; each preset mode is copied field by field
        // into the domain type.
        val integratedModes = canon.integratedImagingModes.orEmpty().map { mode ->
            Equipment.IntegratedImagingMode(
                id = mode.id,
                name = mode.name,
                focalLengthMm = mode.focalLengthMm,
                equivalentFocalLengthMm = mode.equivalentFocalLengthMm,
                fieldOfViewDegrees = mode.fieldOfViewDegrees,
                resolutionMpx = mode.resolutionMpx,
                focalRatio = mode.focalRatio,
                apertureMm = mode.apertureMm
            )
        }

        repository.saveCamera(
            Equipment.Camera(
                0L,
                canon.name,
                canon.manufacturer,
                canon.sensorWidthMm,
                canon.sensorHeightMm,
                canon.resolutionMpx,
                canon.pixelSizeMicrons,
                canon.sensorType,
                canon.isCooled,
                canon.builtInFocalLengthMm,
                integratedModes,
                null,
                0
            )
        )
        return 1
    }

    /**
     * Fixes the insertion order: camera, lenses, telescope, eyepiece, binoculars. The sum ranges
     * from 0 to 6, since seedLenses can add two, and an exception from any save stops the chain
     * with the earlier items already saved.
     */
    suspend fun seedDefaults(): Int {
        var inserted = 0
        inserted += seedCamera()
        inserted += seedLenses()
        inserted += seedTelescope()
        inserted += seedEyepiece()
        inserted += seedBinoculars()
        return inserted
    }

    suspend fun seedEyepiece(): Int {
        val pentax = presetProvider.getEyepieces()
            .firstOrNull {
                // The inclusive 12.5..13.5 window means a 13 mm Nagler matches while an 11 mm or
                // 16 mm one does not.
                it.brand.startsWith("Tele Vue", ignoreCase = true) &&
                    it.name.contains("Nagler", ignoreCase = true) &&
                    it.focalLengthMm in 12.5..13.5
            }
            ?: return 0

        repository.saveEyepiece(
            Equipment.Eyepiece(
                0L,
                pentax.name,
                pentax.brand,
                pentax.focalLengthMm,
                pentax.apparentFovDegrees.toDouble(),
                pentax.designType,
                pentax.barrelSizeInch ?: 1.25,
                pentax.eyeReliefMm?.toDouble(),
                null,
                0
            )
        )
        return 1
    }

    /**
     * Runs only while the marker file is absent, whatever the flag says; with markInitialized
     * true, even an already populated repository gets the marker written, so later startups skip
     * this.
     */
    suspend fun seedForCurrentInstallIfNeeded() {
        mutex.withLock {
            withContext(Dispatchers.IO) {
                if (!defaultsInitializedMarkerFile().exists()) {
                    try {
                        ensureDefaultEquipment(
                            reason = "current install startup",
                            markInitialized = true
                        )
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e, "Failed to seed default equipment for current install")
                    }
                }
            }
        }
    }

    suspend fun seedIfNeeded() {
        // The fast path reads both records on IO without taking the lock.
        val (seeded, markerExists) = withContext(Dispatchers.IO) {
            preferences.getBoolean(PREF_EQUIPMENT_DEFAULTS_SEEDED, false) to
                defaultsInitializedMarkerFile().exists()
        }
        // Both records must be present to skip; if either is missing, the locked path runs.
        if (seeded && markerExists) {
            return
        }

        mutex.withLock {
            withContext(Dispatchers.IO) {
                // Re-check under the lock; another caller may have seeded meanwhile
                val updatedSeeded = preferences.getBoolean(PREF_EQUIPMENT_DEFAULTS_SEEDED, false)
                val updatedMarker = defaultsInitializedMarkerFile().exists()
                if (updatedSeeded && updatedMarker) {
                    return@withContext
                }
                try {
                    // Example: flag false with marker present gives reason "on-demand screen
                    // access" and markInitialized false; flag true with marker missing gives
                    // "on-demand current install recovery" and markInitialized true, so the marker
                    // is written once equipment exists.
                    ensureDefaultEquipment(
                        reason = if (updatedMarker) "on-demand screen access" else "on-demand current install recovery",
                        markInitialized = !updatedMarker
                    )
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Failed to seed default equipment")
                }
            }
        }
    }

    /**
     * Two independent lookups, each adding at most one lens, so the result is 0, 1 or 2.
     */
    suspend fun seedLenses(): Int {
        var inserted = 0
        presetProvider.getLenses()
            .firstOrNull {
                // Accepts a Sigma prime whose focal bounds both lie in 23.5..24.5 and whose
                // apertureMin is at most 1.5. A null apertureMin maps to Double.MAX_VALUE and is
                // rejected; for example, 24 mm at 1.4 passes and 24 mm at 1.8 does not.
                it.manufacturer.startsWith("Sigma", ignoreCase = true) &&
                    it.focalLengthMinMm in 23.5..24.5 &&
                    it.focalLengthMaxMm in 23.5..24.5 &&
                    (it.apertureMin ?: Double.MAX_VALUE) <= 1.5
            }
            ?.let {
                repository.saveLens(
                    Equipment.Lens(
                        0L,
                        it.name,
                        it.manufacturer,
                        it.focalLengthMinMm,
                        it.focalLengthMaxMm,
                        it.apertureMin,
                        it.apertureMax,
                        it.mountType,
                        null,
                        0
                    )
                )
                inserted++
            }

        // Zoom window: minimum focal length in 149.5..150.5 and maximum in 599.5..600.5, with no
        // aperture test, so any 150-600 mm Sigma qualifies whatever its f-number.
        presetProvider.getLenses()
            .firstOrNull {
                it.manufacturer.startsWith("Sigma", ignoreCase = true) &&
                    it.focalLengthMinMm in 149.5..150.5 &&
                    it.focalLengthMaxMm in 599.5..600.5
            }
            ?.let {
                repository.saveLens(
                    Equipment.Lens(
                        0L,
                        it.name,
                        it.manufacturer,
                        it.focalLengthMinMm,
                        it.focalLengthMaxMm,
                        it.apertureMin,
                        it.apertureMax,
                        it.mountType,
                        null,
                        1
                    )
                )
                inserted++
            }

        return inserted
    }

    suspend fun seedTelescope(): Int {
        val telescope = presetProvider.getTelescopes()
            .firstOrNull {
                it.qid == "celestron-nexstar-8se" ||
                    (
                        it.manufacturer.startsWith("Celestron", ignoreCase = true) &&
                            it.name.contains("8SE", ignoreCase = true)
                        )
            }
            ?: return 0

        repository.saveTelescope(
            Equipment.Telescope(
                0L,
                telescope.name,
                telescope.manufacturer,
                telescope.apertureMm,
                telescope.focalLengthMm,
                telescope.opticalDesign,
                null,
                true,
                null,
                0
            )
        )
        return 1
    }

    /**
     * noBackupFilesDir is excluded from Android auto backup, so a restored install lacks the
     * marker and goes through the seeding check again.
     */
    private fun defaultsInitializedMarkerFile(): File {
        return File(context.noBackupFilesDir, EQUIPMENT_DEFAULTS_MARKER_FILE)
    }

    /**
     * mkdirs covers a missing directory, and an existing marker is left untouched so repeated
     * calls have no further effect; only the file's existence is ever checked, not its text.
     */
    private fun markDefaultsInitializedMarker() {
        val marker = defaultsInitializedMarkerFile()
        marker.parentFile?.mkdirs()
        if (!marker.exists()) {
            marker.writeText("seeded")
        }
    }

    companion object {
        private const val TAG = "EquipmentSeeder"
        private const val PREF_EQUIPMENT_DEFAULTS_SEEDED = "equipment_defaults_seeded"
        private const val EQUIPMENT_DEFAULTS_MARKER_FILE = "equipment_defaults_initialized"
    }
}
