/*
 * Replays one of two composables with captured arguments: kinds 0 and 1 call
 * EclipsingBinaryOrbitDescription, and any other kind calls SliderInput. The two constructors
 * store different things in the same fields. phase holds the star phase or the slider value, data
 * the star data or the label, shape the light-curve shape or the value range, and ephemeris the
 * ephemeris or the value-change callback. invoke casts each field back to the type its branch
 * expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryDiagramKt;
import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class VariableStarLambda implements Function2 {
    public final double phase;
    /**
     * Typed as Object because it holds either VariableStarData or a String label, depending on the
     * constructor.
     */
    public final Object data;
    public final int changed;
    public final Object shape;
    public final boolean enabled;
    public final Object ephemeris;
    public final int defaultBits;
    public final int kind;

    /**
     * The kind is chosen by the caller, and only 0 or 1 suit the star arguments stored here. Any
     * other value makes invoke cast the star data to String and throw ClassCastException.
     */
    public VariableStarLambda(VariableStarData data, LightCurveShape shape, double phase, Ephemeris ephemeris, boolean enabled, int changed, int defaultBits, int i) {
        this.kind = i;
        this.data = data;
        this.shape = shape;
        this.phase = phase;
        this.ephemeris = ephemeris;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    public VariableStarLambda(double value, String label, int changed, ClosedFloatingPointRange range, boolean enabled, Function1 onValueChange, int defaultBits) {
        // Fixes kind 2, so invoke takes the SliderInput branch, which casts the fields back to
        // String, range and callback.
        this.kind = 2;
        this.phase = value;
        this.data = label;
        this.changed = changed;
        this.shape = range;
        this.enabled = enabled;
        this.ephemeris = onValueChange;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Object ephemerisValue = this.ephemeris;
        Object shapeValue = this.shape;
        Object dataValue = this.data;
        Object composerValue = p1;
        int changedFlags = this.changed;
        Object changedValue = p2;
        double phaseValue = this.phase;
        switch (this.kind) {
            case 0:
                VariableStarData starData = (VariableStarData) dataValue;
                LightCurveShape curveShape = (LightCurveShape) shapeValue;
                Ephemeris starEphemeris = (Ephemeris) ephemerisValue;
                // p1 must be a Composer, or this cast throws.
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags;
                // Sets bit 0 of the captured changed mask before it is passed on.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The changed mask goes in with bit 0 set, while defaultBits is passed unchanged.
                EclipsingBinaryDiagramKt.EclipsingBinaryOrbitDescription(starData, curveShape, phaseValue, starEphemeris, this.enabled, composer, updatedFlags, this.defaultBits);
                return unit;
            // Same call as kind 0; the two kinds lead to identical behaviour.
            case 1:
                VariableStarData starData2 = (VariableStarData) dataValue;
                LightCurveShape curveShape2 = (LightCurveShape) shapeValue;
                Ephemeris starEphemeris2 = (Ephemeris) ephemerisValue;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updatedFlags2;
                updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                EclipsingBinaryDiagramKt.EclipsingBinaryOrbitDescription(starData2, curveShape2, phaseValue, starEphemeris2, this.enabled, composer2, updatedFlags2, this.defaultBits);
                return unit;
            default:
                String label = (String) dataValue;
                var range = (ClosedFloatingPointRange) shapeValue;
                // Casts ephemeris back to the value-change callback stored by the second
                // constructor.
                Function1 onValueChange = (Function1) ephemerisValue;
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Here the captured changed mask goes in unchanged as a plain argument, and bit 0
                // is set on defaultBits instead, the reverse of the star branches. For example,
                // defaultBits 4 becomes 5 before updateChangedFlags.
                AstroCalculatorsScreenKt.SliderInput(phaseValue, label, changedFlags, range, this.enabled, onValueChange, composer3, RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1));
                return unit;
        }
    }
}
