/*
 * Builds one-argument callbacks that each apply a single constellation setting change. The fixed
 * index picks which setting, and the argument carries the new value. The handler writes that value
 * into the view model's UI state flow and then into the view model's preferences. Three branches
 * take a Float percentage that is scaled to an integer, and three take a Boolean checkbox state.
 * Because the flow is updated first, its observers see the new value before the preference write
 * runs.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel;
import com.sollazo.skyview.PreferenceItemCheckBox;
import com.sollazo.skyview.SkyViewPreferenceValueItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConstellationSettingsChangeHandler implements Function1 {
    /**
     * Index 0 sets boundary alpha and 1 art brightness. Indices 2 to 4 set the line, boundary and
     * art toggles, and any other value sets the line alpha.
     */
    public final int index;
    public final ConstellationSettingsViewModel viewModel;

    public ConstellationSettingsChangeHandler(ConstellationSettingsViewModel constellationSettingsViewModel, int index) {
        this.index = index;
        this.viewModel = constellationSettingsViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument type must match the branch: a Float for 0, 1 and the default, a Boolean for
        // 2 to 4. A wrong type fails the cast, and null fails unboxing with a
        // NullPointerException.
        return ConstellationSettingsChangeHandler.applyChange(this.index, this.viewModel, object);
    }

    // Each case updates the UI state with a compare-and-set loop, then stores the preference.
    // Slider values arrive as percentages and are scaled to 0..255.
    private static Unit applyChange(int index, ConstellationSettingsViewModel constellationSettingsViewModel, Object object) {
        switch (index) {
            case 0: {
                float percent = (Float) object;
                int zeroIndex = ConstellationSettingsDialogKt.zeroIndex;
                // The int cast truncates. For example, 50 gives 50 * 255 / 100 = 127.5, stored as
                // 127, while 100 gives 255 and 0 gives 0.
                int alpha = (int) (percent * 255.0f / 100.0f);
                MutableStateFlow mutableStateFlow = constellationSettingsViewModel.mutableUiState;
                Object value;
                // Under Kotlin's copy$default convention, each set bit of the mask keeps the
                // current field and each clear bit takes the passed argument. 239 is 11101111 in
                // binary, which clears only bit 4, so only the fifth argument, alpha, replaces a
                // field and the zeros elsewhere are ignored. If another writer changes the state
                // between getValue and compareAndSet, the set fails and the loop rebuilds the copy
                // from the newer value, so no concurrent change is lost.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ConstellationSettingsUiState.copy$default((ConstellationSettingsUiState) value, false, 0, 0, false, alpha, 0, false, 0, 239))) {
                }
                SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.setCurrentValue(constellationSettingsViewModel.preferences, alpha);
                break;
            }
            case 1: {
                float percent = (Float) object;
                int zeroIndex = ConstellationSettingsDialogKt.zeroIndex;
                int brightness = (int) (percent * 255.0f / 100.0f);
                MutableStateFlow mutableStateFlow = constellationSettingsViewModel.mutableUiState;
                Object value;
                // 127 is 01111111, which clears only bit 7, so the eighth argument, brightness, is
                // the only new field.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ConstellationSettingsUiState.copy$default((ConstellationSettingsUiState) value, false, 0, 0, false, 0, 0, false, brightness, 127))) {
                }
                SkyViewPreferenceValueItem.ConstellationArtsBrightness.setCurrentValue(constellationSettingsViewModel.preferences, brightness);
                break;
            }
            case 2: {
                boolean checked = (Boolean) object;
                int zeroIndex = ConstellationSettingsDialogKt.zeroIndex;
                MutableStateFlow mutableStateFlow = constellationSettingsViewModel.mutableUiState;
                Object value;
                // 254 clears only bit 0, so checked goes into the first field. The Boolean needs
                // no scaling.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ConstellationSettingsUiState.copy$default((ConstellationSettingsUiState) value, checked, 0, 0, false, 0, 0, false, 0, 254))) {
                }
                PreferenceItemCheckBox.ShowConstellationLines.setCurrentValue(constellationSettingsViewModel.preferences, checked);
                break;
            }
            case 3: {
                boolean checked = (Boolean) object;
                int zeroIndex = ConstellationSettingsDialogKt.zeroIndex;
                MutableStateFlow mutableStateFlow = constellationSettingsViewModel.mutableUiState;
                Object value;
                // 247 clears only bit 3, the fourth argument.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ConstellationSettingsUiState.copy$default((ConstellationSettingsUiState) value, false, 0, 0, checked, 0, 0, false, 0, 247))) {
                }
                PreferenceItemCheckBox.ShowConstellationBoundaries.setCurrentValue(constellationSettingsViewModel.preferences, checked);
                break;
            }
            case 4: {
                boolean checked = (Boolean) object;
                int zeroIndex = ConstellationSettingsDialogKt.zeroIndex;
                MutableStateFlow mutableStateFlow = constellationSettingsViewModel.mutableUiState;
                Object value;
                // 191 clears only bit 6, the seventh argument.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ConstellationSettingsUiState.copy$default((ConstellationSettingsUiState) value, false, 0, 0, false, 0, 0, checked, 0, 191))) {
                }
                PreferenceItemCheckBox.ShowConstellationArts.setCurrentValue(constellationSettingsViewModel.preferences, checked);
                break;
            }
            default: {
                float percent = (Float) object;
                int zeroIndex = ConstellationSettingsDialogKt.zeroIndex;
                int alpha = (int) (percent * 255.0f / 100.0f);
                MutableStateFlow mutableStateFlow = constellationSettingsViewModel.mutableUiState;
                Object value;
                // 253 clears only bit 1, so alpha here fills the second field, not the fifth as in
                // case 0.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ConstellationSettingsUiState.copy$default((ConstellationSettingsUiState) value, false, alpha, 0, false, 0, 0, false, 0, 253))) {
                }
                SkyViewPreferenceValueItem.ConstellationLinesAlpha.setCurrentValue(constellationSettingsViewModel.preferences, alpha);
            }
        }
        return Unit.INSTANCE;
    }
}
