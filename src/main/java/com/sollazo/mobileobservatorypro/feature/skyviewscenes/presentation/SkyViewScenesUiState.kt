/*
 * Holds an immutable snapshot of the scenes screen; any update needs a new instance, for example
 * one made with copy().
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene

/**
 * The defaults give an idle state: no scenes, DATE_DESC sorting, not loading, and nothing pending.
 */
data class SkyViewScenesUiState(
    val scenes: List<SkyViewScene> = emptyList(),
    val sortOption: SceneSortOption = SceneSortOption.DATE_DESC,
    val isLoading: Boolean = false,
    val snackbarMessage: String? = null,
    val showDeleteConfirmation: Boolean = false,
    val sceneToDelete: SkyViewScene? = null,
    val dateTime: String = "",
    val locationName: String = ""
)
