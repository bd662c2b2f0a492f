/*
 * Holds up to four arguments and a Function0 for one of eight composable screens, chosen by mode.
 * When invoked with a Composer and changed flags, it casts the stored objects to the types that
 * screen needs and forwards them. Modes 0 to 6 map to the add-to-favorite-list sheet, add-to-list
 * sheet, astro calculators, Galilean satellites, location, text context menu and premium
 * functions. Any other mode maps to the Saturn moons function. The four constructors differ in
 * argument order and in whether mode is fixed.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.SelectedFramingObject;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.FramingObjectSize;
import com.sollazo.feature.location.presentation.LocationScreenKt;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.PremiumUiState;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.GalileanSatellitesUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.model.SaturnMoonsUiState;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda17 implements Function2 {
    public final int mode;
    /**
     * value, target, state and extra are untyped; their meaning comes only from mode, as the
     * matching case in invoke shows.
     */
    public final Object value;
    /**
     * Passed to every screen function, but at a different argument position depending on mode.
     */
    public final Function0 onAction;
    public final Object target;
    public final Object state;
    public final Object extra;

    /**
     * Argument order here is value, state, extra, then target, unlike the last constructor where
     * target follows value. Mixing up the orders makes the casts in invoke fail.
     */
    public ScreenContentLambda17(int mode, Object value, Object state, Object extra, Function target, Function0 onAction) {
        this.mode = mode;
        this.value = value;
        this.onAction = onAction;
        this.target = target;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Fixes mode 4. The two MutableState parameters land in value and extra, the State in state,
     * and the LocationViewModel in target.
     */
    public ScreenContentLambda17(MutableState value, MutableState extra, State state, LocationViewModel target, Function0 onAction) {
        this.mode = 4;
        this.value = value;
        this.onAction = onAction;
        this.target = target;
        this.extra = extra;
        this.state = state;
    }

    /**
     * Fixes mode 6. target holds the String, state the Function1, and extra a second Function0
     * besides onAction.
     */
    public ScreenContentLambda17(PremiumUiState value, String target, Function1 state, Function0 onAction, Function0 extra) {
        this.mode = 6;
        this.value = value;
        this.target = target;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
    }

    /**
     * Mode is the last argument here, and the order is value, target, state, extra, then onAction.
     */
    public ScreenContentLambda17(Object value, Object target, Object state, Object extra, Function0 onAction, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
        this.state = state;
        this.extra = extra;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Object extra = this.extra;
        Object state = this.state;
        Object target = this.target;
        Object value = this.value;
        // Each case casts every field it uses, so a field of the wrong type for the mode throws
        // ClassCastException on invoke. changedArg is unboxed from Integer and throws on null.
        switch (mode) {
            case 0:
                {
                    List list = (List) value;
                    AddToFavoriteListViewModel model = (AddToFavoriteListViewModel) target;
                    State uiState = (State) state;
                    Function3 function = (Function3) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Here onAction goes after the Function3 from extra, as the fifth argument.
                    return AddToFavoriteListBottomSheetKt.a(list, model, uiState, function, this.onAction, composer, changed);
                }
            case 1:
                {
                    List list = (List) value;
                    AddToListViewModel model = (AddToListViewModel) target;
                    State uiState = (State) state;
                    Function3 function = (Function3) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same layout as mode 0, with the add-to-list view model in target.
                    return AddToListBottomSheetKt.a(list, model, uiState, function, this.onAction, composer, changed);
                }
            case 2:
                {
                    Map map = (Map) value;
                    Function2 function = (Function2) target;
                    SelectedFramingObject selectedObject = (SelectedFramingObject) state;
                    FramingObjectSize size = (FramingObjectSize) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // onAction is the second argument, right after the map from value and before
                    // the Function2 from target.
                    return AstroCalculatorsScreenKt.U(map, this.onAction, function, selectedObject, size, composer, changed);
                }
            case 3:
                {
                    GalileanSatellitesUiState uiState = (GalileanSatellitesUiState) value;
                    Function0 function = (Function0) target;
                    Function0 function1 = (Function0) state;
                    MutableState extraState = (MutableState) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // onAction sits between the UI state and the two Function0 values taken from
                    // target and state.
                    return GalileanSatellitesScreenKt.d(uiState, this.onAction, function, function1, extraState, composer, changed);
                }
            case 4:
                {
                    MutableState valueState = (MutableState) value;
                    LocationViewModel model = (LocationViewModel) target;
                    MutableState extraState = (MutableState) extra;
                    State listState = (State) state;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Uses the mode-4 constructor's fields. onAction is second, and the State
                    // comes from state, not extra.
                    return LocationScreenKt.a(valueState, this.onAction, model, extraState, listState, composer, changed);
                }
            case 5:
                {
                    Modifier modifier = (Modifier) value;
                    MutableState stateHolder = (MutableState) target;
                    Function2 function = (Function2) state;
                    BasicTextContextMenuProvider provider = (BasicTextContextMenuProvider) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The only call into the platform library. onAction follows the provider as
                    // the fifth argument.
                    return PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, stateHolder, function, provider, this.onAction, composer, changed);
                }
            case 6:
                {
                    PremiumUiState uiState = (PremiumUiState) value;
                    String text = (String) target;
                    Function1 function = (Function1) state;
                    Function0 function1 = (Function0) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // onAction is fourth here, after the String and the Function1.
                    return PremiumScreenKt.d(uiState, text, function, this.onAction, function1, composer, changed);
                }
            // Reached by mode 7 and by any value outside 0 to 6, such as a negative mode.
            default:
                {
                    SaturnMoonsUiState uiState = (SaturnMoonsUiState) value;
                    Function0 function = (Function0) target;
                    Function0 function1 = (Function0) state;
                    MutableState extraState = (MutableState) extra;

                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same argument layout as mode 3, with the Saturn-moons UI state in value.
                    return SaturnMoonsScreenKt.c(uiState, this.onAction, function, function1, extraState, composer, changed);
                }
        }
    }
}
