package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.flow.first

/**
 * Get the number of moons of a planet
 */
suspend fun ObjectDescriptionsDatabaseManager.loadNumberMoonsOfPlanet(planetName: String): Int =
    try {
        // A missing database, DAO or first value all give 0, as does any thrown exception.
        val database = getDatabase() ?: return 0
        val physicalParametersMoonsDao = database.physicalParametersMoonsDao() ?: return 0
        physicalParametersMoonsDao.getNumberOfMoons(planetName)?.first() ?: 0
    } catch (e: Exception) {
        0
    }
