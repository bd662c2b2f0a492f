/*
 * Holds the sky-area search form as plain strings and flags, with object-type toggles keyed by
 * type name, so a form state can be kept and rebuilt later. toSearchForm turns it back into a
 * SkyAreaSearchForm and resolves each object type against the form's default type map.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

data class SkyAreaSearchFormSnapshot(
    val selectedPreset: SkyAreaSearchPreset = SkyAreaSearchPreset.Custom,
    val equipmentPreset: SkyAreaEquipmentPreset = SkyAreaEquipmentPreset.Binoculars,
    val coordinateSystem: SkyAreaCoordinateSystem = SkyAreaCoordinateSystem.Horizontal,
    val raMin: String = "0",
    val raMax: String = "6",
    val decMin: String = "-30",
    val decMax: String = "30",
    val azMin: String = "0",
    val azMax: String = "360",
    val altMin: String = "0",
    val altMax: String = "90",
    val useTopographicHorizon: Boolean = false,
    val magnitudeMin: String = "",
    val magnitudeMax: String = "9",
    val enabledObjectTypes: Map<String, Boolean> = emptyMap()
) {
    fun toSearchForm(includeCometsAndMinorPlanets: Boolean): SkyAreaSearchForm {
        // Only types that are keys of the default map come out, so stored names that match none of
        // them are dropped. Types missing from storage fall back to their default, or to false.
        val allowedObjectTypes = SkyAreaSearchForm.defaultObjectTypes.keys
        // Stored toggles win over the defaults; comets and minor planets are only kept when requested.
        val resolvedObjectTypes = allowedObjectTypes.associateWith { type ->
            val requested = enabledObjectTypes[type.name] ?: SkyAreaSearchForm.defaultObjectTypes[type] ?: false
            // Example: a comet type stored as true with includeCometsAndMinorPlanets false gives
            // requested true, but the second term is false, so the type resolves to false. A
            // non-comet type stored as true stays true.
            requested && (includeCometsAndMinorPlanets || !type.isCometOrMinorPlanet())
        }
        return SkyAreaSearchForm(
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
            // The topographic horizon only applies to horizontal coordinates.
            useTopographicHorizon = coordinateSystem == SkyAreaCoordinateSystem.Horizontal && useTopographicHorizon,
            magnitudeMin = magnitudeMin,
            magnitudeMax = magnitudeMax,
            enabledObjectTypes = resolvedObjectTypes
        )
    }

    companion object
}
