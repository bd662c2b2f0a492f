/*
 * Calls openFeaturedEclipse on the view model once, as this composable enters composition.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel

// Featured eclipse effects
@Composable
fun OpenFeaturedEclipseEffect(viewModel: SolarEclipsesViewModel) {
    // With a Unit key, the call repeats only after leaving and re-entering composition.
    LaunchedEffect(Unit) {
        viewModel.openFeaturedEclipse()
    }
}
