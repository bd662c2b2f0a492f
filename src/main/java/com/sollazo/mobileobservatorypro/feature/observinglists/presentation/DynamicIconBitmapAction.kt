/*
 * Builds a celestial object for a key at the given date and position and returns the icon bitmap
 * that the view model's icon provider draws for it.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

internal class DynamicIconBitmapAction(
    private val viewModel: ObservingListDetailViewModel,
    private val key: String,
    private val position: DatePosition
) {
    suspend fun run(): Bitmap? {
        // If no object can be built for the key, the call returns null and the provider is never
        // reached.
        val obj = CelestialObjectFactory.createCelestialObjectAtDate(viewModel.context, key, position) ?: return null
        return viewModel.dynamicIconProvider.createIcon(obj)
    }
}
