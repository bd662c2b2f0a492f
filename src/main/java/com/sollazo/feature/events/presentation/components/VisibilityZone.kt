package com.sollazo.feature.events.presentation.components

/** Where on Earth a lunar eclipse is seen: whole, only after moonrise, only before moonset, or not. */
enum class VisibilityZone {
    FULL,
    MOONRISE,
    MOONSET,
    NONE,
}
