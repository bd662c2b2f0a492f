/*
 * Re-runs the SaturnMoonsContent composable with the exact arguments captured at construction: the
 * UI state, time step, a flag, a text and twenty callbacks, plus three changed masks and a
 * defaults mask. When invoked with a Composer and an Integer, it recomputes the changed masks,
 * calls SaturnMoonsContent again with the stored values and returns Unit, so every run repeats the
 * same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.model.SaturnMoonsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SaturnMoonsContentFunction implements Function2 {
    /**
     * Held as a fixed reference; each invocation passes this same object back, whatever the
     * caller's state has become since.
     */
    public final SaturnMoonsUiState uiState;
    public final TimeStep timeStep;
    public final boolean flag;
    public final String text;
    /**
     * The callbacks are stored only to be forwarded in the same order; this class never invokes
     * them itself.
     */
    public final Function0 callback1;
    public final Function0 callback2;
    public final Function0 callback3;
    public final Function1 callback4;
    public final Function0 callback5;
    public final Function0 callback6;
    public final Function0 callback7;
    public final Function0 callback8;
    public final Function0 callback9;
    public final Function1 callback10;
    public final Function1 callback11;
    public final Function1 callback12;
    public final Function2 callback13;
    public final Function2 callback14;
    public final Function1 callback15;
    public final Function2 callback16;
    public final Function0 callback17;
    public final Function3 callback18;
    public final Function0 callback19;
    public final Function0 callback20;
    /**
     * Bit masks for SaturnMoonsContent's three changed parameters; each goes through
     * updateChangedFlags on every invocation, while defaults is forwarded unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    public SaturnMoonsContentFunction(SaturnMoonsUiState uiState, TimeStep timeStep, boolean flag, String text, Function0 callback1, Function0 callback2, Function0 callback3, Function1 callback4, Function0 callback5, Function0 callback6, Function0 callback7, Function0 callback8, Function0 callback9, Function1 callback10, Function1 callback11, Function1 callback12, Function2 callback13, Function2 callback14, Function1 callback15, Function2 callback16, Function0 callback17, Function3 callback18, Function0 callback19, Function0 callback20, int changed, int changed1, int changed2, int defaults) {
        this.uiState = uiState;
        this.timeStep = timeStep;
        this.flag = flag;
        this.text = text;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.callback6 = callback6;
        this.callback7 = callback7;
        this.callback8 = callback8;
        this.callback9 = callback9;
        this.callback10 = callback10;
        this.callback11 = callback11;
        this.callback12 = callback12;
        this.callback13 = callback13;
        this.callback14 = callback14;
        this.callback15 = callback15;
        this.callback16 = callback16;
        this.callback17 = callback17;
        this.callback18 = callback18;
        this.callback19 = callback19;
        this.callback20 = callback20;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed and its value discarded, so a null there fails with
        // a NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets its lowest bit set with | 1 before updateChangedFlags; the
        // other two go in as stored. For example, a stored value of 6 is passed in as 7.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Argument order must match SaturnMoonsContent's parameter list exactly, since many
        // callbacks share the type Function0 and a swap would still compile but wire the wrong
        // action.
        SaturnMoonsScreenKt.SaturnMoonsContent(this.uiState, this.timeStep, this.flag, this.text, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.callback6, this.callback7, this.callback8, this.callback9, this.callback10, this.callback11, this.callback12, this.callback13, this.callback14, this.callback15, this.callback16, this.callback17, this.callback18, this.callback19, this.callback20, composer, updatedChanged, updatedChanged1, updatedChanged2, this.defaults);
        // Returns Unit.INSTANCE because the composable call itself produces no value.
        return Unit.INSTANCE;
    }
}
