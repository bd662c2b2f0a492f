/*
 * Saves a list of goto targets as a new observing list through the repository and reports the
 * result through saveStatus. Each save runs in viewModelScope: it creates the list, adds every
 * target that has an object id, then publishes whether any add succeeded.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WorkingListViewModel @Inject constructor(
    private val repository: ObservingListsRepository
) : ViewModel() {

    /**
     * Stays null until a save finishes, and it is not reset between saves.
     */
    val saveStatus = MutableStateFlow<Boolean?>(null)
    // Expose for UI
    val saveStatusFlow: StateFlow<Boolean?> = saveStatus.asStateFlow()

    fun saveWorkingListAsPlan(planName: String, targets: List<GotoTarget>) {
        viewModelScope.launch {
            // Create the plan list
            val listId = repository.createList(planName)
            
            // Add the objects; true once at least one was added
            var successfulCount = 0
            targets.forEach { target ->
                // Skip targets without an object id
                val objectId = target.objectId
                if (objectId != null) {
                    val added = repository.addObjectToList(listId, objectId, target.name)
                    if (added) successfulCount++
                }
            }
            
            // Example: with three targets, one without an id and one rejected, successfulCount
            // ends at 1, giving true. An empty list gives false.
            saveStatus.value = successfulCount > 0
        }
    }
}
