/*
 * Builds rise, set, altitude and direction text for celestial-object menu items and fetches a
 * bitmap from the provider. The info lookup runs synchronously and returns null for every
 * non-celestial item type. The bitmap call suspends and maps failures to null, while cancellation
 * still propagates. The provider is the only source of live data; planet values here are constant.
 */
package com.sollazo.feature.menu.domain.usecase

import android.graphics.Bitmap
import com.sollazo.data.provider.ICelestialObjectInfoProvider
import com.sollazo.domain.model.CelestialObjectInfo
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemType
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class GetCelestialObjectInfoUseCase @Inject constructor(
    private val celestialObjectInfoProvider: ICelestialObjectInfoProvider
) {
    /**
     * Returns null only when the item is not a CelestialObject; celestial items always get a
     * non-null value.
     */
    fun getCelestialObjectInfo(item: MenuItem): CelestialObjectInfo? {
        return when (item.type) {
            is MenuItemType.CelestialObject -> {
                try {
                    // "sun" takes the provider's selected-object info and "moon" its default info;
                    // "jupiter" and "saturn" use fixed values; any other id, for example "mars",
                    // gets the "--:--" / "n/a" placeholder.
                    when (item.type.objectId) {
                        "sun" -> celestialObjectInfoProvider.getSelectedObjectInfo()
                        "moon" -> celestialObjectInfoProvider.getDefaultObjectInfo()
                        "jupiter" -> getKnownObjectInfo("jupiter")
                        "saturn" -> getKnownObjectInfo("saturn")
                        else -> CelestialObjectInfo(
                            riseTime = "--:--",
                            setTime = "--:--",
                            altitude = "n/a",
                            direction = "n/a"
                        )
                    }
                } catch (e: Exception) {
                    // A provider exception yields the same placeholder as an unknown id, so the
                    // screen shows dashes instead of failing.
                    CelestialObjectInfo(
                        riseTime = "--:--",
                        setTime = "--:--",
                        altitude = "n/a",
                        direction = "n/a"
                    )
                }
            }
            else -> null
        }
    }

    /**
     * The values are constants and do not change with date or location; an id other than the two
     * planets falls back to the placeholder.
     */
    private fun getKnownObjectInfo(objectId: String): CelestialObjectInfo {
        // Fixed values for the known planets
        return when (objectId) {
            "jupiter" -> CelestialObjectInfo(
                riseTime = "22:30",
                setTime = "06:45", 
                altitude = "38°",
                direction = "E"
            )
            "saturn" -> CelestialObjectInfo(
                riseTime = "23:15",
                setTime = "07:20",
                altitude = "28°", 
                direction = "E"
            )
            else -> CelestialObjectInfo(
                riseTime = "--:--",
                setTime = "--:--",
                altitude = "n/a",
                direction = "n/a"
            )
        }
    }

    /**
     * Any exception from the provider other than cancellation becomes null, so callers treat null as no bitmap.
     */
    suspend fun getMoonDynamicBitmap(): Bitmap? {
        return try {
            celestialObjectInfoProvider.fetchObjectInfo(128)
        } catch (e: CancellationException) {
            // Rethrowing keeps the caller's coroutine scope able to stop; catching it below would
            // turn cancellation into a null bitmap.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private companion object
}
