package com.sollazo.mobileobservatorypro.skyviewopengl

/** Which comets the sky view loads: the 30 brightest or the whole database. The value is what the preference stores. */
enum class CometPopulationMode(@JvmField val value: Int) {
    BRIGHTEST_30(0),
    ALL_DATABASE(1);

    companion object {
        @JvmField
        val DEFAULT = BRIGHTEST_30

        /** The mode stored under [value]; an unknown value gives [DEFAULT]. */
        @JvmStatic
        fun fromValue(value: Int): CometPopulationMode = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
