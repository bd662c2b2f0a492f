/*
 * Binds a suspending operation to one MinorPlanetDatabase so that run() can invoke it later and
 * return its result.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase

class DatabaseOperationRunner<T>(
    private val operation: suspend (MinorPlanetDatabase) -> T,
    private val database: MinorPlanetDatabase
) {
    suspend fun run(): T = operation(database)
}
