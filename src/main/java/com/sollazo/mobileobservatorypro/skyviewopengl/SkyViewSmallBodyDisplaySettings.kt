/*
 * Small independent helpers for sky-view display choices. They read the drawer's sun altitude
 * without letting an exception escape, test altitudes against a limit and for negativity, and pick
 * a comet load request. None of them share state.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal fun readDrawerValueOrNull(drawer: SkyViewOpenGLDrawer): Float? =
    try {
        drawer.sunAltitudeRad.toFloat()
    } catch (e: Exception) {
        null
    }

/**
 * This is true for a finite altitude below 90 that is at most 2 degrees above the limit. With a
 * limit of 10, 11.5 is true, 12.5 is false and 90 is false.
 */
internal fun isAltitudeNearLimit(altitudeDegrees: Float, limitDegrees: Float): Boolean {
    if (altitudeDegrees.isFinite() && limitDegrees.isFinite()) {
        if (altitudeDegrees >= 90.0f) {
            return false
        }
        if (altitudeDegrees <= limitDegrees + 2.0f) {
            return true
        }
    }
    return false
}

/**
 * && binds tighter than ||, so a value counts only when it is null or finite and negative. NaN and
 * −Infinity give false.
 */
internal fun isUnsetOrNegative(value: Float?): Boolean =
    value == null || value.isFinite() && value < 0.0f

// Population modes are matched by declaration order: 0 loads the brightest comets, 1 the whole database.
internal fun resolveCometLoadRequest(
    hasLoadedComets: Boolean,
    cometPopulationMode: CometPopulationMode,
    selectedCometDesignation: String?,
): CometSkyViewLoadRequest = when {
    !hasLoadedComets && selectedCometDesignation != null -> CometSkyViewLoadRequest.BRIGHTEST_WITH_FORCED
    !hasLoadedComets -> CometSkyViewLoadRequest.NONE
    cometPopulationMode.ordinal == 1 -> CometSkyViewLoadRequest.ALL_DATABASE
    cometPopulationMode.ordinal != 0 -> throw NoWhenBranchMatchedException()
    selectedCometDesignation == null -> CometSkyViewLoadRequest.BRIGHTEST
    else -> CometSkyViewLoadRequest.BRIGHTEST_WITH_FORCED
}
