/*
 * Runs one of two variable-star diagram composables again with captured arguments: kind 0 calls
 * the non-radial pulsation diagram, and any other kind calls the rotating spotted star diagram.
 * Both share star data, curve shape, time, ephemeris, modifier, animation flag and the masks. They
 * differ only in the params object, which invoke casts to the type the chosen diagram takes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.NonRadialPulsationDiagramKt;
import com.sollazo.designsystem.component.variablestar.NonRadialPulsationParams;
import com.sollazo.designsystem.component.variablestar.RotatingSpottedStarDiagramKt;
import com.sollazo.designsystem.component.variablestar.RotatingSpottedStarParams;
import com.sollazo.designsystem.component.variablestar.VariableStarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StarDiagramLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final VariableStarData starData;
    public final LightCurveShape curveShape;
    public final double time;
    public final Ephemeris ephemeris;
    public final Modifier modifier;
    public final boolean animated;
    public final int changed;
    public final int defaults;
    /**
     * Typed Object so one class serves both diagrams. A params of the wrong type for kind fails
     * with a ClassCastException when invoke runs, not at construction.
     */
    public final Object params;

    /**
     * params comes third in the argument list but is stored last among the fields; the diagram
     * calls put it back third.
     */
    public StarDiagramLambda(VariableStarData starData, LightCurveShape curveShape, Object params, double time, Ephemeris ephemeris, Modifier modifier, boolean animated, int changed, int defaults, int kind) {
        this.kind = kind;
        this.starData = starData;
        this.curveShape = curveShape;
        this.params = params;
        this.time = time;
        this.ephemeris = ephemeris;
        this.modifier = modifier;
        this.animated = animated;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        Object params = this.params;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                // Both branches OR 1 into changed before updateChangedFlags and pass defaults as
                // stored. The second invoke argument is not read.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NonRadialPulsationDiagramKt.NonRadialPulsationDiagram(this.starData, this.curveShape, (NonRadialPulsationParams) params, this.time, this.ephemeris, this.modifier, this.animated, composer, updatedChanged, this.defaults);
                return unit;
            default:
                Composer spottedComposer = (Composer) p1;
                int spottedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RotatingSpottedStarDiagramKt.RotatingSpottedStarDiagram(this.starData, this.curveShape, (RotatingSpottedStarParams) params, this.time, this.ephemeris, this.modifier, this.animated, spottedComposer, spottedChanged, this.defaults);
                return unit;
        }
    }
}
