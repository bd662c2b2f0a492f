package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.mobileobservatory.R

/**
 * The pages of the planisphere settings sheet, in page order. The quick menu's "Settings" entry
 * and the navigation graph open the sheet on DISPLAY_SETTINGS unless a category is named.
 */
enum class PlanisphereSettingsCategory(val titleResId: Int, val iconResId: Int) {
    DISPLAY_SETTINGS(R.string.Display, R.drawable.ic_skyview_display),
    DEEP_SKY(R.string.DeepSky, R.drawable.ic_skyview_deepsky),
    CONSTELLATIONS(R.string.Constellations, R.drawable.ic_skyview_constellations),
    LABELS(R.string.Labels, R.drawable.ic_skyview_labels),
    SATELLITES(R.string.ArtificialSatellites, R.drawable.ic_skyview_satellites),
    ATMOSPHERE(R.string.Atmosphere, R.drawable.ic_skyview_atmosphere),
    MARKER_LINES(R.string.MarkerLines, R.drawable.ic_skyview_marker_lines),
    MILKY_WAY(R.string.Milkyway, R.drawable.ic_skyview_milkyway),
    RESET_DEFAULTS(R.string.Reset, R.drawable.ic_skyview_reset);

    companion object {
        /** The pages in order (the sheet's pager counts them). */
        @JvmField
        val categories: List<PlanisphereSettingsCategory> = entries.toList()
    }
}
