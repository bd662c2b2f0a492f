/*
 * Adapts the Geocoder.GeocodeListener callback to a suspended coroutine, resuming its continuation
 * once with either the address list or null.
 */
package com.sollazo.feature.location.data.repository

import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended continuation once a geocoding callback is received.
 */
internal class GeocodeContinuationListener(
    private val continuation: CancellableContinuation<List<Address>?>
) : Geocoder.GeocodeListener {

    override fun onError(errorMessage: String?) {
        // Errors yield null instead of an exception, and the isActive check guards against
        // resuming twice.
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onGeocode(addresses: MutableList<Address>) {
        if (continuation.isActive) continuation.resume(addresses)
    }
}
