package com.sollazo.mobileobservatorypro.skyviewopengl

/** How comets are drawn: realistic (coma and tail), realistic with boosted brightness, or as a symbol. The value is what the preference stores. */
enum class CometRenderMode(@JvmField val value: Int) {
    REALISTIC(0),
    REALISTIC_BOOSTED(1),
    SYMBOL(2);

    companion object {
        @JvmField
        val DEFAULT = REALISTIC

        /** The mode stored under [value]; an unknown value gives [DEFAULT]. */
        @JvmStatic
        fun fromValue(value: Int): CometRenderMode = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
