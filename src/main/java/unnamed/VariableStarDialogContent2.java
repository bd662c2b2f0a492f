/*
 * Holds one variable star's data, light curve shape, phase, ephemeris and phase reliability, and
 * draws one of four views from them when invoked with a Composer. Kind 0 calls
 * VariableStarLightCurve. Kinds 1 and 2 call the zoomable light curve and phase content, and any
 * other value calls the zoomable ephemeris content. Every branch receives the same five values in
 * the same order, followed by the Composer and the forced mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.PhaseReliability;
import com.sollazo.designsystem.component.variablestar.VariableStarCardKt;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.designsystem.component.variablestar.ZoomableDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariableStarDialogContent2 implements Function2 {
    /**
     * Set to any int by the first constructor and to 0 by the second. Values other than 0, 1 and 2
     * take the ephemeris branch.
     */
    public final int kind;
    public final VariableStarData $variableStar;
    public final LightCurveShape $shape;
    public final double $phase;
    public final Ephemeris $ephemeris;
    public final PhaseReliability $phaseReliability;
    public final int $$changed;

    /**
     * Takes phase before ephemeris, plus an explicit kind.
     */
    public VariableStarDialogContent2(VariableStarData variableStar, LightCurveShape shape, double phase, Ephemeris ephemeris, PhaseReliability phaseReliability, int changed, int kind) {
        this.kind = kind;
        this.$variableStar = variableStar;
        this.$shape = shape;
        this.$phase = phase;
        this.$ephemeris = ephemeris;
        this.$phaseReliability = phaseReliability;
        this.$$changed = changed;
    }

    /**
     * Takes ephemeris before phase and fixes kind at 0, so an instance built this way always draws
     * VariableStarLightCurve. Both constructors store the values in the same fields.
     */
    public VariableStarDialogContent2(VariableStarData variableStar, LightCurveShape shape, Ephemeris ephemeris, double phase, PhaseReliability phaseReliability, int changed) {
        this.kind = 0;
        this.$variableStar = variableStar;
        this.$shape = shape;
        this.$ephemeris = ephemeris;
        this.$phase = phase;
        this.$phaseReliability = phaseReliability;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                // In every branch the changed mask gets the force bit and goes through
                // updateChangedFlags.
                VariableStarCardKt.VariableStarLightCurve(this.$variableStar, this.$shape, this.$phase, this.$ephemeris, this.$phaseReliability, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 1:
                ((Integer) obj).intValue();
                ZoomableDialogsKt.ZoomableLightCurveContent(this.$variableStar, this.$shape, this.$phase, this.$ephemeris, this.$phaseReliability, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            case 2:
                ((Integer) obj).intValue();
                ZoomableDialogsKt.ZoomablePhaseContent(this.$variableStar, this.$shape, this.$phase, this.$ephemeris, this.$phaseReliability, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            // Reached by kind 3 and by any value not listed, negative values included.
            default:
                ((Integer) obj).intValue();
                ZoomableDialogsKt.ZoomableEphemerisContent(this.$variableStar, this.$shape, this.$phase, this.$ephemeris, this.$phaseReliability, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return unit;
    }
}
