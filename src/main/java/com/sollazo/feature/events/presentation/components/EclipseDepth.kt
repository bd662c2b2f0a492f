package com.sollazo.feature.events.presentation.components

/** How deep a lunar eclipse gets: penumbral, partial or total. */
enum class EclipseDepth {
    PENUMBRAL,
    PARTIAL,
    TOTAL,
}
