/*
 * Replays one of three screen-level composable helpers with arguments captured at construction:
 * the location screen dialogs, the observing-list detail body, or the 3D solar-system top-bar
 * actions. Each constructor sets id and stores its values in the shared Object fields in its own
 * order, and invoke casts them back according to id. Unlike its sibling classes, it forwards the
 * int it receives as the changed mask. It also returns the callee's result rather than Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class ScreenContent2 implements Function2 {
    // Selects which screen's composable invoke() calls.
    public final int id;
    /**
     * Per id: 0 holds the LocationViewModel, 1 the ObservingListDetailViewModel, 2 a Function4.
     */
    public final Object viewModelOrAction;
    /**
     * Ids 0 and 1 hold a String; id 2 holds a Function3.
     */
    public final Object textOrAction;
    /**
     * Id 0 holds a String, 1 a MutableState, 2 a Function5.
     */
    public final Object valueOrAction;
    /**
     * Ids 0 and 1 hold a Function0; id 2 holds a MutableState.
     */
    public final Object callbackOrState;
    /**
     * Ids 0 and 1 hold a Function0; id 2 holds the SolarSystem3DViewModel.
     */
    public final Object callbackOrViewModel;
    /**
     * The only typed field. Every branch passes it as the callee's State argument, though at a
     * different position in each.
     */
    public final State state;
    /**
     * Ids 0 and 1 hold a Function0; id 2 holds a second MutableState.
     */
    public final Object lastCallbackOrState;

    public ScreenContent2(LocationViewModel locationViewModel, String str, String str2, Function0 function0, Function0 function02, State state, Function0 function03) {
        this.id = 0;
        this.viewModelOrAction = locationViewModel;
        this.textOrAction = str;
        this.valueOrAction = str2;
        this.callbackOrState = function0;
        this.callbackOrViewModel = function02;
        this.state = state;
        this.lastCallbackOrState = function03;
    }

    /**
     * The stored order differs from the parameter order. mutableState lands in valueOrAction and
     * is passed sixth to detailScreenLambda, while state is passed first.
     */
    public ScreenContent2(MutableState mutableState, State state, ObservingListDetailViewModel observingListDetailViewModel, String str, Function0 function0, Function0 function02, Function0 function03) {
        this.id = 1;
        this.state = state;
        this.viewModelOrAction = observingListDetailViewModel;
        this.textOrAction = str;
        this.callbackOrState = function0;
        this.callbackOrViewModel = function02;
        this.valueOrAction = mutableState;
        this.lastCallbackOrState = function03;
    }

    public ScreenContent2(Function4 function4, Function3 function3, Function5 function5, MutableState mutableState, State state, SolarSystem3DViewModel solarSystem3DViewModel, MutableState mutableState2) {
        this.id = 2;
        this.viewModelOrAction = function4;
        this.textOrAction = function3;
        this.valueOrAction = function5;
        this.callbackOrState = mutableState;
        this.state = state;
        this.callbackOrViewModel = solarSystem3DViewModel;
        this.lastCallbackOrState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // The received int goes straight through as the callee's changed mask. No bit is
                // added here, unlike the restart classes that use a stored mask.
                int changed = ((Integer) obj2).intValue();
                return LocationScreenKt.locationScreenDialogs((LocationViewModel) this.viewModelOrAction, (String) this.textOrAction, (String) this.valueOrAction, (Function0) this.callbackOrState, (Function0) this.callbackOrViewModel, this.state, (Function0) this.lastCallbackOrState, composer, changed);
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return ObservingListDetailScreenKt.detailScreenLambda(this.state, (ObservingListDetailViewModel) this.viewModelOrAction, (String) this.textOrAction, (Function0) this.callbackOrState, (Function0) this.callbackOrViewModel, (MutableState) this.valueOrAction, (Function0) this.lastCallbackOrState, composer2, changed2);
            // Any id other than 0 or 1 takes this branch, and only the third constructor sets such
            // an id.
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                return SolarSystem3DScreenKt.topBarActions((Function4) this.viewModelOrAction, (Function3) this.textOrAction, (Function5) this.valueOrAction, (MutableState) this.callbackOrState, this.state, (SolarSystem3DViewModel) this.callbackOrViewModel, (MutableState) this.lastCallbackOrState, composer3, changed3);
        }
    }
}
