/*
 * Routes shared-preference changes to one of five targets chosen by branch, and each target
 * refreshes its own state only for the key it cares about. Branch 0 forwards every change to the
 * activity. Branches 1 and 2 push a freshly read value into a view model's UI state flow, and
 * branch 3 updates the position manager. Any other code sets a Boolean Compose state, and target
 * must match the type its branch casts to.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PreferenceChangeListener(
    val target: Any?,
    val branch: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (branch) {
            0 -> {
                ComposeNavigationActivity.onKeepScreenOnChanged(
                    target as ComposeNavigationActivity,
                    prefs,
                    key
                )
            }
            1 -> {
                val viewModel = target as DisplaySettingsViewModel
                if (key == viewModel.zoomButtonsKey) {
                    viewModel.mutableUiState.update {
                        it.copy(
                            showZoomButtons = PreferenceItemCheckBox.ShowZoomButtons.getCurrentValue(viewModel.context)
                        )
                    }
                }
            }
            2 -> {
                val viewModel = target as FovFrameSettingsViewModel
                // Unscoping lets scoped forms of the key trigger the same refresh. The rotation is
                // read again from preferences and defaults to 0 when it is absent.
                if (SkyViewStylePreferences.unscopeKey(key) == "fov_frame_rotation") {
                    val rotation = viewModel.preferences.getFloat("fov_frame_rotation", 0f)
                    viewModel.mutableUiState.update { state ->
                        state.copy(fovFrameState = state.fovFrameState.copy(rotationDegrees = rotation))
                    }
                }
            }
            3 -> {
                val manager = target as JDPositionManager
                val forest = Timber.Forest
                // Every change is logged before the key check, including changes to keys this
                // branch ignores.
                forest.b(LogHelpers.buildTaggedMessage(forest, "JDPositionManager", "Preference changed: key='", key, "'"))
                if (key == "preference24Hour") {
                    val context = manager.appContext
                    // Without a context the 24-hour flag is left as it was, but the time reset and
                    // reformatting below still run.
                    if (context != null) {
                        val is24Hour = CurrentDate.getInstance(context).is24Hour
                        manager.datePosition?.set24Hour(is24Hour)
                    }
                    // Time is reset to now only while auto-advancing, and formatted values are
                    // refreshed only when a date position exists.
                    if (manager.isAutoAdvancing()) {
                        JDPositionManager.setTimeToNow(manager, false)
                    }
                    manager.datePosition?.let { manager.updateFormattedValues(it) }
                }
            }
            else -> {
                val state = target as MutableState<Boolean>
                if (key == "v4_preferenceShowQuickPopupSkyMapAugmented") {
                    // prefs is only dereferenced for this key, so a null prefs with any other key
                    // is ignored; a missing value reads as true.
                    state.value = prefs!!.getBoolean("v4_preferenceShowQuickPopupSkyMapAugmented", true)
                }
            }
        }
    }
}
