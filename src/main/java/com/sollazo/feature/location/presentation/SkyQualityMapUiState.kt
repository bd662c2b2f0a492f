/*
 * Immutable state for the sky quality map, holding the premium flag, the current and selected
 * locations, a loading flag and an optional unavailability reason; the defaults describe a
 * non-premium, idle state with nothing selected.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation

data class SkyQualityMapUiState(
    val isPremium: Boolean = false,
    val currentLocation: UserLocation? = null,
    val selectedLocation: UserLocation? = null,
    val isLoading: Boolean = false,
    val unavailableReason: SkyQualityUnavailableReason? = null
)
