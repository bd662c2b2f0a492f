@file:JvmName("SolarSystemObjectKt")

package com.sollazo.mobileobservatorypro.astronomy

/**
 * Julian dates are reduced by this value to get days since the epoch.
 */
const val J2000_0 = 2451545.0  // The epoch as Julian date
