/*
 * Makes the same call as FeaturedEclipseRestoreEffect, once for each entry into composition.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel

// Restore location effect
@Composable
fun RestoreLocationEffect(
    viewModel: SolarEclipsesViewModel
) {
    // Recomposition does not repeat the call, since the Unit key never changes.
    LaunchedEffect(Unit) {
        viewModel.restoreLocationAndJd()
    }
}
