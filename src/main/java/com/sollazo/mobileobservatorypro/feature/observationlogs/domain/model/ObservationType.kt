package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

/** What a log records: a celestial object, an astronomical event or a free-form observation. */
enum class ObservationType {
    OBJECT,
    EVENT,
    CUSTOM;

    companion object {
        /** Stored names map back to their type; an unknown or empty name reads as OBJECT. */
        fun fromString(value: String?): ObservationType = entries.firstOrNull { it.name == value } ?: OBJECT
    }
}
