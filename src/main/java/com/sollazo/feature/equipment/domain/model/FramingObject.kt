package com.sollazo.feature.equipment.domain.model

/**
 * The framing targets the calculators offer: catalogue place (J2000) and apparent size in
 * arcminutes. Andromeda is the default target (SelectedFramingObject.defaultPreset).
 */
enum class FramingObject(
    val displayName: String,
    val raHours: Double?,
    val decDegrees: Double?,
    val widthArcmin: Double,
    val heightArcmin: Double,
) {
    ANDROMEDA_M31("Andromeda Galaxy (M31)", 0.7123, 41.269, 189.1, 61.7),
}
