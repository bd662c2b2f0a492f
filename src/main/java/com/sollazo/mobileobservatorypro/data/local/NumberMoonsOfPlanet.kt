package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Get the number of moons of a planet
 */
suspend fun ObjectDescriptionsDatabaseManager.loadNumberMoonsOfPlanet(planetName: String): Int =
    try {
        // A missing database, DAO or first value all give 0, as does any thrown exception other than cancellation.
        val database = getDatabase() ?: return 0
        val physicalParametersMoonsDao = database.physicalParametersMoonsDao() ?: return 0
        physicalParametersMoonsDao.getNumberOfMoons(planetName)?.first() ?: 0
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        0
    }
