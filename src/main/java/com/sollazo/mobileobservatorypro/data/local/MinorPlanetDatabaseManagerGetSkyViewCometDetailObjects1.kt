/*
 * Builds detail objects for at most 30 comets, which are loaded all at once and ranked by
 * ascending magAbs.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.toComet

internal class MinorPlanetDatabaseManagerGetSkyViewCometDetailObjects1(
    private val context: Context,
) {
    suspend operator fun invoke(database: MinorPlanetDatabase): List<CometObject> {
        return database.cometDao()
            .getAllComets()
            .sortedBy { entity -> entity.magAbs }
            .take(30)
            .map { entity -> CometObject(context, entity.toComet()) }
    }
}
