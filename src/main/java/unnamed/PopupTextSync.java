/*
 * Copies the object id of the current popup state into a mutable selection holder when invoked
 * with no arguments. The popup state is read through State.getValue and cast to the
 * celestial-object popup type for variants 0 to 3. Variant 4 and every other value cast it to the
 * planisphere popup type instead, and a wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.planisphere.presentation.PlanispherePopupState;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupTextSync implements Function0 {
    public final int variant;
    public final State popupState;
    /**
     * Written only when the popup has a non-null id, so it keeps its previous value while the
     * popup carries none.
     */
    public final MutableState selectedId;

    public PopupTextSync(State state, MutableState mutableState, int i) {
        this.variant = i;
        this.popupState = state;
        this.selectedId = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.selectedId;
        State state = this.popupState;
        String str;
        switch (i) {
            case 0:
                // Example: if the popup's objectId is "m31" the selection becomes "m31"; if it is
                // null nothing is written and Unit is still returned.
                str = ((CelestialObjectPopupState) state.getValue()).objectId;
                if (str != null) {
                    mutableState.setValue(str);
                }
                return unit;
            case 1:
                str = ((CelestialObjectPopupState) state.getValue()).objectId;
                if (str != null) {
                    mutableState.setValue(str);
                }
                return unit;
            case 2:
                str = ((CelestialObjectPopupState) state.getValue()).objectId;
                if (str != null) {
                    mutableState.setValue(str);
                }
                return unit;
            case 3:
                str = ((CelestialObjectPopupState) state.getValue()).objectId;
                if (str != null) {
                    mutableState.setValue(str);
                }
                return unit;
            case 4:
                str = ((PlanispherePopupState) state.getValue()).objectId;
                if (str != null) {
                    mutableState.setValue(str);
                }
                return unit;
            default:
                str = ((PlanispherePopupState) state.getValue()).objectId;
                if (str != null) {
                    mutableState.setValue(str);
                }
                return unit;
        }
    }
}
