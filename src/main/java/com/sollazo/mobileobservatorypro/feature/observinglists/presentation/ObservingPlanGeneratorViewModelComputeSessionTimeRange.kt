/*
 * Builds the time-range label for the selected session preset and date. It takes the date-position
 * object from jdPositionManager, applies the selected location if there is one, sets the selected
 * date at noon, and asks resolveSessionWindow for the start and end hours. It then formats both
 * hours with the 12- or 24-hour pattern and writes the label into UI state. A CUSTOM preset or an
 * unavailable position clears the label instead.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase.resolveSessionWindow
import kotlinx.coroutines.flow.update
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun ObservingPlanGeneratorViewModel.computeSessionTimeRange() {
    val preset = _uiState.value.sessionPreset
    val date = _uiState.value.selectedDate
    if (preset == ObservingSessionPreset.CUSTOM) {
        _uiState.update { it.copy(sessionTimeRangeText = null) }
        return
    }
    // A null position clears the label so that no stale range stays on screen.
    val nova = jdPositionManager.getDatePositionCopy() ?: run {
        _uiState.update { it.copy(sessionTimeRangeText = null) }
        return
    }
    // With no selected location, the position object keeps its existing geoLocation.
    _uiState.value.selectedLocation?.let { selected ->
        nova.geoLocation = GeoLocation().apply {
            name = selected.name
            // The coordinates are narrowed from the selected location's values to Float.
            latitudeDeg = selected.latitude.toFloat()
            longitudeDeg = selected.longitude.toFloat()
            timezoneID = selected.timezone
        }
    }
    // The session window is resolved around local noon of the selected date.
    nova.setDate(date.year, date.monthValue, date.dayOfMonth)
    nova.setTime(12, 0, 0, 0)
    val window = resolveSessionWindow(preset, nova, null, null)
    // "HH:mm" renders half past nine in the evening as 21:30, and "h:mm a" renders it as 9:30 PM
    // in the device locale.
    val formatter = if (_uiState.value.use24HourFormat) {
        DateTimeFormatter.ofPattern("HH:mm")
    } else {
        DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
    }
    val windowLabel = context.getString(
        R.string.observing_plan_generator_time_window,
        formatHourAsTime(window.startHour, formatter),
        formatHourAsTime(window.endHour, formatter)
    )
    _uiState.update { it.copy(sessionTimeRangeText = windowLabel) }
}
