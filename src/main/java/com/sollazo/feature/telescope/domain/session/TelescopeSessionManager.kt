/*
 * Keeps the current goto working list in a StateFlow and mirrors it into a preferences DataStore
 * through the JSON helpers next to it. At construction a background load fills the flow from
 * storage, and each later change goes through setWorkingList, which publishes the list and then
 * writes it back asynchronously. Readers observe workingList, and load and persist both run on the
 * manager's own IO scope.
 */
package com.sollazo.feature.telescope.domain.session

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sollazo.core.telescope.model.GotoTarget
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the current working list and persists it to a DataStore.
 * Singleton with its own scope so the state outlives single screens.
 */
@Singleton
class TelescopeSessionManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * SupervisorJob keeps one failed load or persist coroutine from cancelling the scope for later
     * launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal val _workingList = MutableStateFlow<WorkingList?>(null)
    val workingList: StateFlow<WorkingList?> = _workingList.asStateFlow()

    companion object {
        private val WORKING_LIST_KEY = stringPreferencesKey("telescope_working_list")
    }

    init {
        scope.launch {
            // compareAndSet installs the stored list only while the flow is still null, so a
            // setWorkingList call made before loading finishes is not overwritten.
            _workingList.compareAndSet(null, loadWorkingList())
        }
    }

    /**
     * Yields null for a missing key, a stored list with no targets, or any read or JSON error,
     * which is logged instead of thrown.
     */
    private suspend fun loadWorkingList(): WorkingList? {
        return try {
            val prefs = context.telescopeSessionDataStore.data.first()
            prefs[WORKING_LIST_KEY]?.let { fromJson(it) }
        } catch (e: Exception) {
            Timber.tag("TelescopeSession").e(e, "Failed to load working list")
            null
        }
    }

    internal fun persistWorkingList() {
        scope.launch {
            try {
                // The value is read inside the coroutine, so the write stores whatever list is
                // current when it runs.
                val json = _workingList.value?.let { toJson(it) }
                context.telescopeSessionDataStore.edit { prefs ->
                    if (json != null) {
                        prefs[WORKING_LIST_KEY] = json
                    } else {
                        // A null list deletes the key, so the next load starts empty.
                        prefs.remove(WORKING_LIST_KEY)
                    }
                }
            } catch (e: Exception) {
                Timber.tag("TelescopeSession").e(e, "Failed to persist working list")
            }
        }
    }

    fun setWorkingList(name: String?, targets: List<GotoTarget>) {
        // An empty target list is ignored and leaves the previous list in place.
        if (targets.isEmpty()) return
        val newList = WorkingList(name = name, targets = targets, currentIndex = 0)
        _workingList.value = newList
        persistWorkingList()
    }
}
