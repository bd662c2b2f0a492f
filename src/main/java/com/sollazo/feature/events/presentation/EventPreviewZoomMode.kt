package com.sollazo.feature.events.presentation

/** The field of an event's sky preview: the wide view or a close-up on the objects. */
enum class EventPreviewZoomMode {
    OVERVIEW,
    CLOSE_UP,
}
