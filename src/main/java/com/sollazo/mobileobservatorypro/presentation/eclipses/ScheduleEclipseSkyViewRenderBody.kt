package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel
import kotlinx.coroutines.yield

// Yields once, then renders the sky view for the given event.
internal suspend fun SolarEclipsesViewModel.scheduleEclipseSkyViewRenderBody(
    eventUiModel: EventUiModel
) {
    // Suspends once so other pending coroutines run before rendering.
    yield()

    renderEclipseSkyView(eventUiModel)
}
