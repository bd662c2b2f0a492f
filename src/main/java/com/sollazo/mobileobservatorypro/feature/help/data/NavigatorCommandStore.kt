/*
 * Keeps the navigator's recent and favorite query lists in private SharedPreferences as JSON
 * arrays and exposes them as a StateFlow. Both lists are read once, when the singleton is built.
 * They reach the flow only through saveState, which writes to preferences before publishing. The
 * companion helpers, prependUniqueQuery and normalizeQuery, shape lists before they are saved.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

@Singleton
class NavigatorCommandStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("navigator_command_store", Context.MODE_PRIVATE)
    /**
     * This must stay below preferences: Kotlin runs property initializers in order, and
     * loadQueries reads preferences while this initializer runs.
     */
    private val mutableState = MutableStateFlow(
        NavigatorCommandState(
            recentQueries = loadQueries(KEY_RECENT_QUERIES),
            favoriteQueries = loadQueries(KEY_FAVORITE_QUERIES)
        )
    )

    val state: StateFlow<NavigatorCommandState> = mutableState.asStateFlow()

    /**
     * Returns an empty list for a missing or blank key, or for any parse error. Otherwise it
     * normalizes each element and drops blanks and exact duplicates, so ["  a  b ", "a b", ""]
     * becomes ["a b"]; the list is not capped here.
     */
    private fun loadQueries(key: String): List<String> {
        val rawValue = preferences.getString(key, null).orEmpty()
        if (rawValue.isBlank()) return emptyList()

        return runCatching {
            buildList {
                val array = JSONArray(rawValue)

                for (index in 0 until array.length()) {
                    val query = normalizeQuery(array.optString(index))
                    if (query.isNotBlank() && !contains(query)) {
                        add(query)
                    }
                }
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Lists are stored exactly as given, with no normalizing or deduping. The edit is applied
     * asynchronously, and collectors see the new state right after.
     */
    fun saveState(state: NavigatorCommandState) {
        preferences.edit {
            putString(KEY_RECENT_QUERIES, JSONArray(state.recentQueries).toString())
            putString(KEY_FAVORITE_QUERIES, JSONArray(state.favoriteQueries).toString())
        }
        mutableState.value = state
    }

    companion object {
        private const val MAX_STORED_QUERIES = 8
        private const val KEY_RECENT_QUERIES = "recent_queries"
        private const val KEY_FAVORITE_QUERIES = "favorite_queries"

        // Puts the query first, skips case-insensitive duplicates and keeps at most MAX_STORED_QUERIES entries.
        fun prependUniqueQuery(query: String, queries: List<String>): List<String> {
            // For example, "Mars" with ["mars", "Venus"] gives ["Mars", "Venus"]: the old case
            // variant is dropped and the new spelling goes first.
            return buildList {
                add(query)
                queries.forEach { existing ->
                    if (!existing.equals(query, ignoreCase = true) && size < MAX_STORED_QUERIES) {
                        add(existing)
                    }
                }
            }.take(MAX_STORED_QUERIES)
        }

        // Trims the query and collapses runs of whitespace into single spaces.
        fun normalizeQuery(query: String): String = query.trim().replace(Regex("\\s+"), " ")
    }
}
