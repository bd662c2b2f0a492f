package com.sollazo.feature.eclipses.domain.model

/**
 * Kind of an [EclipseEvent], globally or at the observer. HYBRID is the annular-total solar
 * eclipse; PENUMBRAL occurs only for the Moon.
 */
enum class EclipseType {
    PARTIAL,
    ANNULAR,
    TOTAL,
    HYBRID,
    PENUMBRAL,
}
