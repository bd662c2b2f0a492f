/*
 * Holds the inputs of a zoomable variable-star diagram and, when called with padding, a composer
 * and an int, renders one of three bodies. Mode 0 renders nonRadialDiagramBody, mode 1
 * orbitDiagramBody, and any other mode pulsationDiagramBody. The star data, light-curve shape,
 * period, ephemeris and three state holders are shared by all modes. Only the params slot changes
 * type, and each branch casts it to the parameter class its body needs.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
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

import kotlin.jvm.functions.Function3;

public final class VariableStarDialogContent3 implements Function3 {
    public final int mode;

    public final MutableState state;

    public final MutableFloatState floatState;

    public final MutableState state2;

    public final VariableStarData data;

    public final LightCurveShape shape;

    /**
     * Typed as Object so one class can carry NonRadialPulsationParams, EclipsingBinaryParams or
     * PulsatingStarParams, and a non-null value whose class does not match the mode makes invoke
     * throw ClassCastException.
     */
    public final Object params;

    public final double period;

    public final Ephemeris ephemeris;

    /**
     * The caller picks the mode here, so it must pass NonRadialPulsationParams with 0 and
     * PulsatingStarParams with any value other than 0 or 1.
     */
    public VariableStarDialogContent3(MutableState mutableState, MutableFloatState mutableFloatState, MutableState mutableState2, VariableStarData variableStarData, LightCurveShape lightCurveShape, Object obj, double d, Ephemeris ephemeris, int i) {
        this.mode  = i;
        this.state  = mutableState;
        this.floatState  = mutableFloatState;
        this.state2  = mutableState2;
        this.data  = variableStarData;
        this.shape  = lightCurveShape;
        this.params  = obj;
        this.period  = d;
        this.ephemeris  = ephemeris;
    }

    /**
     * Fixes mode 1 and takes typed EclipsingBinaryParams, so the cast in that branch always holds
     * for instances built here. Unlike the general constructor, the star data comes first and the
     * three states follow the ephemeris.
     */
    public VariableStarDialogContent3(VariableStarData variableStarData, LightCurveShape lightCurveShape, double d, Ephemeris ephemeris, MutableState mutableState, MutableFloatState mutableFloatState, MutableState mutableState2, EclipsingBinaryParams eclipsingBinaryParams) {
        this.mode  = 1;
        this.data  = variableStarData;
        this.shape  = lightCurveShape;
        this.period  = d;
        this.ephemeris  = ephemeris;
        this.state  = mutableState;
        this.floatState  = mutableFloatState;
        this.state2  = mutableState2;
        this.params  = eclipsingBinaryParams;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Shared by all three branches. Each branch unboxes the third argument, so a null there
        // throws NullPointerException.
        int intValue;
        switch (this.mode) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) arg1;
                Composer composer = (Composer) arg2;
                intValue = ((Integer) arg3).intValue();
                return ZoomableDialogsKt.nonRadialDiagramBody(this.state, this.floatState, this.state2, this.data, this.shape, (NonRadialPulsationParams) this.params, this.period, this.ephemeris, paddingValues, composer, intValue);
            case 1:
                PaddingValues paddingValues2 = (PaddingValues) arg1;
                Composer composer2 = (Composer) arg2;
                intValue = ((Integer) arg3).intValue();
                // The orbit body takes data, shape, period and ephemeris before the three states.
                // The other two bodies take the states first.
                return ZoomableDialogsKt.orbitDiagramBody(this.data, this.shape, this.period, this.ephemeris, this.state, this.floatState, this.state2, (EclipsingBinaryParams) this.params, paddingValues2, composer2, intValue);
            default:
                PaddingValues paddingValues3 = (PaddingValues) arg1;
                Composer composer3 = (Composer) arg2;
                intValue = ((Integer) arg3).intValue();
                return ZoomableDialogsKt.pulsationDiagramBody(this.state, this.floatState, this.state2, this.data, this.shape, (PulsatingStarParams) this.params, this.period, this.ephemeris, paddingValues3, composer3, intValue);
        }
    }
}
