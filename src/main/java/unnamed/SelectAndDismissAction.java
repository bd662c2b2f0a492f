/*
 * Wraps four small UI actions as Function0, chosen by kind, each using one callback slot, one
 * payload slot and one State. Kinds 0 and 3 pass the payload to a Function1 and then set a
 * MutableState to false. Kind 2 forwards the selected object id from a UI state and then hides
 * object actions. Kind 1 converts a time picker selector position to pixels, tests it against a
 * Rect and returns that result instead of Unit.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpOffset;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectAndDismissAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object payload;
    /**
     * Typed as State but cast to MutableState in kinds 0, 1 and 3, so those kinds need a
     * MutableState.
     */
    public final State state;

    public SelectAndDismissAction(Object callback, Object payload, State state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        State currentState = this.state;
        Object payloadValue = this.payload;
        Object callbackValue = this.callback;
        switch (currentKind) {
            case 0:
                Function1 onSelect = (Function1) callbackValue;
                StarmapFovOption starmapFovOption = (StarmapFovOption) payloadValue;
                MutableState mutableState = (MutableState) currentState;
                // The callback runs before the flag is cleared, so it still sees the state's
                // previous value if it reads it.
                onSelect.invoke(starmapFovOption);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) callbackValue;
                Density density = (Density) payloadValue;
                MutableState bounds = (MutableState) currentState;
                long selectorPosition = TimePickerKt.t(analogTimePickerState);
                float x = density.S1(DpOffset.a(selectorPosition));
                float y = density.S1(DpOffset.b(selectorPosition));
                // pack the pixel coordinates into an Offset value
                long yBits = ((long) Float.floatToRawIntBits(y)) & 4294967295L;
                Offset.Companion companion = Offset.Companion;
                // x's raw bits form the upper 32 bits; the mask keeps a negative y such as -1.0f,
                // whose sign bit is set, from sign-extending into those bits and overwriting x.
                return ((Rect) ((State) bounds).getValue()).a((((long) Float.floatToRawIntBits(x)) << 32) | yBits);
            case 2:
                Function1 onObjectSelected = (Function1) callbackValue;
                TonightsBestViewModel viewModel = (TonightsBestViewModel) payloadValue;
                String selectedId = ((TonightsBestUiState) currentState.getValue()).selectedObjectId;
                // A null id skips the callback, but hideObjectActions still runs.
                if (selectedId != null) {
                    onObjectSelected.invoke(selectedId);
                }
                viewModel.hideObjectActions();
                return unit;
            // Kind 3 and any value other than 0 to 2 take this branch.
            default:
                Function1 onRangeSelected = (Function1) callbackValue;
                DateRangeOption dateRangeOption = (DateRangeOption) payloadValue;
                MutableState rangeMenuState = (MutableState) currentState;
                int count = TwilightScreenKt.initialCount;
                onRangeSelected.invoke(dateRangeOption);
                rangeMenuState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
