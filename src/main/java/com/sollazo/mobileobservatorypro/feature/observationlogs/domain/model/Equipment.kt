/*
 * Describes the equipment used for an observation: optional free-text names and numeric optics
 * values, an unaided-eye flag, and per-category sets of selected item ids that default to empty.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

data class Equipment(
    val telescope: String? = null,
    val aperture: Double? = null,
    val focalLength: Double? = null,
    val eyepiece: String? = null,
    val magnification: Double? = null,
    val filter: String? = null,
    val mount: String? = null,
    val camera: String? = null,
    val binoculars: String? = null,
    val unaidedEye: Boolean = false,
    val selectedTelescopeIds: Set<Long> = emptySet(),
    val selectedEyepieceIds: Set<Long> = emptySet(),
    val selectedBinocularsIds: Set<Long> = emptySet(),
    val selectedCameraIds: Set<Long> = emptySet(),
    val selectedFilterIds: Set<Long> = emptySet(),
    val selectedMountIds: Set<Long> = emptySet()
) {
    companion object {
        /**
         * Shared default with every field null, false or empty; data-class equality makes it equal
         * to any freshly built Equipment().
         */
        val EMPTY = Equipment()
    }
}
