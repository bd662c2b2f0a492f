/*
 * Restores a saved sky view scene by pushing its Julian date and location into the position
 * manager and, with location permission, passing the location to the horizon coordinator. It then
 * caches the camera state, queues the selected object with the event centering manager, and
 * overwrites the sky view style preferences. Order matters in the display block: current
 * preference values are read into a snapshot before any are written, so the callback gets the
 * values that were in force before the scene. When the scene has no display settings, that whole
 * block is skipped and the callback is never called.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.skyview.CameraStateManager
import com.sollazo.feature.skyview.CameraStateManagerEntryPoint
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import com.sollazo.skyview.SkyViewPreferenceValueItem
import dagger.hilt.android.EntryPointAccessors

/**
 * Applies a saved sky view scene: time, location, camera state, selected object and display
 * settings. The display settings that were active before are passed to [onRestoreDisplaySettings].
 */
internal fun applySceneSettings(
    scene: SkyViewScene,
    context: Context,
    jdPositionManager: JDPositionManager,
    horizonCoordinator: HorizonCoordinator,
    hasLocationPermission: Boolean,
    eventCenteringManager: EventCenteringManager,
    onRestoreDisplaySettings: (PendingDisplaySettingsRestore) -> Unit,
) {
    val sceneJulianDate = scene.julianDate
    jdPositionManager.setJD(sceneJulianDate)
    val sceneLocationEntity = scene.location
    val geoLocation = GeoLocation(
        name = sceneLocationEntity.name,
        timezoneID = sceneLocationEntity.timezoneId,
        longitude = sceneLocationEntity.longitude,
        latitude = sceneLocationEntity.latitude,
    )
    // Elevation is not a constructor argument, so it is set on the built object before setPosition
    // receives it.
    geoLocation.elevation = sceneLocationEntity.elevation
    jdPositionManager.setPosition(context, geoLocation)
    // Without location permission the horizon coordinator is not told about the scene location,
    // though the position manager above still is.
    if (hasLocationPermission) {
        // Missing, blank or placeholder time zones fall back to UTC.
        val timezoneId =
            geoLocation.timezoneID
                ?.takeIf { it.isNotBlank() && it != "NOTIMEZONE" }
                ?: "UTC"
        // The scene location is marked as the current location, a blank country becomes null, and
        // latitude, longitude and elevation are converted to Double.
        horizonCoordinator.onLocationChanged(
            UserLocation(
                id = geoLocation.id,
                name = geoLocation.name,
                latitude = geoLocation.latitudeDeg.toDouble(),
                longitude = geoLocation.longitudeDeg.toDouble(),
                elevation = geoLocation.elevation.toDouble(),
                country = geoLocation.country.ifBlank { null },
                timezone = timezoneId,
                isCurrent = true,
            ),
        )
    }

    // The camera state manager is obtained through a Hilt entry point on the application instead
    // of being passed in like the other managers.
    val cameraStateManager =
        EntryPointAccessors.fromApplication(context, CameraStateManagerEntryPoint::class.java)
            .cameraStateManager()
    // The camera state is only cached on the manager here; this function never reads it back.
    cameraStateManager.cacheState(scene.cameraState)

    val sceneSelectedObject = scene.selectedObject
    if (sceneSelectedObject != null) {
        // This is a single-object request: no second object, event type 0 and the scene's date. It
        // has skipCentering set to true, and it carries the saved path display, path type and lock
        // flag.
        val cachedCenteringDetails =
            EventCenteringDetails(
                celestialObject1Id = sceneSelectedObject.id,
                celestialObject2Id = null,
                eventType = 0,
                jd = scene.julianDate,
                showObjectPath = scene.showObjectPath,
                skyPathType = scene.skyPathType,
                skipCentering = true,
                lockObject = sceneSelectedObject.isLocked,
            )
        // The selection is only stored as pending on the manager; nothing here triggers centering.
        eventCenteringManager.setPendingCentering(cachedCenteringDetails)
    }

    scene.displaySettings?.let { displaySettings ->
        val preferences =
            SkyViewStylePreferences.wrapPreferences(
                PreferenceManager.getDefaultSharedPreferences(context),
            )
        // The landscape index lives under one of two keys, picked by whether landscapes are
        // downloaded. The same key is used for the read, for the write and in the snapshot, so a
        // later restore writes back under that key. For example, when downloaded, the
        // LandscapeImageDownload1 key is used throughout.
        val landscapeDownloadPreferenceKey =
            if (LandscapesDownloadService.verifyDownloaded(context)) {
                SkyViewPreferenceSpinnerItem.LandscapeImageDownload1.preferenceKey
            } else {
                SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload.preferenceKey
            }
        val showAtmosphereKey = PreferenceItemCheckBox.ShowAtmosphere.preferenceString
        val showLandscapeKey = PreferenceItemCheckBox.ShowLandscape.preferenceString
        // Bortle class uses a literal key rather than a preference item constant.
        val bortleClassKey = "BortleClass"
        val showTopographicHorizonKey =
            PreferenceItemCheckBox.ShowTopographicHorizon.preferenceString
        val showTopographicHorizonFillKey =
            PreferenceItemCheckBox.FillTopographicHorizon.preferenceString
        val showStarsDuringDayKey = PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString
        val constellationLinesAlphaSpinner = SkyViewPreferenceValueItem.ConstellationLinesAlpha
        val constellationArtsBrightnessSpinner =
            SkyViewPreferenceValueItem.ConstellationArtsBrightness
        val constellationBoundariesAlphaSpinner =
            SkyViewPreferenceValueItem.ConstellationBoundariesAlpha
        val deepSkySymbolBrightnessSpinner =
            SkyViewPreferenceValueItem.DeepSkySymbolBrightness

        // This snapshot is taken before any write. If a key is absent, the defaults are:
        // atmosphere, landscape and both topographic horizon flags true, Bortle class 1, landscape
        // index 0, and stars during day false.
        val previousSceneSettings =
            PendingDisplaySettingsRestore(
                showAtmosphere = preferences.getBoolean(showAtmosphereKey, true),
                showLandscape = preferences.getBoolean(showLandscapeKey, true),
                bortleClass = preferences.getInt(bortleClassKey, 1),
                landscapeIndex =
                    preferences.getInt(
                        landscapeDownloadPreferenceKey,
                        0,
                    ),
                landscapePreferenceKey = landscapeDownloadPreferenceKey,
                showTopographicHorizon = preferences.getBoolean(showTopographicHorizonKey, true),
                fillTopographicHorizon = preferences.getBoolean(showTopographicHorizonFillKey, true),
                showStarsDuringDay = preferences.getBoolean(showStarsDuringDayKey, false),
                constellationLinesAlpha =
                    constellationLinesAlphaSpinner
                        .getCurrentValue(preferences),
                constellationArtBrightness =
                    constellationArtsBrightnessSpinner
                        .getCurrentValue(preferences),
                constellationBoundariesAlpha =
                    constellationBoundariesAlphaSpinner
                        .getCurrentValue(preferences),
                deepSkySymbolBrightness =
                    deepSkySymbolBrightnessSpinner
                        .getCurrentValue(preferences),
            )

        // Booleans and ints go through one editor and apply(), which updates the in-memory
        // preferences at once and persists them in the background. The four value items below
        // write through their own setCurrentValue calls instead.
        val editor = preferences.edit()
        editor.putBoolean(showAtmosphereKey, displaySettings.showAtmosphere)
        editor.putBoolean(showLandscapeKey, displaySettings.showLandscape)
        editor.putInt(bortleClassKey, displaySettings.bortleClass)
        editor.putInt(landscapeDownloadPreferenceKey, displaySettings.landscapeIndex)
        editor.putBoolean(showTopographicHorizonKey, displaySettings.showTopographicHorizon)
        editor.apply()
        constellationLinesAlphaSpinner.setCurrentValue(
            preferences,
            displaySettings.constellationLinesAlpha,
        )
        constellationArtsBrightnessSpinner.setCurrentValue(
            preferences,
            displaySettings.constellationArtBrightness,
        )
        constellationBoundariesAlphaSpinner.setCurrentValue(
            preferences,
            displaySettings.constellationBoundariesAlpha,
        )
        deepSkySymbolBrightnessSpinner.setCurrentValue(
            preferences,
            displaySettings.deepSkySymbolBrightness,
        )

        // The callback runs after the scene values are written and receives the snapshot taken
        // before them, so the caller can put the earlier display settings back.
        onRestoreDisplaySettings(previousSceneSettings)
    }
}
