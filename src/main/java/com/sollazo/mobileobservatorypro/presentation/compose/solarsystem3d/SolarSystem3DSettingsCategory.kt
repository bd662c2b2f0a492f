package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import com.sollazo.mobileobservatory.R

/** The pages of the 3D solar-system settings sheet, in page order. */
enum class SolarSystem3DSettingsCategory(val titleResId: Int, val iconResId: Int) {
    CELESTIAL_OBJECTS(R.string.CelestialObjects, R.drawable.ic_event_filter_planets),
    VISUAL_EFFECTS(R.string.VisualEffects, R.drawable.ic_skyview_visual_effects),
    SATELLITES(R.string.ArtificialSatellites, R.drawable.ic_skyview_satellites),
    RESET_DEFAULTS(R.string.Reset, R.drawable.ic_skyview_reset);

    companion object {
        /** The pages in order (the sheet's tabs and pager count them). */
        @JvmField
        val allCategories: List<SolarSystem3DSettingsCategory> = entries.toList()
    }
}
