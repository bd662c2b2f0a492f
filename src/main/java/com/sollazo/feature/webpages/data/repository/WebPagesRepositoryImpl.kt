/*
 * Supplies the web page list and a show-labels flag stored in default shared preferences. The list
 * comes from the resource provider, read once each time the list flow is collected. The flag flow
 * emits the stored value at start and again on each change to its key, until the collector stops.
 */
package com.sollazo.feature.webpages.data.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.sollazo.feature.webpages.domain.model.WebPage
import com.sollazo.feature.webpages.domain.provider.WebPagesResourceProvider
import com.sollazo.feature.webpages.domain.repository.WebPagesRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.channels.awaitClose

@Singleton
class WebPagesRepositoryImpl @Inject constructor(
        @ApplicationContext context: Context,
        private val resourceProvider: WebPagesResourceProvider
) : WebPagesRepository {

    /**
     * Uses the app-wide default preferences file, so other code reading this key sees the same
     * value.
     */
    private val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

    override fun getShowLabelsPreference(): Flow<Boolean> = callbackFlow {
        val listener =
                android.content.SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                    if (key == KEY_SHOW_LABELS) {
                        trySend(prefs.getBoolean(KEY_SHOW_LABELS, true))
                    }
                }
        // The listener is registered before the current value is read, so a change made between
        // the two steps still reaches the flow.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // An unset key counts as true, matching the default in the listener.
        trySend(preferences.getBoolean(KEY_SHOW_LABELS, true))
        // Keeps the flow open and removes the listener once collection is cancelled, so the
        // preferences hold no listener after that.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun getWebPages(): Flow<List<WebPage>> = flow {
        // Emits a single list, then completes.
        emit(resourceProvider.getWebPages())
    }

    /** The pages come from the app's own resources: a sync reads them again. */
    override suspend fun syncWebPages() {
        resourceProvider.getWebPages()
    }

    override suspend fun setShowLabelsPreference(show: Boolean) {
        // The write is saved asynchronously, and the listener above turns it into a new emission
        // on any open flag flow.
        preferences.edit().putBoolean(KEY_SHOW_LABELS, show).apply()
    }

    companion object {
        /**
         * Saved values are stored under this key, so renaming it resets everyone to the default of
         * true.
         */
        private const val KEY_SHOW_LABELS = "preferenceMenuButtonNames"
    }
}
