package com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.MapPosition
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.SatelliteTrackPoint

import javax.inject.Inject

import kotlin.math.PI

import org.joda.time.DurationFieldType

/**
 * Use case for calculating Artificial Satellite's geographic position on Earth.
 *
 * Encapsulates the logic for positioning Artificial Satellite on map and calculating its orbit track.
 */
class CalculateSatelliteTrackUseCase @Inject constructor(
    private val convertToMapCoords: ConvertToMapCoordinatesUseCase
) {
    /**
     * Performs the positioning of Artificial Satellite.
     *
     * @return A Pair of the satellite's position and its calculated track.
     */
    fun computeTrack(satellite: ArtificialSatelliteObject, position: DatePosition): Pair<MapPosition, List<SatelliteTrackPoint>> {
        val satCoords = satellite.getCoordinates(position)
        // Passing 2π minus x reverses the direction of the x coordinate. The converter then wraps
        // the resulting u back into 0..1.
        val satPosMap = convertToMapCoords(latitude = satCoords.y, longitude = 2 * PI - satCoords.x)

        val trackPoints = mutableListOf<SatelliteTrackPoint>()
        // The loop advances this instance with add(), and position itself is never passed to
        // add().
        val satelliteTrackDatePosition = position.copy()
        // The first point uses the starting time, so it matches satPosMap.
        repeat(100) { // 100 points for the track
            val trackS = satellite.getCoordinates(satelliteTrackDatePosition)
            val trackP = convertToMapCoords(latitude = trackS.y, longitude = 2 * PI - trackS.x)
            // The orbit validity is read right after computing the coordinates for this step.
            trackPoints += SatelliteTrackPoint(
                position = trackP,
                orbitValid = satellite.hasValidOrbit()
            )
            satelliteTrackDatePosition.add(DurationFieldType.minutes(), 1) // One step per track point
        }
        return Pair(satPosMap, trackPoints)
    }
}
