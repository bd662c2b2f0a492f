/*
 * Turns the Help Center's raw search text, screen context and saved-query store into a single
 * HelpCenterUiState, and logs analytics for user actions. Two debounced pipelines run off
 * queryState: one resolves direct actions from two characters up, the other fetches a "did you
 * mean" suggestion from three characters up. Each result carries the trimmed query it was computed
 * for, so later stages can tell a result for the current query from a leftover one. uiState joins
 * these with repository search, featured entries loaded once, and the command store's recent and
 * favorite queries. An init-time collector separately reports queries that produce no results at
 * all.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCenterRepository
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCommandResolver
import com.sollazo.mobileobservatorypro.feature.help.data.NavigatorCommandStore
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import timber.log.Timber

class HelpCenterViewModel @Inject constructor(
    private val repository: HelpCenterRepository,
    private val commandResolver: HelpCommandResolver,
    private val navigatorCommandStore: NavigatorCommandStore,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Raw text as typed, untrimmed; every pipeline trims it itself, and uiState echoes it back
     * unchanged as query.
     */
    val queryState = MutableStateFlow("")
    /**
     * Written only through setContext, already trimmed; searched when no query is typed.
     */
    val contextQuery = MutableStateFlow("")
    /**
     * Route name used by filterEntriesForContext to hide entries that belong to other screens.
     */
    val contextRoute = MutableStateFlow("")
    /**
     * Grows for every query that reaches the direct-action mapLatest, short ones included, so
     * trace lines and resolver calls can be matched up.
     */
    private val requestCounter = AtomicLong(0L)
    /**
     * Started eagerly when the view model is built; uiState awaits the same Deferred on each
     * emission, so the repository is asked only once, but uiState cannot emit until it completes.
     */
    private val featuredEntries = viewModelScope.async {
        repository.featuredEntries()
    }

    /**
     * Holds "language::normalizedQuery" keys for zero-result reports already sent; setContext
     * empties it.
     */
    private val reportedZeroResultKeys = LinkedHashSet<String>()

    private data class QuerySuggestionResult(
        val query: String = "",
        val suggestion: String? = null
    )
    /**
     * mapLatest cancels a suggestion lookup still running when a newer debounced query arrives;
     * queries under three characters get a null suggestion without calling the resolver.
     */
    private val querySuggestions = queryState
        .map { it.trim() }
        .debounce(250L)
        .distinctUntilChanged()
        .mapLatest { query ->
            QuerySuggestionResult(
                query = query,
                suggestion = if (query.length < 3) null else commandResolver.suggestQuery(query)
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = QuerySuggestionResult()
        )

    private data class DirectActionSearchResult(
        val query: String = "",
        val actions: List<HelpDirectAction> = emptyList()
    )

    /**
     * Same trim, 250 ms debounce and dedupe as the suggestion pipeline, but the threshold is two
     * characters, so a two-letter query has direct actions and no suggestion.
     */
    private val directActionResults = queryState
        .map { it.trim() }
        .debounce(250L)
        .distinctUntilChanged()
        .mapLatest { query ->
            val requestId = requestCounter.incrementAndGet()
            val startedAtMs = SystemClock.elapsedRealtime()
            if (query.length < 2) {
                Timber.tag("HelpSearchTrace").d(
                    "[#%d] Skip direct action resolve for short query=\"%s\"",
                    requestId,
                    query
                )
                // The empty result is still tagged with the short query, so isSearching and
                // uiState see it as up to date.
                DirectActionSearchResult(query = query, actions = emptyList())
            } else {
                Timber.tag("HelpSearchTrace").d(
                    "[#%d] Start Help Center resolve query=\"%s\"",
                    requestId,
                    query
                )
                try {
                    // Resolution runs on the Default dispatcher, off the main thread.
                    val actions = withContext(Dispatchers.Default) {
                        commandResolver.resolveDirectActions(query, requestId = requestId)
                    }
                    Timber.tag("HelpSearchTrace").d(
                        "[#%d] Finished Help Center resolve in %dms actions=%d query=\"%s\"",
                        requestId,
                        SystemClock.elapsedRealtime() - startedAtMs,
                        actions.size,
                        query
                    )
                    DirectActionSearchResult(query = query, actions = actions)
                } catch (cancelled: CancellationException) {
                    Timber.tag("HelpSearchTrace").d(
                        "[#%d] Cancelled Help Center resolve after %dms query=\"%s\"",
                        requestId,
                        SystemClock.elapsedRealtime() - startedAtMs,
                        query
                    )
                    // Rethrowing after logging lets mapLatest's cancellation of the superseded
                    // query complete instead of emitting a result for it.
                    throw cancelled
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = DirectActionSearchResult()
        )

    /**
     * True while a result is still pending for the current trimmed text. Example: the user types
     * "moon" while directActionResults still holds "moo", so it reports searching until the "moon"
     * result arrives. The suggestion tag counts only from three characters up.
     */
    private val isSearching = combine(
        queryState.map { it.trim() },
        directActionResults,
        querySuggestions
    ) { query, directActionResult, suggestedQuery ->
        query.length >= 2 && (
            directActionResult.query != query ||
                (query.length >= 3 && suggestedQuery.query != query)
            )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = false
    )

    /**
     * combine's typed overloads take at most five flows, so the inputs are gathered in two steps
     * and isSearching is added in the second.
     */
    private val partialNavigatorUiInputs = combine(
        queryState,
        contextQuery,
        contextRoute,
        directActionResults,
        querySuggestions
    ) { query, context, route, directActionResult, suggestedQuery ->
        PartialNavigatorUiInputs(
            currentQuery = query,
            currentContextQuery = context,
            currentContextRoute = route,
            currentDirectActionResults = directActionResult,
            suggestedQuery = suggestedQuery
        )
    }

    private val navigatorUiInputs = combine(
        partialNavigatorUiInputs,
        isSearching
    ) { partialNavigatorUiInputs, isSearching ->
        NavigatorUiInputs(
            currentQuery = partialNavigatorUiInputs.currentQuery,
            currentContextQuery = partialNavigatorUiInputs.currentContextQuery,
            currentContextRoute = partialNavigatorUiInputs.currentContextRoute,
            currentDirectActionResults = partialNavigatorUiInputs.currentDirectActionResults,
            suggestedQuery = partialNavigatorUiInputs.suggestedQuery,
            isSearching = isSearching
        )
    }

    /**
     * Each emission runs repository.search, and awaits featured entries, inside the combine
     * lambda.
     */
    val uiState: StateFlow<HelpCenterUiState> = combine(
        navigatorUiInputs,
        navigatorCommandStore.state
    ) { navigatorUiInputs, commandState ->
        val currentQuery = navigatorUiInputs.currentQuery
        val trimmedQuery = currentQuery.trim()
        val context = navigatorUiInputs.currentContextQuery.trim()
        val route = navigatorUiInputs.currentContextRoute
        val emptyState = trimmedQuery.isBlank() && context.isBlank()
        val suggestionRefreshInFlight = navigatorUiInputs.isSearching
        // A direct-action result tagged with another query is dropped to an empty list, so stale
        // actions never show under newer text.
        val resolvedDirectActionResults =
            navigatorUiInputs.currentDirectActionResults.takeIf { it.query == trimmedQuery }?.actions.orEmpty()
        val resolvedQuerySuggestion =
            navigatorUiInputs.suggestedQuery.takeIf { it.query == trimmedQuery }?.suggestion
        val fallbackEntries = filterEntriesForContext(route, featuredEntries.await())
        // Priority is typed query, then context, then featured entries. A typed search never falls
        // back; an empty context search falls back to featured entries.
        val entries = when {
            trimmedQuery.isNotBlank() -> {
                filterEntriesForContext(route, repository.search(trimmedQuery))
            }
            context.isNotBlank() -> {
                filterEntriesForContext(route, repository.search(context)).ifEmpty {
                    fallbackEntries
                }
            }
            else -> fallbackEntries
        }
        val features = fallbackEntries
        // Example: "xyz" with no direct actions and no entries gives true; blank query and blank
        // context gives false, because that case shows featured entries.
        val noResults = !emptyState && resolvedDirectActionResults.isEmpty() && entries.isEmpty()
        // Offered only once results have settled, nothing matched, and the suggestion is non-blank
        // and differs from the query apart from case.
        val didYouMeanSuggestion = resolvedQuerySuggestion
            .takeIf {
                trimmedQuery.isNotBlank() &&
                    !suggestionRefreshInFlight &&
                    noResults &&
                    !it.isNullOrBlank() &&
                    !it.equals(trimmedQuery, ignoreCase = true)
            }
        // Uses the store's normalizer, so the favorite check matches the strings
        // toggleFavoriteQuery saves.
        val normalizedCurrentQuery = NavigatorCommandStore.normalizeQuery(trimmedQuery)
        val isCurrentQueryFavorite = normalizedCurrentQuery.isNotBlank() &&
            navigatorCommandStore.state.value.favoriteQueries.any {
                it.equals(normalizedCurrentQuery, ignoreCase = true)
            }
        // The untrimmed query is returned so the text field keeps what the user typed.
        HelpCenterUiState(
            query = currentQuery,
            directActions = resolvedDirectActionResults,
            entries = entries,
            featuredEntries = features,
            didYouMeanQuery = didYouMeanSuggestion,
            recentQueries = commandState.recentQueries,
            favoriteQueries = commandState.favoriteQueries,
            isCurrentQueryFavorite = isCurrentQueryFavorite,
            isShowingFeatured = emptyState,
            showNoResultsMessage = noResults,
            isSearching = suggestionRefreshInFlight
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = HelpCenterUiState(
            directActions = emptyList(),
            entries = emptyList(),
            featuredEntries = emptyList(),
            recentQueries = navigatorCommandStore.state.value.recentQueries,
            favoriteQueries = navigatorCommandStore.state.value.favoriteQueries,
            isShowingFeatured = true
        )
    )

    init {
        // Reports each query without any result once per language and context.
        queryState
            .map { it.trim() }
            .debounce(350L)
            .filter { it.length >= 3 }
            .distinctUntilChanged()
            .combine(directActionResults) { query, directActionResult ->
                query to directActionResult.actions.takeIf { directActionResult.query == query }
            }
            .onEach { (query, directActions) ->
                if (directActions == null || directActions.isNotEmpty()) return@onEach
                // Reaching this line means direct actions were resolved for this exact query and
                // came back empty; a null list means the result belonged to older text and is
                // skipped.
                val results = repository.search(query)
                if (results.isEmpty()) {
                    val normalizedQuery = normalizeQuery(query)
                    val language = repository.getLanguageTag()
                    val reportKey = "$language::$normalizedQuery"
                    // add returns false for a key already present, so each language and query pair
                    // is logged once until setContext clears the set.
                    if (reportedZeroResultKeys.add(reportKey)) {
                        analyticsManager.logEvent(
                            "help_center_action",
                            mapOf(
                                "action" to "search_no_results",
                                "language" to repository.getLanguageTag(),
                                "query" to normalizedQuery,
                                "query_length" to query.length,
                                "result_count" to 0
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clearing the typed query makes the new context drive the entry list; clearing the keys lets
     * queries be reported again under the new context.
     */
    fun setContext(context: String, route: String = "") {
        queryState.value = ""
        contextQuery.value = context.trim()
        contextRoute.value = route.trim()
        reportedZeroResultKeys.clear()
    }

    /**
     * Setting queryState sends the suggestion through both pipelines like typed text; analytics
     * gets the companion-normalized form.
     */
    fun applySuggestion(query: String) {
        queryState.value = query
        analyticsManager.logEvent(
            "help_center_action",
            mapOf(
                "action" to "apply_suggestion",
                "language" to repository.getLanguageTag(),
                "query" to normalizeQuery(query)
            )
        )
    }

    /**
     * The current query is stored as recent before the open is logged.
     */
    fun openDirectAction(action: HelpDirectAction) {
        saveRecentQuery()
        analyticsManager.logEvent(
            "help_center_action",
            mapOf(
                "action" to "direct_action_open",
                "entry_id" to action.id,
                "entry_kind" to action.type.name.lowercase(),
                "language" to repository.getLanguageTag()
            )
        )
    }

    /**
     * Same recent-query step as openDirectAction, logged with the entry's id and kind.
     */
    fun openEntryInApp(entry: HelpEntry) {
        saveRecentQuery()
        analyticsManager.logEvent(
            "help_center_action",
            mapOf(
                "action" to "open_in_app",
                "entry_id" to entry.id,
                "entry_kind" to entry.kind.name.lowercase(),
                "language" to repository.getLanguageTag()
            )
        )
    }

    /**
     * Re-runs a recent or favorite query through the same search pipelines as typed text.
     */
    fun applySavedQuery(query: String) {
        queryState.value = query
        analyticsManager.logEvent(
            "help_center_action",
            mapOf(
                "action" to "apply_saved_query",
                "language" to repository.getLanguageTag(),
                "query" to normalizeQuery(query)
            )
        )
    }

    /**
     * Any case-insensitive match is removed; otherwise the query is prepended through
     * prependUniqueQuery. isFavorite is read back from the updated list. If store normalization
     * leaves nothing, the store is untouched and "unfavorite_query" is logged.
     */
    fun toggleFavoriteQuery() {
        val query = queryState.value.trim()
        if (query.isBlank()) {
            return
        }
        val normalizedQuery = NavigatorCommandStore.normalizeQuery(query)
        var isFavorite = false
        if (normalizedQuery.isNotBlank()) {
            val currentState = navigatorCommandStore.state.value
            val favoriteQueries = currentState.favoriteQueries
            val updatedFavorites = if (favoriteQueries.any { it.equals(normalizedQuery, ignoreCase = true) }) {
                favoriteQueries.filterNot { it.equals(normalizedQuery, ignoreCase = true) }
            } else {
                NavigatorCommandStore.prependUniqueQuery(normalizedQuery, favoriteQueries)
            }
            navigatorCommandStore.saveState(currentState.copy(favoriteQueries = updatedFavorites))
            isFavorite = updatedFavorites.any { it.equals(normalizedQuery, ignoreCase = true) }
        }
        analyticsManager.logEvent(
            "help_center_action",
            mapOf(
                "action" to if (isFavorite) "favorite_query" else "unfavorite_query",
                "language" to repository.getLanguageTag(),
                "query" to normalizeQuery(query)
            )
        )
    }

    /**
     * Does nothing for blank input or input the store's normalizer reduces to blank; otherwise the
     * query is prepended into recentQueries and saved.
     */
    private fun saveRecentQuery() {
        val query = queryState.value.trim()
        if (query.isBlank()) {
            return
        }
        val normalizedQuery = NavigatorCommandStore.normalizeQuery(query)
        if (normalizedQuery.isBlank()) {
            return
        }
        val currentState = navigatorCommandStore.state.value
        val recentQueries = NavigatorCommandStore.prependUniqueQuery(
            query = normalizedQuery,
            queries = currentState.recentQueries
        )
        navigatorCommandStore.saveState(currentState.copy(recentQueries = recentQueries))
    }

    companion object {
        // Ephemeris entries are only offered from the object detail screen.
        private fun filterEntriesForContext(
            context: String,
            entries: List<HelpEntry>
        ): List<HelpEntry> = entries
            .filter { entry ->
                when {
                    // The route string, not the context query, decides this entry's visibility.
                    entry.id == "object_detail.ephemeris" -> {
                        context == "object_detail"
                    }
                    else -> true
                }
            }

        /**
         * Analytics-only normalizer. Example: " M42 Orion-Nebula!! " becomes "m orion nebula":
         * digits and punctuation turn into spaces, runs of spaces collapse, the result is trimmed
         * and capped at 48 characters. Input with no letters, such as "123", becomes "[filtered]".
         */
        private fun normalizeQuery(value: String): String = value
            .trim()
            .lowercase(Locale.ROOT)
            .replace(Regex("[^\\p{L} ]+"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()
            .take(48)
            .ifBlank { "[filtered]" }
    }

    /**
     * The first five uiState inputs, before isSearching is joined in.
     */
    private data class PartialNavigatorUiInputs(
        val currentQuery: String,
        val currentContextQuery: String,
        val currentContextRoute: String,
        val currentDirectActionResults: DirectActionSearchResult,
        val suggestedQuery: QuerySuggestionResult
    )

    /**
     * All six inputs uiState needs, built from PartialNavigatorUiInputs plus isSearching.
     */
    private data class NavigatorUiInputs(
        val currentQuery: String,
        val currentContextQuery: String,
        val currentContextRoute: String,
        val currentDirectActionResults: DirectActionSearchResult,
        val suggestedQuery: QuerySuggestionResult,
        val isSearching: Boolean
    )
}
