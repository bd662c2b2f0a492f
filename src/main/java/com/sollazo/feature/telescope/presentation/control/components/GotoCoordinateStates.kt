/*
 * Fills the GoTo coordinate text fields from parsed right ascension hours and declination degrees.
 * Each coordinate is written both as packed two-digit groups and as a four-decimal number. Nothing
 * is written when a target already exists, and each coordinate is updated only if its parsed value
 * is non-null.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.runtime.MutableState
import com.sollazo.core.telescope.model.GotoTarget
import java.util.Locale
import kotlin.math.abs

internal fun updateGotoCoordinateStates(
    existingTarget: GotoTarget?,
    parsedRahours: Double?,
    parsedDecDegrees: Double?,
    rahms: MutableState<String>,
    rahours: MutableState<String>,
    decSign: MutableState<String>,
    decDms: MutableState<String>,
    decDegrees: MutableState<String>,
) {
    if (existingTarget != null) return
    if (parsedRahours != null) {
        // Each part is truncated, not rounded. For example, 5.5911 h gives 5 h, then 0.5911×60 =
        // 35.466 gives 35 min, then 0.466×60 = 27.96 gives 27 s, so the result is "053527".
        // `Locale.US` keeps the decimal point in "5.5911".
        val hours = parsedRahours.toInt()
        val minutesFraction = (parsedRahours - hours) * 60
        val minutes = minutesFraction.toInt()
        val seconds = ((minutesFraction - minutes) * 60).toInt()
        rahms.value = String.format(Locale.US, "%02d%02d%02d", hours, minutes, seconds)
        rahours.value = String.format(Locale.US, "%.4f", parsedRahours)
    }
    if (parsedDecDegrees != null) {
        // The sign is stored apart from the value, and the digit string is built from the absolute
        // value. So -12.25 gives "-" and "121500", while `decDegrees` keeps the sign as
        // "-12.2500".
        decSign.value = if (parsedDecDegrees < 0) "-" else "+"
        val degrees = abs(parsedDecDegrees).toInt()
        val minutesFraction = (abs(parsedDecDegrees) - degrees) * 60
        val minutes = minutesFraction.toInt()
        val seconds = ((minutesFraction - minutes) * 60).toInt()
        decDms.value = String.format(Locale.US, "%02d%02d%02d", degrees, minutes, seconds)
        decDegrees.value = String.format(Locale.US, "%.4f", parsedDecDegrees)
    }
}
