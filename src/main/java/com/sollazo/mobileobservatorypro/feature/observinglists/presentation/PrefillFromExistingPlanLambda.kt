/*
 * Restores the plan generator's UI state from a saved observing list. One atomic state update
 * copies the location, date, time range, equipment and, in custom mode, the title and description
 * from the list's metadata, and turns on the matching include flags. After that update, a stored
 * generation snapshot is applied if one is present, and normalizeRestoredPlanLocation runs last.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.LocalTime

internal suspend fun ObservingPlanGeneratorViewModel.prefillFromExistingPlan(planId: Long) {
    // An unknown id returns early and leaves the state untouched.
    val selectedList = observingListsRepository.getListById(planId) ?: return
    val metadata = selectedList.metadata
    _uiState.update { current ->
        var next = current.copy(sourceListId = planId)
        val lat = metadata.locationLatitude
        val lon = metadata.locationLongitude
        // A location is built only when both coordinates are present. Its id is the negated plan
        // id (plan 7 gives -7), elevation is fixed at 0.0 and a missing timezone falls back to
        // UTC.
        val selectedLocation = if (lat != null && lon != null) {
            UserLocation(
                id = -planId.toInt(),
                name = metadata.locationName ?: selectedList.name,
                latitude = lat,
                longitude = lon,
                elevation = 0.0,
                timezone = metadata.locationTimezoneId ?: "UTC",
                timeZoneMode = parseTimeZoneMode(metadata.locationTimeZoneMode),
            )
        } else {
            null
        }
        if (selectedLocation != null) {
            next = next.copy(selectedLocation = selectedLocation, includeLocationInPlan = true)
        }

        // A date that fails to parse is skipped silently, so the current date and its include flag
        // are kept.
        metadata.dateIso?.let { dateIso -> runCatching { LocalDate.parse(dateIso) }.getOrNull() }?.let { selectedDate ->
            next = next.copy(selectedDate = selectedDate, includeDateInPlan = true)
        }

        metadata.sessionPreset?.let { sessionPreset ->
            next = next.copy(sessionPreset = sessionPreset, includeTimeRangeInPlan = true)
        }

        // Start and end times are parsed independently and never set includeTimeRangeInPlan; only
        // a session preset sets it.
        metadata.timeRangeStart
            ?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
            ?.let { customStartTime ->
                next = next.copy(customStartTime = customStartTime)
            }

        metadata.timeRangeEnd
            ?.let { runCatching { LocalTime.parse(it) }.getOrNull() }
            ?.let { customEndTime ->
                next = next.copy(customEndTime = customEndTime)
            }

        metadata.equipmentMode?.let { equipmentMode ->
            next = next.copy(includeEquipmentInPlan = true, equipmentMode = equipmentMode)
        }

        metadata.selectedTelescopeId?.let { selectedTelescopeId ->
            next = next.copy(selectedTelescopeId = selectedTelescopeId)
        }

        metadata.selectedBinocularsId?.let { selectedBinocularsId ->
            next = next.copy(selectedBinocularsId = selectedBinocularsId)
        }

        // The mode comes from the current state, not the metadata, so the title and description
        // are copied only when the generator is already in custom mode.
        if (next.mode == ObservingPlanGeneratorMode.CUSTOM) {
            next = next.copy(
                draftTitle = selectedList.name,
                draftDescription = selectedList.description.orEmpty(),
            )
        }
        next
    }

    // This runs only after the update above has been applied, and a null or blank snapshot is
    // skipped.
    val snapshotRaw = metadata.generationCriteriaJson
    if (!snapshotRaw.isNullOrBlank()) {
        applyGenerationSnapshot(snapshotRaw)
    }

    normalizeRestoredPlanLocation(planId)
}
