/*
 * Holds the sky-area search form as an immutable value, where every edit returns a new copy and
 * the bounds stay as strings so partly typed input is kept. The companion's default type map sets
 * which object types exist and in what order their toggles appear. applyPreset rebuilds the type
 * toggles, turns off the topographic horizon, passes through withEquipmentPreset to reset the
 * magnitude bounds, and then overwrites the coordinate bounds for the chosen preset.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

/**
 * State of the sky-area search form.
 */
data class SkyAreaSearchForm(
    val selectedPreset: SkyAreaSearchPreset = SkyAreaSearchPreset.VisibleSkyNow,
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
    val enabledObjectTypes: Map<CelestialObjectFactory.Type, Boolean> = defaultObjectTypes,
    val isSearching: Boolean = false,
    val searchProgress: Float? = null,
    val searchProgressMessage: String? = null,
    val validationMessage: String? = null,
    val resultSummary: String? = null,
) {
    /**
     * Walks the defaults in order, so a type absent from enabledObjectTypes reads as false and
     * keys not in the defaults are dropped.
     */
    fun getObjectTypeToggles(): LinkedHashMap<CelestialObjectFactory.Type, Boolean> =
        defaultObjectTypes.entries.associateTo(LinkedHashMap()) { (type, _) ->
            type to (enabledObjectTypes[type] == true)
        }

    fun withEquipmentPreset(
        preset: SkyAreaEquipmentPreset,
        keepSelectedPreset: Boolean,
    ): SkyAreaSearchForm {
        // Changing equipment by hand moves the form to Custom, unless keepSelectedPreset is true,
        // which is what applyPreset passes.
        val nextSearchPreset = if (keepSelectedPreset) {
            selectedPreset
        } else {
            SkyAreaSearchPreset.Custom
        }
        // A null limit leaves the maximum empty; a limit of 9.0 becomes "9" and 10.5 stays "10.5",
        // and the minimum is always cleared.
        val nextMagnitudeMax = preset.magnitudeLimit?.formatMagnitudeInput().orEmpty()
        return copy(
            selectedPreset = nextSearchPreset,
            equipmentPreset = preset,
            magnitudeMin = "",
            magnitudeMax = nextMagnitudeMax,
        )
    }

    // Presets are matched by their position in SkyAreaSearchPreset.
    fun applyPreset(
        preset: SkyAreaSearchPreset,
        includeCometsAndMinorPlanets: Boolean,
    ): SkyAreaSearchForm? {
        // Only ordinal 2 forces Binoculars; every other preset keeps the current equipment, whose
        // limit then sets the magnitude maximum.
        val nextEquipmentPreset = when (preset.ordinal) {
            2 -> SkyAreaEquipmentPreset.Binoculars
            else -> equipmentPreset
        }
        val enabledTypes: Set<CelestialObjectFactory.Type> = when (preset.ordinal) {
            0, 1 -> defaultObjectTypes.keys
            2 -> setOf(
                CelestialObjectFactory.Type.Star,
                CelestialObjectFactory.Type.DeepSky,
                CelestialObjectFactory.Type.Asterism,
                CelestialObjectFactory.Type.Comet,
                CelestialObjectFactory.Type.SolarSystem,
            )
            3 -> setOf(
                CelestialObjectFactory.Type.DeepSky,
                CelestialObjectFactory.Type.Asterism,
            )
            4 -> setOf(CelestialObjectFactory.Type.SolarSystem)
            5 -> defaultObjectTypes.keys
            else -> throw NoWhenBranchMatchedException()
        }
        // A type is on only if the preset enables it and it is not a comet or minor planet when
        // the flag is false; for example, ordinal 2 with the flag false enables Star, DeepSky,
        // Asterism and SolarSystem, but not Comet.
        val typeToggles = defaultObjectTypes.keys.associateWithTo(LinkedHashMap()) { type ->
            (type in enabledTypes) && (includeCometsAndMinorPlanets || !type.isCometOrMinorPlanet())
        }
        // Running withEquipmentPreset after the copy keeps selectedPreset as the given preset and
        // replaces both magnitude bounds with the equipment's limit.
        val baseForm = copy(
            selectedPreset = preset,
            equipmentPreset = nextEquipmentPreset,
            useTopographicHorizon = false,
            enabledObjectTypes = typeToggles,
        ).withEquipmentPreset(
            preset = nextEquipmentPreset,
            keepSelectedPreset = true,
        )

        return when (preset.ordinal) {
            // Ordinals 0 to 4 all span azimuth 0 to 360 and differ in their altitude floor: 0, 30,
            // 15, 25 and 0.
            0 -> baseForm.copy(
                coordinateSystem = SkyAreaCoordinateSystem.Horizontal,
                azMin = "0",
                azMax = "360",
                altMin = "0",
                altMax = "90",
            )
            1 -> baseForm.copy(
                coordinateSystem = SkyAreaCoordinateSystem.Horizontal,
                azMin = "0",
                azMax = "360",
                altMin = "30",
                altMax = "90",
            )
            2 -> baseForm.copy(
                coordinateSystem = SkyAreaCoordinateSystem.Horizontal,
                azMin = "0",
                azMax = "360",
                altMin = "15",
                altMax = "90",
            )
            3 -> baseForm.copy(
                coordinateSystem = SkyAreaCoordinateSystem.Horizontal,
                azMin = "0",
                azMax = "360",
                altMin = "25",
                altMax = "90",
            )
            // Clearing both magnitudes here overrides the limit that the equipment just set.
            4 -> baseForm.copy(
                coordinateSystem = SkyAreaCoordinateSystem.Horizontal,
                azMin = "0",
                azMax = "360",
                altMin = "0",
                altMax = "90",
                magnitudeMin = "",
                magnitudeMax = "",
            )
            // This branch copies from the original form, not from baseForm, so the equipment, type
            // toggles, horizon flag and magnitudes stay unchanged and only the preset becomes
            // Custom.
            5 -> copy(selectedPreset = SkyAreaSearchPreset.Custom)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * Every type starts enabled, and because mapOf keeps insertion order, this order becomes
         * the toggle order.
         */
        val defaultObjectTypes: Map<CelestialObjectFactory.Type, Boolean> = mapOf(
            CelestialObjectFactory.Type.Star to true,
            CelestialObjectFactory.Type.DeepSky to true,
            CelestialObjectFactory.Type.Asterism to true,
            CelestialObjectFactory.Type.Comet to true,
            CelestialObjectFactory.Type.MinorPlanet to true,
            CelestialObjectFactory.Type.Constellation to true,
            CelestialObjectFactory.Type.MeteorShower to true,
            CelestialObjectFactory.Type.SolarSystem to true,
        )

        // Whole numbers are written without a fractional part.
        private fun Double.formatMagnitudeInput(): String =
            if (this % 1.0 == 0.0) toInt().toString() else toString()
    }
}
