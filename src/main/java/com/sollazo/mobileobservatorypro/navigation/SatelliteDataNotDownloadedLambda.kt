/*
 * Tells the user that satellite data has not been downloaded, then navigates up through
 * navigateUpSafely.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.navigation.navigateUpSafely

internal class SatelliteDataNotDownloadedLambda(
    val state: SnackbarHostState,
    val resources: Resources,
    val controller: NavHostController,
) {
    suspend operator fun invoke() {
        val message = resources.getString(R.string.satellite_data_not_downloaded)
        state.showSnackbar(message)
        // Runs only after showSnackbar resumes, which happens once the snackbar is dismissed, so
        // the user sees the message before leaving the screen.
        controller.navigateUpSafely()
    }
}
