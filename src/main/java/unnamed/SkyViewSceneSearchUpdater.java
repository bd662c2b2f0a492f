/*
 * Writes a search string into the sky view scenes UI state held in the view model's
 * MutableStateFlow. Each call copies the current state with the new string and swaps it in
 * atomically, retrying if another writer changed the state first. Variant 0 puts the string in the
 * seventh argument of copy, and any other variant puts it in the eighth.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesUiState;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkyViewSceneSearchUpdater implements Function1 {
    public final int variant;
    public final SkyViewScenesViewModel viewModel;

    public SkyViewSceneSearchUpdater(SkyViewScenesViewModel skyViewScenesViewModel, int i) {
        this.variant = i;
        this.viewModel = skyViewScenesViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SkyViewScenesUiState copy;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                Object value;
                do {
                    value = mutableStateFlow.getValue();
                    SkyViewScenesUiState skyViewScenesUiState = (SkyViewScenesUiState) value;
                    // A null string becomes empty; after the first pass str is non-null, so later
                    // retries skip this.
                    if (str == null) {
                        str = "";
                    }
                    copy = SkyViewScenesUiState.copy(skyViewScenesUiState, null, null, false, null, false, null, str, null, 191);
                } while (!mutableStateFlow.compareAndSet(value, copy));
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel.mutableUiState;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                    SkyViewScenesUiState skyViewScenesUiState2 = (SkyViewScenesUiState) value2;
                    if (str2 == null) {
                        str2 = "";
                    }
                    // Same loop as case 0, with the string in the eighth argument and a different
                    // mask as the final argument.
                    copy = SkyViewScenesUiState.copy(skyViewScenesUiState2, null, null, false, null, false, null, null, str2, 127);
                } while (!mutableStateFlow2.compareAndSet(value2, copy));
                return Unit.INSTANCE;
        }
    }
}
