/*
 * Produces normalised 200-point light curves for each LightCurveShape, ephemeris phase helpers and
 * a radius, temperature and luminosity state for radial pulsators. The pulsator models share one
 * formula: two sine harmonics for radius and temperature over an asymmetrically warped phase,
 * combined as R²T⁴. Top-level tables holding each model's peak phase and luminosity range are
 * built by sampling 2048 points when the file's properties initialise. radialPhysicalState reads
 * these tables so that its phase 0 is maximum light. Other shapes use Gaussians, cosine sums, a
 * piecewise decline or a grid integration over a spotted sphere, and every branch is rescaled to
 * [0,1] at the end.
 */
package com.sollazo.designsystem.component.variablestar

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

/**
 * Stateless tonight-curve renderer for variable stars.
 */

private const val TAU = 2.0 * PI

// ─── Tabellierte Harmonische für klassische Cepheiden ──
private val FOURIER_HARMONICS = listOf(
    FourierHarmonic(order = 1, amplitude = 0.31230867, phaseRad = 4.368836),
    FourierHarmonic(order = 2, amplitude = 0.13626166, phaseRad = 0.61395670),
    FourierHarmonic(order = 3, amplitude = 0.049409743, phaseRad = 2.98528170),
)

/**
 * Lazy and computed on first use: 0.38 is mirrored to 0.62 and skewed with minimum 0.08 to about
 * 0.7935, which is added to each sample phase of the classical Cepheid Fourier curve.
 */
private val classicalPhaseOffset by lazy {
    asymmetricPhase(0.38, RadialPulsatorModel.CEPHEID_CLASSICAL)
}

// ─── Radius- und Temperatur-Harmonische je Pulsator-Modell ──
private val radialCoefficients = mapOf(
    RadialPulsatorModel.CEPHEID_CLASSICAL to RadialCoefficients(
        radiusA1 = 0.112, radiusPhi1 = -0.220, radiusA2 = 0.046, radiusPhi2 = 0.180,
        tempA1 = 0.152, tempPhi1 = 0.080, tempA2 = 0.094, tempPhi2 = 0.400,
    ),
    RadialPulsatorModel.CEPHEID_S to RadialCoefficients(
        radiusA1 = 0.070, radiusPhi1 = -0.140, radiusA2 = 0.018, radiusPhi2 = 0.050,
        tempA1 = 0.092, tempPhi1 = 0.020, tempA2 = 0.026, tempPhi2 = 0.190,
    ),
    RadialPulsatorModel.RR_LYRAE to RadialCoefficients(
        radiusA1 = 0.082, radiusPhi1 = -0.220, radiusA2 = 0.045, radiusPhi2 = 0.160,
        tempA1 = 0.146, tempPhi1 = 0.080, tempA2 = 0.072, tempPhi2 = 0.350,
    ),
    RadialPulsatorModel.MIRA to RadialCoefficients(
        radiusA1 = 0.120, radiusPhi1 = -0.090, radiusA2 = 0.032, radiusPhi2 = 0.200,
        tempA1 = 0.082, tempPhi1 = 0.030, tempA2 = 0.022, tempPhi2 = 0.270,
    ),
)

// Phase of maximum luminosity per model, sampled at 2048 points
private val peakPhases = RadialPulsatorModel.values().associateWith { model ->
    var bestPhase = 0.0
    var bestLuminosity = Double.NEGATIVE_INFINITY
    // Scans one cycle in steps of 1/2048. The strict > keeps the first of equal maxima, so the
    // peak phase is accurate only to about 0.0005.
    for (index in 0 until 2048) {
        val phase = index / 2048.0
        // radialBrightness takes the unshifted phase, so the stored value is the absolute phase of
        // maximum light that radialPhysicalState later adds.
        val luminosity = radialBrightness(phase, model)
        if (luminosity > bestLuminosity) {
            bestLuminosity = luminosity
            bestPhase = phase
        }
    }
    bestPhase
}

/**
 * Top-level vals initialise in source order, so this table must stay below peakPhases, and both
 * must stay below radialCoefficients; reordering leaves getValue reading a map that is not yet
 * set.
 */
private val luminosityBounds = RadialPulsatorModel.values().associateWith { model ->
    var minimum = Double.POSITIVE_INFINITY
    var maximum = Double.NEGATIVE_INFINITY
    for (index in 0 until 2048) {
        // Sampling starts at the peak, so the peak itself is a sample and the maximum equals the
        // luminosity that radialPhysicalState reports at phase 0.
        val phase = normalizePhase(peakPhases.getValue(model) + index / 2048.0)
        val luminosity = radialBrightness(phase, model)
        minimum = minOf(minimum, luminosity)
        maximum = maxOf(maximum, luminosity)
    }
    LuminosityBounds(minimum, maximum)
}

// ═══════════════════════════════════════════════════════════════
// ── Phase calculation & specific approximations
// ═══════════════════════════════════════════════════════════════

/**
 * Berechnet die Phase φ∈[0,1) zum Zeitpunkt [jd].
 * Gibt -1.0 zurück wenn keine gültige Ephemeride vorliegt.
 */
fun phaseFraction(jd: Double, epochJD: Double, periodDays: Double): Double {
    if (jd <= 0.0 || epochJD <= 0.0 || periodDays <= 0.0) return -1.0
    // Example: jd 2460010.5, epoch 2460000.0 and period 4.0 give 2.625 cycles and phase 0.625.
    val raw = (jd - epochJD) / periodDays
    // Times before the epoch are rejected with -1.0 rather than folded back into the cycle.
    if (raw < 0.0) return -1.0
    val frac = raw % 1.0
    return if (frac < 0.0) frac + 1.0 else frac
}

/** Convenience-Überladung für eine [Ephemeris]; gibt 0.0 zurück, wenn keine gültige Phase vorliegt. */
fun phaseAt(jd: Double, ephemeris: Ephemeris): Double {
    val v = phaseFraction(jd, ephemeris.epochJD, ephemeris.periodDays)
    return if (v >= 0.0) v else 0.0
}

internal fun radialPhysicalState(
    phase: Double,
    model: RadialPulsatorModel,
): RadialPhysicalState {
    // Adding the table's peak phase moves phase 0 onto maximum light; for example, peak 0.4 and
    // phase 0.7 give absolute phase 0.1 after folding.
    val absolutePhase = normalizePhase(peakPhases.getValue(model) + phase)
    val coefficients = radialCoefficients.getValue(model)
    val phi = asymmetricPhase(absolutePhase, model) * TAU
    // Radius and temperature are each 1 plus two sine harmonics at phi and 2·phi, clamped to
    // [0.55, 1.55] so neither can reach zero or go negative.
    val radius = (1.0 + coefficients.radiusA1 * sin(coefficients.radiusPhi1 * TAU + phi)
        + coefficients.radiusA2 * sin(coefficients.radiusPhi2 * TAU + 2.0 * phi)).coerceIn(0.55, 1.55)
    val temperature = (1.0 + coefficients.tempA1 * sin(coefficients.tempPhi1 * TAU + phi)
        + coefficients.tempA2 * sin(coefficients.tempPhi2 * TAU + 2.0 * phi)).coerceIn(0.55, 1.55)
    // Luminosity follows R²T⁴, and the 1e-8 floor keeps the following log10 finite.
    val luminosity = (radius * radius * temperature.pow(4)).coerceAtLeast(1.0e-8)
    // Magnitude is relative to unit luminosity: L = 1 gives 0 and L = 2 gives about -0.75, so
    // brighter means more negative.
    val magnitude = -2.5 * log10(luminosity)
    val bounds = luminosityBounds.getValue(model)
    // The value is 0 at the table's maximum luminosity and 1 at its minimum. The floored
    // denominator avoids dividing by zero for a flat model, and the clamp absorbs values just
    // outside the sampled range.
    val normalized = (
            (bounds.maxLuminosity - luminosity) /
                    (bounds.maxLuminosity - bounds.minLuminosity).coerceAtLeast(1.0e-8)
            ).coerceIn(0.0, 1.0)
    return RadialPhysicalState(
        radiusScale = radius.toFloat(),
        temperatureScale = temperature.toFloat(),
        luminosityScale = luminosity.toFloat(),
        magnitude = magnitude.toFloat(),
        normalizedMagnitude = normalized.toFloat(),
    )
}

/**
 * An unnormalised bell with peak 1 at the mean; one sigma away gives exp(-0.5) ≈ 0.61.
 */
private fun gaussian(x: Double, mean: Double, sigma: Double): Double {
    val z = x - mean
    return exp(-(z * z) / (2.0 * sigma * sigma))
}

/**
 * Erzeugt ein Array von 200 stilisierten Werten für [shape].
 *
 * Alle Werte sind auf [0f, 1f] normalisiert; ein flacher Verlauf ergibt überall 0.5f.
 * SemiRegular verwendet [seed] für einen deterministischen, aber pseudo-zufälligen Verlauf.
 */
fun lightCurveSamples(shape: LightCurveShape, seed: Float? = null): FloatArray {
    val n = 200
    val raw = DoubleArray(n)

    for (i in 0 until n) {
        // p runs from 0 to 0.995 in steps of 0.005, so p = 1 is not sampled.
        val p = i.toDouble() / n
        val brightness = when (shape) {

            is LightCurveShape.CepheidClassical ->
                fourierSeries(normalizePhase(classicalPhaseOffset + p), FOURIER_HARMONICS)

            is LightCurveShape.CepheidSType ->
                radialPhysicalState(p, RadialPulsatorModel.CEPHEID_S).magnitude.toDouble()

            is LightCurveShape.Mira ->
                radialPhysicalState(p, RadialPulsatorModel.MIRA).magnitude.toDouble()

            is LightCurveShape.AlgolEclipsing -> {
                // Dominant primary eclipse + secondary eclipse
                val primary   = gaussian(p, 0.0, 0.02) + gaussian(p - 1.0, 0.0, 0.02) + gaussian(p + 1.0, 0.0, 0.02)
                // The primary Gaussian is summed with copies shifted by ±1, so the dip near p =
                // 0.995 joins the one at 0. The secondary dip at 0.5 is scaled to a fifth of its
                // height.
                val secondary = gaussian(p, 0.5, 0.025) * 0.2   // shallow secondary
                primary + secondary
            }

            is LightCurveShape.BetaLyraeEclipsing -> {
                // Continuous sinusoidal variation + slightly deeper primary indent
                0.4 + 0.2 * cos(2 * PI * p) + 0.4 * cos(4 * PI * p)
            }

            is LightCurveShape.WUMaContact -> {
                // Double-wave variation
                0.4 + 0.02 * cos(2 * PI * p) + 0.4 * cos(4 * PI * p)
            }

            is LightCurveShape.Sinusoidal -> {
                // Smooth sinusoidal: minimum at p=0, maximum at p=0.5
                0.5 - 0.5 * cos(2 * PI * p)
            }

            is LightCurveShape.SemiRegular -> {
                // A null seed falls back to 100, and equal seeds give identical curves.
                val jitterSeed = seed ?: 100f
                val phaseShift = (jitterSeed * 251.0) % (2 * PI)
                // The frequencies 3.51 and 2.17 are not whole numbers, so these terms do not
                // repeat each cycle and the two ends of the curve need not meet.
                val ampMod = 0.05 * cos(2 * PI * p * 3.51 + phaseShift)
                val amp2 = 0.08 * cos(2 * PI * p * 2.17 + (jitterSeed * 137.0) % (2 * PI))

                // Modulierte Schwingung + eine subtile (schiefe, nicht wiederholte) Unregelmäßigkeit
                0.5 - 0.35 * cos(2 * PI * p) + amp2 + ampMod
            }

            is LightCurveShape.RRLyrae ->
                radialPhysicalState(p, RadialPulsatorModel.RR_LYRAE).magnitude.toDouble()

            is LightCurveShape.GammaCas -> {
                // Rises at ~0.25, ~0.6, ~0.82; nominal state otherwise
                (gaussian(p, 0.25, 0.04) * 0.6 + gaussian(p, 0.6, 0.03) * 0.35 + gaussian(p, 0.82, 0.05) * 0.5)
            }

            is LightCurveShape.RCrB -> {
                // Mostly low, rare deep sudden declination transients
                when {
                    p < 0.25 -> 0.0
                    // Rises quadratically from 0 at p = 0.25 to 0.9 at 0.35, where the exponential
                    // branch also starts at 0.9. By p = 0.995 it has decayed to about 0.9·e^-3.47
                    // ≈ 0.028.
                    p < 0.35 -> ((p - 0.25) / 0.10).let { 0.9 * it * it }
                    else -> 0.9 * exp((p - 0.35) / 0.65 * -3.5)
                }
            }

            is LightCurveShape.RotatingSpotted -> {
                val spots = defaultSpots()
                val phaseRad = normalizePhase(p) * TAU
                // Inclination of the rotation axis (58°)
                val inclinationRad = 1.0122909661567112
                // sinI and cosI fix the tilt of the line of sight, and only its azimuth turns with
                // phaseRad.
                val sinI = sin(inclinationRad)
                val cosI = cos(inclinationRad)
                val cosPhase = cos(phaseRad)
                val sinPhase = sin(phaseRad)

                // Spot centres as unit vectors in the star's body frame.
                val spotVectors = spots.map { spot ->
                    val lat = spot.latitudeDeg * PI / 180.0
                    val lon = spot.longitudeDeg * PI / 180.0
                    SpotVector(
                        x = cos(lat) * cos(lon),
                        y = cos(lat) * sin(lon),
                        z = sin(lat),
                        radiusRad = spot.angularRadiusDeg * PI / 180.0,
                        contrast = spot.contrast.toDouble().coerceIn(0.0, 1.0),
                        softEdgeRad = spot.softEdgeDeg * PI / 180.0,
                    )
                }

                var visibleFlux = 0.0
                // Midpoint integration over a 22 × 44 grid of 968 cells in colatitude and
                // longitude.
                val latitudeCells = 22
                val longitudeCells = 44
                for (latIndex in 0 until latitudeCells) {
                    val theta = PI * (latIndex + 0.5) / latitudeCells
                    val thetaSin = sin(theta)
                    val thetaCos = cos(theta)
                    for (lonIndex in 0 until longitudeCells) {
                        val lon = TAU * (lonIndex + 0.5) / longitudeCells
                        val surfaceX = thetaSin * cos(lon)
                        val surfaceY = thetaSin * sin(lon)
                        val surfaceZ = thetaCos
                        // Projection of the surface normal onto the line of sight,
                        // which turns with the rotation phase.
                        val observabilityDot = surfaceZ * cosI + (surfaceY * cosPhase + surfaceX * sinPhase) * sinI
                        if (observabilityDot <= 0.0) continue

                        val visibility = observabilityDot
                        // Linear limb darkening: 1.0 at disc centre, falling to 0.4 at the limb.
                        val limbDarkening = 0.4 + 0.6 * visibility

                        // Overlapping spots do not add up; each cell takes the darkening of its
                        // darkest spot.
                        var maxSpotDarkening = 0.0
                        for (spotVector in spotVectors) {
                            val dot = spotVector.z * surfaceZ + (spotVector.y * surfaceY + spotVector.x * surfaceX)
                            // Clamping stops rounding just outside [-1, 1] from making acos return
                            // NaN.
                            val angularDistance = acos(dot.coerceIn(-1.0, 1.0))
                            val softEdge = spotVector.softEdgeRad.coerceAtLeast(1.0e-4)
                            val penumbra = max(spotVector.radiusRad - softEdge, 0.0)
                            val edge = spotVector.radiusRad + softEdge
                            val brightness = when {
                                edge <= penumbra -> if (angularDistance < penumbra) 0.0 else 1.0
                                else -> {
                                    // Between penumbra and edge, brightness eases from 0 to 1. For
                                    // example, radius 10° with a 5° soft edge gives 5° and 15°, so
                                    // a cell 10° from the centre has t = 0.5 and brightness 0.5.
                                    val distanceFactor = ((angularDistance - penumbra) / (edge - penumbra)).coerceIn(0.0, 1.0)
                                    // Hermite smoothstep: 3t² - 2t³
                                    distanceFactor * distanceFactor * (3.0 - 2.0 * distanceFactor)
                                }
                            }
                            val darkening = (1.0 - brightness) * spotVector.contrast
                            maxSpotDarkening = max(maxSpotDarkening, darkening)
                        }
                        // Even a full-contrast spot removes at most 90% of a cell's light.
                        val spotBrightness = 1.0 - maxSpotDarkening * 0.9
                        // Each cell is weighted by limb darkening, by the projected-area factor
                        // visibility and by sinθ, the grid's area element. The total is then
                        // turned into a magnitude.
                        visibleFlux += spotBrightness * (limbDarkening * visibility * thetaSin)
                    }
                }
                -2.5 * log10(visibleFlux.coerceAtLeast(1.0e-8))
            }

            is LightCurveShape.Unsupported -> {
                // Featureless flat — renders as a horizontal line (honest fallback)
                0.5
            }
        }
        raw[i] = brightness
    }

    // Globale Normalisierung: min(raw) = 0f, max(raw) = 1f
    val minV = raw.min()
    val range = raw.max() - minV
    // A flat curve such as Unsupported has zero range and becomes 0.5f everywhere instead of
    // dividing by zero.
    if (range < 1e-10) return FloatArray(n) { 0.5f }
    // Min-max rescaling without inversion, so whether 1 means bright or faint depends on the
    // branch; the magnitude-based branches put the faintest point at 1.
    return FloatArray(n) { i -> ((raw[i] - minV) / range).toFloat() }
}

/**
 * Analytische Fourier-Summe cos(nωx + φn) für Harmonische bis n-sten Ordnung.
 */
private fun fourierSeries(x: Double, harmonics: List<FourierHarmonic>): Double {
    var sum = 0.0
    for (h in harmonics) {
        // Each term cos(order·2π·x + phase) is scaled by its amplitude, and FOURIER_HARMONICS
        // supplies orders 1 to 3.
        sum += h.amplitude * cos(h.order * 2 * PI * x + h.phaseRad)
    }
    return sum
}

/**
 * Faltet die Phase nach [0,1) und verzerrt sie für die asymmetrischen Modelle
 * (gespiegelt und mit verschobenem Minimum).
 */
private fun asymmetricPhase(x: Double, model: RadialPulsatorModel): Double {
    val phase = normalizePhase(x)
    // The classical Cepheid and RR Lyrae models are mirrored and skewed, while CEPHEID_S and MIRA
    // pass the folded phase through unchanged.
    val descendingWallFirst = when (model) {
        RadialPulsatorModel.CEPHEID_CLASSICAL,
        RadialPulsatorModel.RR_LYRAE -> 1.0 - phase
        else -> phase
    }
    return when (model) {
        RadialPulsatorModel.CEPHEID_CLASSICAL -> skewedPhase(descendingWallFirst, 0.08)
        RadialPulsatorModel.RR_LYRAE -> skewedPhase(descendingWallFirst, 0.10)
        else -> descendingWallFirst
    }
}

private fun radialBrightness(phase: Double, model: RadialPulsatorModel): Double {
    // Repeats the radius and temperature formula of radialPhysicalState without the peak shift.
    // The two must stay identical, or the peak and bounds tables no longer match the reported
    // state.
    val coefficients = radialCoefficients.getValue(model)
    val radialPhase = asymmetricPhase(phase, model)
    val phi = radialPhase * TAU
    val radius = (1.0 + coefficients.radiusA1 * sin(coefficients.radiusPhi1 * TAU + phi)
        + coefficients.radiusA2 * sin(coefficients.radiusPhi2 * TAU + 2.0 * phi)).coerceIn(0.55, 1.55)
    val temperature = (1.0 + coefficients.tempA1 * sin(coefficients.tempPhi1 * TAU + phi)
        + coefficients.tempA2 * sin(coefficients.tempPhi2 * TAU + 2.0 * phi)).coerceIn(0.55, 1.55)
    return (radius * radius * temperature.pow(4)).coerceAtLeast(1.0e-8)
}

private fun skewedPhase(x: Double, minimumPhase: Double): Double {
    val p = normalizePhase(x)
    // The clamp keeps both segments non-empty, so neither division is by zero.
    val minimum = minimumPhase.coerceIn(0.05, 0.95)
    // A piecewise-linear warp sends [0, minimum) to [0, 0.5) and [minimum, 1) to [0.5, 1). With
    // minimum 0.08, p = 0.04 maps to 0.25 and p = 0.54 maps to 0.75.
    return if (p < minimum) {
        0.5 * (p / minimum)
    } else {
        0.5 + 0.5 * ((p - minimum) / (1.0 - minimum))
    }
}

private fun normalizePhase(x: Double): Double {
    // Kotlin's % keeps the dividend's sign, so -0.2 folds to 0.8 and 1.0 folds to 0.0.
    val folded = x % 1.0
    return if (folded < 0.0) folded + 1.0 else folded
}
