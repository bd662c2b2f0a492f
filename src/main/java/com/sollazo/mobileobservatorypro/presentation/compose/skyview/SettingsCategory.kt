/*
 * Pairs each sky-view settings tab with its title string and icon drawable, declared in the order
 * the tabs appear.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.mobileobservatory.R

/** The tabs of the sky-view settings sheet, in tab order; the help centre files each sky-view setting under one. */
enum class SettingsCategory(val titleResId: Int, val iconResId: Int) {
    /**
     * Each ordinal follows declaration order. Inserting or reordering entries therefore shifts any
     * index derived from ordinal, along with the tab order.
     */
    DISPLAY(R.string.Display, R.drawable.ic_skyview_display),
    STARS(R.string.Stars, R.drawable.ic_skyview_stars),
    DEEP_SKY(R.string.DeepSky, R.drawable.ic_skyview_deepsky),
    /**
     * This is the only entry whose icon is the event-filter planets drawable rather than an
     * ic_skyview one.
     */
    SOLAR_SYSTEM(R.string.SolarSystem, R.drawable.ic_event_filter_planets),
    CONSTELLATIONS(R.string.Constellations, R.drawable.ic_skyview_constellations),
    LABELS(R.string.Labels, R.drawable.ic_skyview_labels),
    SATELLITES(R.string.ArtificialSatellites, R.drawable.ic_skyview_satellites),
    ATMOSPHERE(R.string.Atmosphere, R.drawable.ic_skyview_atmosphere),
    LANDSCAPE(R.string.Landscapes, R.drawable.ic_skyview_landscape),
    MARKER_LINES(R.string.MarkerLines, R.drawable.ic_skyview_marker_lines),
    TELRAD(R.string.Telrad, R.drawable.ic_skyview_telrad),
    MILKY_WAY(R.string.Milkyway, R.drawable.ic_skyview_milkyway),
    RESET_DEFAULTS(R.string.Reset, R.drawable.ic_skyview_reset),
}
