/*
 * Follows the Julian-date position and keeps the Sun screen's current position and
 * equation-of-time chart in step with it. Each distinct position recomputes the current position
 * on Dispatchers.Default. When the day of month differs from the one held in the caller's Ref, the
 * whole chart is reloaded; otherwise only the chart's current-day marker and value are refreshed.
 * The Ref is updated after each handled emission.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

internal suspend fun SunViewModel.observeTimeChanges(
    previousDayOfMonth: Ref.ObjectRef<Int?>
) {
    jdPositionManager.positionLiveData
        .asFlow()
        .mapNotNull { it as JDPosition? }
        .distinctUntilChanged()
        .collect { jdPosition ->
            if (loaded) return@collect
            // Emissions with no date position are skipped and leave the remembered day unchanged.
            val currentPosition = jdPositionManager.currentDatePosition() ?: return@collect
            withContext(Dispatchers.Default) {
                updateCurrentPosition(currentPosition)
            }
            val dayOfMonth = currentPosition.dateTime.dayOfMonth()
            // A null remembered day, as on the first emission, counts as unchanged and takes the
            // marker-update path.
            if (previousDayOfMonth.element?.let { it != dayOfMonth } == true) {
                // The reload is launched rather than awaited, so collection goes on at once.
                viewModelScope.launch(Dispatchers.Default) {
                    loadEquationOfTimeChartData()
                }
            } else {
                val currentChartData = uiState.value.equationOfTimeChartData
                if (currentChartData != null) {
                    val dayOfYear = currentPosition.dateTime.dayOfYear()
                    // The equation of time is scaled by 60 before it is compared and stored.
                    val currentValue = SunObject.equationOfTime(currentPosition) * 60.0
                    // State is updated only when the day or the value changed, which avoids
                    // emitting an identical chart.
                    if (currentChartData.currentDayOfYear != dayOfYear ||
                        currentChartData.currentValue != currentValue
                    ) {
                        uiState.update { state ->
                            state.copy(
                                equationOfTimeChartData = currentChartData.copy(
                                    currentDayOfYear = dayOfYear,
                                    currentValue = currentValue
                                )
                            )
                        }
                    }
                }
            }
            previousDayOfMonth.element = dayOfMonth
        }
}
