/*
 * Stores every argument of one ObservedLightCurveChart call, together with that call's change and
 * default masks, and makes the same call again when it is invoked with a Composer. A Function2
 * that takes a Composer is the form Compose uses to restart a composable scope, so each replay has
 * to pass the same values the first call received.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.ObservedLightCurveChartKt;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObservedLightCurveChartLambda implements Function2 {
    /**
     * Picks the branch in invoke; both branches make the same call, so every value of mode has the
     * same effect.
     */
    public final int mode;
    /**
     * This and $$changed1 are the caller's change-tracking bitmasks, and $$default marks which
     * parameters took their default values; invoke hands all three back to the chart call.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final ObservedLightCurveData $data;
    public final double $period;
    public final Modifier $modifier;
    public final int $sampleCount;
    public final Function0 $onChartTap;
    public final Function1 $onPointSelected;
    public final Function0 $onDismiss;
    public final boolean $isLoading;
    public final float $strokeWidth;
    public final float $chartHeight;
    public final int $colorIndex;
    public final List $points;

    /**
     * The parameter order differs from the field order: the three flag masks come after the chart
     * parameters and mode comes last.
     */
    public ObservedLightCurveChartLambda(ObservedLightCurveData data, double period, Modifier modifier, int sampleCount, Function0 onChartTap, Function1 onPointSelected, Function0 onDismiss, boolean isLoading, float strokeWidth, float chartHeight, int colorIndex, List points, int changedFlags, int changedFlags1, int defaultFlags, int mode) {
        this.mode = mode;
        this.$data = data;
        this.$period = period;
        this.$modifier = modifier;
        this.$sampleCount = sampleCount;
        this.$onChartTap = onChartTap;
        this.$onPointSelected = onPointSelected;
        this.$onDismiss = onDismiss;
        this.$isLoading = isLoading;
        this.$strokeWidth = strokeWidth;
        this.$chartHeight = chartHeight;
        this.$colorIndex = colorIndex;
        this.$points = points;
        this.$$changed = changedFlags;
        this.$$changed1 = changedFlags1;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object intValue) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // The first argument must be a Composer, or the cast throws; the second argument
                // is never read.
                Composer composer = (Composer) obj;
                // OR-ing 1 into $$changed sets bit 0 before updateChangedFlags, which Compose
                // reads as a request to run the body again whatever the arguments; $$changed1 and
                // $$default pass through without that bit.
                ObservedLightCurveChartKt.ObservedLightCurveChart(this.$data, this.$period, this.$modifier, this.$sampleCount, this.$onChartTap, this.$onPointSelected, this.$onDismiss, this.$isLoading, this.$strokeWidth, this.$chartHeight, this.$colorIndex, this.$points, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ObservedLightCurveChartKt.ObservedLightCurveChart(this.$data, this.$period, this.$modifier, this.$sampleCount, this.$onChartTap, this.$onPointSelected, this.$onDismiss, this.$isLoading, this.$strokeWidth, this.$chartHeight, this.$colorIndex, this.$points, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
                return unit;
            }
        }
    }
}
