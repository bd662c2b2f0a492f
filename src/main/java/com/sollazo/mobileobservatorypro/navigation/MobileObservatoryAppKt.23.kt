/*
 * Registers a navigation route whose screen only calls redirectMain with the nav controller, next
 * to an empty preview composable.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

private fun NavGraphBuilder.navHostRedirectEffect(
    navController: NavHostController,
    destinationRoute: String
) {
    composable(route = destinationRoute) {
        // The Unit key runs this once when the destination enters composition, not again on
        // recomposition.
        LaunchedEffect(Unit) { redirectMain(navController) }
    }
}

@Composable
fun MobileObservatoryAppPreview() {
}
