/*
 * Shows a plan-saved snackbar once, then clears the save status so it is not shown again.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources

import androidx.compose.material3.SnackbarHostState

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListViewModel

internal suspend fun planSavedSnackbarEffect(saved: Boolean?, snackbarHostState: SnackbarHostState, resources: Resources, workingListViewModel: WorkingListViewModel) {
    // Null and false do nothing; only true shows the message.
    if (saved == true) {
        snackbarHostState.showSnackbar(resources.getString(R.string.telescope_plan_saved))
        // Runs after showSnackbar returns, which happens once the snackbar is dismissed.
        workingListViewModel.saveStatus.value = null
    }
}
