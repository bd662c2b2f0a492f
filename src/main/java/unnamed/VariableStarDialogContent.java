/*
 * Captures everything one variable star light curve dialog needs and replays it when Compose
 * invokes the content with a composer and change flags. The integer type chooses which of three
 * dialog functions receives the arguments and what params must hold: eclipsing binary, pulsating
 * star or non-radial pulsation parameters. The mutable states are shared with the caller, so the
 * dialog reads and writes the same state objects that were passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams;
import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.NonRadialPulsationParams;
import com.sollazo.designsystem.component.variablestar.PulsatingStarParams;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.designsystem.component.variablestar.ZoomableDialogsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VariableStarDialogContent implements Function2 {
    public final int type;
    public final String label;
    public final Function0 onDismiss;
    public final MutableState firstState;
    public final MutableFloatState floatState;
    public final MutableState secondState;
    public final VariableStarData starData;
    public final LightCurveShape curveShape;
    /**
     * Its runtime class must match the type, otherwise invoke throws ClassCastException when it
     * casts.
     */
    public final Object params;
    public final double value;
    public final Ephemeris ephemeris;

    public VariableStarDialogContent(String str, Function0 function0, MutableState mutableState, MutableFloatState mutableFloatState, MutableState mutableState2, VariableStarData variableStarData, LightCurveShape lightCurveShape, Object obj, double d, Ephemeris ephemeris, int i) {
        this.type = i;
        this.label = str;
        this.onDismiss = function0;
        this.firstState = mutableState;
        this.floatState = mutableFloatState;
        this.secondState = mutableState2;
        this.starData = variableStarData;
        this.curveShape = lightCurveShape;
        this.params = obj;
        this.value = d;
        this.ephemeris = ephemeris;
    }

    /**
     * Fixes type 0, and its parameter type ensures params holds eclipsing binary parameters.
     */
    public VariableStarDialogContent(String str, Function0 function0, VariableStarData variableStarData, LightCurveShape lightCurveShape, double d, Ephemeris ephemeris, MutableState mutableState, MutableFloatState mutableFloatState, MutableState mutableState2, EclipsingBinaryParams eclipsingBinaryParams) {
        this.type = 0;
        this.label = str;
        this.onDismiss = function0;
        this.starData = variableStarData;
        this.curveShape = lightCurveShape;
        this.value = d;
        this.ephemeris = ephemeris;
        this.firstState = mutableState;
        this.floatState = mutableFloatState;
        this.secondState = mutableState2;
        this.params = eclipsingBinaryParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any type other than 0 or 1 falls to the default branch and must carry non-radial
        // pulsation parameters.
        switch (this.type) {
            case 0:
                EclipsingBinaryParams eclipsingBinaryParams = (EclipsingBinaryParams) this.params;
                // Argument order differs from the other branches: star data, curve shape, value
                // and ephemeris come before the three states here, but after them for c and j.
                return ZoomableDialogsKt.b(this.label, this.onDismiss, this.starData, this.curveShape, this.value, this.ephemeris, this.firstState, this.floatState, this.secondState, eclipsingBinaryParams, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                PulsatingStarParams pulsatingStarParams = (PulsatingStarParams) this.params;
                return ZoomableDialogsKt.c(this.label, this.onDismiss, this.firstState, this.floatState, this.secondState, this.starData, this.curveShape, pulsatingStarParams, this.value, this.ephemeris, (Composer) obj, ((Integer) obj2).intValue());
            // The change flags are unboxed from the Integer, so a null second argument throws
            // NullPointerException.
            default:
                NonRadialPulsationParams nonRadialPulsationParams = (NonRadialPulsationParams) this.params;
                return ZoomableDialogsKt.j(this.label, this.onDismiss, this.firstState, this.floatState, this.secondState, this.starData, this.curveShape, nonRadialPulsationParams, this.value, this.ephemeris, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
