package com.sollazo.feature.telescope.presentation.control.components

/**
 * How the GoTo panel reads typed coordinates: sexagesimal (h m s / d m s) or decimal.
 */
enum class RaDecInputMode {
    HMS,
    DECIMAL,
}
