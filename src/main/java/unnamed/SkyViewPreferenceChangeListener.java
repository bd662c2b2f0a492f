/*
 * Listens for SharedPreferences changes and keeps seven Compose states in step with the stored sky
 * view settings. For each changed key it resolves the key through SkyViewStylePreferences and
 * decides whether the change matters. On a match it reloads all seven states in one call from the
 * preferences captured at construction. The preferences object passed to the callback is not used.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewQuickMenuPreferenceStateKt;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences;

public final class SkyViewPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MutableState presentationModeState;
    public final MutableState styleState;
    public final MutableState quickMenuState;
    public final MutableState overlayState;
    public final SharedPreferences sharedPreferences;
    public final MutableState displayState;
    public final MutableState labelsState;
    public final MutableState filterState;

    public SkyViewPreferenceChangeListener(SharedPreferences sharedPreferences, MutableState presentationModeState, MutableState styleState, MutableState quickMenuState, MutableState overlayState, MutableState displayState, MutableState labelsState, MutableState filterState) {
        this.sharedPreferences = sharedPreferences;
        this.presentationModeState = presentationModeState;
        this.styleState = styleState;
        this.quickMenuState = quickMenuState;
        this.overlayState = overlayState;
        this.displayState = displayState;
        this.labelsState = labelsState;
        this.filterState = filterState;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        String preferencesName = SkyViewQuickMenuPreferenceStateKt.quickMenuPreferencesName;
        // A null resolved key also triggers a reload, so a change that resolveStyleKey cannot map
        // causes a full refresh instead of being skipped. A resolved key that is neither the
        // presentation-mode key nor in quickMenuPreferenceKeys leaves every state untouched.
        String styleKey = SkyViewStylePreferences.resolveStyleKey(key);
        // Reload the sky view states only for keys that affect them.
        if (styleKey == null || styleKey.equals("v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE")
                || SkyViewQuickMenuPreferenceStateKt.quickMenuPreferenceKeys.contains(styleKey)) {
            // All seven states are reloaded together, even when only one setting changed, so they
            // are always read from the same preference snapshot.
            MobileObservatoryAppKt.reloadSkyViewPreferenceStates(this.sharedPreferences, this.presentationModeState, this.styleState, this.quickMenuState, this.overlayState, this.displayState, this.labelsState, this.filterState);
        }
    }
}
