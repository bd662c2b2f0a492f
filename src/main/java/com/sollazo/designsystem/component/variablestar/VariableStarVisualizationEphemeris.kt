package com.sollazo.designsystem.component.variablestar

/**
 * Resolves the [Ephemeris] for a variable star.
 * Returns [fromRepository] when given; otherwise builds one from the star's own
 * period (or a typical period for its light-curve shape) and epoch.
 * Returns null when no period is known.
 */
fun resolveEphemeris(
    shape: LightCurveShape,
    data: VariableStarData,
    fromRepository: Ephemeris?,
): Ephemeris? {
    // A repository ephemeris takes precedence even over the star's own period and epoch.
    if (fromRepository != null) return fromRepository

    // A null or non-positive period falls back to the shape's typical period; shapes mapped to
    // null make this return null.
    val period: Double = data.period?.takeIf { it > 0f }?.toDouble() ?: when (shape) {
        is LightCurveShape.AlgolEclipsing    -> 2.867
        is LightCurveShape.BetaLyraeEclipsing -> 12.94
        is LightCurveShape.WUMaContact        -> 0.33
        is LightCurveShape.CepheidClassical   -> 5.0
        is LightCurveShape.CepheidSType       -> 3.0
        is LightCurveShape.RRLyrae            -> 0.57
        is LightCurveShape.Mira               -> 332.0
        is LightCurveShape.Sinusoidal         -> 0.12
        is LightCurveShape.SemiRegular        -> 120.0
        is LightCurveShape.RotatingSpotted    -> 2.5
        is LightCurveShape.GammaCas           -> null
        is LightCurveShape.RCrB               -> null
        is LightCurveShape.Unsupported        -> null
    } ?: return null   // no period known

    // Use the given epoch when positive; otherwise J2000 (JD 2451545.0).
    val epoch = data.epochJD?.takeIf { it > 0.0 } ?: 2451545.0

    // For example, a Mira with no data gives epoch 2451545.0 and a period of 332.0 days.
    return Ephemeris(epochJD = epoch, periodDays = period)
}
