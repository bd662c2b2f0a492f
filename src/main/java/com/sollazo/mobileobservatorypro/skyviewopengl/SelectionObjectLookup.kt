package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import timber.log.Timber

/**
 * Looks up celestial objects by ID and caches the result of the last lookup.
 */
object SelectionObjectLookup {
    private var cachedIds: List<String> = emptyList()

    private var cachedObjects: List<CelestialObject> = emptyList()

    private var cachedJdPosition: JDPosition? = null

    fun lookupObjects(context: Context, ids: List<String>, jdPosition: JDPosition): List<CelestialObject> {
        if (ids.isEmpty()) return emptyList()
        // A cache hit needs equal IDs in the same order and an equal time. An empty result is never served from
        // cache, so a list that found nothing is looked up again.
        if (ids == cachedIds && jdPosition == cachedJdPosition && cachedObjects.isNotEmpty()) return cachedObjects

        val objects = mutableListOf<CelestialObject>()
        for (id in ids) {
            // A failing or unknown ID is logged and skipped, so the result can be shorter than ids
            // and is not index-aligned with it.
            try {
                val obj = CelestialObjectFactory.createCelestialObjectAtJD(context, id, jdPosition)
                if (obj != null) {
                    objects.add(obj)
                    Timber.tag("SelectionObjectLookup")
                        .d("Looked up object: $id -> ${obj.getDisplayName(context)}")
                } else {
                    Timber.tag("SelectionObjectLookup").w("Object not found for ID: $id")
                }
            } catch (e: Exception) {
                Timber.tag("SelectionObjectLookup").e(e, "Failed to look up object with ID: $id")
            }
        }
        // The list is copied so later changes to the caller's list cannot alter the cache key.
        cachedIds = ids.toList()
        cachedJdPosition = jdPosition.copy()
        cachedObjects = objects
        return objects
    }
}
