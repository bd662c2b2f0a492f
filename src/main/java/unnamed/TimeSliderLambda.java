/*
 * Captures all fifteen value arguments of one TimeSlider call plus three flag ints, so Compose can
 * rerun the call with the Composer it is given. invoke passes the fields back in constructor
 * order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.TimeSliderKt;
import com.sollazo.domain.model.TimeStep;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TimeSliderLambda implements Function2 {
    public final TimeStep step;
    public final String label;
    public final Function0 onPrevious;
    public final Function3 thumb;
    public final Function0 onNext;
    public final Modifier modifier;
    public final Map labels;
    public final boolean enabled;
    public final boolean animated;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final float fraction;
    public final int steps;
    public final int selected;
    public final String tooltip;
    /**
     * changed and changed2 are the two change bitmasks TimeSlider receives, in that order, and
     * changedFlags is the third int.
     */
    public final int changed;
    public final int changed2;
    public final int changedFlags;

    /**
     * The eighteen parameters are stored one to one; the last three ints become changed, changed2
     * and changedFlags.
     */
    public TimeSliderLambda(TimeStep timeStep, String str, Function0 function0, Function3 function3, Function0 function02, Modifier modifier, Map map, boolean z, boolean z2, Function1 function1, boolean z3, float f, int i, int i2, String str2, int i3, int i4, int i5) {
        this.step = timeStep;
        this.label = str;
        this.onPrevious = function0;
        this.thumb = function3;
        this.onNext = function02;
        this.modifier = modifier;
        this.labels = map;
        this.enabled = z;
        this.animated = z2;
        this.onValueChange = function1;
        this.readOnly = z3;
        this.fraction = f;
        this.steps = i;
        this.selected = i2;
        this.tooltip = str2;
        this.changed = i3;
        this.changed2 = i4;
        this.changedFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 0 set. changed2 also passes through updateChangedFlags but keeps
        // its own bits, so a stored 8 in changed goes in as 9, while 8 in changed2 stays 8 before
        // the update.
        TimeSliderKt.TimeSlider(this.step, this.label, this.onPrevious, this.thumb, this.onNext, this.modifier, this.labels, this.enabled, this.animated, this.onValueChange, this.readOnly, this.fraction, this.steps, this.selected, this.tooltip, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.changedFlags);
        return Unit.INSTANCE;
    }
}
