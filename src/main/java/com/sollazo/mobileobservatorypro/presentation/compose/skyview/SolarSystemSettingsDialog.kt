package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

/**
 * Has an empty body, so calling it composes nothing.
 */
@Composable
private fun SolarSystemSettingsDialogPreview() {
}
