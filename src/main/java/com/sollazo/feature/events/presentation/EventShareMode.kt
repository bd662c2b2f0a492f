package com.sollazo.feature.events.presentation

/** Whom a shared event is for: the sender's own view (place and time) or others (their own place). */
enum class EventShareMode {
    MY_VIEW,
    FOR_OTHERS,
}
