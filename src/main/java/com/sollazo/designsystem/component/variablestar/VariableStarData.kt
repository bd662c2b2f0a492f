/*
 * Holds a variable star's catalogue fields, each nullable and defaulting to null. It also formats
 * a period in days for display.
 */
package com.sollazo.designsystem.component.variablestar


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

/** Format a period value (days) into a human-readable string. */
fun formatPeriod(days: Float): String = when {
    /**
     * Locale.US keeps a dot as the decimal mark: 12.5 days gives "12.5 days", and 2.5 gives "2.500
     * days".
     */
    days >= 1f  -> if (days >= 10f) "%.1f days".format(java.util.Locale.US, days)
    else        "%.3f days".format(java.util.Locale.US, days)
    /**
     * Below one hour, including zero or negative input, the minute branch applies: 0.01 days gives
     * "14.4 min".
     */
    days >= 1f / 24f   -> "%.2f hours".format(java.util.Locale.US, days * 24f)
    else               -> "%.1f min" .format(java.util.Locale.US, days * 24f * 60f)
}
