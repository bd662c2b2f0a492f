/*
 * Turns seeds into telescope goto targets for one date and position. For each seed it builds the
 * celestial object through the factory, updates solar system objects to that date, reads
 * equatorial coordinates and derives horizontal ones with the shared refraction calculator. Seeds
 * whose object cannot be created, or whose resolution throws, are skipped. The result can
 * therefore be shorter than the input, but it keeps input order.
 */
package com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase

import android.content.Context
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class ResolveGotoTargetsUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun resolveTargets(
        seeds: List<GotoTargetSeed>,
        datePosition: DatePosition
    ): ArrayList<GotoTarget> {
        val gotoTargets = ArrayList<GotoTarget>()
        for (seed in seeds) {
            val gotoTarget = try {
                // The run block gives a label, so a null from the factory turns only this seed
                // into null without leaving the loop.
                run {
                    val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                        context,
                        seed.objectId,
                        datePosition
                    ) ?: return@run null

                    // Solar system objects are updated to datePosition before their coordinates
                    // are read.
                    if (celestialObject is SolarSystemObject) {
                        celestialObject.update(datePosition)
                    }

                    val coordinates = celestialObject.getCoordinatesAt(datePosition)
                    // Right ascension in hours, declination in degrees
                    val raHours = Math.toDegrees(coordinates.x) / 15.0
                    val decDegrees = Math.toDegrees(coordinates.y)
                    val azAlt = Coordinates3D()
                    Ephemeris.setHorizontalFromCoords(
                        datePosition,
                        coordinates,
                        azAlt,
                        ObjectCoordinatesManager.altitudeRefractionCalculator
                    )

                    // The name falls back from the seed's preferred name to the object's display
                    // name, then to the raw id. Altitude is taken from y of the horizontal result.
                    GotoTarget(
                        name = seed.preferredName ?: celestialObject.getDisplayName(context) ?: seed.objectId,
                        raHours = raHours,
                        decDegrees = decDegrees,
                        altDegrees = Math.toDegrees(azAlt.y),
                        iconResId = celestialObject.getBasis().getIconId(context),
                        objectId = seed.objectId
                    )
                }
            } catch (throwable: Exception) {
                // Any Exception from the factory or the ephemeris code is logged and the seed is
                // dropped, and the loop goes on.
                Timber.tag(TAG)
                    .e(throwable, "Failed to resolve target for %s", seed.objectId)
                null
            }

            if (gotoTarget != null) {
                gotoTargets += gotoTarget
            }
        }
        return gotoTargets
    }

    private companion object {
        private const val TAG = "ResolveGotoTargetsUC"
    }
}
