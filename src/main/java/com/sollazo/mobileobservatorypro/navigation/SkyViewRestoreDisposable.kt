/*
 * Undoes temporary sky view changes when its Compose effect is disposed. A pending display
 * settings restore is written back into the wrapped OpenGL style preferences, and the horizon
 * coordinator's cached state is cleared. A saved scene location is then passed back to the
 * position manager. Each state is set to null once handled, so a repeated dispose does nothing.
 * The two restores run independently of each other.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceValueItem
import timber.log.Timber

class SkyViewRestoreDisposable(
    private val restoreState: MutableState<PendingDisplaySettingsRestore?>,
    private val context: Context,
    private val coordinator: HorizonCoordinator,
    private val sceneState: MutableState<SavedSceneLocation?>,
    private val positionManager: JDPositionManager,
) : DisposableEffectResult {
    override fun dispose() {
        val restore = restoreState.value
        if (restore != null) {
            // Every write below goes through the wrapped preferences built from the default store,
            // never through the raw store itself.
            val p = PreferenceManager.getDefaultSharedPreferences(context)
            val scopedOpenGlPrefs = SkyViewStylePreferences.wrapPreferences(p)
            scopedOpenGlPrefs.edit {
                putBoolean(PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString(), restore.showAtmosphere)
                putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), restore.showLandscape)
                putInt("BortleClass", restore.bortleClass)
                // The landscape key comes from the restore record rather than a fixed name, so the
                // index goes back under whichever key was saved.
                putInt(restore.landscapePreferenceKey, restore.landscapeIndex)
                putBoolean(
                    PreferenceItemCheckBox.ShowTopographicHorizon.getPreferenceString(),
                    restore.showTopographicHorizon,
                )
                putBoolean(
                    PreferenceItemCheckBox.FillTopographicHorizon.getPreferenceString(),
                    restore.fillTopographicHorizon,
                )
                putBoolean(PreferenceItemCheckBox.ShowStarsDuringDay.getPreferenceString(), restore.showStarsDuringDay)
            }
            // These four values are set with setCurrentValue on the same wrapped preferences,
            // separately from the edit block above.
            SkyViewPreferenceValueItem.ConstellationLinesAlpha.setCurrentValue(
                scopedOpenGlPrefs,
                restore.constellationLinesAlpha,
            )
            SkyViewPreferenceValueItem.ConstellationArtsBrightness.setCurrentValue(
                scopedOpenGlPrefs,
                restore.constellationArtBrightness,
            )
            SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.setCurrentValue(
                scopedOpenGlPrefs,
                restore.constellationBoundariesAlpha,
            )
            SkyViewPreferenceValueItem.DeepSkySymbolBrightness.setCurrentValue(
                scopedOpenGlPrefs,
                restore.deepSkySymbolBrightness,
            )
            Timber.tag("HorizonCoordinator").d("Clearing cached horizon and terrain data")
            // Drops the coordinator's cached horizon, edited flag and target location before
            // calling clearHorizonState, so none of them outlive the restored settings.
            coordinator.currentHorizonState.value = null
            coordinator.editedState.value = false
            coordinator.targetLocation.set(null)
            coordinator.clearHorizonState()
            Timber.tag("SkyViewScenes").d("Restored original display settings after leaving SkyView")
            restoreState.value = null
        }
        // Runs whether or not display settings were pending.
        sceneState.value?.let { saved ->
            val restoredGeo = GeoLocation(saved.name, saved.timezoneId, saved.longitudeDeg, saved.latitudeDeg).apply {
                // Elevation is assigned after construction because the constructor call here takes
                // only name, timezone, longitude and latitude, in that order.
                elevation = saved.elevation
            }
            positionManager.setPosition(context, restoredGeo)
            Timber.tag("SkyViewScenes").d("Restored original location after leaving SkyView: ${saved.name}")
            sceneState.value = null
        }
    }
}
