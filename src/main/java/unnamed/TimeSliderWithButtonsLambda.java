/*
 * Captures one set of TimeSliderWithButtons arguments and calls that composable with them each
 * time it is invoked with a Composer, so the same values are replayed under whatever Composer
 * arrives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.TimeSliderWithButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimeSliderWithButtonsLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final boolean canStepBack;
    public final boolean canStepForward;
    public final float value;
    public final Function1 onValueChange;
    public final boolean showLabels;
    public final Modifier modifier;
    /**
     * Both flag words come from the capturing call; a captured changedFlags of 6 is sent on as
     * updateChangedFlags(7), since the 1 bit is ORed in first.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Argument order must match the TimeSliderWithButtons call in invoke; three booleans sit side
     * by side, so swapping canStepBack and canStepForward would compile unnoticed.
     */
    public TimeSliderWithButtonsLambda(int mode, boolean enabled, boolean canStepBack, boolean canStepForward, float value, Function1 onValueChange, boolean showLabels, Modifier modifier, int changedFlags, int defaultFlags) {
        this.mode = mode;
        this.enabled = enabled;
        this.canStepBack = canStepBack;
        this.canStepForward = canStepForward;
        this.value = value;
        this.onValueChange = onValueChange;
        this.showLabels = showLabels;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second invoke argument is ignored. changedFlags is passed with the force bit set,
        // through updateChangedFlags, and defaultFlags is passed through exactly as captured.
        TimeSliderWithButtonsKt.TimeSliderWithButtons(this.mode, this.enabled, this.canStepBack, this.canStepForward, this.value, this.onValueChange, this.showLabels, this.modifier, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
