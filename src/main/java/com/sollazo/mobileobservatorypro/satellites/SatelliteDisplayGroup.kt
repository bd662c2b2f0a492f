package com.sollazo.mobileobservatorypro.satellites

import android.content.SharedPreferences
import com.sollazo.mobileobservatory.R

/**
 * The groups satellites are shown in (SatelliteDisplayGroupClassifier sorts each satellite into
 * one). Each group is switched on or off by its own boolean preference, [key].
 */
enum class SatelliteDisplayGroup(
    val defaultEnabled: Boolean,
    /** The group's colour (components 0..1) in the satellite renderers. */
    val red: Float,
    val green: Float,
    val blue: Float,
) {
    ISS(true, 1.0f, 0.84f, 0.2f),
    HST(true, 0.35f, 0.9f, 1.0f),
    VISUAL(true, 1.0f, 1.0f, 1.0f),
    GEO(true, 1.0f, 0.55f, 0.2f),
    STARLINK(false, 0.55f, 0.7f, 1.0f),
    OTHER(false, 0.7f, 0.7f, 0.7f);

    /** The preference that switches this group on or off. */
    val key: String
        get() = KEY_PREFIX + name

    /** The group's name and one-line description in the group switches of the satellite settings. */
    val titleRes: Int
        get() = when (this) {
            ISS -> R.string.satellite_group_iss_title
            HST -> R.string.satellite_group_hst_title
            VISUAL -> R.string.satellite_group_visual_title
            GEO -> R.string.satellite_group_geo_title
            STARLINK -> R.string.satellite_group_starlink_title
            OTHER -> R.string.satellite_group_other_title
        }

    val descriptionRes: Int
        get() = when (this) {
            ISS -> R.string.satellite_group_iss_description
            HST -> R.string.satellite_group_hst_description
            VISUAL -> R.string.satellite_group_visual_description
            GEO -> R.string.satellite_group_geo_description
            STARLINK -> R.string.satellite_group_starlink_description
            OTHER -> R.string.satellite_group_other_description
        }

    companion object {
        private const val KEY_PREFIX = "v4_preferenceShowSatelliteGroup_"

        /** The groups in the order settings list them and renderers fill their cap. */
        val displayOrder: List<SatelliteDisplayGroup> = listOf(ISS, HST, VISUAL, GEO, STARLINK, OTHER)

        val allGroups: Set<SatelliteDisplayGroup> = displayOrder.toSet()

        val defaultEnabledGroups: Set<SatelliteDisplayGroup> = displayOrder.filter { it.defaultEnabled }.toSet()

        /** The groups switched on in [preferences]; a group never set keeps its default. */
        fun loadEnabledGroups(preferences: SharedPreferences): Set<SatelliteDisplayGroup> =
            displayOrder.filter { preferences.getBoolean(it.key, it.defaultEnabled) }.toSet()

        /** Whether [key] is the preference of one of the groups. */
        fun isPreferenceKey(key: String?): Boolean = displayOrder.any { it.key.equals(key, ignoreCase = true) }
    }
}
