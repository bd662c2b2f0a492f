/*
 * Drives the object detail sheet: loadObject resets the shared ObjectDetailSheetUiState, then
 * fills it from two concurrent coroutines. One reads the description and fun facts; the other
 * computes the object's horizontal position and renders a starmap bitmap. Each loader writes only
 * its own fields and its own loading flag through update calls, so they can finish in either
 * order. A new loadObject call cancels the previous load and waits for it to end before resetting,
 * so an older load cannot write into the newer object's state. Failures are logged and stop only
 * the affected spinner, while cancellation is rethrown.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.data.service.ObjectDescriptionsDownloadService
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ViewModel for the object detail bottom sheet.
 * Loads description data and renders a sky map in parallel.
 */
@HiltViewModel
class TelescopeObjectDetailViewModel
    @Inject
    constructor(
        @param:ApplicationContext private val appContext: Context,
        private val descriptionsService: ObjectDescriptionsDownloadService,
        private val skyViewRenderService: EventSkyViewRenderService,
        private val jdPositionManager: JDPositionManager,
    ) : ViewModel() {
        // Both parallel loaders write here through update, which applies each copy atomically, so
        // changes to different fields do not overwrite each other.
        private val _uiState = MutableStateFlow(ObjectDetailSheetUiState())
        val uiState: StateFlow<ObjectDetailSheetUiState> = _uiState.asStateFlow()

        // Job of the latest loadObject call, kept so the next call can cancel it.
        private var loadJob: Job? = null

        fun loadObject(objectName: String) {
            // Captured before reassignment so the new job cancels the older one and not itself.
            val previousJob = loadJob
            loadJob = viewModelScope.launch {
                // Wait for the previous load to finish cancelling before starting a new one
                previousJob?.cancelAndJoin()
                    // The reset and both loaders are children of loadJob, so cancelling loadJob
                    // stops all of them.
                    launch {
                        _uiState.update {
                            // Clears the previous object's results and resets azimuth and altitude
                            // to a fresh state's defaults. Both loading flags become true before
                            // either loader is launched.
                            it.copy(
                                description = "",
                                observingNotes = "",
                                skyMapBitmap = null,
                                azimuthDegrees = ObjectDetailSheetUiState().azimuthDegrees,
                                altitudeDegrees = ObjectDetailSheetUiState().altitudeDegrees,
                                isLoadingDescription = true,
                                isRenderingSkyMap = true,
                            )
                        }

                        // Launch description + sky map loading in parallel
                        launch { loadDescription(objectName) }
                        launch { renderSkyMap(objectName) }
                    }
            }
        }

        private suspend fun loadDescription(objectName: String) {
            try {
                // Takes only the first emitted description, or null if the flow completes without
                // one; null becomes an empty description and empty notes below.
                val description = descriptionsService.getDescriptionFlow(objectName).firstOrNull()
                val funFacts =
                    try {
                        // Fun facts are read one per line, so "A\n  B \n\n" becomes [A, B]. A null
                        // result or a thrown exception yields an empty list, so fun facts cannot
                        // stop the description from showing.
                        descriptionsService.getFunFacts(objectName)
                            ?.split("\n")
                            ?.map { it.trim() }
                            ?.filter { it.isNotBlank() }
                            .orEmpty()
                    } catch (e: Exception) {
                        emptyList()
                    }

                _uiState.update {
                    it.copy(
                        description = description?.longDescription.orEmpty(),
                        observingNotes = description?.observingNotes.orEmpty(),
                        funFacts = funFacts,
                        isLoadingDescription = false,
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer loadObject is neither logged as a
                // failure nor followed by a state write.
                throw e
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to load description for $objectName")
                // Only the spinner is cleared, and the description fields keep the empty values
                // set by the reset.
                _uiState.update { it.copy(isLoadingDescription = false) }
            }
        }

        private suspend fun renderSkyMap(objectName: String) {
            try {
                val jd = jdPositionManager.getJDPosition()

                // Create celestial object for rendering
                val celestialObject =
                    withContext(Dispatchers.Default) {
                        // Built on Dispatchers.Default. The same jd is reused for the position and
                        // the render, so both describe one instant.
                        CelestialObjectFactory.createCelestialObjectAtJD(appContext, objectName, jd)
                    }

                // No object means no map; the spinner stops and azimuth and altitude stay at
                // their defaults.
                if (celestialObject == null) {
                    Timber.tag(TAG).d("No CelestialObject for $objectName, skipping sky map")
                    _uiState.update { it.copy(isRenderingSkyMap = false) }
                    return
                }

                // Compute sky position
                val pos = celestialObject.computePosition(jd)
                val horizontalCoords = Coordinates3D()
                // Writes the horizontal coordinates at jd into horizontalCoords, using
                // ObjectCoordinatesManager's altitude refraction calculator.
                Ephemeris.setHorizontalFromJD(
                    jd,
                    pos,
                    horizontalCoords,
                    ObjectCoordinatesManager.altitudeRefractionCalculator,
                )
                // x holds azimuth and y holds altitude, both in radians; for example, y = PI/6
                // gives 30.0 degrees.
                val az = Math.toDegrees(horizontalCoords.x)
                val alt = Math.toDegrees(horizontalCoords.y)

                // Published before the slower render, so the position appears while the map is
                // still drawing.
                _uiState.update { it.copy(azimuthDegrees = az, altitudeDegrees = alt) }

                // Render sky map with a 15 degree field of view
                val renderOptions =
                    StarmapRenderOptions(
                        fovDegrees = 15f,
                        isUserSelectedFov = true,
                    )

                // Renders a 512 px map. If this throws, the catch below stops the spinner, but the
                // azimuth and altitude already published stay.
                val result =
                    skyViewRenderService.renderObjectStarmap(
                        celestialObject = celestialObject,
                        jd = jd,
                        sizePx = 512,
                        renderOptions = renderOptions,
                    )

                _uiState.update {
                    it.copy(
                        skyMapBitmap = result.bitmap,
                        isRenderingSkyMap = false,
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to render sky map for $objectName")
                _uiState.update { it.copy(isRenderingSkyMap = false) }
            }
        }

        private companion object {
            /**
             * Log tag shared by both loaders.
             */
            const val TAG = "TelescopeObjDetailVM"
        }
    }
