/*
 * Drives the saved sky view scenes screen. It streams scenes from the repository into a StateFlow
 * of UI state and turns user actions (load, share, rename, delete) into repository calls, one-off
 * navigation events or snackbar messages. Construction starts the scene collection and two
 * observeForever registrations on the position manager; these record the latest JD value and
 * location in fields for other code to read, and onCleared detaches them. Failures in share,
 * update and delete are logged and shown as a snackbar message instead of being rethrown.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.SceneShareService
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SkyViewScenesViewModel @Inject constructor(
    private val repository: SkyViewScenesRepository,
    @JvmField val positionManager: JDPositionManager,
    private val sceneShareService: SceneShareService,
    @JvmField @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Holds all screen state. Every change goes through update, which applies the copy atomically,
     * so coroutines running at the same time don't overwrite each other's changes.
     */
    internal val _uiState = MutableStateFlow(SkyViewScenesUiState())
    val uiState: StateFlow<SkyViewScenesUiState> = _uiState.asStateFlow()

    /**
     * With the default settings there is no replay and no buffer. emit suspends until every
     * current subscriber has taken the event, and an event emitted while nobody collects is
     * dropped.
     */
    private val _navigationEvents = MutableSharedFlow<SkyViewScenesNavigationEvent>()
    val navigationEvents: SharedFlow<SkyViewScenesNavigationEvent> = _navigationEvents.asSharedFlow()

    // Saved location from position manager
    @JvmField
    var savedLocation: SavedLocation? = null

    /**
     * Most recent jd from jdPositionView; stays null until the first emission arrives.
     */
    @JvmField
    var lastValue: Double? = null

    /** Kept so that onCleared can remove them from the long-lived position manager. */
    private val jdPositionObserver = Observer<JDPosition> { position ->
        lastValue = position.jd
    }
    /**
     * Converts degrees to radians before storing, so a latitude of 45° is stored as about 0.785. A
     * null timezone ID falls back to "UTC".
     */
    private val geoLocationObserver = Observer<GeoLocation> { location ->
        savedLocation = SavedLocation(
            Math.toRadians(location.latitudeDeg.toDouble()),
            Math.toRadians(location.longitudeDeg.toDouble()),
            location.elevation.toDouble(),
            location.timezoneID ?: "UTC",
            location.name
        )
    }

    init {
        // Load all scenes
        loadScenes()

        // Observe location data
        observeLocationData()
    }

    /**
     * Load all scenes from repository
     */
    private fun loadScenes() {
        // This coroutine lives as long as the ViewModel, because collect doesn't return while the
        // repository flow stays active; only cancelling viewModelScope stops it. isLoading is true
        // until the first list arrives.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Each emission replaces the whole scene list and clears isLoading.
            repository.allScenesFlow.collect { scenes ->
                _uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        scenes = scenes
                    )
                }
            }
        }
    }

    /**
     * Observe date and location changes from the position manager
     */
    private fun observeLocationData() {
        // observeForever must be called on the main thread, so this ViewModel has to be created
        // there. These observers are not tied to a lifecycle owner and keep firing regardless of
        // screen state, until onCleared removes them.
        positionManager.jdPositionView.observeForever(jdPositionObserver)
        positionManager.geoLocationView.observeForever(geoLocationObserver)
    }

    /**
     * Removes the same observer instances that observeLocationData registered. Without this, the
     * position manager would keep this ViewModel reachable after the screen is gone.
     */
    override fun onCleared() {
        positionManager.jdPositionView.removeObserver(jdPositionObserver)
        positionManager.geoLocationView.removeObserver(geoLocationObserver)
    }

    /**
     * Load a scene into SkyView
     */
    fun loadScene(scene: SkyViewScene) {
        // Launched because emit can suspend until the screen's collector takes the event.
        viewModelScope.launch {
            Timber.tag(TAG).d("Loading scene: " + scene.title)
            // Navigate back to SkyView with the scene data
            _navigationEvents.emit(
                SkyViewScenesNavigationEvent.NavigateToSkyView(scene)
            )
        }
    }

    /**
     * Share a scene
     */
    fun shareScene(scene: SkyViewScene) {
        viewModelScope.launch {
            try {
                // If building the intent throws, no navigation event is sent and only the snackbar
                // message is set.
                val intent = sceneShareService.createShareIntent(scene)
                Timber.tag(TAG).d("Sharing scene: ${scene.title}")
                _navigationEvents.emit(SkyViewScenesNavigationEvent.ShareScene(intent))
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to create share intent")
                _uiState.update { 
                    it.copy(snackbarMessage = "Failed to share scene") 
                }
            }
        }
    }

    /**
     * Update scene meta data
     */
    fun updateScene(sceneId: Long, title: String, description: String) {
        viewModelScope.launch {
            try {
                // Only a failure sets a snackbar message; on success the change is just logged.
                repository.renameScene(sceneId, title, description)
                Timber.tag(TAG).d("Scene updated: id=$sceneId, title='$title'")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update scene")
                _uiState.update { 
                    it.copy(snackbarMessage = "Failed to update scene") 
                }
            }
        }
    }

    /**
     * Delete a scene
     */
    fun deleteScene(scene: SkyViewScene) {
        viewModelScope.launch {
            try {
                // The "Scene deleted" message is set only after deleteScene returns without
                // throwing.
                repository.deleteScene(scene.id)
                Timber.tag(TAG).d("Scene deleted: ${scene.title}")
                
                _uiState.update { 
                    it.copy(snackbarMessage = "Scene deleted") 
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to delete scene")
                _uiState.update { 
                    it.copy(snackbarMessage = "Failed to delete scene") 
                }
            }
        }
    }

    /**
     * Dismiss the delete confirmation
     */
    fun clearMessage() {
        // Resets only the delete-confirmation fields; snackbarMessage keeps its current value.
        _uiState.update { 
            it.copy(
                showDeleteConfirmation = false,
                sceneToDelete = null
            ) 
        }
    }

    /**
     * Current location (latitude and longitude in radians, as StateRestoreObserver reads them)
     */
    data class SavedLocation(
        @JvmField val latitude: Double,
        @JvmField val longitude: Double,
        @JvmField val elevation: Double,
        @JvmField val timezoneId: String,
        @JvmField val name: String
    )

    /**
     * TAG gives every Timber log line in this class the same tag.
     */
    companion object {
        private const val TAG = "SkyViewScenesViewModel"
    }
}
