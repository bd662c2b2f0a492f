package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.repository.LocationRepository

// Bound suspend reference used as the location resolver while loading the initial location.
internal fun loadInitialLocationResolution(locationRepository: LocationRepository) =
    locationRepository::fetchCurrentLocation
