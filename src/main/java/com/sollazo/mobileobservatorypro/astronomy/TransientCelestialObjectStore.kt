package com.sollazo.mobileobservatorypro.astronomy

/**
 * Holds transient celestial objects by their id.
 */
object TransientCelestialObjectStore {

    /**
     * Access-ordered map of objects by id that keeps at most 32 entries, dropping the least recently used one.
     */
    val objects: LinkedHashMap<String, CelestialObject> = object : LinkedHashMap<String, CelestialObject>(32, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CelestialObject>?): Boolean {
            // Checked after each put, so a 33rd entry evicts the least recently accessed one. With
            // access order, a get also refreshes an entry.
            return this.size > 32
        }
    }
}
