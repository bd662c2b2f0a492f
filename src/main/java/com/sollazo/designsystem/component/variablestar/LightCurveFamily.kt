package com.sollazo.designsystem.component.variablestar

/**
 * The broad visual family a [LightCurveShape] belongs to.
 *
 * Phase wording dispatches on this family instead of on the leaf shape.
 */
internal sealed interface LightCurveFamily {
    /**
     * Sealed, so each when over families stays exhaustive without an else branch.
     */
    data object Pulsating : LightCurveFamily
    data object Eclipsing : LightCurveFamily
    data object Rotational : LightCurveFamily
    data object Irregular : LightCurveFamily
}
