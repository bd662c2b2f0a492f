/*
 * Captures every argument of one of two composable calls, a row of starmap control buttons or a
 * Street View panel, so invoke(composer, int) can repeat that call with the Composer it is given.
 * Each constructor fixes id and fills the shared fields in its own order, and invoke casts the
 * loosely typed fields back according to id. The int passed to invoke is only unboxed; the stored
 * masks are used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.maps.android.compose.streetview.StreetViewCameraPositionState;
import com.google.maps.android.compose.streetview.StreetViewKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsContent implements Function2 {
    // Selects which composable invoke() calls.
    public final int id;
    /**
     * Holds the StarmapFovOption when id is 0 and the StreetViewCameraPositionState when id is 1.
     * invoke casts it by id, so its runtime type always matches the constructor that set id.
     */
    public final Object optionOrState;
    public final Modifier modifier;
    public final Function0 onEvent;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    public final Function1 onSelect;
    /**
     * A Function0 for the starmap buttons and a Function1 for Street View. It is typed as
     * kotlin.Function so one field can hold either, and invoke casts it back.
     */
    public final Function extraCallback;
    /**
     * changed and defaults are the Compose bit masks from the first call. They are replayed
     * unchanged, except that invoke adds the lowest bit to changed.
     */
    public final int changed;
    public final int defaults;

    public ControlsContent(StarmapFovOption starmapFovOption, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, int changed, int defaults) {
        this.id = 0;
        this.optionOrState = starmapFovOption;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.onSelect = function1;
        this.onEvent = function0;
        this.extraCallback = function02;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ControlsContent(Modifier modifier, StreetViewCameraPositionState streetViewCameraPositionState, Function0 function0, boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, Function1 function1, Function1 function12, int changed, int defaults) {
        this.id = 1;
        this.modifier = modifier;
        this.optionOrState = streetViewCameraPositionState;
        this.onEvent = function0;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.onSelect = function1;
        this.extraCallback = function12;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed | 1 sets the lowest bit, which in Compose's changed-flag convention
                // forces the callee to run instead of skipping. The result then goes through
                // updateChangedFlags before the call.
                StarmapControlButtonsKt.StarmapControlButtons((StarmapFovOption) this.optionOrState, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.onSelect, this.onEvent, (Function0) this.extraCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Replays the Street View panel the same way. The argument order differs from the
                // starmap call: modifier comes first and the camera state second.
                StreetViewKt.StreetView(this.modifier, (StreetViewCameraPositionState) this.optionOrState, this.onEvent, this.flagOne, this.flagTwo, this.flagThree, this.flagFour, this.onSelect, (Function1) this.extraCallback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
