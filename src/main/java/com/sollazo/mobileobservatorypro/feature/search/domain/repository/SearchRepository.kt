package com.sollazo.mobileobservatorypro.feature.search.domain.repository

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

/**
 * Searches the local object catalogues. Every call suspends, so callers must run it inside a
 * coroutine; each catalogue search returns the matching objects, best match first.
 */
interface SearchRepository {

    /** All catalogues at the current date and place, ranked together. */
    suspend fun searchObjectsByName(query: String): List<CelestialObject>
    /** All catalogues at [datePosition], ranked together. */
    suspend fun searchAtDatePosition(query: String, datePosition: DatePosition): List<CelestialObject>
    suspend fun searchSolarSystem(query: String, isLive: Boolean): List<CelestialObject>
    suspend fun searchAsterisms(query: String, datePosition: DatePosition): List<CelestialObject>
    suspend fun searchMeteorShowers(query: String): List<CelestialObject>
    suspend fun searchArtificialSatellites(query: String): List<CelestialObject>
    suspend fun searchConstellations(query: String): List<CelestialObject>
    suspend fun searchDeepSky(query: String, datePosition: DatePosition): List<CelestialObject>
    suspend fun searchStars(query: String, datePosition: DatePosition): List<CelestialObject>
    suspend fun areMinorBodiesAvailable(): Boolean
    suspend fun searchMinorPlanets(query: String): List<CelestialObject>
    suspend fun getSolarSystemObjects(isLive: Boolean): List<CelestialObject>
    suspend fun searchComets(query: String): List<CelestialObject>
}
