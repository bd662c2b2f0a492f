/*
 * Stores the arguments of one of two composable calls so that Compose can run the call again
 * through invoke(composer, flags). The constructor sets mode: the range-and-label constructor sets
 * 0, and invoke then calls ValueSlider; the VariableStarData constructor sets 1, and invoke then
 * calls VariableStarCard. The data, text and content fields are shared by both modes. They hold
 * different types in each mode and are cast back in invoke, so the mode must match the constructor
 * that filled them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.VariableStarCardKt;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ContentLambda2 implements Function2 {
    public final Object data;
    public final Function content;
    public final int changedFlags;
    public final Object text;
    /**
     * Only 0 or 1 is ever set, by the constructor. invoke treats any value other than 0 as the
     * star-card case.
     */
    public final int mode;
    public final int defaultFlags;
    public final double magnitude;

    /**
     * observedAt is stored as the slider's label in text, and onMaxChange as the value callback in
     * content. Both flag words are kept for the replay.
     */
    public ContentLambda2(double magnitude, ClosedFloatingPointRange max, String observedAt, int changedFlags, Function1 onMaxChange, int defaultFlags) {
        super();
        this.mode = 0;
        this.magnitude = magnitude;
        this.data = max;
        this.text = observedAt;
        this.changedFlags = changedFlags;
        this.content = onMaxChange;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The observedAt double is kept in magnitude and the modifier in text, reusing the fields that
     * mode 0 fills with other types.
     */
    public ContentLambda2(VariableStarData variableStar, Modifier modifier, double observedAt, Function3 contentDescription, int changedFlags, int defaultFlags) {
        super();
        this.mode = 1;
        this.data = variableStar;
        this.text = modifier;
        this.magnitude = observedAt;
        this.content = contentDescription;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Object text = this.text;
        Object data = this.data;
        Object content = this.content;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                ClosedFloatingPointRange range = (ClosedFloatingPointRange) data;
                String label = (String) text;
                Function1 onValueChange = (Function1) content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 0 passes changedFlags as given and sets bit 0 of defaultFlags before
                // updateChangedFlags. changedFlags goes before the callback argument.
                FovFrameSettingsContentKt.ValueSlider(this.magnitude, range, label, changedFlags, onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1));
                break;
            default:
                VariableStarData variableStar = (VariableStarData)data;
                Modifier modifier = (Modifier)text;
                Function3 contentDescription2 = (Function3)content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 1 instead sets bit 0 of changedFlags, not defaultFlags, and passes
                // defaultFlags unchanged as the last argument. For example, changedFlags 4 goes in
                // as 5.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VariableStarCardKt.VariableStarCard(variableStar, modifier, this.magnitude, contentDescription2, composer2, changedFlags2, this.defaultFlags);
        }
        return unit;
    }
}
