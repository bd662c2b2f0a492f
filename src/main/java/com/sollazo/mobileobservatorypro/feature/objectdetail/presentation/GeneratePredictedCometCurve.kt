/*
 * Builds a predicted magnitude series for a comet by stepping Julian dates around the date held by
 * jdPositionManager and recomputing the comet's distances at each step. The series is published to
 * _uiState only when the screen still shows the same designation.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.designsystem.component.variablestar.PredictedCurvePoint
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Comet
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.math.log10

/**
 * Computes a predicted brightness curve from the comet's H/n elements.
 * Covers ±90 days from the current date at 1-day steps (181 data points).
 * Graceful no-op when H=0 and n=0 (no usable elements).
 */
internal suspend fun ObjectDetailViewModel.generatePredictedCometCurve(
    obj: CometObject,
    designation: String,
) {
    try {

        val dbComet = obj.comet ?: return

        val h = dbComet.absoluteMagnitude
        val n = dbComet.slopeParameter
        if (h == 0.0 && n == 0.0) return

        val comet = Comet(dbComet)
        val currentDP = jdPositionManager.getDatePositionCopy() ?: return

        // One JDPosition is reused, and its jd is overwritten before each updatePosition call.
        val datePosition = JDPosition()
        val baseJd = currentDP.getJD() - 90.0
        val curvePoints = mutableListOf<PredictedCurvePoint>()

        for (dayOffset in 0..180) {
            val jd = baseJd + dayOffset
            datePosition.jd = jd
            comet.updatePosition(datePosition)
            val motion = comet.motion
            val rDist = motion.radiusVector.toFloat()
            val delta = motion.radius.toFloat()
            // Points where log10 would be undefined or diverge are dropped, so fewer than 181
            // points can result.
            if (rDist <= 0.001 || delta <= 0.0) continue
            // Magnitude is H + 5·log10(Δ) + n·log10(r). For example, H=10, n=10, Δ=2 and r=1 give
            // about 11.5.
            val vmag = h + 5.0 * log10(delta.toDouble()) + n * log10(rDist.toDouble())
            curvePoints.add(PredictedCurvePoint(jd = jd, magnitude = vmag.toFloat()))
        }

        // A series of fewer than two points leaves the state unchanged.
        if (curvePoints.size < 2) return

        // The designation check discards the result if another object was opened during the
        // computation.
        _uiState.update { state ->
            if (state.objectId == designation) state.copy(cometPredictedCurve = curvePoints) else state
        }

    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic handler below does not swallow it.
        throw e
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Failed to generate predicted comet curve")
    }
}
