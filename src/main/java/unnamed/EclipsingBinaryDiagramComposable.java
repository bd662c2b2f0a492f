/*
 * Captures every argument of one `EclipsingBinaryOrbitDiagram` call so Compose can replay that
 * call when its scope restarts. `invoke` receives the Composer and forwards the stored star data,
 * curve shape, params, phase, ephemeris, modifier and flags unchanged. Only the first change mask
 * is altered before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryDiagramKt;
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams;
import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.VariableStarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EclipsingBinaryDiagramComposable implements Function2 {
    public final VariableStarData starData;
    public final Ephemeris ephemeris;
    public final boolean showPhase;
    public final EclipsingBinaryParams params;
    /**
     * Change-flag mask recorded at the original call site; it is adjusted in `invoke` rather than
     * passed through as is.
     */
    public final int $changed;
    public final LightCurveShape curveShape;
    public final boolean showLegend;
    public final Modifier modifier;
    public final double phase;
    /**
     * Second mask, handed to the diagram exactly as captured.
     */
    public final int $changed1;

    public EclipsingBinaryDiagramComposable(VariableStarData variableStarData, LightCurveShape curveShape, EclipsingBinaryParams params, double phase, Ephemeris ephemeris, Modifier modifier, boolean showPhase, boolean showLegend, int $changed, int $changed1) {
        this.starData = variableStarData;
        this.curveShape = curveShape;
        this.params = params;
        this.phase = phase;
        this.ephemeris = ephemeris;
        this.modifier = modifier;
        this.showPhase = showPhase;
        this.showLegend = showLegend;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Composer composer1 = (Composer) composer;
        int $force = ((Integer) $changed).intValue();
        // Bit 0 is set before the mask goes through `RecomposeScopeImplKt.a`, while `$changed1`
        // receives no such treatment.
        int $changedValue = this.$changed | 1;
        int $changedValueFinal = RecomposeScopeImplKt.a($changedValue);
        EclipsingBinaryDiagramKt.EclipsingBinaryOrbitDiagram(this.starData, this.curveShape, this.params, this.phase, this.ephemeris, this.modifier, this.showPhase, this.showLegend, composer1, $changedValueFinal, this.$changed1);
        return Unit.a;
    }
}
