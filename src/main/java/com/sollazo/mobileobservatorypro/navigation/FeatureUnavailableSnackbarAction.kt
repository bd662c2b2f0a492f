/*
 * Shows a snackbar saying that the database category given at construction is not yet available,
 * naming the category by its title.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.material3.SnackbarHostState
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.DatabaseCategory

class FeatureUnavailableSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val category: DatabaseCategory
) {
    /**
     * This suspends until the snackbar is dismissed or times out, because showSnackbar returns
     * only then.
     */
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(
            "Feature not yet available: ${category.title}"
        )
    }
}
