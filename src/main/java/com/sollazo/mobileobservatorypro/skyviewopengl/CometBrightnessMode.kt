package com.sollazo.mobileobservatorypro.skyviewopengl

/** How comet magnitudes are shown: true, shifted by an offset, or one uniform magnitude. The value is what the preference stores. */
enum class CometBrightnessMode(@JvmField val value: Int) {
    TRUE(0),
    OFFSET(1),
    UNIFORM(2);

    companion object {
        @JvmField
        val DEFAULT = TRUE

        /** The mode stored under [value]; an unknown value gives [DEFAULT]. */
        @JvmStatic
        fun fromValue(value: Int): CometBrightnessMode = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
