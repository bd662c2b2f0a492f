/*
 * Runs loadCalendarData for the given generation and position on Dispatchers.Default, suspending
 * the caller until it finishes.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.DatePosition

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MoonViewModel.queueCalendarRecalculation(
    generation: Int,
    position: DatePosition,
) {
    withContext(Dispatchers.Default) {
        loadCalendarData(generation = generation, position = position)
    }
}
