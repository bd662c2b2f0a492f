package com.sollazo.designsystem.component.variablestar

/**
 * Every field is nullable and defaults to null, so readers must handle each one missing.
 */
data class VariableStarData(
    val variableName: String? = null,
    val typeName: String? = null,
    val typeDescription: String? = null,
    val variabilityTypeCode: String? = null,
    val magMin: Float? = null,
    val magMax: Float? = null,
    val amplitude: Float? = null,
    val period: Float? = null,
    val epochJD: Double? = null,
    val catalogHd: Int? = null,
    val observedLightCurve: ObservedLightCurveData? = null,
)
