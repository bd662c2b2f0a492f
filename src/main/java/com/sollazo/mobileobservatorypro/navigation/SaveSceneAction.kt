/*
 * Builds a saved sky view scene from the current screenshot, camera, time, location, selected
 * object and display preferences, then stores it through the scenes repository. Each call reads
 * every Compose state once, so the scene holds the values current when saving starts. A null
 * bitmap leads straight to an error snackbar, and the repository is never called. On success the
 * call logs an analytics event and then shows a confirmation snackbar, both after the repository
 * call returns.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.graphics.Bitmap
import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import android.preference.PreferenceManager
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneDisplaySettings
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SelectedObject
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import timber.log.Timber

internal class SaveSceneAction(
    private val bitmap: Bitmap?,
    private val snackbarHostState: SnackbarHostState,
    private val resources: Resources,
    private val datePosition: DatePosition?,
    private val positionManager: JDPositionManager,
    private val context: Context,
    private val sceneTitle: String,
    private val sceneDescription: String,
    private val repository: SkyViewScenesRepository,
    private val analyticsManager: AnalyticsManager,
    private val uiState: State<SkyViewUiState>,
    private val locationName: State<String>,
    private val popupState: State<CelestialObjectPopupState>,
    private val formattedDateTimeState: State<String>,
) {
    suspend operator fun invoke() {
        // Without a screenshot nothing is built or saved, and the user sees only the save error
        // message.
        if (bitmap == null) {
            Timber.tag("SkyViewScenes").e("Screenshot was null, cannot save scene")
            snackbarHostState.showSnackbar(
                resources.getString(R.string.SceneSaveError)
            )
        } else {
            val cameraState = uiState.value.cameraState
            // datePosition or its geoLocation may be null. The fallbacks below then give a
            // latitude, longitude and elevation of 0 and the timezone id UTC.
            val geoLocation = datePosition?.geoLocation
            // The Julian date comes from the position manager, not from datePosition.
            val currentJD = positionManager.getJDPosition().jd

            val sceneLocation = SceneLocation(
                latitude = geoLocation?.latitudeDeg ?: 0f,
                longitude = geoLocation?.longitudeDeg ?: 0f,
                elevation = geoLocation?.elevation ?: 0.0f,
                name = locationName.value,
                timezoneId = geoLocation?.timezoneID ?: "UTC"
            )

            val popup = popupState.value
            // A selected object is recorded only when the popup has an objectId; otherwise
            // selectedObject stays null.
            val selectedObj = popup.objectId?.let {
                SelectedObject(it, popup.objectName)
            }

            // Read current display settings from preferences
            val prefs = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            // A missing key falls back to its default: atmosphere, landscape and topographic
            // horizon on, Bortle class 1, landscape index 0. The landscape index uses the download
            // spinner's key when verifyDownloaded returns true, and the no-download key otherwise.
            val displaySettings = SceneDisplaySettings(
                showAtmosphere = prefs.getBoolean("PREFERENCE_SHOW_ATMOSPHERE", true),
                showLandscape = prefs.getBoolean("PREFERENCE_SHOW_LANDSCAPE", true),
                bortleClass = prefs.getInt("BortleClass", 1),
                landscapeIndex = prefs.getInt(
                    if (LandscapesDownloadService.verifyDownloaded(context))
                        SkyViewPreferenceSpinnerItem.LandscapeImageDownload1.getPreferenceKey()
                    else SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload.getPreferenceKey(),
                    0
                ),
                showTopographicHorizon = prefs.getBoolean(
                    PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(), true
                ),
                constellationLinesAlpha = SkyViewPreferenceValueItem.ConstellationLinesAlpha.getCurrentValue(prefs),
                constellationArtBrightness = SkyViewPreferenceValueItem.ConstellationArtsBrightness.getCurrentValue(prefs),
                constellationBoundariesAlpha = SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getCurrentValue(prefs),
                deepSkySymbolBrightness = SkyViewPreferenceValueItem.DeepSkySymbolBrightness.getCurrentValue(prefs),
            )

            // createdAt is the wall-clock time in milliseconds when the scene is built. The path
            // flag and path type come from the same popup snapshot as the selected object.
            val scene = SkyViewScene(
                id = 0L,
                title = sceneTitle,
                description = sceneDescription,
                createdAt = System.currentTimeMillis(),
                cameraState = cameraState,
                julianDate = currentJD,
                formattedDateTime = formattedDateTimeState.value,
                location = sceneLocation,
                selectedObject = selectedObj,
                showObjectPath = popup.showPath,
                skyPathType = popup.skyPathType,
                screenshotPath = "",
                displaySettings = displaySettings
            )

            // If saveScreenshot throws, the exception leaves invoke before the log, the analytics
            // event and the success snackbar.
            val savedScene = repository.saveScreenshot(scene, bitmap)
            Timber.tag("SkyViewScenes").d("Scene saved: ${savedScene.title}")
            // The event always reports a created scene with success status and the sky view as its
            // source.
            analyticsManager.logEvent(
                "scene_save_action",
                mapOf(
                    "action" to "create",
                    "status" to "success",
                    "share_source" to "sky_view",
                ),
            )
            // showSnackbar suspends until the confirmation is dismissed, so invoke returns only
            // after that.
            snackbarHostState.showSnackbar(
                resources.getString(R.string.SceneSaved)
            )
        }
    }
}
