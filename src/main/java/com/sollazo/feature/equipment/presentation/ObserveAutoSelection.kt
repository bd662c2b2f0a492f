/*
 * Combines the equipment lists, combination, selection and refresh counter into one snapshot and
 * reconciles the selection on every emission. collectLatest cancels an unfinished pass when a
 * newer snapshot arrives. Each pass skips everything while isInitialized is true. Otherwise it
 * clears stale selections first, then fills empty slots for the active combination, leaving other
 * slots alone.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel.AutoSelectionState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/** Clears selections that are no longer in the equipment lists and
 *  auto-selects the first available equipment for the current
 *  equipment combination whenever lists, combination or selection change. */
internal suspend fun AstroCalculatorsViewModel.observeAutoSelection() {
    // refreshCounter only triggers a re-run, because its value is never read.
    combine(
        equipmentListsFlow,
        equipmentCombination,
        equipmentSelectionFlow,
        refreshCounter
    ) { lists, combo, selection, refreshCount ->
        AutoSelectionState(
            equipmentLists = lists,
            equipmentCombination = combo,
            camera = selection.camera,
            lens = selection.lens,
            telescope = selection.telescope,
            eyepiece = selection.eyepiece,
            binoculars = selection.binoculars,
        )
    }.collectLatest { state ->
        if (isInitialized) return@collectLatest

        // Both destructurings are positional, so their component order must match
        // AutoSelectionState and the lists type.
        val (lists, combo, camera, lens, telescope, eyepiece, binocular) = state
        val (
            cameras,
            lenses,
            telescopes,
            eyepieces,
            binoculars
        ) = lists

        // Clear any selection that is no longer in its list.
        if (camera != null && cameras.none { it.id == camera.id }) selectCamera(null)
        // Membership is checked by id, and a null selection is never cleared.
        if (lens != null && lenses.none { it.id == lens.id }) selectLens(null)
        if (telescope != null && telescopes.none { it.id == telescope.id }) selectTelescope(null)
        if (eyepiece != null && eyepieces.none { it.id == eyepiece.id }) selectEyepiece(null)
        if (binocular != null && binoculars.none { it.id == binocular.id }) binocularSelection.update { null }

        // Auto-select the first available items for the current combination
        when (combo) {
            EquipmentCombination.CAMERA_LENS -> {
                // Reads the live selection, not the snapshot, so it sees changes made earlier in
                // this pass. An empty list leaves the slot null.
                if (cameraSelection.value == null && cameras.isNotEmpty()) selectCamera(cameras.first())
                if (lensSelection.value == null && lenses.isNotEmpty()) selectLens(lenses.first())
            }
            EquipmentCombination.CAMERA_TELESCOPE -> {
                if (cameraSelection.value == null && cameras.isNotEmpty()) selectCamera(cameras.first())
                if (telescopeSelection.value == null && telescopes.isNotEmpty()) selectTelescope(telescopes.first())
            }
            EquipmentCombination.BINOCULARS -> {
                if (binocularSelection.value == null && binoculars.isNotEmpty()) binocularSelection.update { binoculars.first() }
            }
            EquipmentCombination.TELESCOPE_EYEPIECE -> {
                if (telescopeSelection.value == null && telescopes.isNotEmpty()) selectTelescope(telescopes.first())
                if (eyepieceSelection.value == null && eyepieces.isNotEmpty()) selectEyepiece(eyepieces.first())
            }
        }
    }
}
