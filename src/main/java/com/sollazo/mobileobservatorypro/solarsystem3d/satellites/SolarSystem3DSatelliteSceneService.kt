/*
 * Reads satellite rows from SatelliteDao and builds the SolarSystem3DSatelliteScene for the 3D
 * view. loadScene runs loadGroup once for each entry of the fixed groups list, concurrently on
 * Dispatchers.Default, and concatenates the results. loadGroup turns each row into a
 * SolarSystem3DSatelliteSceneObject via parseSatellite, ArtificialSatellite and
 * ArtificialSatelliteObject. A row that throws while being built is logged and skipped, so one bad
 * TLE does not stop the load. No mutable state is kept between calls.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d.satellites

import android.content.Context
import com.sollazo.database.manager.ArtificialSatellitePropertiesManager
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.satellites.Satellite
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.BufferedReader
import java.io.StringReader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SolarSystem3DSatelliteSceneService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val satelliteDao: SatelliteDao,
    artificialSatellitePropertiesManager: ArtificialSatellitePropertiesManager
) {
    companion object {
        /**
         * This order fixes both the order of objects in the scene and the membershipKey string, so
         * reordering or adding a group changes both.
         */
        private val groups = listOf(
            SolarSystem3DSatelliteGroup.ISS,
            SolarSystem3DSatelliteGroup.HST,
            SolarSystem3DSatelliteGroup.BRIGHT_VISUAL,
            SolarSystem3DSatelliteGroup.GEOSTATIONARY,
            SolarSystem3DSatelliteGroup.OTHER,
            SolarSystem3DSatelliteGroup.STARLINK,
        )

        // Builds a satellite from the entity's name and two TLE lines.
        internal fun parseSatellite(entity: SatelliteEntity): Satellite =
            Satellite().apply {
                computeEquatorialPosition()
                // Joins the name, line1 and line2 with newlines into the three-line TLE text that
                // parseTle reads.
                val tleString = buildString {
                    append(entity.name)
                    append('\n')
                    append(entity.line1)
                    append('\n')
                    append(entity.line2)
                }
                // use closes the reader whether parseTle returns or throws, and a parse exception
                // reaches loadGroup's catch.
                BufferedReader(StringReader(tleString)).use { reader -> parseTle(reader) }
            }
    }

    suspend fun loadScene(
        settings: SolarSystem3DSatelliteSettings,
        isDownloaded: Boolean,
    ): SolarSystem3DSatelliteScene = withContext(Dispatchers.Default) {
        // awaitAll returns results in groups order, not finish order; if one loadGroup throws, for
        // example from the DAO, the exception propagates and the sibling coroutines are cancelled.
        val objects = groups.map { group -> async { loadGroup(group) } }.awaitAll().flatten()
        // membershipKey depends only on the groups list, so every scene from this service gets the
        // same key.
        SolarSystem3DSatelliteScene(
            settings = settings,
            isDownloaded = isDownloaded,
            membershipKey = groups.joinToString("|"),
            objects = objects,
        )
    }

    suspend fun loadGroup(group: SolarSystem3DSatelliteGroup): List<SolarSystem3DSatelliteSceneObject> {
        // The DAO is queried with null for every group, and group only sets the group field and
        // labelText of each result.
        return satelliteDao.getSatellitesByType(null).mapNotNull { entity ->
            try {
                val parsed = parseSatellite(entity)
                val artSat = ArtificialSatellite(context, parsed, entity.standardMagnitude)
                val artObject = ArtificialSatelliteObject(artSat)
                // labelText is the entity name, except for STARLINK objects, which get null.
                SolarSystem3DSatelliteSceneObject(
                    group = group,
                    objectId = artObject.identifier,
                    noradId = entity.noradId,
                    name = entity.name,
                    standardMagnitude = entity.standardMagnitude,
                    labelText = entity.name.takeIf { group != SolarSystem3DSatelliteGroup.STARLINK },
                    artificialSatelliteObject = artObject,
                )
            } catch (e: Exception) {
                Timber.tag("SolarSystem3DSatScene")
                    .e(e, "Failed to preload satellite %s (%d)", entity.name, entity.noradId)
                null
            }
        }
    }
}
