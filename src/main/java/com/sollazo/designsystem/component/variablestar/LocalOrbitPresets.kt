package com.sollazo.designsystem.component.variablestar

/**
 * Measured orbits of well-studied eclipsing binaries, by the card's cleaned name (lower case, without
 * "V*"): they replace the card's estimate from the eclipse depth, with their own epoch and period.
 * Algol's are those of the card's orbit-diagram preview; the catalogue names it "bet Per".
 */
val LocalOrbitPresets: Lazy<Map<String, EclipsingBinaryParams>> = lazy {
    val algol = EclipsingBinaryParams(81.4f, 1.27f, 5.45f, 0.38f, 0.22f, overrideEpochJD = 2457360.307, overridePeriod = 2.867351)
    mapOf("algol" to algol, "bet per" to algol)
}
