package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date formatting utilities for the observation logs feature.
 */
object DateFormatUtils {

    /**
     * Creates a SimpleDateFormat with the standard pattern based on the current locale.
     * Uses German format "d'. 'MMM yyyy, HH:mm" for German locale, and
     * standard format "d MMM yyyy, HH:mm" for all other locales.
     */
    fun createDateFormat(): SimpleDateFormat {
        // Only the language code is compared, so every German-speaking region (de-DE, de-AT,
        // de-CH) gets the dotted day pattern.
        val pattern = if (Locale.getDefault().language == "de") {
            "d'. 'MMM yyyy, HH:mm"
        } else {
            "d MMM yyyy, HH:mm"
        }
        // Each call returns a new instance; SimpleDateFormat keeps mutable parse state, so one
        // instance should not be shared across threads.
        return SimpleDateFormat(pattern, Locale.getDefault())
    }
}
