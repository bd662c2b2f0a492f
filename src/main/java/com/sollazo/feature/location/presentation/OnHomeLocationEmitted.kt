/*
 * Stores the emitted home location in state and logs its name.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun onHomeLocationEmitted(viewModel: LocationViewModel, location: UserLocation?) {
    viewModel.mutableState.update {
        it.copy(homeLocation = location)
    }
    // A null location clears homeLocation and is logged as "none".
    Timber.tag("LocationViewModel").d("Home location updated: ${location?.name ?: "none"}")
}
