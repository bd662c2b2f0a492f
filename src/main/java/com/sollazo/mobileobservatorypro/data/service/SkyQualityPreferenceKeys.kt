/*
 * Key names under which the resolved sky-quality mode and Bortle class are stored.
 */
package com.sollazo.mobileobservatorypro.data.service

object SkyQualityPreferenceKeys {
    const val MODE = "sky_quality_mode"
    const val RESOLVED_BORTLE_CLASS = "sky_quality_resolved_bortle_class"
}
