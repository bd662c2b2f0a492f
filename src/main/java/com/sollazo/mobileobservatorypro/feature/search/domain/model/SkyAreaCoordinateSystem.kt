package com.sollazo.mobileobservatorypro.feature.search.domain.model

/** How the sky-area search form's bounds are given: altitude/azimuth or right ascension/declination. */
enum class SkyAreaCoordinateSystem { Horizontal, Equatorial }
