/*
 * Handles three Milky Way settings callbacks against one MilkyWaySettingsViewModel, selected by
 * kind: a brightness value, a show toggle and a failed image download. The first two publish a new
 * MilkyWaySettingsState to the view model's MutableStateFlow and then persist the same value in
 * its SharedPreferences. The failure branch only logs and publishes a new state.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;
import com.sollazo.skyview.PreferenceItemCheckBox;
import com.sollazo.skyview.SkyViewPreferenceValueItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class MilkyWaySettingsLambda implements Function1 {
    public final int kind;
    public final MilkyWaySettingsViewModel viewModel;

    public MilkyWaySettingsLambda(MilkyWaySettingsViewModel milkyWaySettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = milkyWaySettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MilkyWaySettingsViewModel milkyWaySettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The incoming Float is truncated to an int before use, so 73.6f is stored as 73
                // in the state and written back as 73.0f.
                float floatValue = ((Float) obj).floatValue();
                int initMarker = MilkyWaySettingsDialogKt.initMarker;
                int i2 = (int) floatValue;
                MutableStateFlow mutableState = milkyWaySettingsViewModel.mutableState;
                // The state is published before the preference write, so collectors see the change
                // first. copy$default builds the new state from the current flow value.
                mutableState.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableState.getValue(), false, i2, null, false, false, null, 509));
                SharedPreferences.Editor editor = milkyWaySettingsViewModel.preferences.edit();
                editor.getClass();
                editor.putFloat(SkyViewPreferenceValueItem.MilkyWayBrightness.getPreferenceKey(), i2);
                // apply() updates the in-memory preferences and writes to disk asynchronously, so
                // the value may not yet be on disk when this returns.
                editor.apply();
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initMarker2 = MilkyWaySettingsDialogKt.initMarker;
                MutableStateFlow mutableState2 = milkyWaySettingsViewModel.mutableState;
                mutableState2.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableState2.getValue(), booleanValue, 0, null, false, false, null, 510));
                SharedPreferences.Editor editor2 = milkyWaySettingsViewModel.preferences.edit();
                editor2.getClass();
                // The toggle is stored under the ShowMilkyway preference string, which is a
                // different key accessor from the one the brightness item uses.
                editor2.putBoolean(PreferenceItemCheckBox.ShowMilkyway.getPreferenceString(), booleanValue);
                editor2.apply();
                return unit;
            default:
                Throwable th = (Throwable) obj;
                // The throwable is logged with the message before the state changes, and no
                // preference is touched on failure.
                Timber.Forest.c("Failed to download Milky Way images", th);
                MutableStateFlow mutableState3 = milkyWaySettingsViewModel.mutableState;
                mutableState3.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableState3.getValue(), false, 0, null, false, false, null, 495));
                return unit;
        }
    }
}
