/*
 * Models an observation's sky conditions as nullable fields and maps the stored integer ratings to
 * labelled scales. Seeing and Transparency are five-step enums. Their fromValue looks up a stored
 * integer and returns null for anything outside 1-5, so an unset or out-of-range rating gets no
 * label. BortleScale keeps a fixed list of nine classes, each with string resources for its name
 * and description.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R

/**
 * Sky conditions of an observation. All fields are optional.
 */
data class SkyConditions(
    val seeing: Int? = null,
    val transparency: Int? = null,
    val bortleScale: Int? = null,
    val cloudCover: Int? = null,
    val moonPhase: Double? = null
) {
    companion object {
        /**
         * Shared instance with every field null. Because data class equality is structural, any
         * SkyConditions() built with no arguments equals it.
         */
        val empty = SkyConditions()
    }
}

/**
 * The 1-5 seeing scale of [SkyConditions.seeing] (1 = poorest, 5 = best), with its label and description.
 */
enum class Seeing(val value: Int, @StringRes val labelRes: Int, @StringRes val descriptionRes: Int) {
    /**
     * The value field is what SkyConditions.seeing stores. It is one more than the ordinal, so
     * comparisons and lookups should use value, not ordinal.
     */
    VERY_POOR(1, R.string.observation_log_seeing_1, R.string.observation_log_seeing_1_description),
    POOR(2, R.string.observation_log_seeing_2, R.string.observation_log_seeing_2_description),
    AVERAGE(3, R.string.observation_log_seeing_3, R.string.observation_log_seeing_3_description),
    GOOD(4, R.string.observation_log_seeing_4, R.string.observation_log_seeing_4_description),
    EXCELLENT(5, R.string.observation_log_seeing_5, R.string.observation_log_seeing_5_description);

    companion object {
        /**
         * Linear search over the five entries by value. For example, fromValue(3) gives AVERAGE,
         * while fromValue(0) or fromValue(6) gives null.
         */
        fun fromValue(value: Int): Seeing? = entries.firstOrNull { it.value == value }
    }
}

/**
 * The 1-5 transparency scale of [SkyConditions.transparency] (1 = poorest, 5 = best).
 */
enum class Transparency(val value: Int, @StringRes val labelRes: Int, @StringRes val descriptionRes: Int) {
    VERY_POOR(1, R.string.observation_log_transparency_1, R.string.observation_log_transparency_1_description),
    POOR(2, R.string.observation_log_transparency_2, R.string.observation_log_transparency_2_description),
    AVERAGE(3, R.string.observation_log_transparency_3, R.string.observation_log_transparency_3_description),
    GOOD(4, R.string.observation_log_transparency_4, R.string.observation_log_transparency_4_description),
    EXCELLENT(5, R.string.observation_log_transparency_5, R.string.observation_log_transparency_5_description);

    companion object {
        /**
         * Same lookup as Seeing.fromValue, but over the transparency scale. For example,
         * fromValue(5) gives EXCELLENT and fromValue(7) gives null.
         */
        fun fromValue(value: Int): Transparency? = entries.firstOrNull { it.value == value }
    }
}

/**
 * One class of the 1-9 Bortle dark-sky scale of [SkyConditions.bortleScale].
 */
data class BortleScale(val value: Int, @StringRes val labelRes: Int, @StringRes val descriptionRes: Int) {
    companion object {
        /**
         * Listed in ascending order from 1 to 9, so each class sits at index value minus one.
         */
        private val classes = listOf(
            BortleScale(1, R.string.bortle_class_1_name, R.string.bortle_class_1_description),
            BortleScale(2, R.string.bortle_class_2_name, R.string.bortle_class_2_description),
            BortleScale(3, R.string.bortle_class_3_name, R.string.bortle_class_3_description),
            BortleScale(4, R.string.bortle_class_4_name, R.string.bortle_class_4_description),
            BortleScale(5, R.string.bortle_class_5_name, R.string.bortle_class_5_description),
            BortleScale(6, R.string.bortle_class_6_name, R.string.bortle_class_6_description),
            BortleScale(7, R.string.bortle_class_7_name, R.string.bortle_class_7_description),
            BortleScale(8, R.string.bortle_class_8_name, R.string.bortle_class_8_description),
            BortleScale(9, R.string.bortle_class_9_name, R.string.bortle_class_9_description),
        )

        /**
         * Returns the stored list itself rather than building a new one, always in order 1 to 9.
         */
        fun all(): List<BortleScale> = classes
    }
}
