/*
 * Captures every argument of a pulsating star diagram call so that Compose can replay it as a
 * two-argument function taking a composer and an integer. Both variants make the same call, so the
 * variant does not change the outcome. Before each replay the stored changed mask is ORed with 1
 * and passed through a runtime helper. The defaults mask is passed unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.PulsatingStarDiagramKt;
import com.sollazo.designsystem.component.variablestar.PulsatingStarParams;
import com.sollazo.designsystem.component.variablestar.VariableStarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PulsatingStarDiagramContent implements Function2 {
    public final int variant;
    public final VariableStarData data;
    public final LightCurveShape shape;
    public final PulsatingStarParams params;
    public final double value;
    public final Ephemeris ephemeris;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * This is the change mask from the first call, and its lowest bit is forced on at every
     * replay.
     */
    public final int changed;
    /**
     * Passed through unchanged on every replay.
     */
    public final int defaults;

    public PulsatingStarDiagramContent(VariableStarData variableStarData, LightCurveShape lightCurveShape, PulsatingStarParams pulsatingStarParams, double d, Ephemeris ephemeris, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.data = variableStarData;
        this.shape = lightCurveShape;
        this.params = pulsatingStarParams;
        this.value = d;
        this.ephemeris = ephemeris;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The integer argument is only null-checked, and the stored mask is used instead.
                // Example: a changed value of 6 becomes 7 before it reaches the helper.
                PulsatingStarDiagramKt.PulsatingStarDiagram(this.data, this.shape, this.params, this.value, this.ephemeris, this.modifier, this.flag, composer, RecomposeScopeImplKt.a(changedFlags | 1), this.defaults);
                return unit;
            default:
                Composer otherComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                PulsatingStarDiagramKt.PulsatingStarDiagram(this.data, this.shape, this.params, this.value, this.ephemeris, this.modifier, this.flag, otherComposer, RecomposeScopeImplKt.a(changedFlags | 1), this.defaults);
                return unit;
        }
    }
}
