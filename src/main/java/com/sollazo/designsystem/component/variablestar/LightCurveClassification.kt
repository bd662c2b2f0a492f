/*
 * Maps each LightCurveShape to string resource ids for educational text: a broad family label, an
 * irregular-variation flag and wording for the current phase. phaseLabel first folds the shape
 * into a LightCurveFamily, then compares phase, slope and, for Algol-type binaries only, the
 * fractional part of cycle against fixed thresholds. The functions keep no state, but phaseLabel
 * needs a non-null cycle whenever the shape is AlgolEclipsing.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R
import kotlin.math.abs
import kotlin.math.min

/**
 * Human-readable educational label for a shape's broad family.
 */
@StringRes
fun shapeLabel(shape: LightCurveShape): Int = when (shape) {
    is LightCurveShape.AlgolEclipsing,
    is LightCurveShape.BetaLyraeEclipsing,
    is LightCurveShape.WUMaContact,
        -> R.string.variable_educational_eclipsing

    is LightCurveShape.CepheidClassical,
    is LightCurveShape.CepheidSType,
    is LightCurveShape.Mira,
    is LightCurveShape.Sinusoidal,
    is LightCurveShape.SemiRegular,
    is LightCurveShape.RRLyrae,
        -> R.string.variable_educational_pulsating

    is LightCurveShape.RotatingSpotted -> R.string.variable_educational_rotating
    is LightCurveShape.GammaCas, is LightCurveShape.RCrB -> R.string.variable_educational_irregular
    is LightCurveShape.Unsupported -> R.string.variable_educational_generic
}

/**
 * True for the shapes that are treated as having irregular variation:
 * [LightCurveShape.Sinusoidal], [LightCurveShape.SemiRegular],
 * [LightCurveShape.GammaCas], [LightCurveShape.RCrB] and
 * [LightCurveShape.RotatingSpotted].
 */
fun hasIrregularVariation(shape: LightCurveShape): Boolean = when (shape) {
    is LightCurveShape.Sinusoidal,
    is LightCurveShape.SemiRegular,
    is LightCurveShape.GammaCas,
    is LightCurveShape.RCrB,
    is LightCurveShape.RotatingSpotted,
        -> true
    else -> false
}

/**
 * Approximate pulsation-phase label. The wording depends only on [phase] and
 * [slope], not on the shape's family.
 */
@StringRes
fun pulsatingPhaseLabel(shape: LightCurveShape, phase: Float, slope: Float): Int = when {
    // Both bounds are strict, so a phase of exactly 0.25 or 0.75 counts as mid-cycle and is
    // decided by the slope.
    phase < 0.25f -> R.string.variable_phase_pulsating_near_max_approx
    phase > 0.75f -> R.string.variable_phase_pulsating_near_min_approx
    else -> if (slope > 0) {
        // Only a strictly positive slope reads as declining; a slope of 0 at phase 0.5 yields the
        // rising label.
        R.string.variable_phase_pulsating_declining_approx
    } else {
        R.string.variable_phase_pulsating_rising_approx
    }
}

/**
 * Educational label attached to whatever shape + phase is currently rendered.
 *
 * The shape is first mapped to its [LightCurveFamily]; the wording is then
 * chosen per family.
 */
@StringRes
fun phaseLabel(shape: LightCurveShape, phase: Float, slope: Float, cycle: Double?): Int {
    // This when is an expression without else, so every LightCurveShape subtype must be listed; a
    // new shape will not compile until it gets a family here.
    val family: LightCurveFamily = when (shape) {
        is LightCurveShape.CepheidClassical,
        is LightCurveShape.CepheidSType,
        is LightCurveShape.Mira,
        is LightCurveShape.Sinusoidal,
        is LightCurveShape.RRLyrae,
        is LightCurveShape.SemiRegular,
            -> LightCurveFamily.Pulsating

        is LightCurveShape.AlgolEclipsing,
        is LightCurveShape.BetaLyraeEclipsing,
        is LightCurveShape.WUMaContact,
            -> LightCurveFamily.Eclipsing

        is LightCurveShape.RotatingSpotted -> LightCurveFamily.Rotational
        is LightCurveShape.GammaCas, is LightCurveShape.RCrB -> LightCurveFamily.Irregular

        // Unsupported shapes fall back to pulsation wording
        is LightCurveShape.Unsupported -> LightCurveFamily.Pulsating
    }

    return when (family) {
        is LightCurveFamily.Pulsating -> when {
            // Same 0.25/0.75 cut-offs and slope rule as pulsatingPhaseLabel, but it returns the
            // non-approximate resources.
            phase < 0.25f -> R.string.variable_phase_pulsating_near_max
            phase > 0.75f -> R.string.variable_phase_pulsating_near_min
            slope > 0f -> R.string.variable_phase_pulsating_declining
            else -> R.string.variable_phase_pulsating_rising
        }

        // Only Algol-type binaries additionally check narrow windows around
        // cycle phases 0 and 0.5.
        is LightCurveFamily.Eclipsing -> {
            var inAlgolEclipse = false
            if (shape is LightCurveShape.AlgolEclipsing) {
                // Throws NullPointerException when an Algol shape comes with a null cycle, so
                // callers must supply one for that shape.
                val cycleValue = cycle!!
                // Below phase 0.08 the cycle check is skipped, and the later phase < 0.15 test
                // labels the point near maximum.
                if (!(phase < 0.08f)) {
                    // Double modulo keeps the dividend's sign, so the add-and-fold maps any cycle
                    // into [0,1): -0.3 gives 0.7, and 2.98 gives 0.98.
                    val cyclePhase = (cycleValue % 1.0 + 1.0) % 1.0
                    val primaryDistance = abs(cyclePhase - 0.0)
                    // Distance is measured around the circle so both ends wrap: cyclePhase 0.97 is
                    // 0.03 from 0 and falls inside the ±0.05 primary window.
                    val nearPrimary = min(primaryDistance, 1.0 - primaryDistance) <= 0.05
                    val secondaryDistance = abs(cyclePhase - 0.5)
                    // The secondary window is narrower at ±0.04: cyclePhase 0.53 qualifies, but
                    // 0.55 does not.
                    val nearSecondary = min(secondaryDistance, 1.0 - secondaryDistance) <= 0.04
                    inAlgolEclipse = nearPrimary || nearSecondary
                }
            }
            when {
                // Order matters: the Algol window wins first, then any eclipsing shape above phase
                // 0.60 counts as in eclipse, and only after that does phase below 0.15 read as
                // near maximum.
                inAlgolEclipse -> R.string.variable_phase_eclipsing_in_eclipse
                phase > 0.60f -> R.string.variable_phase_eclipsing_in_eclipse
                phase < 0.15f -> R.string.variable_phase_eclipsing_near_max
                else -> R.string.variable_phase_eclipsing_between
            }
        }

        is LightCurveFamily.Rotational -> when {
            // Above 0.62 the spot faces the viewer and below 0.20 the clear side does; 0.20
            // through 0.62 is transition.
            phase > 0.62f -> R.string.variable_phase_rotating_spot_facing
            phase < 0.20f -> R.string.variable_phase_rotating_clear_side
            else -> R.string.variable_phase_rotating_transition
        }

        is LightCurveFamily.Irregular -> when {
            // Below 0.20 is normal, above 0.50 is a dip, and 0.20 through 0.50 is transitioning.
            phase < 0.20f -> R.string.variable_phase_irregular_normal
            phase > 0.50f -> R.string.variable_phase_irregular_dip
            else -> R.string.variable_phase_irregular_transitioning
        }
    }
}
