package com.sollazo.mobileobservatorypro.presentation.compose

import com.sollazo.mobileobservatory.R

/**
 * The Milky Way images the settings sheets offer. Only [OPTICAL] ships with the app; the others
 * come with the additional Milky Way download (preference indices 0..4 in declaration order).
 */
enum class MilkyWayImageType(val nameRes: Int, val descriptionRes: Int) {
    OPTICAL(R.string.PreferenceMilkyWayOptical, R.string.PreferenceMilkyWayOpticalDescription),
    NEAR_IR(R.string.PreferenceMilkyWayIR, R.string.PreferenceMilkyWayIRDescription),
    IR_WISE(R.string.PreferenceMilkyWayIRWise, R.string.PreferenceMilkyWayIRWiseDescription),
    H_ALPHA(R.string.PreferenceMilkyWayHAlpha, R.string.PreferenceMilkyWayHAlphaDescription),
    COSMIC_BACKGROUND(R.string.PreferenceCosmicBackground, R.string.PreferenceCosmicBackgroundDescription);

    companion object {
        /** The images available without the download (and without premium). */
        val standardTypes: List<MilkyWayImageType> = listOf(OPTICAL)
    }
}
