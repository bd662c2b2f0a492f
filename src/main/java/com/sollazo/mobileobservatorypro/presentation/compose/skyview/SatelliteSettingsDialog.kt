/*
 * Declares a private composable, OpticalSection, that emits no UI.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.Composable

@Composable
private fun OpticalSection() {
}
