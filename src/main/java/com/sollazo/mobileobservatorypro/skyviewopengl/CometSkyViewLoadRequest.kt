package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Which comets the sky view loads (resolveCometLoadRequest): none, the brightest, the brightest
 * with the selected comet forced in, or the whole database.
 */
enum class CometSkyViewLoadRequest {
    NONE,
    BRIGHTEST,
    BRIGHTEST_WITH_FORCED,
    ALL_DATABASE
}
