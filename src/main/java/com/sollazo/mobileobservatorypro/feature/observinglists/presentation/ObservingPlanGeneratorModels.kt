package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/** AUTO builds a whole plan from the chosen conditions; CUSTOM (route argument mode=custom) skips the object-type step. */
enum class ObservingPlanGeneratorMode {
    AUTO,
    CUSTOM
}

/** The generator's wizard steps, in order; goToNextStep moves along them. */
enum class ObservingPlanGeneratorStep {
    LOCATION,
    SESSION,
    OBJECT_TYPES,
    CONDITIONS,
    REVIEW
}

/** Which object families a plan draws from (ObservingPlanGeneratorUiState.resolveFamilies); stored by name. */
enum class ObservingPlanObjectTypePreset {
    RECOMMENDED,
    PLANETS_ONLY,
    MESSIER_ONLY,
    DEEP_SKY,
    ALL_OBJECTS,
    CUSTOM
}

/** The location the generator starts on: resolved (or the fallback), or none because its time zone could not be resolved. */
sealed class InitialObservingPlanLocation {
    data class Available(val userLocation: UserLocation?) : InitialObservingPlanLocation()
    data object Unavailable : InitialObservingPlanLocation()
}

/** Orders of an observing list's items on its detail screen (MANUAL = the stored sort order). */
enum class ObservingListSortOption {
    MANUAL,
    NAME,
    MAGNITUDE,
    ALTITUDE,
    RISE_TIME,
    PRIORITY
}

/** Cards or a table of columns on the observing-list detail screen; stored by name. */
enum class ObservingListViewMode {
    CARD,
    TABLE
}
