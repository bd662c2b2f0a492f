package com.sollazo.mobileobservatorypro.feature.help.model

/**
 * How much of a help entry's date is meant: only the month, or the full date and time.
 */
enum class HelpDatePrecision {
    MONTH,
    DATE_TIME,
}
