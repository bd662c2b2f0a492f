package com.sollazo.mobileobservatorypro.skyviewopengl

/** Which minor planets the sky view loads: the bright list or the whole database. The value is what the preference stores. */
enum class MinorPlanetPopulationMode(@JvmField val value: Int) {
    BRIGHT_LIST(0),
    ALL_DATABASE(1);

    companion object {
        @JvmField
        val DEFAULT = BRIGHT_LIST

        /** The mode stored under [value]; an unknown value gives [DEFAULT]. */
        @JvmStatic
        fun fromValue(value: Int): MinorPlanetPopulationMode = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
