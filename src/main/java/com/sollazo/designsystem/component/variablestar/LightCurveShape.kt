package com.sollazo.designsystem.component.variablestar

/**
 * Logical shape of a variable star's light curve.
 */
sealed interface LightCurveShape {
    // Classical Cepheid.
    data object CepheidClassical : LightCurveShape

    // S-type Cepheid.
    data object CepheidSType : LightCurveShape

    // RR Lyrae pulsators.
    data object RRLyrae : LightCurveShape

    // Mira / long-period pulsators.
    data object Mira : LightCurveShape

    // Generic semi-regular pulsators.
    data object SemiRegular : LightCurveShape

    // Algol-type eclipsing.
    data object AlgolEclipsing : LightCurveShape

    // Beta-Lyrae-type eclipsing.
    data object BetaLyraeEclipsing : LightCurveShape

    // W UMa contact binaries.
    data object WUMaContact : LightCurveShape

    // Rotationally modulated (spotted) variables.
    data object RotatingSpotted : LightCurveShape

    // Gamma Cas–type variables.
    data object GammaCas : LightCurveShape

    // R CrB–type variables.
    data object RCrB : LightCurveShape

    // Near-sinusoidal curves.
    data object Sinusoidal : LightCurveShape

    // Shape that is not supported.
    data object Unsupported : LightCurveShape
}
