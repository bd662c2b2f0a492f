/*
 * Holds the arguments of one of six composable calls and replays that call when invoked with a
 * Composer and an Integer, returning Unit. mode picks the target: 0
 * LightPollutionSimulationToggle2, 1 showCompactInfoLine, 2 LocationPermissionHandler, 3
 * recomposeSelectedSatelliteLabelsButton, 4 TelescopeStatusPanel, and 5 or any other value
 * showNowConfirmationPrompt. invoke casts the two Object slots back to the types that mode
 * expects, so the constructor used must store values of those types.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.telescope.model.TelescopePosition;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.LocationPermissionHandlerKt;
import com.sollazo.designsystem.component.TimeControlButtonsKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScreenKt;
import com.sollazo.feature.telescope.presentation.control.components.TelescopeStatusPanelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher5 implements Function2 {
    /**
     * Its type depends on mode: a Function1 in 0, a List in 1, a Function0 in 2 and 3, a
     * TelescopePosition in 4, and a String otherwise.
     */
    public final Object primaryArg;
    /**
     * Holds a Modifier in every mode except 2, where it holds a second Function0.
     */
    public final Object secondaryArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Passed on unchanged in modes 0, 1, 3 and 5. Modes 2 and 4 set bit 0 first and then pass the
     * result through RecomposeScopeImplKt.a.
     */
    public final int changed;
    public final int defaults;
    public final int mode;

    /**
     * The caller supplies the mode, so this constructor suits the modes whose first slot is an
     * Object and whose second is a Modifier, such as 1 and 4.
     */
    public ComposableDispatcher5(Object obj, Modifier modifier, boolean firstFlag, boolean secondFlag, int changed, int defaults, int mode) {
        this.mode = mode;
        this.primaryArg = obj;
        this.secondaryArg = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes mode 0. The callback is stored in the Object slot and cast back to Function1 in
     * invoke.
     */
    public ComposableDispatcher5(boolean firstFlag, Function1 function1, Modifier modifier, boolean secondFlag, int changed, int defaults) {
        this.mode = 0;
        this.firstFlag = firstFlag;
        this.primaryArg = function1;
        this.secondaryArg = modifier;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes mode 5, which invoke reaches through its default branch.
     */
    public ComposableDispatcher5(boolean firstFlag, String str, boolean secondFlag, Modifier modifier, int changed, int defaults) {
        this.mode = 5;
        this.firstFlag = firstFlag;
        this.primaryArg = str;
        this.secondFlag = secondFlag;
        this.secondaryArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * For modes whose first slot is a Function0. Mode 2 casts the second slot to Function0, and
     * mode 3 casts it to Modifier.
     */
    public ComposableDispatcher5(boolean firstFlag, boolean secondFlag, Function0 function0, Object obj, int changed, int defaults, int mode) {
        this.mode = mode;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primaryArg = function0;
        this.secondaryArg = obj;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondaryArg;
        Object firstArg = this.primaryArg;
        // Any mode outside 0–4 falls to default, which casts the first slot to String. A slot of
        // the wrong type throws ClassCastException there.
        switch (mode) {
            case 0:
                Function1 function1 = (Function1) firstArg;
                Modifier modifier = (Modifier) secondArg;
                ((Integer) p2).getClass();
                // p2 must be a non-null Integer: the cast rejects any other type, and getClass
                // throws on null. Its value is not used.
                AstroCalculatorsScreenKt.LightPollutionSimulationToggle2(this.firstFlag, function1, modifier, this.secondFlag, (Composer) p1, changed, this.defaults);
                return unit;
            case 1:
                List list = (List) firstArg;
                Modifier popupModifier = (Modifier) secondArg;
                ((Integer) p2).getClass();
                // Both flags come after the Modifier here, which matches the parameter order of
                // this call.
                CelestialObjectInfoPopupKt.showCompactInfoLine(list, popupModifier, this.firstFlag, this.secondFlag, (Composer) p1, changed, this.defaults);
                return unit;
            case 2:
                Function0 firstCallback = (Function0) firstArg;
                Function0 secondCallback = (Function0) secondArg;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Unlike modes 0, 1 and 3, this call sets bit 0 of changed before
                // RecomposeScopeImplKt.a. For example, changed 6 becomes 7 before that call.
                LocationPermissionHandlerKt.LocationPermissionHandler(this.firstFlag, this.secondFlag, firstCallback, secondCallback, composer, RecomposeScopeImplKt.a(changed | 1), this.defaults);
                return unit;
            case 3:
                Function0 action = (Function0) firstArg;
                Modifier sceneModifier = (Modifier) secondArg;
                ((Integer) p2).getClass();
                // Mode 3 passes both flags first, then the action and the Modifier.
                SolarSystem3DScreenKt.recomposeSelectedSatelliteLabelsButton(this.firstFlag, this.secondFlag, action, sceneModifier, (Composer) p1, changed, this.defaults);
                return unit;
            case 4:
                TelescopePosition telescopePosition = (TelescopePosition) firstArg;
                Modifier panelModifier = (Modifier) secondArg;
                Composer panelComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // p2 is read with intValue rather than getClass, which still throws on null. As in
                // mode 2, bit 0 of changed is set before RecomposeScopeImplKt.a.
                TelescopeStatusPanelKt.TelescopeStatusPanel(telescopePosition, panelModifier, this.firstFlag, this.secondFlag, panelComposer, RecomposeScopeImplKt.a(changed | 1), this.defaults);
                return unit;
            default:
                String str = (String) firstArg;
                Modifier buttonsModifier = (Modifier) secondArg;
                ((Integer) p2).getClass();
                // The argument order differs from modes 1 and 4: the String comes second and the
                // Modifier fourth.
                TimeControlButtonsKt.showNowConfirmationPrompt(this.firstFlag, str, this.secondFlag, buttonsModifier, (Composer) p1, changed, this.defaults);
                return unit;
        }
    }
}
