package com.sollazo.mobileobservatorypro.skyviewopengl

/** How minor planet magnitudes are shown: true, shifted by an offset, or one uniform magnitude. The value is what the preference stores. */
enum class MinorPlanetBrightnessMode(@JvmField val value: Int) {
    TRUE(0),
    OFFSET(1),
    UNIFORM(2);

    companion object {
        @JvmField
        val DEFAULT = TRUE

        /** The mode stored under [value]; an unknown value gives [DEFAULT]. */
        @JvmStatic
        fun fromValue(value: Int): MinorPlanetBrightnessMode = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}

// Modes are matched by declaration order.
internal fun resolveMinorPlanetPlottedBrightness(
    rawMagnitude: Float,
    mode: MinorPlanetBrightnessMode,
    hgMagnitude: Float,
    ngMagnitude: Float,
): Float = when (mode.ordinal) {
    0 -> rawMagnitude
    1 -> rawMagnitude - hgMagnitude
    // Ordinals beyond 2 throw instead of falling back, so adding or reordering enum constants
    // changes behavior.
    2 -> ngMagnitude
    else -> throw NoWhenBranchMatchedException()
}
