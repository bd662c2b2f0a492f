package com.sollazo.mobileobservatorypro.feature.sun.data

/** The hemisphere whose aurora oval the aurora card shows. */
enum class AuroraHemisphere { NORTH, SOUTH }
