/*
 * Applies every TimeAdjustment in ALL, in list order, to a TimeAdjuster that records its calls.
 * The expected result is exactly ten steps, running from −1 month up to +1 month with matching
 * signs. A second check requires the labels to follow that same order.
 */
package com.sollazo.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeAdjustmentTest {
    /** Records each step as unit and amount: hours, minutes, days or months. */
    private class RecordingAdjuster : TimeAdjuster {
        /**
         * Calls are appended in the order they arrive, so the assertion checks both the order and
         * the count of steps across all adjustments.
         */
        val steps = mutableListOf<Pair<String, Double>>()
        override fun setLatitude(latit: Double) { steps += "hours" to latit }
        override fun setLongitude(longit: Double) { steps += "minutes" to longit }
        override fun setElevation(elevation: Double) { steps += "days" to elevation }
        /**
         * The Int is widened to Double so that every step fits one Pair type.
         */
        override fun setResolution(resolution: Int) { steps += "months" to resolution.toDouble() }
    }

    @Test
    fun eachTimeButtonMovesByItsOwnUnitAndSign() {
        val adjuster = RecordingAdjuster()
        TimeAdjustment.ALL.forEach { it.adjustment(adjuster) }

        assertEquals(
            listOf(
                "months" to -1.0, "days" to -7.0, "days" to -1.0, "hours" to -1.0, "minutes" to -1.0,
                "minutes" to 1.0, "hours" to 1.0, "days" to 1.0, "days" to 7.0, "months" to 1.0,
            ),
            adjuster.steps,
        )
        // Labels are compared position by position with the steps above; for example, the third
        // entry is "-1d" and its step is days −1.0.
        assertEquals(listOf("-1M", "-1w", "-1d", "-1h", "-1min", "+1min", "+1h", "+1d", "+1w", "+1M"), TimeAdjustment.ALL.map { it.label })
    }
}
