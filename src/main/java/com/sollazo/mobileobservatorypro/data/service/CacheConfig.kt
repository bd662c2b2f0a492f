package com.sollazo.mobileobservatorypro.data.service

/** Names of the files the services keep their downloaded payloads in (under the files directory). */
object CacheConfig {
    const val VARIABLE_STAR_OBSERVED_LIGHTCURVE_CACHE_FILENAME = "variable_star_observed_lightcurves.json"
}
