/*
 * Bundles a satellite's narratives, three fact-row groups and source links; only
 * localizedNarrative must be passed.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model

import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription

data class SatelliteDetailContent(
    val localizedNarrative: ObjectDescription?,
    val familyNarrative: String? = null,
    val summaryFacts: List<SatelliteFactRow> = emptyList(),
    val orbitFacts: List<SatelliteFactRow> = emptyList(),
    val launchFacts: List<SatelliteFactRow> = emptyList(),
    val sourceLinks: List<SatelliteSourceLink> = emptyList(),
) {
    /**
     * True if any fact group has rows; links and narratives are ignored.
     */
    val hasFacts: Boolean
        get() = summaryFacts.isNotEmpty() || orbitFacts.isNotEmpty() || launchFacts.isNotEmpty()
}
