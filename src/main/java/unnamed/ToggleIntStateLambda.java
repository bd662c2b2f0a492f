/*
 * Updates an integer selection state when invoked. Mode 0 toggles the captured index in and out of
 * selection, using -1 as the empty value, while any other mode always selects the index.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleIntStateLambda implements Function0 {
    public final int switching_field;
    public final int index;
    public final MutableIntState selectedIndex;

    public ToggleIntStateLambda(int index, MutableIntState mutableIntState, int switchingField) {
        this.switching_field = switchingField;
        this.index = index;
        this.selectedIndex = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        MutableIntState mutableIntState = this.selectedIndex;
        switch (this.switching_field) {
            case 0:
                // Selecting the current index again clears the selection
                int current = mutableIntState.getIntValue();
                // With the state at 2 and index 2, the result is -1. With the state at -1 and
                // index 3, the result is 3.
                mutableIntState.setIntValue(current == i ? -1 : i);
                return unit;
            default:
                int ignored = ObservationLogDetailBottomSheetKt.InitialIndex;
                // There is no comparison here, so calling this again leaves the index selected
                // rather than clearing it.
                mutableIntState.setIntValue(i);
                return unit;
        }
    }
}
