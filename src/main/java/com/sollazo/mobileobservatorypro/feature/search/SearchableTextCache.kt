package com.sollazo.mobileobservatorypro.feature.search

import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

class SearchableTextCache(private val maxEntries: Int = DEFAULT_MAX_ENTRIES) {
    /**
     * Locale is part of the key, so each locale gets its own entry.
     */
    private data class Key(
        val objectId: String,
        val objectType: CelestialObjectFactory.Type,
        val localeTag: String
    )

    // Access-ordered map that drops the least recently used entry once maxEntries is exceeded.
    private val values = object : LinkedHashMap<Key, SearchableText>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Key, SearchableText>): Boolean {
            // Runs after each insert, so size stays at most maxEntries; zero or negative caches
            // nothing.
            return size > maxEntries
        }
    }

    /** The object's searchable text in the context's locale, built once per object, type and locale. */
    fun get(context: Context, celestialObject: CelestialObject): SearchableText {
        val key = Key(
            objectId = celestialObject.id.orEmpty(),
            objectType = celestialObject.type,
            localeTag = context.resources.configuration.locales[0].toLanguageTag(),
        )
        return synchronized(values) {
            values.getOrPut(key) { SearchableText.fromCelestialObject(context, celestialObject) }
        }
    }

    companion object {
        private const val DEFAULT_MAX_ENTRIES = 2048
    }
}
