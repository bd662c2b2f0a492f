/*
 * Maps a comet's magnitude text to a localized visibility hint read from string resources.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

// Picks the visibility hint for a comet from its magnitude text, e.g. "5,2 mag".
@Composable
private fun cometEquipmentRecommendation(magnitudeText: String?): String? {
    // Commas become dots and "mag" is stripped in any case, so "5,2 mag" parses to 5.2; null or
    // unparseable text returns null and no hint is shown.
    val magnitude = magnitudeText
        ?.replace(",", ".")
        ?.replace("mag", "", ignoreCase = true)
        ?.trim()
        ?.toDoubleOrNull()
        ?: return null
    // Bands are checked brightest first and the first match wins, so 5.2 fails the 4.0 test and
    // gets the dark-sky hint.
    return when {
        magnitude <= 0.0 -> stringResource(R.string.comet_visibility_naked_eye_bright)
        magnitude <= 4.0 -> stringResource(R.string.comet_visibility_naked_eye)
        magnitude <= 6.5 -> stringResource(R.string.comet_visibility_naked_eye_dark_sky)
        magnitude <= 10.0 -> stringResource(R.string.comet_visibility_binoculars)
        else -> stringResource(R.string.comet_visibility_telescope)
    }
}
