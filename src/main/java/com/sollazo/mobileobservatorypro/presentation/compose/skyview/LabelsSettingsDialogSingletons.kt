package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

// Empty composable content
@Composable
private fun labelsSettingsDialogEmptyContent() {
}
