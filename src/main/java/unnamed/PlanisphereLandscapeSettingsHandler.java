/*
 * Handles two callbacks of the landscape settings view model, selected by kind. Kind 0 receives
 * the new show-landscape boolean, writes it into the state flow and saves it in shared
 * preferences. Any other kind receives a download failure, logs it and clears one flag. Both paths
 * copy the current state with a bitmask of fields to keep and publish the copy.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsViewModel;
import com.sollazo.skyview.PreferenceItemCheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class PlanisphereLandscapeSettingsHandler implements Function1 {
    public final PlanisphereLandscapeSettingsViewModel viewModel;
    public final int kind;

    public PlanisphereLandscapeSettingsHandler(PlanisphereLandscapeSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PlanisphereLandscapeSettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                boolean it = (Boolean) p0;
                int dialogConstant = PlanisphereLandscapeSettingsDialogKt.dialogConstant;
                LandscapeSettingsState value = (LandscapeSettingsState) viewModel.mutableState.getValue();
                MutableStateFlow mutableStateFlow = viewModel.mutableState;
                // In copy$default, a set bit keeps the current field. 32766 has bits 1 to 14 set
                // and bit 0 clear, so only the first field takes it; the other arguments are
                // ignored.
                mutableStateFlow.setValue(LandscapeSettingsState.copy$default(value, it, null, false, false, false, false, false, null, false, null, 32766));
                SharedPreferences.Editor editor = viewModel.preferences.edit();
                editor.getClass();
                // The state flow was already updated above, and apply writes in the background, so
                // readers of the flow see the new value before storage holds it.
                editor.putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), it);
                editor.apply();
                return unit;
            default:
                Throwable error = (Throwable) p0;
                Timber.a.c("Failed to download landscape images", error);
                LandscapeSettingsState current = (LandscapeSettingsState) viewModel.mutableState.getValue();
                MutableStateFlow stateFlow = viewModel.mutableState;
                // Mask 32759 leaves only bit 3 clear, so only the fourth field is set to false and
                // every other field keeps its current value.
                stateFlow.setValue(LandscapeSettingsState.copy$default(current, false, null, false, false, false, false, false, null, false, null, 32759));
                return unit;
        }
    }
}
