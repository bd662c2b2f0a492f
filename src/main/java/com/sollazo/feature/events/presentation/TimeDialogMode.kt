package com.sollazo.feature.events.presentation

/** What the event time dialog does with the chosen time: open the sky view, the 3D solar system, or only set the time. */
enum class TimeDialogMode {
    SKY_VIEW,
    SOLAR_SYSTEM_3D,
    SET_TIME_ONLY,
}
