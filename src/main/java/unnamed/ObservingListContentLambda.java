/*
 * Replays one of two composable calls with arguments captured at construction. Variant 0 calls
 * ObservingListDetailScreenKt.ObservingListItemRow and variant 1 calls
 * ZoomableDialogsKt.ZoomableLightCurveDialog. The two constructors fill the same generic fields
 * with different kinds of values and fix the variant, and invoke casts each field back to the type
 * its branch expects. In both branches the second argument of invoke is unboxed but not forwarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.ObservedLightCurveData;
import com.sollazo.designsystem.component.variablestar.PhaseReliability;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.designsystem.component.variablestar.ZoomableDialogsKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObservingListContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds an ObservingListItem in variant 0 and a VariableStarData in variant 1.
     */
    public final Object subject;
    /**
     * Holds a Function0 in variant 0 and a LightCurveShape in variant 1. The next three Object
     * fields likewise hold Function0 callbacks in variant 0, and the ephemeris, the reliability
     * and the observed data in variant 1.
     */
    public final Object shapeOrAction;
    public final double value;
    public final Object ephemerisOrAction;
    public final Object reliabilityOrAction;
    public final Object observedDataOrAction;
    /**
     * Holds a Modifier in variant 0 and the String label in variant 1.
     */
    public final Object labelOrModifier;
    /**
     * Set in both variants. In variant 0 it is the constructor's first Function0 and goes to the
     * row's second parameter.
     */
    public final Function0 onDismiss;
    public final int changed;
    public final int defaultFlags;

    /**
     * Always yields variant 1. The arguments are stored in the dialog's parameter order, so invoke
     * passes them through by position.
     */
    public ObservingListContentLambda(VariableStarData variableStarData, LightCurveShape lightCurveShape, double d, Ephemeris ephemeris, PhaseReliability phaseReliability, ObservedLightCurveData observedLightCurveData, String str, Function0 function0, int i, int i2) {
        this.variant = 1;
        this.subject = variableStarData;
        this.shapeOrAction = lightCurveShape;
        this.value = d;
        this.ephemerisOrAction = ephemeris;
        this.reliabilityOrAction = phaseReliability;
        this.observedDataOrAction = observedLightCurveData;
        this.labelOrModifier = str;
        this.onDismiss = function0;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Always yields variant 0. Only these two constructors write the final fields, so each field's
     * runtime type matches what its variant's branch casts it to.
     */
    public ObservingListContentLambda(ObservingListItem observingListItem, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, double d, Function0 function05, int i, int i2) {
        this.variant = 0;
        this.subject = observingListItem;
        this.onDismiss = function0;
        this.shapeOrAction = function02;
        this.ephemerisOrAction = function03;
        this.reliabilityOrAction = function04;
        this.labelOrModifier = modifier;
        this.value = d;
        this.observedDataOrAction = function05;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed gets bit 0 set and runs through updateChangedFlags, as in the dialog
                // branch.
                ObservingListDetailScreenKt.ObservingListItemRow((ObservingListItem) this.subject, this.onDismiss, (Function0) this.shapeOrAction, (Function0) this.ephemerisOrAction, (Function0) this.reliabilityOrAction, (Modifier) this.labelOrModifier, this.value, (Function0) this.observedDataOrAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
            // Every variant other than 0 lands here, and the dialog constructor is the only one
            // that sets 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ZoomableDialogsKt.ZoomableLightCurveDialog((VariableStarData) this.subject, (LightCurveShape) this.shapeOrAction, this.value, (Ephemeris) this.ephemerisOrAction, (PhaseReliability) this.reliabilityOrAction, (ObservedLightCurveData) this.observedDataOrAction, (String) this.labelOrModifier, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return unit;
        }
    }
}
