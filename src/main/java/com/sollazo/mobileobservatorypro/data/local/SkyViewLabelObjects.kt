/*
 * Builds a list of at most 200 sky-view label objects from the minor-planet and interstellar
 * tables. An optional searched object goes first. Minor planets follow, sorted by the manager's
 * rank, then by H, then by numeric id. Interstellar objects take any remaining slots. A shared id
 * set keeps each id from being added twice across all three stages.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context

import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetData
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity
import com.sollazo.mobileobservatorypro.data.local.entity.dataToMinorPlanet
import com.sollazo.mobileobservatorypro.data.local.entity.interstellarToMinorPlanet
import com.sollazo.mobileobservatorypro.data.local.entity.toEllipticMotionParameters

internal suspend fun MinorPlanetDatabase.getSkyViewLabelObjects(
    searchText: String?,
    manager: MinorPlanetDatabaseManager,
    context: Context,
): ArrayList<MinorPlanetObject> {
    val entities = minorPlanetDao().getAllMinorPlanetsSnapshot()
    val interstellarEntities = interstellarObjectsDao().getAllInterstellarObjects()
    val result = ArrayList<MinorPlanetObject>(200)
    val seenIds = HashSet<String>(200)
    // The searched object comes first; interstellar object ids start with "I".
    searchText?.trim()?.takeIf { it.isNotEmpty() }?.let { rawQuery ->
        val query = rawQuery.substringAfter("ID20MinorPlanet")
        val item = if (query.startsWith("I")) {
            interstellarObjectsDao().getInterstellarObjectById(query)?.let(::interstellarToMinorPlanet)
        } else {
            manager.getMinorPlanetDataById(this, query)?.let(::dataToMinorPlanet)
        }
        if (
            result.size < 200 &&
            seenIds.add(query)
        ) {
            val label = item?.let { MinorPlanetObject(context, it) }
            if (label != null) result.add(label) else seenIds.remove(query)
        }
    }
    // Minor planets with a missing H sort after those with one at equal rank. Non-numeric ids come
    // last among equal H.
    entities
        .sortedWith(
            SkyViewThenById(
                SkyViewThenByH(
                    compareBy<MinorPlanetEntity> { manager.skyViewMpcRank(it) }
                )
            )
        )
        .forEach { entity ->
            if (result.size >= 200 || !seenIds.add(entity.id)) return@forEach
            // A missing name falls back to the id, a missing H to 14 and a missing G to 0.15.
            val payload = MinorPlanetData(
                id = entity.id,
                name = entity.name ?: entity.id,
                h = entity.h?.toFloat() ?: 14f,
                g = entity.g?.toFloat() ?: 0.15f,
                orbits = listOf(entity.toEllipticMotionParameters()),
            )
            val item = payload.dataToMinorPlanet()
            result.add(MinorPlanetObject(context, item))
        }
    // Interstellar objects only fill slots left after the minor planets. When 200 labels are
    // already taken, none are added.
    interstellarEntities.forEach { entity ->
        if (result.size >= 200 || !seenIds.add(entity.id)) return@forEach
        val item = entity.interstellarToMinorPlanet()
        result.add(MinorPlanetObject(context, item))
    }
    return result
}
