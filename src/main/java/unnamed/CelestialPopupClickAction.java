/*
 * Click handler that reads the object id from a popup state, hands it to a callback and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CelestialPopupClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final State popupState;

    public CelestialPopupClickAction(Function1 function1, State state, int i) {
        this.kind = i;
        this.callback = function1;
        this.popupState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        State state = this.popupState;
        Function1 function1 = this.callback;
        // Kind 0 and every other kind run the same steps, so the kind value does not change
        // behaviour.
        switch (this.kind) {
            case 0:
                // The state is read when the click happens, not at construction, so the latest
                // popup is used. A null objectId skips the callback, and a value that is not a
                // CelestialObjectPopupState throws ClassCastException.
                String objectId = ((CelestialObjectPopupState)state.getValue()).objectId;
                if (objectId != null) {
                    function1.invoke(objectId);
                }
                return unit;
            default:
                String objectId2 = ((CelestialObjectPopupState)state.getValue()).objectId;
                if (objectId2 != null) {
                    function1.invoke(objectId2);
                }
                return unit;
        }
    }
}
