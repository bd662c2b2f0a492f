package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calculates the Galilean moon positions when [isMoon] is set, Saturn's moon positions otherwise,
 * and applies the result on the main thread.
 */
internal suspend fun ObjectDetailViewModel.calculateMoonSpiralBody(
    isMoon: Boolean,
    datePosition: DatePosition,
) {
    if (isMoon) {
        // The calculation runs on the caller's dispatcher. Only applying the result switches to
        // Main.
        val result = moonPositionsUseCase.calculateMoonPositions(
            datePosition = datePosition,
            topographicMode = true,
            manualMode = false,
            manualHour = 0,
            manualMinute = 0,
        )
        // The result is applied on Main. The Saturn branch below does the same with its own result
        // type.
        withContext(Dispatchers.Main) { applyMoonResult(result) }
    } else {
        val result = saturnMoonPositionsUseCase.calculate(
            datePosition = datePosition,
            topographicMode = true,
            manualMode = false,
            manualHour = 0,
            manualMinute = 0,
        )
        withContext(Dispatchers.Main) { applySaturnResult(result) }
    }
}
