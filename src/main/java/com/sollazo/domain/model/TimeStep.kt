package com.sollazo.domain.model

/**
 * The unit the time control steps by. The ordinal is what is stored in preferences.
 */
enum class TimeStep {
    MINUTES,
    HOURS,
    DAYS,
    WEEKS,
    MONTHS,
    SIDEREAL_DAYS;

    /** The stored position of this step. */
    val index: Int
        get() = ordinal

    companion object {
        /** The step stored at [ordinal]; a position no step has gives HOURS, the first-run step. */
        fun fromOrdinal(ordinal: Int): TimeStep = entries.getOrElse(ordinal) { HOURS }
    }
}
