/*
 * Converts a live search form into its storable snapshot, copying each field unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

fun SkyAreaSearchForm.toSnapshot(): SkyAreaSearchFormSnapshot {
    // useTopographicHorizon is copied as is, and toSearchForm drops it again for non-horizontal
    // systems. The type toggles are re-keyed by name so that toSearchForm can match them back.
    return SkyAreaSearchFormSnapshot(
        selectedPreset = selectedPreset,
        equipmentPreset = equipmentPreset,
        coordinateSystem = coordinateSystem,
        raMin = raMin,
        raMax = raMax,
        decMin = decMin,
        decMax = decMax,
        azMin = azMin,
        azMax = azMax,
        altMin = altMin,
        altMax = altMax,
        useTopographicHorizon = useTopographicHorizon,
        magnitudeMin = magnitudeMin,
        magnitudeMax = magnitudeMax,
        enabledObjectTypes = getObjectTypeToggles().entries.associate { (type, enabled) -> type.name to enabled }
    )
}
