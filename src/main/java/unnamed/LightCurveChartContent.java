/*
 * Captures every argument of the light curve chart composable plus its two change masks and
 * default mask, so the chart can be called again later with a fresh Composer. invoke unboxes and
 * discards its Integer argument and rebuilds the change masks from the stored ones before making
 * the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveChartKt;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.PhaseReliability;
import com.sollazo.designsystem.component.variablestar.VariableStarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LightCurveChartContent implements Function2 {

    // Both variants recompose the same chart.
    public final int variant;

    /**
     * The values from data through secondAction are passed in declaration order, which is the
     * parameter order LightCurveChart receives them in.
     */
    public final VariableStarData data;

    public final LightCurveShape shape;

    public final Modifier modifier;

    public final double value;

    public final Double optionalValue;

    public final int firstCount;

    public final int secondCount;

    public final boolean flag;

    public final Ephemeris ephemeris;

    public final PhaseReliability phaseReliability;

    public final Function0 firstAction;

    public final Function1 callback;

    public final Function0 secondAction;

    /**
     * First of the two change masks; invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Second change mask; unlike changed it goes through updateChangedFlags with no bit added.
     */
    public final int changed1;

    /**
     * Default-argument mask handed to the chart unchanged.
     */
    public final int defaults;

    public LightCurveChartContent(VariableStarData data, LightCurveShape shape, Modifier modifier, double value, Double optionalValue, int firstCount, int secondCount, boolean flag, Ephemeris ephemeris, PhaseReliability phaseReliability, Function0 firstAction, Function1 callback, Function0 secondAction, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.data = data;
        this.shape = shape;
        this.modifier = modifier;
        this.value = value;
        this.optionalValue = optionalValue;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.flag = flag;
        this.ephemeris = ephemeris;
        this.phaseReliability = phaseReliability;
        this.firstAction = firstAction;
        this.callback = callback;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make an identical call, so every variant value, including ones other than
        // 0, draws the chart the same way.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing in 1 sets the lowest bit first: a stored 6 reaches updateChangedFlags as
                // 7, while changed1 gets no such bit.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                LightCurveChartKt.LightCurveChart(this.data, this.shape, this.modifier, this.value, this.optionalValue, this.firstCount, this.secondCount, this.flag, this.ephemeris, this.phaseReliability, this.firstAction, this.callback, this.secondAction, composer, changedFlags, changedFlags1, this.defaults);
                // Returns Unit.INSTANCE because the chart call's own result is not used.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                LightCurveChartKt.LightCurveChart(this.data, this.shape, this.modifier, this.value, this.optionalValue, this.firstCount, this.secondCount, this.flag, this.ephemeris, this.phaseReliability, this.firstAction, this.callback, this.secondAction, composer2, changedFlags2, changedFlags3, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
