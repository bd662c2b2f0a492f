package com.sollazo.feature.events.presentation

/** The horizon drawn in an event's sky preview: flat, or the topographic horizon of the place. */
enum class EventPreviewHorizonMode {
    FLAT,
    TOPOGRAPHIC,
}
