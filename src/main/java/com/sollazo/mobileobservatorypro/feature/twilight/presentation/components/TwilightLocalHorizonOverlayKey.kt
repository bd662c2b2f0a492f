/*
 * Identifies a horizon overlay by year, coordinates, time zone and horizon signature. As a data
 * class, equality needs all five fields equal, while matches loosens only the coordinates to
 * nearness.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation.components

import com.sollazo.mobileobservatorypro.GeoLocation

internal data class TwilightLocalHorizonOverlayKey(
    val year: Int,
    val latitudeDeg: Float,
    val longitudeDeg: Float,
    val timeZoneId: String,
    val localHorizonSignature: Int
) {
    // Same year, time zone and horizon signature at a location within 20 of this one.
    fun matches(key: TwilightLocalHorizonOverlayKey): Boolean {
        // The cheap equality checks run first, so the two GeoLocation objects are built only when
        // those agree. Both use this key's time zone, which by then equals the other key's. The
        // string labels play no part in the comparison shown.
        return year == key.year &&
            timeZoneId == key.timeZoneId &&
            localHorizonSignature == key.localHorizonSignature &&
            GeoLocation(
                "twilight_cache",
                timeZoneId,
                longitudeDeg,
                latitudeDeg
            ).isClose(
                GeoLocation(
                    "twilight_request",
                    timeZoneId,
                    key.longitudeDeg,
                    key.latitudeDeg
                ),
                20f
            )
    }
}
